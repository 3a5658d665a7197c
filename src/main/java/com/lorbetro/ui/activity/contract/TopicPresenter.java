package com.lorbetro.ui.activity.contract;

/**
 * Presenter of TopicActivity. The page does its own loading and the screen its sharing, so the
 * contract has no actions.
 */
public interface TopicPresenter {
}
