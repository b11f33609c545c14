/*
 * Lists first-level goods categories and lets the user pick one, opening a dialog of second-level
 * categories when a category has them. initView builds the list view, its single backing list and
 * the adapter, then wires the item handler. initData asks the presenter for the list, which comes
 * back through showCategoryList. Either kind of pick ends the same way: a SelectGoodCategoryEvent
 * on the default EventBus, whose last flag separates a second-level pick from a first-level one,
 * followed by finish.
 */
package com.welnora.vehicle.ui.goods;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryBean;
import com.welnora.vehicle.mvp.contract.goods.GoodCategoryContract;
import com.welnora.vehicle.mvp.datasource.goods.GoodCategoryDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.goods.GoodCategoryPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.goods.adapter.GoodCategoryListAdapter;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.widiget.RecycleViewDivider;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.dialog.category.GoodSecondCategoryDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodCategoryActivity extends BaseActivity implements GoodCategoryContract.ViewRenderer,
        GoodSecondCategoryDialog.SecondCateListener {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.tv_empty_message)
    TextView mTvEmptyMessage;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;

    private GoodCategoryListAdapter mListAdapter;

    /**
     * The same list instance the adapter was given; it is refilled in place, so the adapter sees
     * new data without being replaced.
     */
    private List<GoodCategoryBean> mDataList;

    private GoodCategoryContract.Presenter mPresenter;

    /**
     * Needs mListAdapter and mDataList, so it runs at the end of initView after both exist.
     */
    private void initListener() {
        //列表项点击
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.rl_category:
                        // i is the adapter position, which indexes mDataList directly because the
                        // adapter shows that list.
                        GoodCategoryBean categoryBean = mDataList.get(i);
                        //看是否有二级分类
                        if (categoryBean.getHasSubCategory() == 1) {
                            //有，则 弹窗显示二级分类列表
                            List<GoodCategoryBean> subCategory = categoryBean.getSubCategory();
                            // A category flagged as having subcategories but holding none does
                            // nothing, and the activity stays open.
                            if (ListUtils.isEmpty(subCategory)) return;
                            showSecondCategoryList(subCategory, categoryBean.getCategoryId(), categoryBean.getTitle());
                        } else {
                            //没有，通知上层点击一级分类
                            EventBus.getDefault().post(new AllEvent.SelectGoodCategoryEvent(categoryBean, "", "", false));
                            // The event just posted carries an empty parent id and title and a
                            // false flag, because no second level was chosen.
                            finish();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void emptyCategoryList(boolean empty) {
        mRlListEmpty.setVisibility(View.GONE);
        mRlListEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new GoodCategoryPresenterImpl(this, new GoodCategoryDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_category;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("分类");
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        //分类分隔线
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this,
                RecyclerView.VERTICAL, 1, getResources().getColor(R.color.line_color)));

        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        mDataList = new ArrayList<>();
        mListAdapter = new GoodCategoryListAdapter(R.layout.item_good_category, mDataList);
        mRecyclerView.setAdapter(mListAdapter);

        initListener();
    }

    @Override
    protected void initData() {
        // The answer arrives through showCategoryList.
        mPresenter.getCategoryList("0", "", false);
    }

    @Override
    public void onSecondCateSelected(GoodCategoryBean secondCateBean, String categoryId, String oneCategoryTitle) {
        //通过EventBus上报所选二级分类、一级分类id和标题
        EventBus.getDefault().post(new AllEvent.SelectGoodCategoryEvent(secondCateBean, categoryId, oneCategoryTitle, true));
        finish();
    }

    /**
     * Replaces the whole list on each call rather than appending to it, then redraws.
     */
    @Override
    public void showCategoryList(List<GoodCategoryBean> data, String categoryId, boolean scrollToTop) {
        mDataList.clear();
        mDataList.addAll(data);
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * Opens a new dialog on each call and registers this activity as its listener. It passes the
     * parent category's id and title so that they come back with the selection.
     */
    public void showSecondCategoryList(List<GoodCategoryBean> secondDatas, String categoryId, String oneCategoryTitle) {
        GoodSecondCategoryDialog dialog = new GoodSecondCategoryDialog(this);
        dialog.initList(secondDatas, categoryId, oneCategoryTitle);
        dialog.setSecondCateListener(this);
        dialog.show();
    }

}
