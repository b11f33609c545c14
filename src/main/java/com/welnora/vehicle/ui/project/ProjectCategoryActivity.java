/*
 * Shows project categories page by page, with pull-to-refresh and load-more, and lets the user
 * pick a category at one of three levels. The presenter loads pages and calls back
 * showCategoryList, emptyCategoryList and listHasMore. A parent row with children expands in
 * place, while a leaf pick posts SelectProjectCategoryEvent and closes the screen. The list object
 * is shared with the adapter and is changed in place before each notify.
 */
package com.welnora.vehicle.ui.project;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.project.categoty.ProjectCategoryBean;
import com.welnora.vehicle.mvp.contract.project.ProjectCategoryContract;
import com.welnora.vehicle.mvp.datasource.project.ProjectCategoryDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.project.ProjectCategoryPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.project.adapter.SelectPCategoryAdapter;
import com.welnora.vehicle.ui.project.category.ProjectCateCloudAddActivity;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProjectCategoryActivity extends BaseActivity implements ProjectCategoryContract.ViewRenderer, SelectPCategoryAdapter.ItemCategoryListener, Titlebar.ITitleBarListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.tv_empty_message)
    TextView mTvEmptyMessage;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;


    private ProjectCategoryContract.Presenter mPresenter;
    /**
     * Given to the adapter in initData and never replaced, only cleared or appended, so
     * notifyDataSetChanged is enough for the adapter to see changes.
     */
    private List<ProjectCategoryBean> mDataList;
    private SelectPCategoryAdapter mListAdapter;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new ProjectCategoryPresenterImpl(this, new ProjectCategoryDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_category;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("选择项目分类");
        mTitlebar.setListener(this);
        // Tapping this text calls onRightTextClick through the listener set just above.
        mTitlebar.showRightText(true, "+新增分类", 14.0f);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshListener(this);//刷新
        mRefreshLayout.setOnLoadMoreListener(this);//加载更多
        // Load-more starts on, and listHasMore turns it off once the presenter reports no further
        // pages.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
    }

    @Override
    public void onRightIconClick() {

    }

    @Override
    public void onRightTextClick() {
        Intent intent = new Intent(this, ProjectCateCloudAddActivity.class);
        // Opens the add screen at level 1 with parent id "0". This screen finishes without posting
        // a selection event.
        intent.putExtra("operLevel", 1);
        intent.putExtra("parentId", "0");
        startActivity(intent);
        finish();
    }

    @Override
    protected void initData() {
        mDataList = new ArrayList<>();
        mListAdapter = new SelectPCategoryAdapter(this, mDataList, 1);
        mListAdapter.setListener(this);
        mListView.setAdapter(mListAdapter);
        // true asks for the first page, which replaces the list in showCategoryList.
        mPresenter.getProjectCategoryList(true);
    }

    @Override
    public void emptyCategoryList(boolean isEmpty) {
        if (isEmpty) {
            mListView.setVisibility(View.GONE);
            mRlListEmpty.setVisibility(View.VISIBLE);
            mTvEmptyMessage.setText("暂无数据~");
        } else {
            mRlListEmpty.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCategoryList(List<ProjectCategoryBean> dataList, boolean isRefresh) {
        // A refresh clears the list and ends the header spinner, while a load-more appends and
        // ends the footer one. For example, two pages of 10 give 20 rows, and a pull-to-refresh
        // brings the list back to one page's rows.
        if (isRefresh) {
            mDataList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        mDataList.addAll(dataList);
        mListAdapter.notifyDataSetChanged();

    }

    @Override
    public void listHasMore(boolean hasMore) {
        // Passing false hides the footer, so onLoadMore is not called again until this is
        // re-enabled.
        mRefreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    public void onItemClick(int position, int bizType) {
        // The position is used as a direct index into mDataList.
        ProjectCategoryBean categoryBean = mDataList.get(position);
        if (categoryBean != null) {
            int level = categoryBean.getHasSubItemCategory();
            // A value of 1 marks a parent row, which toggles its expanded state and stays on
            // screen. Any other value selects it as a level-1 choice with empty second and third
            // ids, then closes the screen.
            if (level == 1) {
                //有子集
                categoryBean.setExpend(!categoryBean.isExpend());
                mListAdapter.notifyDataSetChanged();
            } else {
                //无子集
                EventBus.getDefault().post(new AllEvent.SelectProjectCategoryEvent(1, categoryBean.getItemCategoryId() + "", "", "", categoryBean.getItemCategoryName()));
                finish();
            }
        }
    }

    @Override
    public void onSecondItemClick(ProjectCategoryBean categoryBean, int bizType, String categoryId, String categoryName) {
        //二级分类
        String path = StringUtils.isEmptyInit(categoryName) + "/" + categoryBean.getItemCategoryName();
        // The label is built as "parent/child", for example "A" and "B" give "A/B". The event
        // carries level 2, the parent id and this row's id as the second id.
        EventBus.getDefault().post(new AllEvent.SelectProjectCategoryEvent(2, categoryId, categoryBean.getItemCategoryId() + "", "", path));
        finish();
    }


    @Override
    public void onThirdItemClick(ProjectCategoryBean categoryBean, String categoryId, String categoryName, String id, String name, int bizType) {
        //三级分类
        String path = StringUtils.isEmptyInit(categoryName) + "/" + StringUtils.isEmptyInit(name) + "/" + categoryBean.getItemCategoryName();
        // Three names give "A/B/C", and the event carries all three ids, ending with this row's id
        // as the third id.
        EventBus.getDefault().post(new AllEvent.SelectProjectCategoryEvent(3, categoryId, id, categoryBean.getItemCategoryId() + "", path));
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // false asks for the next page, which showCategoryList appends.
        mPresenter.getProjectCategoryList(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getProjectCategoryList(true);
    }
}
