/*
 * Shows the vehicle model, VIN and brand logo passed in through the launching Intent, then asks a
 * presenter for that VIN's price list and shows it in a ListView. initData fills the header,
 * attaches an adapter to a backing list, and calls getPriceList. The presenter hands its results
 * back through showPriceList, which refills that same list. initData relies on createPresenter
 * having already set mPresenter.
 */
package com.welnora.vehicle.ui.querymaster;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.MasterBaseActivity;
import com.welnora.vehicle.model.querymaster.MaintenancePriceBean;
import com.welnora.vehicle.mvp.contract.querymaster.MasterMaintenancePriceContract;
import com.welnora.vehicle.mvp.datasource.querymaster.MasterMaintenancePriceDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.querymaster.MasterMaintenancePricePresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.querymaster.adapter.MainterancePriceListAdapter;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.Titlebar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MaintenancePriceActivity extends MasterBaseActivity implements MasterMaintenancePriceContract.ViewRenderer {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;

    private String mVin, mCarModel, mBrandImage;
    private MasterMaintenancePriceContract.Presenter mPresenter;
    @BindView(R.id.iv_brand)
    ImageView mIvBrand;
    @BindView(R.id.tv_car_info)
    TextView mTvCarInfo;
    @BindView(R.id.tv_car_vin)
    TextView mTvCarVin;
    @BindView(R.id.tv_cate_name)
    TextView mTvCateName;
    @BindView(R.id.listview)
    ListView mListview;

    /**
     * Shared by reference with mListAdapter. It is only cleared and refilled, never replaced, so
     * the adapter always reads the current rows.
     */
    private List<MaintenancePriceBean> mDataList;
    private MainterancePriceListAdapter mListAdapter;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The presenter gets this activity as its view and a datasource built from this activity.
        // The same instance is kept for initData and returned to the base class.
        mPresenter = new MasterMaintenancePricePresenterImpl(this,
                new MasterMaintenancePriceDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_4s_price;
    }

    @Override
    protected void initTitleBar() {
        mTitlebar.setTitle("4S店价");
        mTitlebar.setMasterMode();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mVin = StringUtils.isEmptyInit(intent.getStringExtra("vin"));
        mCarModel = StringUtils.isEmptyInit(intent.getStringExtra("carModel"));
        mBrandImage = StringUtils.isEmptyInit(intent.getStringExtra("brandImage"));

        mTvCarInfo.setText(mCarModel);
        mTvCarVin.setText(mVin);

        // The logo is loaded only when a brand image string is present.
        if (!StringUtils.isEmpty(mBrandImage)) {
            Picasso.get().load(mBrandImage).into(mIvBrand);
        }

        mDataList = new ArrayList<>();
        mListAdapter = new MainterancePriceListAdapter(this,mDataList);
        mListview.setAdapter(mListAdapter);

        // The request is made last, after the adapter is attached, so a result arriving in
        // showPriceList has a list and an adapter to fill.
        mPresenter.getPriceList(mVin);
    }

    @Override
    public void showPriceList(List<MaintenancePriceBean> priceBeans) {
        // Clearing before adding replaces the rows instead of appending, so two deliveries of
        // three beans still show three rows.
        mDataList.clear();
        mDataList.addAll(priceBeans);
        mListAdapter.notifyDataSetChanged();
    }
}
