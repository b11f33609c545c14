/*
 * Keeps one process-wide registry of open activities, keyed by each activity's toString, so exit
 * can finish them all at once and then empty the registry. Activities join through putActivity and
 * leave through removeActivity. Entries hold SoftReferences, so on exit an activity that has
 * already been collected is skipped rather than finished.
 */
package com.welnora.vehicle.manager;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class ActivityManager {

    private Context mContext;
    private static ActivityManager activityManager;
    private final HashMap<String, SoftReference<Activity>> taskMap = new HashMap<>();

    private ActivityManager(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Only the first call's context is kept; contexts passed on later calls are ignored.
     */
    public static ActivityManager getActivityManager(Context mContext) {
        if (activityManager == null) {
            activityManager = new ActivityManager(mContext);
        }
        return activityManager;
    }

    public final void exit() {
        for (Map.Entry<String, SoftReference<Activity>> entry : taskMap.entrySet()) {
            Activity activity = entry.getValue().get();
            if (activity != null) {
                activity.finish();
            }
        }
        taskMap.clear();
    }

    public final void putActivity(Activity ac) {
        taskMap.put(ac.toString(), new SoftReference<Activity>(ac));
    }

    public final void removeActivity(Activity ac) {
        taskMap.remove(ac.toString());
    }

}
