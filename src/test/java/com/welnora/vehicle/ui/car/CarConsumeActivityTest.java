/*
 * Checks a car's consumption history, opened with its id and plate as extras. Work orders are
 * seeded through the server for two cars, one paid and one open for the car under test. The screen
 * should list only that car's orders, count and total only the paid one, and open the order detail
 * for a tapped row. A car with no orders shows the empty view.
 */
package com.welnora.vehicle.ui.car;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welnora.vehicle.R;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.ui.order.OrderDetailActivity;

import org.junit.Test;

/** Job: a car's consumption history (its work orders) and an order opened from it. */
public class CarConsumeActivityTest extends CarTestBase {

    /** The history, as the car's detail opens it (消费记录). */
    private CarConsumeActivity history(ShopStore.Row car) {
        // Both extras go as strings; the title shows the carNo extra.
        return open(CarConsumeActivity.class, new Intent().putExtra("carId", car.str("carId"))
                .putExtra("carNo", car.str("carNo")));
    }

    @Test
    public void ordersOfTheCarWithThePaidTotalsAndTheOrderOpens() {
        ShopStore.Row car = addCar("京A12345", "王五", "13912345678");
        ShopStore.Row other = addCar("沪B54321", "赵六", "13700001111");
        // With paid set, openOrder also settles the order and records a cash payment; the unpaid
        // one is only created.
        String paid = openOrder(car, "更换机油", true);
        String open = openOrder(car, "四轮定位", false);
        // This order belongs to the other car, so the list below must hold exactly 2 rows.
        openOrder(other, "精致洗车", true);

        CarConsumeActivity history = history(car);
        assertEquals("京A12345", text(history, R.id.tv_title));
        RecyclerView orders = history.findViewById(R.id.recyclerView);
        waitFor(() -> rows(orders) == 2);
        // The totals take only the paid order, 1 order and ¥80.00, although the list holds 2 rows
        // (¥80 and ¥120).
        assertEquals("1", text(history, R.id.tv_total_count));
        assertEquals("¥80.00", text(history, R.id.tv_total_amount));
        assertEquals("1", text(history, R.id.tv_year_count));
        assertEquals("¥80.00", text(history, R.id.tv_year_amount));
        // Row order is not fixed, so the paid row is found by its order number and the other row's
        // index is 1 - paidRow.
        int paidRow = ("工单号:" + paid).equals(text(row(orders, 0), R.id.tv_order_no)) ? 0 : 1;
        assertEquals("工单号:" + open, text(row(orders, 1 - paidRow), R.id.tv_order_no));
        assertEquals("金额：¥80.00", text(row(orders, paidRow), R.id.tv_amount));
        assertEquals("金额：¥120.00", text(row(orders, 1 - paidRow), R.id.tv_amount));

        // Tapping the row starts the order detail with the order number as its orderNo extra.
        click(row(orders, paidRow).findViewById(R.id.ll_item));
        Intent order = shadowOf(history).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(paid, order.getStringExtra("orderNo"));
    }

    @Test
    public void aCarWithoutOrdersShowsTheEmptyView() {
        CarConsumeActivity history = history(addCar("京A12345", "王五", "13912345678"));
        waitFor(() -> history.findViewById(R.id.rl_list_empty).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据~", text(history, R.id.tv_empty_message));
        // With no orders the total count reads "0".
        assertEquals("0", text(history, R.id.tv_total_count));
    }
}
