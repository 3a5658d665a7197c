/*
 * Exposes the host object plus empty-state and progress toggles.
 */
package com.lorbetro.ui.article;

/**
 * The topic web page screen.
 */
public interface TopicView {
    Object getActivityRef();

    void showEmptyState(boolean isVisible);

    void setProgressVisible(boolean isVisible);
}
