// Stand-in for the app-core library's view finder: finds a view by id in an activity or a
// fragment's root view (the bases' "finder").
package com.app.core.util;

import android.app.Activity;
import android.view.View;

public class ViewFinder {

    private final Activity activity;
    private final View root;

    public ViewFinder(Activity activity) {
        this.activity = activity;
        this.root = null;
    }

    public ViewFinder(View root) {
        this.activity = null;
        this.root = root;
    }

    public View find(int id) {
        return activity != null ? activity.findViewById(id) : root.findViewById(id);
    }
}
