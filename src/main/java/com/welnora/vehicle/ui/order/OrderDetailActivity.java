/*
 * Shows one work order loaded by its order number and lets staff edit its projects and goods, pick
 * a service type, coupon, member card and pay type, then save, settle, start work or collect
 * payment. initData fills three request objects (edit, operate, gathering) with user, store and
 * order number and asks the presenter for the detail. showOrderDetail then fills the views, copies
 * ids and amounts into those requests and picks the layout from the order's show type. Project and
 * goods changes come back from other screens as EventBus events; each one ends in showProject,
 * which rebuilds the item JSON and the subtotal, while getTotalAmount recomputes the payable
 * amount after coupon and card.
 */
package com.welnora.vehicle.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.addcar.ServiceTypeListBean;
import com.welnora.vehicle.model.coupons.CouponSelectListRsp;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.order.OpenBillRsp;
import com.welnora.vehicle.model.order.OrderDetailRsp;
import com.welnora.vehicle.model.order.OrderEditReq;
import com.welnora.vehicle.model.order.OrderGatheringReq;
import com.welnora.vehicle.model.order.OrderGatheringRsp;
import com.welnora.vehicle.model.order.OrderOperReq;
import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.model.storeorder.SelectPayTypeBean;
import com.welnora.vehicle.mvp.contract.order.OrderDetailContract;
import com.welnora.vehicle.mvp.datasource.order.OrderDetailDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.order.OrderDetailPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.addcar.ServiceTypeListActivity;
import com.welnora.vehicle.ui.goods.GoodSelectActivity;
import com.welnora.vehicle.ui.order.adapter.OrderProjectListAdapter;
import com.welnora.vehicle.ui.project.ProjectEditActivity;
import com.welnora.vehicle.ui.project.ProjectSelectActivity;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.utils.goods.GoodsUtils;
import com.welnora.vehicle.utils.image.ImageUtils;
import com.welnora.vehicle.utils.order.OrderUtils;
import com.welnora.vehicle.utils.project.FloatUtils;
import com.welnora.vehicle.utils.project.ProjectUtils;
import com.welnora.vehicle.vin.utils.ToastUtil;
import com.welnora.vehicle.widiget.CircleImageView;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.dialog.AssignDialog;
import com.welnora.vehicle.widiget.dialog.EditDialog;
import com.welnora.vehicle.widiget.dialog.SelectCouponDialog;
import com.welnora.vehicle.widiget.dialog.SelectMemberCardDialog;
import com.welnora.vehicle.widiget.dialog.SelectPayTypeDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：订单详情
 */
