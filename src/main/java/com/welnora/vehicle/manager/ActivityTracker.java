/*
 * Tracks live activities in a map keyed by hashCode with weak references, and finishes them
 * selectively by exact class. finish walks every entry, drops those whose activity was collected,
 * then finishes either the matching class or everything except it. Finished activities stay in the
 * map until remove is called for them.
 */
package com.welnora.vehicle.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

public class ActivityTracker {

    private static ActivityTracker mTracker = new ActivityTracker();
    private HashMap<Integer, WeakReference<Activity>> mTrackSet = new HashMap<>(10);

    private ActivityTracker() {
    }

    public static ActivityTracker get() {
        return mTracker;
    }

    public void finish(boolean exclude, Class<? extends Activity> target) {
        if (mTrackSet.isEmpty()) {
            return;
        }
        Iterator<Integer> keys = mTrackSet.keySet().iterator();
        while (keys.hasNext()) {
            Integer key = keys.next();
            Activity activity = mTrackSet.get(key).get();
            if (activity == null) {
                keys.remove();
                continue;
            }
            // The class match is exact, so a subclass of target is not treated as target.
            if (exclude ? activity.getClass() != target : activity.getClass() == target) {
                activity.finish();
            }
        }
    }

    public void finishAll() {
        // EmptyActivity is never instantiated, so no tracked activity matches it and every live
        // one is finished.
        finish(true, EmptyActivity.class);
    }

    public void finishExcept(Class<? extends Activity> exception) {
        finish(true, exception);
    }

    public void put(Activity activity) {
        mTrackSet.put(activity.hashCode(), new WeakReference<>(activity));
    }

    public void remove(Activity activity) {
        mTrackSet.remove(activity.hashCode());
    }

    private static class EmptyActivity extends Activity {
        // just for empty finish.
    }
}
