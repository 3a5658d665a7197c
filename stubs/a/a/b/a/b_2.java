// Stand-in for the IM SDK's repackaged protobuf-lite AbstractMessageLite.Builder (obfuscated name
// a.a.b.a.b_2; another build of the same class is a.a.b.a.b).
package a.a.b.a;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Collection;

public abstract class b_2 extends l {
    /** mergeFrom(CodedInputStream, ExtensionRegistryLite) */
    public abstract b_2 a(e input, h registry) throws IOException;

    /** clone */
    public abstract b_2 d();

    /** mergeFrom(byte[]): the first length bytes of data */
    public b_2 a(byte[] data, int length) throws g {
        try {
            e input = new e(data, length);
            a(input, null);
            input.in.checkLastTagWas(0);
            return this;
        } catch (InvalidProtocolBufferException ex) {
            // The original exception becomes a new g with only its message; protobuf rethrows it
            // unchanged.
            throw new g(ex.getMessage());
        } catch (IOException ex) {
            throw new RuntimeException("Reading from a byte array threw an IOException", ex);
        }
    }

    /** addAll: adds every value, refusing nulls */
    public static <T> void a(Iterable<T> values, Collection<? super T> list) {
        for (T value : values) {
            if (value == null) {
                throw new NullPointerException();
            }
            list.add(value);
        }
    }
}
