/*
 * Tests the customer detail screen from start to finish. It seeds one customer with two cars and a
 * stored-value card through the shop's endpoints, then opens the detail by tapping that customer
 * in the list. It checks the header, the car and card lists and the empty coupon list. It then
 * gives a coupon and posts the refresh event, waits for the coupon list to fill, and taps the
 * open-card and give-coupon buttons to check that the intents they start carry the customer. Every
 * read of mStore happens inside synchronized(mStore), so it does not interleave with other code
 * holding that lock.
 */
package com.welnora.vehicle.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welnora.vehicle.R;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.ui.car.CarTestBase;
import com.welnora.vehicle.ui.card.CardAddActivity;
import com.welnora.vehicle.ui.coupons.CouponsGiveActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** Job: view a customer (cars, cards, coupons) and go on to open a card or give a coupon. */
public class UserDetailActivityTest extends CarTestBase {

    /** The detail, as the customer list opens it. */
    private UserDetailActivity detail() {
        // An empty bundle carries no opType, so the list runs in plain browsing mode and a row tap
        // starts the detail, not the card or coupon screen that opType 1 or 2 would start.
        UserListActivity list = open(UserListActivity.class, new Intent().putExtras(new Bundle()));
        RecyclerView customers = list.findViewById(R.id.recyclerView);
        // The list puts the newest customer first, so the test waits until row 0 is the customer
        // just seeded. Waiting for the name, not just a non-empty list, keeps the tap from landing
        // on an older customer.
        waitFor(() -> rows(customers) > 0 && "王五".equals(text(row(customers, 0), R.id.tv_user_name)));
        click(row(customers, 0).findViewById(R.id.ll_user));
        return next(list, UserDetailActivity.class);
    }

    /** Gives the customer the shop's seeded coupon (/coupon/operating). */
    private void giveCoupon(int ownerId) {
        JsonObject give = new JsonObject();
        give.addProperty("opType", "giving");
        synchronized (mStore) {
            // The coupon id is looked up by its name among the store's coupons, so this relies on
            // the store holding that seeded coupon.
            give.addProperty("couponIds", ShopStore.find(mStore.coupons, "couponName", "保养抵用券").str("couponId"));
        }
        // The owner id goes out as a string, so 7 becomes "7".
        give.addProperty("ownerIds", "" + ownerId);
        post("/coupon/operating", give);
    }

    @Test
    public void carsCardsAndCouponsShowAndTheCardAndCouponScreensGetTheCustomer() {
        // The first car creates the customer. Its ownerId is what attaches the second car, the
        // card and the coupon below to that same customer.
        ShopStore.Row car = addCar("京A12345", "王五", "13912345678", "1010");
        int ownerId = car.num("ownerId");
        // A second plate posted under the same ownerId is why the car list must hold 2 rows.
        JsonObject second = new JsonObject();
        second.addProperty("ownerId", ownerId);
        second.addProperty("userName", "王五");
        second.addProperty("cellphone", "13912345678");
        second.addProperty("carNo", "沪B54321");
        post("/user/store", second);
        JsonObject card = new JsonObject();
        // The card's id and amounts are copied from the seeded 储值卡1000 category, so the stored
        // card matches that category.
        synchronized (mStore) {
            ShopStore.Row category = ShopStore.find(mStore.cardCategories, "cardCategoryName", "储值卡1000");
            card.addProperty("cardCategoryId", category.num("cardCategoryId"));
            card.addProperty("rechargeAmount", category.str("rechargeAmount"));
            card.addProperty("giveAmount", category.str("giveAmount"));
            card.addProperty("price", category.str("price"));
        }
        card.addProperty("ownerId", "" + ownerId);
        card.addProperty("memberName", "王五");
        card.addProperty("memberCellphone", "13912345678");
        // No items are chosen, so this sends the string "[]".
        card.addProperty("chooseItems", new JsonArray().toString());
        post("/membercard/store", card);

        UserDetailActivity detail = detail();
        // Only the name is waited for. The asserts after it read the phone and the lists without
        // waiting, so they rely on those being filled by the time the name shows.
        waitFor(() -> "王五".equals(text(detail, R.id.tv_user_name)));
        assertEquals("13912345678", text(detail, R.id.tv_phone));
        ListView cars = detail.findViewById(R.id.slv_car);
        assertEquals(2, cars.getAdapter().getCount());
        // Row 0 is the car added first. A null convertView makes the adapter build a fresh row to
        // read.
        assertEquals("京A12345", text(cars.getAdapter().getView(0, null, cars), R.id.tv_car_no));
        ListView cards = detail.findViewById(R.id.slv_card_list);
        assertEquals(1, cards.getAdapter().getCount());
        String cardCode;
        synchronized (mStore) {
            // The card code is made by the store, so it is read back by owner rather than written
            // into the test.
            cardCode = ShopStore.find(mStore.cards, "ownerId", ownerId).str("cardCode");
        }
        assertEquals("卡号:" + cardCode, text(cards.getAdapter().getView(0, null, cards), R.id.tv_card_no));
        // With no coupons the list has no adapter at all (null, not an empty one), which is why
        // the later wait checks for null before counting.
        assertEquals(null, ((ListView) detail.findViewById(R.id.slv_coupon_list)).getAdapter());

        // A coupon given meanwhile shows when the coupon screen tells the detail to reload.
        giveCoupon(ownerId);
        // The test posts the event the coupon screen sends, so the detail reloads without that
        // screen being opened.
        EventBus.getDefault().post(new AllEvent.UserDetailRrfreshUIEvent());
        ListView coupons = detail.findViewById(R.id.slv_coupon_list);
        waitFor(() -> coupons.getAdapter() != null && coupons.getAdapter().getCount() == 1);

        click(detail, R.id.tv_open_card);
        // getNextStartedActivity removes the intent it returns, so the next call returns the
        // coupon screen's intent, not this one again.
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(CardAddActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("opType", 0));
        // The card screen gets ownerId as an int extra, while the coupon screen below gets it as a
        // string.
        assertEquals(ownerId, open.getIntExtra("ownerId", 0));
        assertEquals("13912345678", open.getStringExtra("phone"));
        click(detail, R.id.tv_give_coupons);
        Intent coupon = shadowOf(detail).getNextStartedActivity();
        assertEquals(CouponsGiveActivity.class.getName(), coupon.getComponent().getClassName());
        assertEquals("" + ownerId, coupon.getStringExtra("ownerId"));
        assertEquals("王五", coupon.getStringExtra("ownerName"));
    }
}
