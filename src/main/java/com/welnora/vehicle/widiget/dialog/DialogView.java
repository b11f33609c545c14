/*
 * Static factories for simple Dialogs in the custom_dlg style. Each one sets a layout, shows the
 * dialog at once, sets the title text, wires the buttons and returns the showing Dialog. Where a
 * caller supplies an OK or cancel listener, dismissing is left to that listener; only the built-in
 * handlers call dismiss.
 */
package com.welnora.vehicle.widiget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welnora.vehicle.R;

public class DialogView {
	//通用对话框
	public static Dialog getCommonDialog(Context context, String title, android.view.View.OnClickListener okListener, android.view.View.OnClickListener cancelListener, boolean cancelable) {
		final Dialog dialog = new Dialog(context, R.style.custom_dlg);
		dialog.setContentView(R.layout.dlg_common);
		dialog.setCancelable(cancelable);
		// The views are looked up after show(); the content view is already set, so findViewById
		// finds them.
		dialog.show();
		TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
		tvTitle.setText(title);
		Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);
		Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
		
		// Both buttons use the caller's listeners as given, so those listeners have to dismiss the
		// dialog themselves if that is wanted.
		btnCancel.setOnClickListener(cancelListener);

		btnOk.setOnClickListener(okListener);
		return dialog;
	}
	
	//通用提示对话框，只有确定按钮
	public static Dialog getCommonTipDialog(Context context, String title) {
		// Only an OK button exists, and it just closes the dialog.
		final Dialog dialog = new Dialog(context, R.style.custom_dlg);
		dialog.setContentView(R.layout.dlg_common_tip);
		dialog.show();
		TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
		tvTitle.setText(title);
		Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});
		return dialog;
	}
	
	//删除确认对话框
	public static Dialog getDeleteDialog(Context context, String title, android.view.View.OnClickListener okListener) {
		final Dialog dialog = new Dialog(context, R.style.custom_dlg);
		dialog.setContentView(R.layout.dlg_common);
		// Same layout as getCommonDialog, but cancel always closes the dialog and cancelable keeps
		// the Dialog default.
		dialog.show();
		TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
		tvTitle.setText(title);
		Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);
		Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
		
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		btnOk.setOnClickListener(okListener);
		return dialog;
	}
	
	//确定信息对话框
	public static Dialog getTipDialog(Context context, String title, android.view.View.OnClickListener okListener) {
		final Dialog dialog = new Dialog(context, R.style.custom_dlg);
		// One-button variant whose OK action and dismissal belong to the caller.
		dialog.setContentView(R.layout.dlg_tip);
		dialog.show();
		TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
		tvTitle.setText(title);
		Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);
		btnOk.setOnClickListener(okListener);
		return dialog;
	}
}
