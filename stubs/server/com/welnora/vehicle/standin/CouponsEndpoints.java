/*
 * Stand-in shop server (not part of the app): the endpoints of the app's CouponsApiService. Coupon
 * list, the coupons that can still be given, a coupon's issue records, giving coupons to customers,
 * and adding or editing a coupon, working on the ShopStore's coupons and couponGrants with the
 * customers they are given to.
 */
package com.welnora.vehicle.standin;

import com.welnora.vehicle.standin.ShopStore.Row;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.welnora.vehicle.standin.OrderEndpoints.fmt;
import static com.welnora.vehicle.standin.OrderEndpoints.isEmpty;
import static com.welnora.vehicle.standin.OrderEndpoints.money;
import static com.welnora.vehicle.standin.OrderEndpoints.refusable;
import static com.welnora.vehicle.standin.OrderEndpoints.text;

/**
 * A coupon (a row of {@code store.coupons}), with the names of the app's CouponListBean: couponId,
 * storeId, couponName, amount (text "20.00"), totalNum (issued plus left), remainNum (left to
 * give), usedNum (given ones that were used), isEnabled, validPeriod, validPeriodType, createdAt,
 * updatedAt.
 * <p>
 * A coupon given to a customer (a row of {@code store.couponGrants}): grantId, couponId, storeId,
 * ownerId, couponName, couponAmount, getType ("门店赠送"), isUsed (0/1), usedName ("未使用"/"已使用"),
 * useAmount, usedAt, orderNo (the work order it paid), validPeriod, validPeriodType, userId (who
 * gave it), createdAt, updatedAt.
 */
final class CouponsEndpoints {

    private static final String GIVING = "giving";

    private CouponsEndpoints() {
    }

    static void register(ShopServer server) {
        final ShopStore store = server.getStore();
        seedCoupons(store);
        server.get("/coupon/list", refusable(request -> couponList(store, request, false)));
        server.get("/coupon/choose", refusable(request -> couponList(store, request, true)));
        server.get("/coupon/grants", refusable(request -> grantList(store, request)));
        server.post("/coupon/operating", refusable(request -> giveCoupons(store, request)));
        server.post("/coupon/store", refusable(request -> storeCoupon(store, request)));
    }

    /**
     * Query pageNo, pageSize: the shop's coupons, newest first (CouponsListRsp.DataBean);
     * /coupon/choose only those that can be given now, enabled and some left
     * (CouponSelectListRsp.DataBean).
     */
    private static Reply couponList(ShopStore store, Request request, boolean givable) {
        Row mechanic = OrderEndpoints.caller(store, request);
        List<Row> rows = new ArrayList<>();
        for (int i = store.coupons.size() - 1; i >= 0; i--) {
            Row coupon = store.coupons.get(i);
            if (coupon.is("storeId", mechanic.num("storeId"))
                    && (!givable || (coupon.num("isEnabled") == 1 && coupon.num("remainNum") > 0))) {
                rows.add(coupon);
            }
        }
        Row page = OrderEndpoints.page(rows, request, 10);
        List<Row> pageData = new ArrayList<>();
        for (Row coupon : CardEndpoints.rows(page.get("pageData"))) {
            Row row = new Row();
            for (String key : Arrays.asList("isEnabled", "totalNum", "remainNum", "usedNum", "validPeriod",
                    "validPeriodType")) {
                row.set(key, coupon.num(key));
            }
            for (String key : Arrays.asList("couponId", "storeId", "couponName", "amount", "createdAt", "updatedAt")) {
                row.set(key, text(coupon.str(key)));
            }
            pageData.add(row);
        }
        return Reply.ok(page.set("pageData", pageData));
    }

