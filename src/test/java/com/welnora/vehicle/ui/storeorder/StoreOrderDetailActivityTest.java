/*
 * Checks the detail screen of one store order, opened with its orderNo extra the way the store
 * order list opens it. It uses the two seeded orders: storeOrders[0], unpaid, and storeOrders[1],
 * already paid. view() opens it read-only, while operate() adds a title and isOpt=true for the
 * handover mode. Both pass through shown(), which waits until the order number is on screen so
 * loading has finished before any assertion. payBy() and confirmOperation() drive the pay-type and
 * confirmation dialogs, and the store rows are then checked under mStore's lock.
 */
package com.welnora.vehicle.ui.storeorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.ui.order.Orders;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs on one store order (StoreOrderDetailActivity, opened from the store order list): view it,
 * cancel it with a reason, hand its goods over and collect the payment.
 */
public class StoreOrderDetailActivityTest extends ShopTestBase {

    private ShopStore.Row mMechanic;
    private ShopStore.Row mUnpaidGoods;
    private ShopStore.Row mPaidGoods;

    @Before
    public void seededOrders() {
        mMechanic = LoggedIn.asSeed(mStore);
        synchronized (mStore) {
            mUnpaidGoods = mStore.storeOrders.get(0);
            mPaidGoods = mStore.storeOrders.get(1);
        }
    }

    /** The detail as the list's 查看详情 opens it, once shown. */
    private StoreOrderDetailActivity view(ShopStore.Row order) {
        return shown(open(StoreOrderDetailActivity.class, new Intent().putExtra("orderNo", order.str("orderNo"))), order);
    }

    /** The detail as the list's operation button opens it for a goods order. */
    private StoreOrderDetailActivity operate(ShopStore.Row order, String title) {
        return shown(open(StoreOrderDetailActivity.class, new Intent().putExtra("orderNo", order.str("orderNo"))
                .putExtra("title", title).putExtra("isOpt", true)), order);
    }

    private static StoreOrderDetailActivity shown(StoreOrderDetailActivity detail, ShopStore.Row order) {
        // The order number appearing shows the detail has loaded and filled the screen.
        waitFor(() -> order.str("orderNo").equals(text(detail, R.id.tv_order_num)));
        return detail;
    }

    private static boolean shown(StoreOrderDetailActivity detail, int id) {
        // Visibility is judged on the whole decor view through Orders.shown.
        return Orders.shown(detail.getWindow().getDecorView(), id);
    }

    private static String toast() {
        // String.valueOf turns a missing toast into the text null, so comparisons fail instead of
        // throwing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Picks the pay type at this position in the pay-type dialog. */
    private static void payBy(StoreOrderDetailActivity detail, int position) {
        detail.findViewById(R.id.ll_select_pay_type).performClick();
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.slv_pay_type);
        // A fresh item view from the adapter is clicked; position 0 is 现金, which the store records
        // as payType 1.
        types.getAdapter().getView(position, null, types).findViewById(R.id.ll_item).performClick();
        settle();
    }

