/*
 * Dagger module supplying the application Context and the Retrofit instance held by
 * RetrofitClient.
 */
package com.lorbetro.injector;

import android.content.Context;

import com.lorbetro.net.RetrofitClient;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

@Module
public class ApplicationModule {
    private final Context context; // 在下面的方法中要用到

    public ApplicationModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context getAppContext() {
        // Gives the application context rather than the stored argument, so an Activity passed to
        // the constructor is not what consumers receive.
        return context.getApplicationContext();
    }

    @Provides
    public Retrofit provideRetrofit() {
        return RetrofitClient.getRetrofit();
    }

}
