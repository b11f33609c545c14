/*
 * Full-screen popup that announces a new version with its update notes and opens the given url on
 * confirm. type decides whether the update can be skipped. With 1, cancel is hidden and the popup
 * stays up after confirm. With 0, cancel is shown and confirm closes the popup.
 */
package com.welnora.vehicle.widiget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welnora.vehicle.R;

public class VersionPopupWindow extends PopupWindow{

    public VersionPopupWindow(final Context context, String versionName, String updateContent, final String url, final int type) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dlg_version_update, null);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_dlg_confirm);
        Button btnCancel = (Button) view.findViewById(R.id.btn_dlg_cancel);
        TextView tvVersion = (TextView) view.findViewById(R.id.tv_dlg_version);
        TextView tvTip = (TextView) view.findViewById(R.id.tv_dlg_update_content);
        tvTip.setText(updateContent);
        // The version line is a string resource followed directly by versionName, with no
        // separator added here.
        tvVersion.setText(context.getString(R.string.is_version_code_tip) + versionName);

        // Any type other than 1 shows cancel. For example, type 2 shows it but fails the check
        // below, so confirm leaves the popup open.
        if(type == 1){
            btnCancel.setVisibility(View.GONE);
        }else {
            btnCancel.setVisibility(View.VISIBLE);
        }


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VersionPopupWindow.this.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with the url lets the system pick an app to open it, and the popup
                // itself downloads nothing.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
                if(type == 0){
                    VersionPopupWindow.this.dismiss();
                }
            }
        });


        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(false);

        // 0x88000000 is black at alpha 0x88 (136 of 255), which dims the screen behind the
        // full-screen content.
        ColorDrawable dw = new ColorDrawable(0x88000000);
        this.setBackgroundDrawable(dw);
    }
}
