/*
 * Dagger component, built on the application component, that injects HomeActivity and
 * SplashFragment.
 */
package com.lorbetro.ui.home;

import com.lorbetro.injector.ApplicationComponent;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class)
public interface HomeComponent {

    void inject(HomeActivity activity);

    void inject(SplashFragment fragment);
}
