package com.welnora.vehicle.ui.task;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welnora.vehicle.R;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.car.CarTestBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the task, flow, report, push, work confirmation, message and booking tests: puts cars
 * through the inspection's flow on the stand-in server as the other screens of the app do (receive,
 * enter results, send the report on), reads the flow's steps from the store, and picks a mechanic
 * in the assign dialog.
 */
public abstract class TaskTestBase extends CarTestBase {

    /** Receives the car for the basic inspection, checked by the logged-in mechanic; its detect number. */
    protected String receive(String carNo) {
        return receiveForCheck(carNo, "基础检测");
    }

    /** Enters the result (1 good, 2 ordinary, 3 bad) for every item not checked yet. */
    protected void checkRest(String detectNo, int status) {
        JsonObject data = new JsonObject();
        data.addProperty("detectId", detectNo);
        data.addProperty("opType", "updateStatus");
        data.addProperty("detectStatus", status);
        post("/detection/detectcomboitem", data);
    }

    /**
     * Enters the result of one item (its first choice of that result for each sub-item), with a
     * remark and the recommended cases given (each a case name and the shop project it does).
     */
    protected void checkItem(String detectNo, String itemName, int status, String remark, Object... cases) {
        JsonObject data = new JsonObject();
        data.addProperty("detectId", detectNo);
        JsonArray checked = new JsonArray();
        synchronized (mStore) {
            Row item = null;
            for (Object one : (List<?>) inspection(detectNo).get("items")) {
                if (itemName.equals(((Row) one).str("itemName"))) {
                    item = (Row) one;
                }
            }
            assertNotNull("no item " + itemName, item);
            data.addProperty("itemId", item.num("itemId"));
            for (Object subItem : (List<?>) item.get("subItems")) {
                JsonObject result = new JsonObject();
                result.addProperty("subItemId", ((Row) subItem).num("subItemId"));
                result.addProperty("subItemStatus", status);
                result.addProperty("subItemKey", 0);
                checked.add(result);
            }
        }
        data.addProperty("checkedItems", checked.toString());
        data.addProperty("detectRemark", remark);
        JsonArray sentCases = new JsonArray();
        for (int i = 0; i < cases.length; i += 2) {
            Row project = (Row) cases[i + 1];
            JsonObject projectJson = new JsonObject();
            projectJson.addProperty("itemId", project.num("id"));
            projectJson.addProperty("itemQuantity", 1);
            projectJson.addProperty("workAmount", project.str("price"));
            projectJson.addProperty("totalAmount", project.str("price"));
            JsonArray projects = new JsonArray();
            projects.add(projectJson);
            JsonObject oneCase = new JsonObject();
            oneCase.addProperty("caseId", i / 2 + 1);
            oneCase.addProperty("caseName", (String) cases[i]);
            oneCase.add("recommendItems", projects);
            sentCases.add(oneCase);
        }
        data.addProperty("recommendCases", sentCases.toString());
        post("/detection/checkcomboitem", data);
    }

    /** A project of the seeded shop. */
    protected Row addProject(String name, int price) {
        synchronized (mStore) {
            return mStore.add(mStore.projects, "id", new Row()
                    .set("storeId", 1)
                    .set("name", name)
                    .set("code", "XM" + price)
                    .set("price", price)
                    .set("isEnabled", 1)
                    .set("createdAt", ShopStore.now())
                    .set("updatedAt", ShopStore.now()));
        }
    }

    /** Sends the checked report on to the mechanic who pushes it, as the preview screen does. */
    protected void sendReport(String detectNo, int pusherId) {
        JsonObject data = new JsonObject();
        data.addProperty("detectId", detectNo);
        data.addProperty("assignMechanicId", "" + pusherId);
        data.addProperty("opType", "send");
        post("/detection/assign", data);
    }

    /** Skips the push of the report, as the push screen does. */
    protected void skipPush(String detectNo) {
        JsonObject data = new JsonObject();
        data.addProperty("detectId", detectNo);
        data.addProperty("opType", "skippedpush");
        post("/detection/multioperatingcombo", data);
    }

    /** Another mechanic of the seeded shop. */
    protected Row addMechanic(String name, String phone) {
        synchronized (mStore) {
            return mStore.addMechanic(1, name, phone, "pwd123", "mechanic", new ArrayList<Row>());
        }
    }

    protected Row inspection(String detectNo) {
        synchronized (mStore) {
            return ShopStore.find(mStore.inspections, "detectNo", detectNo);
        }
    }

    /** The step of the flow of the inspection. */
    protected Row step(String detectNo, int flowStatus) {
        synchronized (mStore) {
            Row found = null;
            for (Row step : mStore.tasks) {
                if (step.is("detectNo", detectNo) && step.num("flowStatus") == flowStatus) {
                    found = step;
                }
            }
            assertNotNull("no step " + flowStatus + " of " + detectNo, found);
            return found;
        }
    }

    /** The car owner of the inspection binds the shop's WeChat (nothing in the app binds). */
    protected void bindOwner(String detectNo) {
        synchronized (mStore) {
            Row owner = ShopStore.find(mStore.customers, "ownerId", inspection(detectNo).get("ownerId"));
            owner.set("subscribeStatus", 1);
        }
    }

    /** The dialog shown last, leaving out the loading spinner. */
    protected static Dialog dialog() {
        Dialog dialog = shownDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    /** Picks the mechanic in the assign dialog shown last and confirms. */
    protected static void pickMechanic(String name) {
        View content = dialog().findViewById(R.id.afl_master);
        View entry = withText(content, name);
        assertNotNull("no mechanic " + name, entry);
        // The flow layout listens on its item views, the parents of the names.
        click((View) entry.getParent());
        click(dialog().findViewById(R.id.tv_confirm_master));
    }
}