public class OrderDetailActivity extends BaseActivity implements
        OrderDetailContract.ViewRenderer, OrderProjectListAdapter.ProjectEditListener,
        Titlebar.ITitleBarListener, SelectCouponDialog.OnCouponItemListener,
        SelectMemberCardDialog.OnCardItemListener, SelectPayTypeDialog.OnItemListener {

    /**
     * Set in createPresenter; every network call goes through it, and results come back through
     * the ViewRenderer callbacks such as showOrderDetail, showMasterList and orderOperaSuccess.
     */
    private OrderDetailContract.Presenter mPresenter;

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.ll_service_list)
    LinearLayout mLlServiceList;
    @BindView(R.id.tv_business_type)
    TextView mTvBusinessType;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_car_no)
    TextView mTvCarNo;
    @BindView(R.id.tv_car_info)
    TextView mTvCarInfo;
    @BindView(R.id.tv_payed_type)
    TextView mTvPayedType;
    @BindView(R.id.ll_save_confirm)
    LinearLayout mLlSaveConfirm;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_confirm_pay)
    TextView mTvConfirmPay;
    @BindView(R.id.tv_confirm_work)
    TextView mTvConfirmWork;
    @BindView(R.id.iv_head_icon)
    CircleImageView mIvHeadIcon;
    @BindView(R.id.ll_select_service_type)
    LinearLayout mLlSelectServiceType;
    @BindView(R.id.rl_work_name)
    RelativeLayout mRlWorkName;
    @BindView(R.id.rl_confirm_name)
    RelativeLayout mRlConfirmName;
    @BindView(R.id.rl_open_bill_name)
    RelativeLayout mRlOpenBillName;
    @BindView(R.id.rl_paid_name)
    RelativeLayout mRlPaidName;
    @BindView(R.id.tv_open_bill_name)
    TextView mTvOpenBillName;
    @BindView(R.id.tv_work_name)
    TextView mTvWorkName;
    @BindView(R.id.tv_confirm_name)
    TextView mTvConfirmName;
    @BindView(R.id.tv_paid_name)
    TextView mTvPaidName;
    @BindView(R.id.tv_add_project)
    TextView mTvAddProject;
    @BindView(R.id.tv_project_account)
    TextView mTvProjectAccount;
    @BindView(R.id.slv_project)
    NonScrollListView mSlvProject;
    @BindView(R.id.tv_can_edit)
    TextView mTvCanEdit;
    @BindView(R.id.rl_real_pay)
    RelativeLayout mRlRealPay;
    @BindView(R.id.ll_need_pay_amount)
    LinearLayout mLlNeedPayAmount;
    @BindView(R.id.tv_order_acount)
    TextView mTvOrderAcount;
    @BindView(R.id.tv_card_sale)
    TextView mTvCardSale;
    @BindView(R.id.tv_card_pay_amount)
    TextView mTvCardPayAmount;
    @BindView(R.id.tv_card_reduce)
    TextView mTvCardReduce;
    @BindView(R.id.tv_coupons_sale)
    TextView mTvCouponsSale;
    @BindView(R.id.tv_coupons_reduce)
    TextView mTvCouponsReduce;
    @BindView(R.id.tv_real_pay)
    TextView mTvRealPay;
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.ll_select_coupons)
    LinearLayout mLlSelectCoupons;
    @BindView(R.id.ll_select_card)
    LinearLayout mLlSelectCard;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.ll_card_layout)
    LinearLayout mLlCardLayout;
    @BindView(R.id.ll_card_coupons)
    LinearLayout mLlCardCoupons;
    @BindView(R.id.ll_pay_type)
    RelativeLayout mLlPayType;
    /**
     * An extra view that takes focus in initView, so the remark EditText is not focused when the
     * screen opens.
     */
    @BindView(R.id.fouce_view)
    View mFouceView;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;

    /**
     * Index into mItemList of the project last touched by onProjectEdit, onGoodEdit or onAddGoods;
     * showGoods, the edit dialog and the goods events read it later, so it must be set before
     * their results arrive.
     */
    private int mCurPosition;
    /**
     * mOrderShowType is the server's show type from the last detail load; it is compared with
     * repairOrder, settleOrder, payOrder and doneOrder to choose titles, visible sections and
     * whether a card choice triggers a reload.
     */
    private String mOrderNo, mOrderShowType;
    /**
     * Gathering request for collecting payment; created once in initData and changed in place by
     * the coupon, card and pay type callbacks, so the last choice is what gets sent.
     */
    private OrderGatheringReq mOrderGatheringReq;
    /**
     * Edit request sent by the save button; it carries the item JSON and the service type chosen
     * on this screen.
     */
    private OrderEditReq mOrderEditReq;
    /**
     * Operate request for the settle and roadwork actions; its type field is set just before
     * mechanic selection and read again in showMasterDialog.
     */
    private OrderOperReq mOrderOperReq;
    /**
     * Same list instance the adapter was built with, so it is only ever cleared, filled or edited
     * in place, never replaced.
     */
    private List<OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean> mItemList = new ArrayList<>();
    /**
     * Cache of mechanics; getDetectId treats an empty list as "not fetched yet".
     */
    private List<MasterListBean> mMasterList;
    private List<OrderDetailRsp.DataBean.OwnerCouponBean> mCouponList;
    private List<OrderDetailRsp.DataBean.OrderDetailDataBean.MemberCardsBean> mMemberCardList;
    private List<ServiceTypeListBean> mServiceTypeList = new ArrayList<>();
    private OrderProjectListAdapter mProjectListAdapter;

    /**
     * Money values in float. mPayAmount is the server's payable amount, mCouponAmount and
     * mCardAmount the coupon and card deductions, mCardBalanceAmount the chosen card's balance,
     * and mOrderAmount the subtotal that showProject computes locally.
     */
    private float mCouponAmount, mCardAmount, mRealAmount, mOrderAmount, mPayAmount, mCardBalanceAmount, mRealPayAmount;
    /**
     * Copies taken each time the card or coupon amount is set.
     */
    private float mCardAmountTemp, mCouponAmountTemp;
    /**
     * mCardId is empty unless a card with a positive id was picked and is sent with every detail
     * reload. mCouponName stays null until the user picks a coupon. mTotalAmountTip is the
     * subtotal prefix.
     */
    private String mCardId, mOrderItems, mCarId, mCouponName, mTotalAmountTip = "";
    private int mOwnerId;
    /**
     * Built in getDetectId only while mMasterList is empty; the list is filled only after that
     * call, so the dialog exists whenever showMasterDialog finds cached mechanics.
     */
    private AssignDialog mAssignDialog;
    private EditDialog mEditDialog;
    private List<SelectPayTypeBean> mPayTypeList;
    /**
     * mIsOptItems is the adapter's initial operation type; showOrderDetail later replaces it
     * through setOpType with the server's isOptItems flag.
     */
    private int mIsOptItems, mIsOptGoods;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The activity is both the presenter's view and the data source's context, and the same
        // presenter is stored in mPresenter for direct calls.
        mPresenter = new OrderDetailPresenterImpl(this, new OrderDetailDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onBaseDestroy; the subscribers below run on the main
        // thread.
        EventBus.getDefault().register(this);
        mTitlebar.setListener(this);
        mFouceView.setFocusable(true);
        mFouceView.setFocusableInTouchMode(true);
        mFouceView.requestFocus();
    }

    @Override
    protected void initData() {
        // The request objects must exist before the first detail callback writes ids and amounts
        // into them.
        mOrderOperReq = new OrderOperReq();
        mOrderEditReq = new OrderEditReq();
        mMasterList = new ArrayList<>();
        //用户信息
        mOrderOperReq.setUserId(SharedPreferencesUtils.getUserId());
        mOrderOperReq.setStoreId(SharedPreferencesUtils.getStoreId());

        mOrderEditReq.setUserId(SharedPreferencesUtils.getUserId());
        mOrderEditReq.setStoreId(SharedPreferencesUtils.getStoreId());

        mOrderGatheringReq = new OrderGatheringReq();
        // The order number from the "orderNo" extra identifies the order in every request and in
        // every reload below.
        mOrderNo = StringUtils.isEmptyInit(getIntent().getStringExtra("orderNo"));
        mOrderEditReq.setOrderNo(mOrderNo);
        // The adapter shares mItemList, so showProject only needs notifyDataSetChanged after
        // changing it.
        mProjectListAdapter = new OrderProjectListAdapter(this, mItemList, mIsOptItems);
        mSlvProject.setAdapter(mProjectListAdapter);
        mProjectListAdapter.setProjectEditListener(this);
        mOrderGatheringReq.setOrderNo(mOrderNo);
        // First load; mCardId is still null here, so no card is applied to the server's figures.
        mPresenter.getOrderDetail(mOrderNo,
                StringUtils.isEmptyInit(mCardId));
    }

    @OnClick({R.id.ll_select_service_type, R.id.ll_select_coupons,
            R.id.tv_save, R.id.tv_confirm,
            R.id.tv_confirm_pay, R.id.tv_confirm_work, R.id.tv_add_project,
            R.id.ll_card_layout, R.id.ll_pay_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_service_type:
                //选择服务类型
                if (!ListUtils.isEmpty(mServiceTypeList)) {
                    Intent intent = new Intent(OrderDetailActivity.this,
                            ServiceTypeListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("serviceList", (Serializable) mServiceTypeList);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtil.show(this, "未获取服务类型");
                }
                break;

            case R.id.ll_select_coupons:
                //优惠券
                selectCoupons();
                break;

            case R.id.tv_save:
                //保存
                saveOrder();
                break;
            case R.id.tv_confirm:
                //开单
                confirmOpenBill();
                break;
            case R.id.tv_confirm_pay:
                //收款
                orderGathering();
                break;

            // Start work: the type is set before mechanic selection, so showMasterDialog passes -3
            // for it, unlike -4 for settle.
            case R.id.tv_confirm_work:
                //施工
                mOrderOperReq.setType("roadwork");
                mOrderOperReq.setOrderNo(mOrderNo);
                getDetectId();
                break;

            case R.id.tv_add_project:
                //添加项目
                addProject();
                break;

            case R.id.ll_card_layout:
                // A null list from the server is swapped for an empty one, so the card dialog
                // never gets null.
                if (mMemberCardList == null) {
                    mMemberCardList = new ArrayList<>();
                }
                //选择套餐
                SelectMemberCardDialog dialog = new SelectMemberCardDialog(this, mMemberCardList);
                dialog.setOnCardItemListener(this);
                dialog.show();
                break;

            case R.id.ll_pay_type:
                // The pay types come from the last detail load; if there are none, the dialog is
                // not opened.
                if (ListUtils.isEmpty(mPayTypeList)) {
                    ToastUtils.shortToast(this, "未获取到支付方式");
                } else {
                    SelectPayTypeDialog payDialog = new SelectPayTypeDialog(this, mPayTypeList);
                    payDialog.setOnItemListener(this);
                    payDialog.show();
                }
                break;
        }
    }

    /**
     * 保存订单
     */
    private void saveOrder() {
        // Copies the remark into the edit request only; each action writes the remark into its own
        // request.
        setRemark(1);
        mPresenter.saveOrderEdit(mOrderEditReq);
    }

    /**
     * 生成结算单
     */
    private void confirmOpenBill() {
        // Settle goes through mechanic selection too; orderOperating is sent only after a mechanic
        // is picked in the dialog.
        setRemark(2);
        mOrderOperReq.setType("settle");
        mOrderOperReq.setOrderNo(mOrderNo);
        getDetectId();
    }

    /**
     * 确认收款
     */
    private void orderGathering() {
        // User and store ids are set again at every collection, just before the request is sent.
        setRemark(3);
        mOrderGatheringReq.setUserId(SharedPreferencesUtils.getUserId());
        mOrderGatheringReq.setStoreId(SharedPreferencesUtils.getStoreId());
        mPresenter.orderGathering(mOrderGatheringReq);
    }

    /**
     * 获取匹配师傅列表
     */
    private void getDetectId() {
        // First call builds the dialog and fetches mechanics, and showMasterList then shows it.
        // Later calls reuse the cached list and dialog.
        if (ListUtils.isEmpty(mMasterList)) {
            mAssignDialog = new AssignDialog(this);
            // On a pick, the mechanic's user id goes into the operate request, which then already
            // holds the type and order number set by the caller, and the request is sent.
            mAssignDialog.setOnMasterListener(bean -> {
                mOrderOperReq.setServerMechanicId(bean.getUserId());
                mPresenter.orderOperating(mOrderOperReq);
                mAssignDialog.dismiss();
            });
            mPresenter.getMasterList();
        } else {
            showMasterDialog();
        }
    }

    /**
     * 设置备注
     *
     * @param type 类型：1-保存；2-开单；3-收款
     */
    private void setRemark(int type) {
        // Trimmed remark; an empty box sends an empty string, not null.
        String remark = mEtRemark.getText().toString().trim();
        if (type == 1) {
            mOrderEditReq.setStoreRemark(remark);
        } else if (type == 2) {
            mOrderOperReq.setStoreRemark(remark);
        } else if (type == 3) {
            mOrderGatheringReq.setStoreRemark(remark);
        }
    }

    private void showMasterDialog() {
        // Passes -4 to setMasterList when the pending operation is settle and -3 otherwise.
        int receive = "settle".equals(mOrderOperReq.getType())
                ? -4 : -3;
        mAssignDialog.setMasterList(mMasterList, receive);
        mAssignDialog.show();
    }

    @Override
    public void showMasterList(List<MasterListBean> list) {
        // Replaces the contents but keeps the same list instance, so later getDetectId calls see
        // it as cached.
        mMasterList.clear();
        mMasterList.addAll(list);
        showMasterDialog();
    }

    /**
     * 操作返回信息
     *
     * @param list
     * @param memo
     */
    @Override
    public void showBillInfo(OpenBillRsp.DataBean list, String memo) {
        // The bill payload is ignored; the screen just reloads the detail, keeping any chosen
        // card.
        mPresenter.getOrderDetail(mOrderNo,
                StringUtils.isEmptyInit(mCardId));
    }

    /**
     * 操作返回信息
     *
     */
    @Override
    public void orderOperaSuccess() {
        // Compares the logged-in user id, turned into text, with the chosen mechanic id. If they
        // match (user 12 assigning mechanic "12"), the order stays open and reloads; otherwise the
        // order list is told to refresh with code 0 and the screen closes.
        if ((SharedPreferencesUtils.getUserId() + "").equals(mOrderOperReq.getServerMechanicId())) {
            mPresenter.getOrderDetail(mOrderNo,
                    StringUtils.isEmptyInit(mCardId));
        } else {
            EventBus.getDefault().post(new AllEvent.OrderListUIEvent(0));
            finish();
        }
    }

    @Override
    public void showOrderDetail(OrderDetailRsp.DataBean bean) {
        mTvOrderNum.setText("工单编号:" + bean.getOrderNo());
        mTvBusinessType.setText(bean.getCurrentServiceTypeName());

        // Cleared and refilled on each load; an empty or null server list leaves it empty, so the
        // service type click shows a toast.
        mServiceTypeList.clear();
        // The server's current type goes into both requests; a later SelectServiceTypeEvent
        // changes only the edit request.
        mOrderOperReq.setServiceType(bean.getCurrentServiceType());
        mOrderEditReq.setServiceType(bean.getCurrentServiceType());
        List<ServiceTypeListBean> list = bean.getServiceTypeArray();
        if (!ListUtils.isEmpty(list)) {
            mServiceTypeList.addAll(list);
        }

        //车辆信息
        OrderDetailRsp.DataBean.StoreCarInfoBean storeCarInfoBean = bean.getStoreCarInfo();
        // Without car info, the texts and owner or car ids keep whatever an earlier load set.
        if (storeCarInfoBean != null) {
            String userInfo = storeCarInfoBean.getOwnerName() + "   " + storeCarInfoBean.getCellphone();
            mTvUserName.setText(userInfo);
            mTvCarNo.setText(storeCarInfoBean.getCarNo());
            String carInfo = storeCarInfoBean.getCarBrandName() + " " + storeCarInfoBean.getCarModel();
            mTvCarInfo.setText(carInfo);
            // The head icon is shown with an empty URL and the default user drawable.
            ImageUtils.showImage(mIvHeadIcon, "", R.drawable.ic_user);
            mOrderGatheringReq.setStoreCarId(storeCarInfoBean.getCarId());
            mOrderOperReq.setOwnerId(storeCarInfoBean.getOwnerId() + "");
            mOrderOperReq.setStoreCarId(storeCarInfoBean.getCarId() + "");
            mCarId = storeCarInfoBean.getCarId() + "";
            mOwnerId = storeCarInfoBean.getOwnerId();
        }

        mOrderShowType = bean.getOrderShowType();
        //项目
        mTvProjectAccount.setVisibility(View.VISIBLE);
        mLlCardCoupons.setVisibility(View.GONE);
        mRlRealPay.setVisibility(View.GONE);
        mLlPayType.setVisibility(View.GONE);
        mTvPayedType.setVisibility(View.GONE);
        mLlNeedPayAmount.setVisibility(View.GONE);
        // Orders that are not done get an editable remark; a non-empty server remark replaces the
        // text and moves the cursor to its end, and an empty one keeps what is already typed.
        if (!"doneOrder".equals(mOrderShowType)) {
            mEtRemark.setEnabled(true);
            if (!StringUtils.isEmpty(bean.getStoreRemark())) {
                mEtRemark.setText(bean.getStoreRemark());
                mEtRemark.setSelection(bean.getStoreRemark().length());
            }
        }

        // Only the repair and settle branches set mTotalAmountTip; for other show types the
        // subtotal prefix keeps its earlier value.
        if ("repairOrder".equals(mOrderShowType)) {
            mTitlebar.setTitle("施工单");
            mTotalAmountTip = "小计：¥";
        } else if ("settleOrder".equals(mOrderShowType)) {
            mTitlebar.setTitle("生成结算单");
            mTotalAmountTip = "总计：¥";
        } else if ("payOrder".equals(mOrderShowType)) {
            // Payment stage: shows payable and real-pay rows, card and coupon choice and pay type,
            // and hides the project subtotal.
            mLlNeedPayAmount.setVisibility(View.VISIBLE);
            mRlRealPay.setVisibility(View.VISIBLE);
            mTitlebar.setTitle("确认收款");
            mTvProjectAccount.setVisibility(View.GONE);
            mLlCardCoupons.setVisibility(View.VISIBLE);
            mLlPayType.setVisibility(View.VISIBLE);
        } else if ("doneOrder".equals(mOrderShowType)) {
            // Done orders have a read-only remark, with a default text when the server sends none.
            mEtRemark.setEnabled(false);
            mEtRemark.setText(StringUtils.isEmptyDefault(bean.getStoreRemark(), "暂无备注"));
            mRlRealPay.setVisibility(View.VISIBLE);
            mTitlebar.setTitle("工单详情");
            mTvProjectAccount.setVisibility(View.GONE);
            mLlCardCoupons.setVisibility(View.VISIBLE);
            // The pay method line appears only when payStatus is above zero.
            if (bean.getPayStatus() > 0) {
                mTvPayedType.setVisibility(View.VISIBLE);
                mTvPayedType.setText("支付方式：" + bean.getPayName());
            }
        }


        // The server items replace the local list only when non-empty; showProject with isClear
        // true then drops unsaved local edits. An empty server list leaves the list and subtotal
        // as they were.
        OrderDetailRsp.DataBean.OrderDetailDataBean orderDetailDataBean = bean.getOrderDetailData();
        if (orderDetailDataBean != null) {
            List<OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean> itemList =
                    orderDetailDataBean.getOrderItem();
            if (!ListUtils.isEmpty(itemList)) {
                showProject(itemList, true, false);
            }

            // Card and pay type lists are replaced even with null; the card click and pay type
            // click both handle that case.
            mMemberCardList = orderDetailDataBean.getMemberCards();
            mPayTypeList = orderDetailDataBean.getPayConfig();
        }

        //优惠券
        mCouponList = bean.getOwnerCoupons();

        // The server's payable amount goes into the gathering request before any local coupon or
        // card deduction.
        mOrderGatheringReq.setPayAmount(bean.getPayAmount());

        //师傅名字
        OrderDetailRsp.DataBean.MechanicDataBean mechanicDataBean = bean.getMechanicData();
        // The server mechanic id goes into both requests, so saving or operating without a new
        // pick keeps it. Names appear in order of stage: opener and worker from repair on, settler
        // and payer from payment on.
        if (mechanicDataBean != null) {
            mOrderOperReq.setServerMechanicId(mechanicDataBean.getServerMechanicId());//施工ID
            mOrderEditReq.setServerMechanicId(mechanicDataBean.getServerMechanicId());//施工ID
            if ("repairOrder".equals(mOrderShowType)
                    || "settleOrder".equals(mOrderShowType)
                    || "payOrder".equals(mOrderShowType)
                    || "doneOrder".equals(mOrderShowType)) {
                mRlOpenBillName.setVisibility(View.VISIBLE);
                mTvOpenBillName.setText(mechanicDataBean.getReceivingMechanicName());
                mRlWorkName.setVisibility(View.VISIBLE);
                mTvWorkName.setText(mechanicDataBean.getServerMechanicName());//师傅名字
            }
            if ("payOrder".equals(mOrderShowType) ||
                    "doneOrder".equals(mOrderShowType)) {
                mRlConfirmName.setVisibility(View.VISIBLE);
                mTvConfirmName.setText(mechanicDataBean.getSettleMechanicName());
                mRlPaidName.setVisibility(View.VISIBLE);
                mTvPaidName.setText(mechanicDataBean.getPaidMechanicName());
            }
        }

        bean.getOrderStatus();
        int payStatus = bean.getPayStatus();

        // Server amounts are turned into floats here; the card, real and payable amounts are
        // overwritten on every load.
        mCardAmount = FloatUtils.parseFloat(StringUtils.isEmptyInitZero(bean.getCardAmount()));
        mRealAmount = FloatUtils.parseFloat(StringUtils.isEmptyInitZero(bean.getRealAmount()));
        // Once the user has picked a coupon, reloads keep its local amount instead of the
        // server's.
        if (mCouponName == null) {
            mCouponAmount = FloatUtils.parseFloat(StringUtils.isEmptyInitZero(bean.getCouponAmount()));
        }
        mPayAmount = FloatUtils.parseFloat(StringUtils.isEmptyInitZero(bean.getPayAmount()));
        mCardBalanceAmount = FloatUtils.parseFloat(StringUtils.isEmptyInitZero(bean.getCardBalanceAmount()));
        // The operate amount is the payable amount when payStatus is 1 and the real amount
        // otherwise; getTotalAmount may overwrite it later.
        mOrderOperReq.setAmount(payStatus == 1 ? (mPayAmount + "") : (mRealAmount + ""));
        mCardAmountTemp = mCardAmount;
        mCouponAmountTemp = mCouponAmount;
        //总计
        String oldTotal = "总计：¥";
        // The raw float is concatenated, so 120.5 shows as "总计：¥120.5", unlike the formatted
        // amounts elsewhere.
        String total = oldTotal + mRealAmount;
        mTvOrderAcount.setText(total);

        // The card deduction line appears only when the server reports a positive card item
        // amount.
        if (bean.getCardPayItemAmount() > 0) {
            mTvCardPayAmount.setVisibility(View.VISIBLE);
            String card = "卡内抵扣" + bean.getCardPayItemQuantity() +
                    "个项目，" + bean.getCardPayGoodsQuantity() + "个商品，抵扣¥"
                    + FloatUtils.formatFloat(bean.getCardPayItemAmount());
            mTvCardPayAmount.setText(card);
        } else {
            mTvCardPayAmount.setVisibility(View.GONE);
        }
        //优惠券
        showCouponsAmount(StringUtils.isEmptyInit(mCouponName), mCouponAmount);

        //应付
        String amount = "¥" + FloatUtils.formatFloat(mPayAmount);
        mTvAmount.setText(amount);

        // At the payment stage, real pay = payable − coupon − card, floored at zero: 200 − 30 −
        // 250 = −80 shows as 0. Other stages show the payable amount unchanged.
        if ("payOrder".equals(mOrderShowType)) {
            //实付
            mRealPayAmount = mPayAmount - mCouponAmount - mCardAmount;
            if (mRealPayAmount < 0) {
                mRealPayAmount = 0;
            }
            mTvRealPay.setText("实付：¥" + FloatUtils.formatFloat(mRealPayAmount));
        } else {
            mTvRealPay.setText("实付：¥" + FloatUtils.formatFloat(mPayAmount));
        }

        //是否使用会员卡
        if (bean.getIsUsedCard() == 1) {
            if (!ListUtils.isEmpty(mMemberCardList)) {
                for (OrderDetailRsp.DataBean.OrderDetailDataBean.MemberCardsBean card : mMemberCardList) {
                    if (bean.getIsUsedCardId() == card.getCardId()) {
                        onCardShow(card);
                        break;
                    }
                }
            }
        } else {
            // Without a card in use, a positive server card amount is shown against the card
            // balance.
            if (mCardAmount > 0) {
                mTvCardReduce.setVisibility(View.VISIBLE);
                showCardAmount(mCardBalanceAmount, mCardAmount);
            } else {
                mTvCardReduce.setVisibility(View.GONE);
            }
        }

        //按钮
        OrderDetailRsp.DataBean.OptShowBean opeBean = bean.getOptShow();
        // Each button is shown only when its flag equals 1; a null optShow leaves the buttons as
        // the previous load set them.
        if (opeBean != null) {
            int isShowSave = opeBean.getIsShowSave();
            mTvSave.setVisibility(isShowSave == 1 ? View.VISIBLE : View.GONE);

            int isShowSettle = opeBean.getIsShowSettle();
            mTvConfirm.setVisibility(isShowSettle == 1 ? View.VISIBLE : View.GONE);

            int isShowPaid = opeBean.getIsShowPaid();
            mTvConfirmPay.setVisibility(isShowPaid == 1 ? View.VISIBLE : View.GONE);

            int isShowRepaired = opeBean.getIsShowRepaired();
            mTvConfirmWork.setVisibility(isShowRepaired == 1 ? View.VISIBLE : View.GONE);

            int isShowcard = opeBean.getIsShowCard();
            mLlCardLayout.setVisibility(isShowcard == 1 ? View.VISIBLE : View.GONE);

            int isShowCoupon = opeBean.getIsShowCoupon();
            mLlSelectCoupons.setVisibility(isShowCoupon == 1 ? View.VISIBLE : View.GONE);

            int isOptItems = opeBean.getIsOptItems();
            opeBean.getIsOptGoods();

            // isOptItems controls the add button, the edit hint (INVISIBLE keeps its space),
            // whether the service type row is clickable, and what the adapter lets the user edit.
            mTvAddProject.setVisibility(isOptItems == 1 ? View.VISIBLE : View.GONE);
            //添加项目是否可以编辑
            mTvCanEdit.setVisibility(isOptItems == 1 ? View.VISIBLE : View.INVISIBLE);
            mLlSelectServiceType.setEnabled(isOptItems == 1);

            mProjectListAdapter.setOpType(isOptItems);
            mProjectListAdapter.setOrderShowType(bean.getOrderShowType());
        }
    }

    /**
     * 添加项目
     */
    private void addProject() {
        // Ids of projects already listed are excluded from the picker; the picked projects come
        // back as SelectProjectEvent.
        Intent intent = new Intent(this, ProjectSelectActivity.class);
        intent.putExtra("ownerId", mOwnerId);
        if (!ListUtils.isEmpty(mItemList)) {
            String projectIds = OrderUtils.getProjectExcludeIds(mItemList);
            intent.putExtra("excludeItemIds", projectIds);
        }
        startActivity(intent);
    }

    /**
     * 选择优惠券
     */
    private void selectCoupons() {
        // Coupons come from the last detail load; the choice comes back through onCouponSelect.
        if (ListUtils.isEmpty(mCouponList)) {
            ToastUtils.shortToast(this, "未获取到优惠券");
        } else {
            SelectCouponDialog dialog = new SelectCouponDialog(this, mCouponList);
            dialog.setOnCouponItemListener(this);
            dialog.show();
        }
    }

    @Override
    public void onRightTextClick() {

    }

    @Override
    public void onRightIconClick() {

    }

    /**
     * 选择会员卡回调
     *
     * @param list
     */
    @Override
    public void onCardSelect(OrderDetailRsp.DataBean.OrderDetailDataBean.MemberCardsBean list) {
        // Applies the card locally first. At the payment stage it then reloads with the new
        // mCardId so the server recomputes; with no show type yet it stops after the local update.
        onCardShow(list);
        if (StringUtils.isEmpty(mOrderShowType)) {
            return;
        }
        if ("payOrder".equals(mOrderShowType)) {
            //确认收款
            mPresenter.getOrderDetail(mOrderNo,
                    StringUtils.isEmptyInit(mCardId));
        }
    }

    /**
     * 选择会员卡后显示
     *
     * @param list
     */
    private void onCardShow(OrderDetailRsp.DataBean.OrderDetailDataBean.MemberCardsBean list) {
        // The card's whole balance becomes both balance and deduction (balance "300" → 300 each);
        // getTotalAmount then caps the deduction at what is left to pay.
        String allAmount = list.getCardBalanceAmount();
        // Cards with id 0 or less leave mCardId empty for reloads, while both requests still get
        // the id as text.
        mCardId = list.getCardId() > 0 ? (list.getCardId() + "") : "";
        mOrderOperReq.setCardId(list.getCardId() + "");
        mOrderGatheringReq.setCardId(list.getCardId() + "");
        mCardBalanceAmount = mCardAmount = StringUtils.isEmpty(allAmount) ? 0
                : FloatUtils.parseFloat(allAmount);
        mCardAmountTemp = mCardAmount;
        //卡内总额
        String cardName = list.getCardCategoryName();
        String cardType = cardName + ":" + FloatUtils.formatFloat(mCardAmount);
        mTvCardSale.setText(cardType);
        getTotalAmount();
    }

    /**
     * 选择优惠回调
     *
     * @param list
     */
    @Override
    public void onCouponSelect(OrderDetailRsp.DataBean.OwnerCouponBean list) {
        // The coupon id goes into both the operate and gathering requests; a missing amount counts
        // as 0.
        String allAmount = list.getCouponAmount();
        mOrderOperReq.setCouponId(list.getCouponId());
        mOrderGatheringReq.setCouponId(list.getCouponId());
        mCouponAmount = StringUtils.isEmpty(allAmount) ? 0 : FloatUtils.parseFloat(allAmount);
        mCouponAmountTemp = mCouponAmount;
        String couponName = StringUtils.isEmptyInit(list.getCouponName());
        mCouponName = couponName;
        showCouponsAmount(couponName, mCouponAmount);
        getTotalAmount();
    }

    /**
     * 到店支付，不使用会员卡
     */
    @Override
    public void onPayOffSelect() {
        // Paying at the store clears the card from both requests and sets the deduction to zero;
        // mCardBalanceAmount is kept, so getTotalAmount still shows the balance.
        mCardAmount = 0;
        mOrderOperReq.setCardId(null);
        mOrderGatheringReq.setCardId(null);
        String cardType = "到店支付";
        mTvCardSale.setText(cardType);
        if (mCardAmount > 0) {
            mTvCardReduce.setVisibility(View.VISIBLE);
            //会员卡
            String cardAmount = "会员卡本次抵扣：¥" + FloatUtils.formatFloat(mCardAmount);
            mTvCardReduce.setText(cardAmount);
        } else {
            mTvCardReduce.setVisibility(View.GONE);
        }
        getTotalAmount();
    }

    /**
     * 计算金额
     */
    private void getTotalAmount() {
        // Coupon first, then card. Payable 200 with coupon 30 leaves 170; a balance of 100 deducts
        // 100 and leaves 70, while a balance of 250 deducts 170 and leaves 0. If the coupon
        // exceeds the payable amount, the card step is skipped and the result is floored at 0.
        float payAmount = mPayAmount - mCouponAmount;
        if (payAmount > 0 && mCardAmount > 0) {
            if (payAmount >= mCardBalanceAmount) {
                payAmount = payAmount - mCardBalanceAmount;
                mTvCardReduce.setVisibility(View.VISIBLE);
                showCardAmount(mCardBalanceAmount, mCardBalanceAmount);
            } else {
                mTvCardReduce.setVisibility(View.VISIBLE);
                showCardAmount(mCardBalanceAmount, payAmount);
                payAmount = 0;
            }
        } else {
            mTvCardReduce.setVisibility(View.GONE);
            showCardAmount(mCardBalanceAmount, 0);
        }
        if(payAmount < 0){
            payAmount = 0;
        }
        // The result goes into the operate request and the real-pay text, but not into the
        // gathering request.
        mOrderOperReq.setAmount(payAmount + "");
        mTvRealPay.setText("实付：¥" + FloatUtils.formatFloat(payAmount));
    }

    /**
     * 优惠券
     *
     * @param couponName
     * @param couponAmount
     */
    private void showCouponsAmount(String couponName, float couponAmount) {
        // A coupon amount of zero or less hides the deduction line and shows just the name.
        mTvCouponsSale.setText(couponName);
        if (couponAmount > 0) {
            mTvCouponsReduce.setVisibility(View.VISIBLE);
            //优惠卷
            String couponType = "优惠券抵扣：¥" + FloatUtils.formatFloat(couponAmount);
            mTvCouponsReduce.setText(couponType);
        } else {
            mTvCouponsReduce.setVisibility(View.GONE);
        }
    }

    /**
     * 显示会员卡金额
     *
     * @param amount      卡内金额
     * @param cardAmount  本次抵扣
     */
    private void showCardAmount(float amount, float cardAmount) {
        // Done orders show only this time's deduction; other states also show the card balance.
        String cardType = "卡内金额：¥" + FloatUtils.formatFloat(amount) +
                "，本次抵扣：¥" + FloatUtils.formatFloat(cardAmount);
        if ("doneOrder".equals(mOrderShowType)) {
            cardType = "会员卡本次抵扣：¥" + FloatUtils.formatFloat(cardAmount);
        }
        mTvCardReduce.setText(cardType);
    }

    /**
     * 项目
     *
     * @param itemList
     * @param isClear
     * @param isModifyEd
     */
    private void showProject(List<OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean> itemList,
                             boolean isClear, boolean isModifyEd) {
        // isModifyEd true means mItemList was already changed in place and only totals are
        // rebuilt. Otherwise isClear wipes the list; an empty list takes all new items and a
        // non-empty one is merged through ProjectUtils.projectOrderListFilter.
        if (!isModifyEd) {
            if (isClear) {
                mItemList.clear();
            }
            if (ListUtils.isEmpty(mItemList)) {
                mItemList.addAll(itemList);
            } else {
                //过滤、更新、替换
                ProjectUtils.projectOrderListFilter(mItemList, itemList);
            }
        }
        // The JSON and subtotal are rebuilt from scratch on every call, so deletions drop out of
        // both.
        mOrderItems = "";
        mOrderAmount = 0f;
        JSONArray projectArray = new JSONArray();
        for (OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean bean : mItemList) {
            JSONObject projectObject = new JSONObject();
            projectObject.put("itemId", bean.getItemId());
            projectObject.put("itemQuantity", bean.getItemQuantity());
            // Project total = work amount × quantity: 80 × 2 = 160.
            float projectPrice = bean.getWorkAmount();//项目单价
            int projectQuantity = bean.getItemQuantity();//项目数量
            float projectTotalPrice = projectPrice * projectQuantity;

            float totalAmount = 0f + projectTotalPrice;
            projectObject.put("workAmount", projectPrice);
            projectObject.put("totalAmount", projectTotalPrice);
            List<OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean.OrderGoodsBean> goodsBeanList =
                    bean.getOrderGoods();
            if (!ListUtils.isEmpty(goodsBeanList)) {
                JSONArray goodArray = new JSONArray();
                float goodAmount = 0f;
                for (OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean.OrderGoodsBean good : goodsBeanList) {
                    JSONObject goodObject = new JSONObject();
                    goodObject.put("goodsId", good.getGoodsId());
                    goodObject.put("goodsQuantity", good.getGoodsQuantity());
                    goodObject.put("goodsUnitPrice", good.getGoodsUnitPrice());
                    goodObject.put("payUnitPrice", good.getPayUnitPrice());

                    // Goods add their pay amount, not unit price × quantity: goods of 50 and 30
                    // raise that project's total to 240.
                    float goodsTotal = good.getGoodsPayAmount();

                    goodObject.put("goodsAmount", good.getGoodsAmount());
                    goodObject.put("goodsPayAmount", good.getGoodsPayAmount());

                    goodAmount = goodAmount + goodsTotal;

                    goodArray.add(goodObject);
                }
                totalAmount = totalAmount + goodAmount;
                projectObject.put("orderGoods", goodArray);
                mOrderAmount = mOrderAmount + goodAmount;
            }

            // The computed total is stored on the item, so the adapter shows it after the refresh
            // below.
            bean.setTotalAmount(totalAmount);

            mOrderAmount = mOrderAmount + projectTotalPrice;

            projectArray.add(projectObject);
        }

        // The same JSON goes into both the operate and edit requests, so saving and settling send
        // the current list.
        mOrderItems = projectArray.toString();
        mOrderOperReq.setOrderItems(mOrderItems);
        mOrderEditReq.setOrderItems(mOrderItems);

        //小计
        String amount = FloatUtils.formatFloat(mOrderAmount);
        // The prefix comes from the show type branch in showOrderDetail.
        String total = mTotalAmountTip + amount;
        mTvProjectAccount.setText(total);

        mProjectListAdapter.notifyDataSetChanged();
    }

    /**
     * 当前项目下的商品
     *
     * @param goodList
     * @param isClear
     * @param isModifyEd
     */
    private void showGoods(List<OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean.OrderGoodsBean> goodList,
                           boolean isClear, boolean isModifyEd) {
        // Works on the project at mCurPosition, so that index must still be valid when the goods
        // event arrives.
        OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean orderItemBean =
                mItemList.get(mCurPosition);
        List<OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean.OrderGoodsBean> orderGoods =
                orderItemBean.getOrderGoods();
        if (!isModifyEd) {
            // A null goods list is replaced by a new one and stored back on the project before
            // merging.
            if (orderGoods == null) {
                orderGoods = new ArrayList<>();
            }
            if (isClear && !ListUtils.isEmpty(orderGoods)) {
                orderGoods.clear();
            }
            if (ListUtils.isEmpty(orderGoods)) {
                orderGoods.addAll(goodList);
            } else {
                //过滤、更新、替换
                OrderUtils.goodListFilter(orderGoods, goodList);
            }
            orderItemBean.setOrderGoods(orderGoods);
        }
        // Totals are rebuilt from mItemList without merging again, since the goods were just
        // changed in place.
        showProject(mItemList,
                false, true);
    }

    /**
     * 编辑订单
     */
    @Override
    public void onEditOrderSuccess() {
        EventBus.getDefault().post(new AllEvent.OrderListUIEvent(0));
        finish();
    }

    /**
     * 项目编辑
     *
     * @param position
     */
    @Override
    public void onProjectEdit(int position) {
        // Stores the project index, and the dialog edits that project.
        this.mCurPosition = position;
        showEditDialog(position, 0);
    }

    /**
     * 项目下商品编辑
     *
     * @param position
     * @param childPosition
     */
    @Override
    public void onGoodEdit(int position, int childPosition) {
        // Stores the parent project so the dialog's child position is looked up in its goods.
        this.mCurPosition = position;
        showEditDialog(childPosition, 1);
    }

    /**
     * 添加商品
     *
     * @param position
     */
    @Override
    public void onAddGoods(int position) {
        // Remembers the project so the SelectGoodEvent that comes back lands on it.
        mCurPosition = position;

        Intent intent = new Intent(OrderDetailActivity.this, GoodSelectActivity.class);
        intent.putExtra("carId", StringUtils.isEmptyInit(mCarId));
        intent.putExtra("carModel", mTvCarInfo.getText().toString().trim());
        intent.putExtra("ownerId", mOwnerId);
        // Goods already on this project are excluded from the picker.
        if (!ListUtils.isEmpty(mItemList)) {
            //已选的商品，过滤不显示
            OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean orderItemBean =
                    mItemList.get(mCurPosition);
            if (orderItemBean != null) {
                List<OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean.OrderGoodsBean> itemBeanList =
                        orderItemBean.getOrderGoods();
                if (!ListUtils.isEmpty(itemBeanList)) {
                    String goodIds = OrderUtils.getGoodExcludeIds(itemBeanList);
                    intent.putExtra("excludeGoodsIds", goodIds);
                }
            }
        }
        startActivity(intent);
    }

    /**
     * 更新编辑框
     *
     * @param position 点击位置
     * @param type     0-项目，1-商品
     */
    private void showEditDialog(final int position, final int type) {
        // For type 0 the position indexes mItemList; for type 1 it indexes the goods of the
        // project at mCurPosition, and out-of-range goods positions are ignored.
        mEditDialog = new EditDialog(this, type);
        mEditDialog.setCallBack(viewId -> {
            if (viewId == R.id.tv_delete) {
                List<?> list;
                if (type == 0) {
                    list = mItemList;
                } else if (type == 1) {
                    OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean orderItemBean =
                            mItemList.get(mCurPosition);
                    list = orderItemBean.getOrderGoods();
                    if (ListUtils.isEmpty(list)) {
                        return;
                    }
                    if (list.size() <= position) {
                        return;
                    }
                } else {
                    return;
                }
                //删除
                list.remove(position);
                mProjectListAdapter.notifyDataSetChanged();
                showProject(mItemList,
                        false, true);
            } else if (viewId == R.id.tv_edit) {
                if (type == 0) {
                    OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean projectBean =
                            mItemList.get(position);
                    Intent intent = new Intent(OrderDetailActivity.this, ProjectEditActivity.class);
                    Bundle bundle = new Bundle();
                    // opType 3 and the position go to the edit screen, which reports back through
                    // UpdateOrderDetailProjectEvent with that position.
                    bundle.putInt("opType", 3);
                    bundle.putInt("position", position);
                    bundle.putSerializable("projectBean", projectBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (type == 1) {
                    OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean orderItemBean =
                            mItemList.get(mCurPosition);
                    List<OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean.OrderGoodsBean> goodList =
                            orderItemBean.getOrderGoods();
                    if (ListUtils.isEmpty(goodList)) {
                        return;
                    }
                    if (goodList.size() <= position) {
                        return;
                    }
                    OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean.OrderGoodsBean goodsBean = goodList.get(position);
                    //编辑
                    GoodsUtils.showOrderDetailGoodEdit(this, 1, position, goodsBean);
                }
            }
        });
        mEditDialog.show();
    }

    /**
     * 添加商品更新数据
     *
     * @param eventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodEvent(AllEvent.SelectGoodEvent eventBean) {
        //添加商品
        showGoods(OrderUtils.switchGoodList(eventBean.getList()), false, false);
    }

    /**
     * 商品编辑更新数据
     *
     * @param eventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodEvent(AllEvent.UpdateOrderDetailGoodEvent eventBean) {
        // Copies the five edited fields onto the existing goods entry instead of replacing it;
        // empty lists or out-of-range positions are ignored.
        OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean.OrderGoodsBean goodsBean =
                eventBean.getGoodBean();
        int position = eventBean.getPosition();

        OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean orderItemBean =
                mItemList.get(mCurPosition);
        //添加商品 编辑
        List<OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean.OrderGoodsBean> itemBeanList =
                orderItemBean.getOrderGoods();
        if (ListUtils.isEmpty(itemBeanList)) {
            return;
        }
        if (itemBeanList.size() <= position) {
            return;
        }
        OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean.OrderGoodsBean goodsBeanItem =
                itemBeanList.get(position);
        goodsBeanItem.setGoodsQuantity(goodsBean.getGoodsQuantity());
        goodsBeanItem.setGoodsUnitPrice(goodsBean.getGoodsUnitPrice());
        goodsBeanItem.setPayUnitPrice(goodsBean.getPayUnitPrice());
        goodsBeanItem.setGoodsAmount(goodsBean.getGoodsAmount());
        goodsBeanItem.setGoodsPayAmount(goodsBean.getGoodsPayAmount());

        showProject(mItemList,
                false, true);
    }

    /**
     * 添加项目更新数据
     *
     * @param projectEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectEvent(AllEvent.SelectProjectEvent projectEvent) {
        // Picked projects are converted and merged; an empty selection changes nothing.
        List<ProjectSelectRsp.DataBean.PageDataBean> listBeans = projectEvent.getList();
        if (ListUtils.isEmpty(listBeans)) {
            return;
        }
        //添加项目
        showProject(OrderUtils.switchProjectList(listBeans),
                false, false);
    }

    /**
     * 项目编辑更新数据
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUIEvent(AllEvent.UpdateOrderDetailProjectEvent bean) {
        //收到通知更新列表
        int position = bean.getPosition();
        // Only quantity and work amount come from the edited project; showProject then recomputes
        // its total and the subtotal.
        OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean projectBean =
                bean.getProjectListBean();
        //添加项目 编辑
        OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean projectBeanTemp =
                mItemList.get(position);
        projectBeanTemp.setItemQuantity(projectBean.getItemQuantity());
        projectBeanTemp.setWorkAmount(projectBean.getWorkAmount());

        showProject(mItemList,
                false, true);
    }

    /**
     * 优惠券选择
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUIEvent(AllEvent.CouponSelectListEvent bean) {
        // Coupon picked on the coupon list screen; it updates the same requests and totals as
        // onCouponSelect.
        CouponSelectListRsp.DataBean.CouponList couponListBeans = bean.getCouponListBean();
        //收到通知更新列表
        String allAmount = couponListBeans.getAmount();
        mOrderOperReq.setCouponId(couponListBeans.getCouponId());
        mOrderGatheringReq.setCouponId(couponListBeans.getCouponId());
        mCouponAmount = StringUtils.isEmpty(allAmount) ? 0 : FloatUtils.parseFloat(allAmount);
        mCouponAmountTemp = mCouponAmount;
        String couponName = StringUtils.isEmptyInit(couponListBeans.getCouponName());
        mCouponName = couponName;
        showCouponsAmount(couponName, mCouponAmount);
        getTotalAmount();
    }

    /**
     * 选择服务类型
     *
     * @param eventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUIEvent(AllEvent.SelectServiceTypeEvent eventBean) {
        //服务类型
        ServiceTypeListBean serviceTypeListBean = eventBean.getServiceTypeListBean();
        // Only the edit request gets the new type; the operate request keeps the server's type
        // until the next load.
        mTvBusinessType.setText(serviceTypeListBean.getName());
        mOrderEditReq.setServiceType(serviceTypeListBean.getKey());
    }

    @Override
    public void onPayTypeSelect(SelectPayTypeBean bean) {
        // Pay type is stored only in the gathering request.
        mTvPayType.setText(bean.getPayName());
        mOrderGatheringReq.setPayType(bean.getPayType());
    }

    /**
     * 确认收款
     *
     * @param list
     */
    @Override
    public void orderGatheringSuccess(OrderGatheringRsp.DataBean list) {
        // Code 1 is posted after collecting payment, while saving and handing off to another
        // mechanic post 0.
        EventBus.getDefault().post(new AllEvent.OrderListUIEvent(1));
        finish();
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Pairs with the register in initView, so events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
