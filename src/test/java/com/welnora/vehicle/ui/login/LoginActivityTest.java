/*
 * Drives the login screen through Robolectric and checks what each login attempt leaves behind.
 * Each test builds a fresh LoginActivity with open, fills the phone and password fields with type,
 * and taps views with click, which settles after every tap. The agreement row has to be tapped
 * before the login button for a request to go out. A successful login starts MainActivity and
 * caches the user's ids, role, permissions and phone in SharedPreferencesUtils, while refused
 * attempts start nothing and leave the cached user id at 0.
 */
package com.welnora.vehicle.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.ui.MainActivity;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends ShopTestBase {

    private LoginActivity open() {
        // setup() runs the activity through create, start and resume, so its views exist before
        // the helpers look them up by id.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(LoginActivity activity, String phone, String password) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(password);
    }

    private static void click(LoginActivity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    @Test
    public void seededAccountLogsInCachesTheUserAndOpensMain() {
        LoginActivity activity = open();
        type(activity, ShopStore.SEED_PHONE, ShopStore.SEED_PASSWORD);
        // The agreement row is tapped first; without it the login button refuses, as the last test
        // shows.
        click(activity, R.id.ll_agreement);
        click(activity, R.id.tv_login);

        // The login answer arrives after the click, so the test waits for the activity to finish
        // before it reads the started intent and the cached values.
        waitFor(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SharedPreferencesUtils.getUserId() > 0);
        assertEquals(1, SharedPreferencesUtils.getStoreId());
        assertEquals(ShopStore.ROLE_MANAGER, SharedPreferencesUtils.getMrUserRole());
        assertNotEquals("", SharedPreferencesUtils.getPermissionStr());
        assertEquals(ShopStore.SEED_PHONE, SharedPreferencesUtils.getLoginPhone());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity activity = open();
        type(activity, ShopStore.SEED_PHONE, "wrong");
        click(activity, R.id.ll_agreement);
        click(activity, R.id.tv_login);

        waitFor(() -> "密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A refused login starts no activity and caches no user, so the user id stays at 0.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, SharedPreferencesUtils.getUserId());
    }

    @Test
    public void loginIsRefusedBeforeAnyRequestWithoutAgreementOrPhone() {
        LoginActivity activity = open();
        type(activity, ShopStore.SEED_PHONE, ShopStore.SEED_PASSWORD);
        click(activity, R.id.tv_login);
        // No wait is needed here, because this refusal shows its toast during the click itself.
        assertEquals("登录需先同意用户协议和隐私政策", String.valueOf(ShadowToast.getTextOfLatestToast()));

        type(activity, "", ShopStore.SEED_PASSWORD);
        click(activity, R.id.ll_agreement);
        click(activity, R.id.tv_login);
        assertEquals("请输入手机号码", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // The seed mechanic's loggedIn flag still being false in the store shows that neither
        // refused attempt reached the login request.
        synchronized (mStore) {
            assertEquals(false, ShopStore.find(mStore.mechanics, "cellphone", ShopStore.SEED_PHONE).get("loggedIn"));
        }
    }
}
