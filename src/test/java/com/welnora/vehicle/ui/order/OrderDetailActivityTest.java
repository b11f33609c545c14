/*
 * Drives OrderDetailActivity through an order's life: editing and saving it, finishing the work,
 * generating the settlement and collecting the payment, along with the refusals on the way.
 * @Before logs in the seeded mechanic and receives a car. Each test then makes its order with
 * Orders.openOrder or settledOrder and opens it through openDetail, which waits until the order
 * number is on screen. Mechanics are chosen through pickMechanic and list rows are tapped through
 * clickRow, while cardAndCoupon gives the owner a card and a coupon through the server. After each
 * action the tests read the store's rows under its lock to check what the server recorded.
 */
package com.welnora.vehicle.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.model.addcar.RepairAddCarRsp;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.addcar.ServiceTypeListActivity;
import com.welnora.vehicle.ui.goods.GoodSelectActivity;
import com.welnora.vehicle.ui.project.ProjectEditActivity;
import com.welnora.vehicle.ui.project.ProjectSelectActivity;
import com.welnora.vehicle.widiget.dialog.AssignDialog;
import com.welnora.vehicle.widiget.dialog.EditDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Jobs on one work order (OrderDetailActivity, opened from the order list with its orderNo): edit
 * and save it, finish the work and generate the settlement, collect its payment.
 */
public class OrderDetailActivityTest extends ShopTestBase {

    /**
     * The seeded, logged-in mechanic; the server, settle and paid mechanic ids are compared with
     * his userId.
     */
    private ShopStore.Row mMechanic;
    /**
     * The received car, whose owner gets the card and the coupon and whose plate identifies the
     * order in the list tabs.
     */
    private RepairAddCarRsp.DataBean mCar;

    @Before
    public void receivedCar() {
        mMechanic = LoggedIn.asSeed(mStore);
        mCar = Orders.receiveCar(mServer, "京A12345", "王五", "13912345678");
    }

    /** The detail as the order list opens it, once shown. */
    private OrderDetailActivity openDetail(ShopStore.Row order) {
        // The orderNo extra is what the detail loads by, and waiting for the order-number line
        // means the order has loaded before anything is asserted.
        OrderDetailActivity detail = open(OrderDetailActivity.class,
                new Intent().putExtra("orderNo", order.str("orderNo")));
        waitFor(() -> ("工单编号:" + order.str("orderNo")).equals(text(detail, R.id.tv_order_num)));
        return detail;
    }

    private static boolean shows(OrderDetailActivity detail, String text) {
        // withText searches the whole decor view, so a title or button label anywhere on the
        // screen counts.
        return withText(detail.getWindow().getDecorView(), text) != null;
    }

    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Clicks the view with this id in the row at the position of a dialog's or screen's list. */
    private static void clickRow(ListView list, int position, int id) {
        // The row is built fresh from the adapter with no view to recycle, so the dialog's or
        // screen's list does not need to have laid that row out.
        list.getAdapter().getView(position, null, list).findViewById(id).performClick();
        settle();
    }

    /** Waits for the mechanic picker and confirms the mechanic at this position. */
    private static AssignDialog pickMechanic(int position) {
        // Requiring a picker that is showing keeps a second pick in the same test from taking a
        // picker left over from an earlier step.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AssignDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AssignDialog dialog = (AssignDialog) ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(R.id.afl_master)).getChildAt(position).performClick();
        // The stored ids show that position 0 is the logged-in seed mechanic and position 1 is the
        // mechanic added in the hand-over test.
        dialog.findViewById(R.id.tv_confirm_master).performClick();
        return dialog;
    }

    private ShopStore.Row settledOrder() {
        // The order starts with one oil change and one oil filter, totalling 125.
        ShopStore.Row order = Orders.openOrder(mServer, mCar, "settle", "更换机油", 1, "机油滤清器", 1);
        JsonObject settle = new JsonObject();
        settle.addProperty("orderNo", order.str("orderNo"));
        settle.addProperty("type", "settle");
        // The settle operation has to answer status 1; it leaves the order at the payment stage,
        // where the refused-payment test finds it at status 3.
        assertEquals(1, post(mServer, "/orders/operating", settle).get("status").getAsInt());
        return order;
    }

