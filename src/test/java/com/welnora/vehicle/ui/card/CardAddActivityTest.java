/*
 * Exercises opening a member card. openForCustomer starts UserListActivity in card-opening mode,
 * taps the customer added before each test and follows on to CardAddActivity; pickCardType goes
 * through CardCategoryActivity and back. The tests fill the form, save, and read the card row from
 * mStore under its lock. One test covers the full form with validity and commission, one the
 * stored amount of a balance card whose give amount is cleared, and one the order in which the
 * form refuses incomplete input.
 */
package com.welnora.vehicle.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.user.UserListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job: open a member card for a customer (UserListActivity opType 1 -> CardAddActivity). */
public class CardAddActivityTest extends ShopTestBase {

    /**
     * The logged-in seed mechanic; the saved card's commission mechanic must be this user.
     */
    private ShopStore.Row mMechanic;
    /**
     * The customer's ownerId, which the saved card must carry.
     */
    private int mOwnerId;

    @Before
    public void loggedIn() {
        mMechanic = LoggedIn.asSeed(mStore);
        mOwnerId = CardShop.addCustomer(mStore, "王五", "13912345678");
    }

    /** From the customer list in card-opening mode, as HomeFragment's 会员开卡 opens it. */
    private CardAddActivity openForCustomer() {
        Bundle extras = new Bundle();
        // opType 1 puts the customer list in card-opening mode, where tapping a customer opens
        // CardAddActivity.
        extras.putInt("opType", 1);
        UserListActivity users = Robolectric.buildActivity(UserListActivity.class,
                new Intent().putExtras(extras)).setup().get();
        RecyclerView list = users.findViewById(R.id.recyclerView);
        // waitForRow returns the row's position once the list has loaded a row with that name.
        CardShop.click(list, waitForRow(list, R.id.tv_user_name, "王五"), R.id.ll_user);
        return next(users, CardAddActivity.class);
    }

