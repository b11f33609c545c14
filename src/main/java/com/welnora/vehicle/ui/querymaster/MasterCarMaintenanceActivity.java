/*
 * Shows a vehicle's maintenance schedule for the VIN passed in the launch extras, with a mileage
 * tab and a month tab. initData reads the extras, attaches a left ListView of item names and a
 * horizontal RecyclerView of columns, selects the mileage tab and then asks the presenter for
 * data. The presenter answers through showMileageList and showMonthList. Each turns rows of beans
 * into columns and stores names and columns in that tab's caches. changeTab copies the chosen
 * tab's caches into the two lists the adapters hold, and the tabs' selected state decides whether
 * newly arrived data is shown at once.
 */
package com.welnora.vehicle.ui.querymaster;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.MasterBaseActivity;
import com.welnora.vehicle.model.querymaster.MasterBaoYangBean;
import com.welnora.vehicle.model.querymaster.MasterBaoYangRsp;
import com.welnora.vehicle.mvp.contract.querymaster.MasterCarMaintenanceContract;
import com.welnora.vehicle.mvp.datasource.querymaster.MasterCarMaintenanceDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.querymaster.MasterCarMaintenancePresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.querymaster.adapter.MasterBYLeftAdapter;
import com.welnora.vehicle.ui.querymaster.adapter.MasterBYRightAdapter;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.Titlebar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 车辆保养
 */
