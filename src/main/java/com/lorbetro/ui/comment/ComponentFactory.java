/*
 * Dagger component, built on the application component, that fills CommentsDetailActivity's
 * injected fields.
 */
package com.lorbetro.ui.comment;

import com.lorbetro.injector.ApplicationComponent;

import dagger.Component;

/**
 * Injects the comment thread screen's presenter.
 */
@Component(dependencies = ApplicationComponent.class)
public interface ComponentFactory {
    void inject(CommentsDetailActivity activity);
}
