package com.welnora.vehicle.ui.bespeak;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welnora.vehicle.R;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.task.TaskTestBase;

import org.robolectric.RuntimeEnvironment;

/**
 * Base of the booking tests: bookings made and moved on through the stand-in server's own
 * endpoints, the booking management screen and the rows of its status tabs.
 */
public abstract class BespeakTestBase extends TaskTestBase {

    /** Books a service (保养) of a new car of the owner, with the project when given; its order number. */
    protected String book(String carNo, String owner, String at, Row project) {
        Row car = addCar(carNo, owner, "139" + carNo.substring(carNo.length() - 5) + "000");
        JsonObject data = new JsonObject();
        data.addProperty("storeCarId", "" + car.num("carId"));
        data.addProperty("ownerId", "" + car.num("ownerId"));
        data.addProperty("reservationAt", at);
        data.addProperty("reservationContent", "做个保养");
        data.addProperty("reservationType", 1);
        data.addProperty("serviceType", "baoyang");
        data.addProperty("mechanicId", "" + mMechanic.num("userId"));
        data.addProperty("remark", "下午到");
        if (project != null) {
            JsonObject item = new JsonObject();
            item.addProperty("itemId", project.num("id"));
            item.addProperty("workAmount", project.num("price"));
            item.addProperty("itemQuantity", 1);
            item.addProperty("totalAmount", project.num("price"));
            JsonArray items = new JsonArray();
            items.add(item);
            data.addProperty("orderItems", items.toString());
        }
        return post("/reservation/store", data).getAsJsonObject("data").get("orderNo").getAsString();
    }

    /** Confirms the booking on the server, as a confirm on another screen does. */
    protected void confirm(String orderNo) {
        get("/reservation/confirm?orderNo=" + orderNo);
    }

    protected void cancel(String orderNo, String reason) {
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", orderNo);
        data.addProperty("cancelReason", reason);
        post("/reservation/cancel", data);
    }

    protected Row booking(String orderNo) {
        synchronized (mStore) {
            return ShopStore.find(mStore.bookings, "orderNo", orderNo);
        }
    }

    /** Opens booking management as the home page's 预约 does. */
    protected BespeakManagerActivity openManager() {
        return open(BespeakManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BespeakManagerActivity.class));
    }

    /** The list of the tab of the status (0 all, 1 to confirm, 2 to serve, 3 in the shop, 4 cancelled). */
    protected static RecyclerView tab(BespeakManagerActivity manager, int status) {
        for (android.support.v4.app.Fragment fragment : manager.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BespeakListFragment && fragment.getArguments().getInt("status") == status) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no tab " + status);
    }

    /** The row of the list that shows the plate. */
    protected static View rowOf(RecyclerView list, String carNo) {
        for (int i = 0; i < rows(list); i++) {
            if (carNo.equals(text(row(list, i), R.id.tv_car_no))) {
                return row(list, i);
            }
        }
        throw new AssertionError("no row " + carNo);
    }

    protected static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