public class MasterCarMaintenanceActivity extends MasterBaseActivity implements MasterCarMaintenanceContract.ViewRenderer {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_hide)
    TextView mTvHide;
    @BindView(R.id.iv_brand)
    ImageView mIvBrand;
    @BindView(R.id.tv_car_info)
    TextView mTvCarInfo;
    @BindView(R.id.tv_car_vin)
    TextView mTvCarVin;
    @BindView(R.id.tv_mileage)
    TextView mTvMileage;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.rightListView)
    RecyclerView mRightListView;

    /**
     * mLeftList and mRightList are the exact list instances given to the two adapters; changeTab
     * only clears and refills them, so reassigning either field would leave its adapter showing a
     * stale list.
     */
    private List<String> mLeftList;
    private List<List<MasterBaoYangBean>> mRightList;
    private MasterBYLeftAdapter mLeftAdapter;
    private MasterBYRightAdapter mRightAdapter;
    private String mVin;
    private String mCarModel;
    private String mBrandImage;
    private MasterCarMaintenanceContract.Presenter mPresenter;
    /**
     * Per-tab caches of item names and columns; the presenter callbacks write into them, and
     * changeTab copies one tab's pair into the adapter lists.
     */
    private List<String> mMillageLeftList;
    private List<List<MasterBaoYangBean>> mMillageList;
    private List<String> mMonthLeftList;
    private List<List<MasterBaoYangBean>> mMonthList;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The presenter receives this activity as its view and a datasource built on it; keeping
        // it in mPresenter lets initData start the request.
        mPresenter = new MasterCarMaintenancePresenterImpl(this, new MasterCarMaintenanceDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_car_maintenance;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("扫描结果");
        mTitlebar.setMasterMode();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Each extra falls back to an empty string, so a missing vin, model or image gives blank
        // text rather than null.
        mVin = bundle.getString("vin", "");
        mCarModel = bundle.getString("carModel", "");
        mBrandImage = bundle.getString("brandImage", "");
        mTvCarInfo.setText(mCarModel);
        mTvCarVin.setText(mVin);
        // The brand image is only requested when a URL was supplied; otherwise the ImageView keeps
        // whatever the layout gives it.
        if (!StringUtils.isEmpty(mBrandImage)) {
            Picasso.get().load(mBrandImage).into(mIvBrand);
        }

        mLeftList = new ArrayList<>();
        mMillageLeftList = new ArrayList<>();
        mMonthLeftList = new ArrayList<>();
        mLeftAdapter = new MasterBYLeftAdapter(this, mLeftList);
        mListView.setAdapter(mLeftAdapter);
        mRightList = new ArrayList<>();
        mMillageList = new ArrayList<>();
        mMonthList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // A horizontal layout puts the columns of the right list side by side, one column per
        // position in a result row.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRightListView.setLayoutManager(layoutManager);
        mRightAdapter = new MasterBYRightAdapter(this, mRightList);
        mRightListView.setAdapter(mRightAdapter);
        mRightAdapter.setOperType(0);
        // changeTab(0) marks tv_mileage as selected before any data arrives; the refresh methods
        // test that flag, so mileage data is displayed as soon as it lands while month data is
        // only cached.
        changeTab(0);

        // The request goes out last, after the adapters and all four caches exist, because the
        // callbacks write into them.
        mPresenter.getCarMaintenanceInfo(mVin);
    }

    @OnClick({R.id.tv_hide, R.id.tv_mileage, R.id.tv_month})
    public void onViewClicked(View view) {
        // tv_hide closes the screen; tv_mileage and tv_month switch tabs, passing 0 for mileage
        // and 1 for month.
        switch (view.getId()) {
            case R.id.tv_hide: {
                finish();
            }
            break;
            case R.id.tv_mileage: {
                changeTab(0);
            }
            break;
            case R.id.tv_month: {
                changeTab(1);
            }
            break;
        }
    }

    /**
     * Type 0 selects mileage and any other value selects month. Each branch sets the right
     * adapter's oper type to match, marks one tab selected with white text and the other
     * main_orange, then refills both adapter lists from that tab's caches and notifies each
     * adapter.
     */
    private void changeTab(int type) {
        if (type == 0) {
            //里程
            mRightAdapter.setOperType(0);
            mTvMileage.setSelected(true);
            mTvMonth.setSelected(false);
            mTvMileage.setTextColor(getResources().getColor(R.color.white));
            mTvMonth.setTextColor(getResources().getColor(R.color.main_orange));

            // Clearing and adding keeps the adapter's list instance and leaves the cache
            // untouched, so switching back to a tab reloads the same data.
            mLeftList.clear();
            if (mMillageLeftList == null) {
                mMillageLeftList = new ArrayList<>();
            }
            mLeftList.addAll(mMillageLeftList);
            mLeftAdapter.notifyDataSetChanged();

            mRightList.clear();
            if (mMillageList == null) {
                mMillageList = new ArrayList<>();
            }
            mRightList.addAll(mMillageList);
            mRightAdapter.notifyDataSetChanged();
        } else {
            //时间
            mRightAdapter.setOperType(1);
            mTvMileage.setSelected(false);
            mTvMonth.setSelected(true);
            mTvMileage.setTextColor(getResources().getColor(R.color.main_orange));
            mTvMonth.setTextColor(getResources().getColor(R.color.white));

            mLeftList.clear();
            if (mMonthLeftList == null) {
                mMonthLeftList = new ArrayList<>();
            }
            mLeftList.addAll(mMonthLeftList);
            mLeftAdapter.notifyDataSetChanged();

            mRightList.clear();
            if (mMonthList == null) {
                mMonthList = new ArrayList<>();
            }
            mRightList.addAll(mMonthList);
            mRightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Mileage columns are cached and also pushed to the right-hand list when the mileage tab is shown.
     */
    public void refreshMillageList(List<List<MasterBaoYangBean>> list) {
        mMillageList.clear();
        mMillageList.addAll(list);

        if (mTvMileage.isSelected()) {
            changeTab(0);
        }
    }

    /**
     * Month columns are cached here. They appear when changeTab(1) copies them.
     */
    public void refreshMonthList(List<List<MasterBaoYangBean>> list) {
        mMonthList.clear();
        mMonthList.addAll(list);
        if (mTvMonth.isSelected()) {
            changeTab(1);
        }
    }

    /**
     * Mileage item names are cached and also shown in the left list when the mileage tab is shown.
     */
    public void refreshMillageLeftList(List<String> list) {
        mMillageLeftList.clear();
        mMillageLeftList.addAll(list);

        if (mTvMileage.isSelected()) {
            changeTab(0);
        }
    }

    /**
     * Month item names are cached and shown when the month tab is selected.
     */
    public void refreshMonthLeftList(List<String> list) {
        mMonthLeftList.clear();
        mMonthLeftList.addAll(list);
        if (mTvMonth.isSelected()) {
            changeTab(1);
        }
    }

    @Override
    public void showMileageList(MasterBaoYangRsp.DataBean.MileageBean mileage) {
        // A null mileage bean is ignored and the existing caches stay as they were.
        if (mileage != null) {
            List<String> leftList = new ArrayList<>();
            List<List<MasterBaoYangBean>> rightList = new ArrayList<>();

            List<List<MasterBaoYangBean>> result = mileage.getResult();
            if (!ListUtils.isEmpty(result)) {
                // An empty row contributes no name; each other row is named after the item name of
                // its first bean.
                for (List<MasterBaoYangBean> item : result) {
                    if (!ListUtils.isEmpty(item)) {
                        String itemName = item.get(0).getItemName();
                        leftList.add(itemName);
                    }
                }
                refreshMillageLeftList(leftList);
            }

            if (!ListUtils.isEmpty(result)) {
                if (result.size() > 0) {
                    List<MasterBaoYangBean> masterBaoYangBeans = result.get(0);
                    if (!ListUtils.isEmpty(masterBaoYangBeans)) {
                        // The number of columns is taken from the first row's size.
                        int size = masterBaoYangBeans.size();
                        for (int i = 0; i < size; i++) {
                            List<MasterBaoYangBean> templist = new ArrayList<>();
                            rightList.add(templist);
                        }
                    }
                }

                // Transposes rows into columns: column i collects bean i of every row, so each row
                // needs at least as many beans as the first one. With 3 rows of 4 beans, this
                // builds 4 columns of 3 beans, and 3 columns remain after the removal below.
                for (int i = 0; i < rightList.size(); i++) {
                    List<MasterBaoYangBean> tmp = rightList.get(i);
                    for (int j = 0; j < result.size(); j++) {
                        List<MasterBaoYangBean> beans = result.get(j);
                        MasterBaoYangBean bean = beans.get(i);
                        tmp.add(bean);
                    }
                }
                // 先移除第一个，控制第一个不显示
                if (!rightList.isEmpty()) {
                    // Column 0 is made of each row's first bean, the same beans whose item names
                    // already fill the left list.
                    rightList.remove(0);
                }
                refreshMillageList(rightList);
            }
        }
    }

    @Override
    public void showMonthList(MasterBaoYangRsp.DataBean.MonthBean month) {
        // Same steps as showMileageList, but the results go to the month caches and are shown
        // immediately only while the month tab is selected.
        List<String> leftList = new ArrayList<>();
        List<List<MasterBaoYangBean>> rightList = new ArrayList<>();
        List<List<MasterBaoYangBean>> result = month.getResult();
        if (!ListUtils.isEmpty(result)) {
            for (List<MasterBaoYangBean> item : result) {
                if (!ListUtils.isEmpty(item)) {
                    String itemName = item.get(0).getItemName();
                    leftList.add(itemName);
                }
            }
            refreshMonthLeftList(leftList);
        }

        if (!ListUtils.isEmpty(result)) {
            if (result.size() > 0) {
                List<MasterBaoYangBean> masterBaoYangBeans = result.get(0);
                if (!ListUtils.isEmpty(masterBaoYangBeans)) {
                    int size = masterBaoYangBeans.size();
                    for (int i = 0; i < size; i++) {
                        List<MasterBaoYangBean> templist = new ArrayList<>();
                        rightList.add(templist);
                    }
                }
            }

            for (int i = 0; i < rightList.size(); i++) {
                List<MasterBaoYangBean> tmp = rightList.get(i);
                for (int j = 0; j < result.size(); j++) {
                    List<MasterBaoYangBean> beans = result.get(j);
                    MasterBaoYangBean bean = beans.get(i);
                    tmp.add(bean);
                }
            }
            // 先移除第一个，控制第一个不显示
            if (!rightList.isEmpty()) {
                rightList.remove(0);
            }
            refreshMonthList(rightList);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations turns off the transition when the screen closes, including
        // the tv_hide path.
        overridePendingTransition(0, 0);
    }
}
