// Stand-in for the app's page-view tracker over SensorsData (not in the tree): a page view is
// handed to the Umeng stand-in under the page's tag, which records nothing.
package com.lorbetro.sdk.analytics;

import com.lorbetro.sdk.page.PageHost;
import com.umeng.analytics.MobclickAgent;

public class PageTracker {

    public static void trackPage(PageHost page) {
        MobclickAgent.onEvent(page.getHostContext(), "page_view_" + page.getPageTag());
    }

    public static void onPageResume(PageHost page) {
        trackPage(page);
    }
}
