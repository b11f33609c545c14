/*
 * Stand-in shop server (not part of the app): the endpoints of the app's LoginApiService (login,
 * session check, logout, password change, account deletion, personal info, app version, feedback),
 * working on the mechanics and shops of the ShopStore.
 */
package com.welnora.vehicle.standin;

import com.welnora.vehicle.standin.ShopStore.Row;

import java.util.ArrayList;
import java.util.List;

/**
 * The app names the caller by the userId and storeId fields of its requests (the values it saved
 * from the login answer), so that is how these endpoints find the mechanic.
 */
final class LoginEndpoints {

    /** /mechanic/checklogin: the session has ended (logged out or expired); back to login. */
    static final int CHECK_SESSION_ENDED = 2;
    /** /mechanic/checklogin: the account is unknown, deleted or disabled; back to login. */
    static final int CHECK_ACCOUNT_GONE = 3;

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private LoginEndpoints() {
    }

    static void register(ShopServer server) {
        final ShopStore store = server.getStore();
        server.post("/mechanic/login", request -> login(store, request));
        server.post("/mechanic/checklogin", request -> checkLogin(store, request));
        server.post("/mechanic/logout", request -> logout(store, request));
        server.post("/mechanic/updatepwd", request -> changePassword(store, request));
        server.post("/mechanic/delete", request -> deleteUser(store, request));
        server.get("/mechanic/show", request -> personalInfo(store, request));
        server.get("/appversion", request -> Reply.ok(store.appVersion));
        server.post("/submitfeedback", request -> feedback(store, request));
    }

    /** LoginReq: loginName (the phone), loginPwd, overTime (days the login stays valid). */
    private static Reply login(ShopStore store, Request request) {
        String phone = request.str("loginName");
        String password = request.str("loginPwd");
        if (isEmpty(phone) || isEmpty(password)) {
            return Reply.fail("请输入手机号码和密码");
        }
        Row mechanic = ShopStore.find(store.mechanics, "cellphone", phone.trim());
        if (mechanic == null) {
            return Reply.fail("账号不存在");
        }
        if (mechanic.is("isDeleted", ShopStore.YES)) {
            return Reply.fail("账号已注销");
        }
        if (mechanic.is("isDisabled", ShopStore.YES)) {
            return Reply.fail("账号已被禁用");
        }
        if (!mechanic.is("password", password)) {
            return Reply.fail("密码错误");
        }
        int days = request.num("overTime");
        mechanic.set("loggedIn", true)
                .set("loginAt", ShopStore.now())
                .set("loginExpiresAt", days > 0 ? System.currentTimeMillis() + days * DAY_MILLIS : 0L);

        Row data = new Row()
                .set("info", info(store, mechanic))
                .set("mechanicRole", role(mechanic))
                .set("mechanicPermission", mechanic.get("permissions"));
        return Reply.ok(data);
    }

    /** CheckLoginReq: userId, storeId. Answers the current role and permissions. */
    private static Reply checkLogin(ShopStore store, Request request) {
        Row mechanic = caller(store, request);
        if (mechanic == null || mechanic.is("isDeleted", ShopStore.YES)
                || mechanic.is("isDisabled", ShopStore.YES)) {
            return Reply.status(CHECK_ACCOUNT_GONE, "账号不可用，请重新登录", null);
        }
        long expiresAt = ((Number) mechanic.getOrDefault("loginExpiresAt", 0L)).longValue();
        if (!Boolean.TRUE.equals(mechanic.get("loggedIn"))
                || (expiresAt > 0 && System.currentTimeMillis() > expiresAt)) {
            mechanic.set("loggedIn", false);
            return Reply.status(CHECK_SESSION_ENDED, "登录已失效，请重新登录", null);
        }
        Row data = new Row()
                .set("mechanicRole", role(mechanic))
                .set("mechanicPermission", mechanic.get("permissions"));
        return Reply.ok(data);
    }

    /** LogoutReq: userId, storeId. */
    private static Reply logout(ShopStore store, Request request) {
        Row mechanic = caller(store, request);
        if (mechanic == null) {
            return Reply.fail("用户不存在");
        }
        mechanic.set("loggedIn", false);
        return Reply.ok();
    }

    /** ChangePwdReq: userId, storeId, oldPwd, newPwd, confirmPwd. */
    private static Reply changePassword(ShopStore store, Request request) {
        Row mechanic = caller(store, request);
        if (mechanic == null || mechanic.is("isDeleted", ShopStore.YES)) {
            return Reply.fail("用户不存在");
        }
        String newPwd = request.str("newPwd");
        if (!mechanic.is("password", request.str("oldPwd"))) {
            return Reply.fail("原密码错误");
        }
        if (isEmpty(newPwd)) {
            return Reply.fail("请输入新密码");
        }
        if (!newPwd.equals(request.str("confirmPwd"))) {
            return Reply.fail("两次输入的密码不一致");
        }
        mechanic.set("password", newPwd);
        return Reply.ok();
    }

