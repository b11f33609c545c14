/*
 * Starts the car-check, confirm-work, report and VIN-scan screens, packing each screen's arguments
 * into intent extras under fixed keys. Most string extras pass through StringUtils.isEmptyInit
 * first. Opening the scanner on Android 6.0 and later goes through an XXPermissions request for
 * camera and storage, and the scanner starts only after camera access is confirmed.
 */
package com.welnora.vehicle.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.welnora.vehicle.App;
import com.welnora.vehicle.ui.addcar.check.CarCheckActivity;
import com.welnora.vehicle.ui.car.ConfirmWorkActivity;
import com.welnora.vehicle.ui.push.PushReportActivity;
import com.welnora.vehicle.ui.scan.ScanVinActivity;

import java.util.List;

public class IntentUtils {

    /**
     * 车况检测报告UI
     */
    public static void showCarCheckUI(Context context, String detectId, String carNo,
                                      String carBrand, int type) {
        // type is stored as an int extra; the three strings are normalized through
        // StringUtils.isEmptyInit before being stored.
        Intent intent = new Intent(context, CarCheckActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("detectId", StringUtils.isEmptyInit(detectId));
        intent.putExtra("carNo", StringUtils.isEmptyInit(carNo));
        intent.putExtra("carBrand", StringUtils.isEmptyInit(carBrand));
        context.startActivity(intent);
    }

    /**
     * 确认进厂UI
     */
    public static void showConfirmWorkUI(Context context, int type, String carId, int addDetectNoType,
                                          String detectNo, boolean isFlag) {

        Intent intent = new Intent(context, ConfirmWorkActivity.class);

        intent.putExtra("carId", StringUtils.isEmptyInit(carId));
        intent.putExtra("type", type);
        intent.putExtra("addDetectNoType", addDetectNoType);
        // Unlike the other string extras in this class, detectNo is stored as given, so a null
        // stays null.
        intent.putExtra("detectNo", detectNo);

        if (isFlag) {
            // With isFlag set, CLEAR_TOP finishes the activities above an existing
            // ConfirmWorkActivity in the task, and NEW_TASK allows the start from a non-Activity
            // context.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 检测报告UI界面
     */
    public static void showPushReportUI(Context context, int type, String carNo,
                                        String carId, String detectId) {
        Intent intent = new Intent(context, PushReportActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("carNo", StringUtils.isEmptyInit(carNo));
        intent.putExtra("carId", StringUtils.isEmptyInit(carId));
        intent.putExtra("detectId", StringUtils.isEmptyInit(detectId));
        // All three string extras are normalized the same way; type is passed through as an int.
        context.startActivity(intent);
    }

    /**
     * 扫码页面
     */
    public static void showScanActivity(final Activity activity,
                                        final boolean isFlag,
                                        final int scanType) {

        // Below API 23 permissions are granted at install time, so the scanner opens directly.
        if (Build.VERSION.SDK_INT >= 23) {

            XXPermissions.with(activity).permission(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new OnPermission() {
                // Storage access is not rechecked in this callback, so the scanner can open with
                // camera access alone.
                @Override
                public void hasPermission(List<String> list, boolean b) {

                    // The scanner opens when camera access is granted. The all-granted flag is not
                    // checked.
                    if (!XXPermissions.isHasPermission(App.getInstance(),
                            Manifest.permission.CAMERA)) {
                        return;
                    }
                    Intent intent = new Intent(activity, ScanVinActivity.class);
                    // scanType is forwarded unchanged as an int extra.
                    intent.putExtra("scanType", scanType);
                    activity.startActivity(intent);

                    // Finishing after the start means back from the scanner skips the calling
                    // activity.
                    if (isFlag) {
                        activity.finish();
                    }
                }

                @Override
                public void noPermission(List<String> list, boolean b) {

                    // Each missing permission gets its own toast, so two toasts can appear in a
                    // row when both were refused.
                    if (!XXPermissions.isHasPermission(App.getInstance(),
                            Manifest.permission.CAMERA)) {
                        ToastUtils.shortToast(activity, "请前往应用设置开启相机权限");
                    }

                    if (!XXPermissions.isHasPermission(App.getInstance(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ToastUtils.shortToast(activity, "请前往应用设置开启文件存储权限");
                    }
                }
            });
        } else {

            Intent intent = new Intent(activity, ScanVinActivity.class);
            intent.putExtra("scanType", scanType);
            activity.startActivity(intent);
        }


    }
}
