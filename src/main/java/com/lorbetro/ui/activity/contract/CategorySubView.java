/*
 * View contract for CategorySubActivity that starts a sub-activity from a title, an id, a target
 * class and a Bundle.
 */
package com.lorbetro.ui.activity.contract;

import android.os.Bundle;

import com.lorbetro.androidlib.ui.base.BaseView;
import com.lorbetro.ui.activity.impl.CategorySubActivity;

public interface CategorySubView extends BaseView<CategorySubActivity>{

    void startSubActivity(String title, String id, Class<?> cls, Bundle bundle);
}
