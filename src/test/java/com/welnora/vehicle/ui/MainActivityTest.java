/*
 * Exercises MainActivity against the shop store: each test logs the seeded mechanic in through
 * LoggedIn, changes rows of mStore, opens the screen through openMain, and then checks popups,
 * started intents, view visibility and saved preferences. Every write to the store is made inside
 * synchronized(mStore), which is the same lock LoggedIn.as holds while it reads and writes the
 * store. The version, session and message requests finish only after the screen is open, so each
 * assertion waits on a condition or calls settle first.
 */
package com.welnora.vehicle.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.login.LoginActivity;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class MainActivityTest extends ShopTestBase {

    /** Opens the main screen as WelcomeActivity does for a stored user (type 1) or as a login does. */
    private MainActivity openMain(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // A type of 0 leaves the extra out entirely rather than sending 0, so the screen gets an
        // intent with no "type" key.
        if (type != 0) {
            intent.putExtra("type", type);
        }
        // setup() drives the activity through create, start and resume, so its start-up requests
        // are already sent when get() returns it.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static PopupWindow latestPopup() {
        // The application's shadow keeps the last popup shown, so this returns null while no popup
        // has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private void offerVersion(String versionNo, String link) {
        synchronized (mStore) {
            // The number and the name are given the same string, and the set calls chain on the
            // returned row.
            mStore.appVersion.set("versionNo", versionNo).set("versionName", versionNo)
                    .set("link", link).set("updatedContent", "修复已知问题");
        }
    }

    @Test
    public void aNewerVersionOnTheServerIsOfferedAndItsLinkOpened() {
        LoggedIn.asSeed(mStore);
        offerVersion("1.1", "http://download.example/app.apk");
        MainActivity activity = openMain(0);

        // The popup shows only after the version request returns, so the test waits until one
        // exists and is showing.
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        View popup = latestPopup().getContentView();
        // The label holds text before the number, so only its end is compared with "1.1".
        assertTrue(((TextView) popup.findViewById(R.id.tv_dlg_version)).getText().toString().endsWith("1.1"));
        assertEquals("修复已知问题", ((TextView) popup.findViewById(R.id.tv_dlg_update_content)).getText().toString());
        popup.findViewById(R.id.btn_dlg_confirm).performClick();

        // Confirming starts an ACTION_VIEW intent whose data is the offered link, and it also
        // dismisses the popup.
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(Uri.parse("http://download.example/app.apk"), download.getData());
        assertFalse(latestPopup().isShowing());
    }

    @Test
    public void noPromptForTheSameOrAnOlderVersion() {
        LoggedIn.asSeed(mStore);
        // With the version the store starts with, no popup appears; "0.9" then checks that an
        // older version is skipped as well.
        openMain(0);
        settle();
        assertNull(latestPopup());

        offerVersion("0.9", "http://download.example/old.apk");
        openMain(0);
        settle();
        assertNull(latestPopup());
    }

    @Test
    public void theSessionCheckSendsAnEndedSessionBackToLoginAndRefreshesPermissions() {
        Row mechanic = LoggedIn.asSeed(mStore);
        synchronized (mStore) {
            List<?> permissions = (List<?>) mechanic.get("permissions");
            // The permission is removed from the store row and not from the saved preferences, so
            // only the session check's refresh can change what the screen shows.
            permissions.removeIf(p -> "yuyueguanli".equals(((java.util.Map<?, ?>) p).get("permission")));
        }
        MainActivity kept = openMain(1);
        // The type-1 start runs the session check, which rewrites the saved permission string;
        // waiting until "yuyueguanli" is gone shows that the refresh has arrived.
        waitFor(() -> !SharedPreferencesUtils.getPermissionStr().contains("yuyueguanli"));
        settle();
        assertFalse(kept.isFinishing());
        // The bespeak row hides along with that permission, while the task row stays visible.
        assertEquals(View.GONE, kept.findViewById(R.id.rl_bespeak).getVisibility());
        assertEquals(View.VISIBLE, kept.findViewById(R.id.rl_task).getVisibility());

        synchronized (mStore) {
            // Marking the row as logged out ends the session on the server, so the next check
            // fails.
            mechanic.set("loggedIn", false);
        }
        MainActivity ended = openMain(1);
        waitFor(ended::isFinishing);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(ended).getNextStartedActivity().getComponent().getClassName());
        // The ended session also clears the saved user, so the stored user id reads back as 0.
        assertEquals(0, SharedPreferencesUtils.getUserId());
    }

    @Test
    public void theMessagesTabShowsTheUnreadCount() {
        Row mechanic = LoggedIn.asSeed(mStore);
        MainActivity none = openMain(0);
        settle();
        // With no inspections for the mechanic, the badge is INVISIBLE, which keeps its space,
        // rather than GONE.
        assertEquals(View.INVISIBLE, none.findViewById(R.id.tv_message_count).getVisibility());

        synchronized (mStore) {
            // One inspection whose receiveUserId is this mechanic counts as one unread message, so
            // the badge reads "1".
            mStore.add(mStore.inspections, "id", new Row().set("storeId", 1).set("detectNo", "JC0001")
                    .set("receiveUserId", mechanic.num("userId")).set("createdAt", ShopStore.now()));
        }
        MainActivity one = openMain(0);
        TextView badge = one.findViewById(R.id.tv_message_count);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
    }
}
