/*
 * Null-tolerant string checks and defaults, plus pattern checks for phone and plate numbers; every
 * check treats null and "" alike through isEmpty.
 */
package com.welnora.vehicle.utils;

import android.net.Uri;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    //手机号码：1开头的11位数字
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    //车牌号：省份简称 + 字母 + 5位(普通)或6位(新能源)字母数字，末位可为挂/学/警/港/澳
    private static final Pattern CAR_NO = Pattern.compile(
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z][A-Z0-9]{4,5}[A-Z0-9挂学警港澳]$");

    /**
     * 是否为空(null 或 "")
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmpty(Uri uri) {
        // A Uri whose text is empty counts as empty too.
        return uri == null || isEmpty(uri.toString());
    }

    /**
     * 为空时返回 ""
     */
    public static String isEmptyInit(String str) {
        return isEmpty(str) ? "" : str;
    }

    /**
     * 为空时返回 "0"
     */
    public static String isEmptyInitZero(String str) {
        return isEmpty(str) ? "0" : str;
    }

    /**
     * 为空时返回默认值
     */
    public static String isEmptyDefault(String str, String defaultStr) {
        return isEmpty(str) ? defaultStr : str;
    }

    public static boolean isPhone(String phone) {
        return !isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    public static boolean isCarNo(String carNo) {
        // Upper-casing first lets lower-case letters pass; a match has 7 or 8 characters in all.
        return !isEmpty(carNo) && CAR_NO.matcher(carNo.toUpperCase()).matches();
    }

    /**
     * 数值(可带 %)为零，或为空
     */
    public static boolean isZero(String str) {
        if (isEmpty(str)) {
            return true;
        }
        try {
            // The percent sign and outer spaces are dropped first, so "0.00%" is zero; text that
            // is not a number gives false, while empty gives true.
            return Double.parseDouble(str.replace("%", "").trim()) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
