package com.lorbetro.ui.activity.contract;

import com.lorbetro.androidlib.ui.base.BaseView;
import com.lorbetro.ui.activity.impl.SplashActivity;

/**
 * View contract for SplashActivity that adds nothing beyond BaseView.
 */
public interface SplashView extends BaseView<SplashActivity> {
}
