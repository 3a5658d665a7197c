/*
 * Dagger component that injects MeFragment using bindings from ApplicationComponent.
 */
package com.lorbetro.ui.me;

import com.lorbetro.injector.ApplicationComponent;

@dagger.Component(dependencies = ApplicationComponent.class)
public interface MeComponent {
    void inject(MeFragment fragment);
}
