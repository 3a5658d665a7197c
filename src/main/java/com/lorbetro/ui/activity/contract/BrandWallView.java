/*
 * View contract for BrandWallActivity with a loading flag and a way to start a sub-activity from a
 * title, category id, target class and Bundle.
 */
package com.lorbetro.ui.activity.contract;

import android.os.Bundle;

import com.lorbetro.androidlib.ui.base.BaseView;
import com.lorbetro.ui.activity.impl.BrandWallActivity;

public interface BrandWallView extends BaseView<BrandWallActivity> {

    void setLoading(boolean loading);

    void startSubActivity(String title, String categoryId, Class<?> cls, Bundle bundle);
}
