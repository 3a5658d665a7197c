/*
 * Dagger component, built on the application component, that fills CommentsActivity's injected
 * fields.
 */
package com.lorbetro.ui.comment;

import com.lorbetro.injector.ApplicationComponent;

import dagger.Component;

/**
 * Injects the comment list screen's presenter.
 */
@Component(dependencies = ApplicationComponent.class)
public interface CommentsInjector {
    void inject(CommentsActivity activity);
}
