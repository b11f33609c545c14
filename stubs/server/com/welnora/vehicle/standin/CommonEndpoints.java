/*
 * Stand-in shop server (not part of the app): the endpoint of the app's CommonApiService, the home
 * page (banner, the function grid of the mechanic's permissions, the latest tasks, orders and
 * bookings), read from the ShopStore.
 */
package com.welnora.vehicle.standin;

import com.welnora.vehicle.standin.ShopStore.Row;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The function grid holds the caller's permissions (the ones the app cached at login): the daily
 * work of {@link #TOP_KEYS} in the top row (topNav), the others below (nav). "woderenwu" counts the
 * caller's pending tasks and "yuyueguanli" the bookings waiting for confirmation.
 */
final class CommonEndpoints {

    /** The function keys of the top row of the home page. */
    private static final List<String> TOP_KEYS = Arrays.asList("jieche", "cheliangjiance", "woderenwu", "yuyueguanli");
    /** How many tasks, orders and bookings the home page lists. */
    private static final int HOME_LIST_SIZE = 5;

    private CommonEndpoints() {
    }

    static void register(ShopServer server) {
        final ShopStore store = server.getStore();
        // Each shop shows one banner (HomeAdsBean) until it has its own.
        for (Row shop : store.shops) {
            if (shop.get("ads") == null) {
                shop.set("ads", new ArrayList<>(Collections.singletonList(new Row()
                        .set("ad_type", "0")
                        .set("ad_value", "")
                        .set("file_name", "")
                        .set("title", shop.str("storeName")))));
            }
        }
        server.get("/index", request -> homeInfo(store, request));
    }

    /** Query userId, storeId. HomeInfoRsp.DataBean: ads, topNav, nav, tasks, orders, reservation. */
    private static Reply homeInfo(ShopStore store, Request request) {
        Row mechanic = LoginEndpoints.caller(store, request);
        if (mechanic == null) {
            return Reply.fail("用户不存在");
        }
        TaskEndpoints.syncFlows(store);
        int storeId = mechanic.num("storeId");

        List<Row> pending = new ArrayList<>();
        for (Row step : store.tasks) {
            if (step.is("storeId", storeId) && step.num("status") == TaskEndpoints.PENDING
                    && step.is("receiveBy", mechanic.get("userId"))) {
                pending.add(step);
            }
        }
        TaskEndpoints.sortNewestFirst(pending, "createdAt");
        List<Row> tasks = new ArrayList<>();
        for (Row step : TaskEndpoints.page(pending, 1, HOME_LIST_SIZE)) {
            tasks.add(TaskEndpoints.taskRow(store, step));
        }

        List<Row> shopOrders = new ArrayList<>();
        for (Row order : store.orders) {
            if (order.is("storeId", storeId)) {
                shopOrders.add(order);
            }
        }
        TaskEndpoints.sortNewestFirst(shopOrders, "createdAt");
        List<Row> orders = new ArrayList<>();
        for (Row order : TaskEndpoints.page(shopOrders, 1, HOME_LIST_SIZE)) {
            orders.add(orderRow(store, order));
        }

        List<Row> open = new ArrayList<>();
        int toConfirm = 0;
        for (Row booking : store.bookings) {
            int status = booking.num("reservationStatus");
            if (booking.is("storeId", storeId)
                    && (status == BespeakEndpoints.STATUS_TO_CONFIRM || status == BespeakEndpoints.STATUS_CONFIRMED)) {
                open.add(booking);
                toConfirm += status == BespeakEndpoints.STATUS_TO_CONFIRM ? 1 : 0;
            }
        }
        TaskEndpoints.sortNewestFirst(open, "createdAt");
        List<Row> reservation = new ArrayList<>();
        for (Row booking : TaskEndpoints.page(open, 1, HOME_LIST_SIZE)) {
            reservation.add(BespeakEndpoints.homeRow(store, booking));
        }

        List<Row> topNav = new ArrayList<>();
        List<Row> nav = new ArrayList<>();
        Object permissions = mechanic.get("permissions");
        if (permissions instanceof List) {
            for (Object entry : (List<?>) permissions) {
                if (!(entry instanceof Map)) {
                    continue;
                }
                Map<?, ?> permission = (Map<?, ?>) entry;
                String key = permission.get("permission") == null ? "" : String.valueOf(permission.get("permission"));
                int number = "woderenwu".equals(key) ? pending.size() : "yuyueguanli".equals(key) ? toConfirm : 0;
                Row item = new Row()
                        .set("key", key)
                        .set("name", permission.get("permissionName"))
                        .set("icon", permission.get("icon") == null ? "" : permission.get("icon"))
                        .set("number", number)
                        .set("isEnabled", permission.get("isEnabled") == null ? 1 : permission.get("isEnabled"))
                        .set("openMsg", permission.get("openMsg") == null ? "" : permission.get("openMsg"));
                (TOP_KEYS.contains(key) ? topNav : nav).add(item);
            }
        }

        Row shop = ShopStore.find(store.shops, "storeId", storeId);
        Row data = new Row()
                .set("ads", shop == null || shop.get("ads") == null ? new ArrayList<Row>() : shop.get("ads"))
                .set("topNav", topNav)
                .set("nav", nav)
                .set("tasks", tasks)
                .set("orders", orders)
                .set("reservation", reservation);
        return Reply.ok(data);
    }

    /** An order of the shop in the form of the home page's list (HomeInfoRsp OrdersBean). */
    private static Row orderRow(ShopStore store, Row order) {
        Object carInfo = order.get("storeCarInfo");
        if (!(carInfo instanceof Map)) {
            Row car = TaskEndpoints.carInfo(store, order.get("carId") != null ? order.get("carId") : order.get("storeCarId"));
            carInfo = car.isEmpty() ? null : car;
        }
        String statusName = TaskEndpoints.isEmpty(order.str("orderStatusName"))
                ? OrderEndpoints.orderStatusName(order.num("orderStatus")) : order.str("orderStatusName");
        return new Row()
                .set("orderNo", order.str("orderNo"))
                .set("createdAt", order.str("createdAt"))
                .set("orderStatus", order.num("orderStatus"))
                .set("orderStatusName", statusName)
                .set("optname", TaskEndpoints.isEmpty(TaskEndpoints.text(order, "optname")) ? statusName : order.str("optname"))
                .set("storeRemark", order.get("storeRemark") != null ? order.str("storeRemark") : order.str("remark"))
                .set("storeCarInfo", carInfo);
    }
}
