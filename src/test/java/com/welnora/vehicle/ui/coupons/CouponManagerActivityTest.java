/*
 * Covers the coupon list, the add form it opens, and a coupon's issue records, checking both the
 * screens and mStore's coupons. Each test first logs in as the seeded mechanic; open builds the
 * list screen directly, and coupon() finds a coupon by name while holding mStore's monitor.
 * Coupons are also created and given through mServer's /coupon/store and /coupon/operating, so the
 * screens start from known data. The list shows the newest coupon first and pages by ten, which
 * the last test checks together with the form's refusals.
 */
package com.welnora.vehicle.ui.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.card.CardShop;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs: browse coupons (CouponManagerActivity), create one (CouponAddActivity), see a coupon's
 * issue records (CouponListActivity).
 */
public class CouponManagerActivityTest extends ShopTestBase {

    @Before
    public void loggedIn() {
        LoggedIn.asSeed(mStore);
    }

    /** As HomeFragment's 优惠券管理 opens it. */
    private CouponManagerActivity open() {
        return Robolectric.buildActivity(CouponManagerActivity.class).setup().get();
    }

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Returns null when no coupon has the name, which the last test relies on.
     */
    private ShopStore.Row coupon(String name) {
        synchronized (mStore) {
            return ShopStore.find(mStore.coupons, "couponName", name);
        }
    }

    @Test
    public void aCreatedCouponIsStoredAndListsFirst() {
        CouponManagerActivity coupons = open();
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        // The seeded coupon starts enabled, with 100 left at ¥20.00.
        View seeded = row(list, waitForRow(list, R.id.tv_type, "保养抵用券"));
        assertEquals("启用", text(seeded, R.id.tv_status));
        assertEquals("剩余数量：100   金额：¥20.00", text(seeded, R.id.tv_number));

        CardShop.tap(coupons.findViewById(R.id.rl_right_text));
        CouponAddActivity form = next(coupons, CouponAddActivity.class);
        type(form, R.id.et_coupons_name, "洗车券");
        type(form, R.id.et_amount, "15");
        type(form, R.id.et_coupon_count, "50");
        // iv_start is the toggle that makes the stored coupon enabled, checked as isEnabled 1
        // below.
        CardShop.tap(form.findViewById(R.id.iv_start));
        CardShop.tap(form.findViewById(R.id.tv_save));
        waitFor(form::isFinishing);
        assertEquals("保存成功！", String.valueOf(ShadowToast.getTextOfLatestToast()));

        // The list taken from the manager before the form opened now shows the new coupon at
        // position 0.
        assertEquals(0, waitForRow(list, R.id.tv_type, "洗车券"));
        assertEquals("剩余数量：50   金额：¥15.00", text(row(list, 0), R.id.tv_number));
        ShopStore.Row stored = coupon("洗车券");
        synchronized (mStore) {
            assertEquals("15.00", stored.str("amount"));
            // A new coupon's remainNum starts equal to its totalNum.
            assertEquals(50, stored.num("totalNum"));
            assertEquals(50, stored.num("remainNum"));
            assertEquals(1, stored.num("isEnabled"));
        }
    }

    @Test
    public void aCouponsRecordsShowWhomItWasGivenTo() {
        int ownerId = CardShop.addCustomer(mStore, "周八", "13944445555");
        ShopStore.Row seeded = coupon("保养抵用券");
        JsonObject give = new JsonObject();
        // couponIds and ownerIds are sent as strings; this makes one grant of the seeded coupon to
        // 周八.
        give.addProperty("opType", "giving");
        give.addProperty("couponIds", seeded.str("couponId"));
        give.addProperty("ownerIds", "" + ownerId);
        assertEquals(1, post(mServer, "/coupon/operating", give).get("status").getAsInt());

        CouponManagerActivity coupons = open();
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        CardShop.click(list, waitForRow(list, R.id.tv_type, "保养抵用券"), R.id.ll_coupons);
        CouponListActivity records = next(coupons, CouponListActivity.class);
        RecyclerView given = records.findViewById(R.id.recyclerView);
        // A record row names the customer as name, two spaces, then phone.
        View row = row(given, waitForRow(given, R.id.tv_give, "周八  13944445555"));
        assertEquals("保养抵用券", text(row, R.id.tv_type));
        assertEquals("¥20.00", text(row, R.id.tv_amount));
        assertEquals("是否使用：未使用", text(row, R.id.tv_use_name));
        // Only the one grant made above is listed.
        assertEquals(1, given.getAdapter().getItemCount());
    }

    @Test
    public void couponsPageByTenAndANewCouponNeedsACountAndAnAmount() {
        // kept counts the coupons already stored; they fall on later pages, after the ten new
        // ones.
        int kept = mStore.coupons.size();
        for (int i = 0; i < 10; i++) {
            JsonObject add = new JsonObject();
            add.addProperty("couponName", "券" + i);
            add.addProperty("amount", "5");
            add.addProperty("totalNum", "10");
            add.addProperty("isEnabled", 1);
            assertEquals(1, post(mServer, "/coupon/store", add).get("status").getAsInt());
        }
        CouponManagerActivity coupons = open();
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        // The ten new coupons fill the first page; onLoadMore brings in the rest, for 10 + kept
        // rows.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        coupons.onLoadMore(null);
        waitFor(() -> list.getAdapter().getItemCount() == 10 + kept);
        // Newest first: 券9 is row 0, and 券0, the first posted, is row 9.
        assertEquals("券0", text(row(list, 9), R.id.tv_type));
        waitForRow(list, R.id.tv_type, "保养抵用券");

        CardShop.tap(coupons.findViewById(R.id.rl_right_text));
        CouponAddActivity form = next(coupons, CouponAddActivity.class);
        type(form, R.id.et_coupons_name, "空券");
        type(form, R.id.et_amount, "10");
        // A count of 0 is refused at once; then the count is fixed and the amount set to 0, which
        // is refused too.
        type(form, R.id.et_coupon_count, "0");
        CardShop.tap(form.findViewById(R.id.tv_save));
        assertEquals("请输入优惠券数量", String.valueOf(ShadowToast.getTextOfLatestToast()));
        type(form, R.id.et_amount, "0");
        type(form, R.id.et_coupon_count, "3");
        CardShop.tap(form.findViewById(R.id.tv_save));
        waitFor(() -> "请输入优惠券金额".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(form.isFinishing());
        // Neither refused save stored a coupon named 空券.
        assertEquals(null, coupon("空券"));
    }
}
