/*
 * Tests the customer list in its two modes. In plain mode it seeds 12 customers and checks a first
 * page of 10, newest first. A pull-up must then load the rest, a plate search must narrow the list
 * to one row, a search with no match must show the empty view, and cancelling must bring back the
 * first page. Tapping a row must start the detail with the owner id and name. In picker mode,
 * opType 1 must start the card screen and finish the list. With opType 2, the tap must post a
 * SelectUserEvent, which Picker collects from the default EventBus, and finish the list.
 */
package com.welnora.vehicle.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.welnora.vehicle.R;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.ui.car.CarTestBase;
import com.welnora.vehicle.ui.card.CardAddActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Job: browse and search the shop's customers (客户查询) and open one. */
public class UserListActivityTest extends CarTestBase {

    /** A screen that asked for a customer (the coupon giving). */
    public static class Picker {
        /**
         * Each event is stored as "ownerId ownerName", for example "7 王五", which is the form the
         * picker test compares against.
         */
        final List<String> mPicked = new ArrayList<>();

        /**
         * With no threadMode, EventBus delivers on the posting thread, so the entry is already
         * here when the assert right after the click runs.
         */
        @Subscribe
        public void onEvent(AllEvent.SelectUserEvent event) {
            mPicked.add(event.getOwnerId() + " " + event.getOwnerName());
        }
    }

    /** The list as the home screen's entry opens it (an empty bundle), or as a picker (opType). */
    private UserListActivity list(Integer opType) {
        Bundle bundle = new Bundle();
        // null gives the home entry's empty bundle. The picker test passes 1 for the card screen
        // and 2 for the coupon screen.
        if (opType != null) {
            bundle.putInt("opType", opType);
        }
        return open(UserListActivity.class, new Intent().putExtras(bundle));
    }

    private static void search(UserListActivity list, String key) {
        EditText text = list.findViewById(R.id.et_user_search);
        text.setText(key);
        // This fires the keyboard's search action on the field, then settle runs before the caller
        // waits on the rows.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    @Test
    public void customersArePagedSearchedByNameOrPlateAndOpen() {
        int all;
        synchronized (mStore) {
            // The count is taken before adding: the customers already in the store plus the 11
            // from the loop and 王五. For example, 3 seeded customers gives 15.
            all = mStore.customers.size() + 12;
        }
        for (int i = 1; i <= 11; i++) {
            // %02d pads the index, giving plates 京A10001 to 京A10011 and phones 13900000001 to
            // 13900000011.
            addCar(String.format("京A100%02d", i), "客户" + i, String.format("139000000%02d", i));
        }
        ShopStore.Row car = addCar("沪B54321", "王五", "13912345678");

        UserListActivity list = list(null);
        assertEquals("客户列表", text(list, R.id.tv_title));
        RecyclerView customers = list.findViewById(R.id.recyclerView);
        // The first page holds 10 rows out of the 12 or more customers.
        waitFor(() -> rows(customers) == 10);
        // The latest added first.
        assertEquals("王五", text(row(customers, 0), R.id.tv_user_name));
        // Pulling up asks for further rows. The wait ends only once every customer, the seeded
        // ones included, is listed.
        pullUp(list.findViewById(R.id.refreshLayout));
        waitFor(() -> rows(customers) == all);

        // Part of a plate is enough: only 王五's car matches 沪B543, and the phone check shows the
        // row is that customer.
        search(list, "沪B543");
        waitFor(() -> rows(customers) == 1);
        assertEquals("13912345678", text(row(customers, 0), R.id.tv_phone));
        search(list, "没有这个人");
        // With no match, the empty view is shown; the test checks that rather than a row count.
        waitFor(() -> list.findViewById(R.id.rl_list_empty).getVisibility() == View.VISIBLE);
        click(list, R.id.tv_search_cancel);
        // Cancel drops the filter and goes back to a first page of 10, and the next line checks
        // the list is visible again after the empty view.
        waitFor(() -> rows(customers) == 10);
        assertEquals(View.VISIBLE, list.findViewById(R.id.recyclerView).getVisibility());

        // Row 0 is 王五 again, as the newest customer.
        click(row(customers, 0).findViewById(R.id.ll_user));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(car.num("ownerId"), detail.getIntExtra("ownerId", 0));
        assertEquals("王五", detail.getStringExtra("name"));
    }

    @Test
    public void asAPickerTheTappedCustomerOpensACardOrGoesBackToTheCoupon() {
        // The customer added here is the newest, so it is row 0 in both picker lists.
        ShopStore.Row car = addCar("沪B54321", "王五", "13912345678");
        UserListActivity forCard = list(1);
        RecyclerView customers = forCard.findViewById(R.id.recyclerView);
        waitFor(() -> rows(customers) > 0);
        click(row(customers, 0).findViewById(R.id.ll_user));
        Intent card = shadowOf(forCard).getNextStartedActivity();
        assertEquals(CardAddActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(car.num("ownerId"), card.getIntExtra("ownerId", 0));
        assertEquals("13912345678", card.getStringExtra("phone"));
        // In picker mode, the list closes itself after handing the customer on.
        assertTrue(forCard.isFinishing());

        // Picker is registered before the list opens so that it catches the event from the tap.
        // The finally block unregisters it even when an assert fails, so it is not left on the
        // process-wide default bus.
        Picker picker = new Picker();
        EventBus.getDefault().register(picker);
        try {
            UserListActivity forCoupon = list(2);
            RecyclerView again = forCoupon.findViewById(R.id.recyclerView);
            waitFor(() -> rows(again) > 0);
            click(row(again, 0).findViewById(R.id.ll_user));
            // One tap must give exactly one event.
            assertEquals(1, picker.mPicked.size());
            assertEquals(car.num("ownerId") + " 王五", picker.mPicked.get(0));
            assertTrue(forCoupon.isFinishing());
        } finally {
            EventBus.getDefault().unregister(picker);
        }
    }
}
