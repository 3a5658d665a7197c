// Stand-in for the IM SDK's repackaged Gson (obfuscated name a.a.a.a.f): hands on to served gson.
package a.a.a.a;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public final class f {
    private final Gson gson;

    f(Gson gson) {
        this.gson = gson;
    }

    /** toJsonTree */
    public final JsonElement a(Object value) {
        return gson.toJsonTree(value);
    }
}
