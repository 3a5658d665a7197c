/*
 * Only holds the TopicView between attachView and detachView; it makes no requests and calls
 * nothing on the view.
 */
package com.lorbetro.ui.article;

import javax.inject.Inject;

/**
 * The topic web page screen's presenter; the page itself loads in the screen's web view.
 */
public class TopicPresenter {
    private TopicView view;

    @Inject
    public TopicPresenter() {
    }

    public void attachView(TopicView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
