/*
 * Presenter for the home activity. It handles the two-press exit timer on a main-thread Handler
 * and refreshes a stored login token. It also shows or clears the tab red dots from sticky
 * EventBus events, some of which CommentsPresenter posts. attachView must come before back presses
 * or events arrive, since those paths use the view directly.
 */
package com.lorbetro.ui.home;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lorbetro.model.beans.c.RedBubbleHolder;
import com.lorbetro.model.beans.c.SquareRedBubble;
import com.lorbetro.model.beans.g.LoginResult;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.model.impl.UserProfileModel;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.net.RetrofitClient;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;
import retrofit2.Response;

/**
 * HomeActivity's presenter, doing what the current version's BackPressPresenter and
 * StartupPresenter do for its home: back twice to leave, the red dots of the article and me tabs,
 * and refreshing a stored login. The v2 API has no update check, so no update is offered.
 */
public class HomePresenter {

    private final Context context;
    /**
     * Bound to the main looper, so the reset task runs on the UI thread that reads backPressed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private HomeView view;
    /**
     * True while the exit window is open. resetBackPressedTask clears it when the window ends.
     */
    private boolean backPressed;

    private final Runnable resetBackPressedTask = new Runnable() {
        @Override
        public void run() {
            backPressed = false;
        }
    };

    @Inject
    public HomePresenter(Context context) {
        this.context = context;
    }

    public void attachView(HomeView view) {
        this.view = view;
    }

    public void start() {
    }

    public void checkUpdate() {
    }

    /**
     * A stored login gets a fresh token; a failed refresh leaves the stored one.
     */
    public void loadUserState() {
        // Without a stored token nothing is requested, and the user stays logged out.
        LoginResult token = UserLocalStore.getUserToken(context);
        if (token != null) {
            // The refresh token is sent to get a new LoginResult.
            new UserProfileModel().loadProfile(token.getRefresh_token(), new DefaultSubscriber<Response<LoginResult>>() {
                @Override
                public void onSuccess(Response<LoginResult> response) {
                    if (response.isSuccessful()) {
                        // The new token is stored and also given to RetrofitClient, so later
                        // requests use it.
                        UserLocalStore.saveUserToken(context, response.body());
                        RetrofitClient.setCurrentUser(response.body());
                    }
                }
            });
        }
    }

    /**
     * The first press arms a 2000 ms window; a second press inside it finishes. The press is
     * always consumed.
     */
    public boolean handleBackPressed() {
        if (backPressed) {
            // Cancels the pending reset so it does not run after the finish.
            handler.removeCallbacks(resetBackPressedTask);
            view.finish();
        } else {
            backPressed = true;
            view.showToast("再按一次退出");
            // Example: a press at 0 ms arms the window and a press at 1500 ms finishes. A second
            // press at 2500 ms arms it again instead.
            handler.postDelayed(resetBackPressedTask, 2000);
        }
        return true;
    }

    /**
     * EventBus delivers onEventMainThread methods on the main thread.
     */
    public void onEventMainThread(SquareRedBubble event) {
        // While the article tab (index 1) is shown, the dot is left alone and the sticky event is
        // kept. Otherwise the dot follows the event and the event is removed so it is not applied
        // again.
        if (view.getShownIndex() != 1) {
            view.setArticleTabVisible(event.isShowRedBubble());
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    public void onEventMainThread(RedBubbleHolder event) {
        // The same rule for the me tab, index 3, driven by the unread notices CommentsPresenter
        // reports.
        if (view.getShownIndex() != 3) {
            view.setMeTabVisible(event.isShowRedBubble());
            EventBus.getDefault().removeStickyEvent(event);
        }
    }
}
