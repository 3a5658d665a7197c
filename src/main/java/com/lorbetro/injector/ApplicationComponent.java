/*
 * Dagger builds an implementation of this interface from ApplicationModule, and its two getters
 * expose the module's context and Retrofit to dependent components.
 */
package com.lorbetro.injector;

import android.app.Application;
import android.content.Context;

import dagger.Component;
import retrofit2.Retrofit;

/**
 * The application-wide component. The screens' components depend on it and get the context and
 * the shared Retrofit from it.
 */
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    void inject(Application application);

    Context getAppContext();

    Retrofit getRetrofit();
}
