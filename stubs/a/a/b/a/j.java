// Stand-in for the IM SDK's repackaged protobuf-lite GeneratedMessageLite.Builder (obfuscated name
// a.a.b.a.j).
package a.a.b.a;

public abstract class j extends b {
    /** clone */
    public abstract j c();
}
