/*
 * Checks giving a coupon to a customer through CouponsGiveActivity, whose coupon and customer
 * fields are filled by picking from CouponManagerActivity and UserListActivity. Setup logs in,
 * adds the customer 吴九 and finds the seeded 保养抵用券 row in mStore; the tests read and set that row's
 * remainNum. The give screen is reached three ways: with no extras, from a customer's
 * UserDetailActivity, and from an intent that already names the customer. Results are checked on
 * screen and in mStore's couponGrants.
 */
package com.welnora.vehicle.ui.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.card.CardShop;
import com.welnora.vehicle.ui.user.UserDetailActivity;
import com.welnora.vehicle.ui.user.UserListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job: give a coupon to a customer (CouponsGiveActivity with its coupon and customer pickers). */
public class CouponsGiveActivityTest extends ShopTestBase {

    private int mOwnerId;
    /**
     * The seeded coupon's row; its remainNum is read after a give and set to 0 to force a refusal.
     */
    private ShopStore.Row mCoupon;

    @Before
    public void loggedIn() {
        LoggedIn.asSeed(mStore);
        mOwnerId = CardShop.addCustomer(mStore, "吴九", "13955556666");
        synchronized (mStore) {
            mCoupon = ShopStore.find(mStore.coupons, "couponName", "保养抵用券");
        }
    }

    @Test
    public void pickedCouponIsGivenToThePickedCustomer() {
        // As HomeFragment's 赠送优惠券 opens it.
        CouponsGiveActivity give = Robolectric.buildActivity(CouponsGiveActivity.class).setup().get();

        CardShop.tap(give.findViewById(R.id.ll_select_coupons));
        // The coupon list opens as a picker; clicking a row's ll_coupons fills the coupon name on
        // the give screen.
        CouponManagerActivity coupons = next(give, CouponManagerActivity.class);
        RecyclerView couponList = coupons.findViewById(R.id.recyclerView);
        int row = waitForRow(couponList, R.id.tv_type, "保养抵用券");
        CardShop.click(couponList, row, R.id.ll_coupons);
        assertEquals("保养抵用券", text(give, R.id.tv_coupons_name));

        CardShop.tap(give.findViewById(R.id.ll_select_customer));
        UserListActivity users = next(give, UserListActivity.class);
        RecyclerView userList = users.findViewById(R.id.recyclerView);
        // The customer list works the same way: clicking a user's ll_user fills the give screen's
        // customer name.
        CardShop.click(userList, waitForRow(userList, R.id.tv_user_name, "吴九"), R.id.ll_user);
        assertEquals("吴九", text(give, R.id.tv_customer_name));

        CardShop.tap(give.findViewById(R.id.tv_save));
        waitFor(give::isFinishing);
        assertEquals("赠送成功！", String.valueOf(ShadowToast.getTextOfLatestToast()));
        synchronized (mStore) {
            assertEquals(1, ShopStore.count(mStore.couponGrants, "ownerId", mOwnerId));
            ShopStore.Row grant = ShopStore.find(mStore.couponGrants, "ownerId", mOwnerId);
            assertEquals(mCoupon.num("couponId"), grant.num("couponId"));
            // One coupon was given, so remainNum drops from the seeded 100 to 99.
            assertEquals(99, mCoupon.num("remainNum"));
        }
    }

    @Test
    public void givingFromTheCustomersDetailShowsTheCouponThere() {
        // ownerId is passed as an int here, while the third test passes it as a String in a
        // Bundle.
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class,
                new Intent().putExtra("ownerId", mOwnerId).putExtra("name", "吴九").putExtra("phone", "13955556666"))
                .setup().get();
        settle();
        CardShop.tap(detail.findViewById(R.id.tv_give_coupons));
        CouponsGiveActivity give = next(detail, CouponsGiveActivity.class);
        // Opened from the detail screen, the give screen already names the customer, so only the
        // coupon has to be picked.
        assertEquals("吴九", text(give, R.id.tv_customer_name));
        CardShop.tap(give.findViewById(R.id.ll_select_coupons));
        CouponManagerActivity coupons = next(give, CouponManagerActivity.class);
        RecyclerView couponList = coupons.findViewById(R.id.recyclerView);
        CardShop.click(couponList, waitForRow(couponList, R.id.tv_type, "保养抵用券"), R.id.ll_coupons);

        CardShop.tap(give.findViewById(R.id.tv_save));
        waitFor(give::isFinishing);
        ListView owned = detail.findViewById(R.id.slv_coupon_list);
        // The detail's coupon list is awaited until its adapter exists and holds the one given
        // coupon, after the give screen closes.
        waitFor(() -> owned.getAdapter() != null && owned.getAdapter().getCount() == 1);
        assertEquals("保养抵用券", text(owned.getAdapter().getView(0, null, owned), R.id.tv_name));
    }

    @Test
    public void givingIsRefusedWithoutACouponOrWhenNoneIsLeft() {
        Bundle extras = new Bundle();
        // opType 2 with ownerId and ownerName presets the customer, so the first save lacks only
        // the coupon.
        extras.putInt("opType", 2);
        extras.putString("ownerId", "" + mOwnerId);
        extras.putString("ownerName", "吴九");
        CouponsGiveActivity give = Robolectric.buildActivity(CouponsGiveActivity.class,
                new Intent().putExtras(extras)).setup().get();
        CardShop.tap(give.findViewById(R.id.tv_save));
        waitFor(() -> "请选择优惠券".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        synchronized (mStore) {
            // With remainNum at 0 the coupon can still be picked, but giving it fails with the
            // shortage message naming the coupon.
            mCoupon.set("remainNum", 0);
        }
        CardShop.tap(give.findViewById(R.id.ll_select_coupons));
        CouponManagerActivity coupons = next(give, CouponManagerActivity.class);
        RecyclerView couponList = coupons.findViewById(R.id.recyclerView);
        CardShop.click(couponList, waitForRow(couponList, R.id.tv_type, "保养抵用券"), R.id.ll_coupons);
        CardShop.tap(give.findViewById(R.id.tv_save));
        waitFor(() -> "优惠券保养抵用券剩余数量不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(give.isFinishing());
        synchronized (mStore) {
            // Neither refused save made a grant.
            assertEquals(0, ShopStore.count(mStore.couponGrants, "ownerId", mOwnerId));
        }
    }
}