    /** Query couponId, pageNo, pageSize: whom the coupon was given to, newest first (CouponsGiveListRsp.DataBean). */
    private static Reply grantList(ShopStore store, Request request) {
        Row mechanic = OrderEndpoints.caller(store, request);
        Row coupon = coupon(store, mechanic, request.str("couponId"));
        if (coupon == null) {
            return Reply.fail("优惠券不存在");
        }
        List<Row> rows = new ArrayList<>();
        for (int i = store.couponGrants.size() - 1; i >= 0; i--) {
            Row grant = store.couponGrants.get(i);
            if (grant.is("couponId", coupon.num("couponId"))) {
                rows.add(grant);
            }
        }
        Row page = OrderEndpoints.page(rows, request, 10);
        List<Row> pageData = new ArrayList<>();
        for (Row grant : CardEndpoints.rows(page.get("pageData"))) {
            Row owner = OrderEndpoints.customer(store, grant.num("ownerId"));
            Row row = new Row();
            for (String key : Arrays.asList("couponId", "ownerId", "couponName", "couponAmount", "getType",
                    "usedName", "usedAt", "validPeriod", "validPeriodType", "createdAt", "updatedAt")) {
                row.set(key, text(grant.str(key)));
            }
            pageData.add(row.set("isUsed", grant.num("isUsed"))
                    .set("truename", owner == null ? "" : OrderEndpoints.customerName(owner))
                    .set("cellphone", owner == null ? "" : text(owner.str("cellphone"))));
        }
        return Reply.ok(page.set("pageData", pageData));
    }

    /**
     * CouponsGiveReq: opType "giving", couponIds and ownerIds (comma separated): gives each coupon
     * once to each customer, taking it from what is left of the coupon.
     */
    private static Reply giveCoupons(ShopStore store, Request request) {
        Row mechanic = OrderEndpoints.caller(store, request);
        if (!GIVING.equals(request.str("opType"))) {
            return Reply.fail("未知的操作类型");
        }
        List<Row> coupons = new ArrayList<>();
        for (String couponId : ids(request.str("couponIds"))) {
            Row coupon = coupon(store, mechanic, couponId);
            if (coupon == null) {
                return Reply.fail("优惠券不存在");
            }
            coupons.add(coupon);
        }
        if (coupons.isEmpty()) {
            return Reply.fail("请选择优惠券");
        }
        List<Row> owners = new ArrayList<>();
        for (String ownerId : ids(request.str("ownerIds"))) {
            Row owner = ShopStore.find(store.customers, "ownerId", ownerId);
            if (owner == null) {
                return Reply.fail("客户不存在");
            }
            owners.add(owner);
        }
        if (owners.isEmpty()) {
            return Reply.fail("请选择客户");
        }
        for (Row coupon : coupons) {
            if (coupon.num("isEnabled") != 1) {
                return Reply.fail("优惠券" + coupon.str("couponName") + "已停用");
            }
            if (coupon.num("remainNum") < owners.size()) {
                return Reply.fail("优惠券" + coupon.str("couponName") + "剩余数量不足");
            }
        }
        String now = ShopStore.now();
        for (Row coupon : coupons) {
            for (Row owner : owners) {
                store.add(store.couponGrants, "grantId", new Row()
                        .set("couponId", coupon.num("couponId"))
                        .set("storeId", mechanic.num("storeId"))
                        .set("ownerId", owner.num("ownerId"))
                        .set("couponName", coupon.str("couponName"))
                        .set("couponAmount", coupon.str("amount"))
                        .set("getType", "门店赠送")
                        .set("isUsed", 0)
                        .set("usedName", "未使用")
                        .set("useAmount", fmt(0))
                        .set("usedAt", "")
                        .set("orderNo", "")
                        .set("validPeriod", coupon.num("validPeriod"))
                        .set("validPeriodType", coupon.num("validPeriodType"))
                        .set("userId", mechanic.num("userId"))
                        .set("createdAt", now)
                        .set("updatedAt", now));
            }
            coupon.set("remainNum", coupon.num("remainNum") - owners.size()).set("updatedAt", now);
        }
        return Reply.ok();
    }

