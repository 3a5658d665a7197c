// Stand-in for the IM SDK's repackaged Gson TypeToken (obfuscated name a.a.a.a.c.a_2): served
// gson 2.8.9's TypeToken under that name (2.8.9 takes the type argument of an indirect subclass).
package a.a.a.a.c;

import com.google.gson.reflect.TypeToken;

public class a_2<T> extends TypeToken<T> {
    protected a_2() {
    }
}
