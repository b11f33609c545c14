/*
 * Stand-in shop server (not part of the app): the endpoints of the app's DataApiService, the
 * statistics dashboards of the mechanic (/statistics/mechanic/...), the shop manager
 * (/statistics/shopmanager/...), the general manager (/statistics/manager/...) and one of the
 * general manager's branch shops (/statistics/manager/store/...). Every figure is counted from
 * the ShopStore's inspections, work orders and member cards, for the period and the shop or
 * mechanic that the app asks about.
 */
package com.welnora.vehicle.standin;

import com.welnora.vehicle.standin.OrderEndpoints.Refusal;
import com.welnora.vehicle.standin.ShopStore.Row;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.welnora.vehicle.standin.OrderEndpoints.fmt;
import static com.welnora.vehicle.standin.OrderEndpoints.money;
import static com.welnora.vehicle.standin.OrderEndpoints.refusable;
import static com.welnora.vehicle.standin.OrderEndpoints.round;
import static com.welnora.vehicle.standin.OrderEndpoints.text;

/**
 * Every request names the caller (userId, storeId) and the period: timeType ("day", "week",
 * "month"), startTime and endTime (yyyy-MM-dd, both days included). The "last" figures are those
 * of the period before (the day, the same number of days, or the month(s) before); a figure's
 * "Ratio" is its change against them in percent ("12.50%").
 * <p>
 * What is counted, and from which rows (the keys the other parts keep):
 * <ul>
 * <li>接车 receiveCarCount: an inspection (inspections: createdAt, receiveUserId) and a work order
 * that no inspection opened (orders: createdAt, receivingMechanicId; an inspection names the order
 * it opened under orderNo). A reception for repair that never got a work order leaves no row, so
 * it is not counted.</li>
 * <li>查车 detectCarCount: an inspection, by its inspector (detectUserId, else the mechanic of its
 * flow's check step: flows[] flowStatus 2, receiveBy); 转化率 converCarRatio:
 * the share of those inspections that opened a work order (orderNo set).</li>
 * <li>施工 repairCarCount: a work order that is not void (orderStatus 5), by its working mechanic
 * (serverMechanicId), on its createdAt.</li>
 * <li>营业额/实收 orderRealAmount: the total (realAmount) of the paid work orders (orderStatus 4) on
 * their paidAt, by the working mechanic; 工时费 orderWorkAmount (items' workAmount x itemQuantity),
 * 商品销售 orderGoodsAmount (goods' payUnitPrice x goodsQuantity), orderCount (how many), 客单价
 * orderAtv (amount per order), 会员 memberOrderCount (the owner held a member card of the shop by
 * then, or paid with one) and 散客 guestOrderCount (the others). 项目 (service) analysis groups these
 * by the order's serviceType.</li>
 * <li>会员卡销售 memberCardAmount and 会员卡充值 memberCardChargeAmount: the price of a card's opening
 * (orderType 5) and recharge (orderType 1) records (cards[].records: createdAt, price), credited to
 * the record's commission mechanic (commissionMechanicId), else to who entered it (userId).</li>
 * <li>提成 (member card commission): those records with a commission (commissionType 1: commissionValue
 * percent of the price; 2: commissionValue as a fixed amount) of the mechanic commissionMechanicId.</li>
 * </ul>
 * The general manager's shops are the own shop and the shops whose parentId names it; a branch
 * shop (branchStoreId) must be one of them.
 * <p>
 * Each dashboard follows the role of who logs in, so besides the seeded general manager (phone
 * 13800138000) the server seeds a branch shop of the seeded shop with its shop manager and a
 * mechanic:
 * <pre>
 *   维修分店  shop manager 刘店长  phone 13800138001  password shop1234
 *             mechanic     孙师傅  phone 13800138002  password shop1234
 * </pre>
 */
final class DataEndpoints {

    private static final int RECEIVE = 1;
    private static final int DETECT = 2;
    private static final int WORK = 3;
    private static final int SALE = 4;
    private static final int CARD_OPEN = 5;
    private static final int CARD_RECHARGE = 6;

    /** The inspection flow's check step (flows[].flowStatus, as CarEndpoints keeps it). */
    private static final int CHECK_STEP = 2;

    /** How many of the mechanic's orders the order analysis lists (the app links to all of them). */
    private static final int ORDER_LIST_SIZE = 10;
    private static final int DEFAULT_PAGE_SIZE = 10;
    private static final int MAX_DAYS = 400;

    private static final String BRANCH_SHOP_NAME = "维修分店";

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String[] CARD_TYPES = {"", "储值卡", "项目卡"};
    private static final String[] COMMISSION_TYPES = {"不提成", "按比例提成", "固定金额提成"};

    private DataEndpoints() {
    }

    static void register(ShopServer server) {
        final ShopStore store = server.getStore();
        seedBranchShop(store);
        server.get("/statistics/mechanic/summary", refusable(request -> artificerHome(store, request)));
        server.get("/statistics/mechanic/serviceanalysis", refusable(request -> artificerProject(store, request)));
        server.get("/statistics/mechanic/orderanalysis", refusable(request -> artificerOrder(store, request)));
        server.get("/statistics/mechanic/membercardcommission", refusable(request -> artificerCommission(store, request)));
        server.get("/statistics/shopmanager/summary", refusable(request -> shopManagerHome(store, request)));
        server.get("/statistics/shopmanager/serviceanalysis", refusable(request -> shopManagerProject(store, request)));
        server.get("/statistics/shopmanager/mechanicanalysis", refusable(request -> shopManagerArtificer(store, request)));
        server.get("/statistics/shopmanager/commissionanalysis", refusable(request -> shopManagerCommission(store, request)));
        server.get("/statistics/shopmanager/membercardcommission", refusable(request -> staffCommission(store, request)));
        server.get("/statistics/manager/summary", refusable(request -> managerHome(store, request)));
        server.get("/statistics/manager/serviceanalysis", refusable(request -> managerProject(store, request)));
        server.get("/statistics/manager/salecard", refusable(request -> managerCardSale(store, request)));
        server.get("/statistics/manager/store/summary", refusable(request -> branchShopHome(store, request)));
        server.get("/statistics/manager/store/serviceanalysis", refusable(request -> branchShopProject(store, request)));
        server.get("/statistics/manager/store/salecard", refusable(request -> branchShopCardSale(store, request)));
    }

