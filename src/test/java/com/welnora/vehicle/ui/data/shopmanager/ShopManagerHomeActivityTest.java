/*
 * Covers the single-shop manager's dashboard: overview, project split, mechanic comparison and
 * staff commissions, plus the commission detail it links to. logIn adds a shop manager and two
 * mechanics to shop 1 and logs in as the manager, and the IDs it stores are used to attribute
 * orders, card sales and inspections. Tests open the activity on a tab, wait for the asynchronous
 * load through one known field, then assert on grids, charts and lists. The mechanic picker tests
 * check its limits of one to five, and the detail tests build ArtificerCommissionDetailActivity
 * directly through commissionDetail.
 */
package com.welnora.vehicle.ui.data.shopmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;

import com.jn.chart.charts.BarChart;
import com.jn.chart.charts.LineChart;
import com.jn.chart.charts.PieChart;
import com.jn.chart.data.LineData;
import com.jn.chart.data.PieData;
import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.model.data.common.SummaryDataBean;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.data.DataShop;
import com.welnora.vehicle.ui.data.artificer.ArtificerCommissionDetailActivity;
import com.welnora.vehicle.utils.TimeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ShopManagerHomeActivityTest extends ShopTestBase {

    private static final String TODAY = TimeUtils.getToday();

    private int mLi;
    private int mZhao;

    /** The shop manager of the seeded shop and two mechanics; the manager logged in. */
    private void logIn() {
        // The shop manager is created first, but only the two mechanics' ids are kept for
        // attributing sales.
        DataShop.mechanic(mStore, 1, "刘店长", "13900000009", "shop_manager");
        mLi = DataShop.mechanic(mStore, 1, "李师傅", "13900000001", "mechanic").num("userId");
        mZhao = DataShop.mechanic(mStore, 1, "赵师傅", "13900000002", "mechanic").num("userId");
        LoggedIn.as(mStore, "13900000009");
    }

    /** The shop manager's dashboard, opened on the given tab as the personal page opens it. */
    private ShopManagerHomeActivity open(int opType) {
        return Robolectric.buildActivity(ShopManagerHomeActivity.class,
                DataShop.dashboard(ShopManagerHomeActivity.class, opType)).setup().get();
    }

    @Test
    public void overviewShowsTheWholeShopsFigures() {
        logIn();
        Row first = DataShop.paidOrder(mStore, 1, mLi, "baoyang", 300, TODAY + " 09:00:00");
        DataShop.paidOrder(mStore, 1, mZhao, "weixiu", 200, TODAY + " 10:00:00");
        DataShop.cardSale(mStore, 1, mLi, 5, 800, 0, "", TODAY + " 11:00:00");
        // Inspection rows are added directly under the store's lock; only the first carries an
        // order number, linking it to the 300 order.
        synchronized (mStore) {
            mStore.inspections.add(new Row().set("storeId", 1).set("createdAt", TODAY + " 08:30:00")
                    .set("receiveUserId", mLi).set("detectUserId", mLi).set("orderNo", first.str("orderNo")));
            mStore.inspections.add(new Row().set("storeId", 1).set("createdAt", TODAY + " 08:40:00")
                    .set("receiveUserId", mZhao).set("detectUserId", mZhao));
        }
        ShopManagerHomeActivity activity = open(0);
        View home = fragment(activity, ShopManagerHomeFragment.class).getView();

        waitFor(() -> "500.00".equals(text(home, R.id.tv_amount)));
        assertEquals("昨日:¥ 0.00", text(home, R.id.tv_last_amount));
        Adapter grid = ((GridView) home.findViewById(R.id.sgv_data)).getAdapter();
        // The shop manager's grid has eight items, counting both mechanics' orders.
        assertEquals(8, grid.getCount());
        assertEquals("3", ((SummaryDataBean) grid.getItem(0)).getData());
        assertEquals("2", ((SummaryDataBean) grid.getItem(1)).getData());
        assertEquals("2", ((SummaryDataBean) grid.getItem(2)).getData());
        assertEquals("800.00", ((SummaryDataBean) grid.getItem(3)).getData());
        // Item 6 is 50.00%, matching one of the two inspections carrying an order number; item 7
        // is 500 / 2 = 250.00.
        assertEquals("50.00%", ((SummaryDataBean) grid.getItem(6)).getData());
        assertEquals("250.00", ((SummaryDataBean) grid.getItem(7)).getData());
        LineData line = ((LineChart) home.findViewById(R.id.business_line_chart)).getData();
        assertEquals("销售额", line.getDataSets().get(2).getLabel());
        // Dataset 2 is sales per hour; 李师傅's 300 at 09:00 sits at point 9.
        assertEquals(300f, line.getDataSets().get(2).getEntryForIndex(9).getVal(), 0.01);
    }

    @Test
    public void projectAnalysisSplitsTheShopsSalesByServiceType() {
        logIn();
        DataShop.paidOrder(mStore, 1, mLi, "baoyang", 300, TODAY + " 09:00:00");
        DataShop.paidOrder(mStore, 1, mZhao, "baoyang", 100, TODAY + " 10:00:00");
        DataShop.paidOrder(mStore, 1, mZhao, "meirong", 100, TODAY + " 11:00:00");
        ShopManagerHomeActivity activity = open(0);
        View project = fragment(activity, ShopManagerProjectFragment.class).getView();

        waitFor(() -> "3".equals(text(project, R.id.tv_confirm_count)));
        PieData ratio = ((PieChart) project.findViewById(R.id.percent_pie_chart)).getData();
        assertEquals("[保养, 美容]", ratio.getXVals().toString());
        // 保养 sold 300 + 100 = 400 of the 500 total, so its slice is 80% and its bar 400.
        assertEquals(80f, ratio.getDataSets().get(0).getEntryForIndex(0).getVal(), 0.01);
        assertEquals(400f, ((BarChart) project.findViewById(R.id.project_confirm_bar_chart)).getData()
                .getDataSets().get(0).getEntryForIndex(0).getVal(), 0.01);
    }

    @Test
    public void mechanicPerformanceComparesThePickedMechanicsByThePickedFigure() {
        logIn();
        // Adding 王师傅 brings the shop to the five mechanics the picker lists.
        int wang = DataShop.mechanic(mStore, 1, "王师傅", "13900000003", "mechanic").num("userId");
        DataShop.paidOrder(mStore, 1, mLi, "baoyang", 300, TODAY + " 09:00:00");
        DataShop.paidOrder(mStore, 1, wang, "baoyang", 100, TODAY + " 10:00:00");
        ShopManagerHomeActivity activity = open(0);
        View staff = fragment(activity, ShopManagerArtificerFragment.class).getView();

        waitFor(() -> "400.00".equals(text(staff, R.id.tv_amount)));
        PieData shares = ((PieChart) staff.findViewById(R.id.sale_master_pie_chart)).getData();
        assertEquals("[李师傅, 王师傅]", shares.getXVals().toString());
        // Only mechanics with sales get a slice: 李师傅's 300 is 75% of 400.
        assertEquals(75f, shares.getDataSets().get(0).getEntryForIndex(0).getVal(), 0.01);
        // The first three of the shop's five mechanics are compared at first.
        LineChart compare = staff.findViewById(R.id.master_business_line_chart);
        assertEquals(3, compare.getData().getDataSets().size());

        staff.findViewById(R.id.ll_select_artificer).performClick();
        settle();
        Dialog pick = ShadowDialog.getLatestDialog();
        RecyclerView mechanics = pick.findViewById(R.id.recyclerView);
        assertEquals(5, mechanics.getAdapter().getItemCount());
        // Position 4 is 王师傅; ticking him and confirming adds a fourth line after the three shown
        // at first.
        mechanics.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ll_item).performClick();
        pick.findViewById(R.id.tv_confirm).performClick();
        settle();
        assertEquals(4, compare.getData().getDataSets().size());
        assertEquals("王师傅", compare.getData().getDataSets().get(3).getLabel());

        staff.findViewById(R.id.ll_select_car_type).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_repair).performClick();
        assertEquals("施工数", text(staff, R.id.tv_select_car_type));
        // After switching to 施工数, 王师傅's one job at 10:00 shows at point 10.
        assertEquals(1f, compare.getData().getDataSets().get(3).getEntryForIndex(10).getVal(), 0.01);
    }

    @Test
    public void staffCommissionsListEachMechanicAndOpenOnesDetail() {
        logIn();
        DataShop.cardSale(mStore, 1, mLi, 5, 1000, 1, "10", TODAY + " 09:00:00");
        DataShop.cardSale(mStore, 1, mZhao, 1, 500, 2, "20", TODAY + " 10:00:00");
        // As on the mechanic's dashboard, tab argument 1 lands on pager page 3.
        ShopManagerHomeActivity activity = open(1);
        View member = fragment(activity, ShopManagerMemberFragment.class).getView();
        // The commission entry opens the dashboard on its commission tab.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());

        // 120.00 is the shop-wide total: 100 for 李师傅 and 20 for 赵师傅.
        waitFor(() -> "120.00".equals(text(member, R.id.tv_amount)));
        ListView list = member.findViewById(R.id.slv_member);
        // One row per staff member of the shop, not per commission.
        assertEquals(4, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("李师傅", text(first, R.id.tv_name));
        assertEquals("提成金额：¥100.00", text(first, R.id.tv_commission_amount));

        first.findViewById(R.id.ll_item).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArtificerCommissionDetailActivity.class.getName(), next.getComponent().getClassName());
        ArtificerCommissionDetailActivity detail = Robolectric.buildActivity(ArtificerCommissionDetailActivity.class,
                next).setup().get();
        // The detail shows only 李师傅's own 100 commission and its single record.
        waitFor(() -> "100.00".equals(text(detail.getWindow().getDecorView(), R.id.tv_amount)));
        ListView records = detail.findViewById(R.id.slv_member);
        assertEquals(1, records.getAdapter().getCount());
        assertEquals("储值卡-开卡", text(records.getAdapter().getView(0, null, records), R.id.tv_order_type));
    }

    @Test
    public void oneToFiveMechanicsCanBeCompared() {
        logIn();
        // Three more mechanics make seven in the picker.
        for (int i = 3; i <= 5; i++) {
            DataShop.mechanic(mStore, 1, "师傅" + i, "1390000000" + i, "mechanic");
        }
        ShopManagerHomeActivity activity = open(0);
        View staff = fragment(activity, ShopManagerArtificerFragment.class).getView();
        LineChart compare = staff.findViewById(R.id.master_business_line_chart);
        waitFor(() -> compare.getData() != null && compare.getData().getDataSets().size() == 3);

        staff.findViewById(R.id.ll_select_artificer).performClick();
        settle();
        Dialog pick = ShadowDialog.getLatestDialog();
        RecyclerView mechanics = pick.findViewById(R.id.recyclerView);
        assertEquals(7, mechanics.getAdapter().getItemCount());
        // Three of the first five are already ticked, so the clicks at positions 3 and 4 reach the
        // limit of five and the click at 5 is refused with a toast.
        for (int position = 3; position < 6; position++) {
            mechanics.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_item).performClick();
            settle();
        }
        assertEquals("最多只能选择5位技师！", ShadowToast.getTextOfLatestToast());
        pick.findViewById(R.id.tv_confirm).performClick();
        // Confirming draws exactly the five ticked mechanics and closes the picker.
        assertEquals(5, compare.getData().getDataSets().size());
        assertEquals(false, pick.isShowing());

        staff.findViewById(R.id.ll_select_artificer).performClick();
        settle();
        Dialog again = ShadowDialog.getLatestDialog();
        RecyclerView checked = again.findViewById(R.id.recyclerView);
        // Unticking all five leaves no selection; confirming is then refused and the picker stays
        // open.
        for (int position = 0; position < 5; position++) {
            checked.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_item).performClick();
            settle();
        }
        again.findViewById(R.id.tv_confirm).performClick();
        assertEquals("至少选择一位技师", ShadowToast.getTextOfLatestToast());
        assertEquals(true, again.isShowing());
        assertEquals(View.GONE, compare.getVisibility());
    }

    /** Opens a technician's commission detail as the staff list does, under 李师傅's name. */
    private static ArtificerCommissionDetailActivity commissionDetail(int mechanicId) {
        // The staff list passes the mechanic id as an int extra, with the name shown in the title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtificerCommissionDetailActivity.class);
        intent.putExtra("mechanicId", mechanicId);
        intent.putExtra("mechanicName", "李师傅");
        return Robolectric.buildActivity(ArtificerCommissionDetailActivity.class, intent).setup().get();
    }

    @Test
    public void aStaffMembersCommissionsComeByPageAndOnlyForTheShopsOwnStaff() {
        logIn();
        for (int i = 0; i < 7; i++) {
            // Seven sales at 01:00 to 07:00, each giving a flat commission of 1 to 7, 28 in all.
            DataShop.cardSale(mStore, 1, mLi, 5, 100, 2, String.valueOf(i + 1), TODAY + " 0" + (i + 1) + ":00:00");
        }
        ArtificerCommissionDetailActivity detail = commissionDetail(mLi);
        ListView records = detail.findViewById(R.id.slv_member);
        waitFor(() -> "28.00".equals(text(detail.getWindow().getDecorView(), R.id.tv_amount)));
        // The first page holds five records, newest first, so row 0 is the 07:00 sale's 7.00.
        assertEquals(5, records.getAdapter().getCount());
        assertEquals("提成金额：¥7.00", text(records.getAdapter().getView(0, null, records), R.id.tv_commission_amount));
        // Pulling up fetches the next page; the two remaining records are appended, ending with
        // the 01:00 sale's 1.00.
        pullUp(detail.findViewById(R.id.refreshLayout));
        waitFor(() -> records.getAdapter().getCount() == 7);
        assertEquals("提成金额：¥1.00", text(records.getAdapter().getView(6, null, records), R.id.tv_commission_amount));

        // A mechanic of shop 99, outside the manager's shop, whose detail is refused with a toast.
        Row stranger = DataShop.mechanic(mStore, 99, "外店师傅", "13900000099", "mechanic");
        commissionDetail(stranger.num("userId"));
        waitFor(() -> "技师不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRechargeCommissionOfAnotherSubTypeOpensNothing() {
        logIn();
        Row card = DataShop.cardSale(mStore, 1, mLi, 1, 500, 2, "20", TODAY + " 10:00:00");
        synchronized (mStore) {
            ((Row) ((java.util.List<?>) card.get("records")).get(0)).set("orderSubType", 102);
        }
        ArtificerCommissionDetailActivity detail = commissionDetail(mLi);
        ListView records = detail.findViewById(R.id.slv_member);
        waitFor(() -> records.getAdapter().getCount() == 1);
        records.getAdapter().getView(0, null, records).findViewById(R.id.ll_commission).performClick();
        // Clicking the row starts no activity.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }
}
