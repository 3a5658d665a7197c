package com.lorbetro.net;

import android.content.Intent;

import com.lorbetro.AppContext;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.model.beans.g.LoginResult;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.model.impl.UserProfileModel;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Watches for 401 responses. The first one starts one background token refresh; a failed refresh,
 * or a 401 with no user, broadcasts ACTION_TOKEN_EXPIRED. The original response is always
 * returned, and the request is not retried.
 */
public class TokenRefreshInterceptor implements Interceptor {

    private boolean refreshing = false;

    /**
     * On success the new LoginResult is saved to local storage and also set on RetrofitClient, so
     * later requests carry the new token. On failure, expiry is broadcast.
     */
    private void refreshToken() {
        new UserProfileModel().loadProfile(
                RetrofitClient.getCurrentUser().getAccess_token(), new DefaultSubscriber<retrofit2.Response<LoginResult>>() {
                    @Override
                    public void onNext(retrofit2.Response<LoginResult> response) {
                        super.onNext(response);
                        refreshing = false;
                        if (response.isSuccessful()) {
                            LogUtil.debug("token 自动刷新成功");
                            LoginResult loginResult = response.body();
                            UserLocalStore.saveUserToken(AppContext.getInstance(), loginResult);
                            RetrofitClient.setCurrentUser(loginResult);
                        } else {
                            LogUtil.error("token 自动刷新失败");
                            AppContext.getInstance().sendBroadcast(
                                    new Intent("ACTION_TOKEN_EXPIRED"));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // No answer at all (no network): the next 401 tries again.
                        refreshing = false;
                    }
                });
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Response response = chain.proceed(chain.request());
        Request request = chain.request();
        if (response.code() == 401) {
            //刷新token  401 错误
            if (request.url().pathSegments().get(1).equals("refresh_token")) {
                // Under the /v2/ base, segments are [v2, refresh_token], so index 1 is the
                // endpoint name. A URL with fewer than two segments would throw here.
                UserLocalStore.clearUserSession(AppContext.getInstance());
                refreshing = true;
                LogUtil.error("刷新token认证失败");
                return response;
            }

            // The first 401 sets refreshing and refreshes; a 401 while that refresh is out waits
            // for it. With no current user and no refresh out, expiry is broadcast at once.
            if (!refreshing && RetrofitClient.getCurrentUser() != null) {
                refreshing = true;
                refreshToken();
            } else if (!refreshing) {
                AppContext.getInstance().sendBroadcast(
                        new Intent("ACTION_TOKEN_EXPIRED"));
            }
        }
        return response;
    }
}
