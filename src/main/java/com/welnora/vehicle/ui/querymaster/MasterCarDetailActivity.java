/*
 * Displays vehicle details supplied entirely by the launching Intent: the model, VIN and brand
 * logo in a header, and a serialized list of detail beans in a ListView. No presenter loads
 * anything. Tapping the hide text finishes the activity, and it closes without a transition
 * animation.
 */
package com.welnora.vehicle.ui.querymaster;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.MasterBaseActivity;
import com.welnora.vehicle.model.querymaster.MasterCarDetailsBean;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.querymaster.adapter.MasterCarDetailAdapter;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.Titlebar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MasterCarDetailActivity extends MasterBaseActivity {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.iv_brand)
    ImageView mIvBrand;
    @BindView(R.id.tv_car_info)
    TextView mTvCarInfo;
    @BindView(R.id.tv_car_vin)
    TextView mTvCarVin;
    @BindView(R.id.tv_hide)
    TextView mTvHide;
    @BindView(R.id.listView)
    ListView mListView;

    private String mVin, mCarModel, mBrandImage;
    private List<MasterCarDetailsBean> mDataList;
    private MasterCarDetailAdapter mAdapter;

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animation resources turns off the exit transition. The call comes
        // right after super.finish() so that it applies to this closing.
        overridePendingTransition(0, 0);

    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The EMPTY presenter is returned because every value shown here comes from the Intent.
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_master_car_detail;
    }

    @Override
    protected void initTitleBar() {
        mTitlebar.setTitle("车辆信息");
        mTitlebar.setMasterMode();
    }

    @Override
    protected void initData() {
        // getExtras() is used without a null check, so the activity must be started with extras.
        // Missing keys fall back to the empty-string defaults.
        Bundle bundle = getIntent().getExtras();
        mVin = StringUtils.isEmptyInit(bundle.getString("vin", ""));
        mCarModel = StringUtils.isEmptyInit(bundle.getString("carModel", ""));
        mBrandImage = StringUtils.isEmptyInit(bundle.getString("brandImage", ""));

        mTvCarInfo.setText(mCarModel);
        mTvCarVin.setText(mVin);

        if (!StringUtils.isEmpty(mBrandImage)) {
            Picasso.get().load(mBrandImage).into(mIvBrand);
        }

        mDataList = new ArrayList<>();
        // The unchecked cast expects the carDetailList extra to be a serializable list of
        // MasterCarDetailsBean. A null or empty list leaves mDataList empty, and the adapter then
        // shows no rows.
        List<MasterCarDetailsBean> list = (List<MasterCarDetailsBean>) bundle.getSerializable("carDetailList");
        if (!ListUtils.isEmpty(list)) {
            mDataList.addAll(list);
        }

        mAdapter = new MasterCarDetailAdapter(this, mDataList);
        mListView.setAdapter(mAdapter);
    }

    @OnClick(R.id.tv_hide)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_hide:
                finish();
                break;
        }
    }
}
