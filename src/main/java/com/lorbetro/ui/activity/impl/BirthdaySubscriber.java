/*
 * Reports the result of the profile update sent by ProfileEditPresenter.setPath. A successful
 * response passes the birthday string kept from construction to the view's showAvatar, and any
 * other response calls showLoading6.
 */
package com.lorbetro.ui.activity.impl;

import com.lorbetro.model.beans.g.UserInfo2;
import com.lorbetro.net.DefaultSubscriber;

import retrofit2.Response;

class BirthdaySubscriber extends DefaultSubscriber<Response<UserInfo2>> {
    final ProfileEditPresenter presenter;
    final String birthday;

    BirthdaySubscriber(ProfileEditPresenter presenter, String result) {
        this.presenter = presenter;
        birthday = result;
    }

    @Override
    public void onNext(Response<UserInfo2> response) {
        if (response.isSuccessful()) {
            presenter.view.showAvatar(birthday);
        } else {
            presenter.view.showLoading6();
        }
    }
}
