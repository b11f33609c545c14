/*
 * Drives an Android screen that opens a member card against an existing store order and collects
 * payment for it. initData seeds one StoreOrderOpenCardReq and asks the presenter for the order
 * detail. showOrderDetail then fills the form and the request from the order's card category, and
 * onOrderCardOperResult closes the screen after a submit. Four lists hold the card and given
 * projects and goods. showProject and showGood merge items into them, write the chosen list into
 * the request as a JSON string and recompute the totals. They pick that list from
 * mSelectProjectType or mSelectGoodType, so those flags must be set before either is called, and
 * EventBus events carrying picked or edited items feed the same methods on the main thread.
 */
package com.welnora.vehicle.ui.storeorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.welnora.vehicle.model.goods.select.GoodSelectRsp;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.model.storeorder.SelectPayTypeBean;
import com.welnora.vehicle.model.storeorder.StoreOrderCardOperRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderDetailRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderOpenCardReq;
import com.welnora.vehicle.mvp.contract.order.StoreOrderOpenCardContract;
import com.welnora.vehicle.mvp.datasource.order.StoreOrderOpenCardDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.order.StoreOrderOpenCardPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.card.CardCategoryActivity;
import com.welnora.vehicle.ui.card.adapter.CardNGoodsAdapter;
import com.welnora.vehicle.ui.card.adapter.CardNProjectAdapter;
import com.welnora.vehicle.ui.goods.GoodSelectActivity;
import com.welnora.vehicle.ui.project.ProjectEditActivity;
import com.welnora.vehicle.ui.project.ProjectSelectActivity;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.utils.goods.GoodsUtils;
import com.welnora.vehicle.utils.project.FloatUtils;
import com.welnora.vehicle.utils.project.ProjectUtils;
import com.welnora.vehicle.vin.utils.ToastUtil;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.dialog.AssignDialog;
import com.welnora.vehicle.widiget.dialog.EditDialog;
import com.welnora.vehicle.widiget.dialog.SelectCardDateDialog;
import com.welnora.vehicle.widiget.dialog.SelectPayTypeDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开卡收款
 */
