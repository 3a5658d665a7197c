// Stand-in for the IM SDK's repackaged protobuf-lite InvalidProtocolBufferException (obfuscated
// name a.a.b.a.g): the served runtime's exception under that name.
package a.a.b.a;

import com.google.protobuf.InvalidProtocolBufferException;

public class g extends InvalidProtocolBufferException {
    public g(String description) {
        super(description);
    }
}