    /** The seeded shop's branch shop, its shop manager and a mechanic (see above). */
    private static void seedBranchShop(ShopStore store) {
        if (store.shops.isEmpty() || ShopStore.find(store.shops, "storeName", BRANCH_SHOP_NAME) != null) {
            return;
        }
        Row parent = store.shops.get(0);
        List<Row> nav = new ArrayList<>();
        nav.add(new Row().set("key", "jingyingtongji").set("name", "经营统计").set("sort", 1)
                .set("openMsg", "").set("isEnabled", 1).set("icon", ""));
        int storeId = store.add(store.shops, "storeId", new Row()
                .set("storeName", BRANCH_SHOP_NAME)
                .set("parentId", parent.num("storeId"))
                .set("nav", nav)).num("storeId");
        store.addMechanic(storeId, "刘店长", "13800138001", ShopStore.SEED_PASSWORD, "shop_manager", new ArrayList<>());
        store.addMechanic(storeId, "孙师傅", "13800138002", ShopStore.SEED_PASSWORD, "mechanic", new ArrayList<>());
    }

    // ---------------------------------------------------------------- the mechanic

    /** ArtificerHomeRsp: the mechanic's summary and a line per part of the period. */
    private static Reply artificerHome(ShopStore store, Request request) {
        Row mechanic = OrderEndpoints.caller(store, request);
        Period period = period(request);
        List<Event> events = events(store, shopIds(mechanic));
        int userId = mechanic.num("userId");
        List<Row> analysis = new ArrayList<>();
        for (Bucket bucket : period.buckets()) {
            Totals totals = new Totals(events, bucket, 0, userId);
            analysis.add(bucket.row()
                    .set("orderRealAmount", round(totals.real))
                    .set("receiveCarCount", totals.receive)
                    .set("detectCarCount", totals.detect)
                    .set("orderAtv", round(totals.atv()))
                    .set("memberCardAmount", round(totals.cardSale))
                    .set("orderCount", totals.orders));
        }
        Row statistics = new Row()
                .set("summaryData", summary(new Totals(events, period, 0, userId),
                        new Totals(events, period.previous(), 0, userId)))
                .set("businessAnalysisData", analysis);
        return Reply.ok(period.data(statistics));
    }

    /** ArtificerProjectRsp: the mechanic's counts, sales by service type and card sales by part of the period. */
    private static Reply artificerProject(ShopStore store, Request request) {
        Row mechanic = OrderEndpoints.caller(store, request);
        Period period = period(request);
        List<Event> events = events(store, shopIds(mechanic));
        return Reply.ok(period.data(projectStatistics(events, period, 0, mechanic.num("userId"))));
    }

    /** ArtificerOrderRsp: the mechanic's counts by part of the period and the latest of the mechanic's orders. */
    private static Reply artificerOrder(ShopStore store, Request request) {
        Row mechanic = OrderEndpoints.caller(store, request);
        Period period = period(request);
        int userId = mechanic.num("userId");
        List<Event> events = events(store, shopIds(mechanic));
        List<Row> analysis = new ArrayList<>();
        for (Bucket bucket : period.buckets()) {
            Totals totals = new Totals(events, bucket, 0, userId);
            analysis.add(bucket.row()
                    .set("orderCount", totals.orders)
                    .set("orderRealAmount", round(totals.real))
                    .set("receiveCarCount", totals.receive)
                    .set("repairCarCount", totals.work));
        }
        // The orders the mechanic received or worked on in the period, newest first.
        List<Row> orders = new ArrayList<>();
        for (int i = store.orders.size() - 1; i >= 0; i--) {
            Row order = store.orders.get(i);
            if (order.is("storeId", mechanic.num("storeId")) && period.contains(order.str("createdAt"))
                    && (order.num("serverMechanicId") == userId || order.num("receivingMechanicId") == userId)) {
                orders.add(order);
            }
        }
        orders.sort((a, b) -> text(b.str("createdAt")).compareTo(text(a.str("createdAt"))));
        List<Row> list = new ArrayList<>();
        for (Row order : orders.subList(0, Math.min(ORDER_LIST_SIZE, orders.size()))) {
            Row car = ShopStore.find(store.cars, "carId", order.num("storeCarId"));
            list.add(new Row()
                    .set("orderNo", order.str("orderNo"))
                    .set("orderStatus", order.num("orderStatus"))
                    .set("orderRealAmount", fmt(money(order.get("realAmount"))))
                    .set("createdAt", order.str("createdAt"))
                    .set("storeCarInfo", car == null ? null : CarEndpoints.carInfo(store, car)));
        }
        Totals totals = new Totals(events, period, 0, userId);
        Row statistics = new Row()
                .set("summaryData", new Row()
                        .set("orderCount", String.valueOf(totals.orders))
                        .set("receiveCarCount", String.valueOf(totals.receive))
                        .set("repairCarCount", String.valueOf(totals.work)))
                .set("businessAnalysisData", analysis)
                .set("orders", list)
                .set("isShowMore", orders.size() > ORDER_LIST_SIZE ? 1 : 0);
        return Reply.ok(period.data(statistics));
    }

    /** CommissionRsp: the caller's own member card commissions of the period (all, or a page when pageNo is sent). */
    private static Reply artificerCommission(ShopStore store, Request request) {
        Row mechanic = OrderEndpoints.caller(store, request);
        Period period = period(request);
        return Reply.ok(commissionPage(store, request, period, mechanic.num("storeId"), mechanic.num("userId")));
    }

    // ---------------------------------------------------------------- the shop manager

    /** ShopManagerHomeRsp: the shop's summary and a line per part of the period. */
    private static Reply shopManagerHome(ShopStore store, Request request) {
        Row mechanic = OrderEndpoints.caller(store, request);
        Period period = period(request);
        return Reply.ok(period.data(shopHome(store, mechanic.num("storeId"), period)));
    }

    /** ShopManagerProjectRsp: the shop's counts, sales by service type and card sales by part of the period. */
    private static Reply shopManagerProject(ShopStore store, Request request) {
        Row mechanic = OrderEndpoints.caller(store, request);
        Period period = period(request);
        List<Event> events = events(store, shopIds(mechanic));
        return Reply.ok(period.data(projectStatistics(events, period, 0, 0)));
    }

    /** ShopManagerArtificerRsp: the shop's sales and each mechanic's figures. */
    private static Reply shopManagerArtificer(ShopStore store, Request request) {
        Row mechanic = OrderEndpoints.caller(store, request);
        Period period = period(request);
        int storeId = mechanic.num("storeId");
        List<Event> events = events(store, shopIds(mechanic));
        Row statistics = staffStatistics(store, events, storeId, period);
        Totals now = new Totals(events, period, storeId, 0);
        Totals last = new Totals(events, period.previous(), storeId, 0);
        statistics.set("summaryData", new Row()
                .set("orderRealAmount", fmt(now.real))
                .set("lastOrderRealAmount", fmt(last.real)));
        return Reply.ok(period.data(statistics));
    }

