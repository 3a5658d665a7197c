/*
 * Reports the result of the self-introduction update sent by ProfileEditPresenter.setName. Success
 * shows the intro text kept from construction through showEmail, and a failed response calls
 * showLoading6.
 */
package com.lorbetro.ui.activity.impl;

import com.lorbetro.model.beans.g.UserInfo2;
import com.lorbetro.net.DefaultSubscriber;

import retrofit2.Response;

class IntroSubscriber extends DefaultSubscriber<Response<UserInfo2>> {
    final ProfileEditPresenter presenter;
    final String intro;

    IntroSubscriber(ProfileEditPresenter presenter, String name) {
        this.presenter = presenter;
        intro = name;
    }

    @Override
    public void onNext(Response<UserInfo2> response) {
        if (response.isSuccessful()) {
            presenter.view.showEmail(intro);
        } else {
            presenter.view.showLoading6();
        }
    }
}
