package com.lorbetro.api.remote;

import android.os.Build;

import com.lorbetro.AppContext;

public class ApiClientHelper {
    public static String getUserAgent(AppContext appContext) {

        // Builds the User-Agent string

        StringBuilder ua = new StringBuilder("LorbeTro.com");

        // The parts are joined by slashes. For example, versionName 1.6.0 and versionCode 14 give
        // "LorbeTro.com/1.6.0_14/Android/<release>/<model>/<appId>".
        ua.append('/' + appContext.getPackageInfo().versionName + '_' + appContext.getPackageInfo().versionCode);// app version

        ua.append("/Android/" + Build.VERSION.RELEASE);// OS version

        ua.append("/" + Build.MODEL);// device model

        ua.append("/" + appContext.getAppId());// app id

        return ua.toString();
    }

}
