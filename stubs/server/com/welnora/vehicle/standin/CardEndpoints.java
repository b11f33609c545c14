/*
 * Stand-in shop server (not part of the app): the endpoints of the app's CardApiService for member
 * cards and card types (its customer endpoints, /user/..., are served apart): card list and
 * detail, a card's records and one record, opening a card for a customer or for a card order of
 * the online store, recharging balance or projects and goods, and listing, showing, adding and
 * editing card types. Works on the ShopStore's cards and cardCategories with the customers,
 * projects, goods and store orders they name.
 */
package com.welnora.vehicle.standin;

import com.welnora.vehicle.standin.OrderEndpoints.Refusal;
import com.welnora.vehicle.standin.ShopStore.Row;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static com.welnora.vehicle.standin.OrderEndpoints.fmt;
import static com.welnora.vehicle.standin.OrderEndpoints.isEmpty;
import static com.welnora.vehicle.standin.OrderEndpoints.money;
import static com.welnora.vehicle.standin.OrderEndpoints.refusable;
import static com.welnora.vehicle.standin.OrderEndpoints.round;
import static com.welnora.vehicle.standin.OrderEndpoints.text;

/**
 * A member card (a row of {@code store.cards}), with the names of the app's CardBean:
 * <pre>
 *   cardId, memberId, ownerId, storeId, cardCategoryId, cardCategoryName, cardType (1 balance,
 *   2 projects), cardCode, memberName, memberCellphone, amount (all stored value: recharged plus
 *   given), rechargeAmount, giveAmount, price (all paid for it), balanceAmount, usedAmount (amounts
 *   as text "0.00"), validPeriod, validPeriodType (1 days, 2 months, 3 years; 0/0 no end),
 *   expireAt ("" when it has no end), isEnabled, commissionType, commissionValue,
 *   commissionMechanicId, items: [{itemId, itemName, itemQuantity (left), totalQuantity,
 *   workAmount}], goods: [{goodsId, goodsName, goodsQuantity (left), totalQuantity,
 *   goodsUnitPrice, payUnitPrice}], records: [the card's records, see addRecord], createdAt,
 *   updatedAt
 * </pre>
 * A card type (a row of {@code store.cardCategories}): cardCategoryId, storeId, cardCategoryName,
 * cardType, rechargeAmount, giveAmount, amount, price, validPeriod, validPeriodType, isEnabled,
 * commissionType, commissionValue, chooseItems, givingItems, chooseGoods, givingGoods (as
 * cardItems/cardGoods read them), createdAt, updatedAt.
 */
final class CardEndpoints {

    static final int CARD_BALANCE = 1;
    static final int CARD_PROJECTS = 2;

    /** A card record's orderType (CardDetailListActivity opens its detail by it). */
    static final int RECORD_RECHARGE = 1;
    static final int RECORD_CONSUME = 2;
    static final int RECORD_OPEN = 5;
    /** The orderSubType of a recharge record: balance, projects. */
    static final int RECHARGE_BALANCE = 101;
    static final int RECHARGE_PROJECTS = 103;

    private static final String[] COMMISSION_TYPES = {"不提成", "按比例提成", "固定金额提成"};

    private CardEndpoints() {
    }

    static void register(ShopServer server) {
        final ShopStore store = server.getStore();
        OrderEndpoints.seedCatalogue(store);
        seedCategories(store);
        server.get("/membercard/list", refusable(request -> cardList(store, request, false)));
        server.get("/membercard/open", refusable(request -> cardList(store, request, true)));
        server.get("/membercard/show", refusable(request -> cardDetail(store, request)));
        server.get("/membercard/cardhistory", refusable(request -> cardHistory(store, request)));
        server.get("/membercard/orderdetail", refusable(request -> recordDetail(store, request)));
        server.post("/membercard/store", refusable(request -> addCard(store, request)));
        server.post("/membercard/auditstoreorder", refusable(request -> openStoreOrderCard(store, request)));
        server.post("/membercard/recharge", refusable(request -> recharge(store, request)));
        server.get("/cardcategory/list", refusable(request -> categoryList(store, request)));
        server.get("/cardcategory/show", refusable(request -> showCategory(store, request)));
        server.post("/cardcategory/store", refusable(request -> storeCategory(store, request)));
    }

    // ---------------------------------------------------------------- member cards

    /**
     * Query keywords (name, phone, card number or card type), pageNo, pageSize: CardListRsp.DataBean.
     * /membercard/open answers the same list for one customer (ownerId).
     */
    private static Reply cardList(ShopStore store, Request request, boolean ownerOnly) {
        Row mechanic = OrderEndpoints.caller(store, request);
        String keywords = text(request.str("keywords")).trim();
        List<Row> rows = new ArrayList<>();
        for (int i = store.cards.size() - 1; i >= 0; i--) {
            Row card = store.cards.get(i);
            if (!card.is("storeId", mechanic.num("storeId"))
                    || (ownerOnly && !card.is("ownerId", request.num("ownerId")))) {
                continue;
            }
            String text = card.str("memberName") + " " + card.str("memberCellphone") + " "
                    + card.str("cardCode") + " " + card.str("cardCategoryName");
            if (keywords.isEmpty() || text.contains(keywords)) {
                rows.add(card);
            }
        }
        Row page = OrderEndpoints.page(rows, request, 10);
        List<Row> pageData = new ArrayList<>();
        for (Row card : rows(page.get("pageData"))) {
            pageData.add(cardRow(card));
        }
        return Reply.ok(page.set("pageData", pageData));
    }

