/*
 * Screen where the user picks how each pending work item on a car is handled, then submits the
 * choice. initData reads the car id, source type and detect number from the Intent and asks the
 * presenter for the pending list; the presenter answers through refreshCarInfo,
 * refreshWaitWorkList or workListEmpty. mDataList is the same list the adapter shows, so row taps
 * change each bean's tag array or case checks in place and the commit step later reads them back
 * from it. Submitting builds a ConfirmWorkReq, and the presenter's success callbacks open a tip
 * dialog whose button posts EventBus events and leaves, or opens the order detail screen.
 */
package com.welnora.vehicle.ui.car;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.App;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.manager.ActivityManager;
import com.welnora.vehicle.model.carcheck.ConfirmWorkListBean;
import com.welnora.vehicle.model.carcheck.ConfirmWorkReq;
import com.welnora.vehicle.model.carcheck.ConfirmWorkSubItem;
import com.welnora.vehicle.model.project.CaseListBean;
import com.welnora.vehicle.mvp.contract.car.ConfirmWorkContract;
import com.welnora.vehicle.mvp.datasource.car.ConfirmWorkDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.car.ConfirmWorkPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.car.adapter.ConfirmWorkListAdapter;
import com.welnora.vehicle.ui.order.OrderDetailActivity;
import com.welnora.vehicle.utils.DialogUtils;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.image.ImageUtils;
import com.welnora.vehicle.vin.utils.ToastUtil;
import com.welnora.vehicle.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/***
 *
 * @desc 确认施工项目页面
 *
 **/
public class ConfirmWorkActivity extends BaseActivity implements ConfirmWorkContract.ViewRenderer, OnRefreshListener {

