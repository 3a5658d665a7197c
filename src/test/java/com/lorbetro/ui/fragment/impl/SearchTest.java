/*
 * Drives the app under Robolectric from its splash screen to the search tab and checks searching
 * end to end. It covers hot-word and typed searches, the counts and three-row previews on the
 * result screen, the paged "more" lists behind them, and the history list's order, cap, deletion
 * and clearing. Every test gets a new AppRun in setUp, closed again in tearDown, and searchTab()
 * resets the EnvironmentModel before each launch. The private helpers carry the shared steps:
 * searchTab() reaches the tab, search() submits a word and follows to the result activity, and the
 * rest read counts, texts, history rows and the intents that taps start.
 */
package com.lorbetro.ui.fragment.impl;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorbetro.AppRun;
import com.lorbetro.R;
import com.lorbetro.model.impl.EnvironmentModel;
import com.lorbetro.ui.activity.impl.ArticleListActivity;
import com.lorbetro.ui.activity.impl.NewsDetailActivity;
import com.lorbetro.ui.activity.impl.ProductDetailsActivity;
import com.lorbetro.ui.activity.impl.ProductsLinearActivity;
import com.lorbetro.ui.activity.impl.ReportDetailActivity;
import com.lorbetro.ui.activity.impl.SearchResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search from the home screen's third tab: hot words, history, results and their "more" lists. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() throws Exception {
        new AppRun();
    }

    @After
    public void tearDown() {
        AppRun.close();
    }

    @Test
    public void hotWordSearchShowsProductsReportsAndNewsEachOpeningItsDetail() throws Exception {
        Activity home = searchTab();
        ViewGroup hotWords = home.findViewById(R.id.zf_flowlayout_hotword);
        assertEquals(Arrays.asList("面膜", "奶粉", "防晒", "洗衣液", "纸尿裤", "苏打水", "洗面奶", "炒锅"), AppRun.visibleTexts(hotWords));

        // Child 1 is 奶粉, the second word in the order asserted above, so the result screen must
        // show that word and its counts.
        hotWords.getChildAt(1).performClick();
        Activity result = AppRun.follow(home);
        assertTrue(result instanceof SearchResultActivity);
        // The counts are read only after this wait for the results to load.
        AppRun.settle(1500);
        assertEquals("奶粉", ((EditText) result.findViewById(R.id.et_search)).getText().toString());
        assertEquals("1个", text(result, R.id.search_products_count_tv));
        assertEquals("1篇", text(result, R.id.search_report_count_tv));
        assertEquals("1篇", text(result, R.id.search_news_count_tv));
        // One product fits the three-row preview, so no more link shows; compare 规格 in the next
        // test.
        assertFalse(result.findViewById(R.id.product_more_ll).isShown());

        // tapRow returns the intent the tap started, so each row's target screen and id extra are
        // checked without opening that screen.
        Intent product = tapRow(result, R.id.products_rcv, 0);
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("cfae018a6e904f809526e97e5ed1ed4e", product.getStringExtra("product_id"));
        Intent report = tapRow(result, R.id.reports_rcv, 0);
        assertEquals(ReportDetailActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("00c4bcef167bf5bb206b200da8188913", report.getStringExtra("article_id"));
        Intent news = tapRow(result, R.id.news_rcv, 0);
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("37fabc0ffa1526e89062d1d6bbf5f870", news.getStringExtra("article_id"));

        // Choosing a hot word also records it in the search tab's history.
        assertEquals(Arrays.asList("奶粉"), history(home));
    }

    @Test
    public void moreOpensTheWholeProductAndReportListsPaged() throws Exception {
        Activity home = searchTab();
        Activity result = search(home, "规格");
        // The header gives the full count while the preview below holds three rows, so found is
        // the size the paged list must reach.
        int found = count(result, R.id.search_products_count_tv, "个");
        assertTrue("more than a page of products say 规格", found > 10);
        assertEquals(3, ((RecyclerView) result.findViewById(R.id.products_rcv)).getAdapter().getItemCount());
        assertFalse(result.findViewById(R.id.report_more_ll).isShown());

        result.findViewById(R.id.product_more_ll).performClick();
        Activity products = AppRun.follow(result);
        assertTrue(products instanceof ProductsLinearActivity);
        AppRun.settle(1000);
        RecyclerView list = products.findViewById(R.id.xrv_layout);
        // The first page holds ten rows; the adapter counts one more item for the loading footer.
        assertEquals(10, rowsAboveFooter(list));
        // Jumping to the last row and nudging by 50 px reaches the end of the list, which is what
        // makes it load its next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRun.settle(100);
        list.smoothScrollBy(0, 50);
        // Polls at most 15 times, 3000 ms in all, and stops as soon as the row count moves off
        // ten.
        for (int i = 0; i < 15 && rowsAboveFooter(list) == 10; i++) {
            AppRun.settle(200);
        }
        // One extra page must bring the list to the full count, e.g. 10 + 5 = 15 rows when 15 were
        // found.
        assertEquals(found, rowsAboveFooter(list));
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the last
        // row is scrolled into view before tapRow clicks it.
        list.scrollToPosition(found - 1);
        AppRun.settle(100);
        Intent product = tapRow(products, R.id.xrv_layout, found - 1);
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());

        // The new word is searched from the result screen itself, with Enter instead of the search
        // key, and the same activity then shows the new results.
        EditText word = result.findViewById(R.id.et_search);
        word.setText("测评");
        word.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppRun.settle(1500);
        int reportsFound = count(result, R.id.search_report_count_tv, "篇");
        assertTrue("more reports say 测评 than the page shows", reportsFound > 3);
        assertEquals(3, ((RecyclerView) result.findViewById(R.id.reports_rcv)).getAdapter().getItemCount());
        // No product matches 测评, so the empty-products view is shown.
        assertTrue(result.findViewById(R.id.empty_product_ll).isShown());

        result.findViewById(R.id.report_more_ll).performClick();
        Activity reports = AppRun.follow(result);
        assertTrue(reports instanceof ArticleListActivity);
        AppRun.settle(1000);
        // The report list takes the searched word as its title.
        assertEquals("测评", ((TextView) reports.findViewById(R.id.tv_title)).getText().toString());
        // Here the whole report count arrives in the first page, with no scrolling.
        assertEquals(reportsFound, rowsAboveFooter((RecyclerView) reports.findViewById(R.id.article_rcv)));
        Intent detail = tapRow(reports, R.id.article_rcv, 0);
        assertEquals(ReportDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("article_id").length() > 0);

        // Back on the search tab, the word searched on the result screen heads its history.
        result.finish();
        // Robolectric does not pass a finished activity's result back on its own, so receiveResult
        // hands it to home's onActivityResult, using the intent result was started with to match
        // the request.
        shadowOf(home).receiveResult(result.getIntent(), shadowOf(result).getResultCode(), null);
        AppRun.settle(300);
        // Newest first: 测评 was searched after 规格.
        assertEquals(Arrays.asList("测评", "规格"), history(home));
    }

    @Test
    public void historyKeepsFiveNewestFirstAndRowsCanBeDeletedOrAllCleared() throws Exception {
        Activity home = searchTab();
        assertFalse(home.findViewById(R.id.rl_clear_search_history).isShown());
        // Seven searches with 奶粉 twice: a repeated word must move to the front, not appear twice.
        for (String word : new String[]{"面膜", "奶粉", "防晒", "洗衣液", "纸尿裤", "苏打水", "奶粉"}) {
            search(home, word);
        }
        // Newest first, the distinct words are 奶粉, 苏打水, 纸尿裤, 洗衣液, 防晒, 面膜; the cap of five drops
        // 面膜, the oldest.
        assertEquals(Arrays.asList("奶粉", "苏打水", "纸尿裤", "洗衣液", "防晒"), history(home));

        RecyclerView rows = home.findViewById(R.id.rcv_search_history);
        // Row 1 is 苏打水; its delete icon removes only that row.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_search_delete).performClick();
        AppRun.settle(300);
        assertEquals(Arrays.asList("奶粉", "纸尿裤", "洗衣液", "防晒"), history(home));

        // After the delete, row 2 is 洗衣液; tapping the row itself searches that word again.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Activity again = AppRun.follow(home);
        assertEquals("洗衣液", ((SearchResultActivity) again).getKeyword());
        AppRun.settle(1500);
        // Searching a history word again moves it to the front.
        assertEquals(Arrays.asList("洗衣液", "奶粉", "纸尿裤", "防晒"), history(home));

        // Clearing hides both the list and the clear button, and a search after that starts the
        // history afresh.
        home.findViewById(R.id.rl_clear_search_history).performClick();
        AppRun.settle(300);
        assertFalse(rows.isShown());
        assertFalse(home.findViewById(R.id.rl_clear_search_history).isShown());
        search(home, "炒锅");
        assertEquals(Arrays.asList("炒锅"), history(home));
    }

    @Test
    public void anEmptyWordIsRefused() throws Exception {
        Activity home = searchTab();
        EditText word = AppRun.shown(home.getWindow().getDecorView(), R.id.et_search) == null ? null
                : (EditText) AppRun.shown(home.getWindow().getDecorView(), R.id.et_search);
        // A word of spaces only counts as empty.
        word.setText("   ");
        word.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("您还没有输入搜索词", ShadowToast.getTextOfLatestToast());
        // No intent was started, so the refused word opened no result screen.
        assertNull(shadowOf(home).getNextStartedActivity());

        Activity result = search(home, "奶粉");
        EditText again = result.findViewById(R.id.et_search);
        // On the result screen, a blank word keeps the old 奶粉 results and adds nothing to the
        // history.
        again.setText(" ");
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppRun.settle(500);
        assertEquals("1个", text(result, R.id.search_products_count_tv));
        assertEquals(Arrays.asList("奶粉"), history(home));
    }

    private static Activity searchTab() throws Exception {
        new EnvironmentModel(AppRun.context()).reset();
        Activity splash = AppRun.launch();
        // The splash gets 3100 ms, then is polled every 200 ms up to 20 more times;
        // peekNextStartedActivity, unlike getNextStartedActivity, leaves the intent queued.
        AppRun.settle(3100);
        for (int i = 0; i < 20 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            AppRun.settle(200);
        }
        Activity home = AppRun.follow(splash);
        ((RadioGroup) home.findViewById(R.id.rg_bottom_tab_bottom)).check(R.id.rb_bottom_tab_home3);
        AppRun.settle(500);
        return home;
    }

    /** Types the word in the search tab, presses the keyboard's search key and opens the results. */
    private static Activity search(Activity home, String word) throws Exception {
        EditText input = (EditText) AppRun.shown(home.getWindow().getDecorView(), R.id.et_search);
        input.setText(word);
        // KEYCODE_SEARCH here, while the other tests submit with KEYCODE_ENTER, so both keys must
        // start a search.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH));
        Activity result = AppRun.follow(home);
        // 1500 ms for the results to load before the caller reads them.
        AppRun.settle(1500);
        return result;
    }

    /** The history rows the search tab shows. */
    private static List<String> history(Activity home) {
        View rows = home.findViewById(R.id.rcv_search_history);
        // A hidden list counts as no history, since visibleTexts is read only while the rows are
        // shown.
        return rows.isShown() ? AppRun.visibleTexts(rows) : new ArrayList<String>();
    }

    /** The number a count header shows, e.g. 12 for "12个". */
    private static int count(Activity activity, int id, String unit) {
        String shown = text(activity, id);
        // The assertion message is the whole text, so a header without the unit fails showing what
        // it held, before parseInt could throw.
        assertTrue(shown, shown.endsWith(unit));
        // For "12个" and unit "个": 3 - 1 = 2 chars, substring "12", result 12.
        return Integer.parseInt(shown.substring(0, shown.length() - unit.length()));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent tapRow(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Throws NullPointerException when the row is not laid out, as
        // findViewHolderForAdapterPosition then gives null.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so successive taps each see only
        // their own; it is null if the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The rows a paged list holds, without its loading footer. */
    private static int rowsAboveFooter(RecyclerView list) {
        // The footer is counted in every state here, e.g. 11 adapter items give 10 rows.
        return list.getAdapter().getItemCount() - 1;
    }
}