    /** Query cardId (or memberId): CardDetailRsp.DataBean, with what the card still holds. */
    private static Reply cardDetail(ShopStore store, Request request) {
        Row card = card(store, request);
        List<Row> items = new ArrayList<>();
        for (Row item : rows(card.get("items"))) {
            items.add(new Row()
                    .set("itemName", item.str("itemName"))
                    .set("itemQuantity", item.num("itemQuantity"))
                    .set("totalAmount", fmt(money(item.get("workAmount")) * item.num("itemQuantity"))));
        }
        List<Row> goods = new ArrayList<>();
        for (Row good : rows(card.get("goods"))) {
            goods.add(goodRow(good, good.num("goodsQuantity"), card));
        }
        return Reply.ok(new Row()
                .set("memberName", card.str("memberName"))
                .set("memberCellphone", card.str("memberCellphone"))
                .set("cardCategoryName", card.str("cardCategoryName"))
                .set("amount", card.str("balanceAmount"))
                .set("companyName", OrderEndpoints.shopName(store, card.num("storeId")))
                .set("validPeriod", card.num("validPeriod"))
                .set("validPeriodType", card.num("validPeriodType"))
                .set("createdAt", card.str("createdAt"))
                .set("chooseItems", items)
                .set("chooseGoods", goods));
    }

    /** Query cardId, pageNo, pageSize: the card's records, newest first (CardDetailListRsp.DataBean). */
    private static Reply cardHistory(ShopStore store, Request request) {
        Row card = card(store, request);
        List<Row> records = new ArrayList<>(rows(card.get("records")));
        Collections.reverse(records);
        Row page = OrderEndpoints.page(records, request, 10);
        List<Row> pageData = new ArrayList<>();
        for (Row record : rows(page.get("pageData"))) {
            pageData.add(new Row()
                    .set("ownerId", card.num("ownerId"))
                    .set("cardId", card.num("cardId"))
                    .set("memberId", card.num("memberId"))
                    .set("orderType", record.num("orderType"))
                    .set("orderSubType", record.num("orderSubType"))
                    .set("orderNo", record.str("orderNo"))
                    .set("orderTitle", record.str("orderTitle"))
                    .set("orderAmount", record.str("orderAmount"))
                    .set("updatedAt", record.str("updatedAt")));
        }
        return Reply.ok(page.set("pageData", pageData));
    }

    /**
     * Query cardId (or memberId), orderNo: one record of the card (the opening when no orderNo is
     * sent) as CardRecordDetailRsp.DataBean.
     */
    private static Reply recordDetail(ShopStore store, Request request) {
        Row card = card(store, request);
        Row record = null;
        for (Row each : rows(card.get("records"))) {
            if (isEmpty(request.str("orderNo")) ? each.num("orderType") == RECORD_OPEN
                    : each.is("orderNo", request.str("orderNo").trim())) {
                record = each;
                break;
            }
        }
        if (record == null) {
            return Reply.fail("记录不存在");
        }
        List<Row> chooseItems = projectRows(rows(record.get("chooseItems")));
        List<Row> givingItems = projectRows(rows(record.get("givingItems")));
        List<Row> chooseGoods = new ArrayList<>();
        for (Row good : rows(record.get("chooseGoods"))) {
            chooseGoods.add(goodRow(good, good.num("goodsQuantity"), card));
        }
        List<Row> givingGoods = new ArrayList<>();
        for (Row good : rows(record.get("givingGoods"))) {
            givingGoods.add(goodRow(good, good.num("goodsQuantity"), card));
        }
        double amount = money(record.get("amount"));
        return Reply.ok(new Row()
                .set("memberName", card.str("memberName"))
                .set("memberCellphone", card.str("memberCellphone"))
                .set("companyName", OrderEndpoints.shopName(store, card.num("storeId")))
                .set("createdAt", record.str("createdAt"))
                .set("cardCategoryName", card.str("cardCategoryName"))
                .set("validPeriod", card.num("validPeriod"))
                .set("validPeriodType", card.num("validPeriodType"))
                .set("rechargeAmount", money(record.get("rechargeAmount")))
                .set("giveAmount", money(record.get("giveAmount")))
                .set("amount", amount)
                .set("price", money(record.get("price")))
                .set("paidAmount", money(record.get("price")))
                .set("commissionType", record.num("commissionType"))
                .set("commissionValue", text(record.str("commissionValue")))
                .set("commissionMechanicName", OrderEndpoints.mechanicName(store, record.num("commissionMechanicId")))
                .set("isShowChargeAmount", amount > 0 || card.num("cardType") == CARD_BALANCE ? 1 : 0)
                .set("isShowChooseItems", chooseItems.isEmpty() ? 0 : 1)
                .set("isShowChooseGoods", chooseGoods.isEmpty() ? 0 : 1)
                .set("isShowGivingItems", givingItems.isEmpty() ? 0 : 1)
                .set("isShowGivingGoods", givingGoods.isEmpty() ? 0 : 1)
                .set("chooseItems", chooseItems)
                .set("givingItems", givingItems)
                .set("chooseGoods", chooseGoods)
                .set("givingGoods", givingGoods));
    }

    /** AddCardReq: opens a card of a card type for a customer (ownerId). */
    private static Reply addCard(ShopStore store, Request request) {
        Row mechanic = OrderEndpoints.caller(store, request);
        int ownerId = request.num("ownerId");
        if (ownerId > 0 && OrderEndpoints.customer(store, ownerId) == null) {
            return Reply.fail("客户不存在");
        }
        Row card = openCard(store, mechanic, request, ownerId, null);
        return Reply.ok(new Row().set("cardId", card.num("cardId")));
    }

