/*
 * Reports the result of the profile update sent by ProfileEditPresenter.setRequestCode. Success
 * shows the gender value kept from construction through showGender, and a failed response calls
 * showLoading6.
 */
package com.lorbetro.ui.activity.impl;

import com.lorbetro.model.beans.g.UserInfo2;
import com.lorbetro.net.DefaultSubscriber;

import retrofit2.Response;

class GenderSubscriber extends DefaultSubscriber<Response<UserInfo2>> {
    final ProfileEditPresenter presenter;
    final int gender;

    GenderSubscriber(ProfileEditPresenter presenter, int requestCode) {
        this.presenter = presenter;
        gender = requestCode;
    }

    @Override
    public void onNext(Response<UserInfo2> response) {
        if (response.isSuccessful()) {
            presenter.view.showGender(gender);
        } else {
            presenter.view.showLoading6();
        }
    }
}
