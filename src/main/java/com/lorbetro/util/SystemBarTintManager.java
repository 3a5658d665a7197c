/*
 * Adds one plain view for each enabled bar to the window's decor view, as tall as the system's bar
 * dimension and pinned to the top or bottom, and setTintColor paints these views. Enable the bars
 * before setting the colour: setTintColor only paints views that already exist, and a view created
 * later stays uncoloured.
 */
package com.lorbetro.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Colours the bars of a window drawn under a translucent status and navigation bar: a view of
 * each bar's height on top of the window, in the tint colour.
 */
public class SystemBarTintManager {

    private final Activity activity;
    private View statusBarView;
    private View navigationBarView;

    public SystemBarTintManager(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarView = barView(statusBarView, enabled, "status_bar_height", Gravity.TOP);
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        navigationBarView = barView(navigationBarView, enabled, "navigation_bar_height", Gravity.BOTTOM);
    }

    public void setTintColor(int color) {
        if (statusBarView != null) {
            statusBarView.setBackgroundColor(color);
        }
        if (navigationBarView != null) {
            navigationBarView.setBackgroundColor(color);
        }
    }

    /**
     * Returns the view the caller stores: null when disabled (after removing any old view), or the
     * existing view when already enabled, so enabling twice adds no second view.
     */
    private View barView(View view, boolean enabled, String heightName, int gravity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (!enabled) {
            if (view != null) {
                decor.removeView(view);
            }
            return null;
        }
        if (view == null) {
            int id = activity.getResources().getIdentifier(heightName, "dimen", "android");
            // getIdentifier gives 0 when the system has no such dimension, and the view then gets
            // height 0.
            int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, height, gravity);
            view = new View(activity);
            decor.addView(view, params);
        }
        return view;
    }
}
