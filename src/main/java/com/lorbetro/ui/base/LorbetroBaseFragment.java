/*
 * Base fragment that reports page start and page end to Umeng analytics on resume and pause, using
 * the name from the subclass's getPageName. It also acts as a PageHost whose page tag is null and
 * whose context is the fragment's current context.
 */
package com.lorbetro.ui.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.lorbetro.androidlib.ui.fragment.BaseFragment;
import com.lorbetro.application.AppContext;
import com.lorbetro.injector.ApplicationComponent;
import com.lorbetro.sdk.page.PageHost;
import com.umeng.analytics.MobclickAgent;

public abstract class LorbetroBaseFragment extends BaseFragment implements PageHost {

    /**
     * Holds the runtime subclass's simple name, not "LorbetroBaseFragment".
     */
    protected final String className = getClass().getSimpleName();

    protected abstract String getPageName();

    public Fragment asFragment() {
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getPageName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageName());
    }

    protected ApplicationComponent getApplicationComponent() {
        return AppContext.getInstance().getApplicationComponent();
    }

    @Override
    public String getPageTag() {
        return null;
    }

    @Override
    public Context getHostContext() {
        // getContext returns null while the fragment is not attached, so callers of getHostContext
        // must handle null.
        return getContext();
    }
}
