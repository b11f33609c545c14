/*
 * Shows the brands the user follows, with pull-to-refresh, pinning a brand to the top, unpinning
 * through a confirmation dialog opened by a long press on a pinned row, and an edit mode for
 * unfollowing several brands at once. The presenter created in createPresenter fetches the list
 * and runs each action, and every success callback calls getMyBrandList again. showMyBrandList
 * then refills mDataList, the one list the adapter was built on, so the rows always come from the
 * latest fetch. Checked state lives on each MyBrandBean and is read only when cancelFocusBrand
 * builds the id string. initListener, the click handlers and showMyBrandList all rely on initView
 * having created mDataList and mListAdapter.
 */
package com.welnora.vehicle.ui.querymaster.brand;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.MasterBaseActivity;
import com.welnora.vehicle.model.querymaster.brand.MasterMyBrandRsp.MyBrandBean;
import com.welnora.vehicle.mvp.contract.querymaster.brand.MasterMyBrandContract;
import com.welnora.vehicle.mvp.datasource.querymaster.brand.MasterMyBrandDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.querymaster.brand.MasterMyBrandPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.querymaster.adapter.brand.MasterMyBrandAdapter;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.widiget.RecycleViewDivider;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.dialog.DialogView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MasterMyBrandActivity extends MasterBaseActivity implements MasterMyBrandContract.ViewRenderer, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_edit_brand)
    TextView mTvEditBrand;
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
    @BindView(R.id.tv_cancel_focus)
    TextView mTvCancelFocus;
    @BindView(R.id.ll_cancel_focus)
    LinearLayout mLlCancelFocus;

    /**
     * Kept as the contract type so this class can call the fetch, pin, unpin and unfollow methods;
     * createPresenter assigns it and returns the same object to the base class.
     */
    private MasterMyBrandContract.Presenter mPresenter;
    /**
     * Shared with mListAdapter and refilled in place rather than replaced, so the adapter keeps
     * seeing it and adapter positions index straight into it.
     */
    private List<MyBrandBean> mDataList;
    private MasterMyBrandAdapter mListAdapter;

    /**
     * Held in a field so the dialog's own confirm listener can dismiss it.
     */
    private Dialog mCancelTopDlg;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The datasource also receives this activity as its constructor argument.
        mPresenter = new MasterMyBrandPresenterImpl(this, new MasterMyBrandDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_master_my_brand;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("我关注的品牌");
        mTitlebar.setMasterMode();

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager modelList = new LinearLayoutManager(this);
        // Puts a divider of size 16 in the app background colour between the vertical rows.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.app_backgroud)));
        mRecyclerView.setLayoutManager(modelList);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Only pull-down refresh is on; load-more stays off, which matches the empty onLoadMore,
        // since the list has no paging here.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);

        mDataList = new ArrayList<>();
        // The adapter wraps mDataList itself, so changing that list and calling
        // notifyDataSetChanged is enough to redraw.
        mListAdapter = new MasterMyBrandAdapter(R.layout.item_master_my_brand, mDataList);
        mRecyclerView.setAdapter(mListAdapter);

        initListener();
    }

    @Override
    protected void initData() {
        // 获取我的关注列表
        mPresenter.getMyBrandList();
    }

    private void initListener() {
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter built on mDataList, so it indexes the same
                // list.
                MyBrandBean bean = mDataList.get(position);
                switch (view.getId()) {
                    case R.id.tv_brand_top:
                        // 品牌置顶
                        mPresenter.topBrand(bean.getId());
                        break;
                    case R.id.rl_brand_item:
                        // 品牌选中、取消
                        bean.setCheck(!bean.isCheck());
                        mListAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        mListAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                MyBrandBean bean = mDataList.get(position);
                if (view.getId() == R.id.rl_brand_item) {
                    // 取消品牌置顶
                    if (bean.getIsTop() == 1) {
                        showCancelTop(bean);
                        return true;
                    }
                }
                return false;
            }
        });

    }

    /**
     * 批量取消关注品牌
     */
    private void cancelFocusBrand() {
        if (ListUtils.isEmpty(mDataList)) {
            return;
        }

        // Builds a comma-separated list of checked ids, e.g. checked beans with ids 3 and 7 give
        // "3,7"; the first id gets no leading comma because ids is still empty at that point.
        String ids = "";
        for (MyBrandBean bean : mDataList) {
            if (bean.isCheck()) {
                if (StringUtils.isEmpty(ids)) {
                    ids = "" + bean.getId();
                } else {
                    ids += ("," + bean.getId());
                }
            }
        }

        // Still empty means no bean was checked, so a toast asks the user to choose a brand and no
        // request is made.
        if (StringUtils.isEmpty(ids)) {
            ToastUtils.shortToast(this, "请先选择品牌");
            return;
        }

        mPresenter.cancelMyBrand(ids);
    }

    /**
     * 编辑品牌
     */
    private void editMyBrand() {
        if (mListAdapter != null) {
            // Flips edit mode; the button reads "完成" while editing and "编辑" otherwise, and the
            // batch-unfollow bar is visible only while editing.
            boolean isEdit = mListAdapter.isEdit();
            mListAdapter.setEdit(!isEdit);
            if (mListAdapter.isEdit()) {
                mTvEditBrand.setText("完成");
                mLlCancelFocus.setVisibility(View.VISIBLE);
            } else {
                mTvEditBrand.setText("编辑");
                mLlCancelFocus.setVisibility(View.GONE);
            }
            mListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMyBrandList(List<MyBrandBean> list) {
        // Clearing before addAll replaces the old rows, so check marks from the previous list go
        // away with their beans; finishRefresh runs on every load, so it also ends a pull-down
        // animation started by the user.
        mDataList.clear();
        mRefreshLayout.finishRefresh();
        mDataList.addAll(list);
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * Both clickable views share this handler and are told apart by id.
     */
    @OnClick({R.id.tv_edit_brand, R.id.tv_cancel_focus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_brand:
                editMyBrand();
                break;
            case R.id.tv_cancel_focus:
                cancelFocusBrand();
                break;
        }
    }

    /**
     * Reloading drops the unfollowed brands from the list and rebuilds the selection from fresh
     * beans.
     */
    @Override
    public void cancelBrandSuccess(String s) {
        // 取消关注品牌成功，重新获取数据
        mPresenter.getMyBrandList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getMyBrandList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

    }

    @Override
    public void topBrandSuccess() {
        // 品牌置顶成功重新获取数据
        mPresenter.getMyBrandList();
    }

    @Override
    public void onCancelTopBrandSuccess() {
        // 取消置顶成功重新获取数据
        mPresenter.getMyBrandList();
    }

    // 取消置顶
    private void operTopBrand(MyBrandBean bean) {
        // Appending "" turns the id into the string the presenter takes.
        mPresenter.cancelTopBrand(bean.getId() + "");
    }

    /**
     * 取消置顶弹框
     */
    private void showCancelTop(final MyBrandBean brand) {
        // The confirm listener closes this dialog first, then asks the presenter to unpin the
        // brand captured in brand.
        mCancelTopDlg = DialogView.getDeleteDialog(this, "是否取消置顶", new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (mCancelTopDlg != null) {
                    mCancelTopDlg.dismiss();
                }
                operTopBrand(brand);
            }
        });
    }

}
