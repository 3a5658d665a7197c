/*
 * Dagger component, built on the application component, that injects SplashActivity.
 */
package com.lorbetro.ui.home;

import com.lorbetro.injector.ApplicationComponent;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class)
public interface SplashComponent {

    void inject(SplashActivity activity);
}
