package com.welnora.vehicle.ui.data;

import android.content.Intent;

import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.standin.ShopStore.Row;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * What the statistics tests share: shops, mechanics, paid work orders and member card sales put
 * into the stand-in server's store the way its endpoints keep them (OrderEndpoints, CardEndpoints),
 * and a dashboard's intent.
 */
public final class DataShop {

    private DataShop() {
    }

    /** A mechanic of the shop with the given role ("general_manager", "shop_manager", anything else). */
    public static Row mechanic(ShopStore store, int storeId, String name, String phone, String role) {
        synchronized (store) {
            return store.addMechanic(storeId, name, phone, "pwd123", role, new ArrayList<>());
        }
    }

    /** A shop, the branch of the shop parentId (0: of none). */
    public static Row shop(ShopStore store, String name, int parentId) {
        synchronized (store) {
            return store.add(store.shops, "storeId", new Row().set("storeName", name).set("parentId", parentId)
                    .set("nav", new ArrayList<>()));
        }
    }

    /** A work order of the shop, paid (orderStatus 4) at the given time, worked on by the mechanic. */
    public static Row paidOrder(ShopStore store, int storeId, int mechanicId, String serviceType, double amount,
                                String paidAt) {
        synchronized (store) {
            Row order = store.add(store.orders, "orderId", new Row());
            return order.set("orderNo", "WO" + order.num("orderId"))
                    .set("storeId", storeId)
                    .set("serviceType", serviceType)
                    .set("orderStatus", 4)
                    .set("items", new ArrayList<Row>())
                    .set("receivingMechanicId", mechanicId)
                    .set("serverMechanicId", mechanicId)
                    .set("realAmount", amount)
                    .set("createdAt", paidAt)
                    .set("updatedAt", paidAt)
                    .set("paidAt", paidAt);
        }
    }

    /**
     * A member card of the shop opened (orderType 5) or recharged (orderType 1) at the given time for
     * the price, with its commission (type 1: percent, 2: fixed) for the mechanic.
     */
    public static Row cardSale(ShopStore store, int storeId, int mechanicId, int orderType, double price,
                               int commissionType, String commissionValue, String createdAt) {
        synchronized (store) {
            Row card = store.add(store.cards, "cardId", new Row());
            ArrayList<Row> records = new ArrayList<>();
            records.add(new Row().set("orderNo", "FKO" + card.num("cardId"))
                    .set("orderType", orderType)
                    .set("orderSubType", orderType == 1 ? 101 : 0)
                    .set("orderTitle", orderType == 1 ? "余额充值" : "开卡")
                    .set("orderAmount", String.format("%.2f", price))
                    .set("price", String.format("%.2f", price))
                    .set("amount", String.format("%.2f", price))
                    .set("commissionType", commissionType)
                    .set("commissionValue", commissionValue)
                    .set("commissionMechanicId", mechanicId)
                    .set("userId", mechanicId)
                    .set("recordId", store.nextId())
                    .set("createdAt", createdAt)
                    .set("updatedAt", createdAt));
            return card.set("memberId", store.nextId())
                    .set("storeId", storeId)
                    .set("cardType", 1)
                    .set("cardCategoryName", "储值卡")
                    .set("memberName", "王先生")
                    .set("memberCellphone", "13700000000")
                    .set("records", records)
                    .set("items", new ArrayList<Row>())
                    .set("goods", new ArrayList<Row>())
                    .set("createdAt", createdAt);
        }
    }

    /** The host's intent as PersonalFragment.showMachanicData builds it. */
    public static Intent dashboard(Class<?> host, int opType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), host);
        intent.putExtra("opType", opType);
        intent.putExtra("storeName", ShopStore.SEED_SHOP_NAME);
        return intent;
    }
}
