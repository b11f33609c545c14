/*
 * Shows one vehicle's inspection records in a pull-to-refresh list and opens a report screen when
 * a record is tapped. initData reads the car id from the launching intent and asks the presenter
 * for records; a pull-down asks again with the same id. The presenter answers through
 * refreshCheckRecord with the rows or through checkRecordListEmpty. mPresenter is assigned only in
 * createPresenter, so that must run before initData or onRefresh.
 */
package com.welnora.vehicle.ui.car.check;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.model.carcheck.CheckRecordBean;
import com.welnora.vehicle.mvp.contract.check.CheckRecordContract;
import com.welnora.vehicle.mvp.datasource.check.CheckRecordDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.check.CheckRecordPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.car.adapter.CheckRecordListAdapter;
import com.welnora.vehicle.ui.report.CheckReportActivity;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆检测记录
 */

public class CheckRecordActivity extends BaseActivity implements CheckRecordContract.ViewRenderer,
        OnRefreshListener {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The adapter receives this exact list instance, so rows change only by mutating mDataList in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private CheckRecordListAdapter mListAdapter;
    private List<CheckRecordBean> mDataList;
    private CheckRecordContract.Presenter mPresenter;
    private String mCarId;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The activity is handed to the presenter as the view that receives its callbacks.
        mPresenter = new CheckRecordPresenterImpl(this, new CheckRecordDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_record;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("检测记录");
        //初始化SmartRefreshLayout
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //初始化RecyclerView
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRefreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is enabled; each request reloads the whole record list.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        //初始化Adapter
        mDataList = new ArrayList<>();
        mListAdapter = new CheckRecordListAdapter(R.layout.item_check_record, mDataList);
        mRecyclerView.setAdapter(mListAdapter);
        // Only taps on the ll_check_record child are acted on; any other child id falls through to
        // default.
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_check_record:
                        // position indexes mDataList directly because it is the list the adapter
                        // displays; a null entry is skipped.
                        CheckRecordBean bean = mDataList.get(position);
                        if (bean == null) {
                            return;
                        }

                        Intent intentCard = new Intent(CheckRecordActivity.this, CheckReportActivity.class);
                        // The detect number travels under the key "detectId" and the plate under
                        // "carNo"; the report screen must read the same keys.
                        intentCard.putExtra("detectId", bean.getDetectNo());
                        intentCard.putExtra("carNo", bean.getCarNo());
                        startActivity(intentCard);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The id is kept in a field so that onRefresh can repeat the same query.
        mCarId = StringUtils.isEmptyInit(getIntent().getStringExtra("carId"));
        mPresenter.getCheckRecord(mCarId);
    }

    @Override
    public void checkRecordListEmpty() {
        // Hides the refresh layout together with its list and shows the placeholder; no method in
        // this class shows the list again.
        mRefreshLayout.setVisibility(View.GONE);
        mRlListEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getCheckRecord(mCarId);
    }

    @Override
    public void refreshCheckRecord(List<CheckRecordBean> data) {
        // Stops the header animation first. The old rows are then replaced: with 3 shown and 5
        // received, 5 remain. data must not be null, or addAll throws after the old rows were
        // already cleared.
        mRefreshLayout.finishRefresh();
        mDataList.clear();
        mDataList.addAll(data);
        mListAdapter.notifyDataSetChanged();
    }
}
