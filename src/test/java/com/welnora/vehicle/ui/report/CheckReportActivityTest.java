/*
 * Robolectric tests of a car's inspection records and of the full report one record opens.
 * Inspections are created through TaskTestBase helpers: receive, checkItem, checkRest and post.
 * The records page is then opened with the car's id, as the car's detail page does, and waitFor()
 * lets loading finish. The report is checked for its per-result counts, the rows of each tab, tab
 * switching, and the dial and push intents it starts.
 */
package com.welnora.vehicle.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.welnora.vehicle.R;
import com.welnora.vehicle.ui.car.check.CheckRecordActivity;
import com.welnora.vehicle.ui.push.PushReportActivity;
import com.welnora.vehicle.ui.task.TaskTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class CheckReportActivityTest extends TaskTestBase {

    /** Opens a car's inspection records as the car's detail page does. */
    private CheckRecordActivity openRecords(String carId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckRecordActivity.class);
        intent.putExtra("carId", carId);
        return open(CheckRecordActivity.class, intent);
    }

    /** The list of the report tab (0 urgent, 1 watch, 2 good). */
    private static RecyclerView tab(CheckReportActivity report, int index) {
        // Takes the tab's fragment by index in the fragment manager, so the list order must match
        // the tab order.
        List<android.support.v4.app.Fragment> fragments = report.getSupportFragmentManager().getFragments();
        return fragments.get(index).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void aCarsRecordOpensItsFullReportByResult() {
        String first = receive("粤G10001");
        checkRest(first, 1);
        // The first inspection is ended with an exit operation before a second one is received for
        // the same plate.
        JsonObject stop = new JsonObject();
        stop.addProperty("detectId", first);
        stop.addProperty("opType", "exit");
        stop.addProperty("exitRemark", "改天再来");
        post("/detection/operating", stop);
        String detectNo = receive("粤G10001");
        // With one item at 3 and one at 2, and the other three given result 1 by checkRest, the
        // counts come to urgent 1, watch 1 and good 3.
        checkItem(detectNo, "刹车片", 3, "磨损严重");
        checkItem(detectNo, "机油", 2, "");
        checkRest(detectNo, 1);

        CheckRecordActivity records = openRecords(inspection(detectNo).str("carId"));
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Records load asynchronously; the two inspections give two rows, and row 0 is the latest.
        waitFor(() -> rows(list) == 2);
        View latest = row(list, 0);
        assertEquals("1项", text(latest, R.id.tv_danger_count));
        assertEquals("1项", text(latest, R.id.tv_warning_count));
        assertEquals("3项", text(latest, R.id.tv_good_count));
        // The first inspection's items were all good, so its record shows five.
        assertEquals("5项", text(row(list, 1), R.id.tv_good_count));

        click(latest.findViewById(R.id.ll_check_record));
        CheckReportActivity report = next(records, CheckReportActivity.class);
        // Waits for the report's counts to load before checking the headers and tabs.
        waitFor(() -> "急需处理(1)".equals(text(report, R.id.tv_urgent_need)));
        assertEquals("密切关注(1)", text(report, R.id.tv_keep_on));
        assertEquals("状况良好(3)", text(report, R.id.tv_good_status));
        assertEquals("粤G10001", text(report, R.id.tv_plate_number));
        assertEquals("张师傅", text(report, R.id.tv_name));
        assertEquals(1, rows(tab(report, 0)));
        assertEquals("刹车片", text(row(tab(report, 0), 0), R.id.tv_part_name));
        assertEquals("技师备注：磨损严重", text(row(tab(report, 0), 0), R.id.tv_master_remark));
        assertEquals(3, rows(tab(report, 2)));

        // Tapping the good-status header switches the pager to page 2 and marks that header
        // selected.
        click(report, R.id.tv_good_status);
        assertEquals(2, ((ViewPager) report.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(report.findViewById(R.id.tv_good_status).isSelected());

        // The call button starts a dial intent with the phone number as a tel: URI.
        click(report, R.id.iv_call_phone);
        Intent dial = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13911112222", dial.getDataString());

        click(report, R.id.iv_push_share);
        Intent push = shadowOf(report).getNextStartedActivity();
        assertEquals(PushReportActivity.class.getName(), push.getComponent().getClassName());
        // The push screen is opened with type 5 and the inspection and car ids.
        assertEquals(5, push.getIntExtra("type", 0));
        assertEquals(detectNo, push.getStringExtra("detectId"));
        assertEquals(inspection(detectNo).str("carId"), push.getStringExtra("carId"));
    }

    @Test
    public void aCarWithoutInspectionsShowsNoRecords() {
        // A car with no inspections shows the empty view and hides the refresh layout.
        String carId = addCar("粤G20002", "王五", "13911113333").str("carId");
        CheckRecordActivity records = openRecords(carId);
        waitFor(() -> records.findViewById(R.id.rl_list_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, records.findViewById(R.id.refreshLayout).getVisibility());
    }
}
