/*
 * Drives the mechanic's data dashboard through Robolectric against the in-memory shop store,
 * covering the overview, project, order and commission tabs. Each test first calls logIn, which
 * seeds and logs in a mechanic of shop 1, then seeds orders or card sales dated today or
 * yesterday. It then opens the activity with open and reads one tab's fragment view. It waits for
 * the asynchronous load to fill a known field before asserting. The other assertions assume that
 * load is complete.
 */
package com.welnora.vehicle.ui.data.artificer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.jn.chart.charts.BarChart;
import com.jn.chart.charts.LineChart;
import com.jn.chart.charts.PieChart;
import com.jn.chart.data.BarData;
import com.jn.chart.data.LineData;
import com.jn.chart.data.PieData;
import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.model.data.common.SummaryDataBean;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.card.detail.CardOpenDetailActivity;
import com.welnora.vehicle.ui.data.DataShop;
import com.welnora.vehicle.ui.order.OrderManagerActivity;
import com.welnora.vehicle.utils.TimeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.DayOfWeek;
import java.time.LocalDate;

public class ArtificerHomeActivityTest extends ShopTestBase {

    /**
     * Both dates are fixed when the class loads, as "yyyy-MM-dd"-style strings that the tests
     * suffix with a time, and YESTERDAY is derived from TODAY so the pair stays one day apart.
     */
    private static final String TODAY = TimeUtils.getToday();
    private static final String YESTERDAY = TimeUtils.getSpecifiedDayBefore(TODAY);

    private Row mMechanic;

    /** A mechanic (staff) of the seeded shop, logged in; returns its userId. */
    private int logIn() {
        // Must run before any seeding that needs the mechanic's userId; the row is kept so tests
        // can read its other columns.
        mMechanic = DataShop.mechanic(mStore, 1, "李师傅", "13900000001", "mechanic");
        LoggedIn.as(mStore, "13900000001");
        return mMechanic.num("userId");
    }

    /** The mechanic's dashboard, opened on the given tab as the personal page opens it. */
    private ArtificerHomeActivity open(int opType) {
        // setup() runs the activity through create, start and resume, so the fragments' views
        // exist and their loads have started when this returns.
        return Robolectric.buildActivity(ArtificerHomeActivity.class,
                DataShop.dashboard(ArtificerHomeActivity.class, opType)).setup().get();
    }

    @Test
    public void overviewShowsTheMechanicsOwnFiguresByDayAndSteps() {
        // A second mechanic of the same shop whose 999 order today must not appear in the
        // logged-in mechanic's figures.
        Row other = DataShop.mechanic(mStore, 1, "赵师傅", "13900000002", "mechanic");
        int me = logIn();
        DataShop.paidOrder(mStore, 1, me, "baoyang", 300, TODAY + " 10:05:00");
        DataShop.paidOrder(mStore, 1, me, "weixiu", 200, TODAY + " 10:40:00");
        DataShop.paidOrder(mStore, 1, other.num("userId"), "weixiu", 999, TODAY + " 11:00:00");
        // Yesterday's 100 feeds only the comparison line, so today's amount is 300 + 200 = 500 and
        // the 999 order is excluded.
        DataShop.paidOrder(mStore, 1, me, "weixiu", 100, YESTERDAY + " 09:00:00");
        DataShop.cardSale(mStore, 1, me, 5, 800, 1, "10", TODAY + " 12:00:00");
        ArtificerHomeActivity activity = open(0);
        View home = fragment(activity, ArtificerHomeFragment.class).getView();

        // Waiting on the headline amount is what guarantees the grid and chart below have been
        // filled by the same load.
        waitFor(() -> "500.00".equals(text(home, R.id.tv_amount)));
        assertEquals("昨日:¥ 100.00", text(home, R.id.tv_last_amount));
        Adapter grid = ((GridView) home.findViewById(R.id.sgv_data)).getAdapter();
        // Grid item 0 counts today's two own orders; item 3 is the 800 card sale; item 5 is 500 /
        // 2 orders = 250.00.
        assertEquals("2", ((SummaryDataBean) grid.getItem(0)).getData());
        assertEquals("800.00", ((SummaryDataBean) grid.getItem(3)).getData());
        assertEquals("250.00", ((SummaryDataBean) grid.getItem(5)).getData());
        LineData line = ((LineChart) home.findViewById(R.id.data_line_chart)).getData();
        // A day view has 24 hourly points; both orders fall at 10:xx, so point 10 carries the full
        // 500.
        assertEquals(24, line.getXVals().size());
        assertEquals(500f, line.getDataSets().get(0).getEntryForIndex(10).getVal(), 0.01);

        // Stepping one day back makes yesterday the current day: the amount becomes 100 and the
        // day before it has nothing, hence 0.00.
        home.findViewById(R.id.iv_time_front).performClick();
        waitFor(() -> "100.00".equals(text(home, R.id.tv_amount)));
        assertEquals(YESTERDAY, text(home, R.id.tv_start_time));
        assertEquals("昨日:¥ 0.00", text(home, R.id.tv_last_amount));
    }

