/*
 * Shows short toasts, either at the default position or centred on screen with no offset.
 */
package com.welnora.vehicle.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    public static void shortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 屏幕居中显示
     */
    public static void shortToastCenter(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // Gravity must be set before show for the toast to appear centred.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