    /** ShopManagerMemberRsp: the shop's member card commissions in all, and each mechanic's. */
    private static Reply shopManagerCommission(ShopStore store, Request request) {
        Row mechanic = OrderEndpoints.caller(store, request);
        Period period = period(request);
        int storeId = mechanic.num("storeId");
        List<Row> staff = new ArrayList<>();
        double all = 0;
        for (Row member : staff(store, storeId)) {
            double amount = 0;
            for (Row commission : commissions(store, storeId, period, member.num("userId"))) {
                amount += money(commission.get("commissionAmount"));
            }
            all += amount;
            staff.add(person(member).set("userId", member.num("userId")).set("commissionAmount", fmt(amount)));
        }
        // The highest commission first.
        staff.sort((a, b) -> Double.compare(money(b.get("commissionAmount")), money(a.get("commissionAmount"))));
        Row statistics = new Row()
                .set("summaryData", new Row().set("commissionAmount", fmt(all)))
                .set("mechanicCommissionData", staff);
        return Reply.ok(new Row()
                .set("startTime", period.mStartDay)
                .set("endTime", period.mEndDay)
                .set("statistics", statistics));
    }

    /** CommissionRsp: one mechanic's (mechanicId, of the caller's shop) member card commissions, by page. */
    private static Reply staffCommission(ShopStore store, Request request) {
        Row mechanic = OrderEndpoints.caller(store, request);
        Period period = period(request);
        int storeId = mechanic.num("storeId");
        Row member = OrderEndpoints.storeMechanic(store, storeId, request.str("mechanicId"));
        if (member == null) {
            return Reply.fail("技师不存在");
        }
        return Reply.ok(commissionPage(store, request, period, storeId, member.num("userId")));
    }

    // ---------------------------------------------------------------- the general manager

    /** ManagerHomeRsp: all the manager's shops in one summary, and the shops side by side. */
    private static Reply managerHome(ShopStore store, Request request) {
        Row manager = OrderEndpoints.caller(store, request);
        Period period = period(request);
        List<Row> shops = managedShops(store, manager);
        List<Event> events = events(store, ids(shops));
        Row statistics = new Row()
                .set("summaryData", summary(new Totals(events, period, 0, 0), new Totals(events, period.previous(), 0, 0)))
                .set("businessAnalysisData", businessAnalysis(events, period, 0));
        List<Row> receive = new ArrayList<>();
        List<Row> detect = new ArrayList<>();
        List<Row> conversion = new ArrayList<>();
        List<Row> repair = new ArrayList<>();
        List<Row> cards = new ArrayList<>();
        List<Row> amounts = new ArrayList<>();
        for (Row shop : shops) {
            int storeId = shop.num("storeId");
            Totals now = new Totals(events, period, storeId, 0);
            Totals last = new Totals(events, period.previous(), storeId, 0);
            receive.add(shopRow(store, shop).set("receiveCarCount", now.receive));
            detect.add(shopRow(store, shop).set("detectCarCount", now.detect));
            conversion.add(shopRow(store, shop).set("converCarRatio", round(now.conversion())));
            repair.add(shopRow(store, shop).set("repairCarCount", now.work));
            cards.add(shopRow(store, shop)
                    .set("memberCardAmount", round(now.cardSale))
                    .set("memberCardChargeAmount", round(now.cardCharge)));
            amounts.add(shopRow(store, shop)
                    .set("orderRealAmount", fmt(now.real))
                    .set("orderRealAmountRatio", percent(change(now.real, last.real)))
                    .set("change", change(now.real, last.real)));
        }
        List<Row> byAmount = new ArrayList<>(amounts);
        byAmount.sort((a, b) -> Double.compare(money(b.get("orderRealAmount")), money(a.get("orderRealAmount"))));
        List<Row> byRatio = new ArrayList<>(amounts);
        byRatio.sort((a, b) -> Double.compare((Double) b.get("change"), (Double) a.get("change")));
        for (Row row : amounts) {
            row.remove("change");
        }
        statistics.set("storeReceiveCarData", receive)
                .set("storeDetectCarData", detect)
                .set("storeConverCarData", conversion)
                .set("storeRepairCarData", repair)
                .set("storeCardData", cards)
                .set("storeSummaryData", new Row().set("amountSortData", byAmount).set("ratioSortData", byRatio));
        return Reply.ok(period.data(statistics));
    }

    /** ManagerProjectRsp: the service types' sales over all the manager's shops, by part of the period and by shop. */
    private static Reply managerProject(ShopStore store, Request request) {
        Row manager = OrderEndpoints.caller(store, request);
        Period period = period(request);
        List<Row> shops = managedShops(store, manager);
        List<Event> events = events(store, ids(shops));
        return Reply.ok(period.data(serviceStatistics(store, events, period, shops)));
    }

    /** ManagerCardSaleRsp: card sales over all the manager's shops, by part of the period and by shop. */
    private static Reply managerCardSale(ShopStore store, Request request) {
        Row manager = OrderEndpoints.caller(store, request);
        Period period = period(request);
        List<Row> shops = managedShops(store, manager);
        List<Event> events = events(store, ids(shops));
        List<Row> byShop = new ArrayList<>();
        for (Row shop : shops) {
            Totals totals = new Totals(events, period, shop.num("storeId"), 0);
            byShop.add(new Row()
                    .set("storeId", shop.num("storeId"))
                    .set("companyName", text(shop.str("storeName")))
                    .set("memberCardAmount", round(totals.cardSale))
                    .set("memberCardChargeAmount", round(totals.cardCharge)));
        }
        Row statistics = cardSaleStatistics(events, period, 0).set("storeSaleData", byShop);
        return Reply.ok(period.data(statistics));
    }

    /** BranchShopHomeRsp: one of the manager's shops (branchStoreId): its summary and each mechanic's figures. */
    private static Reply branchShopHome(ShopStore store, Request request) {
        Row manager = OrderEndpoints.caller(store, request);
        Period period = period(request);
        int storeId = branchShop(store, manager, request).num("storeId");
        List<Event> events = events(store, single(storeId));
        Row statistics = staffStatistics(store, events, storeId, period);
        statistics.set("summaryData", summary(new Totals(events, period, storeId, 0),
                new Totals(events, period.previous(), storeId, 0)));
        return Reply.ok(period.data(statistics));
    }