    /**
     * StoreOrderOpenCardReq (AddCardReq's fields) with orderNo: opens the card that a card order of
     * the online store bought, collecting its payment (payType) when it is not paid yet.
     */
    private static Reply openStoreOrderCard(ShopStore store, Request request) {
        Row mechanic = OrderEndpoints.caller(store, request);
        Row order = OrderEndpoints.storeOrder(store, mechanic, request.str("orderNo"));
        if (order.num("orderType") != OrderEndpoints.STORE_ORDER_CARD) {
            return Reply.fail("该订单不是会员卡订单");
        }
        int status = order.num("orderStatus");
        if (status != OrderEndpoints.STORE_ORDER_UNPAID && status != OrderEndpoints.STORE_ORDER_PAID) {
            return Reply.fail("订单当前状态不可开卡");
        }
        int payType = request.num("payType");
        if (status == OrderEndpoints.STORE_ORDER_UNPAID && OrderEndpoints.payName(payType) == null) {
            return Reply.fail("请选择支付方式");
        }
        int ownerId = request.num("ownerId") > 0 ? request.num("ownerId") : order.num("ownerId");
        Row card = openCard(store, mechanic, request, ownerId, order.str("orderNo"));
        Row payer = OrderEndpoints.storeMechanic(store, mechanic.num("storeId"), request.str("payMechanicId"));
        OrderEndpoints.storeOrderCardOpened(order, payType, (payer == null ? mechanic : payer).num("userId"),
                card.num("cardId"), request.str("storeRemark"));
        return Reply.ok(new Row().set("cardId", card.num("cardId")).set("orderNo", order.str("orderNo")));
    }

    /**
     * The card opened from the request's card type, member, amounts, projects, goods, validity and
     * commission (the app sends them as edited on its form); its first record is the opening.
     */
    private static Row openCard(ShopStore store, Row mechanic, Request request, int ownerId, String orderNo) {
        int storeId = mechanic.num("storeId");
        if (isEmpty(request.str("memberName"))) {
            throw new Refusal("会员姓名不能为空");
        }
        if (isEmpty(request.str("memberCellphone"))) {
            throw new Refusal("手机号码不能为空");
        }
        Row category = category(store, storeId, request.num("cardCategoryId"));
        if (category == null) {
            throw new Refusal("请选择卡种");
        }
        int validPeriod = request.has("validPeriod") ? request.num("validPeriod") : category.num("validPeriod");
        int validPeriodType = request.has("validPeriodType")
                ? request.num("validPeriodType") : category.num("validPeriodType");
        if (validPeriod > 0 && (validPeriodType < 1 || validPeriodType > 3)) {
            throw new Refusal("请选择有效期类型");
        }
        double recharge = money(request.str("rechargeAmount"));
        double give = money(request.str("giveAmount"));
        double amount = request.has("amount") ? money(request.str("amount")) : recharge + give;
        List<Row> chooseItems = cardItems(store, request.str("chooseItems"), false);
        List<Row> chooseGoods = cardGoods(store, request.str("chooseGoods"), false);
        List<Row> givingItems = cardItems(store, request.str("givingItems"), true);
        List<Row> givingGoods = cardGoods(store, request.str("givingGoods"), true);
        if (amount <= 0 && chooseItems.isEmpty() && chooseGoods.isEmpty()) {
            throw new Refusal("请输入充值金额或者添加卡内项目、商品");
        }
        double price = money(request.str("price"));
        Row card = store.add(store.cards, "cardId", new Row());
        String now = ShopStore.now();
        card.set("memberId", store.nextId())
                .set("ownerId", ownerId)
                .set("storeId", storeId)
                .set("cardCategoryId", category.num("cardCategoryId"))
                .set("cardCategoryName", isEmpty(request.str("cardCategoryName"))
                        ? category.str("cardCategoryName") : request.str("cardCategoryName"))
                .set("cardType", category.num("cardType"))
                .set("cardCode", String.format(Locale.US, "%08d", card.num("cardId")))
                .set("memberName", request.str("memberName").trim())
                .set("memberCellphone", request.str("memberCellphone").trim())
                .set("amount", fmt(amount))
                .set("rechargeAmount", fmt(recharge))
                .set("giveAmount", fmt(give))
                .set("price", fmt(price))
                .set("balanceAmount", fmt(amount))
                .set("usedAmount", fmt(0))
                .set("validPeriod", validPeriod)
                .set("validPeriodType", validPeriod > 0 ? validPeriodType : 0)
                .set("expireAt", validPeriod > 0 ? expireAt(now, validPeriod, validPeriodType) : "")
                .set("isEnabled", request.has("isEnabled") ? request.num("isEnabled") : category.num("isEnabled"))
                .set("commissionType", request.num("commissionType"))
                .set("commissionValue", text(request.str("commissionValue")))
                .set("commissionMechanicId", request.num("commissionMechanicId"))
                .set("adviserUserId", request.num("adviserUserId"))
                .set("storeRemark", text(request.str("storeRemark")))
                .set("items", new ArrayList<Row>())
                .set("goods", new ArrayList<Row>())
                .set("records", new ArrayList<Row>())
                .set("createdAt", now)
                .set("updatedAt", now);
        hold(card, chooseItems, chooseGoods);
        hold(card, givingItems, givingGoods);
        addRecord(store, card, new Row()
                .set("orderNo", orderNo == null ? OrderEndpoints.orderNo("FKO", storeId, card.num("cardId")) : orderNo)
                .set("orderType", RECORD_OPEN)
                .set("orderSubType", 0)
                .set("orderTitle", "开卡")
                .set("orderAmount", fmt(price))
                .set("rechargeAmount", fmt(recharge))
                .set("giveAmount", fmt(give))
                .set("amount", fmt(amount))
                .set("price", fmt(price))
                .set("commissionType", request.num("commissionType"))
                .set("commissionValue", text(request.str("commissionValue")))
                .set("commissionMechanicId", request.num("commissionMechanicId"))
                .set("chooseItems", chooseItems)
                .set("givingItems", givingItems)
                .set("chooseGoods", chooseGoods)
                .set("givingGoods", givingGoods)
                .set("userId", mechanic.num("userId")));
        return card;
    }

