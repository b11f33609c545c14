/*
 * Exercises the general manager's dashboard, which aggregates every shop under the seeded head
 * shop. logIn logs in the seeded manager and records the seeded mechanic and the branch shop he
 * belongs to, so tests can seed orders and card sales in both shops. Each test opens the activity,
 * waits for the asynchronous load on one fragment, then checks totals, per-shop lists and charts.
 * Navigation from a shop row leads to the branch dashboard tested separately.
 */
package com.welnora.vehicle.ui.data.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;

import com.jn.chart.charts.BarChart;
import com.jn.chart.charts.LineChart;
import com.jn.chart.data.LineData;
import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.model.data.common.SummaryDataBean;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.data.DataShop;
import com.welnora.vehicle.ui.data.manager.branchshop.BranchShopHomeActivity;
import com.welnora.vehicle.utils.TimeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ManagerHomeActivityTest extends ShopTestBase {

    private static final String TODAY = TimeUtils.getToday();
    private static final String YESTERDAY = TimeUtils.getSpecifiedDayBefore(TODAY);

    private int mManager;
    private int mBranch;
    private int mSun;

    /** The seeded general manager logged in; its shop has the seeded branch shop and its mechanic. */
    private void logIn() {
        // The seed rows are read under the store's lock, and the branch id is taken from the
        // mechanic rather than hard-coded.
        mManager = LoggedIn.asSeed(mStore).num("userId");
        synchronized (mStore) {
            Row sun = ShopStore.find(mStore.mechanics, "cellphone", "13800138002");
            mSun = sun.num("userId");
            mBranch = sun.num("storeId");
        }
    }

    private ManagerHomeActivity open() {
        return Robolectric.buildActivity(ManagerHomeActivity.class,
                DataShop.dashboard(ManagerHomeActivity.class, 0)).setup().get();
    }

    @Test
    public void overviewSumsAllShopsAndOpensABranchShop() {
        logIn();
        // Today's totals span both shops: 300 in the head shop and 500 in the branch, 800 in all.
        DataShop.paidOrder(mStore, 1, mManager, "baoyang", 300, TODAY + " 09:00:00");
        DataShop.paidOrder(mStore, mBranch, mSun, "weixiu", 500, TODAY + " 10:00:00");
        DataShop.paidOrder(mStore, mBranch, mSun, "weixiu", 100, YESTERDAY + " 10:00:00");
        ManagerHomeActivity activity = open();
        View home = fragment(activity, ManagerHomeFragment.class).getView();

        waitFor(() -> "800.00".equals(text(home, R.id.tv_amount)));
        assertEquals("昨日:¥ 100.00", text(home, R.id.tv_last_amount));
        Adapter grid = ((GridView) home.findViewById(R.id.sgv_data)).getAdapter();
        // Grid item 2 counts today's two orders; item 7 is the average 800 / 2 = 400.00.
        assertEquals("2", ((SummaryDataBean) grid.getItem(2)).getData());
        assertEquals("400.00", ((SummaryDataBean) grid.getItem(7)).getData());
        // Bar 1 counts the single 维修 order today.
        assertEquals(1f, ((BarChart) home.findViewById(R.id.car_repair_bar_chart)).getData()
                .getDataSets().get(0).getEntryForIndex(1).getVal(), 0.01);
        ListView amounts = home.findViewById(R.id.slv_store_summary_amount);
        assertEquals(2, amounts.getAdapter().getCount());
        View first = amounts.getAdapter().getView(0, null, amounts);
        assertEquals("维修分店", text(first, R.id.tv_name));
        assertEquals("¥500.00", text(first, R.id.tv_amount));
        // The branch's 500 today against 100 yesterday gives (500 - 100) / 100 = 400.00%.
        assertEquals("400.00%", text(first, R.id.tv_radio));

        // The toggle swaps the amount list for the growth-ratio list; only one of the two is
        // visible at a time.
        home.findViewById(R.id.tv_is_radio).performClick();
        settle();
        assertEquals(View.GONE, amounts.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.slv_store_summary_radio).getVisibility());

        first.findViewById(R.id.ll_item).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BranchShopHomeActivity.class.getName(), next.getComponent().getClassName());
        // The branch dashboard receives the shop id as a string extra, not an int.
        assertEquals(String.valueOf(mBranch), next.getStringExtra("storeId"));
        assertEquals("维修分店", next.getStringExtra("storeName"));
    }

    @Test
    public void projectAnalysisShowsThePickedServiceTypeByShop() {
        logIn();
        DataShop.paidOrder(mStore, 1, mManager, "baoyang", 300, TODAY + " 09:00:00");
        DataShop.paidOrder(mStore, mBranch, mSun, "baoyang", 100, TODAY + " 10:00:00");
        DataShop.paidOrder(mStore, mBranch, mSun, "weixiu", 600, TODAY + " 11:00:00");
        ManagerHomeActivity activity = open();
        View project = fragment(activity, ManagerProjectFragment.class).getView();

        waitFor(() -> "3".equals(text(project, R.id.tv_confirm_count)));
        // Before any choice the project tab shows 车辆检测, while the bar chart already holds every
        // type, 600 for 维修 at bar 1.
        assertEquals("车辆检测", text(project, R.id.tv_select_project));
        assertEquals(600f, ((BarChart) project.findViewById(R.id.car_repair_bar_chart)).getData()
                .getDataSets().get(0).getEntryForIndex(1).getVal(), 0.01);

        project.findViewById(R.id.ll_select_project).performClick();
        settle();
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        assertEquals(4, types.getAdapter().getItemCount());
        // Position 1 of the four service types is 保养; picking it retitles the tab and recomputes
        // the per-shop list and line.
        types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_item).performClick();
        assertEquals("保养", text(project, R.id.tv_select_project));
        assertEquals("保养", text(project, R.id.tv_project_title));
        ListView shops = project.findViewById(R.id.slv_project_name);
        View first = shops.getAdapter().getView(0, null, shops);
        assertEquals(ShopStore.SEED_SHOP_NAME, text(first, R.id.tv_name));
        assertEquals("¥300.00", text(first, R.id.tv_sale));
        // The head shop's 300 is 75% of the 400 of 保养 sold across both shops today.
        assertEquals("75.00%", text(first, R.id.tv_charge));
        LineData line = ((LineChart) project.findViewById(R.id.statistic_line_chart)).getData();
        // Point 10 holds the branch's 100 sale at 10:00.
        assertEquals(100f, line.getDataSets().get(0).getEntryForIndex(10).getVal(), 0.01);
    }

    @Test
    public void cardSalesShowEachShopsSalesAndRecharges() {
        logIn();
        // Only the two sales created with the same arguments as this one count towards tv_amount:
        // 800 today and 300 yesterday, while the 200 sale is listed as a recharge.
        DataShop.cardSale(mStore, 1, mManager, 5, 800, 0, "", TODAY + " 09:00:00");
        DataShop.cardSale(mStore, mBranch, mSun, 1, 200, 0, "", TODAY + " 10:00:00");
        DataShop.cardSale(mStore, mBranch, mSun, 5, 300, 0, "", YESTERDAY + " 10:00:00");
        ManagerHomeActivity activity = open();
        View cards = fragment(activity, ManagerCardSaleFragment.class).getView();

        waitFor(() -> "800.00".equals(text(cards, R.id.tv_amount)));
        assertEquals("昨日 300.00", text(cards, R.id.tv_last_amount));
        ListView shops = cards.findViewById(R.id.slv_card);
        assertEquals(2, shops.getAdapter().getCount());
        View branch = shops.getAdapter().getView(1, null, shops);
        assertEquals("维修分店", text(branch, R.id.tv_name));
        // The branch sold nothing of this kind today and recharged 200; these rows use one decimal
        // place.
        assertEquals("¥0.0", text(branch, R.id.tv_sale));
        assertEquals("¥200.0", text(branch, R.id.tv_charge));
        LineData line = ((LineChart) cards.findViewById(R.id.card_line_chart)).getData();
        assertEquals(24, line.getXVals().size());
        assertEquals(800f, line.getDataSets().get(0).getEntryForIndex(9).getVal(), 0.01);
    }

    @Test
    public void pullingDownReloadsTheFiguresEachTime() {
        logIn();
        ManagerHomeActivity activity = open();
        View cards = fragment(activity, ManagerCardSaleFragment.class).getView();
        View project = fragment(activity, ManagerProjectFragment.class).getView();
        // Both fragments must have finished their first load, at zero, before the loop, or the
        // first pull-down could race it.
        waitFor(() -> "0.00".equals(text(cards, R.id.tv_amount)) && "0".equals(text(project, R.id.tv_confirm_count)));

        for (int sale = 1; sale <= 2; sale++) {
            DataShop.cardSale(mStore, mBranch, mSun, 5, 100, 0, "", TODAY + " 09:00:00");
            DataShop.paidOrder(mStore, mBranch, mSun, "weixiu", 100, TODAY + " 10:00:00");
            // Each round adds 100 more, so the expected amount is "100.00" then "200.00" and the
            // order count 1 then 2.
            String amount = sale + "00.00";
            String count = String.valueOf(sale);
            // Pulling down on both fragments proves each reload fetches fresh data rather than
            // reusing the first result.
            pullDown(cards.findViewById(R.id.refreshLayout));
            pullDown(project.findViewById(R.id.refreshLayout));
            waitFor(() -> amount.equals(text(cards, R.id.tv_amount)) && count.equals(text(project, R.id.tv_confirm_count)));
        }
    }
}
