/*
 * Opens a car's detail from the car list and checks the two problem lists it builds from the car's
 * inspections. finishedInspection seeds a finished 基础检测 where every item is bad and one named item
 * was repaired. In that seed, four items stay remaining and the named one is repaired. The test
 * also checks the consumption link's intent, and a car with no inspections shows empty lists.
 */
package com.welnora.vehicle.ui.car;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.welnora.vehicle.R;

import org.junit.Test;

/** Job: view a car's details (remaining and repaired problems) from the car list. */
public class CarDetailActivityTest extends CarTestBase {

    /** The detail of the only car, as the car list opens it. */
    private CarDetailActivity detail() {
        // Assumes the store holds exactly one car: it waits for one row and taps it.
        CarManagerActivity manager = open(CarManagerActivity.class, new Intent());
        RecyclerView cars = manager.findViewById(R.id.recyclerView);
        waitFor(() -> rows(cars) == 1);
        click(row(cars, 0).findViewById(R.id.ll_car_info));
        return next(manager, CarDetailActivity.class);
    }

    @Test
    public void problemsOfTheInspectionsShowAsRemainingOrRepaired() {
        // No addCar here: the car exists only through the receiving request, at its mileage of
        // 30000.
        finishedInspection("京A12345", "机油");

        CarDetailActivity detail = detail();
        assertEquals("京A12345车辆信息", text(detail, R.id.tv_title));
        assertEquals("京A12345", text(detail, R.id.tv_plate_number));
        // Four remaining plus one repaired: every item was set bad and only 机油 was repaired.
        waitFor(() -> "遗留问题（4）".equals(text(detail, R.id.tv_question)));
        assertEquals("里程：30000KM", text(detail, R.id.tv_mileage));
        // The receiving request sends no VIN, so the placeholder text is shown.
        assertEquals("VIN码：未录入VIN码", text(detail, R.id.tv_vin));
        ListView remaining = detail.findViewById(R.id.lv_question);
        assertEquals(4, remaining.getAdapter().getCount());
        // The confirm button shows only while problems remain; the second test finds it gone at
        // zero.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_question_confirm).getVisibility());
        assertEquals("已处理问题（1）", text(detail, R.id.tv_fixed_question));
        ListView repaired = detail.findViewById(R.id.lv_fixed_question);
        assertEquals(1, repaired.getAdapter().getCount());
        // Builds the first row's view straight from the adapter to read its problem name.
        assertEquals("机油", text(repaired.getAdapter().getView(0, null, repaired), R.id.tv_problem_name));

        // The consumption link starts the history screen with the plate as its carNo extra.
        click(detail, R.id.ll_consume);
        Intent consume = shadowOf(detail).getNextStartedActivity();
        assertEquals(CarConsumeActivity.class.getName(), consume.getComponent().getClassName());
        assertEquals("京A12345", consume.getStringExtra("carNo"));
    }

    @Test
    public void aCarWithoutProblemsShowsNone() {
        // A plain added car has no inspection, so both counts are zero.
        addCar("京A12345", "王五", "13912345678");
        CarDetailActivity detail = detail();
        waitFor(() -> "遗留问题（0）".equals(text(detail, R.id.tv_question)));
        // With nothing remaining, both the confirm button and the remaining list are hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_question_confirm).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.lv_question).getVisibility());
        assertEquals("已处理问题（0）", text(detail, R.id.tv_fixed_question));
    }
}
