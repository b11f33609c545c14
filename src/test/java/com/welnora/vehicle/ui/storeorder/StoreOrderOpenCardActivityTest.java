/*
 * Tests of the form that opens the card bought by the seeded card order and collects payment for
 * it. openFromList goes through the manager's 待支付 tab and keeps the manager and that tab's view in
 * fields, so a test can check the list after saving. The helpers click and settle, read the latest
 * toast, and pick the first pay type in the pay-type dialog, which the tests expect to be 现金.
 * Results are checked in mStore's cards and order rows while holding its lock.
 */
package com.welnora.vehicle.ui.storeorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.widiget.dialog.AssignDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job: open the card that a card order of the online store bought, and collect its payment. */
public class StoreOrderOpenCardActivityTest extends ShopTestBase {

    /**
     * The logged-in mechanic, expected as the commission earner and as the one who took the
     * payment.
     */
    private ShopStore.Row mMechanic;
    private ShopStore.Row mCardOrder;
    /**
     * Kept so theBuyersCardIsOpenedWithCommissionAndTheOrderPaid can check, after the form closes,
     * that the order left the unpaid list.
     */
    private StoreOrderManagerActivity mManager;
    private View mUnpaidTab;

    @Before
    public void seededOrder() {
        mMechanic = LoggedIn.asSeed(mStore);
        synchronized (mStore) {
            mCardOrder = mStore.storeOrders.get(2);
        }
    }

    /** The form as the 待支付 tab's 开卡收款 button opens it, once the order's card type is in. */
    private StoreOrderOpenCardActivity openFromList() {
        mManager = open(StoreOrderManagerActivity.class, new Intent());
        mUnpaidTab = StoreOrderManagerActivityTest.tab(mManager, "待支付", 1);
        StoreOrderManagerActivityTest.row(mUnpaidTab, mCardOrder).findViewById(R.id.tv_opt).performClick();
        StoreOrderOpenCardActivity form = next(mManager, StoreOrderOpenCardActivity.class);
        // The card type is loaded by a request after the form opens; the tests read the other
        // prefilled fields once it has arrived.
        waitFor(() -> "储值卡1000".equals(text(form, R.id.tv_card_type)));
        return form;
    }

    private static String toast() {
        // String.valueOf turns a missing toast into "null", so the comparisons never throw.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static void click(StoreOrderOpenCardActivity form, int id) {
        form.findViewById(id).performClick();
        settle();
    }