    /** BranchShopProjectRsp: one of the manager's shops: its counts and its service types' sales. */
    private static Reply branchShopProject(ShopStore store, Request request) {
        Row manager = OrderEndpoints.caller(store, request);
        Period period = period(request);
        Row shop = branchShop(store, manager, request);
        List<Event> events = events(store, single(shop.num("storeId")));
        List<Row> shops = new ArrayList<>();
        shops.add(shop);
        Row statistics = serviceStatistics(store, events, period, shops);
        for (Row service : CardEndpoints.rows(statistics.get("serviceStatisticsData"))) {
            service.remove("storeData");
        }
        return Reply.ok(period.data(statistics));
    }

    /** BranchShopCardSaleRsp: one of the manager's shops: its card sales by part of the period and by mechanic. */
    private static Reply branchShopCardSale(ShopStore store, Request request) {
        Row manager = OrderEndpoints.caller(store, request);
        Period period = period(request);
        int storeId = branchShop(store, manager, request).num("storeId");
        List<Event> events = events(store, single(storeId));
        List<Row> byMechanic = new ArrayList<>();
        for (Row member : staff(store, storeId)) {
            Totals totals = new Totals(events, period, storeId, member.num("userId"));
            byMechanic.add(person(member)
                    .set("memberCardAmount", fmt(totals.cardSale))
                    .set("memberCardChargeAmount", fmt(totals.cardCharge)));
        }
        Row statistics = cardSaleStatistics(events, period, storeId).set("mechanicSaleData", byMechanic);
        return Reply.ok(period.data(statistics));
    }

    // ---------------------------------------------------------------- statistics shared by the dashboards

    /** The shop's summary and its line of receptions, inspections and sales (ShopManagerHomeRsp). */
    private static Row shopHome(ShopStore store, int storeId, Period period) {
        List<Event> events = events(store, single(storeId));
        return new Row()
                .set("summaryData", summary(new Totals(events, period, storeId, 0),
                        new Totals(events, period.previous(), storeId, 0)))
                .set("businessAnalysisData", businessAnalysis(events, period, storeId));
    }

    /** Receptions, inspections and sales by part of the period (BusinessAnalysisDataBean). */
    private static List<Row> businessAnalysis(List<Event> events, Period period, int storeId) {
        List<Row> analysis = new ArrayList<>();
        for (Bucket bucket : period.buckets()) {
            Totals totals = new Totals(events, bucket, storeId, 0);
            analysis.add(bucket.row()
                    .set("receiveCarCount", totals.receive)
                    .set("detectCarCount", totals.detect)
                    .set("orderRealAmount", round(totals.real)));
        }
        return analysis;
    }

    /**
     * The service analysis of a shop or a mechanic (0 = all): counts, each service type's share of the
     * sales and its sales, and the card sales and recharges by part of the period.
     */
    private static Row projectStatistics(List<Event> events, Period period, int storeId, int mechanicId) {
        Totals totals = new Totals(events, period, storeId, mechanicId);
        Map<String, Double> sales = serviceSales(events, period, storeId, mechanicId);
        List<Row> ratios = new ArrayList<>();
        List<Row> summaries = new ArrayList<>();
        for (Map.Entry<String, Double> entry : sales.entrySet()) {
            ratios.add(new Row()
                    .set("serviceType", entry.getKey())
                    .set("serviceTypeName", serviceTypeName(entry.getKey()))
                    .set("orderRealAmount", round(entry.getValue()))
                    .set("orderRealAmountRatio", round(share(entry.getValue(), totals.real))));
            summaries.add(new Row()
                    .set("serviceType", entry.getKey())
                    .set("serviceTypeName", serviceTypeName(entry.getKey()))
                    .set("orderRealAmount", round(entry.getValue())));
        }
        List<Bucket> buckets = period.buckets();
        double cardAll = totals.cardSale + totals.cardCharge;
        List<Row> cards = new ArrayList<>();
        for (Bucket bucket : buckets) {
            Totals part = new Totals(events, bucket, storeId, mechanicId);
            double amount = part.cardSale + part.cardCharge;
            cards.add(bucket.row()
                    .set("amount", round(amount))
                    .set("ratio", round(share(amount, cardAll))));
        }
        return new Row()
                .set("summaryData", new Row()
                        .set("orderCount", String.valueOf(totals.orders))
                        .set("receiveCarCount", String.valueOf(totals.receive))
                        .set("repairCarCount", String.valueOf(totals.work)))
                .set("serviceRatioStatisticsData", ratios)
                .set("serviceSummaryData", summaries)
                .set("memberCardData", cards);
    }

    /**
     * The service analysis over shops (ManagerProjectRsp, BranchShopProjectRsp): counts, each service
     * type's sales in all, and per service type its sales by part of the period and by shop.
     */
    private static Row serviceStatistics(ShopStore store, List<Event> events, Period period, List<Row> shops) {
        Totals totals = new Totals(events, period, 0, 0);
        Map<String, Double> sales = serviceSales(events, period, 0, 0);
        List<Row> summaries = new ArrayList<>();
        for (Map.Entry<String, Double> entry : sales.entrySet()) {
            summaries.add(new Row()
                    .set("serviceType", entry.getKey())
                    .set("serviceTypeName", serviceTypeName(entry.getKey()))
                    .set("orderRealAmount", round(entry.getValue())));
        }
        // Every service type the shops offer can be picked, sold in the period or not.
        Set<String> types = new LinkedHashSet<>();
        for (String[] type : OrderEndpoints.SERVICE_TYPES) {
            types.add(type[0]);
        }
        types.addAll(sales.keySet());
        List<Bucket> buckets = period.buckets();
        List<Row> services = new ArrayList<>();
        for (String type : types) {
            List<Row> parts = new ArrayList<>();
            for (Bucket bucket : buckets) {
                parts.add(bucket.row().set("orderRealAmount", round(serviceAmount(events, bucket, 0, type))));
            }
            double typeAll = sales.containsKey(type) ? sales.get(type) : 0;
            List<Row> byShop = new ArrayList<>();
            for (Row shop : shops) {
                double amount = serviceAmount(events, period, shop.num("storeId"), type);
                byShop.add(shopRow(store, shop)
                        .set("orderRealAmount", fmt(amount))
                        .set("orderRealAmountRatio", percent(share(amount, typeAll))));
            }
            byShop.sort((a, b) -> Double.compare(money(b.get("orderRealAmount")), money(a.get("orderRealAmount"))));
            services.add(new Row()
                    .set("serviceType", type)
                    .set("serviceTypeName", serviceTypeName(type))
                    .set("statisticsData", parts)
                    .set("storeData", byShop));
        }
        return new Row()
                .set("summaryData", new Row()
                        .set("orderCount", String.valueOf(totals.orders))
                        .set("receiveCarCount", String.valueOf(totals.receive))
                        .set("repairCarCount", String.valueOf(totals.work)))
                .set("serviceSummaryData", summaries)
                .set("serviceStatisticsData", services);
    }

