/*
 * Reads a device description from Build and the IMEI from TelephonyManager, and writes each value
 * to the log under the PhoneUtils tag before returning it.
 */
package com.welnora.vehicle.utils.phone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.welnora.vehicle.App;

/**
 * 设备信息：读出后写入日志
 */
public class PhoneUtils {

    private static final String TAG = "PhoneUtils";

    /**
     * 设备品牌、型号和系统版本
     */
    public static String getPhoneInfo() {
        String info = Build.BRAND + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + ")";
        Log.i(TAG, "phone info: " + info);
        return info;
    }

    /**
     * 设备 IMEI；未授予 READ_PHONE_STATE 或系统不提供时为 ""
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImeiInfo() {
        String imei = "";
        TelephonyManager manager = (TelephonyManager) App.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            try {
                // Without the phone-state permission getDeviceId throws SecurityException, which
                // is caught and leaves the result empty; a null id also becomes empty, so this
                // method never returns null.
                String deviceId = manager.getDeviceId();
                imei = deviceId == null ? "" : deviceId;
            } catch (SecurityException e) {
                Log.w(TAG, "no permission to read the IMEI");
            }
        }
        Log.i(TAG, "imei: " + imei);
        return imei;
    }
}
