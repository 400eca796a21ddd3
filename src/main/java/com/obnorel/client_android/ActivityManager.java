/*
 * Holds one shared list of activities that callers register and unregister, so finishActivitys can
 * finish every one still listed and then empty it.
 */
package com.obnorel.client_android;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, so the app can close them all (restart, language change, login).
 */
public class ActivityManager {
    private static final ActivityManager activityManager = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getActivityManager() {
        return activityManager;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivitys() {
        // Loops over a copy so that a removeActivity call made during finish cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
