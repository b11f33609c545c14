package com.welnora.vehicle.ui.card;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.standin.ShopServer;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.List;

/**
 * What the member-card and coupon tests share: customers and cards put in the stand-in server's
 * store through its own endpoints, and clicking the rows of a screen's list.
 */
public final class CardShop {

    private CardShop() {
    }

    /** A customer of the seeded shop; returns its ownerId. */
    public static int addCustomer(ShopStore store, String name, String phone) {
        synchronized (store) {
            String now = ShopStore.now();
            return store.add(store.customers, "ownerId", new ShopStore.Row()
                    .set("storeId", SharedPreferencesUtils.getStoreId())
                    .set("userName", name)
                    .set("cellphone", phone)
                    .set("headImgUrl", "")
                    .set("subscribeStatus", 0)
                    .set("createdAt", now)
                    .set("updatedAt", now)).num("ownerId");
        }
    }

    /** The card type of the seeded shop with this name. */
    public static ShopStore.Row category(ShopStore store, String name) {
        synchronized (store) {
            return ShopStore.find(store.cardCategories, "cardCategoryName", name);
        }
    }

    /** Opens a card through the server's /membercard/store; returns the card row. */
    public static ShopStore.Row openCard(ShopServer server, int ownerId, String name, String phone,
                                         ShopStore.Row category, String chooseItems) {
        JsonObject data = new JsonObject();
        data.addProperty("ownerId", "" + ownerId);
        data.addProperty("memberName", name);
        data.addProperty("memberCellphone", phone);
        data.addProperty("cardCategoryId", category.num("cardCategoryId"));
        data.addProperty("rechargeAmount", category.str("rechargeAmount"));
        data.addProperty("giveAmount", category.str("giveAmount"));
        data.addProperty("price", category.str("price"));
        if (chooseItems == null) {
            // The card type's own projects, as CardAddActivity sends them.
            JsonArray items = new JsonArray();
            synchronized (server.getStore()) {
                for (Object item : (List<?>) category.get("chooseItems")) {
                    ShopStore.Row project = (ShopStore.Row) item;
                    JsonObject json = new JsonObject();
                    json.addProperty("itemId", "" + project.num("itemId"));
                    json.addProperty("itemQuantity", project.num("itemQuantity"));
                    json.addProperty("workAmount", project.str("workAmount"));
                    items.add(json);
                }
            }
            chooseItems = items.toString();
        }
        data.addProperty("chooseItems", chooseItems);
        JsonObject answer = ShopTestBase.post(server, "/membercard/store", data);
        assertEquals(answer.toString(), 1, answer.get("status").getAsInt());
        int cardId = answer.getAsJsonObject("data").get("cardId").getAsInt();
        synchronized (server.getStore()) {
            return ShopStore.find(server.getStore().cards, "cardId", cardId);
        }
    }

    /** Clicks the view of a screen or dialog, then lets the main looper run (ButterKnife re-arms its clicks there). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of a row (an item child click of the list's adapter). */
    public static void click(RecyclerView list, int position, int id) {
        tap(ShopTestBase.row(list, position).findViewById(id));
    }
}
