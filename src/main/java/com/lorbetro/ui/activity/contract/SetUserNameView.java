/*
 * View contract for SetUserNameActivity that adds a getter for the user name.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.androidlib.ui.base.BaseView;
import com.lorbetro.ui.activity.impl.SetUserNameActivity;

public interface SetUserNameView extends BaseView<SetUserNameActivity> {
    String getUserName();
}
