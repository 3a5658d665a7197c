package com.lorbetro.net;

import com.lorbetro.AppContext;
import com.lorbetro.androidlib.util.ConnectivityUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp缓存拦截器，缓存已经获取的数据
 */
public class CacheInterceptor implements Interceptor {

    private static final File cacheDir = new File(AppContext.getInstance().getExternalCacheDir(), "ZhiBookCache");
    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes, stored in a subfolder of the app's external cache
     * directory.
     */
    private static final Cache cache = new Cache(cacheDir, 50 * 1024 * 1024);

    public static Cache getCache() {
        return cache;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!ConnectivityUtils.isNetworkAvailable(AppContext.getInstance())) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        Response response = chain.proceed(request);
        if (ConnectivityUtils.isNetworkAvailable(AppContext.getInstance())) {
            // 60 * 15 = 900 seconds.
            int maxAge = 60 * 15;           //15分钟缓存
            response = response.newBuilder()
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .removeHeader("Pragma")
                    .build();
        } else {
            // 60 * 60 * 24 * 28 = 2,419,200 seconds, so while offline a stale entry is accepted
            // for up to 28 days.
            int maxStale = 60 * 60 * 24 * 28;
            response = response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .removeHeader("Pragma")
                    .build();
        }
        return response;
    }
}