    /** Picks the card type through CardCategoryActivity, as the form's 卡种 row opens it. */
    private static void pickCardType(CardAddActivity form, String name) {
        CardShop.tap(form.findViewById(R.id.ll_select_card_type));
        CardCategoryActivity picker = next(form, CardCategoryActivity.class);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        CardShop.click(list, waitForRow(list, R.id.tv_cate_name, name), R.id.ll_cate_item);
        // The picker finishes itself after a choice and hands the type back to the form.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void customerGetsACardOfTheChosenTypeWithValidityAndMechanic() {
        CardAddActivity form = openForCustomer();
        assertEquals("王五", text(form, R.id.et_member_name));
        assertEquals("13912345678", text(form, R.id.et_member_phone));

        ShopStore.Row washType;
        synchronized (mStore) {
            // The first card type whose cardType is 2; the form must take over its name, price and
            // projects.
            washType = ShopStore.find(mStore.cardCategories, "cardType", 2);
        }
        pickCardType(form, washType.str("cardCategoryName"));
        // The form fills in the type's details asynchronously after the picker returns; the
        // selling price is the field waited for.
        waitFor(() -> washType.str("price").equals(text(form, R.id.et_cate_shoujia)));
        assertEquals(washType.str("cardCategoryName"), text(form, R.id.tv_card_type));
        ListView projects = form.findViewById(R.id.slv_card_project);
        assertEquals(1, projects.getAdapter().getCount());

        // Validity: 6 months, through the period-type dialog.
        CardShop.tap(form.findViewById(R.id.ll_select_date_type));
        Dialog dates = ShadowDialog.getLatestDialog();
        ListView dateList = dates.findViewById(R.id.slv_card);
        // Index 1 of the period list shows the month unit and is stored as validPeriodType 2.
        CardShop.tap(dateList.getAdapter().getView(1, null, dateList).findViewById(R.id.ll_item));
        assertEquals("月", text(form, R.id.tv_date_type));
        ((EditText) form.findViewById(R.id.et_valid_date)).setText("6");

        // Sales commission: a fixed amount for the mechanic picked in AssignDialog.
        CardShop.tap(form.findViewById(R.id.iv_card_given));
        ((EditText) form.findViewById(R.id.et_amount_percent)).setText("15");
        CardShop.tap(form.findViewById(R.id.ll_select_percent_sales));
        // The mechanic dialog is a different dialog from the period list, so the wait goes on
        // while the latest dialog is still that one.
        waitFor(() -> ShadowDialog.getLatestDialog() != dates && ShadowDialog.getLatestDialog().isShowing());
        // Confirming keeps the mechanic the dialog offers, which is the seeded mechanic.
        CardShop.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_master));
        assertEquals(ShopStore.SEED_MECHANIC_NAME, text(form, R.id.tv_percent_sales));

        CardShop.tap(form.findViewById(R.id.tv_save));
        waitFor(form::isFinishing);
        // The toast is read only after the screen has finished, so it is the one shown for the
        // saved card.
        assertEquals("开卡成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        synchronized (mStore) {
            ShopStore.Row card = ShopStore.find(mStore.cards, "memberName", "王五");
            assertEquals(mOwnerId, card.num("ownerId"));
            assertEquals("王五", card.str("memberName"));
            assertEquals(washType.num("cardCategoryId"), card.num("cardCategoryId"));
            assertEquals(6, card.num("validPeriod"));
            assertEquals(2, card.num("validPeriodType"));
            assertEquals(washType.str("price"), card.str("price"));
            assertEquals(mMechanic.num("userId"), card.num("commissionMechanicId"));
            assertEquals(2, card.num("commissionType"));
            assertEquals("15", card.str("commissionValue"));
            List<?> items = (List<?>) card.get("items");
            assertEquals(1, items.size());
            assertEquals(12, ((ShopStore.Row) items.get(0)).num("itemQuantity"));
        }
    }

    @Test
    public void clearingTheGiveAmountLeavesOnlyTheRechargeStored() {
        CardAddActivity form = openForCustomer();
        pickCardType(form, "储值卡1000");
        // The stored-value amount is recharge plus give: 1000.00 + 100.00 = 1100.00 for this type.
        waitFor(() -> "1100.00".equals(text(form, R.id.tv_chuzhi_amount)));

        ((EditText) form.findViewById(R.id.et_zs_money)).setText("");
        // An empty give amount counts as zero, so the amount falls at once, with no request, to
        // the recharge alone: 1000.00.
        assertEquals("1000.00", text(form, R.id.tv_chuzhi_amount));
        CardShop.tap(form.findViewById(R.id.tv_save));
        waitFor(form::isFinishing);
        synchronized (mStore) {
            ShopStore.Row card = ShopStore.find(mStore.cards, "memberName", "王五");
            // Both the card's amount and its balance are the recharge alone.
            assertEquals("1000.00", card.str("amount"));
            assertEquals("1000.00", card.str("balanceAmount"));
        }
    }

    @Test
    public void formRefusesBeforeAnyRequestWhatTheCardLacks() {
        CardAddActivity form = openForCustomer();
        ((EditText) form.findViewById(R.id.et_member_phone)).setText("12345");
        CardShop.tap(form.findViewById(R.id.tv_save));
        assertEquals("请输入正确的手机号码", String.valueOf(ShadowToast.getTextOfLatestToast()));
        ((EditText) form.findViewById(R.id.et_member_phone)).setText("13912345678");
        CardShop.tap(form.findViewById(R.id.tv_save));
        assertEquals("请选择卡种", String.valueOf(ShadowToast.getTextOfLatestToast()));

        pickCardType(form, "储值卡1000");
        waitFor(() -> "1100.00".equals(text(form, R.id.tv_chuzhi_amount)));
        ((EditText) form.findViewById(R.id.et_valid_date)).setText("");
        CardShop.tap(form.findViewById(R.id.tv_save));
        assertEquals("请输入有效期", String.valueOf(ShadowToast.getTextOfLatestToast()));

        // Long-term validity needs no period; a card with no recharge and nothing in it is refused.
        CardShop.tap(form.findViewById(R.id.iv_valid_long));
        ((EditText) form.findViewById(R.id.et_charge_money)).setText("0");
        CardShop.tap(form.findViewById(R.id.tv_save));
        assertEquals("请输入充值金额或者添加卡内项目、商品", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // Lets any pending request finish before the store is read, so an absent card shows that
        // nothing was sent.
        settle();
        synchronized (mStore) {
            assertEquals(null, ShopStore.find(mStore.cards, "memberName", "王五"));
        }
        assertTrue(!form.isFinishing());
    }
}
