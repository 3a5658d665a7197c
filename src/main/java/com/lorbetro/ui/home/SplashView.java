/*
 * Marker interface for screens that host the splash. Its default method returns the implementing
 * object.
 */
package com.lorbetro.ui.home;

/**
 * The splash screen (SplashActivity, or the SplashFragment overlay of HomeActivity) as
 * SplashPresenter sees it.
 */
public interface SplashView {

    /**
     * Returns the implementing screen itself, typed as Object.
     */
    default Object getSelf() {
        return this;
    }
}