    /** Taps the operation button and confirms it. */
    private static void confirmOperation(StoreOrderDetailActivity detail) {
        detail.findViewById(R.id.tv_opt).performClick();
        // The confirmation must carry this title. There is no settle here, so callers wait for the
        // outcome themselves.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定执行该操作吗？", text(confirm.getWindow().getDecorView(), R.id.tv_title));
        confirm.findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void anOrderShowsItsBuyerGoodsAmountsAndPayment() {
        StoreOrderDetailActivity detail = view(mPaidGoods);
        assertTrue(withText(detail.getWindow().getDecorView(), "订单详情") != null);
        assertEquals("待核销", text(detail, R.id.tv_order_status));
        assertEquals("维修门店", text(detail, R.id.tv_order_company));
        assertEquals("李先生", text(detail, R.id.et_member_name));
        assertEquals("13900139000", text(detail, R.id.et_member_phone));
        assertEquals("购买商品", text(detail, R.id.tv_order_good_tip));
        ListView goods = detail.findViewById(R.id.listview);
        assertEquals(1, goods.getAdapter().getCount());
        View line = goods.getAdapter().getView(0, null, goods);
        assertEquals("机油滤清器", text(line, R.id.tv_good_name));
        assertEquals("x2", text(line, R.id.tv_good_quantity));
        assertEquals("¥90.00", text(detail, R.id.tv_order_total));
        // A paid order shows its pay type read-only and offers no picker and no cancel, only 核销提货.
        assertTrue(shown(detail, R.id.ll_pay_type));
        assertEquals("微信", text(detail, R.id.tv_pay_type));
        assertFalse(shown(detail, R.id.ll_select_pay_type));
        assertEquals("核销提货", text(detail, R.id.tv_opt));
        assertFalse(shown(detail, R.id.tv_cancel));
    }

    @Test
    public void anOrderCancelledOnItsDetailMovesToTheCancelledTabWithItsReason() {
        StoreOrderManagerActivity manager = open(StoreOrderManagerActivity.class, new Intent());
        // The cancelled tab, at index 3, is opened and seen empty before the cancel, so the row
        // found there later comes from this cancel.
        View cancelled = StoreOrderManagerActivityTest.tab(manager, "已取消", 3);
        waitFor(() -> Orders.shown(cancelled, R.id.rl_list_empty));

        StoreOrderDetailActivity detail = view(mUnpaidGoods);
        // The unpaid order's total and its coupon discount as the detail formats them.
        assertEquals("¥315.00", text(detail, R.id.tv_order_total));
        assertEquals("-¥10.00", text(detail, R.id.tv_order_coupons));
        detail.findViewById(R.id.tv_cancel).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_reason)).setText("不要了");
        reason.findViewById(R.id.btn_ok).performClick();
        waitFor(detail::isFinishing);
        assertEquals("订单已取消", toast());
        synchronized (mStore) {
            // After the cancel the order has status 3, and the store keeps the reason and the
            // cancelling mechanic with it.
            assertEquals(3, mUnpaidGoods.num("orderStatus"));
            assertEquals("不要了", mUnpaidGoods.str("cancelReason"));
            assertEquals(mMechanic.num("userId"), mUnpaidGoods.num("cancelMechanicId"));
        }
        StoreOrderManagerActivityTest.row(cancelled, mUnpaidGoods);
        assertTrue(Orders.shown(cancelled, R.id.recyclerView));

        StoreOrderDetailActivity again = view(mUnpaidGoods);
        assertEquals("已取消", text(again, R.id.tv_order_status));
        // Reopened, the cancelled order shows its reason in a disabled remark field and no
        // operation bar.
        assertEquals("不要了", text(again, R.id.et_remark));
        assertFalse(again.findViewById(R.id.et_remark).isEnabled());
        assertFalse(shown(again, R.id.ll_opt));
    }

    @Test
    public void goodsAreHandedOverAndPaidByThePickedPayType() {
        StoreOrderDetailActivity detail = operate(mUnpaidGoods, "提货收款");
        assertTrue(withText(detail.getWindow().getDecorView(), "提货收款") != null);
        // In operation mode the status row is hidden.
        assertFalse(shown(detail, R.id.ll_order_stauts));
        payBy(detail, 0);
        assertEquals("现金", text(detail, R.id.tv_select_pay_type));
        ((EditText) detail.findViewById(R.id.et_remark)).setText("周六自提");
        confirmOperation(detail);
        waitFor(detail::isFinishing);
        assertEquals("操作成功！", toast());
        synchronized (mStore) {
            // Handover sets status 4, marks the order paid with type 1 and records the remark and
            // the mechanic who took payment.
            assertEquals(4, mUnpaidGoods.num("orderStatus"));
            assertEquals(1, mUnpaidGoods.num("payType"));
            assertEquals(1, mUnpaidGoods.num("payStatus"));
            assertEquals("周六自提", mUnpaidGoods.str("storeRemark"));
            assertEquals(mMechanic.num("userId"), mUnpaidGoods.num("paidMechanicId"));
        }
    }

    @Test
    public void anUnpaidOrderNeedsAPayTypeWhileAPaidOneIsHandedOverAsPaid() {
        StoreOrderDetailActivity unpaid = operate(mUnpaidGoods, "提货收款");
        confirmOperation(unpaid);
        // Without a picked pay type the confirmed operation is refused by toast and the screen
        // stays open.
        waitFor(() -> "请选择支付方式".equals(toast()));
        assertFalse(unpaid.isFinishing());

        StoreOrderDetailActivity paid = operate(mPaidGoods, "核销提货");
        assertFalse(shown(paid, R.id.ll_select_pay_type));
        confirmOperation(paid);
        waitFor(paid::isFinishing);
        synchronized (mStore) {
            // The refused attempt left the unpaid order at status 1, while the paid one is handed
            // over and keeps payType 2.
            assertEquals(1, mUnpaidGoods.num("orderStatus"));
            assertEquals(4, mPaidGoods.num("orderStatus"));
            assertEquals(2, mPaidGoods.num("payType"));
        }
    }
}