    /**
     * These view fields are filled by ConfirmWorkActivity_ViewBinding from the layout, which also
     * routes tv_commit clicks to onViewClicked; they are null again after unbind.
     */
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_car_no)
    TextView mTvCarNo;
    @BindView(R.id.tv_car_model)
    TextView mTvCarModel;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_car_mileage)
    TextView mTvCarMileage;

    /**
     * Same instance that createPresenter returns, kept typed as the contract so confirmWork and
     * getWaitWorkList can be called on it.
     */
    private ConfirmWorkContract.Presenter mPresenter;
    private String mCarId;
    //判断是从哪个页面跳转过来的
    private int mType;
    /**
     * Values 1, 2 and 3 make both getList and the commit request carry mDetectNo; any other value
     * sends an empty detect number to the list call and none on commit.
     */
    private int mAddDetectNoType;
    private String mDetectNo;
    /**
     * Shared with mListAdapter by reference, so it is cleared and refilled in place rather than
     * replaced, and adapter positions index straight into it.
     */
    private List<ConfirmWorkListBean> mDataList;
    private ConfirmWorkListAdapter mListAdapter;
    /**
     * Kept in a field so the dialog's own click listener can dismiss it.
     */
    private Dialog mDialog;
    /**
     * Set by confirmWorkSuccessWithOrder just before the dialog opens and read when its button is
     * pressed.
     */
    private String mOrderNo;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        this.mPresenter = new ConfirmWorkPresenterImpl(this, new ConfirmWorkDatasourceImpl(this));
        return this.mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_work;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("确认施工");
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRefreshLayout.setOnRefreshListener(this);
        // Both gestures are turned off here; the listener stays attached so any refresh that does
        // happen reloads through getList.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);

        //默认焦点
        mRefreshLayout.setFocusable(true);
        mRefreshLayout.setFocusableInTouchMode(true);
        mRefreshLayout.requestFocus();

        // The list must exist before the adapter is built, and onListener must run after the
        // adapter exists because it attaches the row child-click listener to it.
        mDataList = new ArrayList<>();
        mListAdapter = new ConfirmWorkListAdapter(R.layout.item_confirm_work, mDataList);
        mRecyclerView.setAdapter(mListAdapter);
        onListener();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mCarId = StringUtils.isEmptyInit(intent.getStringExtra("carId"));
        mType = intent.getIntExtra("type", 0);
        mAddDetectNoType = intent.getIntExtra("addDetectNoType", 0);
        mDetectNo = intent.getStringExtra("detectNo");
        // Loading starts only after the extras are read, since getList picks its arguments from
        // mAddDetectNoType and mDetectNo.
        getList();
    }

    @Override
    public void onBackPressed() {
        // The back key and the title bar back button share exitOrFinish, so both follow the same
        // mType rule.
        exitOrFinish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getList();
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        ConfirmWorkReq req = new ConfirmWorkReq();
        req.setUserId(SharedPreferencesUtils.getUserId());
        req.setStoreId(SharedPreferencesUtils.getStoreId());
        req.setCarId(mCarId);
        if (mAddDetectNoType == 1 || mAddDetectNoType == 2 || mAddDetectNoType == 3) {
            req.setDetectNo(mDetectNo);
        }
        List<ConfirmWorkSubItem> itemList = new ArrayList<>();
        //是否选择施工标记
        int selected = 0;
        // Each bean contributes at most one sub-item: the first positive entry in its tag array,
        // sent as repair_status. Example: tags {0,1,0} send repair_status 1; tags {3,1,0} send
        // only 3 because the loop breaks after the first hit.
        for (int i = 0; i < mDataList.size(); i++) {
            ConfirmWorkListBean bean = mDataList.get(i);
            //方案id
            String caseId = "";
            List<CaseListBean> recommendCases = bean.getRecommendCases();
            if (!ListUtils.isEmpty(recommendCases)) {
                // There is no break, so if several cases were checked the last one wins;
                // changeCase keeps at most one checked.
                for (CaseListBean items : recommendCases) {
                    if (items.isCheck()) {
                        caseId = String.valueOf(items.getCaseId());
                    }
                }
            }
            int[] selectTagArray = bean.getSelectTagArray();
            for (int items : selectTagArray) {
                if (items > 0) {
                    //说明选择了当前项目
                    selected += 1;
                    ConfirmWorkSubItem subItem = new ConfirmWorkSubItem();
                    subItem.setItem_id(bean.getItemId());
                    subItem.setRepair_status(items);
                    subItem.setDetect_no(bean.getDetectNo());
                    // Rows with no checked case send no recommend_case_id at all rather than an
                    // empty value.
                    if (!StringUtils.isEmpty(caseId)) {
                        subItem.setRecommend_case_id(caseId);
                    }
                    itemList.add(subItem);
                    break;
                }
            }
        }
        // selected counts the sub-items added, so it is zero exactly when itemList is empty, and
        // the request is not sent then.
        if (selected == 0) {
            ToastUtil.show(this, "请选择施工项目");
            return;
        }
        // The list is serialized with fastjson, reparsed as a JSONArray and serialized again, so
        // itemOptions carries JSON array text of the sub-item fields.
        req.setItemOptions(JSONArray.parseArray(JSON.toJSONString(itemList)).toJSONString());
        // The result comes back through confirmWorkSuccess or confirmWorkSuccessWithOrder.
        mPresenter.confirmWork(req);
    }

    @Override
    public void refreshCarInfo(String carBrand, String carNo, String carSeries, String logo, String mileage, String
            engineNo, String vin) {
        mTvCarNo.setText(StringUtils.isEmptyInit(carNo));
        mTvCarMileage.setText(StringUtils.isEmptyInitZero(mileage));
        // Model text is brand and series joined by one space, each passed through isEmptyInit
        // first.
        StringBuffer buffer = new StringBuffer();
        buffer.append(StringUtils.isEmptyInit(carBrand)).append(" ").append(StringUtils.isEmptyInit(carSeries));
        mTvCarModel.setText(buffer.toString());
        // Without a logo the icon keeps whatever the layout already shows.
        if (!StringUtils.isEmpty(logo)) {
            ImageUtils.showImage(mIvIcon, logo);
        }
    }

    @Override
    public void refreshWaitWorkList(List<ConfirmWorkListBean> beanList) {
        // Ends any refresh animation and shows the commit button, which workListEmpty may have
        // hidden.
        mRefreshLayout.finishRefresh();
        mTvCommit.setVisibility(View.VISIBLE);
        mDataList.clear();
        mDataList.addAll(beanList);
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void workListEmpty() {
        // Hides the list area and the commit button and shows the empty placeholder instead.
        mRefreshLayout.setVisibility(View.GONE);
        mTvCommit.setVisibility(View.GONE);
        mRlListEmpty.setVisibility(View.VISIBLE);
        mTvCommit.setVisibility(View.GONE);
    }

    @Override
    public void confirmWorkSuccess() {
        showDialog(1, "施工项目已完成，已发送消息通知车主");
    }

    @Override
    public void confirmWorkSuccessWithOrder(String orderNo) {
        mOrderNo = StringUtils.isEmptyInit(orderNo);
        showDialog(2, "施工项目已完成，已发送消息通知车主");
    }

    private void onListener() {
        FrameLayout flBack = mTitlebar.getFlBack();
        if (flBack != null) {
            flBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitOrFinish();
                }
            });
        }
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // setDefaultSelect runs on every child tap, before any branch writes the tag array
                // or switches the case.
                ConfirmWorkListBean bean = mDataList.get(position);
                bean.setDefaultSelect();
                int[] tagArray = bean.getSelectTagArray();
                switch (view.getId()) {
                    // Each repair button writes its own slot: slot 0 gets 3, slot 1 gets 1, slot 2
                    // gets 2; onViewClicked sends the first positive slot as repair_status.
                    case R.id.tv_other_shop_fix:
                        tagArray[0] = 3;
                        mListAdapter.notifyItemChanged(position);
                        break;
                    case R.id.tv_this_shop_fix:
                        tagArray[1] = 1;
                        mListAdapter.notifyItemChanged(position);
                        break;
                    case R.id.tv_next_time_fix:
                        tagArray[2] = 2;
                        mListAdapter.notifyItemChanged(position);
                        break;
                    case R.id.ll_case_a:
                    case R.id.ll_case_b:
                    case R.id.ll_case_c:
                        if (bean != null) {
                            // The case rows carry their case index as a view tag, which must be an
                            // Integer or this cast fails.
                            int index = (int) view.getTag();
                            changeCase(bean, index);
                        }
                        break;

                    case R.id.ll_confirm_work:
                        //跳转检测项目详情页面
                        Intent intent = new Intent(ConfirmWorkActivity.this, DetectItemDetailActivity.class);
                        intent.putExtra("itemName", bean.getItemName());
                        intent.putExtra("itemId", bean.getItemId());
                        intent.putExtra("detectNo", bean.getDetectNo());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //切换方案
    private void changeCase(ConfirmWorkListBean bean, int index) {
        // Checks only the case at index and unchecks the rest, so onViewClicked finds a single
        // checked case; an index past the end leaves all unchecked.
        List<CaseListBean> recommendCases = bean.getRecommendCases();
        if (!ListUtils.isEmpty(recommendCases)) {
            for (int i = 0; i < recommendCases.size(); i++) {
                CaseListBean items = recommendCases.get(i);
                if (i == index) {
                    items.setCheck(true);
                } else {
                    items.setCheck(false);
                }
            }
        }
        // The whole list is redrawn, since the adapter is not told which row changed.
        mListAdapter.notifyDataSetChanged();
    }

    private void exitOrFinish() {
        // Type 2 posts a task-list event with 1 and calls the activity manager's exit; every other
        // type just finishes this screen.
        if (mType == 2) {
            EventBus.getDefault().post(new AllEvent.TaskListEvent(1));
            ActivityManager.getActivityManager(App.getInstance()).exit();
        } else {
            finish();
        }
    }

    private void getList() {
        // Types 1 to 3 narrow the list to mDetectNo; otherwise an empty detect number is passed.
        if (mAddDetectNoType == 1 || mAddDetectNoType == 2 || mAddDetectNoType == 3) {
            mPresenter.getWaitWorkList(mCarId, mDetectNo);
        } else {
            mPresenter.getWaitWorkList(mCarId, "");
        }
    }

    private void showDialog(final int actionType, String msg) {
        // The dialog button decides where to go: actionType 1 is plain success, anything else
        // opens the order detail for mOrderNo.
        mDialog = DialogUtils.getTipDialog(this, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (actionType == 1) {
                    // For type 0 the task-list event is posted, then the flow goes on to the
                    // car-list event and exit.
                    if (mType == 0) {
                        EventBus.getDefault().post(new AllEvent.TaskListEvent(1));
                    }
                    // Type 4 posts message and task-list events and returns after finish, skipping
                    // the car-list event and exit.
                    if (mType == 4) {
                        EventBus.getDefault().post(new AllEvent.MessageListEvent());
                        EventBus.getDefault().post(new AllEvent.TaskListEvent(1));
                        finish();
                        return;
                    }

                    if (mType == 3) {
                        EventBus.getDefault().post(new AllEvent.CarDetailEvent());
                    }

                    // Every success type except 4 reaches this point, so the car-list event always
                    // precedes exit here.
                    EventBus.getDefault().post(new AllEvent.CarListEvent());

                    ActivityManager.getActivityManager(App.getInstance()).exit();
                } else {
                    Intent intent = new Intent(ConfirmWorkActivity.this, OrderDetailActivity.class);
                    intent.putExtra("orderNo", mOrderNo);
                    startActivity(intent);
                }
                // Both the order branch and the success path for types other than 4 end by
                // finishing this screen.
                finish();
            }
        });
        mDialog.show();
    }

}
