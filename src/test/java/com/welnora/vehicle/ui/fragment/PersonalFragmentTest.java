/*
 * Tests the personal tab of the main screen: the mechanic and shop header, today's counts taken
 * from the stored inspections, and which entries the shop's nav settings and the mechanic's role
 * show and where they lead. openPersonal opens MainActivity, switches to the personal tab, and
 * waits until the shop name is filled in, which marks the personal info as loaded. The local click
 * settles after every click, so any started intent or toast is already queued when the test reads
 * it. The last test changes the store's app version between two clicks to reach both outcomes of
 * the update check.
 */
package com.welnora.vehicle.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.MainActivity;
import com.welnora.vehicle.ui.data.artificer.ArtificerHomeActivity;
import com.welnora.vehicle.ui.data.manager.ManagerHomeActivity;
import com.welnora.vehicle.ui.data.shopmanager.ShopManagerHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PersonalFragmentTest extends ShopTestBase {

    /** Opens the main screen and its personal tab, once the personal info has come. */
    private MainActivity openPersonal() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity, R.id.rl_personal);
        // The shop name is filled in only when the personal info has arrived, so its non-empty
        // text marks the load as done.
        waitFor(() -> text(activity, R.id.tv_company).length() > 0);
        return activity;
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Settling after the click lets the started activity or toast be queued before the test
        // reads it.
        settle();
    }

    private static int visibility(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private Row addMechanic(String phone, String role) {
        synchronized (mStore) {
            // Adds to shop 1 a mechanic named 李师傅 with the given phone and role and no
            // permissions.
            return mStore.addMechanic(1, "李师傅", phone, "pwd123", role, new ArrayList<>());
        }
    }

    @Test
    public void showsTheMechanicTheShopTodaysCountsAndTheShopsEntries() {
        Row mechanic = LoggedIn.asSeed(mStore);
        synchronized (mStore) {
            int userId = mechanic.num("userId");
            // Two inspections received by the mechanic, one imported and one pushed by them, plus
            // a third received by another user id, give the counts 2, 1 and 1 checked below.
            mStore.inspections.add(new Row().set("receiveUserId", userId).set("importUserId", userId));
            mStore.inspections.add(new Row().set("receiveUserId", userId).set("pushUserId", userId));
            mStore.inspections.add(new Row().set("receiveUserId", userId + 100));
        }
        MainActivity activity = openPersonal();

        // The name and phone are joined by two spaces.
        assertEquals(ShopStore.SEED_MECHANIC_NAME + "  " + ShopStore.SEED_PHONE, text(activity, R.id.tv_user_name));
        assertEquals(ShopStore.SEED_SHOP_NAME, text(activity, R.id.tv_company));
        assertEquals("2", text(activity, R.id.tv_add_car_count));
        assertEquals("1", text(activity, R.id.tv_enter_count));
        assertEquals("1", text(activity, R.id.tv_send_count));
        // The shop's nav turns on card types, statistics and coupons; a general manager has no commission.
        assertEquals(View.VISIBLE, visibility(activity, R.id.ll_card_manager));
        assertEquals(View.VISIBLE, visibility(activity, R.id.ll_mechanic_data));
        assertEquals(View.VISIBLE, visibility(activity, R.id.ll_coupon_manager));
        assertEquals(View.GONE, visibility(activity, R.id.ll_commission_detail));
        click(activity, R.id.ll_mechanic_data);
        // For this mechanic the statistics entry opens the manager dashboard.
        assertEquals(ManagerHomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRoleChoosesTheCommissionEntryAndTheDashboardAndDisabledEntriesStayHidden() {
        synchronized (mStore) {
            // Turns off the coupon item in shop 1's nav by setting its isEnabled to 0; the nav
            // items are Rows, so they can be set in place.
            for (Object item : (List<?>) ShopStore.find(mStore.shops, "storeId", 1).get("nav")) {
                if ("youhuiquanguanli".equals(((Map<?, ?>) item).get("key"))) {
                    ((Row) item).set("isEnabled", 0);
                }
            }
        }
        // A shop_manager sees the commission entry labelled 员工提成, which leads to the shop-manager
        // dashboard.
        addMechanic("13900000001", "shop_manager");
        LoggedIn.as(mStore, "13900000001");
        MainActivity shopManager = openPersonal();
        // The coupon entry stays GONE because of the disabled nav item, whatever the role.
        assertEquals(View.VISIBLE, visibility(shopManager, R.id.ll_commission_detail));
        assertEquals("员工提成", text(shopManager, R.id.tv_commission_detail));
        assertEquals(View.GONE, visibility(shopManager, R.id.ll_coupon_manager));
        click(shopManager, R.id.ll_commission_detail);
        assertEquals(ShopManagerHomeActivity.class.getName(),
                shadowOf(shopManager).getNextStartedActivity().getComponent().getClassName());

        addMechanic("13900000002", "mechanic");
        // A fresh MainActivity is opened after the new login, so the header and entries are loaded
        // again for that role.
        LoggedIn.as(mStore, "13900000002");
        MainActivity staff = openPersonal();
        // A plain mechanic gets the 提成明细 label and the artificer dashboard instead.
        assertEquals("提成明细", text(staff, R.id.tv_commission_detail));
        click(staff, R.id.ll_commission_detail);
        assertEquals(ArtificerHomeActivity.class.getName(),
                shadowOf(staff).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theUpdateCheckSaysUpToDateOrOffersTheNewerVersion() {
        LoggedIn.asSeed(mStore);
        MainActivity activity = openPersonal();
        settle();
        click(activity, R.id.ll_update_version);
        // With the stored version unchanged, the check only toasts that the app is up to date.
        waitFor(() -> "已经是最新版本".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        synchronized (mStore) {
            // Raising the stored version to 1.2 makes the next check offer an update.
            mStore.appVersion.set("versionNo", "1.2").set("link", "http://download.example/app.apk");
        }
        settle();
        click(activity, R.id.ll_update_version);
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        // The popup's version text ends with the new version number.
        assertTrue(((TextView) latestPopup().getContentView().findViewById(R.id.tv_dlg_version))
                .getText().toString().endsWith("1.2"));
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
