/*
 * Checks the settings screen reached through the main screen's personal tab: cache clearing,
 * logging out and deleting the account, each against both the UI and the rows in mStore. open()
 * builds MainActivity, clicks through to settings and builds SettingActivity from the intent it
 * started. It keeps mMain so tests can see the main screen close. Every test logs the seeded
 * mechanic in first, and store rows are read inside synchronized(mStore).
 */
package com.welnora.vehicle.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.MainActivity;
import com.welnora.vehicle.ui.login.LoginActivity;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SettingActivityTest extends ShopTestBase {

    private MainActivity mMain;

    /** Opens the settings as the personal centre of the main screen does. */
    private SettingActivity open() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the clicks.
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(mMain, R.id.rl_personal);
        click(mMain, R.id.ll_setting);
        Intent intent = shadowOf(mMain).getNextStartedActivity();
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    /**
     * Settles after each click so work the click queues has run before the next assertion.
     */
    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Answers the confirmation dialog that the last click opened. */
    private static void answer(int button) {
        // Needs a dialog to be open: the latest dialog is the one the previous click showed.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        settle();
    }

    @Test
    public void clearingTheCacheEmptiesItAndShowsZero() throws IOException {
        LoggedIn.asSeed(mStore);
        File cacheDir = org.robolectric.RuntimeEnvironment.getApplication().getCacheDir();
        try (FileOutputStream out = new FileOutputStream(new File(cacheDir, "picture.png"))) {
            // 3072 bytes is 3 × 1024, which the screen shows as 3.00KB.
            out.write(new byte[3072]);
        }
        SettingActivity activity = open();
        TextView cache = activity.findViewById(R.id.tv_cache);
        assertEquals("3.00KB", cache.getText().toString());

        click(activity, R.id.ll_clear_cache);
        answer(R.id.btn_ok);
        // An empty cache is shown as 0K, a different format from the sized case.
        assertEquals("0K", cache.getText().toString());
        assertEquals(0, cacheDir.listFiles().length);
    }

    @Test
    public void loggingOutEndsTheSessionClosesMainAndOpensLogin() {
        Row mechanic = LoggedIn.asSeed(mStore);
        SettingActivity activity = open();
        click(activity, R.id.tv_login_out);

        // The main screen closes only after the logout completes, hence the wait before checking
        // the login intent.
        waitFor(mMain::isFinishing);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The stored user id drops to 0 and the store marks the mechanic logged out.
        assertEquals(0, SharedPreferencesUtils.getUserId());
        synchronized (mStore) {
            assertEquals(false, mechanic.get("loggedIn"));
        }
    }

    @Test
    public void aDeletedAccountCanNoLongerLogIn() {
        Row mechanic = LoggedIn.asSeed(mStore);
        SettingActivity activity = open();
        click(activity, R.id.ll_deluser);
        answer(R.id.btn_ok);

        waitFor(activity::isFinishing);
        assertEquals("账户已注销", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(mMain.isFinishing());
        assertEquals(0, SharedPreferencesUtils.getUserId());
        synchronized (mStore) {
            assertTrue(mechanic.is("isDeleted", ShopStore.YES));
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.et_pwd)).setText(ShopStore.SEED_PASSWORD);
        // The agreement box is ticked before logging in with the seed password, so only the
        // deletion can cause the refusal.
        click(login, R.id.ll_agreement);
        click(login, R.id.tv_login);
        // The login refusal text differs from the deletion toast above by one character, and the
        // login screen stays open.
        waitFor(() -> "账号已注销".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
    }

    @Test
    public void cancellingTheDeletionKeepsTheAccount() {
        Row mechanic = LoggedIn.asSeed(mStore);
        SettingActivity activity = open();
        click(activity, R.id.ll_deluser);
        answer(R.id.btn_cancel);

        assertFalse(activity.isFinishing());
        // Cancelling leaves the session and the row's isDeleted flag untouched.
        assertTrue(SharedPreferencesUtils.getUserId() > 0);
        synchronized (mStore) {
            assertTrue(mechanic.is("isDeleted", ShopStore.NO));
        }
    }
}