    @Test
    public void projectsGoodsServiceTypeAndRemarkEditedOnTheOrderAreSaved() {
        ShopStore.Row order = Orders.openOrder(mServer, mCar, "save", "更换机油", 1, "机油滤清器", 1);
        OrderDetailActivity detail = openDetail(order);
        assertTrue(shows(detail, "施工单"));
        assertEquals("保养", text(detail, R.id.tv_business_type));
        // 125 is the oil change at 80 plus one filter at 45.
        assertEquals("小计：¥125.00", text(detail, R.id.tv_project_account));

        detail.findViewById(R.id.tv_add_project).performClick();
        ProjectSelectActivity picker = next(detail, ProjectSelectActivity.class);
        RecyclerView projects = picker.findViewById(R.id.recyclerView);
        row(projects, waitForRow(projects, R.id.tv_name, "精致洗车")).findViewById(R.id.iv_add).performClick();
        settle();
        picker.findViewById(R.id.tv_add_bill).performClick();
        settle();
        // Adding the car wash makes 155, so the wash line counts 30.
        assertEquals("小计：¥155.00", text(detail, R.id.tv_project_account));

        // Two oil changes, through the project's edit page.
        ListView lines = detail.findViewById(R.id.slv_project);
        // Long-pressing a line shows EditDialog. Its edit action opens ProjectEditActivity for
        // that line, and its delete action removes the line, as the next test uses.
        lines.getAdapter().getView(0, null, lines).findViewById(R.id.ll_item).performLongClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof EditDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit).performClick();
        ProjectEditActivity edit = next(detail, ProjectEditActivity.class);
        ((EditText) edit.findViewById(R.id.et_quantity)).setText("2");
        edit.findViewById(R.id.tv_save).performClick();
        settle();
        // Quantity 2 doubles only the project: 155 plus another 80 is 235, while the filter stays
        // at one.
        assertEquals("小计：¥235.00", text(detail, R.id.tv_project_account));

        // Front brake pads for the car wash line, through GoodSelectActivity.
        lines.getAdapter().getView(1, null, lines).findViewById(R.id.tv_add_goods).performClick();
        GoodSelectActivity goods = next(detail, GoodSelectActivity.class);
        RecyclerView goodList = goods.findViewById(R.id.recyclerView);
        row(goodList, waitForRow(goodList, R.id.tv_name, "前刹车片")).findViewById(R.id.iv_add).performClick();
        settle();
        goods.findViewById(R.id.tv_add_bill).performClick();
        settle();
        // The brake pads take the total from 235 to 555, so they count 320.
        assertEquals("小计：¥555.00", text(detail, R.id.tv_project_account));

        detail.findViewById(R.id.ll_select_service_type).performClick();
        ServiceTypeListActivity types = next(detail, ServiceTypeListActivity.class);
        RecyclerView typeList = types.findViewById(R.id.recyclerView);
        row(typeList, waitForRow(typeList, R.id.tv_type_name, "维修"))
                .findViewById(R.id.ll_type_item).performClick();
        settle();
        // The chosen type is shown by name and stored as weixiu, replacing the order's first type.
        assertEquals("维修", text(detail, R.id.tv_business_type));

