/*
 * Drives OrderManagerActivity against the shop server's store. Each test logs in a mechanic,
 * receives two cars and opens work orders through the server, then reads the manager's tabs. tab()
 * must select a tab before its list is read. Store rows are read or changed inside synchronized
 * (mStore), the lock Orders also takes around the store.
 */
package com.welnora.vehicle.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.model.addcar.RepairAddCarRsp;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs: browse work orders by status (OrderManagerActivity tabs) and void one from the list. */
public class OrderManagerActivityTest extends ShopTestBase {

    /**
     * The seeded logged-in mechanic, whose userId the void test expects as the order's
     * cancelMechanicId.
     */
    private ShopStore.Row mMechanic;
    /**
     * Cars received before each test; their plate numbers are what waitForRow looks for in the
     * lists.
     */
    private RepairAddCarRsp.DataBean mCarA;
    private RepairAddCarRsp.DataBean mCarB;

    @Before
    public void twoCars() {
        // Logging in comes first because Orders.openOrder sends the logged-in user's id as the
        // serving mechanic.
        mMechanic = LoggedIn.asSeed(mStore);
        mCarA = Orders.receiveCar(mServer, "京A11111", "王五", "13912345678");
        mCarB = Orders.receiveCar(mServer, "京B22222", "赵六", "13987654321");
    }

    /** The manager as HomeFragment's 订单 entry opens it. */
    private OrderManagerActivity openManager() {
        return open(OrderManagerActivity.class, new Intent());
    }

    /** The list of the tab with this status, once its first page is shown. */
    private static View tab(OrderManagerActivity manager, String title, int status) {
        View tabs = manager.findViewById(R.id.sliding_tab);
        ((View) withText(tabs, title).getParent()).performClick();
        settle();
        for (Fragment fragment : manager.getSupportFragmentManager().getFragments()) {
            // Tabs are told apart by their fragment's "status" argument, not by position: 施工 is 1,
            // 待结算 2, 全部 0 and 已完成 4 in these tests.
            if (fragment instanceof OrderListFragment && fragment.getArguments().getInt("status") == status) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + title);
    }

    private static RecyclerView list(View tab) {
        return tab.findViewById(R.id.recyclerView);
    }

    @Test
    public void eachTabListsTheOrdersOfItsStatusAndARowOpensTheDetail() {
        // The save order is expected under 施工 (status 1); the settle order, which also carries one
        // good, is expected under 待结算 (status 2).
        ShopStore.Row repairing = Orders.openOrder(mServer, mCarA, "save", "更换机油", 1, null, 0);
        ShopStore.Row settling = Orders.openOrder(mServer, mCarB, "settle", "四轮定位", 1, "前刹车片", 1);
        // From the home page's 订单 entry.
        MainActivity main = open(MainActivity.class, new Intent());
        settle();
        main.findViewById(R.id.rl_order).performClick();
        OrderManagerActivity manager = next(main, OrderManagerActivity.class);

        View repair = tab(manager, "施工", 1);
        RecyclerView repairList = list(repair);
        // waitForRow waits for the row with this plate and returns its index, which row() turns
        // into the row's view.
        int row = waitForRow(repairList, R.id.tv_car_no, "京A11111");
        assertEquals(1, repairList.getAdapter().getItemCount());
        View repairRow = row(repairList, row);
        assertEquals("工单号:" + repairing.str("orderNo"), text(repairRow, R.id.tv_order_num));
        assertEquals("施工中", text(repairRow, R.id.tv_status));
        assertEquals("¥80.00", text(repairRow, R.id.tv_amount));
        assertEquals("施工完成", text(repairRow, R.id.tv_opt));
        assertTrue(Orders.shown(repairRow, R.id.tv_cancel));

        RecyclerView settleList = list(tab(manager, "待结算", 2));
        waitForRow(settleList, R.id.tv_car_no, "京B22222");
        assertEquals(1, settleList.getAdapter().getItemCount());
        assertEquals("待结算", text(row(settleList, 0), R.id.tv_status));
        assertEquals("¥440.00", text(row(settleList, 0), R.id.tv_amount));

        RecyclerView all = list(tab(manager, "全部", 0));
        waitForRow(all, R.id.tv_car_no, "京A11111");
        // 全部 holds both orders and lists the later-opened one, 京B22222, first.
        assertEquals(2, all.getAdapter().getItemCount());
        assertEquals("京B22222", text(row(all, 0), R.id.tv_car_no));

        View done = tab(manager, "已完成", 4);
        // No order has status 4, so this tab shows its empty layout and hides the list.
        waitFor(() -> Orders.shown(done, R.id.rl_list_empty));
        assertFalse(Orders.shown(done, R.id.recyclerView));

        // Only the started intent is read, so it must name OrderDetailActivity and carry the
        // settle order's orderNo.
        row(all, 0).findViewById(R.id.ll_order_item).performClick();
        Intent detail = shadowOf(manager).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(settling.str("orderNo"), detail.getStringExtra("orderNo"));
    }

