/*
 * Asks for a short text remark in a dialog built from dlg_reason and titled with the constructor's
 * title. Confirm hands the trimmed text to ReasonListener and closes the dialog; cancel only
 * closes it.
 */
package com.welnora.vehicle.widiget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welnora.vehicle.R;

public class StoreOrderGoodConfirmDialog extends Dialog {

    private Context mContext;
    private String mTitle, mInputTip;
    private ReasonListener mReasonListener;

    public interface ReasonListener {
        void confirm(String content);
    }

    public StoreOrderGoodConfirmDialog(Context mContext, String title, String inputTip) {
        super(mContext);
        this.mContext = mContext;
        this.mTitle = title;
        this.mInputTip = inputTip;

        initView();
    }

    private void initView() {
        setContentView(R.layout.dlg_reason);
        TextView tvTitle = findViewById(R.id.tv_title);
        EditText etReason = findViewById(R.id.et_reason);
        etReason.setHint("请输入备注");
        tvTitle.setText(mTitle);
        final Button btok = findViewById(R.id.btn_ok);
        Button btncancel = findViewById(R.id.btn_cancel);
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the trim, whitespace-only input arrives as an empty string, and the
                // listener still receives it.
                String reasonText = etReason.getText().toString().trim();
                if (mReasonListener != null) {
                    mReasonListener.confirm(reasonText);
                }
                // Runs whether or not a listener was set, so confirm closes the dialog in both
                // cases.
                dismiss();
            }
        });
    }

    public void setReasonListener(ReasonListener mReasonListener) {
        this.mReasonListener = mReasonListener;
    }
}
