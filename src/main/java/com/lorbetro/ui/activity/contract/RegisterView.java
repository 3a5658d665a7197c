/*
 * View contract for RegisterActivity that returns phone, code and password strings, shows an error
 * message and has an isChecked call.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.androidlib.ui.base.BaseView;
import com.lorbetro.ui.activity.impl.RegisterActivity;

public interface RegisterView extends BaseView<RegisterActivity> {
    String getCode();

    String getPhone();

    void showError(String message);

    String getPassword();

    void isChecked();
}
