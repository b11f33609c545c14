package com.welnora.vehicle.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.MainActivity;
import com.welnora.vehicle.ui.addcar.check.CarCheckActivity;
import com.welnora.vehicle.ui.order.OrderDetailActivity;
import com.welnora.vehicle.ui.order.OrderManagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class HomeFragmentTest extends ShopTestBase {

    /** Opens the main screen on its home tab, once the home info has come. */
    private MainActivity openHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The top grid fills only once the home info has arrived, so a non-zero count marks the
        // load as done.
        waitFor(() -> count(activity, R.id.sgw_top_function) > 0);
        // Lets the remaining posted work run so that the lists below the grids are bound too.
        settle();
        return activity;
    }

    private static int count(MainActivity activity, int id) {
        // Uses the adapter's count rather than the child count, so entries that are not laid out
        // still count.
        return ((AdapterView<?>) activity.findViewById(id)).getCount();
    }

    /** The shown row of a list or grid. */
    private static View row(MainActivity activity, int id, int position) {
        // Children are only the laid-out rows, so position is an index among the rows on screen.
        return ((ViewGroup) activity.findViewById(id)).getChildAt(position);
    }

    /** The grid entry of a function, by its name. */
    private static View entry(MainActivity activity, int gridId, String name) {
        ViewGroup grid = activity.findViewById(gridId);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Matches the label text exactly; the first match wins, so two entries with the same
            // name would only ever find the first.
            if (name.equals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_cate)).getText().toString())) {
                // Returns the clickable ll_cate inside the entry rather than the entry itself.
                return grid.getChildAt(i).findViewById(R.id.ll_cate);
            }
        }
        // An entry that the permissions hide is missing here, so looking it up fails the test
        // instead of clicking nothing.
        throw new AssertionError("no entry " + name);
    }

    private static String startedClass(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Gives null when nothing was started, so a test can assert that a click opened no screen.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void showsTheGridAndLatestWorkAndOpensAListedItem() {
        // Logs in as the seed mechanic and returns its row, whose userId the inspection below is
        // assigned to.
        Row mechanic = LoggedIn.asSeed(mStore);
        // The seeding holds mStore's lock, as every other store access in these tests does.
        synchronized (mStore) {
            Row car = mStore.add(mStore.cars, "carId", new Row().set("storeId", 1).set("carNo", "粤A12345"));
            // An inspection received by the mechanic; it makes the task count 1 and the single
            // task row.
            mStore.add(mStore.inspections, "id", new Row().set("storeId", 1).set("detectNo", "JC0001")
                    .set("carId", car.num("carId")).set("receiveUserId", mechanic.num("userId"))
                    .set("createdAt", ShopStore.now()));
            // orderStatus 1 is the value this order needs to appear among the latest orders.
            mStore.add(mStore.orders, "id", new Row().set("storeId", 1).set("orderNo", "GD0001")
                    .set("carId", car.num("carId")).set("orderStatus", 1).set("createdAt", ShopStore.now()));
        }
        MainActivity activity = openHome();

        // The seed mechanic sees the full set: 4 top functions and 10 further functions.
        assertEquals(4, count(activity, R.id.sgw_top_function));
        assertEquals(10, count(activity, R.id.sgw_function));
        View tasks = entry(activity, R.id.sgw_top_function, "我的任务");
        // The count badge is a sibling of ll_cate, so it is read from the entry's parent.
        assertEquals("1", ((TextView) ((View) tasks.getParent()).findViewById(R.id.tv_count)).getText().toString());
        assertEquals(1, count(activity, R.id.slv_task));
        assertEquals(1, count(activity, R.id.slv_order));
        assertEquals("工单号：GD0001", ((TextView) row(activity, R.id.slv_order, 0).findViewById(R.id.tv_order_no)).getText().toString());

        row(activity, R.id.slv_task, 0).findViewById(R.id.ll_task).performClick();
        Intent check = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarCheckActivity.class.getName(), check.getComponent().getClassName());
        // A task row opens the check sheet with the inspection's detect number as detectId.
        assertEquals("JC0001", check.getStringExtra("detectId"));
        row(activity, R.id.slv_order, 0).findViewById(R.id.ll_item).performClick();
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("GD0001", order.getStringExtra("orderNo"));
        entry(activity, R.id.sgw_function, "订单管理").performClick();
        assertEquals(OrderManagerActivity.class.getName(), startedClass(activity));
    }

    @Test
    public void sectionsAndEntriesFollowTheMechanicsPermissionsAndDisabledOnesOnlyTell() {
        synchronized (mStore) {
            List<Row> permissions = Arrays.asList(
                    new Row().set("permission", "cheliangguanli").set("permissionName", "车辆管理")
                            .set("isEnabled", 0).set("openMsg", "该功能暂未开通"),
                    new Row().set("permission", "yuyueguanli").set("permissionName", "预约管理"));
            mStore.addMechanic(1, "王师傅", "13900000003", "pwd123", "mechanic", permissions);
        }
        // Switches the login to the new mechanic by phone before the main screen is built.
        LoggedIn.as(mStore, "13900000003");
        MainActivity activity = openHome();

        // With no task or order permission, those sections are hidden, while the bespeak section
        // stays.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_task).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_order).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_bespeak).getVisibility());
        // Each grid shows a single entry for this mechanic.
        assertEquals(1, count(activity, R.id.sgw_top_function));
        assertEquals(1, count(activity, R.id.sgw_function));
        entry(activity, R.id.sgw_function, "车辆管理").performClick();
        // The disabled entry is still listed, but a click only toasts its openMsg and starts
        // nothing.
        assertEquals("该功能暂未开通", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertNull(startedClass(activity));
    }
}
