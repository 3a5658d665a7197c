// Thin alias of retrofit2.converter.gson.GsonConverterFactory (obfuscated name retrofit2.a.a.a_2): hands on to the served converter-gson 2.9.0.
package retrofit2.a.a;

import retrofit2.converter.gson.GsonConverterFactory;

public final class a_2 {

    private a_2() {
    }

    /** create() */
    public static GsonConverterFactory a() {
        return GsonConverterFactory.create();
    }
}
