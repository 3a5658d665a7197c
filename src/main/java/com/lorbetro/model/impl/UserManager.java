package com.lorbetro.model.impl;

import android.content.Context;

import com.lorbetro.net.RetrofitClient;

/**
 * The later version's name for UserLocalStore, the user's local storage.
 */
public class UserManager extends UserLocalStore {

    /**
     * Loads the stored login so the first request carries its token.
     */
    public static void init(Context context) {
        RetrofitClient.setCurrentUser(getUserToken(context));
    }
}
