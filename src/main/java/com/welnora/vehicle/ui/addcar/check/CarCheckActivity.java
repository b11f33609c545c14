/*
 * Shows the inspection detail of one vehicle as two linked lists: a menu of category names and a
 * list of categories with their items. Both lists are filled by refreshCarCheckDetail from the
 * presenter's getCarCheckDetail result. The All, Checked and Unchecked tabs use changeMenuList to
 * swap which category names the menu shows, and the parts adapter is told the tab type. Selecting
 * a menu entry scrolls the parts list, and scrolling the parts list by hand moves the menu
 * highlight. The detail is fetched again after an EventBus refresh event or a successful batch
 * update, and one shared request object carries both the remark calls and the batch-status calls.
 */
package com.welnora.vehicle.ui.addcar.check;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.carcheck.CarCheckDetailRsp;
import com.welnora.vehicle.model.carcheck.RemarkUpdateReq;
import com.welnora.vehicle.mvp.contract.addcar.CarCheckContract;
import com.welnora.vehicle.mvp.datasource.addcar.CarCheckDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.addcar.CarCheckPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.addcar.adapter.check.CheckMenuAdapter;
import com.welnora.vehicle.ui.addcar.adapter.check.CheckPartsAdapter;
import com.welnora.vehicle.ui.car.UpdateCarInfoActivity;
import com.welnora.vehicle.ui.preview.PreviewReportActivity;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.dialog.CheckRemarkDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarCheckActivity extends BaseActivity implements CarCheckContract.ViewRenderer {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_car_brand)
    TextView mTvCarBrand;
    @BindView(R.id.tv_check_all)
    TextView mTvCheckAll;
    @BindView(R.id.tv_already_checked)
    TextView mTvAlreadyChecked;
    @BindView(R.id.tv_no_check)
    TextView mTvNoCheck;
    @BindView(R.id.lv_menu)
    ListView mLvMenu;
    @BindView(R.id.lv_cate)
    ListView mLvCate;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_batch_setting)
    TextView mTvBatchSetting;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.ll_listview)
    LinearLayout mLlListview;
    @BindView(R.id.tv_review_report)
    TextView mTvReviewReport;

    /**
     * Backing list of mMenuAdapter; it is cleared and refilled in place so the adapter sees the
     * current tab's category names.
     */
    private List<String> mMenuList = new ArrayList<>();
    private CheckMenuAdapter mMenuAdapter;
    private CarCheckContract.Presenter mPresenter;
    /**
     * Position of the highlighted menu entry, reset to 0 on each tab change and moved when the
     * user scrolls the parts list.
     */
    private int currentItem;
    private String mDetectId;
    private String mCarNo;
    /**
     * One request object is reused for every remark and batch call; each call overwrites only the
     * operation type and the field it needs, so other fields set earlier stay on it.
     */
    private RemarkUpdateReq mRemarkUpdateReq = new RemarkUpdateReq();
    private CheckRemarkDialog mRemarkDialog;
    private String mCarBrand;
    private int mType;
    /**
     * Both counts are copied from the server response, not recomputed from the items;
     * mCheckedCount gates the report preview and is 0 until the first load.
     */
    private int mUnCheckRecord;
    private int mCheckedCount;
    private CarCheckDetailRsp.DataBean mDataBean;
    /**
     * Category names for each tab, rebuilt on every load; a category can be in both the checked
     * and the unchecked list.
     */
    private List<String> mAllMenuList = new ArrayList<>();
    private List<String> mCheckedMenuList = new ArrayList<>();
    private List<String> mNoCheckMenuList = new ArrayList<>();
    private CheckPartsAdapter mPartsAdapter;
    /**
     * Backing list of mPartsAdapter, holding every category whatever tab is selected.
     */
    private List<CarCheckDetailRsp.DataBean.DetectDataBean> mPartList = new ArrayList<>();
    private List<CarCheckDetailRsp.DataBean.DetectDataBean> mCheckedPartList = new ArrayList<>();
    private List<CarCheckDetailRsp.DataBean.DetectDataBean> mNoCheckPartList = new ArrayList<>();
    /**
     * Position in mPartList of each category, in menu order; since every category is added, entry
     * i holds i.
     */
    private List<Integer> mShowTitle = new ArrayList<>();
    /**
     * Selected tab: 1 all, 2 checked, 3 unchecked.
     */
    private int mCheckType;
    private int mOwnerId;
    private String mCarModel;
    private int mCarId;

    @Override
    protected void onBaseDestroy() {
        // Pairs with the registration in initView, so refresh and finish events stop reaching this
        // instance once it is destroyed.
        super.onBaseDestroy();
        //解注册
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // Kept in mPresenter as well as returned, because the fetch, remark and batch calls all go
        // through this field.
        mPresenter = new CarCheckPresenterImpl(this, new CarCheckDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_check;
    }

    @Override
    protected void initView() {
        //注册
        EventBus.getDefault().register(this);

        // mDetectId is the key for every detail fetch and for the remark request.
        mDetectId = StringUtils.isEmptyInit(getIntent().getStringExtra("detectId"));
        mCarNo = StringUtils.isEmptyInit(getIntent().getStringExtra("carNo"));
        mCarBrand = getIntent().getStringExtra("carBrand");
        // Passed on unchanged to the report preview.
        mType = getIntent().getIntExtra("type", 0);
        String s = mCarNo + "车况";
        mTvCarBrand.setText(StringUtils.isEmptyInit(mCarBrand));
        mTitlebar.setTitle(s);
        mMenuAdapter = new CheckMenuAdapter(this, mMenuList);
        mLvMenu.setAdapter(mMenuAdapter);

        // Starts on the All tab, matching mCheckType 1 below.
        mTvCheckAll.setSelected(true);
        mCheckType = 1;  //标记是哪个类型
        // Built before any data arrives, so mCarId is 0 (passed as "0"), mCarModel is null and
        // mOwnerId is 0 here; refreshCarCheckDetail later updates the adapter through its setters
        // when the response has store car info.
        mPartsAdapter = new CheckPartsAdapter(this, mPartList, mDetectId, mCheckType, mCarId + "",
                StringUtils.isEmptyInit(mCarModel), mOwnerId);
        mLvCate.setAdapter(mPartsAdapter);
    }

    @Override
    protected void loadCarCheckDetail2() {
        // Fills the shared request with the user and store ids before any remark or batch call can
        // use it.
        mRemarkUpdateReq.setUserId(SharedPreferencesUtils.getUserId() + "");
        mRemarkUpdateReq.setStoreId(SharedPreferencesUtils.getStoreId() + "");
        // With no detect id, the request gets no detect id and no fetch starts, so the lists stay
        // empty.
        if (!StringUtils.isEmpty(mDetectId)) {
            mRemarkUpdateReq.setDetectId(mDetectId);
            mPresenter.getCarCheckDetail(mDetectId);
        }
    }

    /**
     * 刷新车况检测详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarCheckEvent(AllEvent.CarCheckEvent event) {
        // The response comes back through refreshCarCheckDetail, which rebuilds every list.
        mPresenter.getCarCheckDetail(mDetectId);
    }


    /**
     * 完成车况检测,关闭Activity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarCheckFinishEvent(AllEvent.CarCheckFinishEvent event) {
        finish();
    }

    /**
     * 切换菜单列表：1 全部，2 已检测，3 未检测
     */
    private void changeMenuList(int checkType) {
        // Stored so that a later reload reapplies the same tab.
        mCheckType = checkType;
        mTvCheckAll.setSelected(false);
        mTvAlreadyChecked.setSelected(false);
        mTvNoCheck.setSelected(false);
        // Clears and refills the adapter's own list; a checkType outside 1..3 leaves the menu
        // empty and shows the empty text.
        mMenuList.clear();
        if (checkType == 1) {
            mTvCheckAll.setSelected(true);
            mMenuList.addAll(mAllMenuList);
            mTvEmpty.setText("没有检测项目");
        } else if (checkType == 2) {
            mTvAlreadyChecked.setSelected(true);
            mMenuList.addAll(mCheckedMenuList);
            mTvEmpty.setText("没有已检测项目");
        } else if (checkType == 3) {
            mTvNoCheck.setSelected(true);
            mMenuList.addAll(mNoCheckMenuList);
            mTvEmpty.setText("没有未检测项目");
        }
        // With no names, both lists are hidden but keep their space (INVISIBLE), and the empty
        // text is shown in their place.
        mLlListview.setVisibility(ListUtils.isEmpty(mMenuList) ? View.INVISIBLE : View.VISIBLE);
        mTvEmpty.setVisibility(ListUtils.isEmpty(mMenuList) ? View.VISIBLE : View.INVISIBLE);

        currentItem = 0;
        mMenuAdapter.setSelectItem(currentItem);
        mMenuAdapter.notifyDataSetInvalidated();
        mMenuAdapter.notifyDataSetChanged();

        // The parts list is not filtered here; the adapter gets the tab type and decides what to
        // show.
        mPartsAdapter.setCheckType(checkType);
        // mShowTitle.get(0) is 0, so this scrolls the parts list to its first category; the guard
        // is needed because get(0) would throw before any data is loaded.
        if (!mShowTitle.isEmpty()) {
            mLvCate.setSelection(mShowTitle.get(0));
        }
    }

    @OnClick({R.id.tv_check_all, R.id.tv_already_checked, R.id.tv_no_check, R.id.tv_remark,
            R.id.tv_batch_setting, R.id.tv_review_report, R.id.tv_update_car_info
    })
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_already_checked:
                changeMenuList(2);
                break;
            case R.id.tv_check_all:
                changeMenuList(1);
                break;
            case R.id.tv_no_check:
                changeMenuList(3);
                break;
            case R.id.tv_remark:
                showRemarkDialog();
                break;
            case R.id.tv_batch_setting:
                // Sends opType updateStatus with detectStatus "1" through the shared request; the
                // second argument is 2 here and 1 for a remark, and updateMoreSuccess then reloads
                // the detail.
                mRemarkUpdateReq.setOpType("updateStatus");
                mRemarkUpdateReq.setDetectStatus("1");
                mPresenter.remarkAndUpdateMore(mRemarkUpdateReq, 2);
                break;
            case R.id.tv_review_report:
                // mCheckedCount comes from the last loaded detail, so before any load, or with
                // nothing checked, only the toast is shown.
                if (mCheckedCount > 0) {
                    intent = new Intent(this, PreviewReportActivity.class);
                    intent.putExtra("carNo", mCarNo);
                    intent.putExtra("detectId", mDetectId);
                    intent.putExtra("carId", mCarId + "");
                    intent.putExtra("type", mType);
                    startActivity(intent);
                } else {
                    ToastUtils.shortToast(this, "请先录入检测项");
                }
                break;
            case R.id.tv_update_car_info:
                intent = new Intent(this, UpdateCarInfoActivity.class);
                intent.putExtra("carNo", mCarNo);
                intent.putExtra("carId", mCarId + "");
                // Passes the fixed type 3 here, while the report preview gets the type from the
                // launching Intent.
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void refreshCarCheckDetail(CarCheckDetailRsp.DataBean dataBean) {
        // mDataBean is overwritten before the null check, so a null response leaves it null while
        // the lists and labels keep their previous content.
        this.mDataBean = dataBean;
        if (mDataBean == null) return;
        // Car id later passed to the report preview and car info screens.
        mCarId = mDataBean.getCarId();
        mMenuList.clear();
        mAllMenuList.clear();
        mCheckedMenuList.clear();
        mNoCheckMenuList.clear();
        mShowTitle.clear();
        mPartList.clear();
        mTvReviewReport.setEnabled(true);

        // The tab labels show the server's counts, not counts derived from the items below.
        mUnCheckRecord = mDataBean.getUncheckedItemsCount();  //未检测记录
        mTvCheckAll.setText("全部(" + mDataBean.getTotalItemsCount() + ")");
        mTvAlreadyChecked.setText("已检测(" + mDataBean.getCheckedItemsCount() + ")");
        mTvNoCheck.setText("未检测(" + mUnCheckRecord + ")");
        mCheckedCount = mDataBean.getCheckedItemsCount(); //已检测记录
        List<CarCheckDetailRsp.DataBean.DetectDataBean> detectData = mDataBean.getDetectData();
        if (!ListUtils.isEmpty(detectData)) {
            // For each category, add its name to the All list and count the items whose
            // checkedStatus is 1. File it under Checked if at least one item is checked, and under
            // Unchecked if at least one is not. Example: 4 items with 1 checked puts the category
            // in both lists, while 4 of 4 checked puts it only in Checked. A category with no
            // items appears only in All.
            for (int i = 0; i < detectData.size(); i++) {
                CarCheckDetailRsp.DataBean.DetectDataBean dataBean1 = detectData.get(i);
                mMenuList.add(dataBean1.getCategoryName());
                mAllMenuList.add(dataBean1.getCategoryName());
                List<CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean> detectItems = dataBean1.getDetectItems();
                if (!ListUtils.isEmpty(detectItems)) {
                    int pieceItems = detectItems.size();
                    String categoryName = dataBean1.getCategoryName(); //目录名称
                    int checked = 0;//已检测项目数
                    for (int j = 0; j < pieceItems; j++) {
                        CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean detectItemsBean = detectItems.get(j);
                        int checkedStatus = detectItemsBean.getCheckedStatus(); //1:已检测
                        if (checkedStatus == 1) { //已检测
                            checked += 1;
                        }
                    }
                    if (checked > 0) {  //已检测
                        mCheckedMenuList.add(categoryName);
                    }
                    if (pieceItems > checked) {
                        mNoCheckMenuList.add(categoryName);//未检测
                    }
                }
                // Added for every category, so mShowTitle.get(i) equals i, the category's position
                // in mPartList.
                mShowTitle.add(i);
            }
            mPartList.addAll(detectData);
        }

        // changeMenuList below replaces the mMenuList filled above with the current tab's names.
        mMenuAdapter.notifyDataSetChanged();
        mPartsAdapter.notifyDataSetChanged();
        // A reload keeps the parts list in place; changeMenuList alone scrolls it to the top.
        int firstVisible = mLvCate.getFirstVisiblePosition();
        changeMenuList(mCheckType);
        mLvCate.setSelection(firstVisible);
        // Set again on every load, replacing the previous listener; the menu position is mapped to
        // a parts-list position through mShowTitle.
        mLvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mMenuAdapter.setSelectItem(position);
                mMenuAdapter.notifyDataSetInvalidated();
                // currentItem is not updated here; it changes only on a tab change or a hand
                // scroll.
                mLvCate.setSelection(mShowTitle.get(position));
            }
        });

        // Also replaced on every load; the listener stores the last scroll state itself because
        // onScroll does not receive it.
        mLvCate.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int scrollState;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                this.scrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // scrollState starts at 0, which is SCROLL_STATE_IDLE, so calls from layout or
                // setSelection are ignored and only a drag or fling moves the menu highlight.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    return;
                }
                // Since mShowTitle holds 0..n-1, index equals firstVisibleItem when it is in range
                // and -1 otherwise, which is skipped.
                int index = mShowTitle.indexOf(firstVisibleItem);
                if (currentItem != index && index >= 0) {
                    currentItem = index;
                    mMenuAdapter.setSelectItem(currentItem);
                    mMenuAdapter.notifyDataSetInvalidated();
                }
            }
        });

        // Updates the adapter only; the activity's own mCarModel and mOwnerId fields are left
        // unchanged.
        CarCheckDetailRsp.DataBean.StoreCarInfoBean storeCarInfo = mDataBean.getStoreCarInfo();
        if (storeCarInfo != null) {
            mPartsAdapter.setCarId(storeCarInfo.getCarId() + "");
            mPartsAdapter.setCarModel(StringUtils.isEmptyInit(storeCarInfo.getCarModel()));
            mPartsAdapter.setOwnerId(storeCarInfo.getOwnerId());
        }

    }

    @Override
    public void remarkSuccess() {
        ToastUtils.shortToast(this, "备注成功");
    }

    @Override
    public void updateMoreSuccess() {
        ToastUtils.shortToast(this, "批量设置成功");
        // Reloads so the new statuses and counts are shown.
        mPresenter.getCarCheckDetail(mDetectId);
    }

    /**
     * 备注弹框
     **/
    private void showRemarkDialog() {
        // Builds a new dialog each time; the listener reads the field, so it dismisses the dialog
        // just built.
        mRemarkDialog = new CheckRemarkDialog(this);
        mRemarkDialog.setOnRemarkListener(new CheckRemarkDialog.OnRemarkListener() {
            @Override
            public void OnRemarkCommit(String remark) {
                // The typed remark stays on the shared request after this call.
                mRemarkUpdateReq.setOpType("remark");
                mRemarkUpdateReq.setRemark(remark);
                mPresenter.remarkAndUpdateMore(mRemarkUpdateReq, 1);
                mRemarkDialog.dismiss();
            }
        });
        mRemarkDialog.show();
    }
}
