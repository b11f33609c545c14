/*
 * Lets the user pick one of two radio options and confirm it, reporting the choice as 0 or 1
 * through TestDialogListener. initView preselects an option from the base URL read through
 * SharedPreferencesUtils. The radio group listener then keeps mType in step with later changes, so
 * confirm reports the last option checked.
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
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welnora.vehicle.R;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

public class SetTestDialog extends Dialog {

    private Context mContext;
    private View contentView;

    private Button mBtnCancel, mBtnLogout;
    private RadioGroup mRg;
    private RadioButton mRbApi, mRbApiTest;

    private TestDialogListener mDialogListener;

    public interface TestDialogListener {
        void onApiChangeConfirm(int pos);
    }

    /**
     * Holds 0 for the first radio button and 1 for the second. It starts from the stored URL and
     * then follows the radio group.
     */
    private int mType;

    public SetTestDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        initView();
        setListener();
    }

    private void initView() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_set_test, null);

        mBtnCancel = contentView.findViewById(R.id.btn_cancel);
        mBtnLogout = contentView.findViewById(R.id.btn_logout);
        mRg = contentView.findViewById(R.id.rg_test);
        mRbApi = contentView.findViewById(R.id.rb_api);
        mRbApiTest = contentView.findViewById(R.id.rb_api_test);

        setContentView(contentView);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window dialogWindow = getWindow();
        WindowManager m = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE));
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        Display d = m.getDefaultDisplay();
        // Sets the width to 80 percent of the default display width, truncated by the int cast;
        // for example, 1080 pixels gives 864. The height wraps the content.
        p.width = (int) (d.getWidth() * 0.8);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);

        String url = SharedPreferencesUtils.getBaseUrl();
        // An empty stored URL, or one equal to the single fixed URL compared here, selects the
        // first option; any other value selects the second.
        if (StringUtils.isEmpty(url) || url.equals("http://storeapi.example")) {
            mRbApi.setChecked(true);
            mType = 0;
        } else {
            mRbApiTest.setChecked(true);
            mType = 1;
        }
    }

    private void setListener() {
        mBtnCancel.setOnClickListener(v -> dismiss());
        // Reports mType and dismisses only when a listener is set; without one, this button does
        // nothing.
        mBtnLogout.setOnClickListener(v -> {
            if (mDialogListener != null) {
                mDialogListener.onApiChangeConfirm(mType);
                dismiss();
            }
        });


        // initView runs before this listener is attached, so its setChecked call does not reach
        // this callback. That is why initView sets mType directly.
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mRbApi.getId() == checkedId) {
                    mType = 0;
                } else if (mRbApiTest.getId() == checkedId) {
                    mType = 1;
                }
            }
        });
    }

    public void setDialogListener(TestDialogListener dialogListener) {
        this.mDialogListener = dialogListener;
    }
}
