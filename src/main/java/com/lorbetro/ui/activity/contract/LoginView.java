/*
 * Login view contract typed to LorbetroBaseActivity that returns the username and password strings
 * and finishes the login.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.androidlib.ui.base.BaseView;
import com.lorbetro.ui.activity.impl.LorbetroBaseActivity;

public interface LoginView extends BaseView<LorbetroBaseActivity> {

    String getUsername();

    String getPassword();

    void finishLogin();
}
