/*
 * Stand-in shop server (not part of the app): the in-memory store of the shop's data. The app talks
 * to a shop API server that can't be had; ShopServer answers its endpoints from this store.
 */
package com.welnora.vehicle.standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * The seeded account (one shop, one mechanic who is its manager):
 * <pre>
 *   phone    13800138000
 *   password shop1234
 * </pre>
 * Every table is a list of rows (a row is a JSON-like map). All tables share one id sequence,
 * {@link #nextId()}, so an id never repeats across tables. The server serves one request at a time
 * while holding this store's lock; code outside the server (a test) that reads or changes the store
 * while the server runs synchronizes on the store too.
 * <p>
 * Counts that the mechanic's personal page shows (LoginEndpoints, /mechanic/show) are read from
 * these rows, so the parts that store them keep these keys: an inspection row names the mechanic
 * who received the car in "receiveUserId", who entered its report in "importUserId" and who pushed
 * the report in "pushUserId".
 * <p>
 * Task flows (TaskEndpoints) follow the inspections: an inspection row is found by its detect
 * number, the text that the app passes as detectId / detectNo ("detectNo", else "detectId"), and
 * names "storeId", "carId" (a row of cars, by "carId"), "carNo", "createdAt" (received at),
 * "receiveUserId" and "detectUserId" (the mechanic picked to check the car). The parts that go on
 * with it set "pushUserId" (+ "pushAt") when the report is pushed, shared or skipped, and
 * "confirmUserId" (+ "confirmAt") when the work is confirmed; the check items' results are counted
 * in "badItemCount", "ordinaryItemCount", "goodItemCount", and "repairItemCount" counts the items
 * confirmed for repair in this shop. TaskEndpoints sets "importUserId"/"importAt" when the checked
 * report is sent on, "flowStatus" (the step now pending, 0 when the flow has ended) and, when a flow
 * is stopped, "isExit" 1, "exitUserId", "exitRemark", "exitAt". Each step of a flow is a row of
 * tasks (see TaskEndpoints); call TaskEndpoints.syncFlows(store) after changing an inspection.
 */
public class ShopStore {

    public static final String SEED_PHONE = "13800138000";
    public static final String SEED_PASSWORD = "shop1234";
    public static final String SEED_MECHANIC_NAME = "张师傅";
    public static final String SEED_SHOP_NAME = "维修门店";
    /** The app's own versionName (AndroidManifest.xml), so the seeded version asks for no update. */
    public static final String SEED_APP_VERSION = "1.0";

    /**
     * Mechanic roles (MechanicRoleBean.userRole) as the app's screens compare them (PersonalFragment):
     * "general_manager" (管理员), "shop_manager" (店长), anything else is staff.
     */
    public static final String ROLE_MANAGER = "general_manager";

    public static final String NO = "0";
    public static final String YES = "1";

    /** A row of a table, serialized as a JSON object. */
    public static class Row extends LinkedHashMap<String, Object> {

        public Row set(String key, Object value) {
            put(key, value);
            return this;
        }

        /** The value as text, or null when absent. */
        public String str(String key) {
            Object value = get(key);
            return value == null ? null : String.valueOf(value);
        }

        /** The value as a whole number, 0 when absent or not a number. */
        public int num(String key) {
            Object value = get(key);
            if (value instanceof Number) {
                return ((Number) value).intValue();
            }
            try {
                return value == null ? 0 : (int) Double.parseDouble(String.valueOf(value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** Whether the value, read as text, equals the given value read as text. */
        public boolean is(String key, Object value) {
            Object own = get(key);
            if (own == null || value == null) {
                return own == value;
            }
            return sameText(own, value);
        }
    }

    private int mLastId;

    public final List<Row> shops = new ArrayList<>();
    public final List<Row> mechanics = new ArrayList<>();
    public final List<Row> customers = new ArrayList<>();
    public final List<Row> cars = new ArrayList<>();
    public final List<Row> inspections = new ArrayList<>();
    public final List<Row> tasks = new ArrayList<>();
    public final List<Row> bookings = new ArrayList<>();
    public final List<Row> orders = new ArrayList<>();
    public final List<Row> cards = new ArrayList<>();
    public final List<Row> coupons = new ArrayList<>();
    public final List<Row> goods = new ArrayList<>();
    /** The shops' goods categories, two levels (see GoodsEndpoints). */
    public final List<Row> goodsCategories = new ArrayList<>();
    /** The shops' goods brands (see GoodsEndpoints). */
    public final List<Row> goodsBrands = new ArrayList<>();
    public final List<Row> projects = new ArrayList<>();
    /** The shops' project categories, three levels (see ProjectEndpoints). */
    public final List<Row> projectCategories = new ArrayList<>();
    public final List<Row> catalogue = new ArrayList<>();
    /** Card types (卡种) that member cards are opened from. */
    public final List<Row> cardCategories = new ArrayList<>();
    /** Orders that customers placed in the shop's online store: goods to pick up, cards to open. */
    public final List<Row> storeOrders = new ArrayList<>();
    /** Coupons given to customers (one row per coupon given to one customer). */
    public final List<Row> couponGrants = new ArrayList<>();
    /** The mechanics' messages of the steps of the inspections' flows (see MessageEndpoints). */
    public final List<Row> messages = new ArrayList<>();
    /** What the mechanics sent through the feedback page. */
    public final List<Row> feedback = new ArrayList<>();
    /** The parts catalogue's maintenance queries by VIN, per mechanic (see QueryMasterEndpoints). */
    public final List<Row> masterHistory = new ArrayList<>();
    /** The parts catalogue's all-car queries by VIN, per mechanic. */
    public final List<Row> masterAllHistory = new ArrayList<>();
    /** The parts brands that mechanics follow (and pin). */
    public final List<Row> followedBrands = new ArrayList<>();
    /** The parts brands that mechanics asked the catalogue for. */
    public final List<Row> brandRequests = new ArrayList<>();
    /** The latest app version that the server offers (AppVersionRsp.DataBean). */
    public final Row appVersion = new Row();

    public ShopStore() {
        Row shop = add(shops, "storeId", new Row()
                .set("storeName", SEED_SHOP_NAME)
                .set("nav", Arrays.asList(
                        navItem("kazhongguanli", "卡种管理", 1),
                        navItem("jingyingtongji", "经营统计", 2),
                        navItem("youhuiquanguanli", "优惠券管理", 3))));
        addMechanic(shop.num("storeId"), SEED_MECHANIC_NAME, SEED_PHONE, SEED_PASSWORD, ROLE_MANAGER,
                Arrays.asList(
                        permission("jieche", "接车"),
                        permission("dingdanguanli", "订单管理"),
                        permission("cheliangguanli", "车辆管理"),
                        permission("kehuchaxun", "客户查询"),
                        permission("woderenwu", "我的任务"),
                        permission("huiyuankaguanli", "会员卡管理"),
                        permission("huiyuankaika", "会员开卡"),
                        permission("kucunguanli", "库存管理"),
                        permission("yuyueguanli", "预约管理"),
                        permission("youhuiquanguanli", "优惠券管理"),
                        permission("zengsongyouhuiquan", "赠送优惠券"),
                        permission("cheliangjiance", "车辆检测"),
                        permission("itemmanage", "项目管理"),
                        permission("chaxundashi", "查询大师")));
        appVersion.set("appType", 1)
                .set("isForceUpdate", 0)
                .set("link", "")
                .set("updatedContent", "")
                .set("versionName", SEED_APP_VERSION)
                .set("versionNo", SEED_APP_VERSION);
    }

    /** The next id of the one sequence that all tables share. */
    public int nextId() {
        return ++mLastId;
    }

    /** Gives the row a new id under idKey, adds it to the table and returns it. */
    public Row add(List<Row> table, String idKey, Row row) {
        row.put(idKey, nextId());
        table.add(row);
        return row;
    }

    /**
     * Adds a mechanic of the given shop. The mechanic's id is both its userId and its mechanicId.
     * The permissions are rows of permission (a function key) and permissionName.
     */
    public Row addMechanic(int storeId, String truename, String cellphone, String password,
                           String userRole, List<Row> permissions) {
        Row mechanic = add(mechanics, "userId", new Row());
        mechanic.set("mechanicId", mechanic.num("userId"))
                .set("storeId", storeId)
                .set("truename", truename)
                .set("cellphone", cellphone)
                .set("password", password)
                .set("userRole", userRole)
                // 0: a general manager may open its branch shops' dashboards (the app opens them only at 0).
                .set("branchStoreStatus", 0)
                .set("isShowStatistics", ROLE_MANAGER.equals(userRole) ? 1 : 0)
                .set("isDisabled", NO)
                .set("isDeleted", NO)
                .set("isChecked", YES)
                .set("createdAt", now())
                .set("loginAt", "")
                .set("loggedIn", false)
                .set("permissions", new ArrayList<>(permissions));
        return mechanic;
    }

    /** The first row whose value under key reads as the given value, or null. */
    public static Row find(List<Row> table, String key, Object value) {
        for (Row row : table) {
            if (row.is(key, value)) {
                return row;
            }
        }
        return null;
    }

    /** How many rows have the given value under key. */
    public static int count(List<Row> table, String key, Object value) {
        int count = 0;
        for (Row row : table) {
            if (row.is(key, value)) {
                count++;
            }
        }
        return count;
    }

    /** The current time in the server's text form. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static boolean sameText(Object a, Object b) {
        if (String.valueOf(a).equals(String.valueOf(b))) {
            return true;
        }
        // 3 and 3.0 (a JSON number read back) are the same value.
        try {
            return Double.parseDouble(String.valueOf(a).trim()) == Double.parseDouble(String.valueOf(b).trim());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static Row permission(String key, String name) {
        return new Row().set("permission", key).set("permissionName", name);
    }

    private static Row navItem(String key, String name, int sort) {
        return new Row().set("key", key)
                .set("name", name)
                .set("sort", sort)
                .set("openMsg", "")
                .set("isEnabled", 1)
                .set("icon", "");
    }
}