    /**
     * CardChargeReq: cardId and rechargeType "rechargeAmount" (rechargeAmount, giveAmount, amount,
     * price, givingItems, givingGoods) or "rechargeItem" (chooseItems, chooseGoods, givingItems,
     * givingGoods, price), with the commission.
     */
    private static Reply recharge(ShopStore store, Request request) {
        Row mechanic = OrderEndpoints.caller(store, request);
        Row card = card(store, request);
        String type = text(request.str("rechargeType"));
        List<Row> chooseItems = new ArrayList<>();
        List<Row> chooseGoods = new ArrayList<>();
        List<Row> givingItems = cardItems(store, request.str("givingItems"), true);
        List<Row> givingGoods = cardGoods(store, request.str("givingGoods"), true);
        double recharge = 0;
        double give = 0;
        double amount = 0;
        int subType;
        String title;
        if ("rechargeAmount".equals(type)) {
            recharge = money(request.str("rechargeAmount"));
            give = money(request.str("giveAmount"));
            amount = request.has("amount") ? money(request.str("amount")) : recharge + give;
            if (recharge <= 0 || amount <= 0) {
                return Reply.fail("请输入充值金额");
            }
            subType = RECHARGE_BALANCE;
            title = "余额充值";
        } else if ("rechargeItem".equals(type)) {
            chooseItems = cardItems(store, request.str("chooseItems"), false);
            chooseGoods = cardGoods(store, request.str("chooseGoods"), false);
            if (chooseItems.isEmpty() && chooseGoods.isEmpty()) {
                return Reply.fail("请添加卡内项目或卡内商品");
            }
            subType = RECHARGE_PROJECTS;
            title = "项目充值";
        } else {
            return Reply.fail("未知的充值类型");
        }
        double price = money(request.str("price"));
        card.set("amount", fmt(money(card.get("amount")) + amount))
                .set("rechargeAmount", fmt(money(card.get("rechargeAmount")) + recharge))
                .set("giveAmount", fmt(money(card.get("giveAmount")) + give))
                .set("balanceAmount", fmt(money(card.get("balanceAmount")) + amount))
                .set("price", fmt(money(card.get("price")) + price))
                .set("updatedAt", ShopStore.now());
        hold(card, chooseItems, chooseGoods);
        hold(card, givingItems, givingGoods);
        addRecord(store, card, new Row()
                .set("orderNo", OrderEndpoints.orderNo("FRO", card.num("storeId"), store.nextId()))
                .set("orderType", RECORD_RECHARGE)
                .set("orderSubType", subType)
                .set("orderTitle", title)
                .set("orderAmount", fmt(price))
                .set("rechargeAmount", fmt(recharge))
                .set("giveAmount", fmt(give))
                .set("amount", fmt(amount))
                .set("price", fmt(price))
                .set("commissionType", request.num("commissionType"))
                .set("commissionValue", text(request.str("commissionValue")))
                .set("commissionMechanicId", request.num("commissionMechanicId"))
                .set("chooseItems", chooseItems)
                .set("givingItems", givingItems)
                .set("chooseGoods", chooseGoods)
                .set("givingGoods", givingGoods)
                .set("userId", mechanic.num("userId")));
        return Reply.ok();
    }

    /**
     * A work order paid with the card (OrderEndpoints, /orders/gathering): takes the projects and
     * goods the order's lines used (cardPayItemQuantity / cardPayGoodsQuantity) and the balance used,
     * and records the consumption under the order's number.
     */
    static void payOrder(ShopStore store, Row card, Row order, List<Row> orderItems, double balanceUsed,
                         double recordAmount, int userId) {
        List<Row> usedItems = new ArrayList<>();
        List<Row> usedGoods = new ArrayList<>();
        for (Row item : orderItems) {
            int covered = item.num("cardPayItemQuantity");
            if (covered > 0) {
                Row held = find(rows(card.get("items")), "itemId", item.num("itemId"));
                held.set("itemQuantity", held.num("itemQuantity") - covered);
                usedItems.add(new Row().set("itemId", item.num("itemId")).set("itemName", item.str("itemTitle"))
                        .set("itemQuantity", covered).set("workAmount", money(item.get("workAmount")))
                        .set("totalAmount", money(item.get("workAmount")) * covered));
            }
            for (Row good : rows(item.get("goods"))) {
                int goodsCovered = good.num("cardPayGoodsQuantity");
                if (goodsCovered > 0) {
                    Row held = find(rows(card.get("goods")), "goodsId", good.num("goodsId"));
                    held.set("goodsQuantity", held.num("goodsQuantity") - goodsCovered);
                    double payUnitPrice = money(good.get("payUnitPrice"));
                    usedGoods.add(new Row().set("goodsId", good.num("goodsId")).set("goodsName", good.str("goodsTitle"))
                            .set("goodsQuantity", goodsCovered).set("goodsUnitPrice", money(good.get("goodsUnitPrice")))
                            .set("payUnitPrice", payUnitPrice).set("goodsAmount", payUnitPrice * goodsCovered)
                            .set("goodsPayAmount", payUnitPrice * goodsCovered));
                }
            }
        }
        card.set("balanceAmount", fmt(money(card.get("balanceAmount")) - balanceUsed))
                .set("usedAmount", fmt(money(card.get("usedAmount")) + balanceUsed))
                .set("updatedAt", ShopStore.now());
        addRecord(store, card, new Row()
                .set("orderNo", order.str("orderNo"))
                .set("orderType", RECORD_CONSUME)
                .set("orderSubType", 0)
                .set("orderTitle", "工单消费")
                .set("orderAmount", fmt(recordAmount))
                .set("amount", fmt(balanceUsed))
                .set("price", fmt(0))
                .set("chooseItems", usedItems)
                .set("chooseGoods", usedGoods)
                .set("userId", userId));
    }

