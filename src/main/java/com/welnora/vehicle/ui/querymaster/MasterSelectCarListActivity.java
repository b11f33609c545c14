/*
 * Displays a list of car models handed over in the launch extras and reports the model the user
 * taps. The screen fetches nothing itself: initView builds the refresh layout, divider and
 * adapter, and initData copies the serialized list into the adapter's backing list. A tap on an
 * item's rl_item child looks the bean up by position and posts it on EventBus's default bus as a
 * CarListSelectResultEvent. The activity stays open after posting.
 */
package com.welnora.vehicle.ui.querymaster;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.MasterBaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.querymaster.MasterCarListBean;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.querymaster.adapter.MasterSelectCarListAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.widiget.RecycleViewDivider;
import com.welnora.vehicle.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 选择车型
 */
public class MasterSelectCarListActivity extends MasterBaseActivity {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.tv_empty_message)
    TextView mTvEmptyMessage;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private List<MasterCarListBean> mCarList;
    private MasterSelectCarListAdapter mListAdapter;
    private int mOpType;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The shared EMPTY presenter is enough, since this screen loads no data of its own.
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_select_car_list;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("选择车型");
        mTitlebar.setMasterMode();
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The divider between rows is 0.6dp converted to pixels and drawn in the app_backgroud
        // colour.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                BaseUtils.dp2px(this, 0.6f), getResources().getColor(R.color.app_backgroud)));
        mRecyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are both turned off, so the list shows only what arrived
        // in the extras.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mCarList = new ArrayList<>();
        // mCarList is the adapter's backing list; initData adds to it in place rather than
        // replacing it.
        mListAdapter = new MasterSelectCarListAdapter(R.layout.item_select_car_list, mCarList);
        mRecyclerView.setAdapter(mListAdapter);
        initListener();
    }

    private void initListener() {
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the rl_item child are handled, and the position is used directly
                // as an index into mCarList.
                switch (view.getId()) {
                    case R.id.rl_item: {
                        MasterCarListBean bean = mCarList.get(position);
                        showCarInfo(bean);
                    }
                    break;
                }
            }
        });
    }

    private void showCarInfo(MasterCarListBean bean) {
        AllEvent.CarListSelectResultEvent resultEvent = new AllEvent.CarListSelectResultEvent(bean);
        // The selected bean travels inside the event; whichever subscribers are registered on the
        // default bus receive it.
        EventBus.getDefault().post(resultEvent);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        mOpType = bundle.getInt("opType", 0);
        // The list arrives as a Serializable and is cast without a check; a null or empty list
        // leaves the screen showing no rows.
        List<MasterCarListBean> carList = (List<MasterCarListBean>) bundle.getSerializable("carList");
        if (!ListUtils.isEmpty(carList)) {
            mCarList.addAll(carList);
            mListAdapter.notifyDataSetChanged();
        }
    }
}