    /** Card sales in the period against the period before, and sales and recharges by part of the period. */
    private static Row cardSaleStatistics(List<Event> events, Period period, int storeId) {
        Totals now = new Totals(events, period, storeId, 0);
        Totals last = new Totals(events, period.previous(), storeId, 0);
        List<Row> analysis = new ArrayList<>();
        for (Bucket bucket : period.buckets()) {
            Totals part = new Totals(events, bucket, storeId, 0);
            analysis.add(bucket.row()
                    .set("memberCardAmount", round(part.cardSale))
                    .set("memberCardChargeAmount", round(part.cardCharge)));
        }
        return new Row()
                .set("summaryData", new Row()
                        .set("memberCardAmount", fmt(now.cardSale))
                        .set("lastMemberCardAmount", fmt(last.cardSale)))
                .set("salesAnalysisData", analysis);
    }

    /**
     * Each mechanic of the shop side by side (sales, their share, receptions, conversion, work) and
     * the mechanics' receptions, conversion and work by part of the period, one value per mechanic in
     * the order of "mechanics" (ShopManagerArtificerRsp, BranchShopHomeRsp).
     */
    private static Row staffStatistics(ShopStore store, List<Event> events, int storeId, Period period) {
        List<Row> staff = staff(store, storeId);
        Totals all = new Totals(events, period, storeId, 0);
        List<Row> mechanics = new ArrayList<>();
        List<Row> amounts = new ArrayList<>();
        List<Row> shares = new ArrayList<>();
        List<Row> receive = new ArrayList<>();
        List<Row> conversion = new ArrayList<>();
        List<Row> repair = new ArrayList<>();
        for (Row member : staff) {
            Totals totals = new Totals(events, period, storeId, member.num("userId"));
            mechanics.add(person(member));
            amounts.add(person(member).set("orderRealAmount", round(totals.real)));
            if (totals.real > 0) {
                shares.add(person(member)
                        .set("orderRealAmount", fmt(totals.real))
                        .set("orderRealAmountRatio", round(share(totals.real, all.real))));
            }
            receive.add(person(member).set("receiveCarCount", totals.receive));
            conversion.add(person(member).set("converCarRatio", round(totals.conversion())));
            repair.add(person(member).set("repairCarCount", totals.work));
        }
        List<Row> receiveByPart = new ArrayList<>();
        List<Row> conversionByPart = new ArrayList<>();
        List<Row> repairByPart = new ArrayList<>();
        for (Bucket bucket : period.buckets()) {
            List<Integer> received = new ArrayList<>();
            List<Double> converted = new ArrayList<>();
            List<Integer> repaired = new ArrayList<>();
            for (Row member : staff) {
                Totals part = new Totals(events, bucket, storeId, member.num("userId"));
                received.add(part.receive);
                converted.add(round(part.conversion()));
                repaired.add(part.work);
            }
            receiveByPart.add(bucket.row().set("mechanicReceiveCarData", received));
            conversionByPart.add(bucket.row().set("mechanicConverCarData", converted));
            repairByPart.add(bucket.row().set("mechanicRepairCarData", repaired));
        }
        return new Row()
                .set("storeRealAmountData", amounts)
                .set("storeRealAmountRatioData", shares)
                .set("storeReceiveCarData", receive)
                .set("storeConverCarData", conversion)
                .set("storeRepairCarData", repair)
                .set("mechanicAnalysisData", new Row()
                        .set("mechanics", mechanics)
                        .set("mechanicReceiveCarAnalysisData", receiveByPart)
                        .set("mechanicConverCarAnalysisData", conversionByPart)
                        .set("mechanicRepairCarAnalysisData", repairByPart));
    }

    /** The summary grid: each figure of the period, of the period before, and its change in percent. */
    private static Row summary(Totals now, Totals last) {
        Row row = new Row();
        figure(row, "receiveCarCount", now.receive, last.receive, false);
        figure(row, "detectCarCount", now.detect, last.detect, false);
        figure(row, "repairCarCount", now.work, last.work, false);
        figure(row, "memberOrderCount", now.memberOrders, last.memberOrders, false);
        figure(row, "guestOrderCount", now.orders - now.memberOrders, last.orders - last.memberOrders, false);
        figure(row, "orderRealAmount", now.real, last.real, true);
        figure(row, "orderWorkAmount", now.workAmount, last.workAmount, true);
        figure(row, "orderGoodsAmount", now.goods, last.goods, true);
        figure(row, "orderAtv", now.atv(), last.atv(), true);
        figure(row, "memberCardAmount", now.cardSale, last.cardSale, true);
        figure(row, "memberCardChargeAmount", now.cardCharge, last.cardCharge, true);
        return row.set("converCarRatio", percent(now.conversion()))
                .set("lastConverCarRatio", percent(last.conversion()))
                .set("converCarIncreaseRatio", percent(now.conversion() - last.conversion()));
    }

    private static void figure(Row row, String key, double now, double last, boolean amount) {
        String lastKey = "last" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        row.set(key, amount ? fmt(now) : String.valueOf((int) now))
                .set(lastKey, amount ? fmt(last) : String.valueOf((int) last))
                .set(key + "Ratio", percent(change(now, last)));
    }

    // ---------------------------------------------------------------- commissions

    /** A page of the mechanic's commissions (CommissionRsp.DataBean); all of them when no pageNo is sent. */
    private static Row commissionPage(ShopStore store, Request request, Period period, int storeId, int mechanicId) {
        List<Row> commissions = commissions(store, storeId, period, mechanicId);
        double all = 0;
        for (Row commission : commissions) {
            all += money(commission.get("commissionAmount"));
        }
        Row page;
        if (request.num("pageNo") > 0) {
            page = OrderEndpoints.page(commissions, request, DEFAULT_PAGE_SIZE);
        } else {
            page = new Row()
                    .set("pageData", commissions)
                    .set("totalPage", commissions.isEmpty() ? 0 : 1)
                    .set("count", commissions.size())
                    .set("currentPage", 1);
        }
        return page.set("startTime", period.mStartDay)
                .set("endTime", period.mEndDay)
                .set("statistics", new Row().set("summaryData", new Row().set("commissionAmount", fmt(all))));
    }

