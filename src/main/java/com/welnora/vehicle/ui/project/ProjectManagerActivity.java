/*
 * Shows a pageable, filterable list of service projects and lets the user search by keyword,
 * filter by category and enabled status, add, edit and delete entries. The filters live in three
 * category-id fields, mKeywords and mEnabledStatus; every search, filter pick, pull-to-refresh,
 * load-more or EventBus refresh funnels through getProjectList, which hands the full filter set to
 * the presenter. The presenter answers through the ViewRenderer callbacks, which change mDataList
 * in place and then notify the adapter. EventBus registration in initView is paired with
 * unregistration in onBaseDestroy.
 */
package com.welnora.vehicle.ui.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.goods.status.SelectStatusBean;
import com.welnora.vehicle.model.project.ProjectListBean;
import com.welnora.vehicle.model.project.categoty.ProjectCategoryBean;
import com.welnora.vehicle.mvp.contract.project.ProjectManagerContract;
import com.welnora.vehicle.mvp.datasource.project.ProjectManagerDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.project.ProjectManagerPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.project.adapter.ProjectListAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.AddProjectPopupWindow;
import com.welnora.vehicle.widiget.RecycleViewDivider;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.dialog.EditDialog;
import com.welnora.vehicle.widiget.dialog.listener.DialogClickListener;
import com.welnora.vehicle.widiget.popup.SelectProjectManagerCatePw;
import com.welnora.vehicle.widiget.popup.SelectStatusPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectManagerActivity extends BaseActivity
    implements ProjectManagerContract.ViewRenderer, Titlebar.ITitleBarListener,
    OnLoadMoreListener, OnRefreshListener {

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

  private ProjectManagerContract.Presenter mPresenter;
  /**
   * Same list instance the adapter was built on in initData, so it must only be changed in place;
   * replacing it would leave the adapter showing the old list.
   */
  private List<ProjectListBean> mDataList;
  @BindView(R.id.view_popup_show)
  View mViewPopupShow;
  @BindView(R.id.iv_search_img)
  ImageView mIvSearchImg;
  @BindView(R.id.et_search_txt)
  EditText mEtSearchTxt;
  @BindView(R.id.rl_car_search)
  RelativeLayout mRlCarSearch;
  @BindView(R.id.tv_select_cate)
  TextView mTvSelectCate;
  @BindView(R.id.ll_select_cate)
  LinearLayout mLlSelectCate;
  @BindView(R.id.tv_all_status)
  TextView mTvAllStatus;
  @BindView(R.id.ll_all_status)
  LinearLayout mLlAllStatus;
  @BindView(R.id.popup_window_bg)
  View mPopupWindowBg;
  private ProjectListAdapter mListAdapter;  //项目列表

  /**
   * Three-level category filter: null before any pick, and an empty string for a deeper level that
   * a higher-level pick has cleared.
   */
  private String mItemCategoryId;  //项目分类Id
  private String mItemSecondCategoryId;
  private String mItemThirdCategoryId;

  private EditDialog mEditDialog;
  private List<SelectStatusBean> mStatusList;
  private SelectProjectManagerCatePw mSelectCatePw;
  private SelectStatusPopupWindow mStatusPw;
  private String mKeywords;  //搜索的关键字
  /**
   * Only one pending delete is tracked, so a second delete started before the first succeeds
   * overwrites this id.
   */
  private String mDeletingItemId;  //正在删除的项目Id
  /**
   * Starts at the int default 0, so the first request is unfiltered by status.
   */
  private int mEnabledStatus;  //已启用状态(0所有,1未启用,2已启用)

  @Override
  protected void onBaseDestroy() {
    super.onBaseDestroy();
    EventBus.getDefault().unregister(this);  //解绑
  }

  @Override
  protected AbstractContract.Presenter createPresenter() {
    // Kept in mPresenter as well as returned, so the view callbacks and listeners can issue
    // requests to the same presenter.
    mPresenter = new ProjectManagerPresenterImpl(this,
        new ProjectManagerDatasourceImpl(this));
    return mPresenter;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_project_manager;
  }

  @Override
  protected void initView() {
    EventBus.getDefault().register(this);  //注册事件
    mTitlebar.setTitle("服务项目管理");
    mTitlebar.showRightText(true, "+ 新增", 15.0F);
    mTitlebar.setListener(this);

    mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));  //刷新样式
    mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));  //加载样式

    LinearLayoutManager manager = new LinearLayoutManager(this);
    mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
        1, getResources().getColor(R.color.line_color)));
    mRecyclerView.setLayoutManager(manager);
    mRefreshLayout.setOnRefreshListener(this);
    mRefreshLayout.setOnLoadMoreListener(this);
    // Load-more starts on and is then switched by listHasMore after each response.
    mRefreshLayout.setEnableLoadMore(true);  //开启加载更多的功能
    mRefreshLayout.setEnableRefresh(true);
  }

  @Override
  protected void initData() {
    // The list must exist before the adapter is built on it and before the first request, whose
    // response fills it.
    mDataList = new ArrayList<>();
    mListAdapter = new ProjectListAdapter(R.layout.item_project_list, mDataList);
    mRecyclerView.setAdapter(mListAdapter);

    initListener();
    getProjectList(true); //获取数据

    // Status options in display order 0, 2, 1, matching the meanings of mEnabledStatus; only read
    // when the status popup opens.
    mStatusList = new ArrayList<>();
    mStatusList.add(new SelectStatusBean(0, "所有状态"));
    mStatusList.add(new SelectStatusBean(2, "已启用"));
    mStatusList.add(new SelectStatusBean(1, "未启用"));
  }

  /**
   * isRefresh is passed through and comes back in showProjectList, where true replaces the rows
   * and false appends them.
   */
  private void getProjectList(boolean isRefresh) { //获取数据
    mPresenter.getProjectList(
        StringUtils.isEmptyInit(mItemCategoryId),
        StringUtils.isEmptyInit(mItemSecondCategoryId),
        StringUtils.isEmptyInit(mItemThirdCategoryId),
        StringUtils.isEmptyInit(mKeywords),
        mEnabledStatus, isRefresh);
  }

  private void initListener() {
    mListAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
      @Override
      public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {
        // The row is captured at press time, so the dialog acts on this bean even if the list
        // changes while the dialog is open.
        final ProjectListBean itemBean = mDataList.get(position);
        switch (view.getId()) {
          case R.id.ll_project:
            mEditDialog = new EditDialog(ProjectManagerActivity.this);
            mEditDialog.setCallBack(new DialogClickListener() {
              @Override
              public void onClick(int id) {
                switch (id) {
                  case R.id.tv_edit:
                    Intent intent = new Intent(ProjectManagerActivity.this, ProjectAddActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("opType", 1);  //编辑
                    // The position is sent with the bean; onMainUIEvent later uses an event's
                    // position to patch a row, after checking that it is still in range.
                    bundle.putInt("position", position);
                    bundle.putSerializable("projectBean", itemBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                  case R.id.tv_delete:
                    // The id is kept so operateProjectSuccess can find and remove the same row.
                    mDeletingItemId = itemBean.getItemId() + "";
                    mPresenter.operateProject(itemBean.getItemId() + "", position);  //操作项目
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

    mEtSearchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search IME action is handled; any other action returns false and is left to
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          String keywords = v.getText().toString().trim();
          // Trimming turns whitespace-only input into an empty keyword, which clears the keyword
          // filter.
          if (TextUtils.isEmpty(keywords)) {
            mKeywords = "";
          } else {
            mKeywords = keywords;
          }
          hideInputSoft();
          getProjectList(true);
          return true;
        }
        return false;
      }
    });
  }

  private void hideInputSoft() {
    InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    manager.hideSoftInputFromWindow(mEtSearchTxt.getWindowToken(), 0);
  }

  @Override
  public void listHasMore(boolean hasMore) {
    // When the presenter reports no further pages, load-more is disabled until a later response
    // re-enables it.
    mRefreshLayout.setEnableLoadMore(hasMore);
  }

  @Override
  public void emptyProjectList(boolean empty) {
    // Empty swaps the list for the placeholder; otherwise the placeholder is hidden and the list
    // shown.
    if (empty) {  //是否为空
      mRecyclerView.setVisibility(View.GONE);
      mRlListEmpty.setVisibility(View.VISIBLE);
      mTvEmptyMessage.setText("暂无数据~");
    } else {
      mRlListEmpty.setVisibility(View.GONE);
      mRecyclerView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void emptyCategoryList() {

  }

  @Override
  public void showProjectList(List<ProjectListBean> list, boolean isRefresh) {
    // Example: a refresh returning 10 rows followed by a load-more returning 10 leaves 20; a
    // second refresh clears and leaves 10. The matching spinner is stopped either way.
    if (isRefresh) {
      mDataList.clear();
      mRefreshLayout.finishRefresh();
    } else {
      mRefreshLayout.finishLoadMore();
    }
    mDataList.addAll(list);
    mListAdapter.notifyDataSetChanged();
  }

  @Override
  public void showCategoryList(List<ProjectCategoryBean> list, boolean isFirstLevel) {
    // Created once and reused; its data, selection listener and dismiss listener are set again on
    // every call, replacing the previous ones.
    if (mSelectCatePw == null) {
      mSelectCatePw = new SelectProjectManagerCatePw(this);
    }
    mSelectCatePw.setDataList(list);
    mSelectCatePw.showAsDropDown(mLlAllStatus);
    // Dims the screen behind the popup until the dismiss listener hides it again.
    mPopupWindowBg.setVisibility(View.VISIBLE);
    mSelectCatePw.setSelectPCateListener(new SelectProjectManagerCatePw.SelectPCateListener() {
      @Override
      public void onPCateSelected(ProjectCategoryBean categoryBean, int level) {
        if (level == 1) {
          mItemCategoryId = String.valueOf(categoryBean.getItemCategoryId());
          // Picking a first-level category clears the deeper levels so a stale sub-filter is not
          // sent with the new parent.
          mItemSecondCategoryId = "";
          mItemThirdCategoryId = "";
          mTvSelectCate.setText(categoryBean.getItemCategoryName());
          getProjectList(true);
        }
      }

      @Override
      public void onPSecondCateSelected(ProjectCategoryBean categoryBean, int level, String
          itemCategoryId, String
          itemCategoryName) {
        if (level == 2) {
          // Example: picking second-level 12 under first-level "5" sets the filter to "5", "12",
          // "" and reloads from the first page.
          mItemCategoryId = itemCategoryId;
          mItemSecondCategoryId = String.valueOf(categoryBean.getItemCategoryId());
          mItemThirdCategoryId = "";
          mTvSelectCate.setText(categoryBean.getItemCategoryName());
          getProjectList(true);
        }
      }

      @Override
      public void onPThirdCateSelected(ProjectCategoryBean categoryBean, String itemCategoryId, String
          itemCategoryName, String secondCategoryId, String secondCategoryName

          , int level) {
        if (level == 3) {
          // A third-level pick carries its parents' ids, so all three filter fields are set
          // together.
          mItemCategoryId = itemCategoryId;
          mItemSecondCategoryId = secondCategoryId;
          mItemThirdCategoryId = String.valueOf(categoryBean.getItemCategoryId());
          mTvSelectCate.setText(categoryBean.getItemCategoryName());
          getProjectList(true);
        }
      }
    });
    mSelectCatePw.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        mPopupWindowBg.setVisibility(View.GONE);
      }
    });

  }

  @Override
  public void operateProjectSuccess(int position) {
    // The row is looked up by the deleted project's id, since the list may have been refreshed
    // or reordered after the long press. If it is no longer shown, nothing is removed.
    if (!ListUtils.isEmpty(mDataList)) {
      // Only the first row with the matching id is removed, then the loop stops.
      for (int i = 0; i < mDataList.size(); i++) {
        if ((mDataList.get(i).getItemId() + "").equals(mDeletingItemId)) {
          mDataList.remove(i);
          mListAdapter.notifyDataSetChanged();
          break;
        }
      }
    }
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    getProjectList(true);
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    getProjectList(false);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRefreshEvent(AllEvent.ProjectManagerUIEvent event) {
    getProjectList(true); //获取数据
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMainUIEvent(AllEvent.UpdateProjectEvent event) {
    int position = event.getPosition();
    // Positions outside the current list are ignored, for instance after a refresh made the list
    // shorter.
    if (position < 0 || position >= mDataList.size()) {
      return;
    }
    ProjectListBean projectListBean = event.getProjectListBean();
    ProjectListBean listBean = mDataList.get(position);
    // Only the name and work amount are copied onto the existing row; its other fields keep their
    // values.
    listBean.setItemName(projectListBean.getItemName());
    listBean.setWorkAmount(projectListBean.getWorkAmount());
    mListAdapter.notifyDataSetChanged();
  }

  /*标题事件*/
  @Override
  public void onRightTextClick() {
    AddProjectPopupWindow pw = new AddProjectPopupWindow(this);
    // Horizontal offset is the window width minus 80dp, e.g. a 1080 px window at density 3 gives
    // 1080 - 240 = 840 px, pushing the popup toward the right edge.
    int width = BaseUtils.getWindowWidth(this) - BaseUtils.dp2px(this, 80.0F);
    pw.showAsDropDown(mViewPopupShow, width, 0);
  }

  @Override
  public void onRightIconClick() {
  }

  @OnClick({R.id.ll_select_cate, R.id.ll_all_status})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_select_cate:
        // The result arrives in showCategoryList, which fills and opens the category popup.
        mPresenter.getCategoryList("0", true);
        break;
      case R.id.ll_all_status:
        showSelectStatus();
        break;
    }
  }

  private void showSelectStatus() {
    // Created once with its selection listener; the status list and dismiss listener are set again
    // on each show.
    if (mStatusPw == null) {
      mStatusPw = new SelectStatusPopupWindow(this);
      mStatusPw.setSelectStatusListener(new SelectStatusPopupWindow.SelectStatusListener() {
        @Override
        public void onSelectStatus(SelectStatusBean selectStatus) {
          // The chosen option's index becomes the status filter (0, 1 or 2), and the list reloads
          // from the first page.
          mEnabledStatus = selectStatus.getStatusIndex();
          String statusName = selectStatus.getStatusName();
          mTvAllStatus.setText(statusName);
          getProjectList(true);
        }
      });
    }
    mStatusPw.setDataList(mStatusList);
    mStatusPw.showAsDropDown(mLlAllStatus);
    mPopupWindowBg.setVisibility(View.VISIBLE);
    mStatusPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        mPopupWindowBg.setVisibility(View.GONE);
      }
    });
  }
}
