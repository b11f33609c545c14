package com.welnora.vehicle.ui.order;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.model.addcar.RepairAddCarRsp;
import com.welnora.vehicle.standin.ShopServer;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

/**
 * What the work-order and store-order tests share: cars received and work orders opened through
 * the stand-in server's own endpoints (as the logged-in mechanic), and whether a view of a screen
 * is shown.
 */
public final class Orders {

    private Orders() {
    }

    /** A repair reception (/repair/receivingcar), as AddCarActivity hands it to OpenBillActivity. */
    public static RepairAddCarRsp.DataBean receiveCar(ShopServer server, String carNo, String owner, String phone) {
        JsonObject data = new JsonObject();
        data.addProperty("carNo", carNo);
        data.addProperty("serviceType", "baoyang");
        data.addProperty("mileage", "12000");
        data.addProperty("ownerName", owner);
        data.addProperty("cellphone", phone);
        JsonObject answer = ShopTestBase.post(server, "/repair/receivingcar", data);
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
        JsonObject answer = ShopTestBase.post(server, "/orders/settle", data);
        assertEquals(answer.toString(), 1, answer.get("status").getAsInt());
        synchronized (store) {
            return ShopStore.find(store.orders, "orderNo",
                    answer.getAsJsonObject("data").get("orderNo").getAsString());
        }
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
}
