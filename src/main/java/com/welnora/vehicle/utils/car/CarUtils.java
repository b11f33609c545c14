/*
 * Opens the plate-number scanning screen and passes the caller's integer as the "type" extra. On
 * Android 6.0 and later it first asks for camera and storage permissions through XXPermissions and
 * opens the screen only from the grant callback. Older versions open it straight away.
 */
package com.welnora.vehicle.utils.car;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.welnora.vehicle.ui.scan.ScanCarNoActivity;
import com.welnora.vehicle.utils.ToastUtils;

import java.util.List;

public class CarUtils {
    /**
     * Builds the intent for ScanCarNoActivity and starts it from the given activity. The type
     * value is passed through unchanged for the scan screen to read.
     */
    public static void showCarNoScanUI(Activity activity, int type) {
        Intent intent = new Intent(activity, ScanCarNoActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * 扫车牌号
     *
     * @param activity
     * @param type
     */
    public static void showScanCarNo(final Activity activity, final int type) {
        // Runtime permission requests exist only from API 23 (M). Below that the request is
        // skipped entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            XXPermissions.with(activity)
                         .permission(Manifest.permission.CAMERA,  //相机权限
                                     Manifest.permission.WRITE_EXTERNAL_STORAGE) //手机存储权限
                         .request(new OnPermission() {
                             @Override
                             public void hasPermission(List<String> granted, boolean all) {
                                 // all is false when only some permissions were granted, and then
                                 // the screen is not opened.
                                 if (all) {
                                     showCarNoScanUI(activity, type);
                                 }
                             }

                             @Override
                             public void noPermission(List<String> denied, boolean never) {
                                 // The never flag is not checked, so every denial callback shows
                                 // the same settings hint.
                                 ToastUtils.shortToast(activity, "请前往设置开启相机或手机存储权限");
                             }
                         });
        } else {
            showCarNoScanUI(activity, type);
        }
    }
}
