package com.welnora.vehicle.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.welnora.vehicle.ShopTestBase;

import org.robolectric.Robolectric;

/**
 * Base of the order tests: opening a screen and following the one it starts (ShopTestBase closes
 * the screens a test opened after it).
 */
public abstract class OrderTestBase extends ShopTestBase {

    /** Builds and shows the activity for the intent. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Builds the activity that the given one started last. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }
}
