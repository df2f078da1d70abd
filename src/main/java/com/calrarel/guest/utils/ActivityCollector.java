package com.calrarel.guest.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Static registries. Entries stay until removeActivity is called, so each added activity has to
 * remove itself when it goes away; that takes it out of both lists.
 */
public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();
    private static final List<Activity> pendingActivities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
        pendingActivities.remove(activity);
    }

    /**
     * The entry goes when the activity calls removeActivity as it is destroyed; finishing alone
     * does not clear it.
     */
    public static void addPendingActivity(Activity activity) {
        pendingActivities.add(activity);
    }

    /**
     * Skips activities already finishing. The list is left as is, and removal stays with
     * removeActivity.
     */
    public static void finishActivities() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void finishPendingActivities() {
        for (Activity activity : pendingActivities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
