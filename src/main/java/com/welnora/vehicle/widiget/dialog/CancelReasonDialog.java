/*
 * A dialog with an optional title and a text field that asks for a reason. OK trims the input and
 * refuses an empty value with a toast; otherwise it passes the reason to the ReasonListener and
 * dismisses. The two constructors differ only in whether the title is shown, and the listener can
 * be set after construction because the click handler reads the field at click time.
 */
package com.welnora.vehicle.widiget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.vin.utils.ToastUtil;

/**
 * 通用理由输入窗体
 */
public class CancelReasonDialog extends Dialog {

	private Context mContext;
	private String mTitle;
	private ReasonListener mReasonListener;

	public CancelReasonDialog(Context context, String title) {
		super(context);
		this.mContext = context;
		this.mTitle = title;
		initView(true);
	}

	public CancelReasonDialog(Context context, String title, boolean showTitle) {
		super(context);
		this.mContext = context;
		this.mTitle = title;
		initView(showTitle);
	}

	/**
	 * Views are looked up in the dialog's own content view, so setContentView has to come first.
	 */
	private void initView(boolean showTitle) {
		setContentView(R.layout.dlg_reason);
		TextView tvTitle = (TextView) this.findViewById(R.id.tv_title);
		final EditText etReason = (EditText) this.findViewById(R.id.et_reason);
		tvTitle.setText(mTitle);
		tvTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
		Button btnOk = (Button) this.findViewById(R.id.btn_ok);
		Button btnCancel = (Button) this.findViewById(R.id.btn_cancel);

		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CancelReasonDialog.this.dismiss();
			}
		});

		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String reason = etReason.getText().toString().trim();
				// Whitespace-only input counts as empty after trim and keeps the dialog open.
				if (StringUtils.isEmpty(reason)) {
					ToastUtil.show(mContext, "请输入理由");
					return;
				}
				// Without a listener the reason is dropped, but the dialog still closes.
				if (mReasonListener != null)
					mReasonListener.confirm(reason);
				dismiss();
			}
		});
	}

	public void setReasonListener(ReasonListener currencyListener) {
		this.mReasonListener = currencyListener;
	}

	// 决定监听
	public interface ReasonListener {
		void confirm(String reason);
	}
}
