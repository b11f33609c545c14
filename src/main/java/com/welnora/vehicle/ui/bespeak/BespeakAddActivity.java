/*
 * Screen for creating a reservation for one stored car. initData reads the car id from the intent,
 * seeds the shared request mBespeakAddReq with user and store ids, and asks the presenter for car
 * info; onCarInfo fills the header and caches the reservation-type and service-type lists. Picker
 * screens return their choices as EventBus events, and each handler writes into mBespeakAddReq.
 * Selected projects, each with its own goods, live in mSelectedItemList, and showProject rebuilds
 * the order JSON and subtotal after every change. Saving validates the request, sends it through
 * the presenter, then posts a refresh event and finishes.
 */
package com.welnora.vehicle.ui.bespeak;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.addcar.ServiceTypeListBean;
import com.welnora.vehicle.model.bespeak.BespeakAddReq;
import com.welnora.vehicle.model.bespeak.BespeakCarInfoRsp;
import com.welnora.vehicle.model.bespeak.BespeakTypeBean;
import com.welnora.vehicle.model.goods.select.GoodSelectRsp;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.mvp.contract.bespeak.BespeakAddContract;
import com.welnora.vehicle.mvp.datasource.bespeak.BespeakAddDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.bespeak.BespeakAddPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.addcar.ServiceTypeListActivity;
import com.welnora.vehicle.ui.goods.GoodSelectActivity;
import com.welnora.vehicle.ui.order.adapter.OpenBillProjectListAdapter;
import com.welnora.vehicle.ui.project.ProjectEditActivity;
import com.welnora.vehicle.ui.project.ProjectSelectActivity;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.TimeUtils;
import com.welnora.vehicle.utils.goods.GoodsUtils;
import com.welnora.vehicle.utils.image.ImageUtils;
import com.welnora.vehicle.utils.project.FloatUtils;
import com.welnora.vehicle.utils.project.ProjectUtils;
import com.welnora.vehicle.vin.utils.ToastUtil;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.dialog.AssignDialog;
import com.welnora.vehicle.widiget.dialog.EditDialog;
import com.welnora.vehicle.widiget.dialog.listener.DialogClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：添加预约
 */
