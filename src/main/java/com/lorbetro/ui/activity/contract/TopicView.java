/*
 * A web page load listener that also gives its presenter the TopicActivity it belongs to.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.ui.activity.impl.TopicActivity;
import com.lorbetro.ui.widget.webview.WebViewStateListener;

/**
 * View for TopicActivity: a web page screen that hears its page's load state.
 */
public interface TopicView extends WebViewStateListener {

    TopicActivity getActivity();
}