    @Test
    public void aVoidedOrderLeavesItsTabAndIsKeptAsVoid() {
        ShopStore.Row order = Orders.openOrder(mServer, mCarA, "save", "更换机油", 1, null, 0);
        OrderManagerActivity manager = openManager();
        View repair = tab(manager, "施工", 1);
        RecyclerView repairList = list(repair);
        int row = waitForRow(repairList, R.id.tv_car_no, "京A11111");
        assertEquals("作废", text(row(repairList, row), R.id.tv_cancel));

        row(repairList, row).findViewById(R.id.tv_cancel).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否取消该工单", text(confirm.getWindow().getDecorView(), R.id.tv_title));
        // Tapping tv_cancel only asks; the void is sent by the dialog's OK.
        confirm.findViewById(R.id.btn_ok).performClick();
        // Once voided the order no longer has status 1, so the reloaded 施工 tab falls back to its
        // empty layout.
        waitFor(() -> Orders.shown(repair, R.id.rl_list_empty));
        assertEquals("取消成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // The server wrote the row on its own thread; under the store lock the test sees status 5
        // and the voiding mechanic's id.
        synchronized (mStore) {
            assertEquals(5, order.num("orderStatus"));
            assertEquals(mMechanic.num("userId"), order.num("cancelMechanicId"));
        }
    }

    @Test
    public void voidingAnOrderAlreadyVoidedElsewhereShowsTheRefusal() {
        ShopStore.Row order = Orders.openOrder(mServer, mCarA, "save", "更换机油", 1, null, 0);
        OrderManagerActivity manager = openManager();
        RecyclerView repairList = list(tab(manager, "施工", 1));
        int row = waitForRow(repairList, R.id.tv_car_no, "京A11111");
        synchronized (mStore) {
            // The order is voided in the store after the list loaded, so the row still offers 作废
            // but the server refuses it.
            order.set("orderStatus", 5);
        }
        row(repairList, row).findViewById(R.id.tv_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> "工单当前状态不可作废".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void ordersComeInPagesOfFive() {
        // Twelve save orders alternate between the two cars, so all twelve belong to the 施工 tab.
        for (int i = 0; i < 12; i++) {
            Orders.openOrder(mServer, i % 2 == 0 ? mCarA : mCarB, "save", "精致洗车", 1, null, 0);
        }
        OrderManagerActivity manager = openManager();
        View repair = tab(manager, "施工", 1);
        RecyclerView repairList = list(repair);
        waitForRow(repairList, R.id.tv_car_no, "京B22222");
        // One page holds five rows; each pull-up adds the next page, giving 5, then 10, then the
        // last 2 for 12.
        assertEquals(5, repairList.getAdapter().getItemCount());
        pullUp(repair.findViewById(R.id.refreshLayout));
        waitFor(() -> repairList.getAdapter().getItemCount() == 10);
        pullUp(repair.findViewById(R.id.refreshLayout));
        waitFor(() -> repairList.getAdapter().getItemCount() == 12);
        // The last page is in: pulling up again loads nothing more.
        pullUp(repair.findViewById(R.id.refreshLayout));
        // There is no count to wait for, so settle() lets the extra request finish before the
        // count is checked.
        settle();
        assertEquals(12, repairList.getAdapter().getItemCount());
    }
}