    /** Adds a record (orderNo, orderType, orderSubType, orderTitle, orderAmount, ...) to the card. */
    private static void addRecord(ShopStore store, Row card, Row record) {
        String now = ShopStore.now();
        @SuppressWarnings("unchecked")
        List<Row> records = (List<Row>) card.get("records");
        records.add(record.set("recordId", store.nextId()).set("createdAt", now).set("updatedAt", now));
    }

    /** Adds projects and goods to what the card holds. */
    private static void hold(Row card, List<Row> items, List<Row> goods) {
        @SuppressWarnings("unchecked")
        List<Row> heldItems = (List<Row>) card.get("items");
        for (Row item : items) {
            Row held = find(heldItems, "itemId", item.num("itemId"));
            if (held == null) {
                held = new Row().set("itemId", item.num("itemId")).set("itemName", item.str("itemName"))
                        .set("itemQuantity", 0).set("totalQuantity", 0).set("workAmount", item.get("workAmount"));
                heldItems.add(held);
            }
            if (money(item.get("workAmount")) > 0) {
                held.set("workAmount", item.get("workAmount"));
            }
            held.set("itemQuantity", held.num("itemQuantity") + item.num("itemQuantity"))
                    .set("totalQuantity", held.num("totalQuantity") + item.num("itemQuantity"));
        }
        @SuppressWarnings("unchecked")
        List<Row> heldGoods = (List<Row>) card.get("goods");
        for (Row good : goods) {
            Row held = find(heldGoods, "goodsId", good.num("goodsId"));
            if (held == null) {
                held = new Row().set("goodsId", good.num("goodsId")).set("goodsName", good.str("goodsName"))
                        .set("goodsQuantity", 0).set("totalQuantity", 0)
                        .set("goodsUnitPrice", good.get("goodsUnitPrice")).set("payUnitPrice", good.get("payUnitPrice"));
                heldGoods.add(held);
            }
            held.set("goodsQuantity", held.num("goodsQuantity") + good.num("goodsQuantity"))
                    .set("totalQuantity", held.num("totalQuantity") + good.num("goodsQuantity"));
        }
    }

    /** The owner's cards of the shop that can pay now: enabled and not expired. */
    static List<Row> usableCards(ShopStore store, int storeId, int ownerId) {
        List<Row> cards = new ArrayList<>();
        String now = ShopStore.now();
        for (Row card : store.cards) {
            if (ownerId > 0 && card.is("ownerId", ownerId) && card.is("storeId", storeId) && card.num("isEnabled") == 1
                    && (isEmpty(card.str("expireAt")) || card.str("expireAt").compareTo(now) > 0)) {
                cards.add(card);
            }
        }
        return cards;
    }

    /** The card as OrderDetailRsp's MemberCardsBean. */
    static Row memberCardRow(Row card) {
        List<Row> items = new ArrayList<>();
        for (Row item : rows(card.get("items"))) {
            items.add(new Row()
                    .set("itemId", item.num("itemId"))
                    .set("itemQuantity", item.num("itemQuantity"))
                    .set("workAmount", fmt(money(item.get("workAmount"))))
                    .set("totalAmount", fmt(money(item.get("workAmount")) * item.num("itemQuantity"))));
        }
        List<Row> goods = new ArrayList<>();
        for (Row good : rows(card.get("goods"))) {
            goods.add(new Row()
                    .set("goodsId", good.num("goodsId"))
                    .set("goodsQuantity", good.num("goodsQuantity"))
                    .set("goodsUnitPrice", fmt(money(good.get("goodsUnitPrice"))))
                    .set("goodsPayUnitPrice", fmt(money(good.get("payUnitPrice"))))
                    .set("goodsPayAmount", fmt(money(good.get("payUnitPrice")) * good.num("goodsQuantity"))));
        }
        return new Row()
                .set("cardId", card.num("cardId"))
                .set("memberId", card.num("memberId"))
                .set("ownerId", card.num("ownerId"))
                .set("storeId", card.num("storeId"))
                .set("cardCategoryId", card.num("cardCategoryId"))
                .set("cardCategoryName", card.str("cardCategoryName"))
                .set("cardBalanceAmount", card.str("balanceAmount"))
                .set("cardItems", items)
                .set("cardGoods", goods);
    }

    /** The card as CardBean. */
    private static Row cardRow(Row card) {
        int times = 0;
        int left = 0;
        double itemTotal = 0;
        for (Row item : rows(card.get("items"))) {
            times += item.num("totalQuantity");
            left += item.num("itemQuantity");
            itemTotal += money(item.get("workAmount")) * item.num("itemQuantity");
        }
        double goodsTotal = 0;
        for (Row good : rows(card.get("goods"))) {
            goodsTotal += money(good.get("payUnitPrice")) * good.num("goodsQuantity");
        }
        Row row = new Row();
        for (String key : Arrays.asList("cardId", "memberId", "ownerId", "storeId", "cardCategoryId", "isEnabled",
                "validPeriod", "validPeriodType")) {
            row.set(key, card.num(key));
        }
        for (String key : Arrays.asList("cardCategoryName", "cardCode", "memberName", "memberCellphone", "amount",
                "balanceAmount", "rechargeAmount", "giveAmount", "price", "usedAmount", "createdAt", "updatedAt")) {
            row.set(key, text(card.str(key)));
        }
        return row.set("isShowChargeAmount", card.num("cardType") == CARD_BALANCE ? 1 : 0)
                .set("isShowChargeItem", card.num("cardType") == CARD_PROJECTS ? 1 : 0)
                .set("times", times)
                .set("usedTimes", times - left)
                .set("remainTimes", left)
                .set("itemTotalAmount", fmt(itemTotal))
                .set("goodsTotalAmount", fmt(goodsTotal));
    }

