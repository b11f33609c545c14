/*
 * Customer page of the car-editing screen, holding name, phone and sex inputs. The activity fills
 * it through setNameAndPhone after loading and reads it through the getters when saving. It has no
 * presenter and no setup work of its own.
 */
package com.welnora.vehicle.ui.car;

import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.rrh.contract.AbstractContract;

public class UpdateCustomerFragment extends BaseFragment {

    @BindView(R.id.et_customer_name)
    EditText mEtCustomerName;

    @BindView(R.id.et_customer_phone)
    EditText mEtCustomerPhone;
    @BindView(R.id.rb_man)
    RadioButton mRbMan;
    @BindView(R.id.rb_woman)
    RadioButton mRbWoman;


    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The page has no data to load, so it uses the empty presenter.
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_update_customer_info;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * 获取客户姓名
     */

    public String getCustomerName() {
        // Trimmed, so input made only of spaces comes back as an empty string.
        return mEtCustomerName.getText().toString().trim();
    }

    /**
     * 获取客户手机号
     */

    public String getCustomerPhone() {
        return mEtCustomerPhone.getText().toString().trim();
    }

    /**
     * 获取客户性别：1 男，2 女，0 未选
     */

    public int getCustomerSex() {
        // If the man button is checked it wins, and 0 is returned only when neither button is
        // checked.
        if (mRbMan.isChecked()) {
            return 1;
        }
        if (mRbWoman.isChecked()) {
            return 2;
        }
        return 0;
    }

    /**
     * The name must not be null because its length places the cursor at the end of the text. A sex
     * of 1 or 0 checks the man button, and any other value checks the woman button.
     */
    public void setNameAndPhone(String name, String phone, int sex) {
        mEtCustomerName.setText(name);
        mEtCustomerName.setSelection(name.length());
        mEtCustomerPhone.setText(phone);
        if (sex == 1) {
            mRbMan.setChecked(true);
        } else if (sex == 0) {
            mRbMan.setChecked(true);
        } else {
            mRbWoman.setChecked(true);
        }
    }
}
