/*
 * Robolectric tests that browse products from the first home tab: the recommended feed's banners,
 * category buttons and product groups, category pages with sub-category tabs, the brand wall, a
 * brand's products and the product detail. Every test launches through the splash with home() and
 * follows started activities with AppRun.follow. The product-detail test instead builds its
 * activity with keep, so it can stop and resume it. tearDown destroys kept controllers, closes
 * AppRun, restores the thread's handler and fails if any throwable reached it, so an error inside
 * an answer's callback fails a test whose assertions all passed.
 */
package com.lorbetro.ui.activity.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbetro.AppRun;
import com.lorbetro.R;
import com.lorbetro.model.impl.EnvironmentModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing products from the home screen's first tab. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * Controllers built by keep, destroyed in tearDown unless a test destroys one itself and
     * removes it from here.
     */
    private final List<ActivityController<? extends Activity>> kept = new ArrayList<>();

    /** What would end the app on a device: rx hands an answer's failure to the thread's handler. */
    private final List<Throwable> crashes = new ArrayList<>();
    /**
     * The handler in place before the test, put back in tearDown.
     */
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void setUp() throws Exception {
        new AppRun();
        handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Each uncaught throwable on this thread is collected instead of ending the run, and
        // checked once the test is over.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> controller : kept) {
            // Each kept activity goes through pause, stop and destroy so its callbacks end before
            // AppRun closes.
            controller.pause().stop().destroy();
        }
        AppRun.close();
        Thread.currentThread().setUncaughtExceptionHandler(handler);
        // Checked after closing, so a throwable raised while closing counts too, and the failure
        // message lists every one.
        assertEquals("crashes", new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void feedShowsBannersCategoryButtonsAndFiveProductGroups() throws Exception {
        Activity home = home();
        RecyclerView feed = home.findViewById(R.id.fragment_lorbetro_rcmd_data_rcv);

        // The banner pager is found by type inside row 0 of the feed.
        ViewPager banners = (ViewPager) find(feedRow(feed, 0), ViewPager.class);
        assertEquals(6, banners.getAdapter().getCount());
        assertEquals(Arrays.asList("家居", "拼团", "美妆", "健身", "品牌墙"), AppRun.visibleTexts(feedRow(feed, 1)));

        String[][] groups = {
                {"最新优品", "田园记 烤海苔脆片", "田园记 无糖苏打水", "田园记 鲜榨橙汁 1L", "水漾 氨基酸洗面奶"},
                {"家居", "贝乐宝 婴儿洗发沐浴露", "贝乐宝 超薄纸尿裤 M码", "贝乐宝 一段婴儿奶粉 900g"},
                {"拼团", "净立方 不粘炒锅 30cm", "净立方 厨房重油污清洁剂", "净立方 浓缩洗衣液 2kg"},
                {"美妆", "水漾 氨基酸洗面奶", "水漾 清透防晒乳 SPF50", "水漾 玻尿酸补水面膜"},
                {"健身", "田园记 烤海苔脆片", "田园记 无糖苏打水", "田园记 鲜榨橙汁 1L"}};
        // Two fixed rows (banners and category buttons) plus one row per group: 2 + 5 = 7.
        assertEquals(2 + groups.length, feed.getAdapter().getItemCount());
        for (int i = 0; i < groups.length; i++) {
            List<String> texts = AppRun.visibleTexts(feedRow(feed, 2 + i));
            assertEquals(groups[i][0], texts.get(0));
            List<String> names = new ArrayList<>();
            // Product names are picked out by containing a space: 田园记 无糖苏打水 is kept, the group
            // title 最新优品 is not.
            for (String text : texts) {
                if (text.contains(" ")) names.add(text);
            }
            assertEquals(Arrays.asList(groups[i]).subList(1, groups[i].length), names);
        }
    }

    @Test
    public void bannerOpensItsReportNewsOrProduct() throws Exception {
        Activity home = home();
        ViewPager banners = (ViewPager) find(feedRow((RecyclerView) home.findViewById(R.id.fragment_lorbetro_rcmd_data_rcv), 0), ViewPager.class);

        // Banners 0, 1 and 2 open a report, a news item and a product in that order; the first two
        // carry article_id, the product carries product_id.
        Class<?>[] screens = {ReportDetailActivity.class, NewsDetailActivity.class, ProductDetailsActivity.class};
        String[] targets = {"00c4bcef167bf5bb206b200da8188913", "37fabc0ffa1526e89062d1d6bbf5f870", "27fc772e1c28298925230d288cd8e3a7"};
        for (int i = 0; i < screens.length; i++) {
            // setCurrentItem without smooth scrolling, then a settle, so the page is laid out
            // where currentPage looks for it.
            banners.setCurrentItem(i, false);
            AppRun.settle(100);
            currentPage(banners).performClick();
            // peek leaves the intent queued; the report and news intents are taken off below, so
            // the product's intent is the one left for follow.
            Intent opened = shadowOf(home).peekNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals(targets[i], opened.getStringExtra(i == 2 ? "product_id" : "article_id"));
            if (i < 2) shadowOf(home).getNextStartedActivity();
        }
        Activity product = AppRun.follow(home);
        AppRun.settle(1000);
        assertEquals("水漾 清透防晒乳 SPF50", text(product, R.id.tv_product_detail_name));
    }

    @Test
    public void categoryButtonShowsSubCategoryTabsAndTheirProducts() throws Exception {
        Activity home = home();
        home.findViewById(R.id.widget_button_category_jiaju).performClick();
        Activity category = AppRun.follow(home);
        AppRun.settle(1000);

        assertEquals("家居", text(category, R.id.tv_title));
        assertEquals(Arrays.asList("全部", "奶粉", "纸尿裤", "婴儿洗护"), AppRun.visibleTexts(category.findViewById(R.id.tab_layout)));
        ViewPager pages = category.findViewById(R.id.activity_brand_wall_view_pager);
        assertEquals(Arrays.asList("贝乐宝 婴儿洗发沐浴露", "0人喜欢", "贝乐宝 超薄纸尿裤 M码", "0人喜欢", "贝乐宝 一段婴儿奶粉 900g", "2人喜欢"),
                AppRun.visibleTexts(currentPage(pages)));

        tap(category.findViewById(R.id.tab_layout), "纸尿裤");
        AppRun.settle(1000);
        // 纸尿裤 is the third tab after 全部 and 奶粉, so the pager moves to page 2.
        assertEquals(2, pages.getCurrentItem());
        RecyclerView products = currentPage(pages).findViewById(R.id.products_rcv);
        assertEquals(Arrays.asList("贝乐宝 超薄纸尿裤 M码", "0人喜欢"), AppRun.visibleTexts(products));

        products.getChildAt(0).performClick();
        Activity detail = AppRun.follow(category);
        AppRun.settle(1000);
        assertEquals("贝乐宝 超薄纸尿裤 M码", text(detail, R.id.tv_product_detail_name));
    }

    @Test
    public void brandWallShowsBrandsPerCategoryAndABrandsProducts() throws Exception {
        Activity home = home();
        home.findViewById(R.id.widget_button_category_pinpaiqiang).performClick();
        Activity wall = AppRun.follow(home);
        AppRun.settle(1000);

        assertEquals("品牌墙", text(wall, R.id.tv_title));
        assertEquals(Arrays.asList("母婴", "家居", "美妆", "食品"), AppRun.visibleTexts(wall.findViewById(R.id.pagerSlidingTabStrip)));
        tap(wall.findViewById(R.id.pagerSlidingTabStrip), "美妆");
        AppRun.settle(1000);
        ViewPager pages = wall.findViewById(R.id.activity_brand_wall_view_pager);
        assertEquals(Arrays.asList("水漾", "花见"), AppRun.visibleTexts(currentPage(pages)));

        tap(currentPage(pages), "水漾");
        Activity brand = AppRun.follow(wall);
        AppRun.settle(1000);
        assertEquals(Arrays.asList("水漾", "水漾 氨基酸洗面奶", "0人喜欢", "水漾 清透防晒乳 SPF50", "0人喜欢", "水漾 玻尿酸补水面膜", "1人喜欢"),
                AppRun.visibleTexts(brand.getWindow().getDecorView()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text sizes, under which a short measure cuts the report rows
    public void productDetailShowsReportDataAndLeadsToBrandCategoryAndRelatedProducts() throws Exception {
        Activity home = home();
        RecyclerView latest = feedRow((RecyclerView) home.findViewById(R.id.fragment_lorbetro_rcmd_data_rcv), 2)
                .findViewById(R.id.item_lorbetro_rcmd_category_data_list_rcv);
        latest.getChildAt(0).performClick();
        // Built by keep instead of follow so the test can drive its lifecycle when coming back
        // from the brand screen.
        ActivityController<? extends Activity> controller = keep(home);
        Activity detail = controller.get();
        AppRun.settle(1000);

        // Every visible text in order, so a row cut short by a short measure fails here.
        assertEquals(Arrays.asList("商品详情", "田园记 烤海苔脆片", "品牌", "田园记", "分类", "食品", "信息来源", "示例检测",
                "规格", "40g", "价格", "¥15", "产地", "中国", "2023-10-12", "¥15", "相关优品",
                "田园记 烤海苔脆片", "0人喜欢", "田园记 无糖苏打水", "0人喜欢", "田园记 鲜榨橙汁 1L", "0人喜欢", "喜欢"),
                AppRun.visibleTexts(detail.getWindow().getDecorView()));

        detail.findViewById(R.id.ll_product_detail_brand).performClick();
        Activity brand = AppRun.follow(detail);
        AppRun.settle(1000);
        assertEquals("田园记", text(brand, R.id.tv_title));
        // The adapter holds one row more than the brand's three products.
        assertEquals(3, ((RecyclerView) brand.findViewById(R.id.products_rcv)).getAdapter().getItemCount() - 1);

        // Back on the detail, it still shows the same products of its category.
        controller.pause().stop().restart().start().resume();
        // The stop, restart and resume above stand for a return from the brand screen; 1000 ms
        // lets any reload answer.
        AppRun.settle(1000);
        assertEquals(Arrays.asList("田园记 烤海苔脆片", "0人喜欢", "田园记 无糖苏打水", "0人喜欢", "田园记 鲜榨橙汁 1L", "0人喜欢"),
                AppRun.visibleTexts(detail.findViewById(R.id.rcv_product_detail_youpin)));

        detail.findViewById(R.id.ll_product_detail_category).performClick();
        Activity category = AppRun.follow(detail);
        AppRun.settle(1000);
        assertEquals("食品", text(category, R.id.tv_title));
        assertEquals(Arrays.asList("全部", "饮料", "零食"), AppRun.visibleTexts(category.findViewById(R.id.tab_layout)));

        // The back arrow finishes the detail screen.
        detail.findViewById(R.id.iv_back).performClick();
        assertTrue(detail.isFinishing());
        AppRun.settle(100); // the hiding animation starts, then the screen is gone before it ends
        kept.remove(controller);
        // Destroyed while the hiding animation runs; the 3000 ms after it lets pending callbacks
        // fire on the gone screen, so tearDown's crash check sees anything they throw.
        controller.pause().stop().destroy();
        AppRun.settle(3000);
    }

    @Test
    public void emptyListsShowThatEverythingIsLoaded() throws Exception {
        Activity home = home();
        home.findViewById(R.id.widget_button_category_pintuan).performClick();
        Activity category = AppRun.follow(home);
        AppRun.settle(1000);
        // 收纳 has no products, so its page shows only the end-of-list text.
        tap(category.findViewById(R.id.tab_layout), "收纳");
        AppRun.settle(1000);
        ViewPager pages = category.findViewById(R.id.activity_brand_wall_view_pager);
        assertEquals(Arrays.asList("已全部加载"), AppRun.visibleTexts(currentPage(pages)));

        // The home activity is still alive behind the category screen, so its buttons can start
        // the brand wall.
        home.findViewById(R.id.widget_button_category_pinpaiqiang).performClick();
        Activity wall = AppRun.follow(home);
        AppRun.settle(1000);
        tap(wall.findViewById(R.id.pagerSlidingTabStrip), "美妆");
        AppRun.settle(1000);
        tap(currentPage((ViewPager) wall.findViewById(R.id.activity_brand_wall_view_pager)), "花见");
        Activity brand = AppRun.follow(wall);
        AppRun.settle(1000);
        assertEquals(Arrays.asList("花见", "已全部加载"), AppRun.visibleTexts(brand.getWindow().getDecorView()));
    }

    @Test
    public void scrollingPastTheLastPageEndsTheList() throws Exception {
        Activity home = home();
        home.findViewById(R.id.widget_button_category_meizhuang).performClick();
        Activity category = AppRun.follow(home);
        AppRun.settle(1000);
        RecyclerView products = currentPage((ViewPager) category.findViewById(R.id.activity_brand_wall_view_pager))
                .findViewById(R.id.products_rcv);
        // Before any scroll, the end-of-list text has not appeared.
        assertFalse(AppRun.visibleTexts(products).contains("已全部加载"));

        // A drag to the end asks for another page; the back end has none, so 已全部加载 is added below
        // the three products.
        dragUp(products);
        AppRun.settle(1000);
        List<String> texts = AppRun.visibleTexts(products);
        assertEquals(Arrays.asList("水漾 氨基酸洗面奶", "0人喜欢", "水漾 清透防晒乳 SPF50", "0人喜欢", "水漾 玻尿酸补水面膜", "1人喜欢", "已全部加载"), texts);

        home.findViewById(R.id.widget_button_category_pinpaiqiang).performClick();
        Activity wall = AppRun.follow(home);
        AppRun.settle(1000);
        RecyclerView brands = currentPage((ViewPager) wall.findViewById(R.id.activity_brand_wall_view_pager))
                .findViewById(R.id.rcv_brands);
        assertEquals(Arrays.asList("贝乐宝"), AppRun.visibleTexts(brands));
        dragUp(brands);
        AppRun.settle(1000);
        assertEquals(Arrays.asList("贝乐宝", "已全部加载"), AppRun.visibleTexts(brands));
        // Two rows: the one brand and the end-of-list row.
        assertTrue(brands.getAdapter().getItemCount() == 2);
    }

    /** The home screen, past the 3 s splash, with its first tab loaded. */
    private static Activity home() throws Exception {
        // The environment is reset before each launch, so the feed comes from the back end's
        // first-run answers.
        new EnvironmentModel(AppRun.context()).reset();
        Activity splash = AppRun.launch();
        AppRun.settle(3000);
        // After the 3000 ms splash, up to 50 more turns of 100 ms until the splash has queued
        // home; 1500 ms then lets the first tab load.
        for (int i = 0; i < 50 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            AppRun.settle(100);
        }
        Activity home = AppRun.follow(splash);
        AppRun.settle(1500);
        return home;
    }

    /** Starts the activity that the given one asked for and keeps its controller for a later return. */
    private ActivityController<? extends Activity> keep(Activity from) throws ClassNotFoundException {
        // Takes the intent off the queue, so nothing else follows it, and builds its class by name
        // with that intent; setup runs create, start and resume.
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).setup();
        kept.add(controller);
        return controller;
    }

    private static View feedRow(RecyclerView feed, int position) throws InterruptedException {
        // Scrolls first so the row exists, then lets the layout run, since findViewByPosition
        // gives null for rows that are not laid out.
        feed.scrollToPosition(position);
        AppRun.settle(100);
        return ((LinearLayoutManager) feed.getLayoutManager()).findViewByPosition(position);
    }

    /** The page the pager shows now (its neighbours are laid out beside it, page i at i widths). */
    private static View currentPage(ViewPager pager) {
        // Picks the child whose left edge is the current item times the pager width: item 2 of a
        // 1080-wide pager sits at left 2160.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getCurrentItem() * pager.getWidth()) return child;
        }
        throw new AssertionError("no page shown");
    }

    /** Taps the shown text, as a finger on the view that handles it. */
    private static void tap(View root, String text) {
        // Climbs from the matching TextView to the first ancestor with a click listener and clicks
        // it; text that is not on screen leaves view null and the call fails.
        View view = findText(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /**
     * Depth first in child order, skipping any subtree that is not shown, and returns the first
     * TextView whose text equals the given one.
     */
    private static View findText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger pulls the list up and lets go. */
    private static void dragUp(RecyclerView list) throws InterruptedException {
        // Down at 80% of the height, five moves of 40 px every 20 ms, then up 200 px above the
        // start at 120 ms; in a 1000 px list the finger goes from y 800 to 600.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f, y = list.getHeight() * 0.8f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 200, 0));
        AppRun.settle(100);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for the first view of the given type, the root included; null when none
     * is found.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
