/*
 * Robolectric tests of the me tab and the screens it opens, run as a freshly registered user
 * against the HTTP server held by AppRun. Each test first calls login, which registers through
 * UserProfileModel and saves the token and user info the way the app does. It then uses api with
 * that token to seed or read server state directly. The UI is reached through start, meTab,
 * listsScreen or profileScreen, new screens are taken with AppRun.follow, and AppRun.settle gives
 * asynchronous work time before views are searched by their visible text. Most tests assert both
 * what the screen shows and what the server holds afterwards.
 */
package com.lorbetro.ui.fragment.impl;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbetro.AppRun;
import com.lorbetro.R;
import com.lorbetro.model.beans.g.LoginResult;
import com.lorbetro.model.beans.g.UserInfo2;
import com.lorbetro.model.impl.EnvironmentModel;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.model.impl.UserProfileModel;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.net.RetrofitClient;
import com.lorbetro.ui.activity.impl.CollectionActivity;
import com.lorbetro.ui.activity.impl.InventoryDetailActivity;
import com.lorbetro.ui.activity.impl.InventoryListActivity;
import com.lorbetro.ui.activity.impl.MyLoveActivity;
import com.lorbetro.ui.activity.impl.PersonalInformationActivity;
import com.lorbetro.ui.activity.impl.ProductDetailsActivity;
import com.lorbetro.ui.activity.impl.ReportDetailActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.UUID;

