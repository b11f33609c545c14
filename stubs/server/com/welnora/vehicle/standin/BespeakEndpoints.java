/*
 * Stand-in shop server (not part of the app): the endpoints of the app's BespeakApiService (the
 * shop's bookings: list, detail, the car and types for a new booking, add, confirm, cancel, open
 * the bill), working on the bookings of the ShopStore.
 */
package com.welnora.vehicle.standin;

import com.welnora.vehicle.standin.ShopStore.Row;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A booking row: "id", "orderNo", "storeId", "storeCarId" (a car's carId), "ownerId", "userId" (who
 * booked it), "mechanicId" (who serves it), "reservationAt", "reservationContent",
 * "reservationType" (a key of {@link #RESERVATION_TYPES}), "serviceType" (a key of
 * {@link #SERVICE_TYPES}), "remark", "orderItems" (the projects with their goods: the JSON text
 * the app sent), "reservationStatus" (1 to confirm, 2 confirmed and waiting for the car, 3 the car came and
 * the bill is open, 4 cancelled), "cancelReason", "workOrderNo" (the work order opened for it),
 * "createdAt", "updatedAt" and who / when of each change ("confirmUserId", "confirmAt",
 * "openBillUserId", "openBillAt", "cancelUserId", "cancelAt"). Projects, goods and service types are
 * those of the work orders (OrderEndpoints).
 */
final class BespeakEndpoints {

    static final int STATUS_TO_CONFIRM = 1;
    static final int STATUS_CONFIRMED = 2;
    static final int STATUS_IN_SHOP = 3;
    static final int STATUS_CANCELLED = 4;
    private static final String[] STATUS_NAMES = {"", "待确认", "待服务", "已到店", "已取消"};

    /** The ways a booking is made (BespeakTypeBean: key, name). */
    private static final List<Row> RESERVATION_TYPES = Arrays.asList(
            type(1, "电话预约"),
            type(2, "到店预约"),
            type(3, "微信预约"));
    /** The services a booking is for (ServiceTypeListBean: key, name): those of the work orders. */
    private static final List<Row> SERVICE_TYPES = serviceTypes();

    private static final int DEFAULT_PAGE_SIZE = 10;

    private BespeakEndpoints() {
    }

    static void register(ShopServer server) {
        final ShopStore store = server.getStore();
        server.get("/reservation", request -> bespeakList(store, request));
        server.get("/reservation/detail", request -> bespeakDetail(store, request));
        server.get("/reservation/create", request -> storeCarInfo(store, request));
        server.post("/reservation/store", request -> addBespeak(store, request));
        server.post("/reservation/cancel", request -> cancelBespeak(store, request));
        server.get("/reservation/confirm", request -> confirmBespeak(store, request));
        server.get("/reservation/construction", request -> openBill(store, request));
    }

    /**
     * Query userId, storeId, reservationStatus (0 all, else one status), pageNo, pageSize.
     * BespeakListRsp.DataBean: totalPage, pageData (newest first).
     */
    private static Reply bespeakList(ShopStore store, Request request) {
        Row mechanic = LoginEndpoints.caller(store, request);
        if (mechanic == null) {
            return Reply.fail("用户不存在");
        }
        int status = request.num("reservationStatus");
        List<Row> picked = new ArrayList<>();
        for (Row booking : store.bookings) {
            if (booking.is("storeId", mechanic.get("storeId"))
                    && (status == 0 || booking.num("reservationStatus") == status)) {
                picked.add(booking);
            }
        }
        TaskEndpoints.sortNewestFirst(picked, "createdAt");
        int pageSize = request.num("pageSize") > 0 ? request.num("pageSize") : DEFAULT_PAGE_SIZE;
        List<Row> pageData = new ArrayList<>();
        for (Row booking : TaskEndpoints.page(picked, request.num("pageNo"), pageSize)) {
            Row car = TaskEndpoints.carInfo(store, booking.get("storeCarId"));
            pageData.add(new Row()
                    .set("orderNo", booking.str("orderNo"))
                    .set("storeCarId", booking.num("storeCarId"))
                    .set("carNo", car.str("carNo"))
                    .set("carBrandName", car.str("carBrandName"))
                    .set("carModel", car.str("carModel"))
                    .set("ownerName", car.str("ownerName"))
                    .set("cellphone", car.str("cellphone"))
                    .set("headimgurl", car.str("headImgUrl"))
                    .set("reservationAt", booking.str("reservationAt"))
                    .set("reservationStatus", booking.num("reservationStatus"))
                    .set("reservationStatusName", statusName(booking))
                    .set("serviceType", typeName(SERVICE_TYPES, booking.get("serviceType"))));
        }
        Row data = new Row()
                .set("totalPage", TaskEndpoints.totalPages(picked.size(), pageSize))
                .set("pageData", pageData);
        return Reply.ok(data);
    }

    /** Query userId, storeId, storeCarId, orderNo. BespeakDetailRsp.DataBean. */
    private static Reply bespeakDetail(ShopStore store, Request request) {
        Row mechanic = LoginEndpoints.caller(store, request);
        if (mechanic == null) {
            return Reply.fail("用户不存在");
        }
        Row booking = findBooking(store, mechanic, request.str("orderNo"));
        if (booking == null) {
            return Reply.fail("预约单不存在");
        }
        double amount = 0;
        List<Row> items = new ArrayList<>();
        for (Row item : OrderEndpoints.jsonRows(booking.str("orderItems"))) {
            Row itemRow = itemRow(store, item);
            amount += OrderEndpoints.money(itemRow.get("realAmount"));
            items.add(itemRow);
        }
        Row car = TaskEndpoints.carInfo(store, booking.get("storeCarId"));
        if (!car.isEmpty()) {
            car.set("headimgurl", car.str("headImgUrl"));
        }
        Row data = new Row()
                .set("id", booking.num("id"))
                .set("orderNo", booking.str("orderNo"))
                .set("storeId", booking.str("storeId"))
                .set("mechanicId", booking.str("mechanicId"))
                .set("reservationAt", booking.str("reservationAt"))
                .set("reservationContent", booking.str("reservationContent"))
                .set("reservationType", booking.str("reservationType"))
                .set("serviceType", typeName(SERVICE_TYPES, booking.get("serviceType")))
                .set("remark", booking.str("remark"))
                .set("amount", OrderEndpoints.fmt(amount))
                .set("discountAmount", OrderEndpoints.fmt(0))
                .set("realAmount", OrderEndpoints.fmt(amount))
                .set("storeCarInfo", car.isEmpty() ? null : car)
                .set("orderItem", items);
        return Reply.ok(data);
    }

    /**
     * Query userId, storeId, storeCarId. BespeakCarInfoRsp.DataBean: the car and its owner, the
     * booking ways and the services.
     */
    private static Reply storeCarInfo(ShopStore store, Request request) {
        Row mechanic = LoginEndpoints.caller(store, request);
        if (mechanic == null) {
            return Reply.fail("用户不存在");
        }
        Row car = shopCar(store, mechanic, request.str("storeCarId"));
        if (car == null) {
            return Reply.fail("车辆不存在");
        }
        car.set("storeId", car.str("storeId"));
        Row data = new Row()
                .set("storeCarInfo", car)
                .set("reservationType", RESERVATION_TYPES)
                .set("serverType", SERVICE_TYPES);
        return Reply.ok(data);
    }

    /**
     * BespeakAddReq: userId, storeId, storeCarId, ownerId, reservationAt, reservationContent,
     * reservationType, serviceType, mechanicId, remark, orderItems (a JSON text: projects with
     * itemId, workAmount, itemQuantity, totalAmount and their orderGoods).
     */
    private static Reply addBespeak(ShopStore store, Request request) {
        Row mechanic = LoginEndpoints.caller(store, request);
        if (mechanic == null) {
            return Reply.fail("用户不存在");
        }
        Row car = shopCar(store, mechanic, request.str("storeCarId"));
        if (car == null) {
            return Reply.fail("车辆不存在");
        }
        if (TaskEndpoints.isEmpty(request.str("reservationAt"))) {
            return Reply.fail("请选择到店时间");
        }
        if (TaskEndpoints.isEmpty(request.str("reservationContent"))) {
            return Reply.fail("请输入预约内容");
        }
        if (typeName(RESERVATION_TYPES, request.num("reservationType")) == null) {
            return Reply.fail("请选择预约方式");
        }
        if (typeName(SERVICE_TYPES, request.str("serviceType")) == null) {
            return Reply.fail("请选择服务类型");
        }
        Row server = ShopStore.find(store.mechanics, "userId", request.num("mechanicId"));
        if (server == null || !server.is("storeId", mechanic.get("storeId"))
                || server.is("isDeleted", ShopStore.YES) || server.is("isDisabled", ShopStore.YES)) {
            return Reply.fail("请选择服务人员");
        }
        String orderItems = request.str("orderItems") == null ? "" : request.str("orderItems");
        try {
            OrderEndpoints.orderItems(store, orderItems);
        } catch (OrderEndpoints.Refusal refusal) {
            return Reply.fail(refusal.getMessage());
        }
        String now = ShopStore.now();
        Row booking = store.add(store.bookings, "id", new Row());
        booking.set("orderNo", "YY" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date())
                        + String.format(Locale.US, "%04d", booking.num("id")))
                .set("storeId", mechanic.num("storeId"))
                .set("storeCarId", car.num("carId"))
                .set("ownerId", car.num("ownerId"))
                .set("userId", mechanic.num("userId"))
                .set("mechanicId", server.num("userId"))
                .set("reservationAt", request.str("reservationAt").trim())
                .set("reservationContent", request.str("reservationContent").trim())
                .set("reservationType", request.num("reservationType"))
                .set("serviceType", request.str("serviceType"))
                .set("remark", request.str("remark") == null ? "" : request.str("remark"))
                .set("orderItems", orderItems)
                .set("reservationStatus", STATUS_TO_CONFIRM)
                .set("cancelReason", "")
                .set("createdAt", now)
                .set("updatedAt", now);
        return Reply.ok(new Row().set("orderNo", booking.str("orderNo")));
    }

    /** BespeakCancelReq: userId, storeId, orderNo, cancelReason. Only an open booking is cancelled. */
    private static Reply cancelBespeak(ShopStore store, Request request) {
        Row mechanic = LoginEndpoints.caller(store, request);
        if (mechanic == null) {
            return Reply.fail("用户不存在");
        }
        Row booking = findBooking(store, mechanic, request.str("orderNo"));
        if (booking == null) {
            return Reply.fail("预约单不存在");
        }
        if (TaskEndpoints.isEmpty(request.str("cancelReason"))) {
            return Reply.fail("请输入理由");
        }
        int status = booking.num("reservationStatus");
        if (status != STATUS_TO_CONFIRM && status != STATUS_CONFIRMED) {
            return Reply.fail("该预约" + statusName(booking) + "，不能取消");
        }
        String now = ShopStore.now();
        booking.set("reservationStatus", STATUS_CANCELLED)
                .set("cancelReason", request.str("cancelReason").trim())
                .set("cancelUserId", mechanic.num("userId"))
                .set("cancelAt", now)
                .set("updatedAt", now);
        return Reply.ok();
    }

    /** Query userId, storeId, orderNo: the shop takes a booking that waits for confirmation. */
    private static Reply confirmBespeak(ShopStore store, Request request) {
        return change(store, request, STATUS_TO_CONFIRM, STATUS_CONFIRMED, "confirm", "该预约不是待确认状态");
    }

    /**
     * Query userId, storeId, orderNo: the booked car came; its work order is opened (and timed from
     * now), its number kept in the booking's "workOrderNo".
     */
    private static Reply openBill(ShopStore store, Request request) {
        return change(store, request, STATUS_CONFIRMED, STATUS_IN_SHOP, "openBill", "该预约不是待服务状态");
    }

    private static Reply change(ShopStore store, Request request, int from, int to, String who, String refusal) {
        Row mechanic = LoginEndpoints.caller(store, request);
        if (mechanic == null) {
            return Reply.fail("用户不存在");
        }
        Row booking = findBooking(store, mechanic, request.str("orderNo"));
        if (booking == null) {
            return Reply.fail("预约单不存在");
        }
        if (booking.num("reservationStatus") != from) {
            return Reply.fail(refusal);
        }
        if (to == STATUS_IN_SHOP) {
            try {
                booking.set("workOrderNo", openWorkOrder(store, mechanic, booking).str("orderNo"));
            } catch (OrderEndpoints.Refusal e) {
                return Reply.fail(e.getMessage());
            }
        }
        String now = ShopStore.now();
        booking.set("reservationStatus", to)
                .set(who + "UserId", mechanic.num("userId"))
                .set(who + "At", now)
                .set("updatedAt", now);
        return Reply.ok();
    }

    /** A booking in the form of the home page's list (HomeInfoRsp ReservationBean). */
    static Row homeRow(ShopStore store, Row booking) {
        Row car = TaskEndpoints.carInfo(store, booking.get("storeCarId"));
        return new Row()
                .set("orderNo", booking.str("orderNo"))
                .set("createdAt", booking.str("createdAt"))
                .set("reservationAt", booking.str("reservationAt"))
                .set("reservationStatus", booking.num("reservationStatus"))
                .set("reservationStatusName", statusName(booking))
                .set("optname", TaskEndpoints.mechanicName(store, booking.num("mechanicId")))
                .set("storeRemark", booking.str("remark"))
                .set("storeCarInfo", car.isEmpty() ? null : car);
    }

    static String statusName(Row booking) {
        int status = booking.num("reservationStatus");
        return status > 0 && status < STATUS_NAMES.length ? STATUS_NAMES[status] : "";
    }

    private static Row findBooking(ShopStore store, Row mechanic, String orderNo) {
        if (TaskEndpoints.isEmpty(orderNo)) {
            return null;
        }
        for (Row booking : store.bookings) {
            if (booking.is("orderNo", orderNo.trim()) && booking.is("storeId", mechanic.get("storeId"))) {
                return booking;
            }
        }
        return null;
    }

    /** The car of the caller's shop with the given carId, as StoreCarInfo fields; null if none. */
    private static Row shopCar(ShopStore store, Row mechanic, String carId) {
        if (TaskEndpoints.isEmpty(carId)) {
            return null;
        }
        Row car = TaskEndpoints.carInfo(store, carId.trim());
        if (car.isEmpty() || (car.num("storeId") > 0 && !car.is("storeId", mechanic.get("storeId")))) {
            return null;
        }
        return car;
    }

    /** A project of a booking (BespeakDetailRsp OrderItemBean), named from the shop's projects. */
    private static Row itemRow(ShopStore store, Row item) {
        Row project = OrderEndpoints.project(store, item.str("itemId"));
        double workAmount = OrderEndpoints.money(item.get("workAmount"));
        int quantity = item.num("itemQuantity");
        double total = item.get("totalAmount") != null ? OrderEndpoints.money(item.get("totalAmount"))
                : workAmount * Math.max(quantity, 1);
        double goodsTotal = 0;
        List<Row> goodsRows = new ArrayList<>();
        for (Row goods : CardEndpoints.rows(item.get("orderGoods"))) {
            Row known = OrderEndpoints.good(store, goods.str("goodsId"));
            double payAmount = OrderEndpoints.money(goods.get("goodsPayAmount"));
            goodsTotal += payAmount;
            goodsRows.add(new Row()
                    .set("goodsId", goods.str("goodsId"))
                    .set("goodsCode", TaskEndpoints.text(known, "code"))
                    .set("goodsTitle", TaskEndpoints.text(known, "name"))
                    .set("goodsUnitTitle", TaskEndpoints.text(known, "unit"))
                    .set("goodsQuantity", goods.num("goodsQuantity"))
                    .set("goodsUnitPrice", OrderEndpoints.fmt(OrderEndpoints.money(goods.get("goodsUnitPrice"))))
                    .set("payUnitPrice", OrderEndpoints.fmt(OrderEndpoints.money(goods.get("payUnitPrice"))))
                    .set("goodsmount", OrderEndpoints.fmt(OrderEndpoints.money(goods.get("goodsAmount"))))
                    .set("goodsPayAmount", OrderEndpoints.fmt(payAmount))
                    .set("isCardGoods", 0));
        }
        return new Row()
                .set("itemId", item.str("itemId"))
                .set("itemTitle", TaskEndpoints.text(project, "name"))
                .set("itemQuantity", quantity)
                .set("workAmount", OrderEndpoints.fmt(workAmount))
                .set("totalAmount", OrderEndpoints.fmt(total))
                .set("goodsTotalAmount", OrderEndpoints.fmt(goodsTotal))
                .set("realAmount", OrderEndpoints.fmt(total + goodsTotal))
                .set("remark", TaskEndpoints.text(item, "remark"))
                .set("orderGoods", goodsRows);
    }

    /**
     * Opens the work order of a booking whose car came: under repair, worked on by the booking's
     * mechanic, with the booking's projects and goods.
     */
    private static Row openWorkOrder(ShopStore store, Row mechanic, Row booking) {
        Row car = ShopStore.find(store.cars, "carId", booking.get("storeCarId"));
        if (car == null) {
            throw new OrderEndpoints.Refusal("车辆不存在");
        }
        return OrderEndpoints.addWorkOrder(store, car, booking.num("ownerId"), booking.str("serviceType"),
                OrderEndpoints.ORDER_REPAIR, OrderEndpoints.orderItems(store, booking.str("orderItems")),
                mechanic.num("userId"), booking.num("mechanicId"), booking.str("remark"));
    }

    /** The name of the type with the given key, or null when there is none. */
    private static String typeName(List<Row> types, Object key) {
        if (key == null) {
            return null;
        }
        for (Row type : types) {
            if (type.is("key", key)) {
                return type.str("name");
            }
        }
        return null;
    }

    private static List<Row> serviceTypes() {
        List<Row> types = new ArrayList<>();
        for (String[] type : OrderEndpoints.SERVICE_TYPES) {
            types.add(type(type[0], type[1]));
        }
        return types;
    }

    private static Row type(Object key, String name) {
        return new Row().set("key", key).set("name", name);
    }
}