    /**
     * The mechanic's commissions (CommissionBean) of the shop's card openings and recharges in the
     * window, newest first.
     */
    private static List<Row> commissions(ShopStore store, int storeId, Window window, int mechanicId) {
        List<Row> commissions = new ArrayList<>();
        for (Row card : store.cards) {
            if (!card.is("storeId", storeId)) {
                continue;
            }
            for (Row record : CardEndpoints.rows(card.get("records"))) {
                int orderType = record.num("orderType");
                int type = record.num("commissionType");
                if ((orderType != CardEndpoints.RECORD_OPEN && orderType != CardEndpoints.RECORD_RECHARGE)
                        || (type != 1 && type != 2) || record.num("commissionMechanicId") != mechanicId
                        || !window.contains(record.str("createdAt"))) {
                    continue;
                }
                double price = money(record.get("price"));
                double value = money(record.get("commissionValue"));
                double amount = type == 1 ? price * value / 100 : value;
                int cardType = card.num("cardType");
                int subType = record.num("orderSubType");
                commissions.add(new Row()
                        .set("cardId", card.num("cardId"))
                        .set("memberId", card.num("memberId"))
                        .set("ownerId", card.num("ownerId"))
                        .set("storeId", card.num("storeId"))
                        .set("cardType", cardType)
                        .set("cardTypeMsg", cardType > 0 && cardType < CARD_TYPES.length ? CARD_TYPES[cardType] : "")
                        .set("orderNo", record.str("orderNo"))
                        .set("orderType", orderType)
                        .set("orderTypeMsg", orderType == CardEndpoints.RECORD_OPEN ? "开卡" : "充值")
                        .set("orderSubType", subType)
                        .set("orderSubTypeMsg", subType == CardEndpoints.RECHARGE_BALANCE ? "余额充值"
                                : subType == CardEndpoints.RECHARGE_PROJECTS ? "项目充值" : "")
                        .set("orderAmount", fmt(price))
                        .set("commissionType", type)
                        .set("commissionTypeMsg", COMMISSION_TYPES[type])
                        .set("commissionAmount", fmt(amount))
                        .set("commissionRemark", type == 1 ? COMMISSION_TYPES[type] + " " + text(record.str("commissionValue")) + "%"
                                : COMMISSION_TYPES[type] + " " + fmt(value))
                        .set("createdAt", record.str("createdAt")));
            }
        }
        commissions.sort((a, b) -> text(b.str("createdAt")).compareTo(text(a.str("createdAt"))));
        return commissions;
    }

    // ---------------------------------------------------------------- what happened in the shops

    /** One thing that happened in a shop, at a time, by a mechanic, counted by the dashboards. */
    private static final class Event {
        final int mKind;
        final String mTime;
        final int mStoreId;
        final int mMechanicId;
        double mAmount;
        double mWorkAmount;
        double mGoodsAmount;
        boolean mMember;
        boolean mConverted;
        String mServiceType = "";

        Event(int kind, String time, int storeId, int mechanicId) {
            mKind = kind;
            mTime = time;
            mStoreId = storeId;
            mMechanicId = mechanicId;
        }
    }

    /** What happened in the given shops: receptions, inspections, work orders, paid orders, card sales. */
    private static List<Event> events(ShopStore store, Set<Integer> storeIds) {
        List<Event> events = new ArrayList<>();
        Set<String> openedByInspection = new HashSet<>();
        for (Row inspection : store.inspections) {
            int storeId = inspection.num("storeId");
            if (!storeIds.contains(storeId)) {
                continue;
            }
            String orderNo = text(inspection.str("orderNo"));
            if (!orderNo.isEmpty()) {
                openedByInspection.add(orderNo);
            }
            events.add(new Event(RECEIVE, inspection.str("createdAt"), storeId, inspection.num("receiveUserId")));
            Event detect = new Event(DETECT, inspection.str("createdAt"), storeId, inspector(inspection));
            detect.mConverted = !orderNo.isEmpty();
            events.add(detect);
        }
        for (Row order : store.orders) {
            int storeId = order.num("storeId");
            if (!storeIds.contains(storeId)) {
                continue;
            }
            if (!openedByInspection.contains(text(order.str("orderNo")))) {
                events.add(new Event(RECEIVE, order.str("createdAt"), storeId, order.num("receivingMechanicId")));
            }
            int status = order.num("orderStatus");
            if (status == OrderEndpoints.ORDER_VOID) {
                continue;
            }
            Event work = new Event(WORK, order.str("createdAt"), storeId, order.num("serverMechanicId"));
            work.mServiceType = text(order.str("serviceType"));
            events.add(work);
            if (status != OrderEndpoints.ORDER_DONE) {
                continue;
            }
            String paidAt = firstOf(order.str("paidAt"), order.str("updatedAt"), order.str("createdAt"));
            Event sale = new Event(SALE, paidAt, storeId, order.num("serverMechanicId"));
            sale.mServiceType = work.mServiceType;
            sale.mAmount = money(order.get("realAmount"));
            for (Row item : CardEndpoints.rows(order.get("items"))) {
                sale.mWorkAmount += money(item.get("workAmount")) * item.num("itemQuantity");
                for (Row good : CardEndpoints.rows(item.get("goods"))) {
                    sale.mGoodsAmount += money(good.get("payUnitPrice")) * good.num("goodsQuantity");
                }
            }
            sale.mMember = order.num("cardId") > 0 || heldCard(store, storeId, order.num("ownerId"), paidAt);
            events.add(sale);
        }
        for (Row card : store.cards) {
            int storeId = card.num("storeId");
            if (!storeIds.contains(storeId)) {
                continue;
            }
            for (Row record : CardEndpoints.rows(card.get("records"))) {
                int orderType = record.num("orderType");
                if (orderType != CardEndpoints.RECORD_OPEN && orderType != CardEndpoints.RECORD_RECHARGE) {
                    continue;
                }
                int seller = record.num("commissionMechanicId") > 0 ? record.num("commissionMechanicId") : record.num("userId");
                Event sale = new Event(orderType == CardEndpoints.RECORD_OPEN ? CARD_OPEN : CARD_RECHARGE,
                        record.str("createdAt"), storeId, seller);
                sale.mAmount = money(record.get("price"));
                events.add(sale);
            }
        }
        return events;
    }