        ((EditText) detail.findViewById(R.id.et_remark)).setText("机油换两次");
        detail.findViewById(R.id.tv_save).performClick();
        // Save closes the detail once the server accepts it.
        waitFor(detail::isFinishing);
        assertEquals("保存成功", toast());
        synchronized (mStore) {
            // The stored order now matches the screen: status 1, the new type and remark, 555, and
            // two lines, with the oil change at quantity 2 keeping its single filter and the brake
            // pads under the wash.
            assertEquals(1, order.num("orderStatus"));
            assertEquals("weixiu", order.str("serviceType"));
            assertEquals("机油换两次", order.str("storeRemark"));
            assertEquals(555, order.num("realAmount"));
            List<?> items = (List<?>) order.get("items");
            assertEquals(2, items.size());
            ShopStore.Row oil = (ShopStore.Row) items.get(0);
            assertEquals("更换机油", oil.str("itemTitle"));
            assertEquals(2, oil.num("itemQuantity"));
            assertEquals(1, ((List<?>) oil.get("goods")).size());
            ShopStore.Row wash = (ShopStore.Row) items.get(1);
            assertEquals("精致洗车", wash.str("itemTitle"));
            assertEquals("前刹车片", ((ShopStore.Row) ((List<?>) wash.get("goods")).get(0)).str("goodsTitle"));
        }
    }

    @Test
    public void anOrderLeftWithoutProjectsIsNotSaved() {
        // A null good with quantity 0 gives an order that has a project line but no goods.
        ShopStore.Row order = Orders.openOrder(mServer, mCar, "save", "更换机油", 1, null, 0);
        OrderDetailActivity detail = openDetail(order);
        ListView lines = detail.findViewById(R.id.slv_project);
        lines.getAdapter().getView(0, null, lines).findViewById(R.id.ll_item).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        settle();
        // Deleting changes only the screen's list; the stored order keeps its line unless a save
        // is accepted.
        assertEquals(0, lines.getAdapter().getCount());
        detail.findViewById(R.id.tv_save).performClick();
        waitFor(() -> "请添加服务项目".equals(toast()));
        assertFalse(detail.isFinishing());
        synchronized (mStore) {
            // After the refused save the stored order still has its single line.
            assertEquals(1, ((List<?>) order.get("items")).size());
        }
    }

    @Test
    public void workIsFinishedThenTheSettlementGeneratedByTheMechanicHimself() {
        ShopStore.Row order = Orders.openOrder(mServer, mCar, "save", "更换机油", 1, null, 0);
        OrderDetailActivity detail = openDetail(order);
        // Before the work is finished, only the finish-work button is shown and the settlement
        // button is hidden.
        assertTrue(Orders.shown(detail.getWindow().getDecorView(), R.id.tv_confirm_work));
        assertFalse(Orders.shown(detail.getWindow().getDecorView(), R.id.tv_confirm));

        detail.findViewById(R.id.tv_confirm_work).performClick();
        // The seed mechanic, at position 0, finishes the work himself.
        AssignDialog masters = pickMechanic(0);
        assertEquals("施工已完成", text(masters.getWindow().getDecorView(), R.id.tv_status_tip));
        waitFor(() -> shows(detail, "生成结算单"));
        // Finishing the work moves the order to status 2, and only then does the settlement button
        // appear.
        assertEquals("操作成功", toast());
        synchronized (mStore) {
            assertEquals(2, order.num("orderStatus"));
        }
        assertTrue(Orders.shown(detail.getWindow().getDecorView(), R.id.tv_confirm));

        detail.findViewById(R.id.tv_confirm).performClick();
        masters = pickMechanic(0);
        // The second pick, again the seed mechanic, generates the settlement.
        assertEquals("生成结算单完成", text(masters.getWindow().getDecorView(), R.id.tv_status_tip));
        waitFor(() -> shows(detail, "确认收款"));
        // The settlement records him as settleMechanicId, shows his name, and moves the order to
        // status 3, the payment stage.
        assertEquals(ShopStore.SEED_MECHANIC_NAME, text(detail, R.id.tv_confirm_name));
        synchronized (mStore) {
            assertEquals(3, order.num("orderStatus"));
            assertEquals(mMechanic.num("userId"), order.num("settleMechanicId"));
        }
        // The detail stays open because the next step is his own; handing the work to another
        // mechanic closes it, as the next test shows.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void workHandedToAnotherMechanicClosesTheDetailAndMovesTheOrderBetweenTabs() {
        ShopStore.Row other;
        synchronized (mStore) {
            // A second staff mechanic in the same store becomes the picker's entry at position 1.
            other = mStore.addMechanic(mMechanic.num("storeId"), "李师傅", "13800138001", "shop1234", "staff",
                    new ArrayList<>());
        }
        ShopStore.Row order = Orders.openOrder(mServer, mCar, "save", "更换机油", 1, null, 0);
        OrderManagerActivity manager = open(OrderManagerActivity.class, new Intent());
        settle();
        // The tab whose status argument is 2 lists orders at status 2, and it is empty before the
        // hand-over.
        View settleTab = tabList(manager, 2);
        waitFor(() -> Orders.shown(settleTab, R.id.rl_list_empty));

        OrderDetailActivity detail = openDetail(order);
        detail.findViewById(R.id.tv_confirm_work).performClick();
        // Handing the work to the other mechanic finishes it and closes the detail.
        pickMechanic(1);
        waitFor(detail::isFinishing);
        synchronized (mStore) {
            assertEquals(2, order.num("orderStatus"));
            assertEquals(other.num("userId"), order.num("serverMechanicId"));
        }
        RecyclerView settleList = settleTab.findViewById(R.id.recyclerView);
        // The order shows up in the status-2 tab's list, which replaces the empty view, and the
        // status-1 tab is left empty.
        waitForRow(settleList, R.id.tv_car_no, "京A12345");
        assertTrue(Orders.shown(settleTab, R.id.recyclerView));
        View repairTab = tabList(manager, 1);
        waitFor(() -> Orders.shown(repairTab, R.id.rl_list_empty));
    }

    private static View tabList(OrderManagerActivity manager, int status) {
        for (android.support.v4.app.Fragment fragment : manager.getSupportFragmentManager().getFragments()) {
            // Fragments are matched by their status argument; a status that no OrderListFragment
            // carries fails the test with an AssertionError.
            if (fragment instanceof OrderListFragment && fragment.getArguments().getInt("status") == status) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab of status " + status);
    }

    /** Gives the car's owner a balance card of 100 and the shop's 20 coupon; returns the card. */
    private ShopStore.Row cardAndCoupon() {
        // The card is opened for the order's owner with 100 recharged, 0 given and a price of 100,
        // and the coupon is given to that same owner.
        int ownerId = mCar.getOwnerInfo().getOwnerId();
        ShopStore.Row category;
        ShopStore.Row coupon;
        synchronized (mStore) {
            category = ShopStore.find(mStore.cardCategories, "cardCategoryName", "储值卡1000");
            coupon = ShopStore.find(mStore.coupons, "couponName", "保养抵用券");
        }
        JsonObject card = new JsonObject();
        card.addProperty("ownerId", "" + ownerId);
        card.addProperty("memberName", "王五");
        card.addProperty("memberCellphone", "13912345678");
        card.addProperty("cardCategoryId", category.num("cardCategoryId"));
        card.addProperty("rechargeAmount", "100");
        card.addProperty("giveAmount", "0");
        card.addProperty("price", "100");
        JsonObject opened = post(mServer, "/membercard/store", card);
        // Each post must answer status 1, and the whole reply serves as the failure message.
        assertEquals(opened.toString(), 1, opened.get("status").getAsInt());
        JsonObject give = new JsonObject();
        give.addProperty("opType", "giving");
        give.addProperty("couponIds", "" + coupon.num("couponId"));
        give.addProperty("ownerIds", "" + ownerId);
        JsonObject given = post(mServer, "/coupon/operating", give);
        assertEquals(given.toString(), 1, given.get("status").getAsInt());
        synchronized (mStore) {
            // The new card's id comes from the open reply and picks its store row, which the
            // payment test checks for the remaining balance.
            return ShopStore.find(mStore.cards, "cardId", opened.getAsJsonObject("data").get("cardId").getAsInt());
        }
    }

    @Test
    public void paymentTakesTheCardBalanceAndTheCouponAndTheRestByThePayType() {
        ShopStore.Row card = cardAndCoupon();
        ShopStore.Row order = settledOrder();
        OrderDetailActivity detail = openDetail(order);
        assertTrue(shows(detail, "确认收款"));
        // Before any deduction, the settled order's 125 is both the amount and the real pay.
        assertEquals("¥125.00", text(detail, R.id.tv_amount));
        assertEquals("实付：¥125.00", text(detail, R.id.tv_real_pay));

        detail.findViewById(R.id.ll_card_layout).performClick();
        Dialog cards = ShadowDialog.getLatestDialog();
        clickRow(cards.findViewById(R.id.slv_card), 0, R.id.ll_card_item);
        // The card's whole balance of 100 is taken: 125 minus 100 leaves 25.
        waitFor(() -> "实付：¥25.00".equals(text(detail, R.id.tv_real_pay)));
        assertEquals("储值卡1000:100.00", text(detail, R.id.tv_card_sale));
        assertEquals("卡内金额：¥100.00，本次抵扣：¥100.00", text(detail, R.id.tv_card_reduce));

        detail.findViewById(R.id.ll_select_coupons).performClick();
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.slv_coupon), 0, R.id.ll_coupon_item);
        assertEquals("优惠券抵扣：¥20.00", text(detail, R.id.tv_coupons_reduce));
        // The 20 coupon brings what remains down to 5.
        assertEquals("实付：¥5.00", text(detail, R.id.tv_real_pay));

        detail.findViewById(R.id.ll_pay_type).performClick();
        ListView payTypes = ShadowDialog.getLatestDialog().findViewById(R.id.slv_pay_type);
        // The first pay type is cash, and it is stored as payType 1.
        clickRow(payTypes, 0, R.id.ll_item);
        assertEquals("现金", text(detail, R.id.tv_pay_type));

        detail.findViewById(R.id.tv_confirm_pay).performClick();
        waitFor(detail::isFinishing);
        assertEquals("收款完成", toast());
        synchronized (mStore) {
            // Paid order: status 4, 5 paid by cash, 100 from the card and 20 from the coupon. The
            // card is left at 0.00, and the owner's coupon grant is marked used against this order
            // number.
            assertEquals(4, order.num("orderStatus"));
            assertEquals(1, order.num("payType"));
            assertEquals("5.0", order.str("payAmount"));
            assertEquals(card.num("cardId"), order.num("cardId"));
            assertEquals("100.0", order.str("cardAmount"));
            assertEquals("20.0", order.str("couponAmount"));
            assertEquals(mMechanic.num("userId"), order.num("paidMechanicId"));
            assertEquals("0.00", card.str("balanceAmount"));
            ShopStore.Row grant = ShopStore.find(mStore.couponGrants, "ownerId", mCar.getOwnerInfo().getOwnerId());
            assertNotNull(grant);
            assertEquals(1, grant.num("isUsed"));
            assertEquals(order.str("orderNo"), grant.str("orderNo"));
        }

        // The paid order shows what was paid and how.
        OrderDetailActivity done = openDetail(order);
        assertTrue(shows(done, "工单详情"));
        assertEquals("支付方式：现金", text(done, R.id.tv_payed_type));
    }

    @Test
    public void aCouponChosenBeforeTheCardStaysInThePayment() {
        cardAndCoupon();
        OrderDetailActivity detail = openDetail(settledOrder());
        detail.findViewById(R.id.ll_select_coupons).performClick();
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.slv_coupon), 0, R.id.ll_coupon_item);
        // With the coupon chosen first, 125 minus 20 leaves 105.
        assertEquals("实付：¥105.00", text(detail, R.id.tv_real_pay));

        // Choosing the card reloads the order; the chosen coupon still counts.
        detail.findViewById(R.id.ll_card_layout).performClick();
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.slv_card), 0, R.id.ll_card_item);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_coupons_reduce).getVisibility());
        assertEquals("优惠券抵扣：¥20.00", text(detail, R.id.tv_coupons_reduce));
        // After the card, 105 minus 100 leaves 5, so reloading the order kept the coupon.
        assertEquals("实付：¥5.00", text(detail, R.id.tv_real_pay));
    }

    @Test
    public void paymentIsRefusedWithoutAPayTypeOrWithACouponUsedElsewhere() {
        cardAndCoupon();
        ShopStore.Row order = settledOrder();
        OrderDetailActivity detail = openDetail(order);
        detail.findViewById(R.id.tv_confirm_pay).performClick();
        // The first attempt, made with no pay type chosen, is refused with a toast.
        waitFor(() -> "请选择支付方式".equals(toast()));

        detail.findViewById(R.id.ll_select_coupons).performClick();
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.slv_coupon), 0, R.id.ll_coupon_item);
        detail.findViewById(R.id.ll_pay_type).performClick();
        // Position 1 picks the second pay type, so the coupon is the only thing the server can
        // refuse.
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.slv_pay_type), 1, R.id.ll_item);
        synchronized (mStore) {
            // The store's first grant is marked used after it was chosen on screen, and the server
            // refuses it at payment time. The test takes this first grant to be the one
            // cardAndCoupon gave.
            mStore.couponGrants.get(0).set("isUsed", 1);
        }
        detail.findViewById(R.id.tv_confirm_pay).performClick();
        waitFor(() -> "优惠券不可用".equals(toast()));
        assertFalse(detail.isFinishing());
        synchronized (mStore) {
            // The refused payment leaves the order at status 3 and the detail open.
            assertEquals(3, order.num("orderStatus"));
        }
    }
}
