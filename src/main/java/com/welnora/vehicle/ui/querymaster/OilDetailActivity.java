/*
 * Shows engine-oil details for one vehicle and gearbox. initData reads a car bean, a gearbox bean
 * and a VIN-query flag from the extras, and asks the presenter for the details only when both
 * beans are present. The presenter answers through showGearBoxDetail, which fills the car-info
 * text fields and, when the oil list has entries, sets a goods adapter on the list view. Tapping a
 * goods item opens GoodsDetailActivity with that item's goodsId.
 */
package com.welnora.vehicle.ui.querymaster;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.MasterBaseActivity;
import com.welnora.vehicle.model.querymaster.GearBoxBean;
import com.welnora.vehicle.model.querymaster.MasterCarQueryInfoRsp;
import com.welnora.vehicle.model.querymaster.OilDetailRsp;
import com.welnora.vehicle.mvp.contract.querymaster.OilDetailContract;
import com.welnora.vehicle.mvp.datasource.querymaster.OilDetailDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.querymaster.OilDetailPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.querymaster.adapter.OilGoodListAdapter;
import com.welnora.vehicle.ui.querymaster.good.GoodsDetailActivity;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;

import java.util.List;

/**
 * <pre>
 *     desc   : 润滑油详情—>点击机油
 * </pre>
 */

public class OilDetailActivity extends MasterBaseActivity
        implements OilDetailContract.ViewRenderer {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.ll_gearbox_info)
    LinearLayout mLlGearboxInfo;
    @BindView(R.id.tv_car_info)
    TextView mTvCarInfo;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_niandu)
    TextView mTvNiandu;
    @BindView(R.id.tv_jiazhuliang)
    TextView mTvJiazhuliang;
    @BindView(R.id.listView)
    NonScrollListView mListView;

    private OilDetailContract.Presenter mPresenter;
    //是否是车型VIN查询
    private boolean mIsVinQuery;
    /**
     * The car and gearbox beans arrive as Serializable extras and are passed unchanged to the
     * presenter.
     */
    private MasterCarQueryInfoRsp.DataBean mVinQueryCarBean;
    private GearBoxBean mGearBoxBean;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new OilDetailPresenterImpl(this, new OilDetailDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oil_detail;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("润滑油详情");
        mTitlebar.setMasterMode();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        mVinQueryCarBean = (MasterCarQueryInfoRsp.DataBean) bundle.getSerializable("carBean");
        mGearBoxBean = (GearBoxBean) bundle.getSerializable("boxBean");
        // Defaults to false when the launcher leaves the flag out.
        mIsVinQuery = bundle.getBoolean("isVinQuery", false);

        // If either bean is missing, no request is sent and the screen keeps its empty layout.
        if (null != mVinQueryCarBean && null != mGearBoxBean) {
            mPresenter.getOilDetail(mVinQueryCarBean, mGearBoxBean, mIsVinQuery);
        }
    }

    @Override
    public void showGearBoxDetail(OilDetailRsp.DataBean data) {
        // Car info is optional. When it is null, the four text fields keep whatever they showed
        // before.
        OilDetailRsp.DataBean.CarInfoBean carInfo = data.getCarInfo();
        if (null != carInfo) {
            // Each value goes through StringUtils.isEmptyInit before it is set on the TextView.
            mTvCarInfo.setText(StringUtils.isEmptyInit(carInfo.getInfo()));
            mTvLevel.setText(StringUtils.isEmptyInit(carInfo.getEngineOilGrade()));
            mTvNiandu.setText(StringUtils.isEmptyInit(carInfo.getEngineOilSpecification()));
            mTvJiazhuliang.setText(StringUtils.isEmptyInit(carInfo.getEngineOilRefilled()));
        }
        List<OilDetailRsp.DataBean.EngineOilListBean> engineOilList = data.getEngineOilList();
        // With a null or empty oil list, no adapter is set, so any earlier adapter remains on the
        // list view.
        if (!ListUtils.isEmpty(engineOilList)) {
            // Each response builds a fresh adapter whose click handler is registered before the
            // adapter is attached.
            OilGoodListAdapter listAdapter = new OilGoodListAdapter(this, engineOilList);
            listAdapter.setOnItemClick(new OilGoodListAdapter.OnGoodItemClickListener() {
                @Override
                public void onItemclick(OilDetailRsp.DataBean.EngineOilListBean item) {
                    if(null != item){
                        // The goods id travels as an int extra under "goodsId" for
                        // GoodsDetailActivity.
                        int goodId = item.getGoodsId();
                        Intent intent = new Intent(OilDetailActivity.this, GoodsDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("goodsId", goodId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
            mListView.setAdapter(listAdapter);
        }
    }
}
