/*
 * Builds, once and on first use, the app-wide Retrofit instance and the OkHttpClient behind it. It
 * also holds the signed-in user whose token the interceptors read. The first getRetrofit or
 * getOkHttpClient call loads the saved token, builds the client with its interceptors and cache,
 * and binds Retrofit to the v2 API URL; later calls reuse these objects. Changing currentUser
 * changes the token on the next request without rebuilding anything.
 */
package com.lorbetro.net;

import com.lorbetro.AppContext;
import com.lorbetro.model.beans.g.LoginResult;
import com.lorbetro.model.impl.UserLocalStore;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static OkHttpClient okHttpClient;
    private static Retrofit retrofit;
    private static final Object lock = new Object();
    /**
     * HeaderInterceptor reads this on every request. TokenRefreshInterceptor reads it to choose
     * between a refresh and an expiry broadcast. Null means no user is signed in.
     */
    private static LoginResult currentUser;

    public static LoginResult getCurrentUser() {
        return currentUser;
    }

    public static void setCurrentUser(LoginResult user) {
        currentUser = user;
    }

    public static void clearCurrentUser() {
        currentUser = null;
    }

    public static Retrofit getRetrofit() {
        synchronized (lock) {
            if (retrofit == null) {
                synchronized (lock) {
                    if (retrofit == null) {
                        retrofit = createRetrofit();
                    }
                }
            }
        }
        return retrofit;
    }

    public static OkHttpClient getOkHttpClient() {
        if (retrofit == null)
            getRetrofit();
        return okHttpClient;
    }

    private static Retrofit createRetrofit() {

        // This is loaded before the interceptors exist, so the very first request already carries
        // any stored token.
        setCurrentUser(UserLocalStore.getUserToken(AppContext.getInstance()));

        // Application interceptors run in the order they are added. Headers are attached first, so
        // the logger later finds and masks Authorization. The logger, added last, sees the
        // response before CacheInterceptor rewrites its Cache-Control.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new TokenRefreshInterceptor())
                .addInterceptor(new CacheInterceptor())
                .addInterceptor(new LoggingInterceptor())
                .cache(CacheInterceptor.getCache())
                .build();

        Retrofit retrofit = new Retrofit.Builder().client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(NetConfig.getApiUrl())
                .build();

        return retrofit;
    }
}