    /** The card of the caller's shop named by cardId (or memberId); refuses when there is none. */
    private static Row card(ShopStore store, Request request) {
        Row mechanic = OrderEndpoints.caller(store, request);
        Row card = null;
        if (request.num("cardId") > 0) {
            card = ShopStore.find(store.cards, "cardId", request.num("cardId"));
        } else if (request.num("memberId") > 0) {
            card = ShopStore.find(store.cards, "memberId", request.num("memberId"));
        }
        if (card == null || !card.is("storeId", mechanic.num("storeId"))) {
            throw new Refusal("会员卡不存在");
        }
        return card;
    }

    // ---------------------------------------------------------------- card types

    /** Query pageNo, pageSize: CardCategotyRsp.DataBean (CardCategoryBean rows). */
    private static Reply categoryList(ShopStore store, Request request) {
        Row mechanic = OrderEndpoints.caller(store, request);
        List<Row> rows = new ArrayList<>();
        for (Row category : store.cardCategories) {
            if (category.is("storeId", mechanic.num("storeId"))) {
                rows.add(category);
            }
        }
        Row page = OrderEndpoints.page(rows, request, 20);
        List<Row> pageData = new ArrayList<>();
        for (Row category : rows(page.get("pageData"))) {
            Row row = new Row();
            for (String key : Arrays.asList("cardCategoryId", "storeId", "isEnabled", "validPeriod", "validPeriodType")) {
                row.set(key, category.num(key));
            }
            for (String key : Arrays.asList("cardCategoryName", "amount", "rechargeAmount", "giveAmount", "price",
                    "createdAt", "updatedAt")) {
                row.set(key, text(category.str(key)));
            }
            pageData.add(row);
        }
        return Reply.ok(page.set("pageData", pageData));
    }

    /** Query cardCategoryId: CardCategoryDetailRsp.DataBean. */
    private static Reply showCategory(ShopStore store, Request request) {
        Row mechanic = OrderEndpoints.caller(store, request);
        Row category = category(store, mechanic.num("storeId"), request.num("cardCategoryId"));
        if (category == null) {
            return Reply.fail("卡种不存在");
        }
        return Reply.ok(categoryDetail(store, category));
    }

    /** AddCardCategoryReq: cardCategoryId "0" adds a card type, another id edits that one. */
    private static Reply storeCategory(ShopStore store, Request request) {
        Row mechanic = OrderEndpoints.caller(store, request);
        int storeId = mechanic.num("storeId");
        String name = text(request.str("cardCategoryName")).trim();
        if (name.isEmpty()) {
            return Reply.fail("请输入卡种名称");
        }
        Row category = null;
        if (request.num("cardCategoryId") > 0) {
            category = category(store, storeId, request.num("cardCategoryId"));
            if (category == null) {
                return Reply.fail("卡种不存在");
            }
        }
        for (Row other : store.cardCategories) {
            if (other != category && other.is("storeId", storeId) && other.is("cardCategoryName", name)) {
                return Reply.fail("卡种名称已存在");
            }
        }
        int validPeriod = request.num("validPeriod");
        int validPeriodType = request.num("validPeriodType");
        if (validPeriod > 0 && (validPeriodType < 1 || validPeriodType > 3)) {
            return Reply.fail("请选择有效期类型");
        }
        int cardType = request.num("cardType") == CARD_PROJECTS ? CARD_PROJECTS : CARD_BALANCE;
        if (category == null) {
            category = store.add(store.cardCategories, "cardCategoryId", new Row())
                    .set("storeId", storeId)
                    .set("cardType", cardType)
                    .set("createdAt", ShopStore.now());
        }
        double recharge = money(request.str("rechargeAmount"));
        double give = money(request.str("giveAmount"));
        category.set("cardCategoryName", name)
                .set("rechargeAmount", fmt(recharge))
                .set("giveAmount", fmt(give))
                .set("amount", fmt(request.has("amount") ? money(request.str("amount")) : recharge + give))
                .set("price", fmt(money(request.str("price"))))
                .set("validPeriod", validPeriod)
                .set("validPeriodType", validPeriod > 0 ? validPeriodType : 0)
                .set("isEnabled", request.num("isEnabled"))
                .set("commissionType", request.num("commissionType"))
                .set("commissionValue", text(request.str("commissionValue")))
                .set("updatedAt", ShopStore.now());
        for (String key : Arrays.asList("chooseItems", "givingItems")) {
            if (request.has(key) || !category.containsKey(key)) {
                category.set(key, cardItems(store, request.str(key), key.startsWith("giving")));
            }
        }
        for (String key : Arrays.asList("chooseGoods", "givingGoods")) {
            if (request.has(key) || !category.containsKey(key)) {
                category.set(key, cardGoods(store, request.str(key), key.startsWith("giving")));
            }
        }
        return Reply.ok(new Row().set("cardCategoryId", category.num("cardCategoryId")));
    }

