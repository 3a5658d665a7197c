package com.lorbetro;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The older screens' record of their open activities; a finished one no longer counts. */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(new WeakReference<Activity>(activity));
    }

    /** The open activity of that class, or null. */
    public static Activity getActivity(Class<?> cls) {
        for (Iterator<WeakReference<Activity>> it = INSTANCE.activities.iterator(); it.hasNext(); ) {
            Activity activity = it.next().get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                it.remove();
            } else if (activity.getClass() == cls) {
                return activity;
            }
        }
        return null;
    }
}
