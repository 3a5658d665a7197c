// Stand-in for the IM SDK's repackaged protobuf-lite ExtensionRegistryLite (obfuscated name
// a.a.b.a.h): only passed through; the IM messages have no extensions.
package a.a.b.a;

/**
 * With no instance possible here, callers can only pass null; protobuf offers getEmptyRegistry().
 */
public final class h {
    private h() {
    }
}
