/*
 * Stand-in shop server (not part of the app): the customer endpoints of the app's CardApiService
 * (customer list and search, a customer's detail with cars, member cards and coupons, adding a
 * customer with a car), working on the customers and cars of the ShopStore. The other endpoints of
 * CardApiService are in CardEndpoints.
 */
package com.welnora.vehicle.standin;

import com.welnora.vehicle.standin.ShopStore.Row;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * A customer is a row of {@code store.customers} (id "ownerId"): storeId, userName, cellphone,
 * ownerSex, headImgUrl, nickName, subscribeStatus (1 when bound to the shop's WeChat), subscribeAt,
 * subscribeMsg, createdAt, updatedAt. Their cars are the rows of {@code store.cars} that name them by
 * ownerId (see CarEndpoints).
 */
final class CustomerEndpoints {

    private static final int DEFAULT_PAGE_SIZE = 10;

    private CustomerEndpoints() {
    }

    static void register(ShopServer server) {
        final ShopStore store = server.getStore();
        server.get("/user/users", OrderEndpoints.refusable(request -> customerList(store, request)));
        server.get("/user/show", OrderEndpoints.refusable(request -> customerDetail(store, request)));
        server.post("/user/store", OrderEndpoints.refusable(request -> addCustomer(store, request)));
    }

    /**
     * Query keywords (part of a name, a phone or a plate of the customer's cars), pageNo, pageSize.
     * UserListRsp.DataBean, the latest added first.
     */
    private static Reply customerList(ShopStore store, Request request) {
        Row mechanic = OrderEndpoints.caller(store, request);
        String keywords = OrderEndpoints.text(request.str("keywords")).trim().toUpperCase(Locale.ROOT);
        List<Row> picked = new ArrayList<>();
        for (int i = store.customers.size() - 1; i >= 0; i--) {
            Row customer = store.customers.get(i);
            if (customer.is("storeId", mechanic.get("storeId"))
                    && (keywords.isEmpty() || searchText(store, customer).contains(keywords))) {
                picked.add(customer);
            }
        }
        int pageSize = request.num("pageSize") > 0 ? request.num("pageSize") : DEFAULT_PAGE_SIZE;
        int page = Math.max(1, request.num("pageNo"));
        List<Row> pageData = new ArrayList<>();
        for (Row customer : TaskEndpoints.page(picked, page, pageSize)) {
            pageData.add(customerRow(customer));
        }
        return Reply.ok(new Row()
                .set("count", picked.size())
                .set("currentPage", page)
                .set("totalPage", TaskEndpoints.totalPages(picked.size(), pageSize))
                .set("pageData", pageData));
    }

    /** Query ownerId. UserDetailRsp.DataBean: the customer, their cars, member cards and coupons. */
    private static Reply customerDetail(ShopStore store, Request request) {
        Row mechanic = OrderEndpoints.caller(store, request);
        Row customer = customer(store, mechanic, request.str("ownerId"));
        List<Row> cars = new ArrayList<>();
        for (Row car : store.cars) {
            if (car.is("ownerId", customer.get("ownerId")) && car.is("storeId", customer.get("storeId"))) {
                Row info = CarEndpoints.carInfo(store, car);
                cars.add(new Row()
                        .set("carId", info.get("carId"))
                        .set("carNo", info.get("carNo"))
                        .set("carBrandId", info.str("carBrandId"))
                        .set("carBrandName", info.get("carBrandName"))
                        .set("carBrandImage", info.get("carBrandImage"))
                        .set("carModel", info.get("carModel"))
                        .set("carIds", info.get("carIds"))
                        .set("vin", info.get("vin"))
                        .set("mileage", info.get("mileage"))
                        .set("storeId", info.get("storeId")));
            }
        }
        List<Row> cards = new ArrayList<>();
        for (Row card : store.cards) {
            if (card.is("ownerId", customer.get("ownerId")) && card.is("storeId", customer.get("storeId"))) {
                cards.add(copy(card, "amount", "balanceAmount", "cardCategoryId", "cardCategoryName", "cardCode", "giveAmount",
                        "isEnabled", "memberId", "price", "rechargeAmount", "usedAmount", "validPeriod",
                        "validPeriodType"));
            }
        }
        List<Row> coupons = new ArrayList<>();
        for (Row grant : store.couponGrants) {
            if (grant.is("ownerId", customer.get("ownerId")) && grant.is("storeId", customer.get("storeId"))) {
                coupons.add(copy(grant, "couponAmount", "couponId", "couponName", "getType", "isUsed", "useAmount",
                        "usedName", "validPeriod", "validPeriodType"));
            }
        }
        return Reply.ok(customerRow(customer)
                .set("ownerCars", cars)
                .set("ownerCards", cards)
                .set("ownerCoupons", coupons));
    }

    /**
     * UserAddReq: ownerId (0 adds a customer, else adds the car to that customer), userName,
     * cellphone, carNo, carBrandId, carModel, carIds, mileage, vin.
     */
    private static Reply addCustomer(ShopStore store, Request request) {
        Row mechanic = OrderEndpoints.caller(store, request);
        int storeId = mechanic.num("storeId");
        String name = OrderEndpoints.text(request.str("userName")).trim();
        String cellphone = OrderEndpoints.text(request.str("cellphone")).trim();
        String carNo = CarEndpoints.plate(request.str("carNo"));
        if (name.isEmpty()) {
            return Reply.fail("请输入客户姓名");
        }
        if (cellphone.isEmpty()) {
            return Reply.fail("请输入手机号");
        }
        if (carNo.isEmpty()) {
            return Reply.fail("请输入车牌号");
        }
        CarEndpoints.checkVin(request.str("vin"));
        String ownerId = request.num("ownerId") > 0 ? request.str("ownerId") : null;
        if (ownerId == null) {
            for (Row other : store.customers) {
                if (other.is("storeId", storeId) && other.is("cellphone", cellphone)) {
                    return Reply.fail("该手机号已是本店客户");
                }
            }
        }
        Row car = CarEndpoints.findCar(store, storeId, carNo);
        if (car != null && car.num("ownerId") > 0 && !car.is("ownerId", ownerId)) {
            return Reply.fail("该车牌号已登记");
        }
        Row customer = CarEndpoints.owner(store, storeId, ownerId, name, cellphone, null);
        if (car == null) {
            car = CarEndpoints.newCar(store, storeId, carNo);
        }
        CarEndpoints.setCar(car, request.str("vin"), request.str("mileage"), request.str("carBrandId"),
                request.str("carModel"), request.str("carIds"));
        CarEndpoints.setOwner(car, customer);
        return Reply.ok(new Row().set("ownerId", customer.num("ownerId")));
    }

    /** A new customer of the shop, with nothing known yet (CarEndpoints adds customers this way too). */
    static Row newCustomer(ShopStore store, int storeId) {
        String now = ShopStore.now();
        return store.add(store.customers, "ownerId", new Row())
                .set("storeId", storeId)
                .set("userName", "")
                .set("cellphone", "")
                .set("ownerSex", 0)
                .set("headImgUrl", "")
                .set("nickName", "")
                .set("subscribeStatus", 0)
                .set("subscribeAt", "")
                .set("subscribeMsg", "")
                .set("createdAt", now)
                .set("updatedAt", now);
    }

    /** The customer as UserListRsp's PageDataBean (the head of UserDetailRsp.DataBean too). */
    private static Row customerRow(Row customer) {
        return copy(customer, "ownerId", "storeId", "userName", "cellphone", "headImgUrl", "subscribeStatus",
                "subscribeAt", "subscribeMsg", "createdAt", "updatedAt");
    }

    /** The customer of the caller's shop with this id; refuses when there is none. */
    private static Row customer(ShopStore store, Row mechanic, String ownerId) {
        Row customer = OrderEndpoints.isEmpty(ownerId) ? null
                : ShopStore.find(store.customers, "ownerId", ownerId.trim());
        if (customer == null || !customer.is("storeId", mechanic.get("storeId"))) {
            throw new OrderEndpoints.Refusal("客户不存在");
        }
        return customer;
    }

    /** What a search looks in: the name, the phone and the plates of the customer's cars. */
    private static String searchText(ShopStore store, Row customer) {
        StringBuilder text = new StringBuilder()
                .append(OrderEndpoints.text(customer.str("userName"))).append(' ')
                .append(OrderEndpoints.text(customer.str("cellphone")));
        for (Row car : store.cars) {
            if (car.is("ownerId", customer.get("ownerId"))) {
                text.append(' ').append(OrderEndpoints.text(car.str("carNo")));
            }
        }
        return text.toString().toUpperCase(Locale.ROOT);
    }

    /** A row with the given keys of another. */
    private static Row copy(Row from, String... keys) {
        Row row = new Row();
        for (String key : Arrays.asList(keys)) {
            row.set(key, from.get(key));
        }
        return row;
    }
}
