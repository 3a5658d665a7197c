// Stand-in for the app-core library's view finder: looks a child view up by id in an activity or
// in a fragment's root view, typed to what the caller assigns it to.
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

    @SuppressWarnings("unchecked")
    public <T extends View> T find(int id) {
        return (T) (activity != null ? activity.findViewById(id) : root.findViewById(id));
    }
}