    /**
     * Who checked the car: detectUserId, else the last mechanic its flow handed the check step to
     * (flows: flowStatus 2, receiveBy), else who entered the report (importUserId), else who received it.
     */
    private static int inspector(Row inspection) {
        if (inspection.num("detectUserId") > 0) {
            return inspection.num("detectUserId");
        }
        int checker = 0;
        for (Row step : CardEndpoints.rows(inspection.get("flows"))) {
            if (step.num("flowStatus") == CHECK_STEP && step.num("receiveBy") > 0) {
                checker = step.num("receiveBy");
            }
        }
        if (checker > 0) {
            return checker;
        }
        return inspection.num("importUserId") > 0 ? inspection.num("importUserId") : inspection.num("receiveUserId");
    }

    /** Whether the customer held a member card of the shop at the given time. */
    private static boolean heldCard(ShopStore store, int storeId, int ownerId, String time) {
        if (ownerId <= 0) {
            return false;
        }
        for (Row card : store.cards) {
            if (card.is("storeId", storeId) && card.is("ownerId", ownerId)
                    && text(card.str("createdAt")).compareTo(text(time)) <= 0) {
                return true;
            }
        }
        return false;
    }

    /** The figures of the events in a window, of one shop and one mechanic (0 = any). */
    private static final class Totals {
        int receive;
        int detect;
        int converted;
        int work;
        int orders;
        int memberOrders;
        double real;
        double workAmount;
        double goods;
        double cardSale;
        double cardCharge;

        Totals(List<Event> events, Window window, int storeId, int mechanicId) {
            for (Event event : events) {
                if ((storeId > 0 && event.mStoreId != storeId) || (mechanicId > 0 && event.mMechanicId != mechanicId)
                        || !window.contains(event.mTime)) {
                    continue;
                }
                switch (event.mKind) {
                    case RECEIVE:
                        receive++;
                        break;
                    case DETECT:
                        detect++;
                        converted += event.mConverted ? 1 : 0;
                        break;
                    case WORK:
                        work++;
                        break;
                    case SALE:
                        orders++;
                        memberOrders += event.mMember ? 1 : 0;
                        real += event.mAmount;
                        workAmount += event.mWorkAmount;
                        goods += event.mGoodsAmount;
                        break;
                    case CARD_OPEN:
                        cardSale += event.mAmount;
                        break;
                    case CARD_RECHARGE:
                        cardCharge += event.mAmount;
                        break;
                    default:
                        break;
                }
            }
        }

        /** The amount per paid order (客单价). */
        double atv() {
            return orders == 0 ? 0 : real / orders;
        }

        /** The share of the inspections that opened a work order, in percent. */
        double conversion() {
            return detect == 0 ? 0 : converted * 100.0 / detect;
        }
    }

    /** The sales (paid orders) in the window of each service type that sold, in the order of the known types. */
    private static Map<String, Double> serviceSales(List<Event> events, Window window, int storeId, int mechanicId) {
        Map<String, Double> sales = new LinkedHashMap<>();
        for (String[] type : OrderEndpoints.SERVICE_TYPES) {
            sales.put(type[0], null);
        }
        for (Event event : events) {
            if (event.mKind == SALE && (storeId <= 0 || event.mStoreId == storeId)
                    && (mechanicId <= 0 || event.mMechanicId == mechanicId) && window.contains(event.mTime)) {
                Double sold = sales.get(event.mServiceType);
                sales.put(event.mServiceType, (sold == null ? 0 : sold) + event.mAmount);
            }
        }
        Map<String, Double> sold = new LinkedHashMap<>();
        for (Map.Entry<String, Double> entry : sales.entrySet()) {
            if (entry.getValue() != null) {
                sold.put(entry.getKey(), entry.getValue());
            }
        }
        return sold;
    }

    /** One service type's sales in the window, of one shop (0 = any). */
    private static double serviceAmount(List<Event> events, Window window, int storeId, String type) {
        double amount = 0;
        for (Event event : events) {
            if (event.mKind == SALE && event.mServiceType.equals(type) && (storeId <= 0 || event.mStoreId == storeId)
                    && window.contains(event.mTime)) {
                amount += event.mAmount;
            }
        }
        return amount;
    }

    private static String serviceTypeName(String key) {
        for (String[] type : OrderEndpoints.SERVICE_TYPES) {
            if (type[0].equals(key)) {
                return type[1];
            }
        }
        return key.isEmpty() ? "其他" : key;
    }

    // ---------------------------------------------------------------- shops and mechanics

    private static Set<Integer> shopIds(Row mechanic) {
        return single(mechanic.num("storeId"));
    }

    private static Set<Integer> single(int storeId) {
        Set<Integer> ids = new HashSet<>();
        ids.add(storeId);
        return ids;
    }

    private static Set<Integer> ids(List<Row> shops) {
        Set<Integer> ids = new HashSet<>();
        for (Row shop : shops) {
            ids.add(shop.num("storeId"));
        }
        return ids;
    }

    /** The general manager's shops: the own shop and the shops whose parentId names it. */
    private static List<Row> managedShops(ShopStore store, Row manager) {
        int own = manager.num("storeId");
        List<Row> shops = new ArrayList<>();
        for (Row shop : store.shops) {
            if (shop.num("storeId") == own || (own > 0 && shop.num("parentId") == own)) {
                shops.add(shop);
            }
        }
        return shops;
    }

    /** The shop named by branchStoreId, one of the manager's shops; refuses any other. */
    private static Row branchShop(ShopStore store, Row manager, Request request) {
        int storeId = request.num("branchStoreId");
        for (Row shop : managedShops(store, manager)) {
            if (storeId > 0 && shop.num("storeId") == storeId) {
                return shop;
            }
        }
        throw new Refusal("门店不存在");
    }

    /** A shop as the store rows of the manager's dashboards read it. */
    private static Row shopRow(ShopStore store, Row shop) {
        String cellphone = text(shop.str("cellphone"));
        if (cellphone.isEmpty()) {
            List<Row> staff = staff(store, shop.num("storeId"));
            cellphone = staff.isEmpty() ? "" : text(staff.get(0).str("cellphone"));
        }
        return new Row()
                .set("storeId", shop.num("storeId"))
                .set("parentId", shop.num("parentId"))
                .set("companyName", text(shop.str("storeName")))
                .set("cellphone", cellphone)
                .set("userCode", text(shop.str("userCode")));
    }

