package com.welnora.vehicle.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;
import com.welnora.vehicle.App;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.model.addcar.RepairAddCarRsp;
import com.welnora.vehicle.standin.ShopServer;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import org.robolectric.Robolectric;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * What the work-order and store-order tests share: cars received and work orders opened through
 * the stand-in server's own endpoints (as the logged-in mechanic), and finding, reading, clicking
 * and pulling the rows and views of a screen.
 */
public final class Orders {

    private Orders() {
    }

    /**
     * The seeded mechanic, cached as a login caches it; Picasso's provider is set up as the app's
     * manifest installs it (the screens show the owner's head image through Picasso). As a login
     * does, the mechanic list cached by an earlier one is dropped.
     */
    public static ShopStore.Row login(ShopStore store) {
        Robolectric.setupContentProvider(PicassoProvider.class);
        App.mIsLoadMasterList = false;
        return LoggedIn.asSeed(store);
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
        try (Response response = new OkHttpClient.Builder().proxy(java.net.Proxy.NO_PROXY).build()
                .newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A repair reception (/repair/receivingcar), as AddCarActivity hands it to OpenBillActivity. */
    public static RepairAddCarRsp.DataBean receiveCar(ShopServer server, String carNo, String owner, String phone) {
        JsonObject data = new JsonObject();
        data.addProperty("carNo", carNo);
        data.addProperty("serviceType", "baoyang");
        data.addProperty("mileage", "12000");
        data.addProperty("ownerName", owner);
        data.addProperty("cellphone", phone);
        JsonObject answer = post(server, "/repair/receivingcar", data);
        assertEquals(answer.toString(), 1, answer.get("status").getAsInt());
        return new Gson().fromJson(answer.get("data"), RepairAddCarRsp.DataBean.class);
    }

    /**
     * Opens a work order of the received car (/orders/settle, type save or settle) served by the
     * logged-in mechanic, with one project (by name) and optionally one good of it; returns the
     * order row.
     */
    public static ShopStore.Row openOrder(ShopServer server, RepairAddCarRsp.DataBean car, String type,
                                          String project, int quantity, String good, int goodQuantity) {
        ShopStore store = server.getStore();
        JsonObject item = new JsonObject();
        synchronized (store) {
            ShopStore.Row projectRow = ShopStore.find(store.projects, "name", project);
            item.addProperty("itemId", projectRow.num("id"));
            item.addProperty("itemQuantity", quantity);
            item.addProperty("workAmount", projectRow.num("price"));
            if (good != null) {
                ShopStore.Row goodRow = ShopStore.find(store.goods, "name", good);
                JsonObject goods = new JsonObject();
                goods.addProperty("goodsId", goodRow.num("id"));
                goods.addProperty("goodsQuantity", goodQuantity);
                goods.addProperty("goodsUnitPrice", goodRow.num("price"));
                goods.addProperty("payUnitPrice", goodRow.num("price"));
                JsonArray goodsArray = new JsonArray();
                goodsArray.add(goods);
                item.add("orderGoods", goodsArray);
            }
        }
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject data = new JsonObject();
        data.addProperty("storeCarId", "" + car.getStoreCarId());
        data.addProperty("ownerId", "" + car.getOwnerInfo().getOwnerId());
        data.addProperty("serviceType", "baoyang");
        data.addProperty("type", type);
        data.addProperty("orderItems", items.toString());
        data.addProperty("serverMechanicId", "" + SharedPreferencesUtils.getUserId());
        JsonObject answer = post(server, "/orders/settle", data);
        assertEquals(answer.toString(), 1, answer.get("status").getAsInt());
        synchronized (store) {
            return ShopStore.find(store.orders, "orderNo",
                    answer.getAsJsonObject("data").get("orderNo").getAsString());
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
                for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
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

    /** The text of a view under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Whether the view with this id under root is shown (it and its parents visible). */
    public static boolean shown(View root, int id) {
        View view = root.findViewById(id);
        while (view != null) {
            if (view.getVisibility() != View.VISIBLE) {
                return false;
            }
            if (view == root || !(view.getParent() instanceof ViewGroup)) {
                return true;
            }
            view = (View) view.getParent();
        }
        return false;
    }


    /** The shown text view under root whose text is this one, or null. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Pulls a refresh layout up far (a load-more gesture), its list laid out at full height. */
    public static void pullUp(View refreshLayout) {
        drag(refreshLayout, -800);
    }

    private static void drag(View view, float dy) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        long now = android.os.SystemClock.uptimeMillis();
        float y = 1000;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, 500, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, 500, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
