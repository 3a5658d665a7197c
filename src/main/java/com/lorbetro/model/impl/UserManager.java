/*
 * Static helpers over UserLocalStore's stored login, plus a flag for unread feedback. init copies
 * the stored token into RetrofitClient, so requests made after it carry the login. getUser and
 * getToken only forward to the UserLocalStore reads. The feedback flag lives in its own preference
 * file, apart from the login data.
 */
package com.lorbetro.model.impl;

import android.content.Context;

import com.lorbetro.model.beans.g.LoginResult;
import com.lorbetro.model.beans.g.TokenPayload;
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

    /** The user named in the stored token; null when logged out. */
    public static TokenPayload getUser(Context context) {
        return getUserInfoInToken(context);
    }

    /** The stored login token; null when logged out. */
    public static LoginResult getToken(Context context) {
        return getUserToken(context);
    }

    /** Whether a customer-service reply waits unread (kept until the feedback screen opens). */
    public static boolean hasUnreadFeedback(Context context) {
        // Reads false when the flag was never written.
        return context.getSharedPreferences("environment_flag", Context.MODE_PRIVATE)
                .getBoolean("unread_feedback", false);
    }

    public static void setHasUnreadFeedback(Context context, boolean unread) {
        // apply writes to disk in the background, but a read in the same process right after
        // already sees the new value.
        context.getSharedPreferences("environment_flag", Context.MODE_PRIVATE).edit()
                .putBoolean("unread_feedback", unread).apply();
    }
}