    /** The card type as CardCategoryDetailRsp.DataBean (StoreOrderDetailRsp's CardCategoryDataBean too). */
    static Row categoryDetail(ShopStore store, Row category) {
        List<Row> chooseItems = new ArrayList<>();
        double itemTotal = 0;
        for (Row item : rows(category.get("chooseItems"))) {
            chooseItems.add(projectSelectRow(item));
            itemTotal += money(item.get("totalAmount"));
        }
        List<Row> givingItems = new ArrayList<>();
        for (Row item : rows(category.get("givingItems"))) {
            givingItems.add(projectSelectRow(item));
        }
        List<Row> chooseGoods = new ArrayList<>();
        double goodsTotal = 0;
        for (Row good : rows(category.get("chooseGoods"))) {
            chooseGoods.add(goodSelectRow(good));
            goodsTotal += money(good.get("goodsPayAmount"));
        }
        List<Row> givingGoods = new ArrayList<>();
        for (Row good : rows(category.get("givingGoods"))) {
            givingGoods.add(goodSelectRow(good));
        }
        int commissionType = category.num("commissionType");
        double amount = money(category.get("amount"));
        Row row = new Row();
        for (String key : Arrays.asList("cardCategoryId", "storeId", "cardType", "isEnabled", "validPeriod",
                "validPeriodType", "commissionType")) {
            row.set(key, category.num(key));
        }
        for (String key : Arrays.asList("cardCategoryName", "amount", "rechargeAmount", "giveAmount", "price",
                "commissionValue", "createdAt", "updatedAt")) {
            row.set(key, text(category.str(key)));
        }
        return row.set("commissionTypeMsg", commissionType >= 0 && commissionType < COMMISSION_TYPES.length
                        ? COMMISSION_TYPES[commissionType] : "")
                .set("configCommissionTypes", Arrays.asList(COMMISSION_TYPES))
                .set("itemTotalAmount", fmt(itemTotal))
                .set("goodsTotalAmount", fmt(goodsTotal))
                .set("chooseTotalAmount", fmt(itemTotal + goodsTotal))
                .set("totalAmount", fmt(amount + itemTotal + goodsTotal))
                .set("isShowChargeAmount", category.num("cardType") == CARD_BALANCE ? 1 : 0)
                .set("isShowChooseItems", chooseItems.isEmpty() ? 0 : 1)
                .set("isShowChooseGoods", chooseGoods.isEmpty() ? 0 : 1)
                .set("isShowGivingItems", givingItems.isEmpty() ? 0 : 1)
                .set("isShowGivingGoods", givingGoods.isEmpty() ? 0 : 1)
                .set("chooseItems", chooseItems)
                .set("givingItems", givingItems)
                .set("chooseGoods", chooseGoods)
                .set("givingGoods", givingGoods);
    }

    private static Row category(ShopStore store, int storeId, int cardCategoryId) {
        Row category = cardCategoryId > 0 ? ShopStore.find(store.cardCategories, "cardCategoryId", cardCategoryId) : null;
        return category != null && category.is("storeId", storeId) ? category : null;
    }

    /** Two card types of the seeded shop when it has none: a balance card and a car-wash card. */
    static void seedCategories(ShopStore store) {
        if (!store.cardCategories.isEmpty() || store.shops.isEmpty() || store.projects.isEmpty()) {
            return;
        }
        int storeId = store.shops.get(0).num("storeId");
        String now = ShopStore.now();
        store.add(store.cardCategories, "cardCategoryId", new Row())
                .set("storeId", storeId)
                .set("cardCategoryName", "储值卡1000")
                .set("cardType", CARD_BALANCE)
                .set("rechargeAmount", fmt(1000))
                .set("giveAmount", fmt(100))
                .set("amount", fmt(1100))
                .set("price", fmt(1000))
                .set("validPeriod", 1)
                .set("validPeriodType", 3)
                .set("isEnabled", 1)
                .set("commissionType", 0)
                .set("commissionValue", "")
                .set("chooseItems", new ArrayList<Row>())
                .set("givingItems", new ArrayList<Row>())
                .set("chooseGoods", new ArrayList<Row>())
                .set("givingGoods", new ArrayList<Row>())
                .set("createdAt", now)
                .set("updatedAt", now);
        Row project = store.projects.get(store.projects.size() > 2 ? 2 : 0);
        double work = money(project.get("price"));
        List<Row> items = new ArrayList<>();
        items.add(new Row().set("itemId", project.num("id")).set("itemName", project.str("name"))
                .set("itemQuantity", 12).set("workAmount", work).set("totalAmount", work * 12));
        store.add(store.cardCategories, "cardCategoryId", new Row())
                .set("storeId", storeId)
                .set("cardCategoryName", project.str("name") + "年卡")
                .set("cardType", CARD_PROJECTS)
                .set("rechargeAmount", fmt(0))
                .set("giveAmount", fmt(0))
                .set("amount", fmt(0))
                .set("price", fmt(work * 10))
                .set("validPeriod", 1)
                .set("validPeriodType", 3)
                .set("isEnabled", 1)
                .set("commissionType", 0)
                .set("commissionValue", "")
                .set("chooseItems", items)
                .set("givingItems", new ArrayList<Row>())
                .set("chooseGoods", new ArrayList<Row>())
                .set("givingGoods", new ArrayList<Row>())
                .set("createdAt", now)
                .set("updatedAt", now);
    }

    // ---------------------------------------------------------------- helpers

