// Stand-in for Meiqia's chat manager (customer-service chat SDK, not served; obfuscated name
// a): a(context) hands out the manager, d() does nothing as no chat server is reached.
package com.meiqia.core;

import android.content.Context;

public class a_2 {

    private static a_2 instance;

    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public void d() {
    }
}
