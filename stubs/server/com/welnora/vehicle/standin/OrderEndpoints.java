/*
 * Stand-in shop server (not part of the app): the endpoints of the app's OrderApiService. Work
 * orders (open a bill after reception, list by status, detail, edit, finish work, settle, void,
 * collect payment with pay type, member card and coupon) and the online store's orders (list,
 * detail, hand over goods and collect payment, cancel), working on the ShopStore's orders and
 * storeOrders with the cars, customers, projects, goods, cards and coupons they name.
 */
package com.welnora.vehicle.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.welnora.vehicle.standin.ShopStore.Row;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A work order (a row of {@code store.orders}):
 * <pre>
 *   orderId, orderNo, storeId, storeCarId (the car's carId), ownerId, serviceType (a key),
 *   orderStatus (1 施工中, 2 待结算, 3 待付款, 4 已完成, 5 已作废), payStatus (0/1), storeRemark,
 *   items: [{itemId, itemTitle, itemQuantity, workAmount, remark,
 *            goods: [{goodsId, goodsTitle, goodsCode, goodsUnitTitle, goodsQuantity, goodsUnitPrice,
 *                     payUnitPrice, cardPayGoodsQuantity}], cardPayItemQuantity}],
 *   receivingMechanicId, serverMechanicId, settleMechanicId, paidMechanicId, cancelMechanicId,
 *   realAmount (the total), payType, payAmount (money paid), cardId, cardAmount (card balance used),
 *   couponId, couponAmount, createdAt, updatedAt, settledAt, paidAt
 * </pre>
 * The card quantities (cardPay...) are filled when the order is paid with a member card.
 * <p>
 * A store order (a row of {@code store.storeOrders}), placed by a customer in the online store:
 * <pre>
 *   orderId, orderNo, storeId, orderType (1 goods, 2 member card), ownerId, ownerName, cellphone,
 *   nickName, orderStatus (1 待支付, 2 待核销, 3 已取消, 4 已提货/已开卡), payType, payStatus,
 *   goods: [{goodsId, goodsQuantity, goodsUnitPrice, payUnitPrice}],
 *   cards: [{cardCategoryId, quantity}], couponAmount, storeRemark, cancelReason,
 *   cancelMechanicId, paidMechanicId, cardId (the card opened), createdAt, updatedAt
 * </pre>
 * Orders and cards name projects and goods by the "id" of their rows in {@code store.projects}
 * (name, price: the work amount) and {@code store.goods} (name, code, price, thumb), as
 * ProjectEndpoints and GoodsEndpoints keep them; cars ("carId") and customers ("ownerId",
 * "userName", "cellphone") as CarEndpoints keeps them.
 */
final class OrderEndpoints {

    static final int ORDER_REPAIR = 1;
    static final int ORDER_SETTLE = 2;
    static final int ORDER_PAY = 3;
    static final int ORDER_DONE = 4;
    static final int ORDER_VOID = 5;

    static final int STORE_ORDER_UNPAID = 1;
    static final int STORE_ORDER_PAID = 2;
    static final int STORE_ORDER_CANCELLED = 3;
    static final int STORE_ORDER_DONE = 4;

    static final int STORE_ORDER_GOODS = 1;
    static final int STORE_ORDER_CARD = 2;

    /** The service types of a work order (ServiceTypeListBean: key, name), those of CarEndpoints' receptions. */
    static final String[][] SERVICE_TYPES = {
            {"cheliangjiance", "车辆检测"}, {"baoyang", "保养"}, {"weixiu", "维修"}, {"meirong", "美容"}};

    /** The pay types the shop records (SelectPayTypeBean: payType, payKey, payName). */
    static final String[][] PAY_TYPES = {
            {"1", "cash", "现金"}, {"2", "wechat", "微信"}, {"3", "alipay", "支付宝"},
            {"4", "bankcard", "银行卡"}};

    private static final int DEFAULT_PAGE_SIZE = 10;

    /** A refusal that an endpoint answers with Reply.fail(message). */
    static final class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    private OrderEndpoints() {
    }

    static void register(ShopServer server) {
        final ShopStore store = server.getStore();
        seedCatalogue(store);
        CardEndpoints.seedCategories(store);
        seedStoreOrders(store);
        server.post("/orders/settle", refusable(request -> openBill(store, request)));
        server.get("/orders", refusable(request -> orderList(store, request)));
        server.post("/orders/detail", refusable(request -> orderDetail(store, request)));
        server.post("/orders/store", refusable(request -> editOrder(store, request)));
        server.post("/orders/operating", refusable(request -> operateOrder(store, request)));
        server.post("/orders/gathering", refusable(request -> gathering(store, request)));
        server.post("/storeorder", refusable(request -> storeOrderList(store, request)));
        server.post("/storeorder/detail", refusable(request -> storeOrderDetail(store, request)));
        server.post("/storeorder/gathering", refusable(request -> handOverGoods(store, request)));
        server.post("/storeorder/cancel", refusable(request -> cancelStoreOrder(store, request)));
    }

    // ---------------------------------------------------------------- work orders

    /** OpenBillReq: storeCarId, ownerId, serviceType, orderItems (JSON), type save/settle, serverMechanicId, storeRemark. */
    private static Reply openBill(ShopStore store, Request request) {
        Row mechanic = caller(store, request);
        int storeId = mechanic.num("storeId");
        Row car = car(store, request.num("storeCarId"));
        if (car == null || !car.is("storeId", storeId)) {
            return Reply.fail("车辆不存在");
        }
        int status;
        if ("save".equals(request.str("type"))) {
            status = ORDER_REPAIR;
        } else if ("settle".equals(request.str("type"))) {
            status = ORDER_SETTLE;
        } else {
            return Reply.fail("未知的开单类型");
        }
        List<Row> items = orderItems(store, request.str("orderItems"));
        if (items.isEmpty()) {
            return Reply.fail("请添加服务项目");
        }
        Row server = storeMechanic(store, storeId, request.str("serverMechanicId"));
        if (server == null) {
            return Reply.fail("请选择施工技师");
        }
        int ownerId = request.num("ownerId") > 0 ? request.num("ownerId") : car.num("ownerId");
        Row order = addWorkOrder(store, car, ownerId, request.str("serviceType"), status, items,
                mechanic.num("userId"), server.num("userId"), request.str("storeRemark"));
        return Reply.ok(new Row().set("orderNo", order.str("orderNo")));
    }

    /**
     * Adds a work order of the car (a cars row) in the given status (ORDER_REPAIR / ORDER_SETTLE)
     * with the items as {@link #orderItems} reads them, received by one mechanic and worked on by
     * another. Other parts that open work orders can call this too.
     */
    static Row addWorkOrder(ShopStore store, Row car, int ownerId, String serviceType, int status, List<Row> items,
                            int receivingMechanicId, int serverMechanicId, String storeRemark) {
        int storeId = car.num("storeId");
        String now = ShopStore.now();
        Row order = store.add(store.orders, "orderId", new Row());
        order.set("orderNo", orderNo("WO", storeId, order.num("orderId")))
                .set("storeId", storeId)
                .set("storeCarId", car.num("carId"))
                .set("ownerId", ownerId)
                .set("serviceType", text(serviceType))
                .set("orderStatus", status)
                .set("payStatus", 0)
                .set("storeRemark", text(storeRemark))
                .set("items", items)
                .set("receivingMechanicId", receivingMechanicId)
                .set("serverMechanicId", serverMechanicId)
                .set("settleMechanicId", 0)
                .set("paidMechanicId", 0)
                .set("payType", 0)
                .set("payAmount", 0.0)
                .set("cardId", 0)
                .set("cardAmount", 0.0)
                .set("couponId", "")
                .set("couponAmount", 0.0)
                .set("createdAt", now)
                .set("updatedAt", now);
        return order.set("realAmount", priced(store, order, null).get("realAmount"));
    }

    /** Query userId, storeId, orderStatus (0 = all), pageNo (pageSize when sent). OrderListRsp.DataBean. */
    private static Reply orderList(ShopStore store, Request request) {
        Row mechanic = caller(store, request);
        int status = request.num("orderStatus");
        List<Row> rows = new ArrayList<>();
        for (int i = store.orders.size() - 1; i >= 0; i--) {
            Row order = store.orders.get(i);
            if (order.is("storeId", mechanic.num("storeId")) && (status <= 0 || order.is("orderStatus", status))) {
                rows.add(order);
            }
        }
        Row page = page(rows, request, DEFAULT_PAGE_SIZE);
        List<Row> pageData = new ArrayList<>();
        for (Object order : (List<?>) page.get("pageData")) {
            pageData.add(listRow(store, (Row) order));
        }
        return Reply.ok(page.set("pageData", pageData));
    }

    /** OrderDetailReq: orderNo, cardId (the member card picked for paying). OrderDetailRsp.DataBean. */
    private static Reply orderDetail(ShopStore store, Request request) {
        Row mechanic = caller(store, request);
        Row order = workOrder(store, mechanic, request.str("orderNo"));
        Row card = null;
        if (!isEmpty(request.str("cardId")) && order.num("orderStatus") == ORDER_PAY) {
            card = ownerCard(store, order, request.num("cardId"));
        }
        return Reply.ok(detailRow(store, order, card));
    }

    /** OrderEditReq: orderNo, orderItems (JSON), serviceType, serverMechanicId, storeRemark. */
    private static Reply editOrder(ShopStore store, Request request) {
        Row mechanic = caller(store, request);
        Row order = workOrder(store, mechanic, request.str("orderNo"));
        int status = order.num("orderStatus");
        if (status != ORDER_REPAIR && status != ORDER_SETTLE) {
            return Reply.fail("工单当前状态不可编辑");
        }
        keepEdits(store, order, request, true);
        return Reply.ok();
    }

    /**
     * OrderOperReq / OrderOperCancelReq: orderNo and type: "roadwork" (work done: 施工中 -> 待结算),
     * "settle" (待结算 -> 待付款) or "cancel" (void an unpaid order). roadwork and settle also keep
     * the items, service type and remark sent with them.
     */
    private static Reply operateOrder(ShopStore store, Request request) {
        Row mechanic = caller(store, request);
        Row order = workOrder(store, mechanic, request.str("orderNo"));
        int status = order.num("orderStatus");
        String type = text(request.str("type"));
        switch (type) {
            case "cancel":
                if (status != ORDER_REPAIR && status != ORDER_SETTLE && status != ORDER_PAY) {
                    return Reply.fail("工单当前状态不可作废");
                }
                order.set("orderStatus", ORDER_VOID)
                        .set("cancelMechanicId", mechanic.num("userId"));
                break;
            case "roadwork":
                if (status != ORDER_REPAIR) {
                    return Reply.fail("工单当前状态不可完成施工");
                }
                keepEdits(store, order, request, true);
                order.set("orderStatus", ORDER_SETTLE);
                break;
            case "settle":
                if (status != ORDER_SETTLE) {
                    return Reply.fail("工单当前状态不可结算");
                }
                // The mechanic picked when settling is the one who settles.
                Row settler = storeMechanic(store, mechanic.num("storeId"), request.str("serverMechanicId"));
                keepEdits(store, order, request, false);
                order.set("orderStatus", ORDER_PAY)
                        .set("settleMechanicId", (settler == null ? mechanic : settler).num("userId"))
                        .set("settledAt", ShopStore.now());
                break;
            default:
                return Reply.fail("未知的操作类型");
        }
        order.set("updatedAt", ShopStore.now());
        return Reply.ok();
    }

    /**
     * OrderGatheringReq: orderNo, payType, cardId, couponId, storeRemark. The amount due is what the
     * items cost after the picked card's projects and goods; then the coupon, then the card's
     * balance; what is left is paid by the pay type.
     */
    private static Reply gathering(ShopStore store, Request request) {
        Row mechanic = caller(store, request);
        Row order = workOrder(store, mechanic, request.str("orderNo"));
        if (order.num("orderStatus") != ORDER_PAY) {
            return Reply.fail("工单当前状态不可收款");
        }
        Row card = isEmpty(request.str("cardId")) || request.num("cardId") <= 0
                ? null : ownerCard(store, order, request.num("cardId"));
        Row priced = priced(store, order, card);
        double due = (Double) priced.get("payAmount");
        Row grant = null;
        double couponAmount = 0;
        if (!isEmpty(request.str("couponId"))) {
            grant = CouponsEndpoints.unusedGrant(store, order.num("storeId"), order.num("ownerId"), request.str("couponId"));
            if (grant == null) {
                return Reply.fail("优惠券不可用");
            }
            couponAmount = Math.min(money(grant.get("couponAmount")), due);
        }
        double cardAmount = card == null ? 0 : Math.min(money(card.get("balanceAmount")), due - couponAmount);
        double rest = round(due - couponAmount - cardAmount);
        int payType = request.num("payType");
        if (rest > 0 && payName(payType) == null) {
            return Reply.fail("请选择支付方式");
        }
        // The card's projects and goods used by this order are kept on the order's lines.
        @SuppressWarnings("unchecked")
        List<Row> lines = (List<Row>) priced.get("orderItem");
        @SuppressWarnings("unchecked")
        List<Row> items = (List<Row>) order.get("items");
        for (int i = 0; i < items.size(); i++) {
            Row item = items.get(i);
            Row line = lines.get(i);
            item.set("cardPayItemQuantity", line.num("cardPayItemQuantity"));
            @SuppressWarnings("unchecked")
            List<Row> goods = (List<Row>) item.get("goods");
            @SuppressWarnings("unchecked")
            List<Row> goodsLines = (List<Row>) line.get("orderGoods");
            for (int j = 0; j < goods.size(); j++) {
                goods.get(j).set("cardPayGoodsQuantity", goodsLines.get(j).num("cardPayGoodsQuantity"));
            }
        }
        if (card != null) {
            CardEndpoints.payOrder(store, card, order, items, cardAmount,
                    round((Double) priced.get("cardPayItemAmount") + cardAmount), mechanic.num("userId"));
        }
        if (grant != null) {
            CouponsEndpoints.useGrant(store, grant, couponAmount, order.str("orderNo"));
        }
        if (request.has("storeRemark")) {
            order.set("storeRemark", text(request.str("storeRemark")));
        }
        order.set("orderStatus", ORDER_DONE)
                .set("payStatus", 1)
                .set("payType", rest > 0 ? payType : 0)
                .set("payAmount", rest)
                .set("cardId", card == null ? 0 : card.num("cardId"))
                .set("cardAmount", round(cardAmount))
                .set("couponId", grant == null ? "" : grant.str("couponId"))
                .set("couponAmount", round(couponAmount))
                .set("paidMechanicId", mechanic.num("userId"))
                .set("paidAt", ShopStore.now())
                .set("updatedAt", ShopStore.now());
        return Reply.ok(new Row().set("orderNo", order.str("orderNo")).set("payAmount", fmt(rest)));
    }

    /** Keeps the edits sent with an order: orderItems, serviceType, storeRemark (and serverMechanicId). */
    private static void keepEdits(ShopStore store, Row order, Request request, boolean serverMechanic) {
        if (request.has("orderItems")) {
            List<Row> items = orderItems(store, request.str("orderItems"));
            if (items.isEmpty()) {
                throw new Refusal("请添加服务项目");
            }
            order.set("items", items);
        }
        if (!isEmpty(request.str("serviceType"))) {
            order.set("serviceType", request.str("serviceType"));
        }
        if (serverMechanic && !isEmpty(request.str("serverMechanicId"))) {
            Row server = storeMechanic(store, order.num("storeId"), request.str("serverMechanicId"));
            if (server == null) {
                throw new Refusal("技师不存在");
            }
            order.set("serverMechanicId", server.num("userId"));
        }
        if (request.has("storeRemark")) {
            order.set("storeRemark", text(request.str("storeRemark")));
        }
        order.set("realAmount", priced(store, order, null).get("realAmount"))
                .set("updatedAt", ShopStore.now());
    }

    /**
     * The order's lines priced (OrderItemBean rows under "orderItem") and its totals: realAmount,
     * cardPayItemAmount, cardPayItemQuantity, cardPayGoodsQuantity, payAmount (after the card's
     * projects and goods). A paid order uses the card quantities it was paid with; an unpaid one
     * those that the given card (may be null) still holds.
     */
    static Row priced(ShopStore store, Row order, Row card) {
        boolean paid = order.num("orderStatus") == ORDER_DONE;
        Map<String, Integer> cardItems = new HashMap<>();
        Map<String, Integer> cardGoods = new HashMap<>();
        if (card != null) {
            for (Row item : CardEndpoints.rows(card.get("items"))) {
                cardItems.put(String.valueOf(item.num("itemId")), item.num("itemQuantity"));
            }
            for (Row good : CardEndpoints.rows(card.get("goods"))) {
                cardGoods.put(String.valueOf(good.num("goodsId")), good.num("goodsQuantity"));
            }
        }
        // Before the pay step, lines that any of the owner's cards holds are marked as card lines.
        int status = order.num("orderStatus");
        List<String> ownerItems = new ArrayList<>();
        List<String> ownerGoods = new ArrayList<>();
        if (card == null && (status == ORDER_REPAIR || status == ORDER_SETTLE)) {
            for (Row ownerCard : CardEndpoints.usableCards(store, order.num("storeId"), order.num("ownerId"))) {
                for (Row item : CardEndpoints.rows(ownerCard.get("items"))) {
                    if (item.num("itemQuantity") > 0) {
                        ownerItems.add(String.valueOf(item.num("itemId")));
                    }
                }
                for (Row good : CardEndpoints.rows(ownerCard.get("goods"))) {
                    if (good.num("goodsQuantity") > 0) {
                        ownerGoods.add(String.valueOf(good.num("goodsId")));
                    }
                }
            }
        }
        double realAmount = 0;
        double cardPayAmount = 0;
        int cardPayItems = 0;
        int cardPayGoods = 0;
        List<Row> lines = new ArrayList<>();
        for (Row item : CardEndpoints.rows(order.get("items"))) {
            String itemId = String.valueOf(item.num("itemId"));
            double work = money(item.get("workAmount"));
            int quantity = item.num("itemQuantity");
            int held = cardItems.containsKey(itemId) ? cardItems.get(itemId) : 0;
            int covered = paid ? item.num("cardPayItemQuantity") : Math.min(quantity, held);
            if (!paid) {
                cardItems.put(itemId, held - covered);
            }
            double itemReal = round(work * quantity);
            double itemCard = round(work * covered);
            double goodsReal = 0;
            double goodsCard = 0;
            List<Row> goodsLines = new ArrayList<>();
            for (Row good : CardEndpoints.rows(item.get("goods"))) {
                String goodsId = String.valueOf(good.num("goodsId"));
                int goodsQuantity = good.num("goodsQuantity");
                double unitPrice = money(good.get("goodsUnitPrice"));
                double payUnitPrice = money(good.get("payUnitPrice"));
                int goodsHeld = cardGoods.containsKey(goodsId) ? cardGoods.get(goodsId) : 0;
                int goodsCovered = paid ? good.num("cardPayGoodsQuantity") : Math.min(goodsQuantity, goodsHeld);
                if (!paid) {
                    cardGoods.put(goodsId, goodsHeld - goodsCovered);
                }
                double real = round(payUnitPrice * goodsQuantity);
                double covers = round(payUnitPrice * goodsCovered);
                goodsReal += real;
                goodsCard += covers;
                cardPayGoods += goodsCovered;
                boolean isCardGoods = goodsCovered > 0 || goodsHeld > 0 || ownerGoods.contains(goodsId);
                goodsLines.add(new Row()
                        .set("goodsId", goodsId)
                        .set("goodsTitle", good.str("goodsTitle"))
                        .set("goodsCode", good.str("goodsCode"))
                        .set("goodsUnitTitle", good.str("goodsUnitTitle"))
                        .set("goodsQuantity", goodsQuantity)
                        .set("goodsUnitPrice", unitPrice)
                        .set("payUnitPrice", payUnitPrice)
                        .set("goodsAmount", round(unitPrice * goodsQuantity))
                        .set("goodsRealAmount", real)
                        .set("goodsPayAmount", round(real - covers))
                        .set("isCardGoods", isCardGoods ? 1 : 0)
                        .set("cardGoodsQuantity", goodsHeld)
                        .set("cardPayGoodsQuantity", goodsCovered));
            }
            double lineReal = round(itemReal + goodsReal);
            double lineCard = round(itemCard + goodsCard);
            realAmount += lineReal;
            cardPayAmount += lineCard;
            cardPayItems += covered;
            boolean isCardItem = covered > 0 || held > 0 || ownerItems.contains(itemId);
            lines.add(new Row()
                    .set("itemId", itemId)
                    .set("itemTitle", item.str("itemTitle"))
                    .set("itemQuantity", quantity)
                    .set("workAmount", work)
                    .set("remark", text(item.str("remark")))
                    .set("itemRealAmount", itemReal)
                    .set("itemCardPayAmount", itemCard)
                    .set("itemPayAmount", round(itemReal - itemCard))
                    .set("workPayAmount", round(itemReal - itemCard))
                    .set("goodsTotalAmount", round(goodsReal))
                    .set("totalAmount", lineReal)
                    .set("realAmount", lineReal)
                    .set("cardAmount", lineCard)
                    .set("payAmount", round(lineReal - lineCard))
                    .set("isCardItem", isCardItem ? 1 : 0)
                    .set("cardItemQuantity", held)
                    .set("cardPayItemQuantity", covered)
                    .set("orderGoods", goodsLines));
        }
        return new Row()
                .set("orderItem", lines)
                .set("realAmount", round(realAmount))
                .set("cardPayItemAmount", round(cardPayAmount))
                .set("cardPayItemQuantity", cardPayItems)
                .set("cardPayGoodsQuantity", cardPayGoods)
                .set("payAmount", round(realAmount - cardPayAmount));
    }

    /** An OrderListBean. */
    private static Row listRow(ShopStore store, Row order) {
        Row priced = priced(store, order, null);
        int status = order.num("orderStatus");
        Row opt = new Row()
                .set("isShowCancel", status <= ORDER_PAY ? 1 : 0)
                .set("cancelName", "作废")
                .set("isShowRepaired", status == ORDER_REPAIR ? 1 : 0)
                .set("isShowSettle", status == ORDER_SETTLE ? 1 : 0)
                .set("isShowPaid", status == ORDER_PAY ? 1 : 0)
                .set("isShowRefund", 0)
                .set("optname", status == ORDER_REPAIR ? "施工完成" : status == ORDER_SETTLE ? "结算"
                        : status == ORDER_PAY ? "收款" : "查看");
        List<Row> items = new ArrayList<>();
        List<Row> goods = new ArrayList<>();
        for (Row item : CardEndpoints.rows(order.get("items"))) {
            items.add(new Row()
                    .set("itemId", item.str("itemId"))
                    .set("itemTitle", item.str("itemTitle"))
                    .set("itemQuantity", item.str("itemQuantity"))
                    .set("workAmount", fmt(money(item.get("workAmount"))))
                    .set("totalAmount", fmt(money(item.get("workAmount")) * item.num("itemQuantity")))
                    .set("remark", text(item.str("remark"))));
            for (Row good : CardEndpoints.rows(item.get("goods"))) {
                double payUnitPrice = money(good.get("payUnitPrice"));
                goods.add(new Row()
                        .set("goodsId", good.str("goodsId"))
                        .set("goodsTitle", good.str("goodsTitle"))
                        .set("goodsCode", good.str("goodsCode"))
                        .set("goodsUnitTitle", good.str("goodsUnitTitle"))
                        .set("goodsQuantity", good.str("goodsQuantity"))
                        .set("goodsUnitPrice", fmt(money(good.get("goodsUnitPrice"))))
                        .set("payUnitPrice", fmt(payUnitPrice))
                        .set("goodsmount", fmt(money(good.get("goodsUnitPrice")) * good.num("goodsQuantity")))
                        .set("goodsPayAmount", fmt(payUnitPrice * good.num("goodsQuantity"))));
            }
        }
        return new Row()
                .set("orderNo", order.str("orderNo"))
                .set("createdAt", order.str("createdAt"))
                .set("currentServiceTypeName", serviceTypeName(order.str("serviceType")))
                .set("orderStatus", status)
                .set("orderStatusName", orderStatusName(status))
                .set("payStatus", order.num("payStatus"))
                .set("payStatusName", order.num("payStatus") == 1 ? "已付款" : "未付款")
                .set("realAmount", fmt(money(priced.get("realAmount"))))
                .set("payAmount", fmt(status == ORDER_DONE ? money(order.get("payAmount"))
                        : money(priced.get("payAmount"))))
                .set("storeRemark", text(order.str("storeRemark")))
                .set("optShow", opt)
                .set("storeCarInfo", carInfo(store, order, true))
                .set("orderItem", items)
                .set("orderGoods", goods);
    }

    /** An OrderDetailRsp.DataBean, priced with the picked card (null: none picked). */
    private static Row detailRow(ShopStore store, Row order, Row card) {
        int status = order.num("orderStatus");
        int storeId = order.num("storeId");
        int ownerId = order.num("ownerId");
        Row priced = priced(store, order, card);
        boolean paid = status == ORDER_DONE;

        List<Row> serviceTypes = new ArrayList<>();
        for (String[] type : SERVICE_TYPES) {
            serviceTypes.add(new Row().set("key", type[0]).set("name", type[1]));
        }
        Row opt = new Row()
                .set("isShowSave", status == ORDER_REPAIR || status == ORDER_SETTLE ? 1 : 0)
                .set("isShowRepaired", status == ORDER_REPAIR ? 1 : 0)
                .set("isShowSettle", status == ORDER_SETTLE ? 1 : 0)
                .set("isShowPaid", status == ORDER_PAY ? 1 : 0)
                .set("isShowCard", status == ORDER_PAY ? 1 : 0)
                .set("isShowCoupon", status == ORDER_PAY ? 1 : 0)
                .set("isOptItems", status == ORDER_REPAIR || status == ORDER_SETTLE ? 1 : 0)
                .set("isOptGoods", status == ORDER_REPAIR || status == ORDER_SETTLE ? 1 : 0);
        Row mechanics = new Row()
                .set("isShowReceivingMechanic", 1)
                .set("receivingMechanicId", order.str("receivingMechanicId"))
                .set("receivingMechanicName", mechanicName(store, order.num("receivingMechanicId")))
                .set("isShowServerMechanic", 1)
                .set("serverMechanicId", order.str("serverMechanicId"))
                .set("serverMechanicName", mechanicName(store, order.num("serverMechanicId")))
                .set("isShowSettleMechanic", status == ORDER_PAY || paid ? 1 : 0)
                .set("settleMechanicId", order.num("settleMechanicId"))
                .set("settleMechanicName", mechanicName(store, order.num("settleMechanicId")))
                .set("isShowPaidMechanic", paid ? 1 : 0)
                .set("paidMechanicId", order.num("paidMechanicId"))
                .set("paidMechanicName", mechanicName(store, order.num("paidMechanicId")));

        List<Row> memberCards = new ArrayList<>();
        if (status == ORDER_PAY) {
            for (Row ownerCard : CardEndpoints.usableCards(store, storeId, ownerId)) {
                memberCards.add(CardEndpoints.memberCardRow(ownerCard));
            }
        }
        List<Row> coupons = new ArrayList<>();
        if (status == ORDER_PAY) {
            for (Row grant : CouponsEndpoints.unusedGrants(store, storeId, ownerId)) {
                coupons.add(new Row()
                        .set("couponId", grant.str("couponId"))
                        .set("couponName", grant.str("couponName"))
                        .set("couponAmount", fmt(money(grant.get("couponAmount")))));
            }
        }
        Row detailData = new Row()
                .set("orderItem", priced.get("orderItem"))
                .set("memberCards", memberCards)
                .set("payConfig", payConfig());

        String payName = paid ? payName(order.num("payType")) : null;
        if (paid && payName == null) {
            payName = order.num("cardId") > 0 ? "会员卡" : "优惠券";
        }
        Row data = new Row()
                .set("orderNo", order.str("orderNo"))
                .set("createdAt", order.str("createdAt"))
                .set("orderShowType", status == ORDER_REPAIR ? "repairOrder" : status == ORDER_SETTLE ? "settleOrder"
                        : status == ORDER_PAY ? "payOrder" : "doneOrder")
                .set("orderStatus", status)
                .set("orderStatusName", orderStatusName(status))
                .set("maintenanceStatus", status)
                .set("maintenanceStatusName", orderStatusName(status))
                .set("payStatus", order.num("payStatus"))
                .set("payStatusName", order.num("payStatus") == 1 ? "已付款" : "未付款")
                .set("payName", payName == null ? "" : payName)
                .set("currentServiceType", text(order.str("serviceType")))
                .set("currentServiceTypeName", serviceTypeName(order.str("serviceType")))
                .set("serviceTypeArray", serviceTypes)
                .set("storeRemark", text(order.str("storeRemark")))
                .set("storeCarInfo", carInfo(store, order, false))
                .set("mechanicData", mechanics)
                .set("optShow", opt)
                .set("orderDetailData", detailData)
                .set("ownerCoupons", coupons)
                .set("realAmount", fmt(money(priced.get("realAmount"))))
                .set("payAmount", fmt(paid ? money(order.get("payAmount")) : money(priced.get("payAmount"))))
                .set("discountAmount", fmt(0))
                .set("couponAmount", fmt(paid ? money(order.get("couponAmount")) : 0))
                .set("cardAmount", fmt(paid ? money(order.get("cardAmount")) : 0))
                .set("cardBalanceAmount", card == null ? fmt(0) : fmt(money(card.get("balanceAmount"))))
                .set("cardPayItemAmount", priced.get("cardPayItemAmount"))
                .set("cardPayItemQuantity", priced.get("cardPayItemQuantity"))
                .set("cardPayGoodsQuantity", priced.get("cardPayGoodsQuantity"))
                .set("cardPayQuantity", priced.num("cardPayItemQuantity") + priced.num("cardPayGoodsQuantity"))
                .set("isUsedCard", card == null ? 0 : 1)
                .set("isUsedCardId", card == null ? 0 : card.num("cardId"));
        return data;
    }

    /** The StoreCarInfoBean of an order: the car and its owner. storeId as text for the list bean. */
    private static Row carInfo(ShopStore store, Row order, boolean storeIdAsText) {
        Row car = car(store, order.num("storeCarId"));
        Row info = car == null ? new Row().set("carId", order.num("storeCarId")) : CarEndpoints.carInfo(store, car);
        if (car == null || info.num("ownerId") != order.num("ownerId")) {
            Row owner = customer(store, order.num("ownerId"));
            info.set("ownerId", order.num("ownerId"))
                    .set("ownerName", owner == null ? "" : customerName(owner))
                    .set("cellphone", owner == null ? "" : text(owner.str("cellphone")))
                    .set("ownerSex", owner == null ? 0 : owner.num("ownerSex"));
        }
        return info.set("storeId", storeIdAsText ? order.str("storeId") : (Object) order.num("storeId"));
    }

    /** The work order of the caller's shop with this number; refuses when there is none. */
    private static Row workOrder(ShopStore store, Row mechanic, String orderNo) {
        for (Row order : store.orders) {
            if (order.is("orderNo", orderNo) && order.is("storeId", mechanic.num("storeId"))) {
                return order;
            }
        }
        throw new Refusal("工单不存在");
    }

    /** The owner's usable member card with this id; refuses when the card can't pay this order. */
    private static Row ownerCard(ShopStore store, Row order, int cardId) {
        for (Row card : CardEndpoints.usableCards(store, order.num("storeId"), order.num("ownerId"))) {
            if (card.num("cardId") == cardId) {
                return card;
            }
        }
        throw new Refusal("会员卡不可用");
    }

    /**
     * The items of an order from the app's JSON: [{itemId, itemQuantity, workAmount, remark,
     * orderGoods: [{goodsId, goodsQuantity, goodsUnitPrice, payUnitPrice}]}], refusing unknown
     * projects and goods.
     */
    static List<Row> orderItems(ShopStore store, String json) {
        List<Row> items = new ArrayList<>();
        for (Row sent : jsonRows(json)) {
            Row project = project(store, sent.str("itemId"));
            if (project == null) {
                throw new Refusal("项目不存在");
            }
            int quantity = Math.max(1, sent.num("itemQuantity"));
            List<Row> goods = new ArrayList<>();
            for (Row sentGood : CardEndpoints.rows(sent.get("orderGoods"))) {
                Row good = good(store, sentGood.str("goodsId"));
                if (good == null) {
                    throw new Refusal("商品不存在");
                }
                double unitPrice = sentGood.containsKey("goodsUnitPrice")
                        ? money(sentGood.get("goodsUnitPrice")) : money(good.get("price"));
                goods.add(new Row()
                        .set("goodsId", good.num("id"))
                        .set("goodsTitle", good.str("name"))
                        .set("goodsCode", text(good.str("code")))
                        .set("goodsUnitTitle", "")
                        .set("goodsQuantity", Math.max(1, sentGood.num("goodsQuantity")))
                        .set("goodsUnitPrice", unitPrice)
                        .set("payUnitPrice", sentGood.containsKey("payUnitPrice")
                                ? money(sentGood.get("payUnitPrice")) : unitPrice));
            }
            items.add(new Row()
                    .set("itemId", project.num("id"))
                    .set("itemTitle", project.str("name"))
                    .set("itemQuantity", quantity)
                    .set("workAmount", sent.containsKey("workAmount")
                            ? money(sent.get("workAmount")) : money(project.get("price")))
                    .set("remark", text(sent.str("remark")))
                    .set("goods", goods));
        }
        return items;
    }

    /** The name of a work order's status (orderStatus). */
    static String orderStatusName(int status) {
        switch (status) {
            case ORDER_REPAIR:
                return "施工中";
            case ORDER_SETTLE:
                return "待结算";
            case ORDER_PAY:
                return "待付款";
            case ORDER_DONE:
                return "已完成";
            case ORDER_VOID:
                return "已作废";
            default:
                return "";
        }
    }

    private static String serviceTypeName(String key) {
        for (String[] type : SERVICE_TYPES) {
            if (type[0].equals(key)) {
                return type[1];
            }
        }
        return text(key);
    }

    // ---------------------------------------------------------------- store orders

    /** StoreOrderListReq: keywords, orderStatus (0 = all), pageNo, pageSize. StoreOrderListRsp.DataBean. */
    private static Reply storeOrderList(ShopStore store, Request request) {
        Row mechanic = caller(store, request);
        int status = request.num("orderStatus");
        String keywords = text(request.str("keywords")).trim();
        List<Row> rows = new ArrayList<>();
        for (int i = store.storeOrders.size() - 1; i >= 0; i--) {
            Row order = store.storeOrders.get(i);
            if (order.is("storeId", mechanic.num("storeId")) && (status <= 0 || order.is("orderStatus", status))
                    && (keywords.isEmpty() || storeOrderText(store, order).contains(keywords))) {
                rows.add(order);
            }
        }
        Row page = page(rows, request, DEFAULT_PAGE_SIZE);
        List<Row> pageData = new ArrayList<>();
        for (Object order : (List<?>) page.get("pageData")) {
            Row row = storeOrderRow(store, (Row) order);
            Row detail = (Row) row.remove("orderDetailData");
            row.set("orderGoods", detail.get("orderGoods")).set("orderCard", detail.get("orderCard"));
            row.remove("mechanicData");
            row.set("isShowPayName", row.str("isShowPayName"));
            pageData.add(row);
        }
        return Reply.ok(page.set("pageData", pageData));
    }

    /** StoreOrderDetailReq: orderNo. StoreOrderDetailRsp.DataBean. */
    private static Reply storeOrderDetail(ShopStore store, Request request) {
        Row mechanic = caller(store, request);
        return Reply.ok(storeOrderRow(store, storeOrder(store, mechanic, request.str("orderNo"))));
    }

    /**
     * StoreOrderGoodOperReq: orderNo, payType, payMechanicId, storeRemark. Hands the goods of a
     * goods order over; an unpaid order is paid now by the pay type.
     */
    private static Reply handOverGoods(ShopStore store, Request request) {
        Row mechanic = caller(store, request);
        Row order = storeOrder(store, mechanic, request.str("orderNo"));
        if (order.num("orderType") != STORE_ORDER_GOODS) {
            return Reply.fail("会员卡订单请开卡收款");
        }
        int status = order.num("orderStatus");
        if (status != STORE_ORDER_UNPAID && status != STORE_ORDER_PAID) {
            return Reply.fail("订单当前状态不可提货");
        }
        if (status == STORE_ORDER_UNPAID) {
            if (payName(request.num("payType")) == null) {
                return Reply.fail("请选择支付方式");
            }
            order.set("payType", request.num("payType")).set("payStatus", 1);
        }
        Row payer = storeMechanic(store, mechanic.num("storeId"), request.str("payMechanicId"));
        if (!isEmpty(request.str("storeRemark"))) {
            order.set("storeRemark", request.str("storeRemark"));
        }
        order.set("orderStatus", STORE_ORDER_DONE)
                .set("paidMechanicId", (payer == null ? mechanic : payer).num("userId"))
                .set("updatedAt", ShopStore.now());
        return Reply.ok(new Row().set("orderNo", order.str("orderNo")));
    }

    /** StoreOrderCancelReq: orderNo, cancelReason, cancelMechanicId. Only an unpaid order is cancelled. */
    private static Reply cancelStoreOrder(ShopStore store, Request request) {
        Row mechanic = caller(store, request);
        Row order = storeOrder(store, mechanic, request.str("orderNo"));
        if (isEmpty(request.str("cancelReason"))) {
            return Reply.fail("请输入取消原因");
        }
        if (order.num("orderStatus") != STORE_ORDER_UNPAID) {
            return Reply.fail("订单当前状态不可取消");
        }
        Row canceller = storeMechanic(store, mechanic.num("storeId"), request.str("cancelMechanicId"));
        order.set("orderStatus", STORE_ORDER_CANCELLED)
                .set("cancelReason", request.str("cancelReason").trim())
                .set("cancelMechanicId", (canceller == null ? mechanic : canceller).num("userId"))
                .set("updatedAt", ShopStore.now());
        return Reply.ok();
    }

    /** Marks a card order done once its card is opened (CardEndpoints, /membercard/auditstoreorder). */
    static void storeOrderCardOpened(Row order, int payType, int paidMechanicId, int cardId, String storeRemark) {
        if (order.num("orderStatus") == STORE_ORDER_UNPAID) {
            order.set("payType", payType).set("payStatus", 1);
        }
        if (!isEmpty(storeRemark)) {
            order.set("storeRemark", storeRemark);
        }
        order.set("orderStatus", STORE_ORDER_DONE)
                .set("paidMechanicId", paidMechanicId)
                .set("cardId", cardId)
                .set("updatedAt", ShopStore.now());
    }

    /** The store order of the caller's shop with this number; refuses when there is none. */
    static Row storeOrder(ShopStore store, Row mechanic, String orderNo) {
        for (Row order : store.storeOrders) {
            if (order.is("orderNo", orderNo) && order.is("storeId", mechanic.num("storeId"))) {
                return order;
            }
        }
        throw new Refusal("订单不存在");
    }

    /** A StoreOrderDetailRsp.DataBean (the list bean takes the same fields). */
    private static Row storeOrderRow(ShopStore store, Row order) {
        int status = order.num("orderStatus");
        boolean card = order.num("orderType") == STORE_ORDER_CARD;
        boolean open = status == STORE_ORDER_UNPAID || status == STORE_ORDER_PAID;
        List<Row> goods = new ArrayList<>();
        List<Row> cards = new ArrayList<>();
        Row category = null;
        double sale = 0;
        double real = 0;
        for (Row sent : CardEndpoints.rows(order.get("goods"))) {
            Row good = good(store, sent.str("goodsId"));
            int quantity = sent.num("goodsQuantity");
            double unitPrice = money(sent.get("goodsUnitPrice"));
            double payUnitPrice = money(sent.get("payUnitPrice"));
            sale += unitPrice * quantity;
            real += payUnitPrice * quantity;
            goods.add(new Row()
                    .set("goodsId", sent.num("goodsId"))
                    .set("goodsTitle", good == null ? "" : good.str("name"))
                    .set("goodsCode", good == null ? "" : text(good.str("code")))
                    .set("goodsUnitTitle", "")
                    .set("goodsImage", good == null ? "" : text(good.str("thumb")))
                    .set("goodsQuantity", quantity)
                    .set("goodsUnitPrice", fmt(unitPrice))
                    .set("payUnitPrice", fmt(payUnitPrice))
                    .set("goodsAmount", fmt(unitPrice * quantity))
                    .set("goodsPayAmount", fmt(payUnitPrice * quantity))
                    .set("goodsRealAmount", fmt(payUnitPrice * quantity)));
        }
        for (Row sent : CardEndpoints.rows(order.get("cards"))) {
            Row cardCategory = ShopStore.find(store.cardCategories, "cardCategoryId", sent.get("cardCategoryId"));
            if (cardCategory == null) {
                continue;
            }
            if (category == null) {
                category = cardCategory;
            }
            int quantity = Math.max(1, sent.num("quantity"));
            double price = money(cardCategory.get("price"));
            sale += price * quantity;
            real += price * quantity;
            cards.add(new Row()
                    .set("cardCategoryId", cardCategory.num("cardCategoryId"))
                    .set("cardCategoryName", cardCategory.str("cardCategoryName"))
                    .set("cardImage", "")
                    .set("quantity", quantity)
                    .set("amount", fmt(price))
                    .set("payAmount", fmt(price * quantity))
                    .set("totalAmount", fmt(money(cardCategory.get("amount")) * quantity)));
        }
        double coupon = Math.min(money(order.get("couponAmount")), real);
        boolean paid = order.num("payStatus") == 1;
        String payName = payName(order.num("payType"));
        Row opt = new Row()
                .set("isShowCancel", status == STORE_ORDER_UNPAID ? 1 : 0)
                .set("cancelName", "取消订单")
                .set("isShowPaid", open ? 1 : 0)
                .set("isShowSettle", 0)
                .set("optName", card ? "开卡收款" : status == STORE_ORDER_PAID ? "核销提货" : "提货收款");
        Row mechanics = new Row()
                .set("isShowPaidMechanic", status == STORE_ORDER_DONE ? 1 : 0)
                .set("paidMechanicId", order.num("paidMechanicId"))
                .set("paidMechanicName", mechanicName(store, order.num("paidMechanicId")));
        Row detail = new Row()
                .set("orderGoods", goods)
                .set("orderCard", cards);
        if (category != null) {
            detail.set("cardCategoryData", CardEndpoints.categoryDetail(store, category));
        }
        Row owner = customer(store, order.num("ownerId"));
        return new Row()
                .set("orderNo", order.str("orderNo"))
                .set("orderType", order.num("orderType"))
                .set("orderShowType", open ? (card ? "payCardOrder" : "payGoodsOrder") : (card ? "card" : "goods"))
                .set("orderStatus", status)
                .set("orderStatusName", storeOrderStatusName(status, card))
                .set("payStatusName", paid ? "已付款" : "待付款")
                .set("createdAt", order.str("createdAt"))
                .set("companyName", shopName(store, order.num("storeId")))
                .set("ownerId", order.num("ownerId"))
                .set("ownerName", owner == null ? text(order.str("ownerName")) : customerName(owner))
                .set("cellphone", owner == null ? text(order.str("cellphone")) : text(owner.str("cellphone")))
                .set("nickName", text(order.str("nickName")))
                .set("payType", paid ? order.num("payType") : 0)
                .set("payName", paid && payName != null ? payName : "")
                .set("isShowPayName", paid ? 1 : 0)
                .set("payConfig", paid ? new ArrayList<Row>() : payConfig())
                .set("payAmount", fmt(sale))
                .set("realAmount", fmt(real - coupon))
                .set("couponAmount", fmt(coupon))
                .set("cardAmount", fmt(0))
                .set("discountAmount", fmt(sale - real))
                .set("storeRemark", text(order.str("storeRemark")))
                .set("cancelReason", text(order.str("cancelReason")))
                .set("optShow", opt)
                .set("mechanicData", mechanics)
                .set("orderDetailData", detail);
    }

    private static String storeOrderStatusName(int status, boolean card) {
        switch (status) {
            case STORE_ORDER_UNPAID:
                return "待支付";
            case STORE_ORDER_PAID:
                return "待核销";
            case STORE_ORDER_CANCELLED:
                return "已取消";
            case STORE_ORDER_DONE:
                return card ? "已开卡" : "已提货";
            default:
                return "";
        }
    }

    /** What a keyword search of store orders looks in: number, buyer, goods and card names. */
    private static String storeOrderText(ShopStore store, Row order) {
        StringBuilder text = new StringBuilder();
        Row owner = customer(store, order.num("ownerId"));
        text.append(order.str("orderNo")).append(' ')
                .append(owner == null ? text(order.str("ownerName")) : customerName(owner)).append(' ')
                .append(owner == null ? text(order.str("cellphone")) : text(owner.str("cellphone"))).append(' ')
                .append(text(order.str("nickName")));
        for (Row sent : CardEndpoints.rows(order.get("goods"))) {
            Row good = good(store, sent.str("goodsId"));
            text.append(' ').append(good == null ? "" : good.str("name"));
        }
        for (Row sent : CardEndpoints.rows(order.get("cards"))) {
            Row category = ShopStore.find(store.cardCategories, "cardCategoryId", sent.get("cardCategoryId"));
            text.append(' ').append(category == null ? "" : category.str("cardCategoryName"));
        }
        return text.toString();
    }

    // ---------------------------------------------------------------- seeds

    /**
     * A few projects and goods of the seeded shop when there are none yet (orders and cards are
     * made of them), in the rows that ProjectEndpoints and GoodsEndpoints keep.
     */
    static void seedCatalogue(ShopStore store) {
        if (store.shops.isEmpty()) {
            return;
        }
        int storeId = store.shops.get(0).num("storeId");
        if (store.projects.isEmpty()) {
            addProject(store, storeId, "更换机油", 80);
            addProject(store, storeId, "四轮定位", 120);
            addProject(store, storeId, "精致洗车", 30);
            addProject(store, storeId, "刹车片更换", 100);
        }
        if (store.goods.isEmpty()) {
            addGood(store, storeId, "全合成机油 5W-30 4L", "JY-5W30-4L", 280, 200, 20);
            addGood(store, storeId, "机油滤清器", "LQ-0001", 45, 28, 50);
            addGood(store, storeId, "前刹车片", "SCP-Q-01", 320, 220, 10);
        }
    }

    private static void addProject(ShopStore store, int storeId, String name, double price) {
        String now = ShopStore.now();
        store.add(store.projects, "id", new Row()
                .set("storeId", storeId)
                .set("name", name)
                .set("code", String.format(Locale.US, "XM%04d", store.projects.size() + 1))
                .set("type", "")
                .set("price", price)
                .set("categoryId", 0)
                .set("secondCategoryId", 0)
                .set("thirdCategoryId", 0)
                .set("isEnabled", 1)
                .set("diySort", 0)
                .set("remark", "")
                .set("cloudId", 0)
                .set("createdAt", now)
                .set("updatedAt", now));
    }

    private static void addGood(ShopStore store, int storeId, String name, String code, double price,
                                double purchasePrice, int sku) {
        String now = ShopStore.now();
        store.add(store.goods, "id", new Row()
                .set("storeId", storeId)
                .set("name", name)
                .set("code", code)
                .set("price", price)
                .set("purchasePrice", purchasePrice)
                .set("sku", sku)
                .set("categoryId", 0)
                .set("secondCategoryId", 0)
                .set("brandId", 0)
                .set("secondBrandId", 0)
                .set("unitId", 0)
                .set("thumb", "")
                .set("remark", "")
                .set("isEnabled", 1)
                .set("cloudId", 0)
                .set("createdAt", now)
                .set("updatedAt", now));
    }

    /**
     * The seeded shop's online-store orders, placed by one customer: goods to pay on pick-up, goods
     * paid online and waiting to be picked up, and a member card to open.
     */
    private static void seedStoreOrders(ShopStore store) {
        if (!store.storeOrders.isEmpty() || store.shops.isEmpty() || store.goods.isEmpty()) {
            return;
        }
        int storeId = store.shops.get(0).num("storeId");
        String buyerName = "李先生";
        String buyerPhone = "13900139000";
        Row buyer = null;
        for (Row customer : store.customers) {
            if (customer.is("cellphone", buyerPhone)) {
                buyer = customer;
            }
        }
        if (buyer == null) {
            buyer = store.add(store.customers, "ownerId", new Row()
                    .set("storeId", storeId)
                    .set("userName", buyerName)
                    .set("cellphone", buyerPhone)
                    .set("ownerSex", 1)
                    .set("headImgUrl", "")
                    .set("nickName", buyerName)
                    .set("subscribeStatus", 0)
                    .set("subscribeAt", "")
                    .set("subscribeMsg", "")
                    .set("createdAt", ShopStore.now())
                    .set("updatedAt", ShopStore.now()));
        }
        Row oil = store.goods.get(0);
        Row filter = store.goods.get(Math.min(1, store.goods.size() - 1));
        addStoreOrder(store, storeId, buyer, STORE_ORDER_GOODS, STORE_ORDER_UNPAID, 0,
                Arrays.asList(storeGood(oil, 1), storeGood(filter, 1)), new ArrayList<Row>(), 10);
        addStoreOrder(store, storeId, buyer, STORE_ORDER_GOODS, STORE_ORDER_PAID, 2,
                Arrays.asList(storeGood(filter, 2)), new ArrayList<Row>(), 0);
        if (!store.cardCategories.isEmpty()) {
            Row category = store.cardCategories.get(0);
            addStoreOrder(store, storeId, buyer, STORE_ORDER_CARD, STORE_ORDER_UNPAID, 0, new ArrayList<Row>(),
                    Arrays.asList(new Row().set("cardCategoryId", category.num("cardCategoryId")).set("quantity", 1)), 0);
        }
    }

    private static Row storeGood(Row good, int quantity) {
        return new Row()
                .set("goodsId", good.num("id"))
                .set("goodsQuantity", quantity)
                .set("goodsUnitPrice", money(good.get("price")))
                .set("payUnitPrice", money(good.get("price")));
    }

    private static void addStoreOrder(ShopStore store, int storeId, Row buyer, int type, int status, int payType,
                                      List<Row> goods, List<Row> cards, double couponAmount) {
        Row order = store.add(store.storeOrders, "orderId", new Row());
        order.set("orderNo", orderNo(type == STORE_ORDER_CARD ? "FCO" : "FPO", storeId, order.num("orderId")))
                .set("storeId", storeId)
                .set("orderType", type)
                .set("ownerId", buyer.num("ownerId"))
                .set("ownerName", customerName(buyer))
                .set("cellphone", buyer.str("cellphone"))
                .set("nickName", customerName(buyer))
                .set("orderStatus", status)
                .set("payType", payType)
                .set("payStatus", payType > 0 ? 1 : 0)
                .set("goods", new ArrayList<>(goods))
                .set("cards", new ArrayList<>(cards))
                .set("couponAmount", couponAmount)
                .set("storeRemark", "")
                .set("cancelReason", "")
                .set("paidMechanicId", 0)
                .set("cardId", 0)
                .set("createdAt", ShopStore.now())
                .set("updatedAt", ShopStore.now());
    }

    // ---------------------------------------------------------------- shared helpers

    /** Answers a Refusal thrown by the endpoint as Reply.fail(its message). */
    static ShopServer.Endpoint refusable(ShopServer.Endpoint endpoint) {
        return request -> {
            try {
                return endpoint.handle(request);
            } catch (Refusal refusal) {
                return Reply.fail(refusal.getMessage());
            }
        };
    }

    /** The calling mechanic (userId, storeId of the request); refuses when unknown. */
    static Row caller(ShopStore store, Request request) {
        Row mechanic = LoginEndpoints.caller(store, request);
        if (mechanic == null || mechanic.is("isDeleted", ShopStore.YES)) {
            throw new Refusal("用户不存在");
        }
        return mechanic;
    }

    /** A mechanic of the shop by the id the app sends (text or number), or null. */
    static Row storeMechanic(ShopStore store, int storeId, String userId) {
        if (isEmpty(userId)) {
            return null;
        }
        Row mechanic = ShopStore.find(store.mechanics, "userId", userId.trim());
        return mechanic != null && mechanic.is("storeId", storeId) ? mechanic : null;
    }

    static String mechanicName(ShopStore store, int userId) {
        Row mechanic = userId > 0 ? ShopStore.find(store.mechanics, "userId", userId) : null;
        return mechanic == null ? "" : text(mechanic.str("truename"));
    }

    static String shopName(ShopStore store, int storeId) {
        Row shop = ShopStore.find(store.shops, "storeId", storeId);
        return shop == null ? "" : text(shop.str("storeName"));
    }

    static Row customer(ShopStore store, int ownerId) {
        return ownerId > 0 ? ShopStore.find(store.customers, "ownerId", ownerId) : null;
    }

    static String customerName(Row customer) {
        return text(customer.str("userName"));
    }

    static Row car(ShopStore store, int carId) {
        return carId > 0 ? ShopStore.find(store.cars, "carId", carId) : null;
    }

    static Row project(ShopStore store, String id) {
        return isEmpty(id) ? null : ShopStore.find(store.projects, "id", id.trim());
    }

    static Row good(ShopStore store, String id) {
        return isEmpty(id) ? null : ShopStore.find(store.goods, "id", id.trim());
    }

    /** SelectPayTypeBean rows. */
    static List<Row> payConfig() {
        List<Row> list = new ArrayList<>();
        for (String[] type : PAY_TYPES) {
            list.add(new Row().set("payType", Integer.parseInt(type[0])).set("payKey", type[1]).set("payName", type[2]));
        }
        return list;
    }

    /** The name of a pay type, or null when the shop has no such pay type. */
    static String payName(int payType) {
        for (String[] type : PAY_TYPES) {
            if (type[0].equals(String.valueOf(payType))) {
                return type[2];
            }
        }
        return null;
    }

    /**
     * One page of the rows by the request's pageNo (from 1) and pageSize: pageData, totalPage,
     * count (all rows) and currentPage.
     */
    static Row page(List<Row> rows, Request request, int defaultPageSize) {
        int pageNo = Math.max(1, request.num("pageNo"));
        int pageSize = request.num("pageSize") > 0 ? request.num("pageSize") : defaultPageSize;
        int from = Math.min(rows.size(), (pageNo - 1) * pageSize);
        int to = Math.min(rows.size(), from + pageSize);
        return new Row()
                .set("pageData", new ArrayList<>(rows.subList(from, to)))
                .set("totalPage", (rows.size() + pageSize - 1) / pageSize)
                .set("count", rows.size())
                .set("currentPage", pageNo);
    }

    /** The rows of a JSON array of objects sent as text (the app's orderItems, chooseGoods, ...). */
    static List<Row> jsonRows(String json) {
        List<Row> rows = new ArrayList<>();
        if (isEmpty(json)) {
            return rows;
        }
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(json);
        } catch (RuntimeException e) {
            throw new Refusal("数据格式错误");
        }
        if (!parsed.isJsonArray()) {
            throw new Refusal("数据格式错误");
        }
        for (JsonElement element : parsed.getAsJsonArray()) {
            if (element.isJsonObject()) {
                rows.add(row(element.getAsJsonObject()));
            }
        }
        return rows;
    }

    private static Row row(JsonObject object) {
        Row row = new Row();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            row.set(entry.getKey(), value(entry.getValue()));
        }
        return row;
    }

    private static Object value(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            return row(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) {
                list.add(value(item));
            }
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isNumber()) {
            return primitive.getAsDouble();
        }
        return primitive.isBoolean() ? (Object) primitive.getAsBoolean() : primitive.getAsString();
    }

    /** A number read from a value (number or text); 0 when absent or not a number. */
    static double money(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value == null ? 0 : Double.parseDouble(String.valueOf(value).replace("¥", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** An amount as the app shows it, "12.50". */
    static String fmt(double value) {
        return String.format(Locale.US, "%.2f", round(value) + 0.0);
    }

    static String orderNo(String prefix, int storeId, int id) {
        return prefix + storeId + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date())
                + String.format(Locale.US, "%04d", id % 10000);
    }

    static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    static String text(String text) {
        return text == null ? "" : text;
    }
}
