/*
 * Shows a fixed list of service types passed in through the "typeList" intent extra; refresh and
 * load-more are turned off because nothing is fetched. Tapping a row posts a
 * BespeakServiceTypeEvent carrying that type on the default EventBus and closes the screen. The
 * choice therefore reaches whatever subscriber listens for the event rather than coming back as an
 * activity result. When ListUtils.isEmpty reports the list empty, the empty-state view is shown
 * instead.
 */
package com.welnora.vehicle.ui.bespeak;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.bespeak.BespeakTypeBean;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.bespeak.adapter.BespeakTypeListAdapter;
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
 * description : 选择预约服务类型
 */
public class BespeakTypeListActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_empty_message)
    TextView mTvEmptyMessage;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private List<BespeakTypeBean> mDataList;
    private BespeakTypeListAdapter mListAdapter;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("选择服务类型");
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        final LinearLayoutManager manager = new LinearLayoutManager(BespeakTypeListActivity.this);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(BespeakTypeListActivity.this, LinearLayoutManager
                .VERTICAL, 1, getResources().getColor(R.color.line_color)));
        mRecyclerView.setLayoutManager(manager);
        // Both are off because the list comes entirely from the intent and there is nothing to
        // reload or page through.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void initData() {
        mDataList = new ArrayList<>();
        // The starting intent must carry extras holding a serializable list under "typeList"; the
        // unchecked cast assumes its elements are BespeakTypeBean.
        List<BespeakTypeBean> typeList = (List<BespeakTypeBean>) getIntent().getExtras().getSerializable
                ("typeList");
        if (ListUtils.isEmpty(typeList)) {
            emptyCategoryList(true);
            // Returning early leaves mListAdapter null and attaches no click listener.
            return;
        }
        // The types are copied into the activity's own list, which the adapter then uses as its
        // data.
        mDataList.addAll(typeList);
        mListAdapter = new BespeakTypeListAdapter(R.layout.item_bespeak_type_list, mDataList);
        mRecyclerView.setAdapter(mListAdapter);
        initListener();
    }

    private void initListener() {
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_type_item:
                        // The event carries the tapped bean, and finish follows so the screen
                        // closes as soon as a type is chosen.
                        EventBus.getDefault().post(new AllEvent.BespeakServiceTypeEvent(mDataList.get
                                (position)));
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * 空类型列表
     *
     * @param isEmpty
     */
    public void emptyCategoryList(boolean isEmpty) {
        // true hides the list, shows the empty-state container and sets its message; false shows
        // the list again.
        if (isEmpty) {
            mRecyclerView.setVisibility(View.GONE);
            mRlListEmpty.setVisibility(View.VISIBLE);
            mTvEmptyMessage.setText("暂无数据~");
        } else {
            mRlListEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }
}
