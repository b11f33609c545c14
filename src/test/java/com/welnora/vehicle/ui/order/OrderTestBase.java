package com.welnora.vehicle.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.welnora.vehicle.App;
import com.welnora.vehicle.ShopTestBase;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the order tests: the screens a test opens are destroyed after it, as leaving them does,
 * so that the EventBus subscribers they register don't outlive the test; the app-wide flag of a
 * cached mechanic list (which Orders.login clears, as a login does) is left as it was found.
 */
public abstract class OrderTestBase extends ShopTestBase {

    private final List<ActivityController<?>> mOpened = new ArrayList<>();
    private final boolean mMasterListCached = App.mIsLoadMasterList;

    /** Builds and shows the activity for the intent. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        mOpened.add(controller);
        return controller.get();
    }

    /** Builds the activity that the given one started last. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    @After
    public void closeScreens() {
        for (int i = mOpened.size() - 1; i >= 0; i--) {
            try {
                mOpened.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone
            }
        }
        mOpened.clear();
        App.mIsLoadMasterList = mMasterListCached;
    }
}
