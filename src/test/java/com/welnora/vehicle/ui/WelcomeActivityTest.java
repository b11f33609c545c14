/*
 * Checks the two ways out of WelcomeActivity. With the privacy agreement flag saved as false, the
 * screen finishes into LoginActivity once its timer runs out. With the flag left unset, it first
 * shows an agreement dialog: leaving takes two presses of the close button, while agreeing leads
 * on to login and saves the flag as false.
 */
package com.welnora.vehicle.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.ui.login.LoginActivity;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class WelcomeActivityTest extends ShopTestBase {

    @Test
    public void afterItsTimerWelcomeOpensLogin() {
        // Saving false counts the agreement as already handled, so no dialog holds up the timer.
        SharedPreferencesUtils.saveNewPrivacyAgreement(false);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        waitFor(activity::isFinishing);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyGuidanceMustBeAcceptedToGoOn() {
        WelcomeActivity refused = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView close = dialog.findViewById(R.id.tv_close_agreement);
        // The first press only relabels the button "残忍拒绝" and keeps the screen open; the second
        // press finishes it without starting any activity.
        close.performClick();
        assertEquals("残忍拒绝", close.getText().toString());
        assertFalse(refused.isFinishing());
        close.performClick();
        settle();
        assertTrue(refused.isFinishing());
        assertNull(shadowOf(refused).getNextStartedActivity());

        WelcomeActivity agreed = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree_agreement).performClick();
        settle();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(agreed).getNextStartedActivity().getComponent().getClassName());
        // Agreeing saves the same false flag that the timer test sets up front, so the next start
        // skips the dialog.
        assertFalse(SharedPreferencesUtils.getNewPrivacyAgreement());
    }
}
