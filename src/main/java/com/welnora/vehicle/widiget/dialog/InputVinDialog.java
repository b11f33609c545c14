/*
 * Collects a VIN through a custom on-screen keyboard instead of the system one and formats it as
 * it is typed. initView binds the views, hands the EditText to KeyboardUtil and adds a TextWatcher
 * that inserts spaces at index 3, 10 and 14. A full 17-character VIN therefore reads as groups of
 * 3, 6, 3 and 5 characters, 20 characters in all. Confirm is enabled only at that length, and its
 * tap goes to the DialogClickListener. The keyboard's search key goes to the KeyClickListener with
 * the text, and callers read the value through getVinStr.
 */
package com.welnora.vehicle.widiget.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.utils.keyboard.KeyboardUtil;
import com.welnora.vehicle.widiget.dialog.listener.DialogClickListener;
import com.welnora.vehicle.widiget.keyboard.CustomKeyboardView;

public class InputVinDialog extends BaseDialog implements View.OnClickListener, KeyboardUtil.OnFinishKeyCodeListener {

    private EditText mEtVin;
    private Button mBtnConfirm;
    private ImageView mIvClose;
    private TextView mTvClearVin;
    private CustomKeyboardView mKeyboardView;

    /**
     * Drives the custom keyboard for mEtVin and calls back into onSearchKeyClick and
     * onFinishKeyClick.
     */
    private KeyboardUtil keyboardUtil;

    private KeyClickListener mKeyClickListener;
    private DialogClickListener mDialogClickListener;

    public InputVinDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dlg_input_vin);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mEtVin = findViewById(R.id.et_vin);
        mKeyboardView = findViewById(R.id.keyboard_view);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mIvClose = findViewById(R.id.iv_dlg_close);
        mTvClearVin = findViewById(R.id.tv_clear_vin);

        mBtnConfirm.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mTvClearVin.setOnClickListener(this);

        // 首先得到原输入法的InputType并保存下来,然后将EditText的InPutType设置为none就可以避免弹出系统自带的软键盘了
        int inputType = mEtVin.getInputType();
        mEtVin.setInputType(0);

        // mContext is cast to Activity, so the dialog must be built with an Activity context or
        // this cast throws ClassCastException.
        keyboardUtil = new KeyboardUtil((Activity) mContext, mContext, mKeyboardView, mEtVin);
        keyboardUtil.setOnFinishKeyCodeListener(this);
        // 恢复原来的InputType，并隐藏系统软键盘
        mEtVin.setInputType(inputType);
        keyboardUtil.hideSoftInputMethod(mEtVin);

        mEtVin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 首先得到原输入法的InputType并保存下来,然后将EditText的InPutType设置为none就可以避免弹出系统自带的软键盘了
                int inputType1 = mEtVin.getInputType();
                mEtVin.setInputType(0);
                keyboardUtil.hideSoftInputMethod(mEtVin);
                keyboardUtil.showKeyboard();
                mEtVin.setInputType(inputType1);
                // The cursor moves to the length of the trimmed text as returned by isEmptyInit,
                // which places it after the typed characters.
                String trim = mEtVin.getText().toString().trim();
                trim = StringUtils.isEmptyInit(trim);
                mEtVin.setSelection(trim.length());
            }
        });

        // 监听VIN码输入框的内容变化
        mEtVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 当输入框中内容发生变化时，回调这个方法
                Editable vinText = mEtVin.getEditableText();   // 获取输入框中的内容，是个editable对象
                // A single character removed at index 3, 10 or 14, where the spaces sit, is left
                // alone so the deletion is not reformatted in this pass.
                if (before == 1 && (start == 3 || start == 10 || start == 14)) return;
                String vinNumber = vinText.toString();     // 获取VIN码
                // The result of parseVINNumber picks one edit. Results 2, 3 and 4 insert a space
                // at index 3, 10 or 14, result 1 removes the single character that
                // getOneInvalidSeparatorIndex reports, and 0 or any other value leaves the text
                // alone. Each edit changes the Editable and so runs this watcher again, which lets
                // later spaces be placed on later passes.
                switch (KeyboardUtil.parseVINNumber(vinNumber)) {
                    case 2:
                        vinText.insert(3, String.valueOf(' '));  // 插入一个空格
                        break;
                    case 3:
                        vinText.insert(10, String.valueOf(' '));
                        break;
                    case 4:
                        vinText.insert(14, String.valueOf(' '));
                        break;
                    case 1:
                        // 删除一个非法字符
                        int invalidPos = KeyboardUtil.getOneInvalidSeparatorIndex(vinText.toString());
                        vinText.delete(invalidPos, invalidPos + 1);
                        break;
                    case 0:
                    default:
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String strEmp = s.toString();
                // 20 is the 17 VIN characters plus the 3 inserted spaces. Any other length,
                // including 0, disables confirm.
                if (strEmp.length() == 20) {
                    mBtnConfirm.setEnabled(true);
                } else {
                    mBtnConfirm.setEnabled(false);
                }
            }
        });

    }

    /**
     * trim drops only outer whitespace, so the inserted spaces stay and a complete entry comes
     * back as 20 characters.
     */
    public String getVinStr() {
        return mEtVin.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        int id;
        switch (v.getId()) {
            // Confirm passes R.id.btn_confirm to the listener but leaves the dialog open. The
            // caller reads getVinStr and dismisses when done.
            case R.id.btn_confirm:          // 确定按钮
                if (mDialogClickListener != null) {
                    id = R.id.btn_confirm;
                    mDialogClickListener.onClick(id);
                }
                break;
            case R.id.iv_dlg_close:         // 关闭dialog
                dismiss();
                break;
            case R.id.tv_clear_vin:         // 清空VIN码
                // Clearing runs the TextWatcher with empty text, which disables confirm.
                mEtVin.setText("");
                break;
        }
    }

    /**
     * 有搜索键的自定义键盘的点击事件的回调接口
     */
    @Override
    public void onSearchKeyClick() {
        // Uses the same 20-character rule as the confirm button. An entry of any other length
        // shows a toast instead of calling the KeyClickListener.
        String s = mEtVin.getText().toString().trim();
        if (s.length() == 20) {
            if (mKeyClickListener != null) {
                mKeyClickListener.onSearchKeyClick(s);
            }
        } else {
            ToastUtils.shortToast(mContext, "请输入正确的VIN码");
        }
    }

    /**
     * 没有搜索键的自定义键盘的点击事件的回调接口
     */
    @Override
    public void onFinishKeyClick() {
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
        }
    }

    public void setKeyClickListener(KeyClickListener listener) {
        mKeyClickListener = listener;
    }

    public void setCallBack(DialogClickListener listener) {
        mDialogClickListener = listener;
    }

    /**
     * interface,软键盘上按钮的回调接口
     */
    public interface KeyClickListener {
        void onSearchKeyClick(String vin);
    }
}
