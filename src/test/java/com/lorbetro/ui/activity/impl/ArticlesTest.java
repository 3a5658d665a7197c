/*
 * Robolectric tests that drive the articles tab from a cold launch. Each test resets the
 * environment model, launches the splash, follows it to the home activity and checks the second
 * bottom tab. From there it clicks through reports and news while a back-end server answers the
 * app's requests. The helpers chain: articlesTab feeds reports or firstNews, open follows the next
 * started activity and waits for it to load, and row scrolls a list so a view holder exists before
 * a title is read. The only state one check carries past AppRun.close is what the app itself
 * stores, as the read marks are.
 */
package com.lorbetro.ui.activity.impl;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorbetro.AppRun;
import com.lorbetro.R;
import com.lorbetro.model.beans.g.LoginResult;
import com.lorbetro.model.impl.EnvironmentModel;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.model.impl.UserProfileModel;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.widget.webview.JavascriptInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.wechat.friends.Wechat;
import retrofit2.Response;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reports and news on the home screen's second tab, their bottom bar, share and images. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    @Before
    public void setUp() throws Exception {
        // Built before any helper runs; after this the tests use only AppRun's static helpers,
        // except the reconnect test, which builds one more instance to reach its server.
        new AppRun();
    }

    @After
    public void tearDown() throws Exception {
        // ButterKnife re-enables clicks app-wide with a posted runnable: let it run before the next test.
        AppRun.settle(50);
        AppRun.close();
    }

    /** The report list, a report's detail, its related report and its more-detail page. */
    @Test
    public void reportDetailShowsSummaryProductsRelatedAndMoreDetail() throws Exception {
        // Starting from a reset environment means the list holds the back end's reports in their
        // order, so position 0 and the last position have known titles.
        Activity home = articlesTab();
        RecyclerView list = reports(home);
        assertEquals("饮料与零食的含糖量调查", title(list, 0).getText().toString());

        // getChildAt(0) is the row for adapter position 0 here only because the list has not been
        // scrolled yet.
        list.getChildAt(0).performClick();
        Activity report = open(home);
        List<String> texts = AppRun.visibleTexts(report.getWindow().getDecorView());
        assertTrue(texts.contains("饮料与零食的含糖量调查，结论见正文。"));
        assertTrue(texts.contains("田园记 鲜榨橙汁 1L"));
        // This report lists three products, under the five that the first page shows, so the
        // load-more row stays hidden; the next test covers a report with more.
        assertFalse("three products need no more", report.findViewById(R.id.ll_load_more_product).isShown());
        assertTrue(texts.contains("婴儿奶粉横评：3款母婴用品检测"));

        // The related report's more-content view opens that report on top of this one;
        // open(report) follows it and waits for its text.
        report.findViewById(R.id.tv_relate_report_click_more_content).performClick();
        Activity related = open(report);
        assertTrue(AppRun.visibleTexts(related.getWindow().getDecorView()).contains("婴儿奶粉横评：3款母婴用品检测，结论见正文。"));

        // This tap is what starts MoreReportDetailActivity, which shows the same report's title;
        // follow reads the next activity that report asked for.
        report.findViewById(R.id.ib_thumb_up).performClick();
        Activity more = AppRun.follow(report);
        assertTrue(more instanceof MoreReportDetailActivity);
        assertTrue(AppRun.visibleTexts(more.getWindow().getDecorView()).contains("饮料与零食的含糖量调查"));

        // Back is checked on the related report; isFinishing turns true once finish has been
        // called, before the screen is destroyed.
        related.findViewById(R.id.iv_back).performClick();
        assertTrue("the title bar's 返回 leaves", related.isFinishing());
    }

    /** An opened report is marked read and the mark outlives the list; five products, then more. */
    @Test
    public void openedReportsStayMarkedReadAndLongReportsShowFiveProductsFirst() throws Exception {
        Activity home = articlesTab();
        RecyclerView list = reports(home);
        // The last adapter position holds a report title (asserted below), so there is no loading
        // footer after it, which the 正在加载… check confirms.
        int last = list.getAdapter().getItemCount() - 1;
        assertEquals("家庭日用品年度综合测评", title(list, last).getText().toString());
        assertFalse("a short list ends without 正在加载…", AppRun.visibleTexts(list).contains("正在加载…"));
        // Colour of a title never opened, read before any report is opened, so it can be compared
        // after the app is closed and launched again.
        int unread = title(list, 1).getCurrentTextColor();

        // row scrolls first so the last row has a view holder; list.getChildAt would only reach
        // rows laid out at the top.
        row(list, last).performClick();
        Activity report = open(home);
        // The grey shows on the home list while the report is still on top, so the mark is set
        // when the report opens, not on return.
        assertEquals(grey(), title(list, last).getCurrentTextColor());
        RecyclerView products = report.findViewById(R.id.rcv_product);
        // This report has six products: the first page shows five, one tap on load-more adds the
        // sixth, and then the button hides because nothing is left.
        assertEquals(5, products.getAdapter().getItemCount());
        assertTrue(report.findViewById(R.id.ll_load_more_product).isShown());
        report.findViewById(R.id.ll_load_more_product).performClick();
        assertEquals(6, products.getAdapter().getItemCount());
        assertFalse(report.findViewById(R.id.ll_load_more_product).isShown());

        // Closing and launching again shows the read mark is kept beyond the adapter; position 1
        // was never opened and keeps the colour read before.
        AppRun.close();
        RecyclerView again = reports(articlesTab());
        assertEquals(grey(), title(again, last).getCurrentTextColor());
        assertEquals(unread, title(again, 1).getCurrentTextColor());
    }

    /** A report opened while the back end is down: two taps on reconnect still show each product once. */
    @Test
    public void reconnectTappedTwiceShowsEachProductOnce() throws Exception {
        BackendServer server = new AppRun().server;
        // The port is the text after the last colon of hostUrl, since the greedy .* takes
        // everything up to it; a url ending in :8080 gives 8080.
        int port = Integer.parseInt(server.hostUrl().replaceAll(".*:", ""));
        Activity home = articlesTab();
        // Stopped only after the tab has loaded, so only the report's own requests meet a dead
        // server.
        server.stop();
        reports(home).getChildAt(0).performClick();
        Activity report;
        // The finally block restarts the server on the same port even if open throws, so the app's
        // base url reaches it again for the reconnect.
        try {
            report = open(home);
        } finally {
            server.start(port);
        }
        View reconnect = report.findViewById(R.id.btn_nointernet_refresh);
        assertTrue(reconnect.isShown());
        // Two quick taps could start two loads; the count of 3 after settling shows the products
        // were not added twice, which would give 6.
        reconnect.performClick();
        reconnect.performClick();
        AppRun.settle(1200);
        assertFalse(reconnect.isShown());
        assertEquals(3, ((RecyclerView) report.findViewById(R.id.rcv_product)).getAdapter().getItemCount());
    }

    /** The news list, an item's body in the WebView, and its links to other articles and products. */
    @Test
    public void newsBodyLinksOpenOtherArticlesAndProducts() throws Exception {
        Activity home = articlesTab();
        home.findViewById(R.id.tv_news).performClick();
        AppRun.settle(500);
        // shown returns the news_rcv that is on screen under the decor view, not merely the first
        // view with that id.
        RecyclerView list = (RecyclerView) AppRun.shown(home.getWindow().getDecorView(), R.id.news_rcv);
        assertTrue(AppRun.visibleTexts(list).contains("无糖饮料真的无糖吗"));
        list.getChildAt(0).performClick();
        Activity news = open(home);
        WebView body = news.findViewById(R.id.newsLeadWebView);
        // The body is put in with loadDataWithBaseURL, so its HTML is read from the WebView's
        // shadow rather than fetched from a URL.
        String html = shadowOf(body).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("无糖饮料真的无糖吗。"));
        assertTrue(AppRun.visibleTexts(news.getWindow().getDecorView()).contains("如何挑选婴儿奶粉"));

        // Links are checked by calling the client's shouldOverrideUrlLoading with hrefs taken from
        // the body, as a tap on a link in the page would.
        WebViewClient client = shadowOf(body).getWebViewClient();
        // A /news/ link is handled in the app (true) and starts another NewsDetailActivity, which
        // open follows.
        assertTrue(client.shouldOverrideUrlLoading(body, link(html, "/news/")));
        assertEquals(open(news).getClass(), NewsDetailActivity.class);
        // Each getNextStartedActivity takes the oldest queued intent off the queue, so after the
        // news link was followed each check sees the start its own link caused.
        client.shouldOverrideUrlLoading(body, link(html, "/report?id="));
        assertEquals("22f0ef30ffd1cf23b2a5229e0af253ef", shadowOf(news).getNextStartedActivity().getStringExtra("article_id"));
        client.shouldOverrideUrlLoading(body, link(html, "/product/"));
        Intent product = shadowOf(news).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("5c369108da048b8b631482b7d011e14a", product.getStringExtra("product_id"));

        // The related-content row under the body opens the related news item named in it.
        news.findViewById(R.id.ll_relate_content).performClick();
        assertTrue(AppRun.visibleTexts(open(news).getWindow().getDecorView()).contains("如何挑选婴儿奶粉"));

        news.findViewById(R.id.iv_back).performClick();
        assertTrue("the title bar's 返回 leaves", news.isFinishing());
    }

    /** Logged out, like and favourite open login and change nothing. */
    @Test
    public void likeAndFavouriteAskALoggedOutUserToLogIn() throws Exception {
        Activity news = firstNews();
        // Read before the taps, so the last check shows the logged-out like left the count
        // unchanged.
        String likes = text(news, R.id.like_count_tv);
        news.findViewById(R.id.ll_read_detail_bottom_like).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(news).getNextStartedActivity().getComponent().getClassName());
        // The wait lets the posted runnable that re-enables clicks run; otherwise the favourite
        // tap would be ignored instead of opening login.
        AppRun.settle(1100);
        news.findViewById(R.id.ll_read_detail_bottom_fav).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(news).getNextStartedActivity().getComponent().getClassName());
        AppRun.settle(300);
        assertEquals(likes, text(news, R.id.like_count_tv));
    }

    /** A logged-in user likes then unlikes, favourites then removes; counts come from the back end. */
    @Test
    public void likeThenUnlikeAndFavouriteThenRemove() throws Exception {
        // Runs before firstNews launches the app, so the launch finds the saved token and the user
        // starts logged in.
        logIn();
        Activity news = firstNews();
        // count turns the label into a number; with no likes the label is 点赞, which counts as 0.
        int before = count(text(news, R.id.like_count_tv));

        news.findViewById(R.id.ll_read_detail_bottom_like).performClick();
        AppRun.settle(1100);
        // One like adds one to the shown count; 1100 ms lets the back end answer before the label
        // is read.
        assertEquals(before + 1, count(text(news, R.id.like_count_tv)));
        news.findViewById(R.id.ll_read_detail_bottom_fav).performClick();
        AppRun.settle(1100);
        assertEquals("已收藏", text(news, R.id.read_detail_bottom_fav_tv));

        // A fresh instance reads the like and favourite from the back end, so these checks show
        // the state was stored there, not only drawn on the old screen.
        Activity reopened = reopen(news);
        assertEquals(before + 1, count(text(reopened, R.id.like_count_tv)));
        assertEquals("已收藏", text(reopened, R.id.read_detail_bottom_fav_tv));

        // A second tap on like removes it and the count goes back to its starting value.
        reopened.findViewById(R.id.ll_read_detail_bottom_like).performClick();
        AppRun.settle(1100);
        assertEquals(before, count(text(reopened, R.id.like_count_tv)));
        reopened.findViewById(R.id.ll_read_detail_bottom_fav).performClick();
        AppRun.settle(1100);
        assertEquals("收藏", text(reopened, R.id.read_detail_bottom_fav_tv));
        // A third instance confirms that the removals were stored as well.
        Activity third = reopen(reopened);
        assertEquals(before, count(text(third, R.id.like_count_tv)));
        assertEquals("收藏", text(third, R.id.read_detail_bottom_fav_tv));
    }

    /** Share a report and a news item through the share dialog to the share stand-in. */
    @Test
    public void shareSendsTheArticleToTheChosenPlatform() throws Exception {
        Activity home = articlesTab();
        reports(home).getChildAt(0).performClick();
        Activity report = open(home);
        // Counted first because the shared list may already hold items; the item this test adds is
        // the last one.
        int shared = ShareSDK.getSharedItems().size();
        report.findViewById(R.id.iv_share).performClick();
        // The share dialog needs a turn of the main loop to show before getLatestDialog can return
        // it.
        AppRun.settle(50);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat).performClick();
        List<ShareSDK.SharedItem> items = ShareSDK.getSharedItems();
        assertEquals(shared + 1, items.size());
        ShareSDK.SharedItem item = items.get(items.size() - 1);
        assertEquals(Wechat.NAME, item.getPlatform());
        assertEquals("饮料与零食的含糖量调查", item.getTitle());
        assertTrue(item.getUrl().startsWith("https://"));
        // Choosing a platform closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Lets clicks be re-enabled after the first share before the share icon is tapped again.
        AppRun.settle(50);
        report.findViewById(R.id.iv_share).performClick();
        AppRun.settle(50);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_email).performClick();
        assertEquals(shared + 2, ShareSDK.getSharedItems().size());
        // Index shared + 1 is the second item this test added.
        assertEquals(Email.NAME, ShareSDK.getSharedItems().get(shared + 1).getPlatform());
    }

    /** A tapped image in a news body opens full screen, and its link can be copied. */
    @Test
    public void tappedImageOpensFullScreenAndCopiesItsLink() throws Exception {
        Activity news = firstNews();
        WebView body = news.findViewById(R.id.newsLeadWebView);
        String html = shadowOf(body).getLastLoadDataWithBaseURL().data;
        // The first img src in the body: the text after the first <img src=" up to the next quote.
        String img = html.split("<img src=\"")[1].split("\"")[0];
        // The object the page's scripts reach under imagelistener is called directly with a
        // one-image list and that image as the current one, as a tap in the page would.
        JavascriptInterface page = (JavascriptInterface) shadowOf(body).getJavascriptInterface("imagelistener");
        page.openImage(new String[]{img}, img);
        Activity preview = AppRun.follow(news);
        assertTrue(preview instanceof ImagePreviewActivity);

        preview.findViewById(R.id.ivMoreImg).performClick();
        AppRun.settle(50);
        // tv_save in this dialog copies the image's link to the clipboard and confirms it with a
        // toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        ClipboardManager clip = (ClipboardManager) preview.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(img, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("图片链接已复制", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Resets the environment, launches, waits 3300 ms for the splash to start home, then checks
     * the second bottom tab and gives its lists 800 ms to load.
     */
    private static Activity articlesTab() throws Exception {
        new EnvironmentModel(AppRun.context()).reset();
        Activity splash = AppRun.launch();
        AppRun.settle(3300);
        Activity home = AppRun.follow(splash);
        ((RadioGroup) home.findViewById(R.id.rg_bottom_tab_bottom)).check(R.id.rb_bottom_tab_home2);
        AppRun.settle(800);
        return home;
    }

    /**
     * Opens the news list on the articles tab and then its first item, waiting for the item to
     * load.
     */
    private static Activity firstNews() throws Exception {
        Activity home = articlesTab();
        home.findViewById(R.id.tv_news).performClick();
        AppRun.settle(500);
        ((RecyclerView) AppRun.shown(home.getWindow().getDecorView(), R.id.news_rcv)).getChildAt(0).performClick();
        return open(home);
    }

    /** Logs in as the app's login does and stores its token, before the app starts. */
    private void logIn() throws Exception {
        // A one-element array lets the anonymous subscriber hand the body out; it stays null if
        // onNext has not run within the 1000 ms wait.
        final LoginResult[] login = new LoginResult[1];
        new UserProfileModel().loginByCode("13800000002", "secret02", "-1", "android", new DefaultSubscriber<Response<LoginResult>>() {
            @Override
            public void onNext(Response<LoginResult> response) {
                login[0] = response.body();
            }
        });
        AppRun.settle(1000);
        // Saved before any launch, so the app finds a stored login when it starts.
        UserLocalStore.saveUserToken(AppRun.context(), login[0]);
    }

    private static RecyclerView reports(Activity home) {
        return (RecyclerView) AppRun.shown(home.getWindow().getDecorView(), R.id.rcv_report_list);
    }

    private static TextView title(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.title);
    }

    /**
     * scrollToPosition only asks for a layout; idling the main looper runs it, and without that
     * findViewHolderForAdapterPosition would give null for an off-screen row.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The colour that a read report's title takes, which the read-mark checks compare against.
     */
    private static int grey() {
        return AppRun.context().getResources().getColor(R.color.text_grey);
    }

    /**
     * follow starts the activity that from asked for; the 1200 ms wait lets its requests answer
     * before anything is read.
     */
    private static Activity open(Activity from) throws Exception {
        Activity next = AppRun.follow(from);
        AppRun.settle(1200);
        return next;
    }

    /**
     * Starting the same intent again gives a new instance that loads the article's like and
     * favourite state afresh.
     */
    private static Activity reopen(Activity detail) throws Exception {
        Intent again = detail.getIntent();
        detail.startActivity(again);
        return open(detail);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The label 点赞 counts as 0 and any other label must be a number, so 点赞 gives 0 and 12 gives
     * 12.
     */
    private static int count(String label) {
        return label.equals("点赞") ? 0 : Integer.parseInt(label);
    }

    /**
     * Splitting on href=" makes every piece after the first begin with an url, ended by the next
     * quote; the first url containing part is returned, so for part /news/ the first link to a
     * news page is returned.
     */
    private static String link(String html, String part) {
        for (String href : html.split("href=\"")) {
            String url = href.split("\"")[0];
            if (url.contains(part)) {
                return url;
            }
        }
        // Fails the test when the body has no link of that kind.
        throw new AssertionError("no link with " + part);
    }
}
