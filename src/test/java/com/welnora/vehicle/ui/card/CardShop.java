package com.welnora.vehicle.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.model.user.UserInfoBean;
import com.welnora.vehicle.standin.ShopServer;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.Proxy;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * What the member-card and coupon tests share: the seeded mechanic logged in the way the app
 * caches a login, customers and cards put in the stand-in server's store through its own
 * endpoints, and reading or clicking the rows of a screen's list.
 */
public final class CardShop {

    private CardShop() {
    }

    /** The seeded mechanic, cached as LoginActivity caches a login. */
    public static ShopStore.Row login(ShopStore store) {
        ShopStore.Row mechanic;
        synchronized (store) {
            mechanic = ShopStore.find(store.mechanics, "cellphone", ShopStore.SEED_PHONE);
        }
        UserInfoBean info = new UserInfoBean();
        info.setUserId(mechanic.num("userId"));
        info.setStoreId(mechanic.num("storeId"));
        SharedPreferencesUtils.saveUserInfo(info);
        return mechanic;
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
        JsonObject answer = post(server, "/membercard/store", data);
        assertEquals(answer.toString(), 1, answer.get("status").getAsInt());
        int cardId = answer.getAsJsonObject("data").get("cardId").getAsInt();
        synchronized (server.getStore()) {
            return ShopStore.find(server.getStore().cards, "cardId", cardId);
        }
    }

    /** Posts data as the app's RequestModel does, as the logged-in mechanic; returns the answer. */
    public static JsonObject post(ShopServer server, String path, JsonObject data) {
        data.addProperty("userId", SharedPreferencesUtils.getUserId());
        data.addProperty("storeId", SharedPreferencesUtils.getStoreId());
        JsonObject body = new JsonObject();
        body.add("data", data);
        Request request = new Request.Builder().url(server.getBaseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), body.toString()))
                .build();
        try (Response response = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY).build()
                .newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The row view at the position of a screen's list, laid out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Waits until the list shows a row whose view holds the text; returns its position. */
    public static int waitForRow(RecyclerView list, int id, String text) {
        int[] position = {-1};
        try {
            ShopTestBase.waitFor(() -> {
                for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                    if (text.equals(text(row(list, i), id))) {
                        position[0] = i;
                        return true;
                    }
                }
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no row shows " + text);
        }
        return position[0];
    }

    /** The text of a view of a row. */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Clicks the view of a screen or dialog, then lets the main looper run (ButterKnife re-arms its clicks there). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of a row (an item child click of the list's adapter). */
    public static void click(RecyclerView list, int position, int id) {
        tap(row(list, position).findViewById(id));
    }

    /** Builds the activity that the given one started last. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
