/*
 * Lets the user type a vehicle identification number on an in-app keyboard and hands the number on
 * without its spaces. The text is kept grouped by spaces at indices 3, 10 and 14. initView
 * replaces the system keyboard with the KeyboardUtil keyboard, and a TextWatcher reformats the
 * text on each change and enables the search button only at 20 characters. A search from the
 * button or from the keyboard's search key posts two EventBus events and closes the screen. No
 * presenter work is involved.
 */
package com.welnora.vehicle.ui.scan;

import android.graphics.Paint;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.keyboard.KeyboardUtil;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.keyboard.CustomKeyboardView;

import org.greenrobot.eventbus.EventBus;

public class InputVinActivity extends BaseActivity implements KeyboardUtil.OnFinishKeyCodeListener {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.et_vin)
    EditText mEtVin;
    @BindView(R.id.btn_vin_search)
    Button mBtnVinSearch;
    @BindView(R.id.tv_finger_select)
    TextView mTvFingerSelect;
    @BindView(R.id.keyboard_view)
    CustomKeyboardView mKeyboardView;
    /**
     * Created in initView. The click listener, the text watcher and both key callbacks use it, and
     * onFinishKeyClick checks it for null.
     */
    private KeyboardUtil mKeyboardUtil;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // No presenter is needed, because the screen loads nothing itself and only posts events.
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_vin;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("VIN查询");
        mTvFingerSelect.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mTvFingerSelect.getPaint().setAntiAlias(true);//抗锯齿
        // The original input type is saved, and the field is set to TYPE_NULL while the custom
        // keyboard is attached and the system keyboard is hidden. The type is then restored so the
        // field keeps its normal behaviour.
        int inputType = mEtVin.getInputType();
        mEtVin.setInputType(InputType.TYPE_NULL);
        mKeyboardUtil = new KeyboardUtil(this, this, mEtVin);
        mKeyboardUtil.setOnFinishKeyCodeListener(this);
        mKeyboardUtil.hideKeyboard();
        mEtVin.setInputType(inputType);
        mKeyboardUtil.hideSoftInputMethod(mEtVin);
        // Each tap repeats the same input-type swap so that the custom keyboard opens instead of
        // the system one. It then moves the cursor to the end of the trimmed text.
        mEtVin.setOnClickListener(v -> {
            int inputType1 = mEtVin.getInputType();
            mEtVin.setInputType(InputType.TYPE_NULL);
            mKeyboardUtil.hideSoftInputMethod(mEtVin);
            mKeyboardUtil.showKeyboard();
            mEtVin.setInputType(inputType1);
            String text = StringUtils.isEmptyInit(mEtVin.getText().toString().toString().trim());
            mEtVin.setSelection(text.length());
        });

        mEtVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {//start开始改变的位置 before被替换的字符数 count新增的字符数
                // The editable is changed in place, and each insert or delete fires this watcher
                // again. The text is therefore corrected one separator per pass until
                // parseVINNumber returns a value outside 1 to 4.
                final Editable editable = mEtVin.getEditableText();//即是EditText中输入的字符，使用editable对象操作
                // A single-character delete at index 3, 10 or 14 removes a separator. Returning here
                // lets that delete stand instead of having the space put straight back.
                if (before == 1) {//减少输入字符才执行
                    if (start == 3 || start == 10 || start == 14) { //删除的是分隔符位置上的值时不再处理
                        return;
                    }
                }
                // The result codes are handled like this: 1 removes the misplaced separator at the
                // index KeyboardUtil reports, and 2, 3 and 4 insert a space at index 3, 10 and 14.
                // For example, a code of 2 on "ABCD" turns it into "ABC D".
                switch (mKeyboardUtil.parseVINNumber(editable.toString())) {
                    case 1:
                        int i = mKeyboardUtil.getOneInvalidSeparatorIndex(editable.toString());
                        editable.delete(i, i + 1);
                        break;
                    case 2:
                        editable.insert(3, String.valueOf(' '));
                        break;
                    case 3:
                        editable.insert(10, String.valueOf(' '));
                        break;
                    case 4:
                        editable.insert(14, String.valueOf(' '));
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Twenty characters is the full grouped form: runs of 3, 6, 3 and 5 characters
                // with spaces at indices 3, 10 and 14, which makes 17 non-space characters. Any
                // other length leaves the button disabled and grey.
                if (s.toString().length() == 20) {
                    mBtnVinSearch.setEnabled(true);
                    mBtnVinSearch.setBackgroundResource(R.drawable.btn_normal_shape);
                } else {
                    mBtnVinSearch.setEnabled(false);
                    mBtnVinSearch.setBackgroundResource(R.drawable.btn_gray_shape);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSearchKeyClick() {//搜索按钮
        // The same length rule as the search button applies here, because the keyboard key does
        // not go through the button's disabled state.
        if (mEtVin.getText().toString().length() == 20) {
            searchVin();
        }
    }

    @Override
    public void onFinishKeyClick() {//完成按钮
        if (mKeyboardUtil != null) {
            mKeyboardUtil.hideKeyboard();
        }
    }

    @OnClick({R.id.btn_vin_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_vin_search:
                searchVin();
                break;
        }
    }

    private void searchVin() {
        // Spaces are stripped, so the 20-character display form becomes the bare number carried by
        // the result event.
        String text = mEtVin.getText().toString().trim().replace(" ", "");
        // ScanVinEvent is posted first, then the event carrying the number, and after that the
        // screen closes.
        EventBus.getDefault().post(new AllEvent.ScanVinEvent());
        EventBus.getDefault().post(new AllEvent.VinScanResultEvent(text));
        finish();
    }
}