    @Test
    public void projectAnalysisSplitsTheMechanicsSalesByServiceType() {
        int me = logIn();
        DataShop.paidOrder(mStore, 1, me, "baoyang", 300, TODAY + " 09:00:00");
        DataShop.paidOrder(mStore, 1, me, "weixiu", 200, TODAY + " 10:00:00");
        // This card sale only feeds the card bar chart; it is not one of the two service orders
        // counted above.
        DataShop.cardSale(mStore, 1, me, 5, 800, 0, "", TODAY + " 12:00:00");
        ArtificerHomeActivity activity = open(0);
        View project = fragment(activity, ArtificerProjectFragment.class).getView();

        waitFor(() -> "2".equals(text(project, R.id.tv_confirm_count)));
        assertEquals("2", text(project, R.id.tv_receiver_cart_count));
        PieData ratio = ((PieChart) project.findViewById(R.id.project_percent_pie_chart)).getData();
        // The pie holds one slice per service type with sales, so 300 of 500 gives 保养 60% and 维修
        // the remaining 40%.
        assertEquals("[保养, 维修]", ratio.getXVals().toString());
        assertEquals(60f, ratio.getDataSets().get(0).getEntryForIndex(0).getVal(), 0.01);
        BarData sales = ((BarChart) project.findViewById(R.id.project_confirm_bar_chart)).getData();
        assertEquals(200f, sales.getDataSets().get(0).getEntryForIndex(1).getVal(), 0.01);
        BarData cards = ((BarChart) project.findViewById(R.id.card_sale_bar_chart)).getData();
        // Card sales are charted by hour, so the sale at 12:00 lands on bar 12.
        assertEquals(800f, cards.getDataSets().get(0).getEntryForIndex(12).getVal(), 0.01);
    }

