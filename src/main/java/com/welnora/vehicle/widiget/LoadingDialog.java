/*
 * Wraps an AlertDialog that shows a loading layout with an optional message. createDialog is the
 * only way to get an instance and sets every field. The other methods act on that same dialog, so
 * it can be shown and dismissed repeatedly.
 */
package com.welnora.vehicle.widiget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.utils.UIUtils;

public class LoadingDialog {
    private Context mContext;
    private AlertDialog mDialog;
    private LinearLayout mContent;
    private View mLoadingLayout;

    private LoadingDialog() {

    }

    public static LoadingDialog createDialog(Context context) {
        LoadingDialog instance = new LoadingDialog();
        instance.mContext = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.progress_dialog);
        instance.mContent = new LinearLayout(context);
        LayoutInflater.from(context).inflate(R.layout.view_loading, instance.mContent);
        builder.setView(instance.mContent);
        instance.mLoadingLayout = instance.mContent.findViewById(R.id.loading_layout);
        instance.mDialog = builder.create();
        // Touching outside cancels by default. setCancelable(false) turns this off together with
        // back-key cancelling.
        instance.mDialog.setCanceledOnTouchOutside(true);
        Window window = instance.mDialog.getWindow();
        window.getAttributes().gravity = Gravity.CENTER;
        // Width starts at 60 percent of the screen, e.g. 0.6 * 1080 = 648 px, truncated by the int
        // cast. show() later sets its own size.
        window.getAttributes().width = (int) (0.6*UIUtils.getScreenWidth(context));
        return instance;
    }

    public void cancel() {
        this.mDialog.cancel();
    }

    public void dismiss() {
        this.mDialog.dismiss();
    }

    public boolean isShowing() {
        return this.mDialog.isShowing();
    }

    public void setCancelable(boolean cancel) {
        this.mDialog.setCancelable(cancel);
        this.mDialog.setCanceledOnTouchOutside(cancel);
    }

    public LoadingDialog setContent(String content) {
        TextView loadTV = (TextView) this.mContent.findViewById(R.id.loading_tv);
        // If the layout has no loading_tv, the text is dropped silently. Returning this lets
        // setContent chain into show().
        if (loadTV != null) {
            loadTV.setText(content);
        }
        return this;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        // Null is ignored, so a listener that is already set cannot be cleared through this
        // method.
        if (onCancelListener != null) {
            this.mDialog.setOnCancelListener(onCancelListener);
        }
    }

    public void show() {
        try {
            this.mLoadingLayout.setVisibility(View.VISIBLE);
            this.mDialog.show();
            // The 200 by 100 dp size is applied after the dialog is shown and replaces the width
            // set in createDialog. Any exception in these steps is swallowed, so show() never
            // throws.
            this.mDialog.getWindow().setLayout(UIUtils.dp2px(mContext,200.0F), UIUtils.dp2px(mContext,100.0F));
        } catch (Exception ignored) {
        }
    }

}
