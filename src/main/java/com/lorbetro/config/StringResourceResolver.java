/*
 * Maps a short key to one of four localized string resources through the given Context; a key that
 * does not match yields null.
 */
package com.lorbetro.config;

import android.content.Context;

import com.lorbetro.R;

public class StringResourceResolver {

    /**
     * @param keyName 用来映射本地字符串资源的键
     * @return 对应的字符串，无匹配时为null
     */
    public final static String lookupString(Context context, String keyName) {
        String value = null;
        // The match is exact and case-sensitive, and a switch on a null String throws
        // NullPointerException.
        switch (keyName) {
            case "pnjXNl":
                value = context.getResources().getString(R.string.title_upload);
                break;
            case "9nrwmJ":
                value = context.getResources().getString(R.string.title_select_album);
                break;
            case "WNedmD":
                value = context.getResources().getString(R.string.title_select_privacy);
                break;
            case "kNylmZ":
                value = context.getResources().getString(R.string.title_review);
                break;
        }

        return value;
    }
}
