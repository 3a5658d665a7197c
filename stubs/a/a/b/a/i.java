// Stand-in for the IM SDK's repackaged protobuf-lite UninitializedMessageException (obfuscated name
// a.a.b.a.i): the served runtime's exception under that name.
package a.a.b.a;

import com.google.protobuf.UninitializedMessageException;

import java.util.Collections;

public class i extends UninitializedMessageException {
    public i() {
        super(Collections.<String>emptyList());
    }
}