    private static void payInCash(StoreOrderOpenCardActivity form) {
        click(form, R.id.ll_select_pay_type);
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.slv_pay_type);
        // A fresh row view is built from the adapter, and its inner ll_item is clicked, because
        // that is the view that handles the pick.
        types.getAdapter().getView(0, null, types).findViewById(R.id.ll_item).performClick();
        settle();
        assertEquals("现金", text(form, R.id.tv_select_pay_type));
    }

    @Test
    public void theBuyersCardIsOpenedWithCommissionAndTheOrderPaid() {
        StoreOrderOpenCardActivity form = openFromList();
        assertEquals(mCardOrder.str("orderNo"), text(form, R.id.tv_order_num));
        assertEquals("李先生", text(form, R.id.et_member_name));
        assertEquals("13900139000", text(form, R.id.et_member_phone));
        assertEquals("1000.00", text(form, R.id.et_charge_money));
        assertEquals("100.00", text(form, R.id.et_zs_money));
        // The stored amount is the charge plus the gift: 1000.00 + 100.00 = 1100.00.
        assertEquals("1100.00", text(form, R.id.tv_chuzhi_amount));
        assertEquals("1000.00", text(form, R.id.et_cate_shoujia));
        assertEquals("1", text(form, R.id.et_valid_date));
        assertEquals("年", text(form, R.id.tv_date_type));

        // A fixed sales commission for the mechanic picked in AssignDialog.
        click(form, R.id.iv_card_given);
        ((EditText) form.findViewById(R.id.et_amount_percent)).setText("50");
        click(form, R.id.ll_select_percent_sales);
        // Waits until the AssignDialog is both the latest dialog and showing before reading it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AssignDialog && ShadowDialog.getLatestDialog().isShowing());
        AssignDialog masters = (AssignDialog) ShadowDialog.getLatestDialog();
        assertEquals("选择提成人员", text(masters.getWindow().getDecorView(), R.id.tv_status_tip));
        // Confirms without touching any name; the form then shows the seed mechanic, as checked
        // next.
        masters.findViewById(R.id.tv_confirm_master).performClick();
        settle();
        assertEquals(ShopStore.SEED_MECHANIC_NAME, text(form, R.id.tv_percent_sales));

        payInCash(form);
        click(form, R.id.tv_save);
        // A successful save finishes the form.
        waitFor(form::isFinishing);
        synchronized (mStore) {
            // No card is seeded, so exactly one card means the save created it.
            assertEquals(1, mStore.cards.size());
            ShopStore.Row card = mStore.cards.get(0);
            assertEquals(mCardOrder.num("ownerId"), card.num("ownerId"));
            assertEquals("李先生", card.str("memberName"));
            assertEquals("储值卡1000", card.str("cardCategoryName"));
            assertEquals("1100.00", card.str("balanceAmount"));
            assertEquals("1000.00", card.str("price"));
            assertEquals(1, card.num("validPeriod"));
            assertEquals(3, card.num("validPeriodType"));
            assertEquals(2, card.num("commissionType"));
            assertEquals("50", card.str("commissionValue"));
            assertEquals(mMechanic.num("userId"), card.num("commissionMechanicId"));
            // The order records the cash pick as payType 1, links to the new card by cardId, and
            // names the logged-in mechanic as the one paid.
            assertEquals(4, mCardOrder.num("orderStatus"));
            assertEquals(1, mCardOrder.num("payType"));
            assertEquals(card.num("cardId"), mCardOrder.num("cardId"));
            assertEquals(mMechanic.num("userId"), mCardOrder.num("paidMechanicId"));
        }
        // The list is told: the order has left the 待支付 tab.
        RecyclerView unpaid = mUnpaidTab.findViewById(R.id.recyclerView);
        // The 待支付 tab had two rows; the paid card order leaves it, so one remains.
        waitFor(() -> unpaid.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aCommissionSwitchedToPercentageAndBackToFixedIsSavedAsFixed() {
        StoreOrderOpenCardActivity form = openFromList();
        click(form, R.id.iv_card_given);
        click(form, R.id.iv_percent_amount_selected);
        // Switching the commission to percentage and then back to fixed must leave a commission
        // type selected.
        click(form, R.id.iv_fix_amount_selected);
        ((EditText) form.findViewById(R.id.et_amount_percent)).setText("50");
        payInCash(form);
        click(form, R.id.tv_save);
        // The toast's own text is the failure message, so a failure shows the actual refusal.
        assertFalse(toast(), "请选择提成类型".equals(toast()));
        waitFor(form::isFinishing);
        synchronized (mStore) {
            assertEquals(1, mStore.cards.size());
            // The test expects 2 for the fixed commission after the round trip, the same value as
            // the direct fixed case.
            assertEquals(2, mStore.cards.get(0).num("commissionType"));
            assertEquals("50", mStore.cards.get(0).str("commissionValue"));
        }
    }

    @Test
    public void theFormRefusesBeforeAnyRequestAndTheServerRefusesAnOrderCancelledMeanwhile() {
        StoreOrderOpenCardActivity form = openFromList();
        click(form, R.id.tv_save);
        // With every prefilled field valid, the missing pay type is the first refusal.
        assertEquals("请选择选择支付方式", toast());
        ((EditText) form.findViewById(R.id.et_member_phone)).setText("1390013");
        click(form, R.id.tv_save);
        assertEquals("请输入正确的手机号码", toast());
        ((EditText) form.findViewById(R.id.et_member_name)).setText("");
        click(form, R.id.tv_save);
        assertEquals("会员姓名不能为空", toast());
        ((EditText) form.findViewById(R.id.et_member_name)).setText("李先生");
        ((EditText) form.findViewById(R.id.et_member_phone)).setText("13900139000");
        settle();
        synchronized (mStore) {
            // None of the three refusals sent a request, so no card exists yet.
            assertEquals(0, mStore.cards.size());
            // The order is cancelled after the form loaded, so only the server can refuse the
            // save.
            mCardOrder.set("orderStatus", 3);
        }
        payInCash(form);
        click(form, R.id.tv_save);
        waitFor(() -> "订单当前状态不可开卡".equals(toast()));
        // On that refusal the form stays open and no card is created.
        assertFalse(form.isFinishing());
        synchronized (mStore) {
            assertEquals(0, mStore.cards.size());
        }
    }
}
