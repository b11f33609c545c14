/*
 * Checks the environment switch hidden behind a long press on the login logo. openSwitch shows the
 * dialog, and choose checks one radio button and confirms it with btn_logout. A choice is written
 * to SharedPreferencesUtils and applied to RetrofitManager.mCrrentUrl straight away. When the
 * dialog opens again, the stored URL decides which button is checked.
 */
package com.welnora.vehicle.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.RadioButton;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.manager.ServerManager;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SetTestDialogTest extends ShopTestBase {

    /** Long-presses the login logo and returns the environment dialog it shows. */
    private static Dialog openSwitch(LoginActivity login) {
        login.findViewById(R.id.iv_logo).performLongClick();
        // The long press shows the dialog synchronously, so the latest dialog is the one it just
        // opened.
        return ShadowDialog.getLatestDialog();
    }

    private static void choose(Dialog dialog, int radio) {
        ((RadioButton) dialog.findViewById(radio)).setChecked(true);
        dialog.findViewById(R.id.btn_logout).performClick();
        settle();
    }

    @Test
    public void theHiddenSwitchStoresTheChosenApiAndShowsItWhenOpenedAgain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        choose(openSwitch(login), R.id.rb_api_test);
        assertEquals("已设置为测试环境", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(ServerManager.TEST_BASE_URL, SharedPreferencesUtils.getBaseUrl());
        // The Retrofit URL is switched along with the stored preference, without rebuilding the
        // activity.
        assertEquals(ServerManager.TEST_BASE_URL, RetrofitManager.mCrrentUrl);
        // This reopened dialog reads the stored test URL back as a checked button, and the next
        // step reuses it.
        assertTrue(((RadioButton) openSwitch(login).findViewById(R.id.rb_api_test)).isChecked());

        choose(ShadowDialog.getLatestDialog(), R.id.rb_api);
        assertEquals("已设置为正式环境", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // Choosing the other button restores BASE_URL in the preferences, and the dialog reopened
        // next shows that button checked.
        assertEquals(ServerManager.BASE_URL, SharedPreferencesUtils.getBaseUrl());
        assertTrue(((RadioButton) openSwitch(login).findViewById(R.id.rb_api)).isChecked());
    }
}
