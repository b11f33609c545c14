/*
 * Covers the shop's car list: pages of ten loaded by pulling up, the placeholder for a car with no
 * owner, and a row opening that car's detail. In picker mode (opType 1), tapping a car instead
 * starts a new booking for it and closes the list. list() opens the screen with the mode and keeps
 * it in mManager for the pulls and intent checks.
 */
package com.welnora.vehicle.ui.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.home.car.CarListBean;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.ui.bespeak.BespeakAddActivity;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

/** Job: browse the shop's cars (车辆管理), page by page, and open one. */
public class CarManagerActivityTest extends CarTestBase {

    private CarManagerActivity mManager;

    private RecyclerView list(int opType) {
        mManager = open(CarManagerActivity.class, new Intent().putExtra("opType", opType));
        return mManager.findViewById(R.id.recyclerView);
    }

    @Test
    public void carsArePagedByTenAndARowOpensTheCarsDetail() {
        // 11 cars with plates 京A10001 to 京A10011 and phones 13900000001 to 13900000011 (%02d pads
        // the number). With the owner-less car that makes 12: a first page of 10 and a second page
        // of 2.
        for (int i = 1; i <= 11; i++) {
            addCar(String.format("京A100%02d", i), "车主" + i, String.format("139000000%02d", i));
        }
        // Empty owner name and phone, so the row shows the owner placeholder.
        ShopStore.Row noOwner = addCar("沪B54321", "", "");
        RecyclerView cars = list(0);
        waitFor(() -> rows(cars) == 10);
        pullUp(mManager.findViewById(R.id.refreshLayout));
        waitFor(() -> rows(cars) == 12);
        // Row order is not assumed: 12 distinct plates show that no row repeats across the two
        // pages, and the owner-less row is found by its plate.
        Set<String> plates = new HashSet<>();
        int noOwnerRow = -1;
        for (int i = 0; i < 12; i++) {
            plates.add(text(row(cars, i), R.id.tv_plate_number));
            if ("沪B54321".equals(text(row(cars, i), R.id.tv_plate_number))) {
                noOwnerRow = i;
            }
        }
        assertEquals(12, plates.size());
        assertEquals("车主未录入", text(row(cars, noOwnerRow), R.id.tv_ower_name));
        // Every page is loaded: no more pulls.
        pullUp(mManager.findViewById(R.id.refreshLayout));
        assertEquals(12, rows(cars));

        click(row(cars, noOwnerRow).findViewById(R.id.ll_car_info));
        Intent detail = shadowOf(mManager).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives a serialized CarListBean whose id is the car's carId.
        assertEquals(noOwner.num("carId"), ((CarListBean) detail.getSerializableExtra("carListBean")).getId());
    }

    @Test
    public void asAPickerTheTappedCarGoesToANewBooking() {
        ShopStore.Row car = addCar("京A12345", "王五", "13912345678");
        RecyclerView cars = list(1);
        waitFor(() -> rows(cars) == 1);
        // In picker mode the row joins the owner's name and phone with a space.
        assertEquals("王五 13912345678", text(row(cars, 0), R.id.tv_ower_name));
        click(row(cars, 0).findViewById(R.id.ll_car_info));
        Intent booking = shadowOf(mManager).getNextStartedActivity();
        assertEquals(BespeakAddActivity.class.getName(), booking.getComponent().getClassName());
        // The booking gets the carId as a string in storeCarId, and the list finishes after
        // handing the car on.
        assertEquals("" + car.num("carId"), booking.getStringExtra("storeCarId"));
        assertTrue(mManager.isFinishing());
        // The search bar stays visible in picker mode too.
        assertEquals(View.VISIBLE, mManager.findViewById(R.id.rl_car_search).getVisibility());
    }
}
