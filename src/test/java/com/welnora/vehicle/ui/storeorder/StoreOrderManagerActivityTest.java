/*
 * Robolectric tests of the online store's order list, run against the shared store mStore that
 * ShopTestBase provides. Each test opens the manager, switches tabs with tab(), then finds an
 * order's row with row() by its order-number text. Seeded rows are read and changed only while
 * holding mStore's lock. tab() and row() are package-static, so StoreOrderOpenCardActivityTest
 * reaches the list through them too.
 */
package com.welnora.vehicle.ui.storeorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.MainActivity;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.ui.order.Orders;
import com.welnora.vehicle.widiget.dialog.CancelReasonDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs: browse the online store's orders by status (StoreOrderManagerActivity, as the personal
 * page's 全部订单 opens it) and cancel one with a reason from the list.
 */
public class StoreOrderManagerActivityTest extends ShopTestBase {

    /**
     * The logged-in mechanic's row from LoggedIn.asSeed, used to check who is recorded as
     * cancelling an order.
     */
    private ShopStore.Row mMechanic;
    /** The seeded orders of 李先生: goods to pay on pick-up, goods paid online, a card to open. */
    private ShopStore.Row mUnpaidGoods;
    private ShopStore.Row mPaidGoods;
    private ShopStore.Row mCardOrder;

    /**
     * Relies on the seed's order: storeOrders index 0 is the unpaid goods order, 1 the paid one, 2
     * the card order. Reordering the seed breaks every test in this class.
     */
    @Before
    public void seededOrders() {
        mMechanic = LoggedIn.asSeed(mStore);
        synchronized (mStore) {
            mUnpaidGoods = mStore.storeOrders.get(0);
            mPaidGoods = mStore.storeOrders.get(1);
            mCardOrder = mStore.storeOrders.get(2);
        }
    }

    /** The list of the tab with this title and status, once its first page is shown. */
    static View tab(StoreOrderManagerActivity manager, String title, int status) {
        ((View) withText(manager.findViewById(R.id.sliding_tab), title).getParent()).performClick();
        // Lets the clicked tab's fragment attach, so the fragment manager's search below can find
        // it.
        settle();
        for (Fragment fragment : manager.getSupportFragmentManager().getFragments()) {
            // Matches on the "status" argument and not the title, because several
            // StoreOrderListFragment instances are attached at once.
            if (fragment instanceof StoreOrderListFragment && fragment.getArguments().getInt("status") == status) {
                return fragment.getView();
            }
        }
        // Reached when no attached list fragment carries that status; the message names the tab
        // title that was clicked.
        throw new AssertionError("no tab " + title);
    }

    /** Waits for the row of the order in the tab's list; returns its view. */
    static View row(View tab, ShopStore.Row order) {
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // Waits because each page arrives by request after the tab shows. The "订单编号:" prefix must
        // match the row's label exactly, or the wait never ends.
        return row(list, waitForRow(list, R.id.tv_order_num, "订单编号:" + order.str("orderNo")));
    }

    private StoreOrderManagerActivity openManager() {
        return open(StoreOrderManagerActivity.class, new Intent());
    }

    @Test
    public void eachTabListsTheOrdersOfItsStatus() {
        // From the personal page's 全部订单 entry.
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.rl_personal).performClick();
        settle();
        main.findViewById(R.id.ll_my_store_order).performClick();
        StoreOrderManagerActivity manager = next(main, StoreOrderManagerActivity.class);
        View all = tab(manager, "全部", 0);
        View card = row(all, mCardOrder);
        RecyclerView allList = all.findViewById(R.id.recyclerView);
        // All three seeded orders are listed, yet the card order, third in the seed, comes first.
        assertEquals(3, allList.getAdapter().getItemCount());
        assertEquals("订单编号:" + mCardOrder.str("orderNo"), text(row(allList, 0), R.id.tv_order_num));
        assertEquals("待支付", text(card, R.id.tv_status));
        assertEquals("合计:¥1000.00", text(card, R.id.tv_amount));
        assertEquals("开卡收款", text(card, R.id.tv_opt));
        ListView cards = card.findViewById(R.id.listview);
        assertEquals("储值卡1000", text(cards.getAdapter().getView(0, null, cards), R.id.tv_good_name));

