/*
 * Form dialog that collects a brand name, a contact name and a phone number and hands them to a
 * DlgClickListener once they pass checks. The close icon dismisses it; confirm checks the trimmed
 * fields in order and stops with a toast at the first failure.
 */
package com.welnora.vehicle.widiget.dialog.brand;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;

public class HopeBrandDialog extends Dialog implements View.OnClickListener{

    private Context mContext;

    private EditText mEtBrandName;
    private EditText mEtContactName;
    private EditText mEtContactPhone;
    private Button mBtnConfirm;
    private ImageView mIvClose;

    private DlgClickListener mClickListener;

    public HopeBrandDialog(Context context) {
        super(context);
        this.mContext = context;
        initView();

    }

    protected void initView(){
        setContentView(R.layout.dlg_hope_brand);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to the form.
        getWindow().setLayout(-1, -2);

        mEtBrandName = (EditText) findViewById(R.id.et_brand_name);
        mEtContactName = (EditText) findViewById(R.id.et_contact_name);
        mEtContactPhone = (EditText) findViewById(R.id.et_contact_phone);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
        mIvClose = (ImageView) findViewById(R.id.iv_dlg_close);

        mBtnConfirm.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_dlg_close:
                dismiss();
                break;

            case R.id.btn_confirm:
                String mBrandName = mEtBrandName.getText().toString().trim();
                String mContactName = mEtContactName.getText().toString().trim();
                String mContactPhone = mEtContactPhone.getText().toString().trim();
                // Checks run only when a listener is set; without one, confirm does nothing.
                if (mClickListener != null){
                    // Checks go in field order and the first failure returns, so at most one toast
                    // shows per tap. Example: an empty contact name with a malformed phone reports
                    // only the missing contact.
                    if (StringUtils.isEmpty(mBrandName)){
                        ToastUtils.shortToast(mContext, "请输入品牌名称");
                        return;
                    }

                    if (StringUtils.isEmpty(mContactName)){
                        ToastUtils.shortToast(mContext, "请输入联系人");
                        return;
                    }

                    if (StringUtils.isEmpty(mContactPhone)){
                        ToastUtils.shortToast(mContext, "请输入联系方式");
                        return;
                    }

                    // The format check runs only once the phone is known to be non-empty; the rule
                    // itself comes from StringUtils.isPhone.
                    if (!StringUtils.isPhone(mContactPhone)){
                        ToastUtils.shortToast(mContext, "请输入正确的联系方式");
                        return;
                    }

                    // The dialog stays open after confirm; closing it is left to the caller.
                    mClickListener.onAddBrandConfirm(mBrandName, mContactName, mContactPhone);
                }
                break;
        }
    }


    public void setClickListener(DlgClickListener listener){
        this.mClickListener = listener;
    }

    public interface DlgClickListener{

        void onAddBrandConfirm(String brandName, String customName, String phone);
    }
}
