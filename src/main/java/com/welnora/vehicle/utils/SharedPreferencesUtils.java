/*
 * Stores every value as a string in one private preferences file reached through the App instance,
 * except the privacy flag, which is a boolean. Numeric values are written with String.valueOf and
 * parsed back, so a missing or non-numeric entry reads as 0 and a missing string reads as empty.
 * Writes use apply, which saves asynchronously.
 */
package com.welnora.vehicle.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.welnora.vehicle.App;
import com.welnora.vehicle.model.login.MechanicRoleBean;
import com.welnora.vehicle.model.permission.PermissionBean;
import com.welnora.vehicle.model.user.UserInfoBean;

import java.util.List;

/**
 * 首选项缓存：登录用户、角色、权限、服务器地址和几项设置，存于 "config"
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "config";

    private static final String KEY_USER_ID = "userId";
    private static final String KEY_STORE_ID = "storeId";
    private static final String KEY_USER_ROLE = "userRole";
    private static final String KEY_BRANCH_STORE_STATUS = "branchStoreStatus";
    private static final String KEY_PERMISSION_STR = "permissionStr";
    private static final String KEY_BASE_URL = "baseUrl";
    private static final String KEY_HISTORY_SEARCH = "historySearchStr";
    private static final String KEY_LOGIN_PHONE = "loginPhone";
    private static final String KEY_NEW_PRIVACY_AGREEMENT = "newPrivacyAgreement";

    private static SharedPreferences getSp() {
        return App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Public so callers can write any key; a null value removes the key, so it reads back as
     * empty.
     */
    public static void put(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    private static String getString(String key) {
        return getSp().getString(key, "");
    }

    private static int getInt(String key) {
        try {
            // The empty string from a missing key fails parsing and falls to 0, as does any
            // non-numeric text.
            return Integer.parseInt(getString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 缓存登录用户
     */
    public static void saveUserInfo(UserInfoBean userInfoBean) {
        put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        put(KEY_STORE_ID, String.valueOf(userInfoBean.getStoreId()));
    }

    public static void clearUserInfo() {
        // Both keys go in one edit, so they are removed together.
        getSp().edit().remove(KEY_USER_ID).remove(KEY_STORE_ID).apply();
    }

    /**
     * 登录用户id，未登录为 0
     */
    public static int getUserId() {
        // Read through getInt, so stored text "42" gives 42 and a cleared entry gives 0.
        return getInt(KEY_USER_ID);
    }

    public static int getStoreId() {
        return getInt(KEY_STORE_ID);
    }

    /**
     * 缓存修理工角色
     */
    public static void saveMechanicRole(MechanicRoleBean bean) {
        // A null or empty role is stored as an empty string, the same as no role at all.
        put(KEY_USER_ROLE, StringUtils.isEmptyInit(bean.getUserRole()));
        put(KEY_BRANCH_STORE_STATUS, String.valueOf(bean.getBranchStoreStatus()));
    }

    public static void clearMechanicRole() {
        getSp().edit().remove(KEY_USER_ROLE).remove(KEY_BRANCH_STORE_STATUS).apply();
    }

    public static String getMrUserRole() {
        return getString(KEY_USER_ROLE);
    }

    public static int getMrBranchStoreStatus() {
        return getInt(KEY_BRANCH_STORE_STATUS);
    }

    /**
     * 缓存权限列表：权限标识以逗号连接，如 "woderenwu,dingdanguanli"
     */
    public static void savePermissionList(List<PermissionBean> permissionList) {
        StringBuilder builder = new StringBuilder();
        for (PermissionBean bean : permissionList) {
            // A comma is written before each entry but the first, so no separator leads or trails;
            // an empty list stores an empty string.
            if (builder.length() > 0) {
                builder.append(",");
            }
            // A null or empty permission adds an empty entry, as in "a,,b".
            builder.append(StringUtils.isEmptyInit(bean.getPermission()));
        }
        put(KEY_PERMISSION_STR, builder.toString());
    }

    public static String getPermissionStr() {
        return getString(KEY_PERMISSION_STR);
    }

    /**
     * 服务器地址，未设置为 ""
     */
    public static void saveBaseUrl(String baseUrl) {
        put(KEY_BASE_URL, baseUrl);
    }

    public static String getBaseUrl() {
        return getString(KEY_BASE_URL);
    }

    /**
     * 车辆搜索历史，以 ";" 分隔
     */
    public static void setHistorySearchStr(String historySearchStr) {
        put(KEY_HISTORY_SEARCH, historySearchStr);
    }

    public static String getHistorySearchStr() {
        // The text is stored as given; splitting it on the separator is left to the caller.
        return getString(KEY_HISTORY_SEARCH);
    }

    public static void saveLoginPhone(String phone) {
        put(KEY_LOGIN_PHONE, phone);
    }

    public static String getLoginPhone() {
        return getString(KEY_LOGIN_PHONE);
    }

    /**
     * 是否还需展示新的隐私协议：首次安装为 true，同意后存 false
     */
    public static void saveNewPrivacyAgreement(boolean show) {
        getSp().edit().putBoolean(KEY_NEW_PRIVACY_AGREEMENT, show).apply();
    }

    public static boolean getNewPrivacyAgreement() {
        return getSp().getBoolean(KEY_NEW_PRIVACY_AGREEMENT, true);
    }
}
