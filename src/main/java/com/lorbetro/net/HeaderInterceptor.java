package com.lorbetro.net;

import com.lorbetro.AppContext;
import com.lorbetro.androidlib.util.ConnectivityUtils;
import com.lorbetro.androidlib.util.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    /**
     * This is static, so every new instance overwrites the value shared by all instances.
     */
    private static String deviceInfo;

    public HeaderInterceptor() {
        deviceInfo = ConnectivityUtils.getDeviceInfo(AppContext.getInstance());
        LogUtil.debug("deviceInfo : " + deviceInfo);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // The token is read on each request, so a refreshed token takes effect without rebuilding
        // the client. Lorbetro-Stat is always sent.
        if (RetrofitClient.getCurrentUser() != null) {
            builder.addHeader("Authorization", "Bearer " + RetrofitClient.getCurrentUser().getAccess_token());
        }
        builder.addHeader("Lorbetro-Stat", deviceInfo);
        return chain.proceed(builder.build());
    }

}
