/*
 * A page's tag and its Context, for code that needs either without knowing whether the page is an
 * activity or a fragment.
 */
package com.lorbetro.sdk.page;

import android.content.Context;

/**
 * A screen (activity or fragment) of the later version as a page: its tag and the context it
 * runs in.
 */
public interface PageHost {

    String getPageTag();

    Context getHostContext();
}
