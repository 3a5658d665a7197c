/*
 * Drives the account screens end to end under Robolectric against the shared BackendServer,
 * checking toasts, the stored session, the IM login and what the server holds. Each test gets a
 * fresh AppRun, which clears the cached user, and tearDown destroys every activity opened. The
 * helpers reach screens as a user would, from a new launch to the me tab and on through clicks,
 * and every click is followed by settle so network answers reach the UI. Server-side set-up and
 * checks go straight through UserProfileModel, bypassing the screens.
 */
package com.lorbetro.ui.activity.impl;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lorbetro.AppRun;
import com.lorbetro.R;
import com.lorbetro.model.beans.common.Feedback;
import com.lorbetro.model.beans.g.LoginResult;
import com.lorbetro.model.beans.g.UserInfo2;
import com.lorbetro.model.impl.EnvironmentModel;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.model.impl.UserProfileModel;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.net.RetrofitClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Scanner;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Message;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, social log in, register and name, reset, settings, token expiry. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        // Created before any launch, so the host property is in place when the screens first call
        // the server.
        run = new AppRun();
    }

    @After
    public void tearDown() {
        // Runs even when the test fails, so the next test starts with no screens left from this
        // one.
        AppRun.close();
    }

    @Test
    public void logInFromTheMeTabShowsTheUserAndLogsInToIm() throws Exception {
        HomeActivity home = meTab();
        Activity login = openLogin(home);
        logIn(login, "13800000001", "secret01");

        // A successful login closes the login screen itself.
        assertTrue(login.isFinishing());
        assertEquals("u10001", UserLocalStore.getUserInfoInToken(AppRun.context()).getUid());
        assertEquals("u10001", JMessageClient.getLoggedInUser());
        // Exactly one IM receiver: logging in registers one and no more.
        assertEquals(1, imReceivers());
        // The me tab refreshes on resume, so it now shows the user's name and no login entry.
        comeBack(home);
        assertTrue(AppRun.visibleTexts(me(home)).contains("小明"));
        assertNull(AppRun.shown(me(home), R.id.tv_login));
    }

    @Test
    public void wrongPasswordAndEmptyFieldsGiveTheLoginMessage() throws Exception {
        Activity login = openLogin(meTab());
        logIn(login, "13800000001", "wrong-pass");
        // A wrong password and empty fields end in the same toast; the reset between them makes
        // sure the second assertion sees a new toast.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        logIn(login, "", "");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // Nothing was saved, so the stored token stays null.
        assertNull(UserLocalStore.getUserToken(AppRun.context()));
    }

    @Test
    public void qqWeiboAndWeChatLogInWithTheIdentityTheyHandBack() throws Exception {
        HomeActivity home = meTab();
        Activity login = openLogin(home);
        // Sets the identity the next QQ authorization returns; the expected name pairs the
        // platform's name with the open id's last digits (4711 here) and ignores the nickname.
        ShareSDK.setSocialIdentity(QQ.NAME, "qq-open-4711", "qq-token", "QQ昵称", "http://127.0.0.1/q.png");
        login.findViewById(R.id.iv_qq).performClick();
        AppRun.settle(1500);
        assertTrue(login.isFinishing());
        String qqUser = UserLocalStore.getUserInfoInToken(AppRun.context()).getUid();
        assertEquals(qqUser, JMessageClient.getLoggedInUser());
        assertEquals("qq用户4711", UserLocalStore.getUserInfo(AppRun.context()).getName());

        // The session is cleared between platforms, so each social login starts with no session.
        UserLocalStore.clearUserSession(AppRun.context());
        login = openLogin(home);
        ShareSDK.setSocialIdentity(SinaWeibo.NAME, "wb-open-0815", "wb-token", "微博名", "http://127.0.0.1/w.png");
        login.findViewById(R.id.iv_sina).performClick();
        AppRun.settle(1500);
        assertTrue(login.isFinishing());
        String weiboUser = UserLocalStore.getUserInfoInToken(AppRun.context()).getUid();
        // A different platform identity gives a different user id.
        assertNotEquals(qqUser, weiboUser);
        assertEquals(weiboUser, JMessageClient.getLoggedInUser());

        UserLocalStore.clearUserSession(AppRun.context());
        login = openLogin(home);
        ShareSDK.setSocialIdentity(Wechat.NAME, "wx-open-2024", "wx-token", "微信名", "http://127.0.0.1/x.png");
        login.findViewById(R.id.iv_wechat).performClick();
        AppRun.settle(1500);
        assertTrue(login.isFinishing());
        assertEquals("wechat用户2024", UserLocalStore.getUserInfo(AppRun.context()).getName());
    }

    @Test
    public void socialLoginWithoutAnAccountSaysItFailed() throws Exception {
        Activity login = openLogin(meTab());
        // With no identity handed back, the login fails with a toast and the screen stays open.
        ShareSDK.setSocialIdentity(QQ.NAME, null, null, null, null);
        login.findViewById(R.id.iv_qq).performClick();
        AppRun.settle(300);
        assertEquals("QQ授权失败", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerWithPhoneAndSmsCodeThenSetAUserName() throws Exception {
        Activity login = openLogin(meTab());
        // tv_right on the login screen opens registration; ib_register does the same in
        // registerChecksEachInputInTurn.
        login.findViewById(R.id.tv_right).performClick();
        Activity register = AppRun.follow(login);
        type(register, R.id.et_username, "13700000021");
        register.findViewById(R.id.tv_get_code).performClick();
        AppRun.settle(800);
        assertEquals("验证码获取成功", ShadowToast.getTextOfLatestToast());
        // Right after a successful request, the code button can no longer be clicked.
        assertFalse(register.findViewById(R.id.tv_get_code).isClickable());
        // This is the code the server recorded for this phone, as a user would read it from the
        // text message.
        type(register, R.id.et_yzm, run.server.lastSmsCode("13700000021"));
        type(register, R.id.et_password, "pass0021");
        register.findViewById(R.id.btn_register).performClick();
        AppRun.settle(1500);

        assertTrue(register.isFinishing());
        // Registration goes on to the user name screen.
        Activity name = AppRun.follow(register);
        assertTrue(name instanceof SetUserNameActivity);
        name.findViewById(R.id.tv_right).performClick();
        AppRun.settle(100);
        // Skipping starts the home screen with should_refresh; reading the intent here also
        // removes it, so the follow below gets the start made by confirming.
        Intent skipped = shadowOf(name).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), skipped.getComponent().getClassName());
        assertTrue(skipped.getBooleanExtra("should_refresh", false));
        type(name, R.id.edittext_set_usrname, "新朋友小红");
        name.findViewById(R.id.btn_confirm_username).performClick();
        AppRun.settle(1500);

        Activity home = AppRun.follow(name);
        assertTrue(home instanceof HomeActivity);
        assertTrue(home.getIntent().getBooleanExtra("should_refresh", false));
        // The name is checked on the server, looked up by the stored user id.
        assertEquals("新朋友小红", userOnServer().getName());
    }

    @Test
    public void registerChecksEachInputInTurn() throws Exception {
        Activity login = openLogin(meTab());
        login.findViewById(R.id.ib_register).performClick();
        Activity register = AppRun.follow(login);
        // Each case differs from a valid input in one field (the first phone has only 10 digits),
        // and the messages show the order of checks: phone, empty password, password shorter than
        // 6, empty code.
        String[][] cases = {
                // phone, password, code, message
                {"1370000002", "pass0022", "123456", "手机号码错误"},
                {"13700000022", "", "123456", "密码不能为空！"},
                {"13700000022", "pass0", "123456", "密码的长度不能小于6位！"},
                {"13700000022", "pass0022", "", "验证码不能为空！"},
        };
        for (String[] c : cases) {
            // All three fields are typed every round, so no value from the last case carries over.
            type(register, R.id.et_username, c[0]);
            type(register, R.id.et_password, c[1]);
            type(register, R.id.et_yzm, c[2]);
            register.findViewById(R.id.btn_register).performClick();
            AppRun.settle(200);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        type(register, R.id.et_username, "1370000002");
        register.findViewById(R.id.tv_get_code).performClick();
        AppRun.settle(300);
        assertEquals("手机号码错误", ShadowToast.getTextOfLatestToast());
        // The bad phone did not reach the server: no code was recorded for it.
        assertNull(run.server.lastSmsCode("1370000002"));
        assertFalse(register.isFinishing());
    }

    @Test
    public void anAlreadyRegisteredPhoneIsRefused() throws Exception {
        Activity register = registerScreen(true);
        // The phone belongs to an account that already exists, the one the first test logs in
        // with, so registering it is refused.
        fillWithSentCode(register, "13800000001", "another1");
        register.findViewById(R.id.btn_register).performClick();
        AppRun.settle(1000);
        assertEquals("用户已被注册", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
    }

    @Test
    public void aWrongSmsCodeFailsRegisterAndReset() throws Exception {
        Activity register = registerScreen(true);
        fillWithSentCode(register, "13700000023", "pass0023");
        // wrong gives a code that surely differs from the real one.
        type(register, R.id.et_yzm, wrong(run.server.lastSmsCode("13700000023")));
        register.findViewById(R.id.btn_register).performClick();
        AppRun.settle(1000);
        assertEquals("注册失败", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());

        // The same wrong code fails on the reset screen too, and the account's old password still
        // works afterwards.
        Activity reset = registerScreen(false);
        fillWithSentCode(reset, "13800000002", "pass0023");
        type(reset, R.id.et_yzm, wrong(run.server.lastSmsCode("13800000002")));
        reset.findViewById(R.id.btn_register).performClick();
        AppRun.settle(1000);
        assertEquals("重置密码失败", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
        assertEquals(200, passwordLogin("13800000002", "secret02").code());
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithIt() throws Exception {
        // A fresh account is made through the model, so the reset does not change accounts that
        // other tests log in with.
        signUp("13700000024", "pass0024");
        Activity login = openLogin(meTab());
        login.findViewById(R.id.tv_findpd).performClick();
        Activity reset = AppRun.follow(login);
        // The reset screen uses the same field ids as registration; its title tells the two apart.
        assertEquals("密码找回", ((android.widget.TextView) reset.findViewById(R.id.tv_title)).getText().toString());
        fillWithSentCode(reset, "13700000024", "newpass24");
        reset.findViewById(R.id.btn_register).performClick();
        AppRun.settle(1000);

        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
        // The login screen is still open under the reset screen, so it is reused: the old password
        // fails and the new one works.
        logIn(login, "13700000024", "pass0024");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        logIn(login, "13700000024", "newpass24");
        assertTrue(login.isFinishing());
    }

    @Test
    public void settingsShowAboutAndAgreementAndLogOut() throws Exception {
        HomeActivity home = meTab();
        logIn(openLogin(home), "13800000001", "secret01");
        comeBack(home);
        // Settings open from the me tab; the about and agreement screens are each followed from
        // settings in turn.
        AppRun.shown(me(home), R.id.fragmen_me_settings_ll).performClick();
        Activity settings = AppRun.follow(home);
        settings.findViewById(R.id.rl_about).performClick();
        AppRun.settle(100);
        assertTrue(AppRun.follow(settings) instanceof AboutActivity);
        settings.findViewById(R.id.rl_protocol).performClick();
        AppRun.settle(100);
        Activity protocol = AppRun.follow(settings);
        // The agreement page is a bundled asset; its file is also read, to see that it holds the
        // agreement title.
        String page = shadowOf((WebView) protocol.findViewById(R.id.wv_protocol)).getLastLoadedUrl();
        assertEquals("file:///android_asset/protocol.html", page);
        // The \A delimiter makes next() return the whole stream as one token.
        try (Scanner text = new Scanner(protocol.getAssets().open("protocol.html"), "UTF-8")) {
            assertTrue(text.useDelimiter("\\A").next().contains("用户协议"));
        }

        settings.findViewById(R.id.rl_logout).performClick();
        AppRun.settle(100);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.visibleTexts(confirm.getWindow().getDecorView()).contains("确定退出当前帐号吗?"));
        // Confirming in the dialog logs out.
        confirm.findViewById(R.id.btn_sure).performClick();
        AppRun.settle(300);

        // After logout the token, the user info, the IM login and the IM receivers are all gone.
        assertNull(UserLocalStore.getUserToken(AppRun.context()));
        assertNull(UserLocalStore.getUserInfo(AppRun.context()));
        assertNull(JMessageClient.getLoggedInUser());
        assertEquals(0, imReceivers());
        // Logout starts a new home screen, whose me tab shows the login entry again.
        HomeActivity reloaded = (HomeActivity) AppRun.follow(settings);
        ((RadioGroup) reloaded.findViewById(R.id.rg_bottom_tab_bottom)).check(R.id.rb_bottom_tab_home4);
        AppRun.settle(300);
        assertNotNull(AppRun.shown(me(reloaded), R.id.tv_login));
    }

    @Test
    public void settingsHideLogOutWhenLoggedOut() throws Exception {
        HomeActivity home = meTab();
        AppRun.shown(me(home), R.id.fragmen_me_settings_ll).performClick();
        Activity settings = AppRun.follow(home);
        assertFalse(settings.findViewById(R.id.rl_logout).isShown());
        assertTrue(settings.findViewById(R.id.rl_about).isShown());
    }

    @Test
    public void aFailedRefreshClearsTheSessionAndAsksToLogInAgain() throws Exception {
        signUp("13700000025", "pass0025");
        HomeActivity home = meTab();
        logIn(openLogin(home), "13700000025", "pass0025");
        comeBack(home);
        AppRun.settle(1100);
        // The password is reset on another device: the back end no longer takes this session.
        resetPassword("13700000025", "pass0026");

        // On resume the me tab calls the server with the now refused session; the app must clear
        // everything, show the toast and open the login screen.
        comeBack(home);
        AppRun.settle(1500);
        assertNull(UserLocalStore.getUserToken(AppRun.context()));
        assertNull(UserLocalStore.getUserInfoInToken(AppRun.context()));
        assertNull(JMessageClient.getLoggedInUser());
        assertEquals(0, imReceivers());
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void a401RefreshesTheTokenEachTimeItExpires() throws Exception {
        // Tokens last 4 s on the server for this test, so the 5100 ms sleep below makes sure each
        // one has expired.
        run.server.setTokenTtl(4);
        try {
            HomeActivity home = meTab();
            logIn(openLogin(home), "13800000002", "secret02");
            comeBack(home);
            // Two rounds check that a refreshed token can itself be refreshed.
            for (int i = 0; i < 2; i++) {
                String expired = RetrofitClient.getCurrentUser().getAccess_token();
                Thread.sleep(5100);
                // Cleared so that the null check below sees only toasts from this round.
                ShadowToast.reset();
                // Back on the me tab: its calls all answer 401, the later ones while a refresh is out.
                comeBack(home);
                String renewed = UserLocalStore.getUserToken(AppRun.context()).getAccess_token();
                // The stored token changed, and RetrofitClient's cached user carries the same new
                // one.
                assertNotEquals(expired, renewed);
                assertEquals(renewed, RetrofitClient.getCurrentUser().getAccess_token());
                // No toast and no new screen: the refresh went unnoticed by the user, and the IM
                // login is untouched.
                assertNull(ShadowToast.getLatestToast());
                assertNull(shadowOf(home).getNextStartedActivity());
                assertEquals("u10002", JMessageClient.getLoggedInUser());
                // A direct call with the renewed token succeeds.
                assertEquals(200, userInfo("u10002").code());
            }
        } finally {
            // Put back because the server is shared with every later test.
            run.server.setTokenTtl(7200);
        }
    }

    // ---- helpers ----

    /** The home screen after a later start, on the me tab. */
    private static HomeActivity meTab() throws Exception {
        new EnvironmentModel(AppRun.context()).reset();
        Activity splash = AppRun.launch();
        AppRun.settle(3100);
        // If the splash has started nothing after 3100 ms, up to 20 more rounds of 200 ms (4 s)
        // are waited; peek leaves the intent in place for follow.
        for (int i = 0; i < 20 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            AppRun.settle(200);
        }
        HomeActivity home = (HomeActivity) AppRun.follow(splash);
        ((RadioGroup) home.findViewById(R.id.rg_bottom_tab_bottom)).check(R.id.rb_bottom_tab_home4);
        AppRun.settle(300);
        return home;
    }

    private static View me(Activity home) {
        // Returns the whole window rather than one fragment; callers use shown so that hidden
        // copies of an id on other tabs do not match.
        return home.getWindow().getDecorView();
    }

    private static Activity openLogin(HomeActivity home) throws Exception {
        // The login entry is looked up among visible views; it shows while the user is logged out.
        AppRun.shown(me(home), R.id.tv_login).performClick();
        AppRun.settle(100);
        return AppRun.follow(home);
    }

    /**
     * Both screens use the same field and button ids; the flag picks the register entry or the
     * password reset entry.
     */
    private static Activity registerScreen(boolean register) throws Exception {
        Activity login = openLogin(meTab());
        login.findViewById(register ? R.id.ib_register : R.id.tv_findpd).performClick();
        return AppRun.follow(login);
    }

    /**
     * Asks for a code first, then types the very code the server recorded, so the screen goes on
     * with a valid code unless a test overwrites it.
     */
    private void fillWithSentCode(Activity screen, String phone, String password) throws Exception {
        type(screen, R.id.et_username, phone);
        screen.findViewById(R.id.tv_get_code).performClick();
        AppRun.settle(800);
        type(screen, R.id.et_yzm, run.server.lastSmsCode(phone));
        type(screen, R.id.et_password, password);
    }

    private static void logIn(Activity login, String account, String password) throws Exception {
        type(login, R.id.et_username, account);
        type(login, R.id.et_pwd, password);
        login.findViewById(R.id.ib_login).performClick();
        // 1500 ms lets the login call answer and the screen react before the checks.
        AppRun.settle(1500);
    }

    /**
     * Sets the text directly with no key events; text watchers still fire as they would with
     * typing.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The screen goes to the background and comes back, as when a screen over it closes. */
    private static void comeBack(Activity screen) throws Exception {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pause then resume, without stop, is enough to run the screen's refresh on resume; settle
        // lets its calls answer.
        instrumentation.callActivityOnPause(screen);
        instrumentation.callActivityOnResume(screen);
        AppRun.settle(1000);
    }

    /** How many IM event receivers take a message. */
    private static int imReceivers() {
        return JMessageClient.deliverEvent(new MessageEvent(new Message("someone", new TextContent("hello"))));
    }

    private static String wrong(String code) {
        // Returns 000000 unless that is the code, and then 111111, so the result never equals the
        // code: 123456 gives 000000.
        return code.equals("000000") ? "111111" : "000000";
    }

    // Set-up and checks through the app's own model, as another device would call the back end.

    private void signUp(String phone, String password) throws Exception {
        // unbindAccount runs first, and half a second later the code the server recorded for the
        // phone goes to submitFeedback together with the password.
        UserProfileModel model = new UserProfileModel();
        model.unbindAccount(phone, new DefaultSubscriber<Response<Void>>() {
        });
        AppRun.settle(500);
        // A one-element array lets the anonymous subscriber hand its answer back, since captured
        // locals must be effectively final; it stays null if no answer comes within 500 ms.
        final Response<?>[] answer = new Response<?>[1];
        model.submitFeedback(phone, password, run.server.lastSmsCode(phone), "-1", "android", new DefaultSubscriber<Response<Feedback>>() {
            @Override
            public void onNext(Response<Feedback> response) {
                answer[0] = response;
            }
        });
        AppRun.settle(500);
        assertTrue(answer[0].isSuccessful());
    }

    private void resetPassword(String phone, String password) throws Exception {
        // The same steps as signUp, ending in submitSuggestion, whose success is also asserted.
        UserProfileModel model = new UserProfileModel();
        model.unbindAccount(phone, new DefaultSubscriber<Response<Void>>() {
        });
        AppRun.settle(500);
        final Response<?>[] answer = new Response<?>[1];
        model.submitSuggestion(phone, password, run.server.lastSmsCode(phone), "-1", "android", new DefaultSubscriber<Response<Feedback>>() {
            @Override
            public void onNext(Response<Feedback> response) {
                answer[0] = response;
            }
        });
        AppRun.settle(500);
        assertTrue(answer[0].isSuccessful());
    }

    @SuppressWarnings("unchecked")
    private static Response<LoginResult> passwordLogin(String account, String password) throws Exception {
        final Response<?>[] answer = new Response<?>[1];
        new UserProfileModel().loginByCode(account, password, "-1", "android", new DefaultSubscriber<Response<LoginResult>>() {
            @Override
            public void onNext(Response<LoginResult> response) {
                answer[0] = response;
            }
        });
        AppRun.settle(800);
        // An unchecked cast from the wildcard array; the result is null if no answer arrived
        // within 800 ms.
        return (Response<LoginResult>) answer[0];
    }

    @SuppressWarnings("unchecked")
    private static Response<UserInfo2> userInfo(String uid) throws Exception {
        final Response<?>[] answer = new Response<?>[1];
        new UserProfileModel().loadUserInfo(uid, new DefaultSubscriber<Response<UserInfo2>>() {
            @Override
            public void onNext(Response<UserInfo2> response) {
                answer[0] = response;
            }
        });
        AppRun.settle(500);
        // Null if nothing answered within 500 ms.
        return (Response<UserInfo2>) answer[0];
    }

    private static UserInfo2 userOnServer() throws Exception {
        // Looks up the user whose id the stored token carries.
        return userInfo(UserLocalStore.getUserInfoInToken(AppRun.context()).getUid()).body();
    }
}
