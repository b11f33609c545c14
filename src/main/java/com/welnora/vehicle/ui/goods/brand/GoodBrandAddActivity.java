/*
 * Form for adding a new brand or editing an existing one, chosen by the "operType" intent extra. A
 * value of 1 means edit: the title changes and the name and initial fields are prefilled from
 * extras. Any other value, including the default 0 when the extra is absent, means add. Save
 * checks both fields and calls the presenter's addBrand. The presenter replies through
 * onAddBrandSuccess, which shows a toast, posts StockBrandListEvent and closes the screen.
 */
package com.welnora.vehicle.ui.goods.brand;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.mvp.contract.goods.brand.GoodBrandAddContract;
import com.welnora.vehicle.mvp.datasource.goods.brand.GoodBrandAddDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.goods.brand.GoodBrandAddPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.vin.utils.ToastUtil;
import com.welnora.vehicle.widiget.Titlebar;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增/修改品牌
 */
public class GoodBrandAddActivity extends BaseActivity
        implements GoodBrandAddContract.ViewRenderer {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_brand_tip)
    TextView mTvBrandTip;
    @BindView(R.id.et_brand_name)
    EditText mEtBrandName;
    @BindView(R.id.tv_brand_index_tip)
    TextView mTvBrandIndexTip;
    @BindView(R.id.et_band_index_name)
    EditText mEtBandIndexName;

    /**
     * Set only in edit mode; the add path sends an empty id instead of reading this field.
     */
    private String mBrandId;
    private String mBrandName;
    private String mBrandInitial;
    private int mOperType;
    private GoodBrandAddContract.Presenter mPresenter;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        return mPresenter = new GoodBrandAddPresenterImpl(this, new GoodBrandAddDatasourceImpl(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_brand_add;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        mOperType = intent.getIntExtra("operType", 0);
        if (mOperType == 1) {
            mTitlebar.setTitle("编辑品牌");
            mBrandId = StringUtils.isEmptyInit(intent.getStringExtra("brandId"));
            mBrandName = StringUtils.isEmptyInit(intent.getStringExtra("brandName"));
            mBrandInitial = StringUtils.isEmptyInit(intent.getStringExtra("brandInitial"));
            if (!StringUtils.isEmpty(mBrandName)) {
                mEtBrandName.setText(mBrandName);
                // Puts the cursor after the prefilled name so typing continues at its end.
                mEtBrandName.setSelection(mBrandName.length());
            }
            if (!StringUtils.isEmpty(mBrandInitial)) {
                mEtBandIndexName.setText(mBrandInitial);
            }

        } else {
            mTitlebar.setTitle("新增品牌");
        }

        // The tip texts come from string resources and are parsed as HTML, so markup in those
        // resources is rendered as styled text.
        mTvBrandTip.setText(Html.fromHtml(
                String.format(getResources().getString(R.string.is_brand_name))));

        mTvBrandIndexTip.setText(Html.fromHtml(
                String.format(getResources().getString(R.string.is_brand_name_index))));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onAddBrandSuccess() {
        // The toast text depends on whether this screen was opened for editing or for adding.
        ToastUtil.show(this, mOperType == 1 ? "保存成功" : "添加成功");
        EventBus.getDefault().post(new AllEvent.StockBrandListEvent());
        finish();
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked(View view) {
        // Only tv_save is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_save:
                addBrand();
                break;
        }
    }

    private void addBrand() {
        // The input is trimmed before the check, so surrounding spaces never reach the saved name.
        String brandName = mEtBrandName.getText().toString().trim();
        if (StringUtils.isEmpty(brandName)) {
            ToastUtil.show(this, "请输入商品品牌名称");
            return;
        }
        // The name is checked first, so when both fields are empty only the name prompt is shown.
        String brandIndexName = mEtBandIndexName.getText().toString().trim();
        if (StringUtils.isEmpty(brandIndexName)) {
            ToastUtil.show(this, "请输入商品品牌首字母");
            return;
        }
        //保存或者新增品牌
        if (mOperType == 1) {
            // The initial is upper-cased with the default locale, e.g. "b" becomes "B"; edit mode
            // sends mBrandId while add mode sends an empty id, and the other arguments are the
            // same.
            mPresenter.addBrand("0", mBrandId, brandName, brandIndexName.toUpperCase(), 1);
        } else {
            mPresenter.addBrand("0", "", brandName, brandIndexName.toUpperCase(), 1);
        }
    }
}