public class BespeakAddActivity extends BaseActivity implements BespeakAddContract.ViewRenderer,
        OpenBillProjectListAdapter.ProjectEditListener {
    /**
     * ButterKnife injects the views below from the layout returned by getLayoutId, so each id must
     * exist in that layout.
     */
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.iv_head_icon)
    ImageView mIvHeadIcon;
    @BindView(R.id.tv_car_no)
    TextView mTvCarNo;
    @BindView(R.id.tv_ower_name)
    TextView mTvOwerName;
    @BindView(R.id.tv_remark_tip)
    TextView mTvRemarkTip;
    @BindView(R.id.tv_car_model)
    TextView mTvCarModel;
    @BindView(R.id.ll_bespeak_type)
    LinearLayout mLlBespeakType;
    @BindView(R.id.ll_sevice_type)
    LinearLayout mLlSeviceType;
    @BindView(R.id.ll_service_person)
    LinearLayout mLlServicePerson;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_content_tip)
    TextView mTvContentTip;
    @BindView(R.id.tv_select_time)
    TextView mTvSelectTime;
    @BindView(R.id.et_bespeak_content)
    EditText mEtBespeakContent;
    @BindView(R.id.tv_bespeak_type)
    TextView mTvBespeakType;
    @BindView(R.id.tv_service_type)
    TextView mTvServiceType;
    @BindView(R.id.tv_service_person)
    TextView mTvServicePerson;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_add_project)
    TextView mTvProjectAdd;
    @BindView(R.id.slv_project)
    NonScrollListView mSlvProject;
    @BindView(R.id.tv_project_account)
    TextView mTvProjectAccount;

    /**
     * Read from the "storeCarId" intent extra in initData. It is null when the extra is missing,
     * and then no car info is requested.
     */
    private String mStoreCarId;//车辆Id
    /**
     * Also acts as a loaded flag: selectMaster builds the dialog and fetches from the server only
     * while this list is empty.
     */
    private List<MasterListBean> mMasterList;//服务人员列表
    private List<ServiceTypeListBean> mServiceTypeList;//服务类型列表
    private List<BespeakTypeBean> mReservationTypeList;//预约类型列表
    /**
     * Every selection handler writes into this one request object, and addBespeak validates and
     * sends it.
     */
    private BespeakAddReq mBespeakAddReq;//保存的参数类
    private BespeakAddContract.Presenter mPresenter;

    private EditDialog mEditDialog;
    private AssignDialog mAssignDialog;//选择服务人员弹框
    /**
     * The same instance is handed to the adapter in initView, so it must be changed in place and
     * never reassigned, or the list view stops reflecting it.
     */
    private List<ProjectSelectRsp.DataBean.PageDataBean> mSelectedItemList = new ArrayList<>();//已选的择项目列表
    private OpenBillProjectListAdapter mOpenBillProjectListAdapter;//选择项目适配器
    /**
     * Index into mSelectedItemList that goods results and goods edits apply to. It is set before a
     * child screen opens, because the goods events that come back carry no project index.
     */
    private int mCurPosition;//当前点击的项目位置
    /**
     * Rebuilt by showProject on every change and copied into mBespeakAddReq.
     */
    private String mOrderItems;//提交服务器的json字符串
    /**
     * Sum of project amounts plus goods pay amounts, reset to 0 at the start of each showProject
     * pass.
     */
    private float mOrderAmount;//订单总金额
    /**
     * Stays 0 until onCarInfo receives a car; it is passed to the project and goods pickers.
     */
    private int mOwnerId;

    /**
     * Unregistering pairs with the register call in initView; without it EventBus would keep a
     * reference to the destroyed activity and keep delivering events to it.
     */
    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The typed reference kept in mPresenter is what initData and the click handlers call, so they
     * rely on this having run first.
     */
    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new BespeakAddPresenterImpl(this, new BespeakAddDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bespeak_add;
    }

    /**
     * Registers for the picker result events and binds the adapter to the shared selected-project
     * list, with this activity receiving its edit callbacks.
     */
    @Override
    protected void initView() {
        mTitlebar.setTitle("添加预约");
        EventBus.getDefault().register(this);
        //项目
        mOpenBillProjectListAdapter = new OpenBillProjectListAdapter(this, mSelectedItemList);
        mOpenBillProjectListAdapter.setProjectEditListener(this);
        mSlvProject.setAdapter(mOpenBillProjectListAdapter);
    }

    /**
     * The lists are created empty here, so the later handlers can clear and refill them without
     * null checks.
     */
    @Override
    protected void initData() {
        mStoreCarId = getIntent().getStringExtra("storeCarId");
        mMasterList = new ArrayList<>();
        mServiceTypeList = new ArrayList<>();
        mReservationTypeList = new ArrayList<>();
        mBespeakAddReq = new BespeakAddReq();
        mBespeakAddReq.setUserId(SharedPreferencesUtils.getUserId());
        mBespeakAddReq.setStoreId(SharedPreferencesUtils.getStoreId());
        //获取车辆信息
        if (!StringUtils.isEmpty(mStoreCarId)) {
            mPresenter.getStoreCarInfo(mStoreCarId);
        }
    }

    /**
     * Sends each tap to its handler by view id; ids not listed here never reach this method.
     */
    @OnClick({R.id.ll_select_time, R.id.ll_sevice_type, R.id.ll_service_person, R.id.tv_save, R.id.ll_bespeak_type,
            R.id.tv_add_project})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_time:
                selectTime();
                break;
            case R.id.ll_sevice_type:
                showServiceType();
                break;
            case R.id.ll_service_person:
                selectMaster();
                break;
            case R.id.tv_save:
                addBespeak();
                break;
            case R.id.ll_bespeak_type:
                showBespeakType();
                break;
            case R.id.tv_add_project:
                addProject();
                break;
        }
    }

    /**
     * 添加项目
     */
    private void addProject() {
        Intent intent = new Intent(this, ProjectSelectActivity.class);
        intent.putExtra("ownerId", mOwnerId);
        if (!ListUtils.isEmpty(mSelectedItemList)) {
            intent.putExtra("excludeItemIds", ProjectUtils.getProjectExcludeIds(mSelectedItemList));
        }
        startActivity(intent);
    }

    /**
     * 保存预约单
     */
    private void addBespeak() {
        String bespeakContent = mEtBespeakContent.getText().toString().trim();
        String remark = mEtRemark.getText().toString().trim();
        if (StringUtils.isEmpty(mBespeakAddReq.getReservationAt())) {
            ToastUtil.show(this, "请选择到店时间");
            return;
        }
        if (StringUtils.isEmpty(bespeakContent)) {
            ToastUtil.show(this, "请输入预约内容");
            return;
        }
        if (mBespeakAddReq.getReservationType() <= 0) {
            ToastUtil.show(this, "请选择预约方式");
            return;
        }
        if (StringUtils.isEmpty(mBespeakAddReq.getServiceType())) {
            ToastUtil.show(this, "请选择服务类型");
            return;
        }
        if (StringUtils.isEmpty(mBespeakAddReq.getMechanicId())) {
            ToastUtil.show(this, "请选择服务人员");
            return;
        }
        // The text fields are read only here at save time, unlike the picker values, which are
        // stored as soon as they are chosen.
        mBespeakAddReq.setReservationContent(bespeakContent);
        mBespeakAddReq.setRemark(remark);
        mPresenter.addBespeak(mBespeakAddReq);
    }

    /**
     * 选择服务人员
     */
    private void selectMaster() {
        if (ListUtils.isEmpty(mMasterList)) {
            mAssignDialog = new AssignDialog(this);
            mAssignDialog.setOnMasterListener(new AssignDialog.OnMasterListener() {
                @Override
                public void onConfirm(MasterListBean master) {
                    // Only the mechanic's user id goes into the request, while the name is shown
                    // for display.
                    mBespeakAddReq.setMechanicId(master.getUserId());
                    mTvServicePerson.setText(master.getTrueName());
                    mAssignDialog.dismiss();
                }
            });
            mPresenter.getMasterList();
        } else {
            showMasterDialog();
        }
    }

    /**
     * 显示服务人员选择框
     */
    private void showMasterDialog() {
        mAssignDialog.setMasterList(mMasterList, -2);
        mAssignDialog.show();
    }

    /**
     * 选择服务类型
     */
    private void showServiceType() {
        Intent intent = new Intent(this, ServiceTypeListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("serviceList", (Serializable) mServiceTypeList);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Opens a year-to-minute picker. The confirmed date, formatted by TimeUtils.formatTime, is
     * both shown and stored as reservationAt, and addBespeak only checks that it is not empty.
     */
    private void selectTime() {
        final DatePickDialog datePickDialog = new DatePickDialog(this);
        //设置上下年分限制
        datePickDialog.setYearLimt(5);
        //设置标题
        datePickDialog.setTitle("选择时间");
        //设置类型
        datePickDialog.setType(DateType.TYPE_YMDHM);
        //设置消息体的显示格式，日期格式
        datePickDialog.setMessageFormat("yyyy-MM-dd");
        //设置选择回调
        datePickDialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        datePickDialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                String time = TimeUtils.formatTime(date);
                mTvSelectTime.setText(time);
                mBespeakAddReq.setReservationAt(time);
                datePickDialog.dismiss();
            }
        });
        datePickDialog.show();
    }

    @Override
    public void onAddBespeakSuccess() {
        EventBus.getDefault().post(new AllEvent.RefrehBespeakListEvent(0));
        finish();
    }

    @Override
    public void showMasterList(List<MasterListBean> list) {
        mMasterList.clear();
        mMasterList.addAll(list);
        showMasterDialog();
    }

    @Override
    public void onCarInfo(BespeakCarInfoRsp.DataBean bean) {
        BespeakCarInfoRsp.DataBean.StoreCarInfoBean storeCarInfo = bean.getStoreCarInfo();
        if (storeCarInfo != null) {
            ImageUtils.showImage(mIvHeadIcon, storeCarInfo.getCarBrandImage());
            mTvCarNo.setText(storeCarInfo.getCarNo());
            mTvOwerName.setText(storeCarInfo.getOwnerName()+ " " + storeCarInfo.getCellphone());
            mTvCarModel.setText(storeCarInfo.getCarBrandName()+ " " + storeCarInfo.getCarModel());
            mBespeakAddReq.setOwnerId(storeCarInfo.getOwnerId() + "");
            mBespeakAddReq.setStoreCarId(storeCarInfo.getCarId() + "");

            mOwnerId = storeCarInfo.getOwnerId();
        }
        mServiceTypeList.clear();
        mReservationTypeList.clear();
        List<BespeakTypeBean> reservationType = bean.getReservationType();
        List<ServiceTypeListBean> serverType = bean.getServerType();
        if (!ListUtils.isEmpty(reservationType)) {
            mReservationTypeList.addAll(reservationType);
        }
        if (!ListUtils.isEmpty(serverType)) {
            mServiceTypeList.addAll(serverType);
        }
    }

    /**
     * 显示【预约】选择框
     */
    private void showBespeakType() {
        Intent intent = new Intent(this, BespeakTypeListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("typeList", (Serializable) mReservationTypeList);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 显示编辑框
     *
     * @param type     =0 项目 =1商品
     */
    private void showEditDialog(final int position, final int type) {
        mEditDialog = new EditDialog(this, type);
        mEditDialog.setCallBack(new DialogClickListener() {
            @Override
            public void onClick(int viewId) {
                switch (viewId) {
                    case R.id.tv_edit:
                        // Opens the project editor with opType 4. The edited values come back as
                        // UpdateBespeakAddProjectEvent, handled in onMainUIEvent.
                        if (type == 0) {//编辑项目
                            ProjectSelectRsp.DataBean.PageDataBean pageDataBean = mSelectedItemList.get(position);
                            Intent intent = new Intent(BespeakAddActivity.this, ProjectEditActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("opType", 4);
                            bundle.putInt("position", position);
                            bundle.putSerializable("projectBean", pageDataBean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if (type == 1) {//编辑配件
                            List<GoodSelectRsp.DataBean.PageDataBean> orderGoods = mSelectedItemList.get(mCurPosition).getOrderGoods();
                            // Goods indexes are checked against the current list before use, so a
                            // stale index is ignored.
                            if (ListUtils.isEmpty(orderGoods)) {
                                return;
                            }
                            if (orderGoods.size() <= position) {
                                return;
                            }
                            GoodSelectRsp.DataBean.PageDataBean pageDataBean = orderGoods.get(position);
                            // Goods edits come back as UpdateBespeakAddGoodEvent, handled by the
                            // second onGoodEvent.
                            GoodsUtils.showCheckItemGoodEdit(BespeakAddActivity.this, 4, position, pageDataBean);
                        }
                        break;
                    case R.id.tv_delete: //删除数据
                        if (type == 0) {//删除项目
                            List<ProjectSelectRsp.DataBean.PageDataBean> pageList = mSelectedItemList;
                            // Removing a project also drops its goods, and showProject recomputes
                            // the totals and the JSON without it.
                            pageList.remove(position);
                            mOpenBillProjectListAdapter.notifyDataSetChanged();
                            showProject(mSelectedItemList, true);
                        } else if (type == 1) {//删除配件
                            List<GoodSelectRsp.DataBean.PageDataBean> orderGoods = mSelectedItemList.get(mCurPosition).getOrderGoods();
                            if (ListUtils.isEmpty(orderGoods)) {
                                return;
                            }
                            if (orderGoods.size() <= position) {
                                return;
                            }
                            orderGoods.remove(position);
                            // Deleting a goods entry changes only that project's list, then the
                            // whole order is recomputed.
                            mOpenBillProjectListAdapter.notifyDataSetChanged();
                            showProject(mSelectedItemList, true);
                        }
                        break;
                }

            }
        });
        mEditDialog.show();
    }

    /**
     * 添加配件
     */
    @Override
    public void onAddGoods(int position) {
        this.mCurPosition = position;
        Intent intent = new Intent(this, GoodSelectActivity.class);
        intent.putExtra("carId", StringUtils.isEmptyInit(mStoreCarId));
        intent.putExtra("carModel", mTvCarModel.getText().toString().trim());
        intent.putExtra("ownerId", mOwnerId);
        if (!ListUtils.isEmpty(mSelectedItemList)) {//商品过滤
            // Only goods already attached to this project are excluded; goods under other projects
            // can be picked again.
            ProjectSelectRsp.DataBean.PageDataBean pageDataBean = mSelectedItemList.get(mCurPosition);
            if (pageDataBean != null) {
                List<GoodSelectRsp.DataBean.PageDataBean> orderGoods = pageDataBean.getOrderGoods();
                if (!ListUtils.isEmpty(orderGoods)) {
                    intent.putExtra("excludeGoodsIds", GoodsUtils.getGoodExcludeIds(orderGoods));
                }
            }
        }
        startActivity(intent);
    }

    @Override
    public void onGoodEdit(int position, int goodPosition) {
        this.mCurPosition = position;
        showEditDialog(goodPosition, 1);
    }

    /**
     * 编辑项目
     */
    @Override
    public void onProjectEdit(int position) {
        this.mCurPosition = position;
        showEditDialog(position, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectEvent(AllEvent.SelectProjectEvent event) {
        List<ProjectSelectRsp.DataBean.PageDataBean> list = event.getList();
        showProject(list, false);
    }

    /**
     * When hasFilter is false, the incoming list is merged into mSelectedItemList: it is copied in
     * directly when the selection is empty, otherwise ProjectUtils.projectListFilter combines the
     * two. When true, nothing is merged and only the JSON and totals are rebuilt. For example, a
     * project with workAmount 50 and quantity 2 gets totalAmount 100, and goods with
     * goodsPayAmount 30 and 20 add 50, so the subtotal becomes 150.
     */
    private void showProject(List<ProjectSelectRsp.DataBean.PageDataBean> list, boolean hasFilter) {
        if (!hasFilter) {//过滤已选项目
            if (ListUtils.isEmpty(mSelectedItemList)) {
                mSelectedItemList.addAll(list);
            } else {//开单项目列表过滤
                ProjectUtils.projectListFilter(mSelectedItemList, list);
            }
        }
        // These are fields, so they must be reset before the loop or each pass would add to the
        // previous totals.
        mOrderItems = "";
        mOrderAmount = 0;
        JSONArray array = new JSONArray();
        for (ProjectSelectRsp.DataBean.PageDataBean b : mSelectedItemList) {
            JSONObject object = new JSONObject();
            object.put("itemId", b.getItemId());
            float itemPrice = b.getWorkAmount(); //项目单价
            // The project total is computed here from unit price times quantity, not taken from
            // the bean.
            float itemAmount = b.getItemQuantity() * itemPrice; //项目总额
            object.put("workAmount", itemPrice);
            object.put("itemQuantity", b.getItemQuantity());
            object.put("totalAmount", itemAmount);

            List<GoodSelectRsp.DataBean.PageDataBean> orderGoods = b.getOrderGoods();
            float goodsTotalAmount = 0;
            if (!ListUtils.isEmpty(orderGoods)) {
                JSONArray goodsArray = new JSONArray();
                for (GoodSelectRsp.DataBean.PageDataBean goodsB : orderGoods) {
                    JSONObject goodsObject = new JSONObject();
                    goodsObject.put("goodsId", goodsB.getGoodsId());
                    goodsObject.put("goodsQuantity", goodsB.getQuantity());
                    goodsObject.put("goodsUnitPrice", goodsB.getGoodsPrice());
                    // The goods total sums goodsPayAmount, not goodsAmount, though both are sent.
                    float goodsTotal = goodsB.getGoodsPayAmount();
                    goodsObject.put("goodsAmount", goodsB.getGoodsAmount());
                    goodsObject.put("payUnitPrice", goodsB.getPayUnitPrice());
                    goodsObject.put("goodsPayAmount", goodsB.getGoodsPayAmount());
                    goodsTotalAmount += goodsTotal;
                    goodsArray.add(goodsObject);
                }
                object.put("orderGoods", goodsArray);
                // A project's orderGoods key and goods amount are added only when it has goods.
                mOrderAmount += goodsTotalAmount;
            }
            mOrderAmount += itemAmount;
            array.add(object);
        }
        mOrderItems = array.toString();
        String orderAmt = FloatUtils.formatFloat(mOrderAmount);
        mTvProjectAccount.setText("小计:¥" + orderAmt);
        // The request always carries the latest JSON, so a save sends whatever was last computed
        // here.
        mBespeakAddReq.setOrderItems(mOrderItems);
        // Refreshes the list rows as well, so callers need not notify the adapter themselves.
        mOpenBillProjectListAdapter.notifyDataSetChanged();
    }

    /**
     * 选择服务类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceTypeEvent(AllEvent.SelectServiceTypeEvent event) {
        ServiceTypeListBean serviceTypeListBean = event.getServiceTypeListBean();
        if (serviceTypeListBean != null) {
            mTvServiceType.setText(serviceTypeListBean.getName());
            // The key goes into the request and the name is shown on screen.
            mBespeakAddReq.setServiceType(serviceTypeListBean.getKey());
        }
    }

    /**
     * 选中预约方式
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBespeakTypeEvent(AllEvent.BespeakServiceTypeEvent event) {
        BespeakTypeBean bespeakTypeBean = event.getBespeakTypeBean();
        if (bespeakTypeBean != null) {
            mTvBespeakType.setText(bespeakTypeBean.getName());
            // The key must be above 0 or addBespeak will reject the save.
            mBespeakAddReq.setReservationType(bespeakTypeBean.getKey());
        }
    }

    /**
     * 选择配件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodEvent(AllEvent.SelectGoodEvent event) {
        List<GoodSelectRsp.DataBean.PageDataBean> list = event.getList();
        if (ListUtils.isEmpty(list)) return;
        showGood(list, false, true);
    }

    /**
     * Applies picked goods to the project at mCurPosition. With hasFilter false they are merged
     * into that project's goods and prices are set through GoodsUtils.setGoodPrice; in every case
     * the order is then recomputed. The only caller passes false and true.
     */
    private void showGood(List<GoodSelectRsp.DataBean.PageDataBean> list, boolean hasFilter, boolean hasPrice) {
        ProjectSelectRsp.DataBean.PageDataBean pageDataBean = mSelectedItemList.get(mCurPosition);
        List<GoodSelectRsp.DataBean.PageDataBean> orderGoods = pageDataBean.getOrderGoods();
        if (!hasFilter) {
            if (orderGoods != null && !orderGoods.isEmpty()) {
                //已选择的商品进行过滤
                GoodsUtils.goodListFilter(orderGoods, list);
            } else {
                // A project with no goods yet gets a new list, which is stored back on the bean by
                // setOrderGoods below.
                if (orderGoods == null) {
                    orderGoods = new ArrayList<>();
                }
                orderGoods.addAll(list);
            }
            //处理商品单价
            GoodsUtils.setGoodPrice(orderGoods, hasPrice);
            pageDataBean.setOrderGoods(orderGoods);
        }
        showProject(mSelectedItemList, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodEvent(AllEvent.UpdateBespeakAddGoodEvent event) {
        GoodSelectRsp.DataBean.PageDataBean pageDataBean = event.getGoodBean();
        int position = event.getPosition();
        List<GoodSelectRsp.DataBean.PageDataBean> orderGoods = mSelectedItemList.get(mCurPosition).getOrderGoods();
        if (ListUtils.isEmpty(orderGoods)) return;
        if (orderGoods.size() <= position) return;
        GoodSelectRsp.DataBean.PageDataBean pageDataBean1 = orderGoods.get(position);
        pageDataBean1.setQuantity(pageDataBean.getQuantity());
        pageDataBean1.setGoodsPrice(pageDataBean.getGoodsPrice());
        pageDataBean1.setPayUnitPrice(pageDataBean.getPayUnitPrice());
        pageDataBean1.setGoodsAmount(pageDataBean.getGoodsAmount());
        pageDataBean1.setGoodsPayAmount(pageDataBean.getGoodsPayAmount());
        // The totals are recomputed because the edited prices and amounts feed mOrderAmount.
        showProject(mSelectedItemList, true);
    }

    /**
     * 修改项目的工时单价和数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUIEvent(AllEvent.UpdateBespeakAddProjectEvent event) {
        int position = event.getPosition();
        ProjectSelectRsp.DataBean.PageDataBean projectListBean = event.getProjectListBean();
        ProjectSelectRsp.DataBean.PageDataBean pageDataBean = mSelectedItemList.get(position);
        pageDataBean.setWorkAmount(projectListBean.getWorkAmount());
        pageDataBean.setItemQuantity(projectListBean.getItemQuantity());
        showProject(mSelectedItemList, true);
    }
}
