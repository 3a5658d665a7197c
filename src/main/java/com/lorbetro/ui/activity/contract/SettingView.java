/*
 * View contract for SettingActivity with its own loading show and hide methods and a reload.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.androidlib.ui.base.BaseView;
import com.lorbetro.ui.activity.impl.SettingActivity;

public interface SettingView extends BaseView<SettingActivity> {

    void showLoading10();

    void hideLoading8();

    void reload();
}