    /**
     * CouponsAddReq: couponName, amount, totalNum, isEnabled; with a couponId it edits that coupon,
     * whose totalNum is then the number left to give (what its form shows).
     */
    private static Reply storeCoupon(ShopStore store, Request request) {
        Row mechanic = OrderEndpoints.caller(store, request);
        String name = text(request.str("couponName")).trim();
        if (name.isEmpty()) {
            return Reply.fail("请输入优惠券名称");
        }
        double amount = money(request.str("amount"));
        if (amount <= 0) {
            return Reply.fail("请输入优惠券金额");
        }
        int number = request.num("totalNum");
        if (isEmpty(request.str("totalNum")) || number < 0) {
            return Reply.fail("请输入优惠券数量");
        }
        String now = ShopStore.now();
        Row coupon;
        if (isEmpty(request.str("couponId"))) {
            if (number <= 0) {
                return Reply.fail("请输入优惠券数量");
            }
            coupon = store.add(store.coupons, "couponId", new Row())
                    .set("storeId", mechanic.num("storeId"))
                    .set("usedNum", 0)
                    .set("validPeriod", 0)
                    .set("validPeriodType", 0)
                    .set("createdAt", now)
                    .set("totalNum", number);
        } else {
            coupon = coupon(store, mechanic, request.str("couponId"));
            if (coupon == null) {
                return Reply.fail("优惠券不存在");
            }
            coupon.set("totalNum", coupon.num("totalNum") - coupon.num("remainNum") + number);
        }
        coupon.set("couponName", name)
                .set("amount", fmt(amount))
                .set("remainNum", number)
                .set("isEnabled", request.num("isEnabled"))
                .set("updatedAt", now);
        return Reply.ok(new Row().set("couponId", coupon.str("couponId")));
    }

    /** The customer's coupons of the shop that are not used yet (OrderEndpoints: ownerCoupons). */
    static List<Row> unusedGrants(ShopStore store, int storeId, int ownerId) {
        List<Row> grants = new ArrayList<>();
        for (Row grant : store.couponGrants) {
            if (ownerId > 0 && grant.is("ownerId", ownerId) && grant.is("storeId", storeId) && grant.num("isUsed") == 0) {
                grants.add(grant);
            }
        }
        return grants;
    }

    /** One of the customer's unused coupons of this coupon, or null. */
    static Row unusedGrant(ShopStore store, int storeId, int ownerId, String couponId) {
        for (Row grant : unusedGrants(store, storeId, ownerId)) {
            if (grant.is("couponId", couponId.trim())) {
                return grant;
            }
        }
        return null;
    }

    /** The customer used the coupon to pay a work order. */
    static void useGrant(ShopStore store, Row grant, double amount, String orderNo) {
        String now = ShopStore.now();
        grant.set("isUsed", 1)
                .set("usedName", "已使用")
                .set("useAmount", fmt(amount))
                .set("usedAt", now)
                .set("orderNo", orderNo)
                .set("updatedAt", now);
        Row coupon = ShopStore.find(store.coupons, "couponId", grant.get("couponId"));
        if (coupon != null) {
            coupon.set("usedNum", coupon.num("usedNum") + 1);
        }
    }

    private static Row coupon(ShopStore store, Row mechanic, String couponId) {
        Row coupon = isEmpty(couponId) ? null : ShopStore.find(store.coupons, "couponId", couponId.trim());
        return coupon != null && coupon.is("storeId", mechanic.num("storeId")) ? coupon : null;
    }

    /** The ids of a comma separated list. */
    private static List<String> ids(String text) {
        List<String> ids = new ArrayList<>();
        for (String id : text(text).split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /** One coupon of the seeded shop when it has none. */
    private static void seedCoupons(ShopStore store) {
        if (!store.coupons.isEmpty() || store.shops.isEmpty()) {
            return;
        }
        String now = ShopStore.now();
        store.add(store.coupons, "couponId", new Row()
                .set("storeId", store.shops.get(0).num("storeId"))
                .set("couponName", "保养抵用券")
                .set("amount", fmt(20))
                .set("totalNum", 100)
                .set("remainNum", 100)
                .set("usedNum", 0)
                .set("isEnabled", 1)
                .set("validPeriod", 0)
                .set("validPeriodType", 0)
                .set("createdAt", now)
                .set("updatedAt", now));
    }
}
