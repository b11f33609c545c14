/*
 * Tests the branch-shop dashboard that the general manager opens from a shop row. open builds the
 * same intent as the overview, with the shop id as a string and its name. The first test seeds
 * orders and card sales in the branch and the head shop, then walks the overview, project and
 * card-sale fragments, waiting for each to load before asserting. The second test checks that a
 * shop outside the manager's tree is refused.
 */
package com.welnora.vehicle.ui.data.manager.branchshop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.jn.chart.charts.LineChart;
import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.data.DataShop;
import com.welnora.vehicle.utils.TimeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BranchShopHomeActivityTest extends ShopTestBase {

    private static final String TODAY = TimeUtils.getToday();

    /** The branch shop's dashboard as the general manager's overview opens it. */
    private static BranchShopHomeActivity open(int storeId, String storeName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BranchShopHomeActivity.class);
        intent.putExtra("storeId", String.valueOf(storeId));
        intent.putExtra("storeName", storeName);
        return Robolectric.buildActivity(BranchShopHomeActivity.class, intent).setup().get();
    }

    @Test
    public void branchShopShowsItsOverviewProjectsAndCardSales() {
        int manager = LoggedIn.asSeed(mStore).num("userId");
        Row liu;
        Row sun;
        synchronized (mStore) {
            liu = ShopStore.find(mStore.mechanics, "cellphone", "13800138001");
            sun = ShopStore.find(mStore.mechanics, "cellphone", "13800138002");
        }
        int branch = sun.num("storeId");
        DataShop.paidOrder(mStore, branch, sun.num("userId"), "weixiu", 500, TODAY + " 09:00:00");
        DataShop.paidOrder(mStore, branch, liu.num("userId"), "baoyang", 200, TODAY + " 10:00:00");
        // The head shop's 900 order must not appear in the branch's figures, which total 500 + 200
        // = 700.
        DataShop.paidOrder(mStore, 1, manager, "baoyang", 900, TODAY + " 10:00:00");
        DataShop.cardSale(mStore, branch, sun.num("userId"), 5, 300, 0, "", TODAY + " 11:00:00");
        DataShop.cardSale(mStore, branch, sun.num("userId"), 1, 100, 0, "", TODAY + " 12:00:00");
        BranchShopHomeActivity activity = open(branch, "维修分店");

        View home = fragment(activity, BranchShopHomeFragment.class).getView();
        waitFor(() -> "700.00".equals(text(home, R.id.tv_amount)));
        // Both mechanics of the shop are compared at once, by receptions.
        LineChart compare = home.findViewById(R.id.artificer_analysics_line_chart);
        assertEquals(View.VISIBLE, compare.getVisibility());
        assertEquals(2, compare.getData().getDataSets().size());
        // One line per mechanic of the shop; dataset 1 is 孙师傅.
        assertEquals("孙师傅", compare.getData().getDataSets().get(1).getLabel());
        home.findViewById(R.id.ll_select_car_type).performClick();
        settle();
        // Choosing 施工数 switches the comparison from receptions to jobs; 孙师傅's 09:00 order gives 1
        // at point 9.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_repair).performClick();
        assertEquals("施工数", text(home, R.id.tv_select_car_type));
        assertEquals(1f, compare.getData().getDataSets().get(1).getEntryForIndex(9).getVal(), 0.01);

        View project = fragment(activity, BranchShopProjectFragment.class).getView();
        waitFor(() -> "2".equals(text(project, R.id.tv_confirm_count)));
        project.findViewById(R.id.ll_select_project).performClick();
        settle();
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // Position 2 of the service-type list is 维修, whose only sale is 500 at 09:00.
        types.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_item).performClick();
        assertEquals("维修", text(project, R.id.tv_select_project));
        assertEquals(500f, ((LineChart) project.findViewById(R.id.statistic_line_chart)).getData()
                .getDataSets().get(0).getEntryForIndex(9).getVal(), 0.01);

        View cards = fragment(activity, BranchShopCardSaleFragment.class).getView();
        // The 100 sale is a recharge, so the amount shows only the 300 sale.
        waitFor(() -> "300.00".equals(text(cards, R.id.tv_amount)));
        ListView staff = cards.findViewById(R.id.slv_card);
        assertEquals(2, staff.getAdapter().getCount());
        View second = staff.getAdapter().getView(1, null, staff);
        assertEquals("孙师傅", text(second, R.id.tv_name));
        assertEquals("¥300.00", text(second, R.id.tv_sale));
        // 孙师傅's row splits his 300 sale from his 100 recharge.
        assertEquals("¥100.00", text(second, R.id.tv_charge));
    }

    @Test
    public void aShopThatIsNotTheManagersIsRefused() {
        LoggedIn.asSeed(mStore);
        // A shop the seeded manager does not own; its id is still valid in the store.
        Row other = DataShop.shop(mStore, "别家门店", 0);
        BranchShopHomeActivity activity = open(other.num("storeId"), "别家门店");

        waitFor(() -> "门店不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the overview keeps its empty figures.
        assertEquals("0.00", text(fragment(activity, BranchShopHomeFragment.class).getView(), R.id.tv_amount));
    }
}