    @Test
    public void orderAnalysisListsTheMechanicsLatestOrdersAndLinksToAllOrders() {
        int me = logIn();
        // Customer and car rows are written straight into the store's lists, so this is done under
        // the store's lock.
        synchronized (mStore) {
            int ownerId = mStore.add(mStore.customers, "ownerId", new Row().set("storeId", 1)
                    .set("userName", "王先生").set("cellphone", "13700000000")).num("ownerId");
            int carId = mStore.add(mStore.cars, "carId", new Row().set("storeId", 1).set("carNo", "粤A12345")
                    .set("ownerId", ownerId)).num("carId");
            for (int i = 0; i < 11; i++) {
                // Eleven orders of 100 to 110 at 08:10 to 08:20, all on the seeded car; the last,
                // at 110, is the newest.
                DataShop.paidOrder(mStore, 1, me, "baoyang", 100 + i, TODAY + " 08:" + (10 + i) + ":00")
                        .set("storeCarId", carId);
            }
        }
        ArtificerHomeActivity activity = open(0);
        View order = fragment(activity, ArtificerOrderFragment.class).getView();

        waitFor(() -> "11".equals(text(order, R.id.tv_confirm_count)));
        assertEquals("11", text(order, R.id.tv_receiver_cart_count));
        ListView list = order.findViewById(R.id.slv_order);
        // The list stops at ten rows although eleven orders exist; the newest-first order puts the
        // 110 order in row 0.
        assertEquals(10, list.getAdapter().getCount());
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("粤A12345", text(newest, R.id.tv_car_no));
        assertEquals("消费金额：¥110.00", text(newest, R.id.tv_consume_amount));
        LineData line = ((LineChart) order.findViewById(R.id.data_line_chart)).getData();
        assertEquals("订单数", line.getDataSets().get(2).getLabel());
        // Dataset 2 counts orders per hour, and all eleven fall in hour 8.
        assertEquals(11f, line.getDataSets().get(2).getEntryForIndex(8).getVal(), 0.01);

        // With more orders than the list shows, the "show more" link is visible and leads to the
        // full order manager.
        View more = order.findViewById(R.id.tv_show_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderManagerActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void commissionListShowsTheMechanicsCardCommissionsAndOpensTheRecord() {
        int me = logIn();
        // The card is kept so the record opened below can be matched by its cardId.
        Row card = DataShop.cardSale(mStore, 1, me, 5, 1000, 1, "10", TODAY + " 09:00:00");
        DataShop.cardSale(mStore, 1, me, 1, 500, 2, "20", TODAY + " 10:00:00");
        // A sale credited to another user id (me + 100) must not appear in this mechanic's
        // commissions.
        DataShop.cardSale(mStore, 1, me + 100, 5, 700, 2, "70", TODAY + " 11:00:00");
        // Tab argument 1 is what the commission entry passes; it selects pager page 3.
        ArtificerHomeActivity activity = open(1);
        View percent = fragment(activity, ArtificerPercentFragment.class).getView();
        // The commission entry opens the dashboard on its commission tab.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());

        // 120.00 is the sum of this mechanic's two commissions: the row checked below shows the
        // 1000 sale giving 100, leaving 20 from the 500 sale.
        waitFor(() -> "120.00".equals(text(percent, R.id.tv_amount)));
        ListView list = percent.findViewById(R.id.slv_member);
        assertEquals(2, list.getAdapter().getCount());
        // Asking again shows the period's commissions once.
        percent.findViewById(R.id.tv_month).performClick();
        settle();
        assertEquals(2, list.getAdapter().getCount());
        // Rows run newest first, so row 1 is the 09:00 opening sale whose card is kept above.
        View opening = list.getAdapter().getView(1, null, list);
        assertEquals("储值卡-开卡", text(opening, R.id.tv_order_type));
        assertEquals("提成金额：¥100.00", text(opening, R.id.tv_commission_amount));

        opening.findViewById(R.id.ll_commission).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CardOpenDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(card.num("cardId"), next.getIntExtra("cardId", 0));
        CardOpenDetailActivity record = Robolectric.buildActivity(CardOpenDetailActivity.class, next).setup().get();
        // The detail screen loads on its own, so the test waits for the holder's name rather than
        // asserting at once.
        waitFor(() -> "王先生".equals(((TextView) record.findViewById(R.id.tv_card_name)).getText().toString()));
    }

    @Test
    public void weeksAndMonthsStepAndCompareWithThePeriodBefore() {
        int me = logIn();
        LocalDate today = LocalDate.now();
        // The first day of the previous month, which always lies in the month the month view
        // compares with.
        String lastMonth = today.minusMonths(1).withDayOfMonth(1).toString();
        DataShop.paidOrder(mStore, 1, me, "baoyang", 100, TODAY + " 09:00:00");
        DataShop.paidOrder(mStore, 1, me, "baoyang", 150, lastMonth + " 09:00:00");
        // Last month has two receptions totalling 400, against one reception of 100 this month.
        DataShop.paidOrder(mStore, 1, me, "baoyang", 250, lastMonth + " 10:00:00");
        ArtificerHomeActivity activity = open(0);
        View home = fragment(activity, ArtificerHomeFragment.class).getView();
        LineChart chart = home.findViewById(R.id.data_line_chart);
        waitFor(() -> "100.00".equals(text(home, R.id.tv_amount)));

        // A week runs from Monday to Sunday, one point a day; the arrows step a week back and forth.
        String monday = today.with(DayOfWeek.MONDAY).toString();
        // Switching to week view resets the period to the current Monday to Sunday week.
        home.findViewById(R.id.tv_week).performClick();
        settle();
        assertEquals(monday, text(home, R.id.tv_start_time));
        assertEquals(today.with(DayOfWeek.SUNDAY).toString(), text(home, R.id.tv_end_time));
        // The comparison label switches to the week wording only after the reload, so the test
        // waits for it before reading the chart.
        waitFor(() -> text(home, R.id.tv_last_amount).startsWith("上周"));
        assertEquals("[周一, 周二, 周三, 周四, 周五, 周六, 周日]", chart.getData().getXVals().toString());
        home.findViewById(R.id.iv_time_front).performClick();
        settle();
        // The back arrow moves the start a whole week; the forward arrow then restores the current
        // Monday.
        assertEquals(today.with(DayOfWeek.MONDAY).minusWeeks(1).toString(), text(home, R.id.tv_start_time));
        home.findViewById(R.id.iv_time_next).performClick();
        settle();
        assertEquals(monday, text(home, R.id.tv_start_time));

        // A month has a point a day and compares with the month before: fewer receptions go down.
        home.findViewById(R.id.tv_month).performClick();
        settle();
        waitFor(() -> "上月:¥ 400.00".equals(text(home, R.id.tv_last_amount)));
        // A month view has one point per day of the current month, 28 to 31.
        assertEquals(today.lengthOfMonth(), chart.getData().getXVals().size());
        GridView grid = home.findViewById(R.id.sgv_data);
        View receptions = grid.getAdapter().getView(0, null, grid);
        assertEquals("上月 2", text(receptions, R.id.tv_last_day));
        TextView ratio = receptions.findViewById(R.id.tv_relative_percent);
        // One reception against last month's two gives (1 - 2) / 2 = -50.00%, drawn in the falling
        // colour.
        assertEquals("-50.00%", ratio.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.percent_down), ratio.getCurrentTextColor());
    }
}
