package com.welnora.vehicle.ui.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.addcar.CarModelActivity;
import com.welnora.vehicle.ui.addcar.CarSeriesActivity;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Base of the car, customer, scan and reception tests: the seeded mechanic is logged in as a login
 * leaves the app; helpers to click a screen's views, type a plate and to post to the server as the
 * app does.
 */
public abstract class CarTestBase extends ShopTestBase {

    protected ShopStore.Row mMechanic;

    @Before
    public void logIn() {
        mMechanic = LoggedIn.asSeed(mStore);
    }

    /** Clicks the view and lets what it starts finish. */
    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        settle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Waits for the toast with this text. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    /** Types a plate on the plate keyboard (the last view added over the screen's content). */
    protected static void typePlate(Activity activity, String plate) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View keyboard = content.getChildAt(content.getChildCount() - 1);
        for (int i = 0; i < plate.length(); i++) {
            TextView key = withText(keyboard, String.valueOf(plate.charAt(i)));
            assertNotNull("no key " + plate.charAt(i), key);
            key.performClick();
        }
        settle();
    }

    /** The number of rows a list holds, once the main looper is idle. */
    protected static int rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps the row at the flat position of an expandable list (groups, and the open group's children). */
    protected static void tapRow(ExpandableListView list, int flatPosition, String text) {
        long packed = list.getExpandableListPosition(flatPosition);
        int group = ExpandableListView.getPackedPositionGroup(packed);
        boolean child = ExpandableListView.getPackedPositionType(packed) == ExpandableListView.PACKED_POSITION_TYPE_CHILD;
        View row = child
                ? list.getExpandableListAdapter().getChildView(group,
                ExpandableListView.getPackedPositionChild(packed), false, null, list)
                : list.getExpandableListAdapter().getGroupView(group, false, null, list);
        assertEquals(text, text(row, R.id.tv_item));
        list.performItemClick(row, flatPosition, 0);
        settle();
    }

    /**
     * Picks 大众 朗逸 1.5L 2019 (catalogue model 1011) through the model picker that the view opened;
     * returns the brand list, which the series screen's OK result closes.
     */
    protected CarModelActivity pickModel(Activity from, View opener) {
        click(opener);
        CarModelActivity brands = next(from, CarModelActivity.class);
        ExpandableListView brandList = brands.findViewById(R.id.listview);
        // B: 宝马 本田 别克, D: 大众, F: 丰田.
        waitFor(() -> brandList.getExpandableListAdapter().getGroupCount() == 8);
        tapRow(brandList, 5, "大众");
        waitFor(() -> brandList.isGroupExpanded(5));
        tapRow(brandList, 6, "朗逸");
        ShadowActivity.IntentForResult asked = shadowOf(brands).getNextStartedActivityForResult();
        assertEquals(CarSeriesActivity.class.getName(), asked.intent.getComponent().getClassName());
        CarSeriesActivity series = open(CarSeriesActivity.class, asked.intent);
        assertEquals("大众-朗逸", text(series, R.id.tv_title));
        ExpandableListView displacements = series.findViewById(R.id.listview);
        assertEquals(2, displacements.getExpandableListAdapter().getGroupCount());
        tapRow(displacements, 0, "1.5L");
        waitFor(() -> displacements.isGroupExpanded(0));
        tapRow(displacements, 2, "2019");
        assertTrue(series.isFinishing());
        shadowOf(brands).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertTrue(brands.isFinishing());
        return brands;
    }

    /**
     * A work order of the car with one project (by name), served by the logged-in mechanic, and
     * when paid settled and paid in cash; returns its order number.
     */
    protected String openOrder(ShopStore.Row car, String project, boolean paid) {
        JsonObject item = new JsonObject();
        synchronized (mStore) {
            ShopStore.Row projectRow = ShopStore.find(mStore.projects, "name", project);
            item.addProperty("itemId", projectRow.num("id"));
            item.addProperty("itemQuantity", 1);
            item.addProperty("workAmount", projectRow.num("price"));
        }
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject data = new JsonObject();
        data.addProperty("storeCarId", "" + car.num("carId"));
        data.addProperty("serviceType", "baoyang");
        data.addProperty("type", "settle");
        data.addProperty("orderItems", items.toString());
        data.addProperty("serverMechanicId", "" + SharedPreferencesUtils.getUserId());
        String orderNo = post("/orders/settle", data).getAsJsonObject("data").get("orderNo").getAsString();
        if (paid) {
            JsonObject settle = new JsonObject();
            settle.addProperty("orderNo", orderNo);
            settle.addProperty("type", "settle");
            post("/orders/operating", settle);
            JsonObject pay = new JsonObject();
            pay.addProperty("orderNo", orderNo);
            pay.addProperty("payType", "1");
            post("/orders/gathering", pay);
        }
        return orderNo;
    }

    /** Posts data as the app's RequestModel does, as the logged-in mechanic; returns the answer. */
    protected JsonObject post(String path, JsonObject data) {
        JsonObject answer = post(mServer, path, data);
        assertEquals(answer.toString(), 1, answer.get("status").getAsInt());
        return answer;
    }

    /** Adds a car (and its owner) as CarAddActivity does; returns the car's row. */
    protected ShopStore.Row addCar(String carNo, String owner, String phone) {
        return addCar(carNo, owner, phone, "");
    }

    /** Adds a car of the catalogue's model (carIds) and its owner; returns the car's row. */
    protected ShopStore.Row addCar(String carNo, String owner, String phone, String carIds) {
        JsonObject data = new JsonObject();
        data.addProperty("carNo", carNo);
        data.addProperty("carIds", carIds);
        data.addProperty("mileage", "30000");
        data.addProperty("userName", owner);
        data.addProperty("cellphone", phone);
        int carId = post("/car/store", data).getAsJsonObject("data").get("carId").getAsInt();
        synchronized (mStore) {
            return ShopStore.find(mStore.cars, "carId", carId);
        }
    }

    /** Receives a car for an inspection of the package, checked by the logged-in mechanic; its detectId. */
    protected String receiveForCheck(String carNo, String combo) {
        int comboId = -1;
        JsonObject combos = get("/detection/combos");
        for (JsonElement element : combos.getAsJsonArray("data")) {
            if (combo.equals(element.getAsJsonObject().get("comboName").getAsString())) {
                comboId = element.getAsJsonObject().get("comboId").getAsInt();
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("carNo", carNo);
        data.addProperty("mileage", "30000");
        data.addProperty("ownerName", "李四");
        data.addProperty("cellphone", "13911112222");
        data.addProperty("comboId", "" + comboId);
        data.addProperty("detectUserId", "" + SharedPreferencesUtils.getUserId());
        return post("/detection/receivingcar", data).getAsJsonObject("data").get("detectId").getAsString();
    }

    /**
     * Receives the car for a 基础检测 whose items are all found bad, and the owner has the item of
     * this name repaired here (which ends the inspection); returns its detectId.
     */
    protected String finishedInspection(String carNo, String repaired) {
        String detectId = receiveForCheck(carNo, "基础检测");
        JsonObject rest = new JsonObject();
        rest.addProperty("detectId", detectId);
        rest.addProperty("opType", "updateStatus");
        rest.addProperty("detectStatus", "3");
        post("/detection/detectcomboitem", rest);
        int itemId;
        synchronized (mStore) {
            List<?> items = (List<?>) ShopStore.find(mStore.inspections, "detectId", detectId).get("items");
            itemId = -1;
            for (Object item : items) {
                if (repaired.equals(((ShopStore.Row) item).str("itemName"))) {
                    itemId = ((ShopStore.Row) item).num("itemId");
                }
            }
        }
        JsonObject option = new JsonObject();
        option.addProperty("detect_no", detectId);
        option.addProperty("item_id", itemId);
        option.addProperty("repair_status", 1);
        JsonArray options = new JsonArray();
        options.add(option);
        JsonObject confirm = new JsonObject();
        confirm.addProperty("detectNo", detectId);
        confirm.addProperty("itemOptions", options.toString());
        post("/confirmwork", confirm);
        return detectId;
    }

    /** GETs a path as the logged-in mechanic; returns the answer. */
    protected JsonObject get(String path) {
        String url = mServer.getBaseUrl() + path + (path.contains("?") ? "&" : "?")
                + "userId=" + SharedPreferencesUtils.getUserId() + "&storeId=" + SharedPreferencesUtils.getStoreId();
        try (Response response = new OkHttpClient.Builder().proxy(java.net.Proxy.NO_PROXY).build()
                .newCall(new Request.Builder().url(url).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
