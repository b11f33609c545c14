/*
 * Checks the change-password screen from start to finish, from the main screen's personal tab to a
 * fresh login. A seeded mechanic row holds the current password. The helper commit fills the three
 * fields and taps commit, and the helper login builds a login screen, types a password, clicks the
 * agreement row and taps login. One test shows the new password replacing the old one at login.
 * The other test shows that an empty old password and a mismatched confirmation are refused at
 * once, and that a wrong old password is refused with the screen kept open.
 */
package com.welnora.vehicle.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ChangePwdActivityTest extends ShopTestBase {

    /** Opens the password page as the personal centre does. */
    private ChangePwdActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_personal).performClick();
        settle();
        main.findViewById(R.id.ll_change_pwd).performClick();
        settle();
        // The page is built from the intent that main actually fired, so whatever that intent
        // carries reaches the screen under test.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ChangePwdActivity.class, intent).setup().get();
    }

    private static void commit(ChangePwdActivity activity, String oldPwd, String newPwd, String confirmPwd) {
        ((EditText) activity.findViewById(R.id.et_old_pwd)).setText(oldPwd);
        ((EditText) activity.findViewById(R.id.et_new_pwd)).setText(newPwd);
        ((EditText) activity.findViewById(R.id.et_new_confirm_pwd)).setText(confirmPwd);
        activity.findViewById(R.id.tv_commit).performClick();
        settle();
    }

    private static String toast() {
        // String.valueOf turns a missing toast into the text "null" instead of a null reference.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static LoginActivity login(String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        // The agreement row is clicked before login on every attempt.
        login.findViewById(R.id.ll_agreement).performClick();
        settle();
        login.findViewById(R.id.tv_login).performClick();
        settle();
        return login;
    }

    @Test
    public void aChangedPasswordReplacesTheOldOneAtLogin() {
        // The returned row is the logged-in mechanic, whose stored password the checks below read.
        Row mechanic = LoggedIn.asSeed(mStore);
        ChangePwdActivity activity = open();
        commit(activity, ShopStore.SEED_PASSWORD, "newpass99", "newpass99");

        waitFor(activity::isFinishing);
        assertEquals("修改密码成功！", toast());
        synchronized (mStore) {
            // The stored row itself now carries the new password.
            assertEquals("newpass99", mechanic.str("password"));
        }
        // The old password now fails with a toast, and the login screen stays open.
        LoginActivity old = login(ShopStore.SEED_PASSWORD);
        waitFor(() -> "密码错误".equals(toast()));
        assertFalse(old.isFinishing());
        LoginActivity renewed = login("newpass99");
        // The new password finishes the login screen, and the next started activity is the main
        // screen.
        waitFor(renewed::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(renewed).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyOrUnmatchedEntriesAreRefusedBeforeAnyRequestAndAWrongOldPasswordByTheServer() {
        Row mechanic = LoggedIn.asSeed(mStore);
        ChangePwdActivity activity = open();
        // The toasts for an empty field and for mismatched entries are read straight after commit,
        // with no wait.
        commit(activity, "", "newpass99", "newpass99");
        assertEquals("请输入当前密码", toast());
        commit(activity, ShopStore.SEED_PASSWORD, "newpass99", "newpass98");
        assertEquals("两次输入的密码不一致", toast());

        // These entries pass the checks above, so only the wrong old password is left to refuse,
        // and that toast is awaited.
        commit(activity, "wrong", "newpass99", "newpass99");
        waitFor(() -> "原密码错误".equals(toast()));
        assertFalse(activity.isFinishing());
        synchronized (mStore) {
            // After all three refusals, the stored password is unchanged.
            assertTrue(mechanic.is("password", ShopStore.SEED_PASSWORD));
        }
    }
}
