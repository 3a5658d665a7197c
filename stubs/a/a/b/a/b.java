// Stand-in for the IM SDK's repackaged protobuf-lite AbstractMessageLite.Builder under its other
// obfuscated name a.a.b.a.b (the builders in PageCacheMessages return this type).
package a.a.b.a;

public abstract class b extends b_2 {
}
