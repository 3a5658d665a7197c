/*
 * Handles the server reply to an avatar upload started by ProfileEditPresenter.setCount. On
 * success it stores the returned user info locally, evicts the image for the returned head URI
 * from the image cache, and passes that URI to the view's showName.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Context;
import android.net.Uri;

import com.lorbetro.manager.ImageLoader;
import com.lorbetro.model.beans.g.UserInfo2;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.net.DefaultSubscriber;

import retrofit2.Response;

class AvatarSubscriber extends DefaultSubscriber<Response<UserInfo2>> {
    final ProfileEditPresenter presenter;

    AvatarSubscriber(ProfileEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Response<UserInfo2> response) {
        if (response.isSuccessful()) {
            UserInfo2 userInfo = response.body();
            UserLocalStore.saveUserInfo((Context) presenter.view.getActivity(), userInfo);
            ImageLoader.evictFromCache(Uri.parse(userInfo.getHead_uri()));
            presenter.view.showName(userInfo.getHead_uri());
        }
    }
}
