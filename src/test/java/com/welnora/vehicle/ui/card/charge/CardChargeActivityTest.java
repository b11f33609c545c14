/*
 * Drives the two card recharge screens the way a user reaches them: it opens a card for a new
 * customer 赵六 and taps a button in that card's row on CardManagerActivity. It then checks the
 * toast and what mStore holds, not only the screen. Every read of mStore holds its monitor, as
 * DataShop's writers do. card() and lastRecord() find 赵六's card and its newest record. The refusal
 * test also builds both screens directly from an intent whose card id matches no card.
 */
package com.welnora.vehicle.ui.card.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.card.CardManagerActivity;
import com.welnora.vehicle.ui.card.CardShop;
import com.welnora.vehicle.ui.project.ProjectSelectActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** Jobs: recharge a card's balance, recharge a card's projects (from CardManagerActivity's rows). */
public class CardChargeActivityTest extends ShopTestBase {

    /**
     * The seeded mechanic that LoggedIn.asSeed returns; the balance test expects its userId as the
     * commission mechanic.
     */
    private ShopStore.Row mMechanic;

    @Before
    public void loggedIn() {
        mMechanic = LoggedIn.asSeed(mStore);
    }

    /** Opens a card of the type for a new customer and taps the row's button on the card list. */
    private <T extends android.app.Activity> T openFromList(ShopStore.Row type, int button, Class<T> screen) {
        // Each call adds another customer with the same name and phone, so card() by name depends
        // on one call per test.
        int ownerId = CardShop.addCustomer(mStore, "赵六", "13922223333");
        CardShop.openCard(mServer, ownerId, "赵六", "13922223333", type, null);
        // setup() takes the list screen through its lifecycle so it loads cards; waitForRow waits
        // for the row whose tv_name reads 赵六 and gives its position.
        CardManagerActivity cards = Robolectric.buildActivity(CardManagerActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        CardShop.click(list, waitForRow(list, R.id.tv_name, "赵六"), button);
        return next(cards, screen);
    }

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Java monitors are reentrant, so this can also be called from inside the tests' own
     * synchronized (mStore) blocks.
     */
    private ShopStore.Row card() {
        synchronized (mStore) {
            return ShopStore.find(mStore.cards, "memberName", "赵六");
        }
    }

    /**
     * The newest record is the last one in the card's list; an empty list would throw
     * IndexOutOfBoundsException.
     */
    private static ShopStore.Row lastRecord(ShopStore.Row card) {
        List<?> records = (List<?>) card.get("records");
        return (ShopStore.Row) records.get(records.size() - 1);
    }

    @Test
    public void balanceRechargeAddsToTheCardWithTheChosenMechanic() {
        CardBalanceChargeActivity screen = openFromList(CardShop.category(mStore, "储值卡1000"),
                R.id.tv_card_change, CardBalanceChargeActivity.class);
        assertEquals("赵六", text(screen, R.id.tv_card_name));

        type(screen, R.id.et_cate_chongzhi, "500");
        type(screen, R.id.et_cate_zengsong, "50");
        // The stored amount is recharge plus the given amount, 500 + 50 = 550.00, while the sale
        // price field follows the recharge alone, 500.00.
        assertEquals("550.00", text(screen, R.id.tv_chuzhi_amount));
        assertEquals("500.00", text(screen, R.id.et_cate_shoujia));
        // With iv_card_given on, a sale amount or percent is required (see the refusal test); here
        // a 5 percent commission is chosen and a mechanic is picked in a dialog.
        CardShop.tap(screen.findViewById(R.id.iv_card_given));
        CardShop.tap(screen.findViewById(R.id.iv_percent_amount_selected));
        type(screen, R.id.et_amount_percent, "5");
        CardShop.tap(screen.findViewById(R.id.ll_select_percent_sales));
        // The mechanic dialog appears after the tap, so the test waits until it is showing and has
        // its confirm button before tapping it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_master) != null);
        CardShop.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_master));
        assertEquals(ShopStore.SEED_MECHANIC_NAME, text(screen, R.id.tv_percent_sales));

        CardShop.tap(screen.findViewById(R.id.tv_save));
        waitFor(screen::isFinishing);
        assertEquals("充值成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        synchronized (mStore) {
            ShopStore.Row card = card();
            // The 储值卡1000 card starts at 1100.00 (the refusal test finds that balance untouched),
            // so adding 550 gives 1650.00.
            assertEquals("1650.00", card.str("balanceAmount"));
            ShopStore.Row record = lastRecord(card);
            // 101 marks a balance recharge (the project test expects 103); commissionType 1 is the
            // percent option tapped above.
            assertEquals(101, record.num("orderSubType"));
            assertEquals("500.00", record.str("price"));
            assertEquals(1, record.num("commissionType"));
            assertEquals(mMechanic.num("userId"), record.num("commissionMechanicId"));
        }
    }

    @Test
    public void projectRechargeAddsTheChosenProjectsToTheCard() {
        ShopStore.Row washType;
        ShopStore.Row project;
        synchronized (mStore) {
            washType = ShopStore.find(mStore.cardCategories, "cardType", 2);
            project = ShopStore.find(mStore.projects, "name", "四轮定位");
        }
        CardProjectChargeActivity screen = openFromList(washType, R.id.tv_project_change,
                CardProjectChargeActivity.class);
        assertEquals("13922223333", text(screen, R.id.tv_card_phone));

        // ProjectSelectActivity is never built: the test only checks that its intent was started,
        // then supplies its answer by posting on the default EventBus.
        CardShop.tap(screen.findViewById(R.id.tv_project_add));
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProjectSelectActivity.class.getName(), picker.getComponent().getClassName());
        // What ProjectSelectActivity hands back when its projects are added to the bill.
        ProjectSelectRsp.DataBean.PageDataBean chosen = new ProjectSelectRsp.DataBean.PageDataBean();
        chosen.setItemId(project.str("id"));
        chosen.setItemName(project.str("name"));
        chosen.setItemQuantity(4);
        chosen.setWorkAmount(100f);
        EventBus.getDefault().post(new AllEvent.SelectProjectEvent(Collections.singletonList(chosen)));
        // settle runs before the counts are read, so the posted event can reach the screen.
        settle();
        ListView projects = screen.findViewById(R.id.slv_card_project);
        assertEquals(1, projects.getAdapter().getCount());
        // The sale price is quantity times work amount: 4 × 100 = 400.00.
        assertEquals("400.00", text(screen, R.id.et_cate_shoujia));

        CardShop.tap(screen.findViewById(R.id.tv_save));
        waitFor(screen::isFinishing);
        synchronized (mStore) {
            ShopStore.Row card = card();
            List<?> items = (List<?>) card.get("items");
            // The card opened with one project already, so the added project is the second item,
            // at index 1.
            assertEquals(2, items.size());
            ShopStore.Row added = (ShopStore.Row) items.get(1);
            // itemId was set from the string form of the id but is compared here as a number.
            assertEquals(project.num("id"), added.num("itemId"));
            assertEquals(4, added.num("itemQuantity"));
            ShopStore.Row record = lastRecord(card);
            assertEquals(103, record.num("orderSubType"));
            assertEquals("400.00", record.str("price"));
        }
    }

    @Test
    public void rechargesAreRefusedWithoutAmountOrProjectsAndForAnUnknownCard() {
        CardBalanceChargeActivity balance = openFromList(CardShop.category(mStore, "储值卡1000"),
                R.id.tv_card_change, CardBalanceChargeActivity.class);
        // Both of these refusals are read right after the tap, with no wait.
        CardShop.tap(balance.findViewById(R.id.tv_save));
        assertEquals("请输入充值金额", String.valueOf(ShadowToast.getTextOfLatestToast()));
        type(balance, R.id.et_cate_chongzhi, "100");
        // Turning on iv_card_given without a sale amount or percent is refused with 销售金额/比例.
        CardShop.tap(balance.findViewById(R.id.iv_card_given));
        CardShop.tap(balance.findViewById(R.id.tv_save));
        assertEquals("销售金额/比例", String.valueOf(ShadowToast.getTextOfLatestToast()));

        // The same intent, with a card id meant to match no card, opens both charge screens below.
        Intent unknown = new Intent().putExtra("cardId", 99999).putExtra("memberName", "无此卡");
        CardProjectChargeActivity projects = Robolectric.buildActivity(CardProjectChargeActivity.class, unknown)
                .setup().get();
        // With no project added, saving is refused with the project message.
        CardShop.tap(projects.findViewById(R.id.tv_save));
        assertEquals("请添加卡内项目或卡内商品", String.valueOf(ShadowToast.getTextOfLatestToast()));

        CardBalanceChargeActivity other = Robolectric.buildActivity(CardBalanceChargeActivity.class, unknown)
                .setup().get();
        type(other, R.id.et_cate_chongzhi, "100");
        CardShop.tap(other.findViewById(R.id.tv_save));
        // The refusal for the unknown card is waited for rather than read at once, and the screen
        // must stay open.
        waitFor(() -> "会员卡不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(other.isFinishing());
        synchronized (mStore) {
            // Nothing above reached 赵六's card: its balance stays at the opening 1100.00, and its
            // only record is the one from opening.
            assertEquals("1100.00", card().str("balanceAmount"));
            assertEquals(1, ((List<?>) card().get("records")).size());
        }
    }
}
