/*
 * Keeps a static list of activities, which register through addActivity and leave through
 * removeActivity, and finds one by its exact class. The singleton instance only fronts that static
 * list.
 */
package com.lorbetro;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The older version's live activities (base.BaseActivity and the main screen add themselves). */
public class AppManager {

    /**
     * Holds strong references until removeActivity is called. Adding twice stores two entries, and
     * remove drops only the first.
     */
    private static final List<Activity> activities = new ArrayList<Activity>();
    private static final AppManager instance = new AppManager();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The live (not destroyed) activity of that class, or null. */
    public static Activity getActivity(Class<?> cls) {
        for (Activity activity : activities) {
            // Class equals matches the exact class, not subclasses. isDestroyed skips an activity
            // that is still listed after being destroyed.
            if (activity.getClass().equals(cls) && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }
}
