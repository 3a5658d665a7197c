/*
 * Receives the profile requested by ProfileEditPresenter.takePhoto. It stores the profile in the
 * presenter's profile field, which the edit setters rely on, and also saves it locally.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Context;

import com.lorbetro.model.beans.g.UserInfo2;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.net.DefaultSubscriber;

import retrofit2.Response;

class ProfileLoadSubscriber extends DefaultSubscriber<Response<UserInfo2>> {
    final ProfileEditPresenter presenter;

    ProfileLoadSubscriber(ProfileEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Response<UserInfo2> response) {
        if (response.isSuccessful()) {
            // The body replaces profile even when it is null. The view is updated only for a
            // non-null body, with each field passed to a show method.
            presenter.profile = response.body();
            UserLocalStore.saveUserInfo((Context) presenter.view.getActivity(), presenter.profile);

            if (presenter.profile != null) {
                presenter.view.showName(presenter.profile.getHead_uri());
                presenter.view.showBirthday(presenter.profile.getName());
                presenter.view.showGender(presenter.profile.getSex());
                presenter.view.showAvatar(presenter.profile.getBirthday());
                presenter.view.showEmail(presenter.profile.getSelf_intro());
            }
        }
    }
}