    /**
     * The projects of a card from the app's JSON, [{itemId, itemQuantity, workAmount, totalAmount}]:
     * rows of itemId, itemName, itemQuantity, workAmount, totalAmount (given ones cost nothing).
     */
    static List<Row> cardItems(ShopStore store, String json, boolean given) {
        List<Row> items = new ArrayList<>();
        for (Row sent : OrderEndpoints.jsonRows(json)) {
            Row project = OrderEndpoints.project(store, sent.str("itemId"));
            if (project == null) {
                throw new Refusal("项目不存在");
            }
            int quantity = Math.max(1, sent.num("itemQuantity"));
            double work = given ? 0
                    : sent.containsKey("workAmount") ? money(sent.get("workAmount")) : money(project.get("price"));
            items.add(new Row()
                    .set("itemId", project.num("id"))
                    .set("itemName", project.str("name"))
                    .set("itemQuantity", quantity)
                    .set("workAmount", work)
                    .set("totalAmount", round(work * quantity)));
        }
        return items;
    }

    /**
     * The goods of a card from the app's JSON, [{goodsId, goodsQuantity, goodsUnitPrice, payUnitPrice,
     * goodsAmount, goodsPayAmount}]: rows of goodsId, goodsName, goodsCode, goodsQuantity, goodsUnitPrice,
     * payUnitPrice, goodsAmount, goodsPayAmount (given ones cost nothing).
     */
    static List<Row> cardGoods(ShopStore store, String json, boolean given) {
        List<Row> goods = new ArrayList<>();
        for (Row sent : OrderEndpoints.jsonRows(json)) {
            Row good = OrderEndpoints.good(store, sent.str("goodsId"));
            if (good == null) {
                throw new Refusal("商品不存在");
            }
            int quantity = Math.max(1, sent.num("goodsQuantity"));
            double unitPrice = given ? 0
                    : sent.containsKey("goodsUnitPrice") ? money(sent.get("goodsUnitPrice")) : money(good.get("price"));
            double payUnitPrice = given ? 0
                    : sent.containsKey("payUnitPrice") ? money(sent.get("payUnitPrice")) : unitPrice;
            goods.add(new Row()
                    .set("goodsId", good.num("id"))
                    .set("goodsName", good.str("name"))
                    .set("goodsCode", text(good.str("code")))
                    .set("goodsQuantity", quantity)
                    .set("goodsUnitPrice", unitPrice)
                    .set("payUnitPrice", payUnitPrice)
                    .set("goodsAmount", round(unitPrice * quantity))
                    .set("goodsPayAmount", round(payUnitPrice * quantity)));
        }
        return goods;
    }

    /** Card projects as CardProjectBean rows (itemName, itemQuantity, totalAmount). */
    private static List<Row> projectRows(List<Row> items) {
        List<Row> rows = new ArrayList<>();
        for (Row item : items) {
            rows.add(new Row()
                    .set("itemName", item.str("itemName"))
                    .set("itemQuantity", item.num("itemQuantity"))
                    .set("totalAmount", fmt(money(item.get("totalAmount")))));
        }
        return rows;
    }

    /** A card's goods as CardGoodBean (the quantity given). */
    private static Row goodRow(Row good, int quantity, Row card) {
        double unitPrice = money(good.get("goodsUnitPrice"));
        double payUnitPrice = money(good.get("payUnitPrice"));
        return new Row()
                .set("goodsId", good.num("goodsId"))
                .set("goodsName", good.str("goodsName"))
                .set("goodsQuantity", quantity)
                .set("goodsUnitPrice", fmt(unitPrice))
                .set("payUnitPrice", fmt(payUnitPrice))
                .set("goodsAmount", fmt(unitPrice * quantity))
                .set("goodsPayAmount", fmt(payUnitPrice * quantity))
                .set("validPeriod", card.num("validPeriod"))
                .set("validPeriodType", card.num("validPeriodType"));
    }

    /** A card type's project as ProjectSelectRsp.DataBean.PageDataBean. */
    private static Row projectSelectRow(Row item) {
        return new Row()
                .set("itemId", String.valueOf(item.num("itemId")))
                .set("itemName", item.str("itemName"))
                .set("itemQuantity", item.num("itemQuantity"))
                .set("workAmount", money(item.get("workAmount")));
    }

    /** A card type's goods as GoodSelectRsp.DataBean.PageDataBean. */
    private static Row goodSelectRow(Row good) {
        return new Row()
                .set("goodsId", String.valueOf(good.num("goodsId")))
                .set("goodsName", good.str("goodsName"))
                .set("goodsTitle", good.str("goodsName"))
                .set("goodsCode", text(good.str("goodsCode")))
                .set("goodsQuantity", good.num("goodsQuantity"))
                .set("quantity", good.num("goodsQuantity"))
                .set("goodsUnitPrice", money(good.get("goodsUnitPrice")))
                .set("goodsPrice", money(good.get("goodsUnitPrice")))
                .set("payUnitPrice", money(good.get("payUnitPrice")))
                .set("goodsAmount", money(good.get("goodsAmount")))
                .set("goodsPayAmount", money(good.get("goodsPayAmount")));
    }

    /** The rows of a list value (a table column holding rows); empty when there is none. */
    static List<Row> rows(Object value) {
        List<Row> rows = new ArrayList<>();
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                if (item instanceof Row) {
                    rows.add((Row) item);
                }
            }
        }
        return rows;
    }

    private static Row find(List<Row> rows, String key, Object value) {
        return ShopStore.find(rows, key, value);
    }

    /** The end of a validity that starts at the given time, in ShopStore.now()'s text form. */
    private static String expireAt(String start, int period, int periodType) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(start));
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
        calendar.add(periodType == 1 ? Calendar.DAY_OF_MONTH : periodType == 2 ? Calendar.MONTH : Calendar.YEAR, period);
        return format.format(calendar.getTime());
    }
}
