// Stand-in for the IM SDK's repackaged protobuf-lite MessageLite.Builder (obfuscated name a.a.b.a.l).
package a.a.b.a;

import java.io.IOException;

public abstract class l {
    /** mergeFrom(CodedInputStream, ExtensionRegistryLite) */
    public abstract l b(e input, h registry) throws IOException;
}
