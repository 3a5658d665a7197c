/*
 * Presenter that decides whether this start shows the guide pages, using a flag it reads once and
 * then clears. init, start, shouldShowGuide and isGuideNeeded all return the same cached answer.
 */
package com.lorbetro.ui.home;

import android.content.Context;

import com.lorbetro.model.api.FlagHolder;
import com.lorbetro.model.beans.ad.AdInfo;
import com.lorbetro.model.beans.ad.SplashAd;
import com.lorbetro.model.impl.EnvironmentModel;

import javax.inject.Inject;

/**
 * Decides between the guide pages (first start, the same flag the current version's
 * StartupPresenter keeps) and the splash image. The v2 API the app talks to serves no splash ads
 * and no update check, so no ad is ever cached and the splash goes home.
 */
public class SplashPresenter {

    /**
     * Holds the persisted first-start flag that isGuideNeeded reads and then resets.
     */
    private final FlagHolder environmentModel;
    private SplashView view;
    /**
     * Read once and the flag cleared then, so the answer stays the same for this start.
     */
    private Boolean guideNeeded;
    private SplashAd cachedAd;

    @Inject
    public SplashPresenter(Context context) {
        environmentModel = new EnvironmentModel(context);
    }

    public void attachView(SplashView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void release() {
        detachView();
    }

    /**
     * Reads and caches the answer early. Repeated calls change nothing.
     */
    public void init() {
        isGuideNeeded();
    }

    public void start() {
        isGuideNeeded();
    }

    public boolean shouldShowGuide() {
        return isGuideNeeded();
    }

    public boolean isGuideNeeded() {
        // Null means not read yet. The first call reads the flag and then resets it, so a later
        // start gets false while this start keeps the value it cached.
        if (guideNeeded == null) {
            guideNeeded = environmentModel.isEnabled();
            environmentModel.reset();
        }
        // Auto-unboxed. It cannot be null here because the branch above always assigns it.
        return guideNeeded;
    }

    public void fetchAd() {
    }

    public void loadAd() {
    }

    public void prepareAd() {
    }

    public void checkVersion() {
    }

    public AdInfo getAdInfo() {
        return cachedAd;
    }

    public SplashAd getCachedAd() {
        return cachedAd;
    }
}