public class StoreOrderOpenCardActivity extends BaseActivity implements StoreOrderOpenCardContract.ViewRenderer
        , CardNGoodsAdapter.CardNGoodListener, CardNProjectAdapter.CardNProjectListener
        , SelectPayTypeDialog.OnItemListener {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_order_company)
    TextView mTvOrderCompany;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_order_date)
    TextView mTvOrderDate;
    @BindView(R.id.iv_card_start)
    ImageView mIvCardStart;
    @BindView(R.id.et_member_name)
    EditText mEtMemberName;
    @BindView(R.id.et_member_phone)
    EditText mEtMemberPhone;
    @BindView(R.id.tv_card_type)
    TextView mTvCardType;
    @BindView(R.id.ll_select_card_type)
    LinearLayout mLlSelectCardType;
    /**
     * Recharge amount entry. The watcher added in initView recalculates the stored amount and the
     * order total on every change, including changes made by setText.
     */
    @BindView(R.id.et_charge_money)
    EditText mEtCateChongzhi;
    /**
     * Given amount entry with the same watcher. It adds to the stored amount shown in
     * mTvChuzhiAmount but never to the order total.
     */
    @BindView(R.id.et_zs_money)
    EditText mEtCateZengsong;
    @BindView(R.id.tv_chuzhi_amount)
    TextView mTvChuzhiAmount;
    @BindView(R.id.et_valid_date)
    EditText mEtValidDate;
    @BindView(R.id.tv_date_type)
    TextView mTvDateType;
    @BindView(R.id.ll_select_date_type)
    LinearLayout mLlSelectDateType;
    @BindView(R.id.iv_valid_long)
    ImageView mIvValidLong;
    @BindView(R.id.iv_card_given)
    ImageView mIvCardGiven;
    /**
     * Sale price field. calTotalAmount rewrites it each time a total is recomputed, and addCard
     * sends its text as the price.
     */
    @BindView(R.id.et_cate_shoujia)
    EditText mEtCateShoujia;
    @BindView(R.id.slv_given_good)
    NonScrollListView mSlvGivenGood;
    @BindView(R.id.tv_given_good_account)
    TextView mTvGivenGoodAccount;
    @BindView(R.id.tv_given_good_add)
    TextView mTvGivenGoodAdd;
    @BindView(R.id.slv_card_good)
    NonScrollListView mSlvCardGood;
    @BindView(R.id.tv_card_good_account)
    TextView mTvCardGoodAccount;
    @BindView(R.id.tv_good_add)
    TextView mTvGoodAdd;
    @BindView(R.id.slv_given_project)
    NonScrollListView mSlvGivenProject;
    @BindView(R.id.tv_given_project_account)
    TextView mTvGivenProjectAccount;
    @BindView(R.id.tv_given_project_add)
    TextView mTvGivenProjectAdd;
    @BindView(R.id.slv_card_project)
    NonScrollListView mSlvCardProject;
    @BindView(R.id.tv_card_project_account)
    TextView mTvCardProjectAccount;
    @BindView(R.id.tv_project_add)
    TextView mTvProjectAdd;
    @BindView(R.id.tv_add_project)
    TextView mTvAddProject;
    @BindView(R.id.slv_project)
    NonScrollListView mSlvProject;
    @BindView(R.id.ll_given_layout)
    LinearLayout mLlGivenLayout;
    @BindView(R.id.iv_fix_amount_selected)
    ImageView mIvFixAmountSelected;
    @BindView(R.id.ll_fix_amount)
    LinearLayout mLlFixAmount;
    @BindView(R.id.iv_percent_amount_selected)
    ImageView mIvPercentAmountSelected;
    @BindView(R.id.ll_percent_amount)
    LinearLayout mLlPercentAmount;
    @BindView(R.id.ll_select_percent_sales)
    LinearLayout mLlSelectPercentSales;
    @BindView(R.id.tv_percent_sales)
    TextView mTvPercentSales;
    @BindView(R.id.ll_order_info)
    LinearLayout mLlOrderInfo;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_remark_tip)
    TextView mTvRemarkTip;
    @BindView(R.id.ll_remark)
    LinearLayout mLlRemark;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_select_pay_type)
    TextView mTvSelectPayType;
    @BindView(R.id.ll_select_pay_type)
    LinearLayout mLlSelectPayType;
    @BindView(R.id.tv_select_card_type_tip)
    TextView mTvSelectCardTypeTip;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_project_amount)
    TextView mTvProjectAmount;
    @BindView(R.id.tv_good_amount)
    TextView mTvGoodAmount;
    /**
     * Single entry for the commission value, read as a fixed amount or a percentage according to
     * mCommissionType. addCard sends its trimmed text unchanged.
     */
    @BindView(R.id.et_amount_percent)
    EditText mEtAmountPercent;
    @BindView(R.id.rl_coupons_amount)
    RelativeLayout mRlCouponsAmount;
    @BindView(R.id.tv_coupons_amount)
    TextView mTvCouponsAmount;
    private StoreOrderOpenCardContract.Presenter mPresenter;
    /**
     * Shows mLlGivenLayout and enables the fixed and percent radio icons. When true, addCard
     * requires both a commission type and a value.
     */
    private boolean mIsCardGivenOpen;
    /**
     * Same instance as the one inside mProjectAdapter, so mutating it and notifying the adapter
     * refreshes mSlvCardProject. Its entries are priced into mProjectAmount.
     */
    private List<ProjectSelectRsp.DataBean.PageDataBean> mProjectList = new ArrayList<>();
    /**
     * Backs mGivenProjectAdapter. Its entries are serialised with zero amounts and never affect
     * the total.
     */
    private List<ProjectSelectRsp.DataBean.PageDataBean> mGivenProjectList = new ArrayList<>();
    /**
     * Backs mGoodAdapter. The pay amounts of its entries are summed into mGoodAmount.
     */
    private List<GoodSelectRsp.DataBean.PageDataBean> mGoodList = new ArrayList<>();
    /**
     * Backs mGivenGoodAdapter. Its entries are serialised with zero prices.
     */
    private List<GoodSelectRsp.DataBean.PageDataBean> mGivenGoodList = new ArrayList<>();
    private CardNProjectAdapter mGivenProjectAdapter, mProjectAdapter;
    private CardNGoodsAdapter mGivenGoodAdapter, mGoodAdapter;
    /**
     * Starts true and is sent as 1 or 0. showOrderDetail replaces it with the category's setting.
     */
    private boolean mIsEnabled = true;
    /**
     * One request object built up across the whole screen and handed to the presenter by addCard.
     * It keeps fields from earlier steps unless they are overwritten.
     */
    private StoreOrderOpenCardReq mAddCardReq;
    //是否是有效期长期
    private boolean mIsValidLong;
    /**
     * Labels for SelectCardDateDialog. Their order (day, month, year) must match the position
     * mapping in showDateTypeSelect.
     */
    private List<String> mDateTypeList = new ArrayList<>();
    /**
     * Period type 1 day, 2 month or 3 year. setValidLong writes it back into the request when
     * long-term validity is switched off.
     */
    private int mDefaultValidPeriodType;
    //金额/比例 1，比例 2，固定金额 0：无
    private int mCommissionType;
    //是否是固定金额
    private boolean mFixCommissionType;
    //是否是百分比例
    private boolean mPercentCommissionType;
    /**
     * Cache of mechanics from the presenter. While it is empty, getDetectId fetches again on each
     * tap.
     */
    private List<MasterListBean> mMasterList;
    /**
     * Created only by getDetectId before a fetch, and reused by showMasterDialog afterwards.
     */
    private AssignDialog mAssignDialog;
    /**
     * Owner id from the order detail, passed to the project and goods pickers.
     */
    private int mOwerId;
    /**
     * Recharge plus card project and card goods amounts minus coupons. See calTotalAmount.
     */
    private float mTotalAmount;
    private float mProjectAmount;
    private float mGoodAmount;
    private float mChongzhiAmount;
    private float mChuzhiAmount;
    /**
     * The JSON strings below mirror what showProject and showGood last wrote into the request.
     */
    private String mProjectJson;
    private String mGivenProjectJson;
    private String mGoodJson;
    private String mOrderNo;
    private String mGivenGoodJson;
    /**
     * Pay options from the order detail. When non-empty, the pay type row is made visible and
     * addCard demands a pick.
     */
    private List<SelectPayTypeBean> mPayConfigList;
    private EditDialog mEditDialog;
    //0收费项目，1赠送项目
    private int mSelectProjectType;
    /**
     * 0 for card goods, 1 for given goods. It decides which list showGood merges into and
     * serialises, and is set by selectGood, onGoodEdit and showOrderDetail.
     */
    private int mSelectGoodType;
    /**
     * Coupon amount from the order detail, subtracted in every total.
     */
    private float mCouponsAmount;
    /**
     * Set only by a pick in the pay type dialog. When pay options exist, addCard refuses to submit
     * until then, even though the order detail already put a pay type into the request.
     */
    private boolean mIsSelectPayType;

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Pairs with the register call in initView, so subscriber methods stop receiving events
        // once the screen is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // Keeps a typed reference so the rest of the activity can call contract methods without
        // casting.
        mPresenter = new StoreOrderOpenCardPresenterImpl(this, new StoreOrderOpenCardDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_order_open_card;
    }

    @Override
    protected void initView() {
        // Registers the @Subscribe handlers in this class; they run on the main thread.
        EventBus.getDefault().register(this);
        mTitlebar.setTitle("开卡收款");
        mEtCateChongzhi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                calChuzhiAmount();
            }
        });
        mEtCateZengsong.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                calChuzhiAmount();
            }
        });
        // Each adapter wraps the same list instance the activity mutates, with 0 for card lists
        // and 1 for given lists. onProjectEdit and onGoodEdit branch on 0 versus any other value.
        mProjectAdapter = new CardNProjectAdapter(this, mProjectList, 0);
        mProjectAdapter.setCardNProjectListener(this);
        mSlvCardProject.setAdapter(mProjectAdapter);
        mGivenProjectAdapter = new CardNProjectAdapter(this, mGivenProjectList, 1);
        mGivenProjectAdapter.setCardNProjectListener(this);
        mSlvGivenProject.setAdapter(mGivenProjectAdapter);
        mGoodAdapter = new CardNGoodsAdapter(this, mGoodList, 0);
        mGoodAdapter.setCardNGoodListener(StoreOrderOpenCardActivity.this);
        mSlvCardGood.setAdapter(mGoodAdapter);
        mGivenGoodAdapter = new CardNGoodsAdapter(this, mGivenGoodList, 1);
        mGivenGoodAdapter.setCardNGoodListener(StoreOrderOpenCardActivity.this);
        mSlvGivenGood.setAdapter(mGivenGoodAdapter);
        // Created empty here so showOrderDetail and selectPayType can use it before any detail
        // arrives.
        mPayConfigList = new ArrayList<>();
    }

    @Override
    protected void initData() {
        // Requires the launching intent to carry extras; orderNo falls back to an empty string
        // when absent.
        mOrderNo = getIntent().getExtras().getString("orderNo", "");
        mAddCardReq = new StoreOrderOpenCardReq();
        mMasterList = new ArrayList<>();
        // User and store ids come from shared preferences, so they reflect whoever is logged in.
        mAddCardReq.setUserId(SharedPreferencesUtils.getUserId());
        mAddCardReq.setStoreId(SharedPreferencesUtils.getStoreId());
        //默认是按月
        mDefaultValidPeriodType = 2;
        mAddCardReq.setValidPeriodType(mDefaultValidPeriodType);
        // Request and icon start in step with mIsEnabled, which is true at this point.
        mAddCardReq.setIsEnabled(mIsEnabled ? 1 : 0);
        mIvCardStart.setSelected(mIsEnabled);
        // Index order must stay day, month, year for showDateTypeSelect.
        mDateTypeList.add("按天");
        mDateTypeList.add("按月");
        mDateTypeList.add("按年");
        mAddCardReq.setOrderNo(mOrderNo);
        // The paying mechanic is the logged-in user, sent as a string.
        mAddCardReq.setPayMechanicId(SharedPreferencesUtils.getUserId() + "");
        mTvSelectCardTypeTip.setText("卡种");
        // The reply arrives in showOrderDetail, which finishes filling the form.
        mPresenter.getOrderDetail(mOrderNo);
    }

    @Override
    public void showOrderDetail(StoreOrderDetailRsp.DataBean data) {
        mTvOrderCompany.setText(data.getCompanyName());
        mTvOrderNum.setText(mOrderNo);
        mTvOrderDate.setText(data.getCreatedAt());
        mEtMemberName.setText(StringUtils.isEmptyInit(data.getOwnerName()));
        mEtMemberPhone.setText(StringUtils.isEmptyInit(data.getCellphone()));
        if (!StringUtils.isEmpty(data.getOwnerName())) {
            // Puts the cursor after the prefilled owner name.
            mEtMemberName.setSelection(data.getOwnerName().length());
        }
        mAddCardReq.setPayType(String.valueOf(data.getPayType()));
        List<SelectPayTypeBean> payConfig = data.getPayConfig();
        // Cleared before refilling so a repeated detail does not duplicate options.
        mPayConfigList.clear();
        if (!ListUtils.isEmpty(payConfig)) {
            mPayConfigList.addAll(payConfig);
            mLlSelectPayType.setVisibility(View.VISIBLE);
        }
        // Parsed before the amounts are filled in, so the totals that the text watchers compute
        // already subtract the coupon.
        mCouponsAmount = FloatUtils.parseFloat(data.getCouponAmount());
        mTvCouponsAmount.setText(String.valueOf(mCouponsAmount));
        mAddCardReq.setOwnerId(data.getOwnerId() + "");
        mOwerId = data.getOwnerId();
        StoreOrderDetailRsp.DataBean.OrderDetailDataBean orderDetailData = data.getOrderDetailData();
        // Without detail data or a card category, only the member, pay and coupon fields are
        // filled. The card fields stay as initData left them.
        if (orderDetailData == null) {
            return;
        }
        StoreOrderDetailRsp.DataBean.OrderDetailDataBean.CardCategoryDataBean categoryBean = orderDetailData.getCardCategoryData();
        if (categoryBean == null) {
            return;
        }
        mAddCardReq.setCardCategoryId(categoryBean.getCardCategoryId());
        mTvCardType.setText(categoryBean.getCardCategoryName());
        // These setText calls fire the watchers, which recompute the stored amount and the total
        // and overwrite the sale price. The category amount set next replaces the computed stored
        // amount, and the category price set at the end replaces the sale price.
        mEtCateChongzhi.setText(categoryBean.getRechargeAmount());
        mEtCateZengsong.setText(categoryBean.getGiveAmount());
        mTvChuzhiAmount.setText(categoryBean.getAmount());
        int validPeriod = categoryBean.getValidPeriod();
        // A period of 0 marks the category as long-term.
        if (validPeriod == 0) {
            mEtValidDate.setVisibility(View.GONE);
            mLlSelectDateType.setVisibility(View.GONE);
            mIsValidLong = true;
            // setValidLong writes period 0 and type 0, but the category's own period and type are
            // copied into the request further down and take their place.
            setValidLong();
            mEtValidDate.setText("0");
        } else {
            mEtValidDate.setVisibility(View.VISIBLE);
            mLlSelectDateType.setVisibility(View.VISIBLE);
            // Values 1, 2 and 3 get a day, month or year label. Any other value leaves the label
            // unchanged but still becomes mDefaultValidPeriodType.
            int itemPeriodType = categoryBean.getValidPeriodType();
            mDefaultValidPeriodType = itemPeriodType;
            if (itemPeriodType == 1) {
                mTvDateType.setText("天");
            } else if (itemPeriodType == 2) {
                mTvDateType.setText("月");
            } else if (itemPeriodType == 3) {
                mTvDateType.setText("年");
            }
            mIsValidLong = false;
            mEtValidDate.setText(String.valueOf(validPeriod));
        }

        // The card counts as enabled only when the category value is exactly 1.
        mIsEnabled = categoryBean.getIsEnabled() == 1;
        mIvCardStart.setSelected(mIsEnabled);
        mAddCardReq.setCardCategoryName(categoryBean.getCardCategoryName());
        mAddCardReq.setRechargeAmount(categoryBean.getRechargeAmount());
        mAddCardReq.setGiveAmount(categoryBean.getGiveAmount());
        mAddCardReq.setAmount(categoryBean.getAmount());
        mAddCardReq.setPrice(categoryBean.getPrice());
        mAddCardReq.setValidPeriod(categoryBean.getValidPeriod());
        mAddCardReq.setValidPeriodType(categoryBean.getValidPeriodType());
        mAddCardReq.setIsEnabled(mIsEnabled ? 1 : 0);
        // Category commission 0 hides the section, 1 selects percentage and 2 selects fixed
        // amount, matching mCommissionType. setCardGiven first resets to fixed; passing 1 then
        // applies the flag without toggling. Other values leave the commission UI untouched.
        int commissionType = categoryBean.getCommissionType();
        if (commissionType == 0) {
            mIsCardGivenOpen = false;
            setCardGiven();
        } else if (commissionType == 1) {
            mIsCardGivenOpen = true;
            setCardGiven();
            mPercentCommissionType = true;
            percentAmountSelected(1);
            mEtAmountPercent.setText(categoryBean.getCommissionValue());
        } else if (commissionType == 2) {
            mIsCardGivenOpen = true;
            setCardGiven();
            mFixCommissionType = true;
            fixAmountSelected(1);
            mEtAmountPercent.setText(categoryBean.getCommissionValue());
        }

        // A null list becomes empty, so showProject still writes "[]" into the request and resets
        // the subtotal.
        List<ProjectSelectRsp.DataBean.PageDataBean> chooseProjectList = categoryBean.getChooseItems();
        if (chooseProjectList == null) {
            chooseProjectList = new ArrayList<>();
        }
        // Clearing first makes showProject add every item instead of filtering against old
        // entries.
        mProjectList.clear();
        // The flag must be set before showProject, which picks the card or given list from it.
        mSelectProjectType = 0;
        showProject(chooseProjectList, false);
        List<ProjectSelectRsp.DataBean.PageDataBean> givingProjectList = categoryBean.getGivingItems();
        if (givingProjectList == null) {
            givingProjectList = new ArrayList<>();
        }
        mGivenProjectList.clear();
        mSelectProjectType = 1;
        showProject(givingProjectList, false);
        List<GoodSelectRsp.DataBean.PageDataBean> chooseGoodList = categoryBean.getChooseGoods();
        if (chooseGoodList == null) {
            chooseGoodList = new ArrayList<>();
        } else {
            for (GoodSelectRsp.DataBean.PageDataBean bean : chooseGoodList) {
                // Copies the server fields into the title, price and quantity that the adapters
                // and showGood's JSON read.
                bean.setGoodsTitle(bean.getGoodsName());
                bean.setGoodsPrice(bean.getGoodsUnitPrice());
                bean.setQuantity(bean.getGoodsQuantity());
            }
        }
        mGoodList.clear();
        mSelectGoodType = 0;
        // isSyncPrice false passes the category prices through to GoodsUtils.setGoodPrice
        // unchanged.
        showGood(chooseGoodList, false, false);
        List<GoodSelectRsp.DataBean.PageDataBean> givingGoodList = categoryBean.getGivingGoods();
        if (givingGoodList == null) {
            givingGoodList = new ArrayList<>();
        } else {
            for (GoodSelectRsp.DataBean.PageDataBean bean : givingGoodList) {
                bean.setGoodsTitle(bean.getGoodsName());
                bean.setGoodsPrice(bean.getGoodsUnitPrice());
                bean.setQuantity(bean.getGoodsQuantity());
            }
        }
        mGivenGoodList.clear();
        mSelectGoodType = 1;
        showGood(givingGoodList, false, false);

        // Set last so the category price replaces the totals that the watchers, showProject and
        // showGood wrote into this field.
        mEtCateShoujia.setText(categoryBean.getPrice());
    }

    @Override
    public void showMasterList(List<MasterListBean> list) {
        // Reply to getMasterList. It replaces the cache and opens the dialog that getDetectId
        // already created.
        mMasterList.clear();
        mMasterList.addAll(list);
        showMasterDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUIEvent(AllEvent.UpdateCardCategoryProjectEvent event) {
        int position = event.getPosition();
        int type = event.getType();
        List<ProjectSelectRsp.DataBean.PageDataBean> projectList;
        ProjectSelectRsp.DataBean.PageDataBean dataBean;
        if (type == 1) {
            ProjectSelectRsp.DataBean.PageDataBean listBean = event.getProjectListBean();
            dataBean = mProjectList.get(position);
            dataBean.setWorkAmount(listBean.getWorkAmount());
            dataBean.setItemQuantity(listBean.getItemQuantity());
            projectList = mProjectList;
        } else if (type == 2) {
            ProjectSelectRsp.DataBean.PageDataBean listBean = event.getProjectListBean();
            dataBean = mGivenProjectList.get(position);
            dataBean.setWorkAmount(0);
            dataBean.setItemQuantity(listBean.getItemQuantity());
            projectList = mGivenProjectList;
        } else {
            return;
        }
        showProject(projectList, true);
    }

    @Override
    public void onOrderCardOperResult(StoreOrderCardOperRsp.DataBean body) {
        // Posts events for the order detail and order manager handlers before closing this screen.
        EventBus.getDefault().post(new AllEvent.StoreOrderDetailEvent());
        EventBus.getDefault().post(new AllEvent.StoreOrderManagerUIEvent());
        finish();
    }

    @Override
    public void onPayTypeSelect(SelectPayTypeBean bean) {
        // A pick replaces the order's pay type in the request and satisfies addCard's pay type
        // check.
        mIsSelectPayType = true;
        mTvSelectPayType.setText(bean.getPayName());
        mAddCardReq.setPayType(String.valueOf(bean.getPayType()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectEvent(AllEvent.SelectProjectEvent event) {
        // Merges picked projects into the list chosen by mSelectProjectType, which selectProject
        // set before starting the picker.
        List<ProjectSelectRsp.DataBean.PageDataBean> list = event.getList();
        showProject(list, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodEvent(AllEvent.UpdateCardCategoryGoodEvent event) {
        GoodSelectRsp.DataBean.PageDataBean listBean = event.getGoodBean();
        int position = event.getPosition();
        int type = event.getType();
        List<GoodSelectRsp.DataBean.PageDataBean> goodList = type == 3 ? mGoodList : mGivenGoodList;
        GoodSelectRsp.DataBean.PageDataBean dataBean = goodList.get(position);
        dataBean.setQuantity(listBean.getQuantity());
        dataBean.setGoodsPrice(listBean.getGoodsPrice());
        dataBean.setPayUnitPrice(listBean.getPayUnitPrice());
        dataBean.setGoodsAmount(listBean.getGoodsAmount());
        dataBean.setGoodsPayAmount(listBean.getGoodsPayAmount());
        showGood(goodList, true, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodEvent(AllEvent.SelectGoodEvent event) {
        List<GoodSelectRsp.DataBean.PageDataBean> list = event.getList();
        // An empty or null pick is ignored, so the lists and JSON stay as they were.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        // isSyncPrice true is passed to GoodsUtils.setGoodPrice, but only when card goods are the
        // target.
        showGood(list, false, true);
    }


    private void setCardGiven() {
        // Each opening resets the choice to fixed amount (type 2) and drops any percentage choice.
        // Closing disables the controls and sets type 0. Either way the request is updated.
        mLlGivenLayout.setVisibility(mIsCardGivenOpen ? View.VISIBLE : View.GONE);
        mIvCardGiven.setSelected(mIsCardGivenOpen);
        if (mIsCardGivenOpen) {
            mIvFixAmountSelected.setSelected(false);
            mIvFixAmountSelected.setEnabled(true);
            mIvPercentAmountSelected.setSelected(false);
            mIvPercentAmountSelected.setEnabled(true);
            mEtAmountPercent.setEnabled(true);
            //默认选中金额
            mFixCommissionType = true;
            mPercentCommissionType = false;
            mCommissionType = 2;
            mIvFixAmountSelected.setImageResource(mFixCommissionType ? R.drawable.ic_radio_checked : R.drawable.ic_radio_no_check);
            mIvPercentAmountSelected.setImageResource(R.drawable.ic_radio_no_check);
        } else {
            mIvFixAmountSelected.setSelected(false);
            mIvFixAmountSelected.setEnabled(false);
            mIvPercentAmountSelected.setSelected(false);
            mIvPercentAmountSelected.setEnabled(false);
            mEtAmountPercent.setEnabled(false);
            mCommissionType = 0;
        }
        mAddCardReq.setCommissionType(mCommissionType);
    }

    /**
     * Stored amount = recharge + given amount, each field counted as 0 when empty; run by both
     * amount watchers. calTotalAmount also overwrites the sale-price field, so any manual price
     * entry is replaced whenever either amount changes.
     */
    private void calChuzhiAmount() {
        mChongzhiAmount = FloatUtils.parseFloat(mEtCateChongzhi.getText().toString().trim());
        float dan = FloatUtils.parseFloat(mEtCateZengsong.getText().toString().trim());
        // For example, recharge 500 and given 50 make a stored amount of 550.
        mChuzhiAmount = dan + mChongzhiAmount;
        mTvChuzhiAmount.setText(FloatUtils.formatFloat(mChuzhiAmount));
        calTotalAmount();
    }

    private void calTotalAmount() {
        // The given amount is not part of this sum. For example, recharge 100, projects 50, goods
        // 30 and coupons 20 make a total of 160. A coupon larger than the rest gives a negative
        // total.
        mTotalAmount = mChongzhiAmount + mProjectAmount + mGoodAmount - mCouponsAmount;
        mTvAmount.setText(FloatUtils.formatFloat(mTotalAmount));
        mEtCateShoujia.setText(FloatUtils.formatFloat(mTotalAmount));
    }

    private void setValidLong() {
        // Long-term is sent as period 0 with type 0, which is the pair addCard accepts without
        // asking for a period.
        if (mIsValidLong) {
            mEtValidDate.setVisibility(View.GONE);
            mLlSelectDateType.setVisibility(View.GONE);
            mIvValidLong.setSelected(true);
            mAddCardReq.setValidPeriod(0);
            mAddCardReq.setValidPeriodType(0);
        } else {
            mEtValidDate.setVisibility(View.VISIBLE);
            mLlSelectDateType.setVisibility(View.VISIBLE);
            mIvValidLong.setSelected(false);
            String validDate = mEtValidDate.getText().toString().trim();
            // With an empty field the request keeps its previous period, which is 0 after
            // long-term was on. addCard re-reads the field anyway.
            if (!StringUtils.isEmpty(validDate)) {
                mAddCardReq.setValidPeriod(Integer.parseInt(validDate));
            }
            // Restores the type last chosen in showDateTypeSelect or taken from the category.
            mAddCardReq.setValidPeriodType(mDefaultValidPeriodType);
        }
    }

    private void addCard() {
        // Checks run in order, and each failure shows a toast and returns before the presenter is
        // called.
        String memberName = mEtMemberName.getText().toString().trim();
        String memberPhone = mEtMemberPhone.getText().toString().trim();
        String chongzhiMoney = mEtCateChongzhi.getText().toString().trim();
        String zengsongMoney = mEtCateZengsong.getText().toString().trim();
        String amount = mTvChuzhiAmount.getText().toString().trim();
        String price = mEtCateShoujia.getText().toString().trim();
        if (StringUtils.isEmpty(memberName)) {
            ToastUtil.show(StoreOrderOpenCardActivity.this, "会员姓名不能为空");
            return;
        }
        if (StringUtils.isEmpty(memberPhone)) {
            ToastUtil.show(StoreOrderOpenCardActivity.this, "手机号码不能为空");
            return;
        }
        // An empty phone was already rejected, so this only checks the format via
        // StringUtils.isPhone.
        if (!StringUtils.isEmpty(memberPhone) && !StringUtils.isPhone(memberPhone)) {
            ToastUtil.show(StoreOrderOpenCardActivity.this, "请输入正确的手机号码");
            return;
        }
        if (mAddCardReq.getCardCategoryId() <= 0) {
            ToastUtil.show(StoreOrderOpenCardActivity.this, "请选择卡种");
            return;
        }
        // Period 0 with type 0 is long-term and needs neither a type nor a period entry.
        if (mAddCardReq.getValidPeriod() == 0 && mAddCardReq.getValidPeriodType() == 0) {
            //长期有效
        } else {
            int validPeriodType = mAddCardReq.getValidPeriodType();
            if (validPeriodType <= 0) {
                ToastUtil.show(StoreOrderOpenCardActivity.this, "请选择有效期类型");
                return;
            }
            String validDate = mEtValidDate.getText().toString().trim();
            if (StringUtils.isEmpty(validDate)) {
                ToastUtil.show(StoreOrderOpenCardActivity.this, "请输入有效期");
                return;
            }
            // The field text, not the value stored by setValidLong, is what gets sent.
            mAddCardReq.setValidPeriod(Integer.parseInt(validDate));
        }
        // An empty recharge or one of 0 or less is accepted only if at least one card project or
        // card good exists; given items do not count.
        if (StringUtils.isEmpty(chongzhiMoney) || (!StringUtils.isEmpty(chongzhiMoney) && FloatUtils.parseFloat(chongzhiMoney) <= 0)) {
            if (ListUtils.isEmpty(mProjectList) && ListUtils.isEmpty(mGoodList)) {
                ToastUtil.show(StoreOrderOpenCardActivity.this, "请输入充值金额或者添加卡内项目、商品");
                return;
            }
        }
        if (StringUtils.isEmpty(price)) {
            ToastUtil.show(StoreOrderOpenCardActivity.this, "请输入售价");
            return;
        }
        if (mIsCardGivenOpen) {
            // A commission type of 0 here means the user switched off both fixed and percentage
            // while the section is open.
            if (mCommissionType > 0) {
                String amountPercent = mEtAmountPercent.getText().toString().trim();
                if (StringUtils.isEmpty(amountPercent)) {
                    ToastUtil.show(StoreOrderOpenCardActivity.this, "销售金额/比例");
                    return;
                }
                mAddCardReq.setCommissionValue(amountPercent);
            } else {
                ToastUtil.show(StoreOrderOpenCardActivity.this, "请选择提成类型");
                return;
            }
        }

        // These fields are written before the pay type check, so a submit refused there still
        // leaves them updated in the request.
        mAddCardReq.setMemberName(memberName);
        mAddCardReq.setMemberCellphone(memberPhone);
        mAddCardReq.setRechargeAmount(chongzhiMoney);
        mAddCardReq.setGiveAmount(zengsongMoney);
        mAddCardReq.setAmount(amount);
        mAddCardReq.setPrice(price);
        if (!mIsSelectPayType && !ListUtils.isEmpty(mPayConfigList)) {
            ToastUtil.show(StoreOrderOpenCardActivity.this, "请选择选择支付方式");
            return;
        }
        // The remark is not trimmed. An empty remark leaves whatever the request already holds.
        String remark = mEtRemark.getText().toString();
        if (!StringUtils.isEmpty(remark)) {
            mAddCardReq.setStoreRemark(remark);
        }
        // The presenter answers through onOrderCardOperResult.
        mPresenter.orderCardOper(mAddCardReq);
    }

    @OnClick({R.id.iv_card_given, R.id.iv_card_start, R.id.iv_fix_amount_selected,
            R.id.iv_percent_amount_selected, R.id.iv_valid_long, R.id.ll_select_card_type,
            R.id.ll_select_percent_sales, R.id.ll_select_date_type, R.id.tv_given_good_add,
            R.id.tv_good_add, R.id.tv_project_add, R.id.tv_given_project_add, R.id.tv_save,
            R.id.ll_select_pay_type})
    public void onViewClicked(View view) {
        // Dispatches the bound views. The card type row is bound but does nothing when tapped.
        switch (view.getId()) {
            case R.id.ll_select_percent_sales:
                getDetectId();
                break;
            case R.id.iv_card_given:
                // Each tap flips the commission section, and setCardGiven resets the choice to
                // fixed amount when opening it.
                mIsCardGivenOpen = !mIsCardGivenOpen;
                setCardGiven();
                break;
            case R.id.iv_card_start:
                openEnabled();
                break;
            case R.id.iv_fix_amount_selected:
                fixAmountSelected(0);
                break;
            case R.id.iv_percent_amount_selected:
                percentAmountSelected(0);
                break;
            case R.id.iv_valid_long:
                // Each tap flips long-term validity and syncs the views and the request.
                mIsValidLong = !mIsValidLong;
                setValidLong();
                break;
            case R.id.ll_select_card_type:
                break;
            case R.id.ll_select_date_type:
                showDateTypeSelect();
                break;
            case R.id.tv_given_good_add://赠送商品
                selectGood(1);
                break;
            case R.id.tv_good_add://套卡商品
                selectGood(0);
                break;
            case R.id.tv_given_project_add://赠送项目
                selectProject(1);
                break;
            case R.id.tv_project_add://套卡项目
                selectProject(0);
                break;
            case R.id.tv_save:
                addCard();
                break;
            case R.id.ll_select_pay_type:
                selectPayType();
                break;
        }
    }

    private void openEnabled() {
        // Flips the enabled state and keeps the icon and the request in step.
        mIsEnabled = !mIsEnabled;
        mIvCardStart.setSelected(mIsEnabled);
        mAddCardReq.setIsEnabled(mIsEnabled ? 1 : 0);
    }

    private void selectPayType() {
        // The dialog reports back through onPayTypeSelect. Without options only a toast is shown.
        if (!ListUtils.isEmpty(mPayConfigList)) {
            SelectPayTypeDialog dialog = new SelectPayTypeDialog(this, mPayConfigList);
            dialog.setOnItemListener(this);
            dialog.show();
        } else {
            ToastUtils.shortToast(StoreOrderOpenCardActivity.this, "未获取到支付方式");
        }
    }

    /**
     * 选择项目
     */
    private void selectProject(int type) {
        //0收费项目，1赠送项目
        this.mSelectProjectType = type;
        Intent intent = new Intent(this, ProjectSelectActivity.class);
        intent.putExtra("ownerId", mOwerId);
        // The exclude ids are built from the list that the picked items will merge into, chosen by
        // the type just stored.
        intent.putExtra("excludeItemIds", ProjectUtils.getProjectExcludeIds(mSelectProjectType == 0 ? mProjectList : mGivenProjectList));
        startActivity(intent);
    }

    /**
     * 选择商品
     *
     * @param type 是否是赠送商品
     */
    private void selectGood(int type) {
        //0套卡商品 1赠送商品
        this.mSelectGoodType = type;
        Intent intent = new Intent(this, GoodSelectActivity.class);
        // Car id and model are sent empty because no car is involved here.
        intent.putExtra("carId", "");
        intent.putExtra("carModel", "");
        intent.putExtra("ownerId", mOwerId);
        intent.putExtra("excludeGoodsIds", GoodsUtils.getGoodExcludeIds(mSelectGoodType == 0 ? mGoodList : mGivenGoodList));
        startActivity(intent);
    }

    //1按天 2按月 3按年
    private void showDateTypeSelect() {
        SelectCardDateDialog dateDialog = new SelectCardDateDialog(this, mDateTypeList);
        dateDialog.setOnCardItemListener(position -> {
            // Position 0 maps to type 1 and position 1 to type 2; any other position maps to 3,
            // year.
            if (position == 0) {
                mAddCardReq.setValidPeriodType(1);
                // Also stored as the default, so switching long-term off later restores this type.
                mDefaultValidPeriodType = 1;
                mTvDateType.setText("天");
            } else if (position == 1) {
                mAddCardReq.setValidPeriodType(2);
                mDefaultValidPeriodType = 2;
                mTvDateType.setText("月");
            } else {
                mAddCardReq.setValidPeriodType(3);
                mDefaultValidPeriodType = 3;
                mTvDateType.setText("年");
            }
        });
        dateDialog.show();
    }

    private void fixAmountSelected(int type) {
        // 0 toggles the fixed flag and 1 applies it as is. Choosing fixed clears the percentage
        // icon and its flag.
        if (type == 0) {
            mFixCommissionType = !mFixCommissionType;
        }
        mIvFixAmountSelected.setImageResource(mFixCommissionType ? R.drawable.ic_radio_checked : R.drawable.ic_radio_no_check);
        if (mFixCommissionType) {
            mCommissionType = 2;
            mPercentCommissionType = false;
            mIvPercentAmountSelected.setImageResource(R.drawable.ic_radio_no_check);
        } else {
            // With fixed switched off, both flags are false and type 0 is sent. addCard then asks
            // for a commission type while the section is open.
            mCommissionType = 0;
        }
        mAddCardReq.setCommissionType(mCommissionType);
    }

    private void percentAmountSelected(int type) {
        // 0 toggles the percentage flag and 1 applies it as is. Choosing percentage clears the
        // fixed icon and its flag.
        if (type == 0) {
            mPercentCommissionType = !mPercentCommissionType;
        }
        mIvPercentAmountSelected.setImageResource(mPercentCommissionType ? R.drawable.ic_radio_checked : R.drawable.ic_radio_no_check);
        if (mPercentCommissionType) {
            mCommissionType = 1;
            mFixCommissionType = false;
            mIvFixAmountSelected.setImageResource(R.drawable.ic_radio_no_check);
        } else {
            // As in fixAmountSelected, switching the active choice off leaves no commission type
            // selected.
            mCommissionType = 0;
        }
        mAddCardReq.setCommissionType(mCommissionType);
    }

    private void getDetectId() {
        // On the first tap the dialog and its listener are created and the list is fetched.
        // showMasterList then opens the dialog. Later taps reuse both while the cache holds
        // entries.
        if (ListUtils.isEmpty(mMasterList)) {
            mAssignDialog = new AssignDialog(StoreOrderOpenCardActivity.this);
            mAssignDialog.setOnMasterListener(new AssignDialog.OnMasterListener() {
                @Override
                public void onConfirm(MasterListBean master) {
                    // The chosen mechanic's user id becomes the commission mechanic in the
                    // request.
                    mTvPercentSales.setText(master.getTrueName());
                    mAddCardReq.setCommissionMechanicId(master.getUserId());
                    mAssignDialog.dismiss();
                }
            });
            mPresenter.getMasterList();
        } else {
            showMasterDialog();
        }
    }

    private void showGood(List<GoodSelectRsp.DataBean.PageDataBean> goodList, boolean isEdit, boolean isSyncPrice) {
        // Without isEdit, incoming goods are merged into the list picked by mSelectGoodType. An
        // empty target takes them all; otherwise GoodsUtils.goodListFilter combines the two. With
        // isEdit the goodList argument is ignored and only re-serialisation happens.
        if (!isEdit) {
            if (mSelectGoodType == 1) {
                if (ListUtils.isEmpty(mGivenGoodList)) {
                    mGivenGoodList.addAll(goodList);
                } else {
                    GoodsUtils.goodListFilter(mGivenGoodList, goodList);
                }
            } else {
                if (ListUtils.isEmpty(mGoodList)) {
                    mGoodList.addAll(goodList);
                } else {
                    GoodsUtils.goodListFilter(mGoodList, goodList);
                }
                // Only card goods pass through setGoodPrice. Given goods keep whatever prices they
                // carry.
                GoodsUtils.setGoodPrice(mGoodList, isSyncPrice);
            }
        }
        JSONObject jsonObj;
        JSONArray array = new JSONArray();
        // Given goods are sent with zero prices, their subtotal is fixed at zero and the total is
        // not recalculated.
        if (mSelectGoodType == 1) {
            mGivenGoodJson = "";
            for (GoodSelectRsp.DataBean.PageDataBean bean : mGivenGoodList) {
                jsonObj = new JSONObject();
                jsonObj.put("goodsId", bean.getGoodsId());
                jsonObj.put("goodsQuantity", bean.getQuantity());
                jsonObj.put("goodsUnitPrice", 0);
                jsonObj.put("goodsAmount", 0);
                jsonObj.put("payUnitPrice", 0);
                jsonObj.put("goodsPayAmount", 0);
                array.add(jsonObj);
            }
            mGivenGoodJson = array.toString();
            mAddCardReq.setGivingGoods(mGivenGoodJson);
            mTvGivenGoodAccount.setText("小计：¥0.00");
            mGivenGoodAdapter.notifyDataSetChanged();
        } else {
            mGoodJson = "";
            // The subtotal is rebuilt from the goodsPayAmount values. For example, pay amounts 30
            // and 12.5 make 42.5, which then flows into calTotalAmount.
            mGoodAmount = 0;
            for (GoodSelectRsp.DataBean.PageDataBean bean : mGoodList) {
                jsonObj = new JSONObject();
                jsonObj.put("goodsId", bean.getGoodsId());
                jsonObj.put("goodsQuantity", bean.getQuantity());
                jsonObj.put("goodsUnitPrice", bean.getGoodsPrice());
                float payAmount = bean.getGoodsPayAmount();
                jsonObj.put("goodsAmount", bean.getGoodsAmount());
                jsonObj.put("payUnitPrice", bean.getPayUnitPrice());
                jsonObj.put("goodsPayAmount", bean.getGoodsPayAmount());
                mGoodAmount += payAmount;
                array.add(jsonObj);
            }
            mGoodJson = array.toString();
            mAddCardReq.setChooseGoods(mGoodJson);
            String amountStr = FloatUtils.formatFloat(mGoodAmount);
            mTvCardGoodAccount.setText("小计:¥" + amountStr);
            mGoodAdapter.notifyDataSetChanged();
            mTvGoodAmount.setText(amountStr);
            calTotalAmount();
        }
    }

    private void showProject(List<ProjectSelectRsp.DataBean.PageDataBean> projectList, boolean isEdit) {
        // Without isEdit, picked projects are merged into the list chosen by mSelectProjectType
        // through ProjectUtils.projectListFilter, or added whole when that list is empty. With
        // isEdit only re-serialisation happens.
        if (!isEdit) {
            if (mSelectProjectType == 1) {
                if (!ListUtils.isEmpty(mGivenProjectList)) {
                    ProjectUtils.projectListFilter(mGivenProjectList, projectList);
                } else {
                    mGivenProjectList.addAll(projectList);
                }
            } else {
                if (!ListUtils.isEmpty(mProjectList)) {
                    ProjectUtils.projectListFilter(mProjectList, projectList);
                } else {
                    mProjectList.addAll(projectList);
                }
            }
        }
        JSONObject jsonObj;
        JSONArray array = new JSONArray();
        // Given projects are sent with work and total amounts of "0" and leave the order total
        // alone.
        if (mSelectProjectType == 1) {
            mGivenProjectJson = "";
            for (ProjectSelectRsp.DataBean.PageDataBean bean : mGivenProjectList) {
                jsonObj = new JSONObject();
                jsonObj.put("itemId", bean.getItemId());
                jsonObj.put("workAmount", "0");
                jsonObj.put("itemQuantity", bean.getItemQuantity());
                jsonObj.put("totalAmount", "0");
                array.add(jsonObj);
            }
            mGivenProjectJson = array.toString();
            mTvGivenProjectAccount.setText("小计：¥0.00");
            mAddCardReq.setGivingItems(mGivenProjectJson);
            mGivenProjectAdapter.notifyDataSetChanged();
        } else {
            mProjectJson = "";
            mProjectAmount = 0;
            for (ProjectSelectRsp.DataBean.PageDataBean bean : mProjectList) {
                jsonObj = new JSONObject();
                jsonObj.put("itemId", bean.getItemId());
                float workAmount = bean.getWorkAmount();
                // Line total is work amount times quantity. For example, 80 × 2 = 160, summed into
                // mProjectAmount.
                float totalAmount = workAmount * bean.getItemQuantity();
                jsonObj.put("workAmount", workAmount);
                jsonObj.put("itemQuantity", bean.getItemQuantity());
                jsonObj.put("totalAmount", totalAmount);
                mProjectAmount += totalAmount;
                array.add(jsonObj);
            }
            mProjectJson = array.toString();
            String amountStr = FloatUtils.formatFloat(mProjectAmount);
            mTvCardProjectAccount.setText("小计:¥" + amountStr);
            mAddCardReq.setChooseItems(mProjectJson);
            mProjectAdapter.notifyDataSetChanged();
            mTvProjectAmount.setText(amountStr);
            calTotalAmount();
        }
    }

    /**
     * 指派美容师
     */
    private void showMasterDialog() {
        // Depends on mAssignDialog having been created by getDetectId.
        mAssignDialog.setMasterList(mMasterList, -5);
        mAssignDialog.show();
    }

    /**
     * 选择卡类型
     */
    private void selectCarCategory() {
        // Opens CardCategoryActivity with opType 1 in a bundle and the owner id as an extra.
        Intent intent = new Intent(this, CardCategoryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("opType", 1);
        intent.putExtra("ownerId", mOwerId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onProjectEdit(int position, int type) {
        //0套项目，1赠送项目
        if (type == 0) {
            mSelectProjectType = 0;
            showEditDialog(position, 1);
        } else {
            mSelectProjectType = 1;
            showEditDialog(position, 2);
        }
    }

    @Override
    public void onGoodEdit(int position, int type) {
        int showType;
        // Adapter type 0 maps to dialog type 3 for card goods, and any other value to 4 for given
        // goods, matching onGoodEvent's type 3 test.
        if (type == 0) {
            mSelectGoodType = 0;
            showType = 3;
        } else {
            mSelectGoodType = 1;
            showType = 4;
        }
        showEditDialog(position, showType);
    }

    private void showEditDialog(int position, int type) {
        // Dialog types are 1 card project, 2 given project, 3 card good and 4 given good. Delete
        // removes the entry and re-serialises through showProject or showGood with isEdit true,
        // which relies on the flag set by onProjectEdit or onGoodEdit.
        mEditDialog = new EditDialog(this, type);
        mEditDialog.setCallBack(id -> {
            if (id == R.id.tv_delete) {
                if (type == 1) {
                    mProjectList.remove(position);
                    mProjectAdapter.notifyDataSetChanged();
                    showProject(mProjectList, true);
                } else if (type == 2) {
                    mGivenProjectList.remove(position);
                    mGivenProjectAdapter.notifyDataSetChanged();
                    showProject(mGivenProjectList, true);
                } else if (type == 3) {
                    mGoodList.remove(position);
                    mGoodAdapter.notifyDataSetChanged();
                    showGood(mGoodList, true, false);
                } else if (type == 4) {
                    mGivenGoodList.remove(position);
                    mGivenGoodAdapter.notifyDataSetChanged();
                    showGood(mGivenGoodList, true, false);
                }
            } else if (id == R.id.tv_edit) {//修改
                if (type == 1 || type == 2) {
                    List<ProjectSelectRsp.DataBean.PageDataBean> showList = type == 1 ? mProjectList : mGivenProjectList;
                    ProjectSelectRsp.DataBean.PageDataBean bean = showList.get(position);
                    // An entry without data stops here without opening the editor.
                    if (bean == null) {
                        return;
                    }
                    Intent intent = new Intent(StoreOrderOpenCardActivity.this, ProjectEditActivity.class);
                    Bundle bundle = new Bundle();
                    // cardProjectType carries the dialog type 1 or 2, the same values
                    // onMainUIEvent accepts, and position lets the update find the entry again.
                    bundle.putInt("opType", 5);
                    bundle.putInt("cardProjectType", type);
                    bundle.putInt("position", position);
                    bundle.putSerializable("projectBean", bean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (type == 3 || type == 4) {
                    List<GoodSelectRsp.DataBean.PageDataBean> showList = type == 3 ? mGoodList : mGivenGoodList;
                    GoodSelectRsp.DataBean.PageDataBean bean = showList.get(position);
                    // Goods editing goes through GoodsUtils with the same opType 5, the position
                    // and the dialog type 3 or 4.
                    GoodsUtils.showCardCategoryGoodEdit(StoreOrderOpenCardActivity.this, 5, position, bean, type);
                }
            }
        });
        mEditDialog.show();
    }

}
