/*
 * Lists the sub-categories of one parent category and lets the user add, rename or delete them.
 * The parent id and name come from the launching intent, and the presenter's list reply is shown
 * through showCategoryList or emptyCategoryList. Adding opens GoodCategoryAddActivity from the
 * title bar, and renaming opens it from a long-press dialog. Deleting goes through the presenter,
 * and onOperResult then reloads the list. The screen listens on EventBus between initView and
 * onBaseDestroy and reloads on each level-2 list event, which is how saves made on the add screen
 * appear here.
 */
package com.welnora.vehicle.ui.goods.category;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryBean;
import com.welnora.vehicle.mvp.contract.goods.category.GoodCategoryManagerContract;
import com.welnora.vehicle.mvp.datasource.goods.category.GoodCategoryManagerDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.goods.category.GoodCategoryManagerPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.goods.adapter.category_new.GoodCategoryManagerAdapter;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.RecycleViewDivider;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.dialog.EditDialog;
import com.welnora.vehicle.widiget.dialog.listener.DialogClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodSecondCategoryActivity extends BaseActivity implements GoodCategoryManagerContract.ViewRenderer, Titlebar.ITitleBarListener {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_brand_name)
    TextView mTvBrandName;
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
    @BindView(R.id.ll_oper_brand)
    LinearLayout mLlOperBrand;

    private GoodCategoryManagerContract.Presenter mPresenter;

    //列表相关
    private List<GoodCategoryBean> mDataList;
    private GoodCategoryManagerAdapter mListAdapter;

    /**
     * Sent as the parent id with every reload and with every add or edit launch; it is "0" when
     * the intent has none.
     */
    private String mParentCateId;
    private String mParentCateName;


    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new GoodCategoryManagerPresenterImpl(this, new GoodCategoryManagerDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_second_category;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onBaseDestroy, so the level-2 event reaches this
        // screen only while it is alive.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        mParentCateId = StringUtils.isEmptyDefault(intent.getStringExtra("parentCateId"), "0");
        mParentCateName = StringUtils.isEmptyDefault(intent.getStringExtra("parentCateName"), "分类");

        mTitlebar.setTitle(mParentCateName);
        // Tapping the right text calls onRightTextClick. This works because the activity is set as
        // the title bar listener on the next line.
        mTitlebar.showRightText(true, "+ 新增二级分类", 15.0F);
        mTitlebar.setListener(this);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line_color)));

        mRefreshLayout.setEnableLoadMore(false);
        // Pull gestures are disabled. Reloads come only from initData, the level-2 event and
        // onOperResult.
        mRefreshLayout.setEnableRefresh(false);//不允许刷新

        mDataList = new ArrayList<>();
        mListAdapter = new GoodCategoryManagerAdapter(R.layout.item_good_category_manager, mDataList);
        mRecyclerView.setAdapter(mListAdapter);

        initListener();
    }

    private void initListener() {
        //子项的点击事件
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.rl_category:
                        break;
                }
            }
        });
        //长按弹出编辑/删除对话框
        mListAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // The item is captured now, so edit and delete act on the row that was pressed.
                // Delete also sends this position, but onOperResult reloads the list instead.
                final GoodCategoryBean item = mDataList.get(position);
                switch (view.getId()) {
                    case R.id.rl_category:
                        // Each long press creates a new dialog and keeps it in mEditDialog,
                        // replacing the one from the previous press.
                        mEditDialog = new EditDialog(GoodSecondCategoryActivity.this);
                        mEditDialog.setCallBack(new DialogClickListener() {
                            @Override
                            public void onClick(int id) {
                                switch (id) {
                                    case R.id.tv_edit:
                                        Intent intent = new Intent(GoodSecondCategoryActivity.this, GoodCategoryAddActivity.class);
                                        // Opens the add screen in edit mode with level 2, so a
                                        // successful save there posts a level-2 event and
                                        // onMainUIEvent reloads this list.
                                        intent.putExtra("opType", 1);
                                        intent.putExtra("parentCateId", mParentCateId);
                                        intent.putExtra("level", 2);

                                        // The id is sent as a string because the add screen reads
                                        // it with getStringExtra.
                                        intent.putExtra("categoryId", String.valueOf(item.getCategoryId()));
                                        intent.putExtra("categoryName", item.getCategoryName());
                                        startActivity(intent);
                                        break;
                                    case R.id.tv_delete:
                                        mPresenter.operCategory(String.valueOf(item.getCategoryId()),
                                                "delete", position);
                                        break;
                                }
                            }
                        });
                        mEditDialog.show();

                        break;
                }
                return false;
            }
        });
    }

    /**
     * Holds the edit/delete dialog created by the most recent long press.
     */
    private EditDialog mEditDialog;

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        // The first load. Every later reload repeats this same call with the same arguments.
        mPresenter.getCategoryList(mParentCateId, "", true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUIEvent(AllEvent.StockCategoryListEvent event) {
        // Events for other levels are ignored, such as level 1 from the cloud download screen.
        if (event.getLevel() == 2) {
            mPresenter.getCategoryList(mParentCateId, "", true);
        }
    }


    @Override
    public void showCategoryList(List<GoodCategoryBean> list, String text, boolean isDel) {
        // The empty view is hidden here, so rows loaded after an empty result are shown.
        mRlListEmpty.setVisibility(View.GONE);
        mDataList.clear();
        mDataList.addAll(list);
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void emptyCategoryList(boolean isSecond) {
        // Shows the empty view. showCategoryList hides it again on the next non-empty load.
        mRlListEmpty.setVisibility(View.GONE);
        mRlListEmpty.setVisibility(View.VISIBLE);
        // A reload after deleting the last sub-category lands here; drop the rows still shown.
        mDataList.clear();
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRightTextClick() {
        //新增二级分类
        Intent intent = new Intent(this, GoodCategoryAddActivity.class);
        // Opens the add screen in add mode (opType 0) under this parent at level 2. After saving
        // there, the level-2 event triggers a reload here.
        intent.putExtra("parentCateId", mParentCateId);
        intent.putExtra("opType", 0);
        intent.putExtra("level", 2);
        startActivity(intent);
    }

    /**
     * This screen uses only the title bar's right text, so the icon callback does nothing.
     */
    @Override
    public void onRightIconClick() {
    }

    @Override
    public void onOperResult(String code, int pos) {
        // Reloads the list so it shows what the delete actually did. The code argument is not
        // checked here.
        mPresenter.getCategoryList(mParentCateId, "", true);
    }
}
