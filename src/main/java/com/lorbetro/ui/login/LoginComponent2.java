/*
 * Dagger component that injects SimpleLoginActivity using bindings from ApplicationComponent.
 */
package com.lorbetro.ui.login;

import com.lorbetro.injector.ApplicationComponent;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class)
public interface LoginComponent2 {

    void inject(SimpleLoginActivity activity);
}
