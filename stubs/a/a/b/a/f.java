// Stand-in for the IM SDK's repackaged protobuf-lite GeneratedMessageLite (obfuscated name a.a.b.a.f).
// A message writes its fields in a(d) and sizes them in c(); ao() gives its bytes.
package a.a.b.a;

import java.io.IOException;

public abstract class f {
    protected f() {
    }

    protected f(byte unused) {
    }

    /** writeTo */
    public abstract void a(d output) throws IOException;

    /** getSerializedSize */
    public abstract int c();

    /** toByteArray */
    public final byte[] ao() {
        try {
            byte[] result = new byte[c()];
            d output = new d(result);
            a(output);
            output.out.checkNoSpaceLeft();
            return result;
        } catch (IOException ex) {
            throw new RuntimeException("Serializing to a byte array threw an IOException", ex);
        }
    }
}
