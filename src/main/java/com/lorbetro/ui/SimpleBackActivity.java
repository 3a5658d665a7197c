/*
 * A generic host screen. It reads a page number, an argument bundle and a full-screen flag from
 * its Intent, resolves the page through SimpleBackPage, sets the title and puts that page's
 * fragment into the container.
 */
package com.lorbetro.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lorbetro.R;
import com.lorbetro.base.BaseActivity;
import com.lorbetro.bean.SimpleBackPage;

/**
 * Shows one SimpleBackPage's fragment, with the arguments UIHelper gave it; full screen (no
 * status bar) when opened by showSimpleFullBack.
 */
public class SimpleBackActivity extends BaseActivity {

    public static final String BUNDLE_KEY_PAGE = "BUNDLE_KEY_PAGE";
    public static final String BUNDLE_KEY_ARGS = "BUNDLE_KEY_ARGS";
    public static final String BUNDLE_KEY_FULL = "BUNDLE_KEY_FULL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_fragment);
        // A missing page extra reads as 0; when no page is found (null) the screen closes at once.
        SimpleBackPage page = SimpleBackPage.getPageByValue(getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0));
        if (page == null) {
            finish();
            return;
        }
        setTitle(page.getTitle());
        // Only on first creation: after a restore the fragment manager already holds the fragment,
        // and replacing it would discard its restored state.
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, page.getClz().getName(),
                    getIntent().getBundleExtra(BUNDLE_KEY_ARGS));
            // commitAllowingStateLoss does not throw when the activity's state has already been
            // saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected boolean hasShowStatusBar() {
        // Full screen only when the flag is true; without the extra the status bar shows.
        return !getIntent().getBooleanExtra(BUNDLE_KEY_FULL, false);
    }

    @Override
    public void onClick(View v) {
    }
}
