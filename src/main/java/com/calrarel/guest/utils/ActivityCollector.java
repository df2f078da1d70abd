package com.calrarel.guest.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Static registries. Entries stay until removeActivity is called, so each added activity has to
 * remove itself when it goes away.
 */
public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();
    private static final List<Activity> pendingActivities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Nothing in this class removes entries from pendingActivities, and finishing does not clear
     * it.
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
