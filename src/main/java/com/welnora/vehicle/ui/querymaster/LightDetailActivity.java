/*
 * Displays lamp details for one vehicle. initData reads the "carIds", "cateCode" and "vin" extras
 * from the intent and asks the presenter for the detail using the car ids and the VIN. The result
 * is rendered through showLightDetail, the ViewRenderer method, which fills the text rows. The
 * presenter is created in createPresenter and held in mPresenter, so initData relies on
 * createPresenter having run first.
 */
package com.welnora.vehicle.ui.querymaster;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.MasterBaseActivity;
import com.welnora.vehicle.model.querymaster.LightDetailRsp;
import com.welnora.vehicle.mvp.contract.querymaster.LightDetailContract;
import com.welnora.vehicle.mvp.datasource.querymaster.LightDetailDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.querymaster.LightDetailPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.widiget.Titlebar;

/**
 * desc 车灯查询详情页
 */
public class LightDetailActivity extends MasterBaseActivity implements LightDetailContract.ViewRenderer {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_car_model)
    TextView mTvCarModel;
    @BindView(R.id.tv_low_beam_light)
    TextView mTvLowBeamLight;
    @BindView(R.id.tv_high_beam_light)
    TextView mTvHighBeamLight;
    @BindView(R.id.tv_fog_light)
    TextView mTvFogLight;
    @BindView(R.id.tv_led_dedicated_cassette)
    TextView mTvLedDedicatedCassette;
    @BindView(R.id.tv_led_decode)
    TextView mTvLedDecode;
    @BindView(R.id.tv_hid_decode)
    TextView mTvHidDecode;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_info_empty)
    TextView mTvInfoEmpty;

    private LightDetailContract.Presenter mPresenter;
    private String mCarIds;
    private String mCateCode;
    private String mVin;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // Passes this activity as the renderer and also hands it to the data source constructor.
        mPresenter = new LightDetailPresenterImpl(this, new LightDetailDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_light_detail;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("车灯查询");
        mTitlebar.setMasterMode();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Each extra is passed through StringUtils.isEmptyInit before it is stored.
        mCarIds = StringUtils.isEmptyInit(intent.getStringExtra("carIds"));
        mCateCode = StringUtils.isEmptyInit(intent.getStringExtra("cateCode"));
        mVin = StringUtils.isEmptyInit(intent.getStringExtra("vin"));
        mPresenter.getLightDetail(mCarIds, mVin);
    }

    @Override
    public void showLightDetail(LightDetailRsp.DataBean dataBean) {
        // dataBean itself is dereferenced without a check, so a caller must never pass null. The
        // car model row is filled even when lamp info is missing.
        mTvCarModel.setText(StringUtils.isEmptyInit(dataBean.getCarInfo()));
        LightDetailRsp.DataBean.LampInfoBean lampInfoBean = dataBean.getLampInfo();
        // Without lamp info, only the car model row changes; the other rows and the empty notice
        // keep their previous text and visibility.
        if (lampInfoBean!=null){
            // Each lamp row is given "-" as its isEmptyDefault fallback.
            mTvLowBeamLight.setText(StringUtils.isEmptyDefault(lampInfoBean.getLowBeamLight(),"-"));
            mTvHighBeamLight.setText(StringUtils.isEmptyDefault(lampInfoBean.getHighBeamLight(),"-"));
            mTvFogLight.setText(StringUtils.isEmptyDefault(lampInfoBean.getFogLight(),"-"));
            mTvLedDecode.setText(StringUtils.isEmptyDefault(lampInfoBean.getLedDecode(),"-"));
            mTvHidDecode.setText(StringUtils.isEmptyDefault(lampInfoBean.getHidDecode(),"-"));
            mTvLedDedicatedCassette.setText(StringUtils.isEmptyDefault(lampInfoBean.getLedDedicatedCassette(),"-"));
            mTvRemark.setText(StringUtils.isEmptyDefault(lampInfoBean.getRemark(),"-"));
            // Only 0 toasts the bean's msg and shows mTvInfoEmpty. Any other value, for example 1,
            // hides the notice, so a repeated render does not leave a stale one showing.
            if (lampInfoBean.getIsNull()==0){
                // 本条车型暂无车灯
                ToastUtils.shortToast(this,lampInfoBean.getMsg());
                mTvInfoEmpty.setVisibility(View.VISIBLE);
            }else{
                mTvInfoEmpty.setVisibility(View.GONE);
            }
        }
    }
}
