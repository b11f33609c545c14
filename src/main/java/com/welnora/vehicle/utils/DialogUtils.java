/*
 * Builds and shows small dialogs styled with custom_dlg: a call prompt that asks for the call
 * permission on Android 6.0 and later before dialing, a one-button notice that closes itself, and
 * a notice whose button runs a caller-supplied listener. Each dialog is shown as soon as its
 * content view is set and is filled in afterwards, so callers of the getters receive a dialog that
 * is already visible.
 */
package com.welnora.vehicle.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.welnora.vehicle.R;

import java.util.List;

public class DialogUtils {

    /**
     * 拨打电话Dialog
     */
    public static void showPhoneDialog(final Activity activity, String title, final String phoneNumber) {

        // Takes an Activity rather than any Context, because both the permission request and the
        // call are started from it.
        final Dialog dialog = new Dialog(activity, R.style.custom_dlg);
        dialog.setContentView(R.layout.dlg_phone);
        dialog.show();

        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        tv_title.setText(title);

        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Confirming dismisses the dialog right away; the permission result, when one is
        // requested, arrives later and uses the captured activity and number.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Runtime permissions start at API 23, so older versions dial directly and rely on
                // the install-time grant.
                if (Build.VERSION.SDK_INT >= 23) {
                    XXPermissions.with(activity).permission(Manifest.permission.CALL_PHONE).request
                            (new OnPermission() {
                                @Override
                                public void hasPermission(List<String> permissions, boolean isAll) {
                                    // isAll is not checked here; callPhone rechecks CALL_PHONE
                                    // itself and does nothing if it is still missing.
                                    callPhone(activity, phoneNumber);
                                }

                                @Override
                                public void noPermission(List<String> permissions, boolean quick) {
                                    ToastUtils.shortToast(activity, "请前往设置开启拨打电话权限");
                                }
                            });
                } else {
                    callPhone(activity, phoneNumber);
                }
                dialog.dismiss();
            }

        });
        // Once this is set, the back key cannot close the dialog, leaving the two buttons as the
        // way out.
        dialog.setCancelable(false);
    }

    /**
     * 拨打电话，未授权时不做处理
     */
    public static void callPhone(Activity activity, String phoneNumber) {

        // A null number does nothing; any other string, empty included, becomes a "tel:" URI.
        if (phoneNumber != null) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri
                    .parse("tel:" + phoneNumber
                    ));

            // ACTION_CALL places the call without a dialer step and needs CALL_PHONE; without that
            // grant the method returns silently.
            if (ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            activity.startActivity(intent);

        }
    }

    /**
     * 通用Dialog
     */
    public static Dialog getCommonTipDialog(Context context, String title) {

        // Uses "关闭" as the button label.
        return getCommonTipDialog(context, title, "关闭");
    }

    /**
     * 通用Dialog
     */
    public static Dialog getCommonTipDialog(Context context, String title, String text) {
        final Dialog dialog = new Dialog(context, R.style.custom_dlg);
        dialog.setContentView(R.layout.dlg_common_tip);
        dialog.show();

        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        tv_title.setText(title);

        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        // Only the label is caller-supplied; the click always just dismisses the dialog.
        btn_ok.setText(text);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * 通知说明Dialog信息
     */
    public static Dialog getTipDialog(Context context, String title, View.OnClickListener event) {
        final Dialog dialog = new Dialog(context, R.style.custom_dlg);
        dialog.setContentView(R.layout.dlg_tip);
        dialog.show();

        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        tv_title.setText(title);

        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        // The caller's listener is the only click handling, so it must close the returned dialog
        // itself if the dialog should go away.
        btn_ok.setOnClickListener(event);

        return dialog;
    }

}
