/*
 * Seeds inspections straight into the shared store, then opens the work history from the personal
 * page and checks the mechanic's counts and pie-chart percentages. The inspection helper builds
 * one store row per inspection, and centre reads a pie chart's centre label through reflection.
 * The test first checks today's figures, then moves back one day with the previous-day arrow, then
 * switches to the month tab. Only steps that this mechanic received, checked or pushed are
 * counted, so the same rows give different numbers for each range.
 */
package com.welnora.vehicle.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.openxu.cview.chart.bean.ChartLable;
import com.openxu.cview.chart.piechart.PieChartLayout;
import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.MainActivity;
import com.welnora.vehicle.utils.TimeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.List;

public class TodayMoreActivityTest extends ShopTestBase {

    private static final String TODAY = TimeUtils.getToday();
    /**
     * Both dates come from TimeUtils, the same helper whose month range the tab test compares
     * against.
     */
    private static final String YESTERDAY = TimeUtils.getSpecifiedDayBefore(TODAY);

    /** The centre label of the pie chart. */
    private static String centre(TodayMoreActivity activity, int id) throws Exception {
        // mLables is private to PieChartLayout, so it is read through reflection, and its first
        // label is taken as the centre text.
        Field lables = PieChartLayout.class.getDeclaredField("mLables");
        lables.setAccessible(true);
        return ((List<ChartLable>) lables.get(activity.findViewById(id))).get(0).getText();
    }

    /** An inspection of the shop that the mechanic received; checked, pushed and confirmed by whom is given. */
    private Row inspection(int storeId, String detectNo, String day, int receiver, int checker, int pusher,
                           int bad, int all, int repaired) {
        synchronized (mStore) {
            // goodItemCount is all minus bad, with no ordinary items, so bad over all is the share
            // the find chart shows.
            Row inspection = new Row().set("storeId", storeId).set("detectNo", detectNo)
                    .set("createdAt", day + " 09:00:00").set("receiveUserId", receiver).set("detectUserId", checker)
                    .set("badItemCount", bad).set("ordinaryItemCount", 0).set("goodItemCount", all - bad)
                    .set("repairItemCount", repaired);
            // With a pusher of 0 the inspection stays unpushed and unconfirmed, as D2 does.
            // Otherwise the same user both pushes and confirms it, one and two hours after
            // creation.
            if (pusher > 0) {
                inspection.set("pushUserId", pusher).set("pushAt", day + " 10:00:00")
                        .set("confirmUserId", pusher).set("confirmAt", day + " 11:00:00");
            }
            // Like the other direct reads and writes of mStore in these tests, this one holds the
            // store's lock.
            mStore.inspections.add(inspection);
            return inspection;
        }
    }

    @Test
    public void workHistoryCountsTheMechanicsDoneStepsByDayAndSteps() throws Exception {
        Row sun = LoggedIn.as(mStore, "13800138002");
        int me = sun.num("userId");
        int shop = sun.num("storeId");
        int other;
        synchronized (mStore) {
            // The other mechanic is used only as D2's checker, which keeps that step out of this
            // mechanic's counts.
            other = ShopStore.find(mStore.mechanics, "cellphone", "13800138001").num("userId");
        }
        // Today has D1, done end to end by this mechanic with 2 bad items of 8 and 1 repaired, and
        // D2, which he only received and the other mechanic checked. D3 belongs to yesterday.
        inspection(shop, "D1", TODAY, me, me, me, 2, 8, 1);
        inspection(shop, "D2", TODAY, me, other, 0, 0, 0, 0);
        inspection(shop, "D3", YESTERDAY, me, me, me, 4, 4, 3);
        // The personal page's "more" opens the history.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_personal).performClick();
        settle();
        // The company name filling in shows the personal page has loaded before show-more is
        // tapped.
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_company)).getText().length() > 0);
        main.findViewById(R.id.tv_show_more).performClick();
        settle();
        Intent history = shadowOf(main).getNextStartedActivity();
        assertEquals(TodayMoreActivity.class.getName(), history.getComponent().getClassName());
        TodayMoreActivity activity = Robolectric.buildActivity(TodayMoreActivity.class, history).setup().get();

        // Today: D1 and D2 make 2 received, but only D1 was checked and pushed by this mechanic,
        // so those counts are 1. The find chart's 25% is 2 bad of 8 items, and the change chart's
        // 50% is 1 repaired of 2 bad.
        waitFor(() -> "2".equals(text(activity, R.id.tv_receive_count)));
        assertEquals("1", text(activity, R.id.tv_input_report_count));
        assertEquals("1", text(activity, R.id.tv_push_report_count));
        assertEquals("1", text(activity, R.id.tv_repair_count));
        assertEquals("检查项8个", text(activity, R.id.tv_business_count));
        assertEquals("急需处理2个", text(activity, R.id.tv_business_urgent_count));
        assertEquals("施工数1个", text(activity, R.id.tv_change_count));
        assertEquals("急需处理2个", text(activity, R.id.tv_change_urgent_count));
        assertEquals("25%", centre(activity, R.id.pie_find));
        assertEquals("50%", centre(activity, R.id.pic_change));

        // The previous-day arrow narrows the range to D3 alone: 1 received, 4 items that are all
        // bad, and 3 repaired of 4 gives 75%.
        activity.findViewById(R.id.iv_time_front).performClick();
        settle();
        waitFor(() -> "1".equals(text(activity, R.id.tv_receive_count)));
        assertEquals(YESTERDAY, text(activity, R.id.tv_start_time));
        assertEquals("检查项4个", text(activity, R.id.tv_business_count));
        assertEquals("75%", centre(activity, R.id.pic_change));

        ((ViewGroup) activity.findViewById(R.id.sliding_tab)).getChildAt(2).performClick();
        settle();
        assertEquals(TimeUtils.getAMonth()[0], text(activity, R.id.tv_start_time));
        assertEquals(TimeUtils.getAMonth()[1], text(activity, R.id.tv_end_time));
        // D3 joins today's two receptions in the month view only when both dates share their first
        // seven characters, which the test treats as the same month.
        int received = TODAY.substring(0, 7).equals(YESTERDAY.substring(0, 7)) ? 3 : 2;
        waitFor(() -> String.valueOf(received).equals(text(activity, R.id.tv_receive_count)));
    }
}
