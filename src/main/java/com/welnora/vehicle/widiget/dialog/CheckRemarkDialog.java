/*
 * A non-cancellable dialog, 88% of the screen width, for entering a remark. Confirm passes the
 * trimmed text to OnRemarkListener, and cancel hides the keyboard and closes. Confirm does nothing
 * on empty input and does not dismiss, so closing after a commit is up to the listener or the
 * caller.
 */
package com.welnora.vehicle.widiget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.UIUtils;

public class CheckRemarkDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private View contentView;
    private EditText mEtRemark;
    private TextView mTvConfirm;
    private TextView mTvCancel;
    private OnRemarkListener mOnRemarkListener;

    public CheckRemarkDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_check_remark, null);
        mTvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        mTvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        mEtRemark = (EditText) contentView.findViewById(R.id.et_remark);
        mTvConfirm.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        setContentView(contentView);

        // Back presses and outside taps are disabled, so the cancel button is the only built-in
        // way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
        // E.g. a 1080 px wide display gives (int)(950.4) = 950 px.
        lp.width = (int) (d.getWidth() * 0.88); // 宽度为屏幕88%
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                String remark = mEtRemark.getText().toString().trim();
                // An empty or whitespace-only remark is ignored without feedback, and the keyboard
                // stays up.
                if (StringUtils.isEmpty(remark))
                    return;
                // The keyboard is hidden before the callback runs.
                UIUtils.hiddenKeyBoard(mContext, mEtRemark);
                if (mOnRemarkListener != null)
                    mOnRemarkListener.OnRemarkCommit(remark);
                break;
            case R.id.tv_cancel:
                UIUtils.hiddenKeyBoard(mContext, mEtRemark);
                dismiss();
                break;
        }
    }

    public void setOnRemarkListener(OnRemarkListener remarkListener) {
        this.mOnRemarkListener = remarkListener;
    }

    public interface OnRemarkListener {
        void OnRemarkCommit(String remark);
    }
}
