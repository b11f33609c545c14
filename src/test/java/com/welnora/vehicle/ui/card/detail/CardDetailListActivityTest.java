/*
 * Checks a card's record list and the detail screens its records open, against a card whose
 * history is built before each test. Setup opens a 储值卡1000 card for 孙七 and posts a balance
 * recharge and a project recharge straight to mServer's /membercard/recharge. The list therefore
 * holds three records: the opening, 余额充值 and 项目充值. openRecords reaches the list from the card's
 * row on CardManagerActivity. openRecord taps one record and waits until its detail has loaded the
 * member name. The second test appends work-order consumptions to the stored records to check
 * paging and where such a record leads.
 */
package com.welnora.vehicle.ui.card.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.card.CardManagerActivity;
import com.welnora.vehicle.ui.card.CardShop;
import com.welnora.vehicle.ui.order.OrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** Job: a card's records (CardDetailListActivity) and one record's detail by its kind. */
public class CardDetailListActivityTest extends ShopTestBase {

    /**
     * The card row openCard returns; the consumption test appends to its records list.
     */
    private ShopStore.Row mCard;
    /**
     * The project put on the card by the setup's project recharge; the project detail row must
     * show its name.
     */
    private ShopStore.Row mProject;

    @Before
    public void aCardWithRecharges() {
        LoggedIn.asSeed(mStore);
        int ownerId = CardShop.addCustomer(mStore, "孙七", "13933334444");
        mCard = CardShop.openCard(mServer, ownerId, "孙七", "13933334444", CardShop.category(mStore, "储值卡1000"), null);
        JsonObject balance = new JsonObject();
        balance.addProperty("cardId", mCard.num("cardId"));
        // rechargeType picks the kind of recharge: rechargeAmount here, with 300 recharged and 30
        // given, and rechargeItem below.
        balance.addProperty("rechargeType", "rechargeAmount");
        balance.addProperty("rechargeAmount", "300");
        balance.addProperty("giveAmount", "30");
        balance.addProperty("price", "300");
        // A status of 1 is success; any other value fails the test already in setup.
        assertEquals(1, post(mServer, "/membercard/recharge", balance).get("status").getAsInt());
        synchronized (mStore) {
            mProject = ShopStore.find(mStore.projects, "name", "精致洗车");
        }
        JsonObject projects = new JsonObject();
        projects.addProperty("cardId", mCard.num("cardId"));
        projects.addProperty("rechargeType", "rechargeItem");
        // chooseItems is a JSON array inside a string; 5 units at 30 each come to 150, the price
        // posted.
        projects.addProperty("chooseItems", "[{\"itemId\":\"" + mProject.num("id") + "\",\"itemQuantity\":5,\"workAmount\":30}]");
        projects.addProperty("price", "150");
        assertEquals(1, post(mServer, "/membercard/recharge", projects).get("status").getAsInt());
    }

    private CardDetailListActivity openRecords() {
        CardManagerActivity cards = Robolectric.buildActivity(CardManagerActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        CardShop.click(list, waitForRow(list, R.id.tv_name, "孙七"), R.id.tv_card_detail);
        return next(cards, CardDetailListActivity.class);
    }

    /** Taps the record with the title and builds the detail screen it opens, once it shows the member. */
    private static <T extends Activity> T openRecord(CardDetailListActivity records, String title, Class<T> screen) {
        RecyclerView list = records.findViewById(R.id.recyclerView);
        CardShop.click(list, waitForRow(list, R.id.tv_charge_name, title), R.id.ll_detail);
        T detail = next(records, screen);
        // The detail screen loads its record after it is built, so the member name appearing means
        // the data has arrived.
        waitFor(() -> "孙七".equals(text(detail, R.id.tv_card_name)));
        return detail;
    }

    @Test
    public void recordsListNewestFirstAndEachOpensItsDetail() {
        CardDetailListActivity records = openRecords();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // The opening and the two recharges make three rows, listed newest first.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("项目充值", text(row(list, 0), R.id.tv_charge_name));
        assertEquals("¥150.00", text(row(list, 0), R.id.tv_charge_amount));
        assertEquals("余额充值", text(row(list, 1), R.id.tv_charge_name));
        assertEquals("开卡", text(row(list, 2), R.id.tv_charge_name));

        CardOpenDetailActivity opening = openRecord(records, "开卡", CardOpenDetailActivity.class);
        assertEquals("储值卡1000", text(opening, R.id.tv_card_category));
        assertEquals("1年", text(opening, R.id.tv_card_valid));
        // The opening detail shows amounts with one decimal, unlike the two decimals on the
        // recharge details.
        assertEquals("¥1000.0", text(opening, R.id.tv_card_chongzhi));
        assertEquals("¥100.0", text(opening, R.id.tv_card_zengsong));

        CardBalanceChargeDetailActivity balance = openRecord(records, "余额充值", CardBalanceChargeDetailActivity.class);
        assertEquals("¥300.00", text(balance, R.id.tv_card_chongzhi));
        assertEquals("¥30.00", text(balance, R.id.tv_card_zengsong));
        // The stored total is recharge plus the given amount: 300 + 30 = 330.00.
        assertEquals("¥330.00", text(balance, R.id.tv_chuzhi_amount));

        CardProjectChargeDetailActivity projects = openRecord(records, "项目充值", CardProjectChargeDetailActivity.class);
        assertEquals("¥150.00", text(projects, R.id.tv_shoujia));
        ListView items = projects.findViewById(R.id.slv_card_project);
        waitFor(() -> items.getAdapter().getCount() == 1);
        // getView builds the row straight from the adapter instead of reading a laid-out child.
        View row = items.getAdapter().getView(0, null, items);
        assertEquals(mProject.str("name"), text(row, R.id.tv_name));
        assertEquals("X5", text(row, R.id.tv_quantity));
    }

    @Test
    public void aConsumptionOpensItsWorkOrderAndRecordsPageByTen() {
        synchronized (mStore) {
            // What the server keeps when a work order is paid with the card (OrderEndpoints).
            @SuppressWarnings("unchecked")
            List<ShopStore.Row> records = (List<ShopStore.Row>) mCard.get("records");
            // The eight consumptions come after the three setup records, so newest first puts WO7
            // at row 0.
            for (int i = 0; i < 8; i++) {
                records.add(new ShopStore.Row().set("orderNo", "WO" + i).set("orderType", 2).set("orderSubType", 0)
                        .set("orderTitle", "工单消费").set("orderAmount", "10.00").set("updatedAt", ShopStore.now()));
            }
        }
        CardDetailListActivity records = openRecords();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // 3 + 8 = 11 records: the first page holds 10, and onLoadMore fetches the 11th, the
        // oldest, which is the card opening.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        records.onLoadMore(null);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("开卡", text(row(list, 10), R.id.tv_charge_name));

        // Row 0 is WO7; a consumption record opens OrderDetailActivity with its order number
        // instead of a card detail screen.
        CardShop.click(list, 0, R.id.ll_detail);
        Intent order = shadowOf(records).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("WO7", order.getStringExtra("orderNo"));
    }
}
