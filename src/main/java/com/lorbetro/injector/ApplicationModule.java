package com.lorbetro.injector;

import android.content.Context;

import com.lorbetro.net.ApiFactory;

import retrofit2.ao;

public class ApplicationModule {
    private final Context context; // 在下面的方法中要用到

    public ApplicationModule(Context context) {
        this.context = context;
    }

    /**
     * Hands out the application-wide context, not necessarily the context object given to the
     * constructor.
     */
    public Context getAppContext() {
        return context.getApplicationContext();
    }

    public ao provideRetrofit() {
        return ApiFactory.createRetrofit();
    }

}