    /** The shop's mechanics that are not deleted, in the order they were added. */
    private static List<Row> staff(ShopStore store, int storeId) {
        List<Row> staff = new ArrayList<>();
        for (Row mechanic : store.mechanics) {
            if (mechanic.is("storeId", storeId) && !mechanic.is("isDeleted", ShopStore.YES)) {
                staff.add(mechanic);
            }
        }
        return staff;
    }

    /** A mechanic as MechanicsBean and the per-mechanic rows read it. */
    private static Row person(Row mechanic) {
        return new Row()
                .set("userId", mechanic.str("userId"))
                .set("trueName", text(mechanic.str("truename")))
                .set("cellphone", text(mechanic.str("cellphone")))
                .set("disabledStatus", text(mechanic.str("isDisabled")))
                .set("createdAt", text(mechanic.str("createdAt")));
    }

    // ---------------------------------------------------------------- periods

    /** A span of time, both ends included, matched against the store's "yyyy-MM-dd HH:mm:ss" texts. */
    private static class Window {
        final String mFrom;
        final String mTo;

        Window(String from, String to) {
            mFrom = from;
            mTo = to;
        }

        boolean contains(String time) {
            if (time == null || time.trim().isEmpty()) {
                return false;
            }
            String full = time.trim().length() == 10 ? time.trim() + " 00:00:00" : time.trim();
            return full.compareTo(mFrom) >= 0 && full.compareTo(mTo) <= 0;
        }
    }

    /** A part of a period (an hour of a day, a day of a week or month): a point of the charts. */
    private static final class Bucket extends Window {
        final int mName;
        final String mCnName;

        Bucket(String from, String to, int name, String cnName) {
            super(from, to);
            mName = name;
            mCnName = cnName;
        }

        Row row() {
            return new Row().set("name", mName).set("cnName", mCnName).set("startTime", mFrom).set("endTime", mTo);
        }
    }

    /** The period the app asks about (timeType, startTime, endTime). */
    private static final class Period extends Window {
        final String mTimeType;
        final String mStartDay;
        final String mEndDay;

        Period(String timeType, String startDay, String endDay) {
            super(startDay + " 00:00:00", endDay + " 23:59:59");
            mTimeType = timeType;
            mStartDay = startDay;
            mEndDay = endDay;
        }

        /** The period before: the month(s) before a period of whole months, else as many days before. */
        Period previous() {
            Calendar start = calendar(mStartDay);
            Calendar end = calendar(mEndDay);
            if (start.get(Calendar.DAY_OF_MONTH) == 1
                    && end.get(Calendar.DAY_OF_MONTH) == end.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                int months = (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12
                        + end.get(Calendar.MONTH) - start.get(Calendar.MONTH) + 1;
                Calendar from = (Calendar) start.clone();
                from.add(Calendar.MONTH, -months);
                Calendar to = (Calendar) start.clone();
                to.add(Calendar.DAY_OF_MONTH, -1);
                return new Period(mTimeType, day(from), day(to));
            }
            int days = daysBetween(start, end) + 1;
            Calendar from = (Calendar) start.clone();
            from.add(Calendar.DAY_OF_MONTH, -days);
            Calendar to = (Calendar) start.clone();
            to.add(Calendar.DAY_OF_MONTH, -1);
            return new Period(mTimeType, day(from), day(to));
        }

        /** The hours of a one-day period, else its days. */
        List<Bucket> buckets() {
            List<Bucket> buckets = new ArrayList<>();
            if (mStartDay.equals(mEndDay)) {
                for (int hour = 0; hour < 24; hour++) {
                    String h = String.format(Locale.US, "%02d", hour);
                    buckets.add(new Bucket(mStartDay + " " + h + ":00:00", mStartDay + " " + h + ":59:59", hour, hour + "时"));
                }
                return buckets;
            }
            Calendar day = calendar(mStartDay);
            Calendar end = calendar(mEndDay);
            while (!day.after(end) && buckets.size() < MAX_DAYS) {
                String text = day(day);
                String cnName;
                if ("week".equals(mTimeType)) {
                    cnName = WEEK_DAYS[day.get(Calendar.DAY_OF_WEEK) - 1];
                } else if ("month".equals(mTimeType)) {
                    cnName = day.get(Calendar.DAY_OF_MONTH) + "日";
                } else {
                    cnName = text.substring(5);
                }
                buckets.add(new Bucket(text + " 00:00:00", text + " 23:59:59",
                        Integer.parseInt(text.replace("-", "")), cnName));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            return buckets;
        }

        /** The answer's data: the period as asked and its statistics. */
        Row data(Row statistics) {
            return new Row()
                    .set("timeType", mTimeType)
                    .set("startTime", mStartDay)
                    .set("endTime", mEndDay)
                    .set("statistics", statistics);
        }
    }

    /** The period of the request; refuses a missing or unreadable date. */
    private static Period period(Request request) {
        String start = parseDay(request.str("startTime"));
        String end = parseDay(request.str("endTime"));
        if (start.compareTo(end) > 0) {
            throw new Refusal("开始时间不能晚于结束时间");
        }
        return new Period(text(request.str("timeType")).trim(), start, end);
    }

    private static String parseDay(String text) {
        if (text == null || text.trim().isEmpty()) {
            throw new Refusal("请选择统计时间");
        }
        String value = text.trim();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setLenient(false);
        try {
            return format.format(format.parse(value.length() > 10 ? value.substring(0, 10) : value));
        } catch (ParseException e) {
            throw new Refusal("统计时间格式不正确");
        }
    }

    private static Calendar calendar(String day) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day));
        } catch (ParseException e) {
            throw new Refusal("统计时间格式不正确");
        }
        return calendar;
    }

    private static String day(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    private static int daysBetween(Calendar start, Calendar end) {
        Calendar day = (Calendar) start.clone();
        int days = 0;
        while (day.before(end)) {
            day.add(Calendar.DAY_OF_MONTH, 1);
            days++;
        }
        return days;
    }

    // ---------------------------------------------------------------- numbers

    /** The change from last to now in percent (100 when there was nothing before). */
    private static double change(double now, double last) {
        if (last == 0) {
            return now == 0 ? 0 : 100;
        }
        return (now - last) * 100 / last;
    }

    /** The part's share of the whole in percent. */
    private static double share(double part, double whole) {
        return whole == 0 ? 0 : part * 100 / whole;
    }

    private static String percent(double value) {
        return String.format(Locale.US, "%.2f%%", round(value) + 0.0);
    }

    private static String firstOf(String... texts) {
        for (String text : texts) {
            if (text != null && !text.trim().isEmpty()) {
                return text;
            }
        }
        return "";
    }
}