    /** DelUserReq: userId, storeId. The account is deactivated: it can no longer log in. */
    private static Reply deleteUser(ShopStore store, Request request) {
        Row mechanic = caller(store, request);
        if (mechanic == null || mechanic.is("isDeleted", ShopStore.YES)) {
            return Reply.fail("用户不存在");
        }
        mechanic.set("isDeleted", ShopStore.YES).set("loggedIn", false);
        return Reply.ok();
    }

    /** Query userId, storeId. PersonalRsp.DataBean: info, more (the mechanic's counts), nav. */
    private static Reply personalInfo(ShopStore store, Request request) {
        Row mechanic = caller(store, request);
        if (mechanic == null || mechanic.is("isDeleted", ShopStore.YES)) {
            return Reply.fail("用户不存在");
        }
        int userId = mechanic.num("userId");
        Row more = new Row()
                .set("receivedCount", ShopStore.count(store.inspections, "receiveUserId", userId))
                .set("importReportCount", ShopStore.count(store.inspections, "importUserId", userId))
                .set("pushReportCount", ShopStore.count(store.inspections, "pushUserId", userId));
        Row shop = ShopStore.find(store.shops, "storeId", mechanic.get("storeId"));
        Row data = new Row()
                .set("info", info(store, mechanic))
                .set("more", more)
                .set("nav", shop == null ? new ArrayList<Row>() : shop.get("nav"));
        return Reply.ok(data);
    }

    /** SuggestReq: userId, storeId, title, content, contact, images (the uploaded image urls). */
    private static Reply feedback(ShopStore store, Request request) {
        Row mechanic = caller(store, request);
        if (mechanic == null) {
            return Reply.fail("用户不存在");
        }
        if (isEmpty(request.str("title")) || isEmpty(request.str("content"))) {
            return Reply.fail("请输入标题和内容");
        }
        store.add(store.feedback, "id", new Row()
                .set("userId", mechanic.num("userId"))
                .set("storeId", mechanic.num("storeId"))
                .set("title", request.str("title"))
                .set("content", request.str("content"))
                .set("contact", request.str("contact"))
                .set("images", images(request))
                .set("createdAt", ShopStore.now()));
        return Reply.ok();
    }

    /** The mechanic named by the request's userId (and storeId, when given). */
    static Row caller(ShopStore store, Request request) {
        int userId = request.num("userId");
        if (userId <= 0) {
            return null;
        }
        Row mechanic = ShopStore.find(store.mechanics, "userId", userId);
        int storeId = request.num("storeId");
        if (mechanic != null && storeId > 0 && !mechanic.is("storeId", storeId)) {
            return null;
        }
        return mechanic;
    }

    /** The user info of the login answer and the personal page (PersonalRsp InfoBean's fields). */
    private static Row info(ShopStore store, Row mechanic) {
        Row shop = ShopStore.find(store.shops, "storeId", mechanic.get("storeId"));
        return new Row()
                .set("userId", mechanic.num("userId"))
                .set("mechanicId", mechanic.num("mechanicId"))
                .set("truename", mechanic.str("truename"))
                .set("cellphone", mechanic.str("cellphone"))
                .set("storeId", mechanic.num("storeId"))
                .set("storeName", shop == null ? "" : shop.str("storeName"))
                .set("isDisabled", mechanic.str("isDisabled"))
                .set("isDeleted", mechanic.str("isDeleted"))
                .set("isChecked", mechanic.str("isChecked"))
                .set("loginAt", mechanic.str("loginAt"))
                .set("createdAt", mechanic.str("createdAt"));
    }

    /** MechanicRoleBean. */
    private static Row role(Row mechanic) {
        return new Row()
                .set("branchStoreStatus", mechanic.num("branchStoreStatus"))
                .set("isShowStatistics", mechanic.num("isShowStatistics"))
                .set("userRole", mechanic.str("userRole"));
    }

    /** The images param as a list of texts (an image url each). */
    private static List<String> images(Request request) {
        List<String> images = new ArrayList<>();
        if (request.get("images") != null && request.get("images").isJsonArray()) {
            request.get("images").getAsJsonArray().forEach(image ->
                    images.add(image.isJsonPrimitive() ? image.getAsString() : image.toString()));
        }
        return images;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