        // Only two orders show here, the unpaid goods and the card order; the paid goods order
        // shows in the 待核销 tab instead.
        View unpaid = tab(manager, "待支付", 1);
        View goods = row(unpaid, mUnpaidGoods);
        assertEquals(2, ((RecyclerView) unpaid.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("提货收款", text(goods, R.id.tv_opt));
        assertEquals("取消订单", text(goods, R.id.tv_cancel));
        assertEquals("合计:¥315.00", text(goods, R.id.tv_amount));
        ListView lines = goods.findViewById(R.id.listview);
        assertEquals(2, lines.getAdapter().getCount());

        View paid = tab(manager, "待核销", 2);
        View paidRow = row(paid, mPaidGoods);
        assertEquals("核销提货", text(paidRow, R.id.tv_opt));
        // An order that is already paid offers no cancel button.
        assertFalse(Orders.shown(paidRow, R.id.tv_cancel));

        View cancelled = tab(manager, "已取消", 3);
        // No seeded order is cancelled, so this tab shows its empty view.
        waitFor(() -> Orders.shown(cancelled, R.id.rl_list_empty));

        // The row from the 待核销 tab still takes the click after other tabs were opened. It starts
        // the detail screen with the order number as the "orderNo" extra.
        paidRow.findViewById(R.id.tv_show).performClick();
        Intent detail = shadowOf(manager).getNextStartedActivity();
        assertEquals(StoreOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(mPaidGoods.str("orderNo"), detail.getStringExtra("orderNo"));
    }

    @Test
    public void ordersComeInPagesOfFive() {
        // Adds four copies of the unpaid goods order, making seven orders: a first page of five
        // and a second page of two.
        synchronized (mStore) {
            for (int i = 0; i < 4; i++) {
                ShopStore.Row copy = new ShopStore.Row();
                copy.putAll(mUnpaidGoods);
                // mStore.add gives each copy its own orderId. The distinct orderNo lets the copies
                // be told apart in the list.
                mStore.add(mStore.storeOrders, "orderId", copy).set("orderNo", "FPO-COPY-" + i);
            }
        }
        StoreOrderManagerActivity manager = openManager();
        View all = tab(manager, "全部", 0);
        RecyclerView list = all.findViewById(R.id.recyclerView);
        // The newest copy, FPO-COPY-3, is on the first page, so the copies are listed ahead of the
        // seeded orders.
        waitForRow(list, R.id.tv_order_num, "订单编号:FPO-COPY-3");
        assertEquals(5, list.getAdapter().getItemCount());
        pullUp(all.findViewById(R.id.refreshLayout));
        // The pull-up appends the second page: five plus two gives seven rows.
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        // The last row, index 6, is the original unpaid goods order, which was pushed onto the
        // second page.
        assertEquals("订单编号:" + mUnpaidGoods.str("orderNo"), text(row(list, 6), R.id.tv_order_num));
    }

    @Test
    public void anOrderCancelledFromTheListKeepsItsReason() {
        StoreOrderManagerActivity manager = openManager();
        View unpaid = tab(manager, "待支付", 1);
        row(unpaid, mUnpaidGoods).findViewById(R.id.tv_cancel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CancelReasonDialog);
        // Confirming with an empty reason is refused by the dialog itself. The toast shows and the
        // dialog stays open, so no request is sent.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("请输入理由", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_reason)).setText("买错了");
        dialog.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> "订单已取消".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        RecyclerView list = unpaid.findViewById(R.id.recyclerView);
        // The list reloads after the cancel and keeps only the card order of the two unpaid
        // orders.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        synchronized (mStore) {
            // The cancelled order takes status 3, the same value as the 已取消 tab. It keeps the
            // typed reason and the id of the logged-in mechanic.
            assertEquals(3, mUnpaidGoods.num("orderStatus"));
            assertEquals("买错了", mUnpaidGoods.str("cancelReason"));
            assertEquals(mMechanic.num("userId"), mUnpaidGoods.num("cancelMechanicId"));
        }
    }

    @Test
    public void cancellingAnOrderPaidMeanwhileShowsTheRefusal() {
        StoreOrderManagerActivity manager = openManager();
        View unpaid = tab(manager, "待支付", 1);
        View goods = row(unpaid, mUnpaidGoods);
        synchronized (mStore) {
            // The order is marked paid only after its row was drawn, so the row still offers
            // cancel and the refusal comes from the server.
            mUnpaidGoods.set("orderStatus", 2).set("payStatus", 1).set("payType", 2);
        }
        goods.findViewById(R.id.tv_cancel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_reason)).setText("买错了");
        dialog.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> "订单当前状态不可取消".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        synchronized (mStore) {
            // The refused cancel leaves the status at 2 and the reason unset.
            assertEquals(2, mUnpaidGoods.num("orderStatus"));
            assertEquals("", mUnpaidGoods.str("cancelReason"));
        }
    }
}
