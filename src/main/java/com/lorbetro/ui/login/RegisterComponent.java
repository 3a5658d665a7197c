/*
 * Dagger component that injects RegisterActivity using bindings from ApplicationComponent.
 */
package com.lorbetro.ui.login;

import com.lorbetro.injector.ApplicationComponent;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class)
public interface RegisterComponent {

    void inject(RegisterActivity activity);
}
