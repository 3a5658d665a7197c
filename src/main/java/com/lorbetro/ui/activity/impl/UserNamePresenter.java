/*
 * Validates a new user name, saves it in the local user store and on the server, then opens the
 * home screen with should_refresh set. The profile to change comes from the local cache when one
 * is present; otherwise it is first fetched for the uid of the stored token. stop goes home at
 * once without saving. reset clears the local session and then the current user held by the
 * Retrofit client.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Intent;

import com.lorbetro.androidlib.util.StringUtil;
import com.lorbetro.model.api.ProfileService;
import com.lorbetro.model.beans.g.TokenPayload;
import com.lorbetro.model.beans.g.UserInfo2;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.model.impl.UserProfileModel;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.net.RetrofitClient;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.contract.SetUserNameView;
import com.lorbetro.ui.activity.contract.TriggerView;

import retrofit2.Response;

/**
 * 设置用户名
 */

public class UserNamePresenter extends TaggedBase implements TriggerView {

    final SetUserNameView view;
    ProfileService userModel;

    public UserNamePresenter(SetUserNameView view) {
        this.view = view;
        userModel = new UserProfileModel();
    }

    @Override
    public void start() {
        final String s = view.getUserName();
        // Only an empty string is caught here; a null name moves on to the length check.
        if (s != null && s.length() == 0) {
            view.showToast("请输入用户名");
        } else if (StringUtil.getLength(s) < 6) {
            view.showToast("用户名长度小于6个字");
        } else {
            // The loading state is shown before the token check. With no stored token payload, no
            // request is made and nothing further happens here.
            view.showLoading();
            TokenPayload payload = UserLocalStore.getUserInfoInToken(view.getContext());
            if (payload != null) {
                UserInfo2 info = UserLocalStore.getUserInfo(view.getContext());
                if (info == null) {
                    // 缓存信息为空
                    userModel.loadUserInfo(payload.getUid(), new DefaultSubscriber<Response<UserInfo2>>() {
                        @Override
                        public void onNext(Response<UserInfo2> data) {
                            // The fetched profile gets the new name and is cached locally before
                            // it is sent, so the local store holds the change even before the
                            // server answers.
                            UserInfo2 info = data.body();
                            info.setName(s);
                            UserLocalStore.saveUserInfo(view.getContext(), info); // 保存到本地
                            userModel.updateProfile(info, new DefaultSubscriber<Response<UserInfo2>>() {
                                @Override
                                public void onNext(Response<UserInfo2> data) {
                                    UserInfo2 info = data.body();
                                    // The server's reply replaces the locally edited copy, so the
                                    // cache ends up holding whatever the update returned.
                                    UserLocalStore.saveUserInfo(view.getContext(), info);
                                    Intent result = new Intent();
                                    result.putExtra("should_refresh", true);
                                    ((SetUserNameActivity) view.getContext()).startActivity(result.setClass(view.getContext(), HomeActivity.class));
                                }
                            });
                        }
                    });
                } else {
                    // 缓存数据不为空,修改姓名
                    info.setName(s);
                    // With a cached profile the new name is saved locally, then sent; HomeActivity
                    // opens with should_refresh only after the update reply.
                    UserLocalStore.saveUserInfo(view.getContext(), info);
                    userModel.updateProfile(info, new DefaultSubscriber<Response<UserInfo2>>() {
                        @Override
                        public void onNext(Response<UserInfo2> data) {
                            // The returned profile overwrites the copy saved just above.
                            UserInfo2 updated = data.body();
                            UserLocalStore.saveUserInfo(view.getContext(), updated);
                            Intent result = new Intent();
                            result.putExtra("should_refresh", true);
                            ((SetUserNameActivity) view.getContext()).startActivity(result.setClass(view.getContext(), HomeActivity.class));
                        }
                    });
                }
            }
        }

    }

    @Override
    public void stop() {
        Intent result = new Intent(); // 直接回到主页
        result.putExtra("should_refresh", true);
        // Leaving without a name still asks the home screen to refresh, using the view's context
        // directly instead of casting it.
        view.getContext().startActivity(result.setClass(view.getContext(), HomeActivity.class));
    }

    @Override
    public void reset() {
        // The local session is cleared first, then the current user kept by the Retrofit client,
        // so later requests carry neither.
        UserLocalStore.clearUserSession(view.getContext());
        RetrofitClient.clearCurrentUser();
    }
}