import cn.sharesdk.framework.ShareSDK;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab and the screens it opens, as a newly logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    /**
     * Server ids used throughout. MILK and MASK are products, liked and put into lists, and REPORT
     * is an article used for favourites. Their display names are matched by text in the tests
     * below.
     */
    private static final String MILK = "cfae018a6e904f809526e97e5ed1ed4e";
    private static final String MASK = "47a753634a436958eade220eac9ec66c";
    private static final String REPORT = "00c4bcef167bf5bb206b200da8188913";

    /**
     * A new instance comes from setUp for each test. Its server is the one that api calls, and
     * stopping it makes the app's own request fail in addAProductToTwoOfMyLists.
     */
    private AppRun run;
    /**
     * Set by login. api sends this as a bearer token, so api works as the user only after login
     * has run.
     */
    private String token;
    private String uid;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        // Work still queued on the main looper is run before AppRun is closed.
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.close();
    }

    @Test
    public void meTabShowsNameAndCounts() throws Exception {
        // Seeding happens through api before the UI starts, so the me tab's first load already
        // sees two lists, one like and one favourite.
        UserInfo2 me = login();
        api("PUT", "products/" + MILK + "/like", null);
        api("PUT", "users/" + uid + "/articleCollection/" + REPORT, null);
        api("POST", "users/" + uid + "/lists", "{\"name\":\"早餐\",\"desc\":\"\",\"produces\":[]}");
        api("POST", "users/" + uid + "/lists", "{\"name\":\"晚餐\",\"desc\":\"\",\"produces\":[]}");
        View root = content(meTab());
        assertTrue(AppRun.visibleTexts(root).contains(me.getName()));
        assertEquals("2", text(root, R.id.fragment_me_inventory_count_tv));
        assertEquals("1", text(root, R.id.fragment_me_like_count_tv));
        assertEquals("1", text(root, R.id.fragment_me_collect_count_tv));
        // The notification row itself must be shown, while the count badge inside it must not be
        // shown for this new user.
        assertFalse(AppRun.shown(root, R.id.fragment_me_notification_ll).findViewById(R.id.tv_me_frag_notification_count).isShown());
    }

    @Test
    public void avatarFromTheGalleryIsCroppedAndUploaded() throws Exception {
        login();
        // The server's head_uri before the change, compared at the end to show that a new avatar
        // was stored.
        String before = user().get("head_uri").getAsString();
        Application app = (Application) AppRun.context();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = meTab();
        AppRun.shown(content(home), R.id.iv_user_icon2).performClick();
        // Item 0 of the choice dialog must start the gallery request that is read just below.
        pick(0);
        AppRun.settle(200);

        ShadowActivity.IntentForResult gallery = shadowOf(home).getNextStartedActivityForResult();
        // A real JPEG file is written, and its file Uri is returned as the gallery's result data.
        File picked = jpeg(new File(app.getExternalFilesDir(null), "picked.jpg"));
        shadowOf(home).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The app must answer the picked image by starting a crop request, whose output extra
        // names the file it expects back.
        ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // No crop activity runs, so the test writes a JPEG at the requested output path itself,
        // then returns RESULT_OK with no data.
        jpeg(new File(((Uri) crop.intent.getParcelableExtra("output")).getPath()));
        shadowOf(home).receiveResult(crop.intent, Activity.RESULT_OK, null);
        AppRun.settle(1000);

        String after = user().get("head_uri").getAsString();
        assertNotEquals(before, after);
        // The locally saved user info must hold the same new head_uri as the server.
        assertEquals(after, UserLocalStore.getUserInfo(app).getHead_uri());
    }

    @Test
    public void profileFieldsChangeGenderBirthdayAndIntro() throws Exception {
        login();
        AppCompatActivity profile = profileScreen();
        View root = content(profile);

        profile.findViewById(R.id.rl_sex).performClick();
        AppRun.settle(300);
        // The gender dialog is found by its fragment tag after the row tap has had time to show
        // it.
        DialogFragment gender = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("gender");
        gender.getDialog().findViewById(R.id.rbt_boy).performClick();
        AppRun.settle(500);
        // Tapping rbt_boy must show 男 on screen, and the check on saved data further down expects
        // sex 2 on the server.
        assertEquals("男", text(root, R.id.tv_sex));

        profile.findViewById(R.id.rl_bitrhday).performClick();
        AppRun.settle(300);
        com.fourmob.datetimepicker.date.DatePickerDialog picker = (com.fourmob.datetimepicker.date.DatePickerDialog)
                profile.getSupportFragmentManager().findFragmentByTag("datepicker");
        // Month 4 must appear as 5 both on screen and on the server, so the picker's months count
        // from zero. The app's format has no zero padding.
        picker.onDayOfMonthSelected(1995, 4, 7);
        picker.getDialog().findViewById(R.id.done).performClick();
        AppRun.settle(500);
        assertEquals("1995-5-7", text(root, R.id.tv_birthday));

        profile.findViewById(R.id.rl_description).performClick();
        // top waits for the edit dialog before its field is filled and confirmed.
        Dialog edit = top();
        ((EditText) edit.findViewById(R.id.et_txt)).setText("每天都看");
        edit.findViewById(R.id.tv_sure).performClick();
        AppRun.settle(500);
        assertEquals("每天都看", text(root, R.id.tv_description));

        JsonObject saved = user();
        assertEquals(2, saved.get("sex").getAsInt());
        assertEquals("1995-5-7", saved.get("birthday").getAsString());
        assertEquals("每天都看", saved.get("self_intro").getAsString());
    }

    @Test
    public void likedProductsListAndOpen() throws Exception {
        login();
        api("PUT", "products/" + MASK + "/like", null);
        Activity home = meTab();
        AppRun.shown(content(home), R.id.fragment_me_like_ll).performClick();
        // follow returns the activity that the tap started, and the instanceof check proves the
        // like row leads to MyLoveActivity.
        Activity likes = AppRun.follow(home);
        assertTrue(likes instanceof MyLoveActivity);
        AppRun.settle(800);
        tapRow(content(likes), "水漾 玻尿酸补水面膜");
        Intent detail = shadowOf(likes).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped row must open product details with MASK as its product_id.
        assertEquals(MASK, detail.getStringExtra("product_id"));

        // The like is removed directly on the server, then the detail screen is reported as
        // cancelled. The list must reload on that result and show only its empty-state text.
        api("DELETE", "products/" + MASK + "/like", null);
        shadowOf(likes).receiveResult(detail, Activity.RESULT_CANCELED, null);
        AppRun.settle(800);
        assertFalse(AppRun.visibleTexts(content(likes)).contains("水漾 玻尿酸补水面膜"));
        assertTrue(AppRun.visibleTexts(content(likes)).contains("还没有喜欢的内容哦"));
    }

    @Test
    public void favouriteArticlesListAndOpen() throws Exception {
        login();
        api("PUT", "users/" + uid + "/articleCollection/" + REPORT, null);
        Activity home = meTab();
        AppRun.shown(content(home), R.id.fragment_me_collect_ll).performClick();
        Activity favourites = AppRun.follow(home);
        assertTrue(favourites instanceof CollectionActivity);
        AppRun.settle(800);
        tapRow(content(favourites), "婴儿奶粉横评：3款母婴用品检测");
        Intent report = shadowOf(favourites).getNextStartedActivity();
        assertEquals(ReportDetailActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(REPORT, report.getStringExtra("article_id"));

        // Same pattern as the likes test: the favourite is removed on the server, and the
        // cancelled result must make the list reload empty.
        api("DELETE", "users/" + uid + "/articleCollection/" + REPORT, null);
        shadowOf(favourites).receiveResult(report, Activity.RESULT_CANCELED, null);
        AppRun.settle(800);
        assertFalse(AppRun.visibleTexts(content(favourites)).contains("婴儿奶粉横评：3款母婴用品检测"));
        assertTrue(AppRun.visibleTexts(content(favourites)).contains("还没有收藏的内容哦"));
    }

    @Test
    public void createAListAndRefuseAnEmptyName() throws Exception {
        login();
        Activity lists = listsScreen();
        lists.findViewById(R.id.iv_add).performClick();
        Activity create = AppRun.follow(lists);

        // Tapping with an empty name must show a toast, keep the screen open and create nothing on
        // the server.
        create.findViewById(R.id.bt_inventory_create).performClick();
        AppRun.settle(300);
        assertEquals("请输入清单名", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        assertEquals(0, myLists().size());

        ((EditText) create.findViewById(R.id.et_name)).setText("周末采购");
        ((EditText) create.findViewById(R.id.et_desc)).setText("超市");
        create.findViewById(R.id.bt_inventory_create).performClick();
        AppRun.settle(800);
        assertTrue(create.isFinishing());
        assertEquals("周末采购", myLists().get(0).getAsJsonObject().get("name").getAsString());

        // The lists screen started create for a result, so delivering RESULT_OK to it must make it
        // reload and show the new list.
        shadowOf(lists).receiveResult(shadowOf(lists).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        AppRun.settle(800);
        assertTrue(AppRun.visibleTexts(content(lists)).contains("周末采购"));
    }

    @Test
    public void renameAndDeleteLists() throws Exception {
        login();
        // Two lists are seeded, and the first holds MILK so that the end can check a rename keeps
        // the list's products.
        api("POST", "users/" + uid + "/lists", "{\"name\":\"旧名\",\"desc\":\"\",\"produces\":[\"" + MILK + "\"]}");
        api("POST", "users/" + uid + "/lists", "{\"name\":\"不要了\",\"desc\":\"\",\"produces\":[]}");
        Activity lists = listsScreen();

        // rowMenu taps the row's first shown image. In the dialog that opens, action_accept leads
        // to the rename edit and action_reject to a delete confirmation.
        rowMenu(content(lists), "旧名");
        top().findViewById(R.id.action_accept).performClick();
        Dialog edit = top();
        ((EditText) edit.findViewById(R.id.et_txt)).setText("新名");
        edit.findViewById(R.id.tv_sure).performClick();
        AppRun.settle(800);
        assertTrue(AppRun.visibleTexts(content(lists)).contains("新名"));

        // Renamed again, this time with the keyboard's Done key.
        rowMenu(content(lists), "新名");
        top().findViewById(R.id.action_accept).performClick();
        edit = top();
        ((EditText) edit.findViewById(R.id.et_txt)).setText("改好了");
        ((EditText) edit.findViewById(R.id.et_txt)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppRun.settle(800);
        assertTrue(AppRun.visibleTexts(content(lists)).contains("改好了"));

        rowMenu(content(lists), "不要了");
        top().findViewById(R.id.action_reject).performClick();
        // btn_sure confirms the delete.
        top().findViewById(R.id.btn_sure).performClick();
        AppRun.settle(800);
        assertFalse(AppRun.visibleTexts(content(lists)).contains("不要了"));

        JsonArray left = myLists();
        assertEquals(1, left.size());
        assertEquals("改好了", left.get(0).getAsJsonObject().get("name").getAsString());
        // Only the twice-renamed list is left, still holding its one product.
        assertEquals(1, left.get(0).getAsJsonObject().get("products").getAsJsonArray().size());
    }

    @Test
    public void oneListShowsProductsEditsDescriptionRemovesAndShares() throws Exception {
        login();
        // The list holds MASK then MILK, so after MASK is removed, MILK must come first.
        api("POST", "users/" + uid + "/lists", "{\"name\":\"护肤\",\"desc\":\"\",\"produces\":[\"" + MASK + "\",\"" + MILK + "\"]}");
        Activity lists = listsScreen();
        tapRow(content(lists), "护肤");
        Activity detail = AppRun.follow(lists);
        assertTrue(detail instanceof InventoryDetailActivity);
        AppRun.settle(1000);
        View root = content(detail);
        assertTrue(AppRun.visibleTexts(root).contains("水漾 玻尿酸补水面膜"));

        detail.findViewById(R.id.tv_inventory_detail_desc).performClick();
        Dialog edit = top();
        ((EditText) edit.findViewById(R.id.et_txt)).setText("夏天用");
        edit.findViewById(R.id.tv_sure).performClick();
        AppRun.settle(800);
        assertEquals("夏天用", myLists().get(0).getAsJsonObject().get("desc").getAsString());

        // The count of shared items before the tap, so the one item the share adds can be read at
        // index shared.
        int shared = ShareSDK.getSharedItems().size();
        detail.findViewById(R.id.iv_share).performClick();
        top().findViewById(R.id.share_wechat).performClick();
        AppRun.settle(300);
        assertEquals(shared + 1, ShareSDK.getSharedItems().size());
        assertTrue(ShareSDK.getSharedItems().get(shared).getTitle().contains("《护肤》"));
        assertEquals("夏天用", ShareSDK.getSharedItems().get(shared).getText());

        removeProducts(detail, "水漾 玻尿酸补水面膜");
        // The server list must now start with MILK, and the removed product's row must be gone
        // from the screen.
        assertEquals(MILK, myLists().get(0).getAsJsonObject().get("products").getAsJsonArray().get(0).getAsString());
        assertFalse(AppRun.visibleTexts(root).contains("水漾 玻尿酸补水面膜"));
    }

    @Test
    public void removingTheLastProductLeavesAnEmptyListThatCannotBeShared() throws Exception {
        login();
        api("POST", "users/" + uid + "/lists", "{\"name\":\"一件\",\"desc\":\"\",\"produces\":[\"" + MASK + "\"]}");
        Activity lists = listsScreen();
        tapRow(content(lists), "一件");
        Activity detail = AppRun.follow(lists);
        AppRun.settle(1000);

        removeProducts(detail, "水漾 玻尿酸补水面膜");
        assertEquals(0, myLists().get(0).getAsJsonObject().get("products").getAsJsonArray().size());
        // The emptied list must show its empty text. Sharing it must then only toast and add no
        // shared item.
        assertTrue(AppRun.visibleTexts(content(detail)).contains("还没有商品？去逛逛吧"));

        int shared = ShareSDK.getSharedItems().size();
        detail.findViewById(R.id.iv_share).performClick();
        AppRun.settle(100);
        assertEquals("该清单暂无商品，无法分享！", ShadowToast.getTextOfLatestToast());
        assertEquals(shared, ShareSDK.getSharedItems().size());
    }

    @Test
    public void likeAndUnlikeOnTheDetailAndTheHomeCountFollows() throws Exception {
        login();
        // Read from the server rather than assumed to be zero, so the assertions hold for any
        // starting count.
        int before = likeCount(MILK);
        Activity home = start();
        Activity detail = openProduct(home, "贝乐宝 一段婴儿奶粉 900g");

        detail.findViewById(R.id.ll_product_detail_like).performClick();
        AppRun.settle(800);
        assertEquals(String.valueOf(before + 1), text(content(detail), R.id.tv_product_detail_like_count));
        assertEquals(before + 1, likeCount(MILK));
        // backTo pauses and resumes the home screen, after which its row for this product must
        // show the new count followed by 人喜欢.
        backTo(home);
        assertTrue(AppRun.visibleTexts(row(content(home), "贝乐宝 一段婴儿奶粉 900g")).contains((before + 1) + "人喜欢"));

        detail.findViewById(R.id.ll_product_detail_like).performClick();
        AppRun.settle(800);
        assertEquals(before, likeCount(MILK));
        // When the count falls back to 0, the detail screen shows the word 喜欢 instead of a number.
        assertEquals(before == 0 ? "喜欢" : String.valueOf(before), text(content(detail), R.id.tv_product_detail_like_count));
        // A GET of this user's like on the product must now return 404, which api turns into null.
        assertEquals(null, api("GET", "products/" + MILK + "/like", null));
        backTo(home);
        assertTrue(AppRun.visibleTexts(row(content(home), "贝乐宝 一段婴儿奶粉 900g")).contains(before + "人喜欢"));
    }

    @Test
    public void addAProductToTwoOfMyLists() throws Exception {
        login();
        // Newest first: 家里 on top, where the finger below reaches its check box, and 不选 last.
        api("POST", "users/" + uid + "/lists", "{\"name\":\"不选\",\"desc\":\"\",\"produces\":[]}");
        api("POST", "users/" + uid + "/lists", "{\"name\":\"公司\",\"desc\":\"\",\"produces\":[]}");
        api("POST", "users/" + uid + "/lists", "{\"name\":\"家里\",\"desc\":\"\",\"produces\":[]}");
        Activity detail = openProduct(start(), "贝乐宝 一段婴儿奶粉 900g");

        // This control must open the list-picking screen; the add button used further down belongs
        // to that screen.
        detail.findViewById(R.id.ll_product_detail_comment).performClick();
        Activity select = AppRun.follow(detail);
        AppRun.settle(800);
        // 公司 is chosen by a row tap and 家里 by a touch on its check box, so both ways of choosing
        // are covered and 不选 stays unchosen.
        tapRow(content(select), "公司");
        // A finger on the check box itself.
        View box = row(content(select), "家里").findViewById(R.id.checkbox);
        // The box's window coordinates plus 10 px give a point just inside its top-left corner. A
        // down and an up are sent there through the decor view, so the touch reaches whatever view
        // lies at that point.
        int[] at = new int[2];
        box.getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            select.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 10, at[1] + 10, 0));
        }
        AppRun.settle(100);
        // The port is whatever follows the last colon of hostUrl, for example 8080 from host:8080.
        // The server is stopped so the add fails, and finally restarts it on the same port so
        // later requests still reach it.
        int port = Integer.parseInt(run.server.hostUrl().replaceAll(".*:", ""));
        run.server.stop();
        try {
            select.findViewById(R.id.bt_add_to_inventory).performClick();
            AppRun.settle(800);
        } finally {
            run.server.start(port);
        }
        // The failed add must show this toast and keep the screen open. A second tap, with the
        // server back, must finish it.
        assertEquals("添加到清单失败，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());
        select.findViewById(R.id.bt_add_to_inventory).performClick();
        AppRun.settle(800);
        assertTrue(select.isFinishing());

        // Every list except 不选 must now contain MILK, and each assertion uses the list's name as
        // its message.
        for (JsonElement list : myLists()) {
            JsonObject o = list.getAsJsonObject();
            boolean chosen = !o.get("name").getAsString().equals("不选");
            assertEquals(o.get("name").getAsString(), chosen, o.get("products").toString().contains(MILK));
        }
    }

    // ---- helpers ----

    private void removeProducts(Activity detail, String name) throws Exception {
        // Tapping iv_add puts the detail screen into its selection mode, so the row tap that
        // follows marks the product instead of opening it.
        detail.findViewById(R.id.iv_add).performClick();
        AppRun.settle(200);
        View row = row(content(detail), name);
        row.performClick();
        detail.findViewById(R.id.bt_inventory_detail_delete).performClick();
        top().findViewById(R.id.btn_sure).performClick();
        AppRun.settle(1000);
    }

    /** Logs a new user in through the app's third-party login and saves what LoginCallback saves. */
    private UserInfo2 login() throws Exception {
        // One-element arrays let the anonymous subscribers pass results out, and each settle gives
        // the asynchronous call time to deliver before the result is read.
        final LoginResult[] login = new LoginResult[1];
        final UserInfo2[] info = new UserInfo2[1];
        UserProfileModel model = new UserProfileModel();
        // A random UUID as the account id makes each test a brand-new user.
        model.registerUser(UUID.randomUUID().toString(), "QQ", "token", "-1", "android",
                new DefaultSubscriber<Response<LoginResult>>() {
                    @Override
                    public void onNext(Response<LoginResult> response) {
                        login[0] = response.body();
                    }
                });
        AppRun.settle(500);
        // The token is saved and set on RetrofitClient before loadUserInfo runs, and uid is read
        // back from the stored token.
        UserLocalStore.saveUserToken(AppRun.context(), login[0]);
        RetrofitClient.setCurrentUser(login[0]);
        token = login[0].getAccess_token();
        uid = UserLocalStore.getUserInfoInToken(AppRun.context()).getUid();
        model.loadUserInfo(uid, new DefaultSubscriber<Response<UserInfo2>>() {
            @Override
            public void onNext(Response<UserInfo2> response) {
                info[0] = response.body();
            }
        });
        AppRun.settle(500);
        UserLocalStore.saveUserInfo(AppRun.context(), info[0]);
        return info[0];
    }

    /** Calls the back-end stand-in as the logged-in user, to set up or read state. */
    private JsonElement api(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(run.server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
        }
        // A 404 on a GET means the resource is absent and gives null. Any other status of 300 or
        // more fails the test, with the method, path and status code in the message.
        if (c.getResponseCode() == 404 && method.equals("GET")) {
            return null;
        }
        assertTrue(method + " " + path + ": " + c.getResponseCode(), c.getResponseCode() < 300);
        // The \A delimiter makes next return the whole body as one string. An empty body gives
        // null.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? new JsonParser().parse(s.next()) : null;
        }
    }

    private JsonObject user() throws Exception {
        return api("GET", "users/" + uid, null).getAsJsonObject();
    }

    private JsonArray myLists() throws Exception {
        JsonElement lists = api("GET", "users/" + uid + "/lists", null);
        // A missing lists resource is treated as no lists.
        return lists == null ? new JsonArray() : lists.getAsJsonArray();
    }

    private static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private static String text(View root, int id) {
        return ((TextView) AppRun.shown(root, id)).getText().toString();
    }

    /** The list row (a RecyclerView item) that shows this text. */
    private static View row(View root, String text) throws InterruptedException {
        // While the text is not yet shown, this retries every 200 ms, up to 15 more times, or
        // about 3 s in all.
        View found = find(root, text);
        for (int i = 0; found == null && i < 15; i++) {
            AppRun.settle(200);
            found = find(root, text);
        }
        // Climbs from the text view until the next parent is a RecyclerView, so the whole row is
        // returned however deeply the text sits inside it.
        ViewParent parent = found.getParent();
        View item = found;
        while (!(parent instanceof RecyclerView)) {
            item = (View) parent;
            parent = parent.getParent();
        }
        return item;
    }

    private static View find(View view, String text) {
        // Only a shown TextView whose full text matches exactly is found. The search is
        // depth-first, so the first match in child order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tapRow(View root, String text) throws InterruptedException {
        row(root, text).performClick();
    }

    /** Taps the menu icon of the list row that shows this name. */
    private static void rowMenu(View root, String name) throws InterruptedException {
        View icon = firstImage(row(root, name));
        icon.performClick();
    }

    private static View firstImage(View view) {
        // Depth-first, so the first shown ImageView in child order is the one treated as the row's
        // menu icon.
        if (view instanceof android.widget.ImageView && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstImage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog on top, once it is laid out and can take taps. */
    private static Dialog top() throws InterruptedException {
        // Settling first lets a dialog opened by the previous tap be created before the latest one
        // is fetched.
        AppRun.settle(100);
        return ShadowDialog.getLatestDialog();
    }

    /** Picks an item of the list dialog on top. */
    private static void pick(int position) throws InterruptedException {
        ListView items = find(top().getWindow().getDecorView(), ListView.class);
        // Clicks the item at position through the list's own handler, passing the child view at
        // that index and the position as the id.
        items.performItemClick(items.getChildAt(position), position, position);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A small photo, as the camera or gallery would leave it. */
    private static File jpeg(File file) throws Exception {
        file.getParentFile().mkdirs();
        // A 120 by 120 solid-colour bitmap compressed as JPEG at quality 90. Parent directories
        // are created first so that the write can succeed.
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private int likeCount(String productId) throws Exception {
        // Reads like_count from the product's stat resource on the server.
        return api("GET", "products/" + productId + "/stat", null).getAsJsonObject().get("like_count").getAsInt();
    }

    /** Opens a product from the home feed as a tap on its row does. */
    private static Activity openProduct(Activity home, String name) throws Exception {
        RecyclerView feed = home.findViewById(R.id.fragment_lorbetro_rcmd_data_rcv);
        // Scrolls one position at a time, starting at 1, until a view with the name is shown or
        // the adapter runs out of items.
        for (int i = 1; i < feed.getAdapter().getItemCount() && find(content(home), name) == null; i++) {
            feed.scrollToPosition(i);
            AppRun.settle(100);
        }
        tapRow(content(home), name);
        Activity detail = AppRun.follow(home);
        assertTrue(detail instanceof ProductDetailsActivity);
        AppRun.settle(1000);
        return detail;
    }

    /** The system pauses the screen under another and resumes it when that one is left. */
    private static void backTo(Activity home) throws Exception {
        // Pause then resume runs the home screen's resume handling, after which its rows are read.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        AppRun.settle(300);
    }

    /** Starts the app past the splash and opens the fourth tab. */
    private static Activity meTab() throws Exception {
        Activity home = start();
        ((RadioGroup) home.findViewById(R.id.rg_bottom_tab_bottom)).check(R.id.rb_bottom_tab_home4);
        AppRun.settle(800);
        return home;
    }

    /** Starts the app past the splash, on the home tab. */
    private static Activity start() throws Exception {
        new EnvironmentModel(AppRun.context()).reset();
        Activity splash = AppRun.launch();
        // Waits 3.1 s for the splash, then up to 20 more steps of 100 ms until the splash has
        // started its next activity, which follow then returns.
        AppRun.settle(3100);
        for (int i = 0; i < 20 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            AppRun.settle(100);
        }
        Activity home = AppRun.follow(splash);
        AppRun.settle(1000);
        return home;
    }

    private static AppCompatActivity profileScreen() throws Exception {
        Activity home = meTab();
        // On the me tab, back_ll_user must open PersonalInformationActivity.
        AppRun.shown(content(home), R.id.back_ll_user).performClick();
        Activity profile = AppRun.follow(home);
        assertTrue(profile instanceof PersonalInformationActivity);
        AppRun.settle(500);
        return (AppCompatActivity) profile;
    }

    private static Activity listsScreen() throws Exception {
        Activity home = meTab();
        // This control on the me tab must open InventoryListActivity.
        AppRun.shown(content(home), R.id.fragment_me_inventory_en_ll).performClick();
        Activity lists = AppRun.follow(home);
        assertTrue(lists instanceof InventoryListActivity);
        AppRun.settle(800);
        return lists;
    }
}
