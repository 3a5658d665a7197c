/*
 * Holds the TopicView it was built with and no other state; the web page loads and reports its
 * state through that view.
 */
package com.lorbetro.ui.activity.impl;

import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.contract.TopicPresenter;
import com.lorbetro.ui.activity.contract.TopicView;

/**
 * Holds TopicActivity's view; the page loads in the WebView and reports back through it.
 */
public class TopicPresenterImpl extends TaggedBase implements TopicPresenter {

    final TopicView view;

    public TopicPresenterImpl(TopicView view) {
        this.view = view;
    }
}
