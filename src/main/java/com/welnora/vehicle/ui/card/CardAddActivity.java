/*
 * Drives the member card opening form: it collects the member's name and phone, a card category,
 * validity, enabled state, sales commission and four lists (in-card and gifted projects and
 * goods), then submits one AddCardReq through the presenter. mAddCardReq is built up step by step:
 * the click handlers, the EventBus subscribers and onShowCardCategoryDetail each write their part
 * into it, and addCard copies the text fields in last. The lists change only through main-thread
 * EventBus subscribers and the edit dialog. After each change, showProject or showGood
 * re-serializes the whole list to a JSON string on the request and recomputes the amounts.
 * mSelectProjectType and mSelectGoodType are shared state that decide which list the next event or
 * refresh touches, so they must be set before a picker or edit screen opens. The bus is registered
 * in initViews and unregistered in onBaseDestroy.
 */
package com.welnora.vehicle.ui.card;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.card.AddCardReq;
import com.welnora.vehicle.model.card.CardCategoryBean;
import com.welnora.vehicle.model.card.CardCategoryDetailRsp;
import com.welnora.vehicle.model.goods.select.GoodSelectRsp;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderCardOperRsp;
import com.welnora.vehicle.mvp.contract.card.CardAddContract;
import com.welnora.vehicle.mvp.datasource.card.CardAddDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.card.CardAddPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.card.adapter.CardNGoodsAdapter;
import com.welnora.vehicle.ui.card.adapter.CardNProjectAdapter;
import com.welnora.vehicle.ui.goods.GoodSelectActivity;
import com.welnora.vehicle.ui.project.ProjectEditActivity;
import com.welnora.vehicle.ui.project.ProjectSelectActivity;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.goods.GoodsUtils;
import com.welnora.vehicle.utils.project.FloatUtils;
import com.welnora.vehicle.utils.project.ProjectUtils;
import com.welnora.vehicle.vin.utils.ToastUtil;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.dialog.AssignDialog;
import com.welnora.vehicle.widiget.dialog.EditDialog;
import com.welnora.vehicle.widiget.dialog.SelectCardDateDialog;
import com.welnora.vehicle.widiget.dialog.listener.DialogClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员开卡
 */
public class CardAddActivity extends BaseActivity implements CardAddContract.ViewRenderer,
        CardNGoodsAdapter.CardNGoodListener, CardNProjectAdapter.CardNProjectListener {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.et_member_name)
    EditText mEtMemberName;
    @BindView(R.id.et_member_phone)
    EditText mEtMemberPhone;
    @BindView(R.id.ll_select_card_type)
    LinearLayout mLlSelectCardType;
    @BindView(R.id.tv_card_type)
    TextView mTvCardType;
    @BindView(R.id.et_charge_money)
    EditText mEtCateChongzhi;
    @BindView(R.id.et_zs_money)
    EditText mEtCateZengsong;
    @BindView(R.id.tv_chuzhi_amount)
    TextView mTvChuzhiAmount;
    @BindView(R.id.et_cate_shoujia)
    EditText mEtCateShoujia;
    @BindView(R.id.et_valid_date)
    EditText mEtValidDate;
    @BindView(R.id.ll_select_date_type)
    LinearLayout mLlSelectDateType;
    @BindView(R.id.tv_date_type)
    TextView mTvDateType;
    @BindView(R.id.iv_valid_long)
    ImageView mIvValidLong;
    @BindView(R.id.iv_card_start)
    ImageView mIvCardStart;
    @BindView(R.id.iv_card_given)
    ImageView mIvCardGiven;
    @BindView(R.id.ll_given_layout)
    LinearLayout mLlGivenLayout;
    @BindView(R.id.ll_fix_amount)
    LinearLayout mLlFixAmount;
    @BindView(R.id.iv_fix_amount_selected)
    ImageView mIvFixAmountSelected;
    @BindView(R.id.ll_percent_amount)
    LinearLayout mLlPercentAmount;
    @BindView(R.id.iv_percent_amount_selected)
    ImageView mIvPercentAmountSelected;
    @BindView(R.id.ll_select_percent_sales)
    LinearLayout mLlSelectPercentSales;
    @BindView(R.id.et_amount_percent)
    EditText mEtAmountPercent;
    @BindView(R.id.tv_percent_sales)
    TextView mTvPercentSales;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_save)
    TextView mTvSave;

    /**
     * Created and stored by createPresenter; used for the category detail, master list and submit
     * requests.
     */
    private CardAddContract.Presenter mPresenter;
    /**
     * Starts true; openEnabled and onShowCardCategoryDetail keep it in step with the card-start
     * icon's selected state and with the request's isEnabled value (1 or 0).
     */
    private boolean mIsEnabled = true;

    // 有效期是否是长期有效
    private boolean mIsValidLong;
    /**
     * Filled in initData with three labels; showDateTypeSelect maps dialog positions 0, 1 and 2 to
     * period types 1, 2 and 3.
     */
    private List<String> mDateTypeList = new ArrayList<>();

    // 金额显示
    @BindView(R.id.ll_project_amount)
    LinearLayout mLlProjectAmount;
    @BindView(R.id.tv_project_amount)
    TextView mTvProjectAmount;
    @BindView(R.id.line_project_amount)
    View mLineProjectAmount;
    @BindView(R.id.ll_good_amount)
    LinearLayout mLlGoodAmount;
    @BindView(R.id.tv_good_amount)
    TextView mTvGoodAmount;
    @BindView(R.id.line_good_amount)
    View mLineGoodAmount;
    @BindView(R.id.ll_chuzhi_amount)
    LinearLayout mLlChuzhiAmount;
    @BindView(R.id.line_chuzhi_amount)
    View mLineChuzhiAmount;
    @BindView(R.id.ll_card_balance)
    LinearLayout mLlCardBalance;
    // 卡内项目
    @BindView(R.id.slv_card_project)
    NonScrollListView mSlvCardProject;
    @BindView(R.id.tv_card_project_account)
    TextView mTvCardProjectAccount;
    @BindView(R.id.ll_card_project_item)
    LinearLayout mLlCardProjectItem;
    @BindView(R.id.tv_project_add)
    TextView mTvProjectAdd;
    /**
     * Backs the in-card project list view and shares the mProjectList reference with this
     * activity.
     */
    private CardNProjectAdapter mProjectAdapter;
    // 赠送项目
    @BindView(R.id.slv_given_project)
    NonScrollListView mSlvGivenProject;
    @BindView(R.id.tv_given_project_account)
    TextView mTvGivenProjectAccount;
    @BindView(R.id.ll_given_project_item)
    LinearLayout mLlGivenProjectItem;
    @BindView(R.id.tv_given_project_add)
    TextView mTvGivenProjectAdd;
    /**
     * Backs the gifted project list view over mGivenProjectList; it is built with mode 1 instead
     * of 0.
     */
    private CardNProjectAdapter mGivenProjectAdapter;
    @BindView(R.id.tv_add_project)
    TextView mTvAddProject;
    @BindView(R.id.slv_project)
    NonScrollListView mSlvProject;
    // 选择提成人员
    private List<MasterListBean> mMasterList;
    /**
     * Built only inside getDetectId while mMasterList is empty, and reused for later clicks;
     * showMasterDialog expects it to exist.
     */
    private AssignDialog mAssignDialog;
    // 卡内商品
    @BindView(R.id.slv_card_good)
    NonScrollListView mSlvCardGood;
    @BindView(R.id.tv_card_good_account)
    TextView mTvCardGoodAccount;
    @BindView(R.id.ll_card_good_item)
    LinearLayout mLlCardGoodItem;
    @BindView(R.id.tv_good_add)
    TextView mTvGoodAdd;
    private CardNGoodsAdapter mGoodAdapter;
    // 赠送商品
    @BindView(R.id.slv_given_good)
    NonScrollListView mSlvGivenGood;
    @BindView(R.id.tv_given_good_account)
    TextView mTvGivenGoodAccount;
    @BindView(R.id.ll_given_good_item)
    LinearLayout mLlGivenGoodItem;
    @BindView(R.id.tv_given_good_add)
    TextView mTvGivenGoodAdd;
    private CardNGoodsAdapter mGivenGoodAdapter;

    /**
     * Rebuilt on every showEditDialog call, so each dialog captures the position and type of the
     * row that was tapped.
     */
    private EditDialog mEditDialog;

    /**
     * The four lists are only changed in place (addAll, clear, remove, field setters), and their
     * adapters were built with these same references.
     */
    private List<ProjectSelectRsp.DataBean.PageDataBean> mProjectList = new ArrayList<>();
    private List<ProjectSelectRsp.DataBean.PageDataBean> mGivenProjectList = new ArrayList<>();
    private List<GoodSelectRsp.DataBean.PageDataBean> mGoodList = new ArrayList<>();
    private List<GoodSelectRsp.DataBean.PageDataBean> mGivenGoodList = new ArrayList<>();
    /**
     * Read from the intent extras. Values 1 and 2 prefill the member fields and choose which
     * refresh event addCardSuccess posts; any other value leaves the owner id at 0.
     */
    private int mOpType;
    /**
     * Created once in initData and changed throughout the screen's life, so a field set earlier,
     * such as the validity, stays on it until something overwrites it.
     */
    private AddCardReq mAddCardReq;
    // 车主客户ID
    private int mOwerId;

    // 卡内项目
    private String mProjectJson;
    // 卡内商品
    private String mGoodJson;
    // 赠送项目
    private String mGivenProjectJson;
    // 赠送商品
    private String mGivenGoodJson;
    // 充值金额
    private float mChongzhiAmount;
    // 总金额
    private float mTotalAmount;
    // 储值金额（充值 + 赠送）
    private float mChuzhiAmount;
    // 项目金额
    private float mProjectAmount;
    // 商品金额
    private float mGoodAmount;
    /**
     * 0 means in-card and 1 means gifted. Set by selectProject, onProjectEdit and
     * onShowCardCategoryDetail; showProject branches on it, not on the list it is given.
     */
    private int mSelectProjectType;
    /**
     * The goods counterpart of mSelectProjectType: 0 is in-card and 1 is gifted, and showGood
     * branches on it.
     */
    private int mSelectGoodType;
    // 默认有效期类型
    private int mDefaultValidPeriodType;
    // 是否开启销售提成
    private boolean mIsCardGivenOpen;
    // 提成类型 0否 1按比例 2按金额
    private int mCommissionType;
    /**
     * The fixed and percent flags only drive the radio images; fixAmountSelected and
     * percentAmountSelected clear the other flag whenever one is turned on.
     */
    private boolean mFixCommissionType;
    private boolean mPercentCommissionType;

    /**
     * Undoes the registration made in initViews, so the subscribers below stop receiving events
     * once the screen is destroyed.
     */
    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The presenter gets this activity as its view renderer, plus a datasource bound to the
        // same context.
        mPresenter = new CardAddPresenterImpl(this, new CardAddDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_add;
    }

    @Override
    protected void initViews() {
        // Registering here, before initData runs, means any subscriber below can fire while the
        // screen is still being set up.
        EventBus.getDefault().register(this);
        mTitlebar.setTitle("会员开卡");
        // Both watchers run on every change, including the setText calls in onCategoryEvent and
        // onShowCardCategoryDetail. The price field they finally write has no watcher, so the
        // update does not loop.
        mEtCateChongzhi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                calChuzhiAmount();
            }
        });
        mEtCateZengsong.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                calChuzhiAmount();
            }
        });
        // The third argument marks the list: 0 for in-card and 1 for gifted. onProjectEdit and
        // onGoodEdit treat type 0 as in-card and any other value as gifted.
        mProjectAdapter = new CardNProjectAdapter(this, mProjectList, 0);
        mProjectAdapter.setCardNProjectListener(this);
        mSlvCardProject.setAdapter(mProjectAdapter);
        mGivenProjectAdapter = new CardNProjectAdapter(this, mGivenProjectList, 1);
        mGivenProjectAdapter.setCardNProjectListener(this);
        mSlvGivenProject.setAdapter(mGivenProjectAdapter);

        mGoodAdapter = new CardNGoodsAdapter(this, mGoodList, 0);
        mGoodAdapter.setCardNGoodListener(this);
        mSlvCardGood.setAdapter(mGoodAdapter);
        mGivenGoodAdapter = new CardNGoodsAdapter(this, mGivenGoodList, 1);
        mGivenGoodAdapter.setCardNGoodListener(this);
        mSlvGivenGood.setAdapter(mGivenGoodAdapter);
    }

    @Override
    protected void initData() {
        // getExtras can be null on Android if the starter added no extras; the reads below assume
        // a bundle is present.
        Bundle bundle = getIntent().getExtras();
        mOpType = bundle.getInt("opType", 0);
        mAddCardReq = new AddCardReq();
        mMasterList = new ArrayList<>();
        // Both caller kinds pass the same three extras; isEmptyInit is applied to the name and
        // phone before they are shown.
        if (mOpType == 2) {
            // 车主列表　车主客户ＩＤ
            mOwerId = bundle.getInt("ownerId", 0);
            String name = bundle.getString("name", "");
            String phone = bundle.getString("phone", "");
            mEtMemberName.setText(StringUtils.isEmptyInit(name));
            mEtMemberPhone.setText(StringUtils.isEmptyInit(phone));
        } else if (mOpType == 1) {
            mOwerId = bundle.getInt("ownerId", 0);
            String name = bundle.getString("name", "");
            String phone = bundle.getString("phone", "");
            mEtMemberName.setText(StringUtils.isEmptyInit(name));
            mEtMemberPhone.setText(StringUtils.isEmptyInit(phone));
        }
        // Sent as a string, so when no owner id was passed the request carries "0".
        mAddCardReq.setOwnerId("" + mOwerId);
        mAddCardReq.setUserId(SharedPreferencesUtils.getUserId());
        mAddCardReq.setStoreId(SharedPreferencesUtils.getStoreId());
        // Type 2 is "by month" in the dialog mapping. It is also kept in mDefaultValidPeriodType,
        // so setValidLong restores it when long-term validity is turned off.
        mDefaultValidPeriodType = 2;
        mAddCardReq.setValidPeriodType(mDefaultValidPeriodType);
        mAddCardReq.setIsEnabled(mIsEnabled ? 1 : 0);
        mIvCardStart.setSelected(mIsEnabled);
        mDateTypeList.add("按天");
        mDateTypeList.add("按月");
        mDateTypeList.add("按年");
    }

    /**
     * Each toggle flips its flag before calling its apply method, because setValidLong and
     * setCardGiven read the flag rather than taking it as an argument.
     */
    @OnClick({R.id.ll_select_card_type, R.id.iv_valid_long, R.id.ll_select_date_type, R.id.iv_card_start,
            R.id.iv_card_given, R.id.iv_fix_amount_selected, R.id.iv_percent_amount_selected, R.id.ll_select_percent_sales,
            R.id.tv_save, R.id.tv_project_add, R.id.tv_good_add, R.id.tv_given_project_add,
            R.id.tv_given_good_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_card_type:
                //选择卡种
                selectCarCategory();
                break;
            case R.id.iv_valid_long:
                mIsValidLong = !mIsValidLong;
                setValidLong();
                break;
            case R.id.ll_select_date_type:
                showDateTypeSelect();
                break;
            case R.id.iv_card_start:
                openEnabled();
                break;
            case R.id.iv_card_given:
                mIsCardGivenOpen = !mIsCardGivenOpen;
                setCardGiven();
                break;
            case R.id.iv_fix_amount_selected:
                // Argument 0 means "toggle on click". onShowCardCategoryDetail passes 1 to apply a
                // preset flag without flipping it.
                fixAmountSelected(0);
                break;
            case R.id.iv_percent_amount_selected:
                percentAmountSelected(0);
                break;
            case R.id.ll_select_percent_sales:
                getDetectId();
                break;
            case R.id.tv_save:
                addCard();
                break;
            case R.id.tv_project_add:
                selectProject(0);
                break;
            case R.id.tv_given_project_add:
                selectProject(1);
                break;
            case R.id.tv_good_add:
                selectGood(0);
                break;
            case R.id.tv_given_good_add:
                selectGood(1);
                break;
            default:
                break;
        }
    }

    private void selectCarCategory() {
        // The chosen category comes back to onCategoryEvent. ownerId goes straight onto the
        // intent, and putExtras then adds the opType bundle beside it.
        Intent intent = new Intent(this, CardCategoryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("opType", 1);
        intent.putExtra("ownerId", mOwerId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 开卡
     */
    private void addCard() {
        // 会员姓名
        String memberName = mEtMemberName.getText().toString().trim();
        // 手机
        String memberPhone = mEtMemberPhone.getText().toString().trim();
        // 充值金额
        String chongzhiMoney = mEtCateChongzhi.getText().toString().trim();
        // 赠送金额
        String zengsongMoney = mEtCateZengsong.getText().toString().trim();
        // 储值金额
        String chuzhiMoney = mTvChuzhiAmount.getText().toString().trim();
        // 会员售价
        String cateShoujia = mEtCateShoujia.getText().toString().trim();
        // Checks run in a fixed order: name, phone, phone format, category, validity, amounts or
        // items, price, commission. The first failure shows a toast and returns without sending.
        // Earlier steps may already have written validity or commission values to the request.
        if (StringUtils.isEmpty(memberName)) {
            ToastUtil.show(this, "会员姓名不能为空");
            return;
        } else if (StringUtils.isEmpty(memberPhone)) {
            ToastUtil.show(this, "手机号码不能为空");
            return;
        } else if (!StringUtils.isEmpty(memberPhone) && !StringUtils.isPhone(memberPhone)) {
            ToastUtil.show(this, "请输入正确的手机号码");
            return;
        } else if (mAddCardReq.getCardCategoryId() <= 0) {
            ToastUtil.show(this, "请选择卡种");
            return;
        } else {
            // Long-term validity is stored as period 0 with type 0, the pair setValidLong writes.
            // In any other state the period is read again from the field, so the last typed value
            // is what gets sent.
            if (mAddCardReq.getValidPeriod() == 0 && mAddCardReq.getValidPeriodType() == 0) {
                // 长期有效
            } else {
                // 有效期
                if (mAddCardReq.getValidPeriodType() <= 0) {
                    ToastUtil.show(this, "请选择有效期类型");
                    return;
                }
                String refundDays = mEtValidDate.getText().toString().trim();
                if (!StringUtils.isEmpty(refundDays)) {
                    mAddCardReq.setValidPeriod(Integer.parseInt(refundDays));
                } else {
                    ToastUtil.show(this, "请输入有效期");
                    return;
                }
            }
            // At least one of these must hold: a positive recharge, an in-card project or an
            // in-card good. Gifted items do not count. Example: an empty recharge with one in-card
            // project passes this check.
            if ((StringUtils.isEmpty(chongzhiMoney) || FloatUtils.parseFloat(chongzhiMoney) <= 0)
                    && ListUtils.isEmpty(mProjectList) && ListUtils.isEmpty(mGoodList)) {
                ToastUtil.show(this, "请输入充值金额或者添加卡内项目、商品");
                return;
            } else {
                // The price only has to be non-empty; "0" is accepted.
                if (StringUtils.isEmpty(cateShoujia)) {
                    ToastUtil.show(this, "请输入售价");
                    return;
                }
            }
            // Commission is checked only while the switch is on. Type 1 (percent) or 2 (fixed)
            // needs a non-empty value, and a type of 0 (both radios off) is rejected.
            if (mIsCardGivenOpen) {
                if (mCommissionType > 0) {
                    String commissionValue = mEtAmountPercent.getText().toString().trim();
                    if (StringUtils.isEmpty(commissionValue)) {
                        ToastUtil.show(this,"销售金额/比例");
                        return;
                    } else {
                        // Stored as the trimmed text without parsing, so the same field carries
                        // either a percentage or an amount depending on the type.
                        mAddCardReq.setCommissionValue(commissionValue);
                    }
                } else {
                    ToastUtil.show(this, "请选择提成类型");
                    return;
                }
            }
            // The text fields are copied only after every check has passed, and they are sent as
            // the trimmed strings the user sees.
            mAddCardReq.setMemberName(memberName);
            mAddCardReq.setMemberCellphone(memberPhone);
            mAddCardReq.setRechargeAmount(chongzhiMoney);
            mAddCardReq.setGiveAmount(zengsongMoney);
            // The amount is taken from the displayed stored-amount text. That text comes from
            // calChuzhiAmount or, right after a category detail loads, from the server's amount.
            mAddCardReq.setAmount(chuzhiMoney);
            mAddCardReq.setPrice(cateShoujia);

            // On success the presenter calls addCardSuccess, which closes the screen.
            mPresenter.addCard(mAddCardReq);
        }
    }

    /**
     * Stored amount = recharge + give amount, each field counted as 0 when empty, so clearing
     * either updates the amounts too; run by both amount watchers. Example: recharge 1000 with
     * give 200 shows 1200.
     */
    private void calChuzhiAmount() {
        // 充值金额
        mChongzhiAmount = FloatUtils.parseFloat(mEtCateChongzhi.getText().toString().trim());
        // 赠送金额
        float zengsongMoney = FloatUtils.parseFloat(mEtCateZengsong.getText().toString().trim());
        mChuzhiAmount = mChongzhiAmount + zengsongMoney;
        mTvChuzhiAmount.setText(FloatUtils.formatFloat(mChuzhiAmount));

        // The total below uses the recharge amount, not the stored amount, so the give amount
        // never changes the total or the price.
        calTotalAmount();
    }

    /**
     * 计算总金额
     */
    private void calTotalAmount() {
        // 总金额时 充值金额 + 本次消费项目金额 + 本次消费商品金额
        mTotalAmount = mChongzhiAmount + mProjectAmount + mGoodAmount;
        // Example: recharge 1000, in-card projects 300 and in-card goods 50 give 1350. The give
        // amount is left out.
        mTvAmount.setText(FloatUtils.formatFloat(mTotalAmount));
        // This overwrites whatever the user typed as the price every time the recharge, the give
        // amount, the in-card projects or the in-card goods change. onShowCardCategoryDetail
        // restores the server price at its very end for this reason.
        mEtCateShoujia.setText(FloatUtils.formatFloat(mTotalAmount));
    }

    private void openEnabled() {
        // The flag, the icon's selected state and the request value are all flipped together here,
        // so the three stay consistent.
        mIsEnabled = !mIsEnabled;
        mIvCardStart.setSelected(mIsEnabled);
        mAddCardReq.setIsEnabled(mIsEnabled ? 1 : 0);
    }

    /**
     * Applies mIsValidLong to the views and the request; callers set the flag first.
     */
    private void setValidLong() {
        if (mIsValidLong) {
            // Long-term validity hides the period inputs and sends period 0 with type 0, which
            // addCard treats as valid without reading the field.
            mEtValidDate.setVisibility(View.GONE);
            mLlSelectDateType.setVisibility(View.GONE);
            mIvValidLong.setSelected(true);
            mAddCardReq.setValidPeriod(0);
            mAddCardReq.setValidPeriodType(0);
        } else {
            mEtValidDate.setVisibility(View.VISIBLE);
            mLlSelectDateType.setVisibility(View.VISIBLE);
            mIvValidLong.setSelected(false);
            String validDateText = mEtValidDate.getText().toString().trim();
            if (!StringUtils.isEmpty(validDateText)) {
                // An empty field keeps whatever period the request already held; addCard still
                // rejects an empty field when it submits.
                mAddCardReq.setValidPeriod(Integer.parseInt(validDateText));
            }
            // The type comes back from mDefaultValidPeriodType, which holds the last choice made
            // in the dialog or by a loaded category.
            mAddCardReq.setValidPeriodType(mDefaultValidPeriodType);
        }
    }

    private void showDateTypeSelect() {
        // A new dialog is built on each click, listing the three labels from mDateTypeList.
        SelectCardDateDialog selectCardDateDialog = new SelectCardDateDialog(this, mDateTypeList);
        selectCardDateDialog.setOnCardItemListener(new SelectCardDateDialog.OnCardItemListener() {
            @Override
            public void onDateSelect(int position) {
                // Example: picking position 1 sets type 2, shows "月", and remembers 2 for later
                // long-term toggles.
                if (position == 0) { // 按天
                    mAddCardReq.setValidPeriodType(1);
                    mDefaultValidPeriodType = 1;
                    mTvDateType.setText("天");
                } else if (position == 1) {
                    // 按月
                    mAddCardReq.setValidPeriodType(2);
                    mDefaultValidPeriodType = 2;
                    mTvDateType.setText("月");
                } else {
                    // 按年
                    mAddCardReq.setValidPeriodType(3);
                    mDefaultValidPeriodType = 3;
                    mTvDateType.setText("年");
                }
            }
        });
        selectCardDateDialog.show();
    }

    private void selectProject(int selectProjectType) {
        // Set before the picker opens, so the SelectProjectEvent that follows merges into the
        // right list.
        mSelectProjectType = selectProjectType;
        Intent inent = new Intent(this, ProjectSelectActivity.class);
        inent.putExtra("ownerId", mOwerId);
        // The ids already in the target list are passed as excludeItemIds; in-card and gifted
        // lists are kept apart.
        inent.putExtra("excludeItemIds", ProjectUtils.getProjectExcludeIds(mSelectProjectType == 0 ? mProjectList : mGivenProjectList));
        startActivity(inent);
    }

    /**
     * Unlike the goods handler, this one has no empty-list check; it always merges and
     * re-serializes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectEvent(AllEvent.SelectProjectEvent event) {
        List<ProjectSelectRsp.DataBean.PageDataBean> projectList = event.getList();
        showProject(projectList, false);
    }

    /**
     * With isRefresh false, the incoming list is merged into the list chosen by
     * mSelectProjectType: it is copied when the target is empty and filtered in otherwise. With
     * isRefresh true, the argument is not read, because the caller has already edited the target
     * list in place.
     */
    private void showProject(List<ProjectSelectRsp.DataBean.PageDataBean> list, boolean isRefresh) {
        // 在原来基础上面进行改价 或者选择项目之后 进行赋值操作
        if (!isRefresh) {
            if (mSelectProjectType == 1) {
                if (ListUtils.isEmpty(mGivenProjectList)) {
                    mGivenProjectList.addAll(list);
                } else {
                    ProjectUtils.projectListFilter(mGivenProjectList, list); // 过滤一些相同的项目
                }
            } else {
                if (ListUtils.isEmpty(mProjectList)) {
                    mProjectList.addAll(list);
                } else {
                    ProjectUtils.projectListFilter(mProjectList, list); // 过滤一些相同的项目
                }
            }
        }
        JSONArray jsonArray = new JSONArray();
        // 如果是1 就是赠送项目/0是包含项目
        if (mSelectProjectType == 1) {
            // Gifted entries keep their quantity, but their amounts are sent as the string "0".
            // The subtotal is fixed at 0.00 and nothing is added to the totals.
            mGivenProjectJson = "";
            for (ProjectSelectRsp.DataBean.PageDataBean projectListBean : mGivenProjectList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("itemId", projectListBean.getItemId());
                // 添加金额
                jsonObject.put("workAmount", "0");
                // 添加数量
                jsonObject.put("itemQuantity", projectListBean.getItemQuantity());
                // 添加金额
                jsonObject.put("totalAmount", "0");
                jsonArray.add(jsonObject);
            }
            // The whole list is serialized again on each call, so removals and edits show up in
            // the request.
            mGivenProjectJson = jsonArray.toString();
            mTvGivenProjectAccount.setText("小计：¥0.00");
            mAddCardReq.setGivingItems(mGivenProjectJson);
            mGivenProjectAdapter.notifyDataSetChanged();
        } else {
            mProjectJson = "";
            // Reset before the loop, so the subtotal is recomputed from the full list rather than
            // added to.
            mProjectAmount = 0;
            // 卡内项目
            for (ProjectSelectRsp.DataBean.PageDataBean projectListBean : mProjectList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("itemId", projectListBean.getItemId());
                float workAmount = projectListBean.getWorkAmount();
                // The line total is quantity times unit work amount; for example, 2 × 150 gives
                // 300 for this entry.
                float totalAmount = (projectListBean.getItemQuantity() * workAmount);
                // 添加金额
                jsonObject.put("workAmount", workAmount);
                // 添加数量
                jsonObject.put("itemQuantity", projectListBean.getItemQuantity());
                // 添加金额
                jsonObject.put("totalAmount", totalAmount);
                // Summed over every in-card entry; this sum feeds calTotalAmount through
                // mProjectAmount.
                mProjectAmount += totalAmount;
                jsonArray.add(jsonObject);
            }
            mProjectJson = jsonArray.toString();
            String projectAmont = FloatUtils.formatFloat(mProjectAmount);
            mTvCardProjectAccount.setText("小计:¥" + projectAmont);
            mAddCardReq.setChooseItems(mProjectJson);
            mProjectAdapter.notifyDataSetChanged();
            mTvProjectAmount.setText(projectAmont);
            // Only in-card changes recalculate the total; gifted ones leave it alone.
            calTotalAmount();
        }
    }


    private void selectGood(int goodType) {
        // Set before the picker opens, so the SelectGoodEvent that follows goes to the matching
        // list.
        mSelectGoodType = goodType;
        Intent goodIntent = new Intent(this, GoodSelectActivity.class);
        // The car fields are sent empty; only the owner id and the excluded goods ids of the
        // target list describe the context.
        goodIntent.putExtra("carId", "");
        goodIntent.putExtra("carModel", "");
        goodIntent.putExtra("ownerId", mOwerId);
        if (mSelectGoodType == 0) {
            goodIntent.putExtra("excludeGoodsIds", GoodsUtils.getGoodExcludeIds(mGoodList));
        } else {
            goodIntent.putExtra("excludeGoodsIds", GoodsUtils.getGoodExcludeIds(mGivenGoodList));
        }
        startActivity(goodIntent);
    }

    /**
     * Overloaded by event class, and EventBus dispatches by that class. This one receives picker
     * results; an empty list changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodEvent(AllEvent.SelectGoodEvent event) {
        List<GoodSelectRsp.DataBean.PageDataBean> list = event.getList();
        if (ListUtils.isEmpty(list)) {
            return;
        }
        // isChangePrice true is passed only for picker results. Loaded details and refreshes pass
        // false to GoodsUtils.setGoodPrice.
        showGood(list, false, true);
    }

    private void showGood(List<GoodSelectRsp.DataBean.PageDataBean> list, boolean isRefresh, boolean isChangePrice) {
        if (!isRefresh) {
            // The merge works as in showProject. After an in-card merge, GoodsUtils.setGoodPrice
            // runs on the whole in-card list; it is skipped on refreshes.
            if (mSelectGoodType == 1) {
                if (ListUtils.isEmpty(mGivenGoodList)) {
                    mGivenGoodList.addAll(list);
                } else {
                    GoodsUtils.goodListFilter(mGivenGoodList, list);
                }
            } else {
                if (ListUtils.isEmpty(mGoodList)) {
                    mGoodList.addAll(list);
                } else {
                    GoodsUtils.goodListFilter(mGoodList, list);
                }
                // 设置商品PayUnitPrice
                GoodsUtils.setGoodPrice(mGoodList, isChangePrice);
            }
        }
        // The branch follows mSelectGoodType, not the list argument, so refresh callers rely on
        // onGoodEdit having set it.
        JSONArray jsonArray = new JSONArray();
        if (mSelectGoodType == 1) {
            // 赠送商品
            mGivenGoodJson = "";
            for (GoodSelectRsp.DataBean.PageDataBean goodListBean : mGivenGoodList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("goodsId", goodListBean.getGoodsId());
                jsonObject.put("goodsQuantity", goodListBean.getQuantity());
                // Every price and amount field of a gifted good is sent as 0; only the id and
                // quantity carry information.
                jsonObject.put("goodsUnitPrice", 0);
                jsonObject.put("goodsAmount", 0);
                jsonObject.put("payUnitPrice", 0);
                jsonObject.put("goodsPayAmount", 0);
                jsonArray.add(jsonObject);
            }
            mGivenGoodJson = jsonArray.toString();
            mAddCardReq.setGivingGoods(mGivenGoodJson);
            mTvGivenGoodAccount.setText("小计：¥0.00");
            mGivenGoodAdapter.notifyDataSetChanged();
        } else {
            // 卡内商品
            mGoodJson = "";
            // Reset before the loop so the subtotal reflects only the current in-card list.
            mGoodAmount = 0;
            for (GoodSelectRsp.DataBean.PageDataBean goodListBean : mGoodList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("goodsId", goodListBean.getGoodsId());
                jsonObject.put("goodsQuantity", goodListBean.getQuantity());
                jsonObject.put("goodsUnitPrice", goodListBean.getGoodsPrice()); // 传给后台价格需要用售卖价格 手动修改 就需要用手动修改的售卖价格传给后台
                // The subtotal sums each entry's pay amount; for example, two entries of 30 and 20
                // give 50.
                float payAmount = goodListBean.getGoodsPayAmount();
                jsonObject.put("goodsAmount", goodListBean.getGoodsAmount());
                jsonObject.put("payUnitPrice", goodListBean.getPayUnitPrice());
                jsonObject.put("goodsPayAmount", goodListBean.getGoodsPayAmount());
                // This sum feeds the total and, through calTotalAmount, the price field.
                mGoodAmount += payAmount;
                jsonArray.add(jsonObject);
            }
            mGoodJson = jsonArray.toString();
            mAddCardReq.setChooseGoods(mGoodJson);
            String goodAmount = FloatUtils.formatFloat(mGoodAmount);
            mTvCardGoodAccount.setText("小计:¥" + goodAmount);
            mGoodAdapter.notifyDataSetChanged();
            mTvGoodAmount.setText(goodAmount);
            calTotalAmount();
        }
    }

    /**
     * The commission section stays visible in both states; only the controls are enabled or
     * disabled.
     */
    private void setCardGiven() {
        mLlGivenLayout.setVisibility(View.VISIBLE);
        mIvCardGiven.setSelected(mIsCardGivenOpen);
        // Turning the switch on always resets to fixed commission (type 2), checks the fixed radio
        // image and unchecks the percent one. The image resources, not the selected state, show
        // which radio is chosen.
        if (mIsCardGivenOpen) {
            mIvFixAmountSelected.setSelected(false);
            mIvFixAmountSelected.setEnabled(true);
            mIvPercentAmountSelected.setSelected(false);
            mIvPercentAmountSelected.setEnabled(true);
            mEtAmountPercent.setEnabled(true);
            mFixCommissionType = true;
            mPercentCommissionType = false;
            mIvPercentAmountSelected.setImageResource(R.drawable.ic_radio_no_check);
            mCommissionType = 2;
            mIvFixAmountSelected.setImageResource(mFixCommissionType ? R.drawable.ic_radio_checked : R.drawable.ic_radio_no_check);
        } else {
            mIvFixAmountSelected.setSelected(false);
            mIvFixAmountSelected.setEnabled(false);
            mIvPercentAmountSelected.setSelected(false);
            mIvPercentAmountSelected.setEnabled(false);
            mEtAmountPercent.setEnabled(false);
            // Turning the switch off sends type 0. The fixed and percent flags are left as they
            // were, but the next turn-on resets them.
            mCommissionType = 0;
        }
        mAddCardReq.setCommissionType(mCommissionType);
    }

    /**
     * type 0 toggles the fixed flag; any other value applies the flag as it already stands.
     */
    private void fixAmountSelected(int type) {
        if (type == 0) {
            mFixCommissionType = !mFixCommissionType;
        }
        mIvFixAmountSelected.setImageResource(mFixCommissionType ? R.drawable.ic_radio_checked : R.drawable.ic_radio_no_check);
        if (mFixCommissionType) {
            // Checking fixed sets type 2 and clears percent. Unchecking leaves type 0, which
            // addCard rejects while the switch is on.
            mCommissionType = 2;
            mPercentCommissionType = false;
            mIvPercentAmountSelected.setImageResource(R.drawable.ic_radio_no_check);
        } else {
            mCommissionType = 0;
        }
        mAddCardReq.setCommissionType(mCommissionType);
    }

    /**
     * The mirror of fixAmountSelected: checking percent sets type 1 and clears the fixed flag and
     * image.
     */
    private void percentAmountSelected(int type) {
        if (type == 0) {
            mPercentCommissionType = !mPercentCommissionType;
        }
        mIvPercentAmountSelected.setImageResource(mPercentCommissionType ? R.drawable.ic_radio_checked : R.drawable.ic_radio_no_check);
        if (mPercentCommissionType) {
            mCommissionType = 1;
            mFixCommissionType = false;
            mIvFixAmountSelected.setImageResource(R.drawable.ic_radio_no_check);
        } else {
            mCommissionType = 0;
        }
        mAddCardReq.setCommissionType(mCommissionType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategoryEvent(AllEvent.CardCategoryEvent categoryEvent) {
        CardCategoryBean cardCategoryBean = categoryEvent.getCardCategoryBean();
        int categoryId = cardCategoryBean.getCardCategoryId();
        // This is the only place the category id is set, and addCard requires it to be positive.
        mAddCardReq.setCardCategoryId(categoryId);
        String cardCategoryName = cardCategoryBean.getCardCategoryName();
        mTvCardType.setText(StringUtils.isEmptyInit(cardCategoryName));
        // These setText calls fire the amount watchers. The detail request below then refills the
        // whole form in onShowCardCategoryDetail.
        mEtCateChongzhi.setText(StringUtils.isEmptyInitZero(cardCategoryBean.getRechargeAmount()));
        mEtCateZengsong.setText(StringUtils.isEmptyInitZero(cardCategoryBean.getGiveAmount()));
        // 请求卡种详情
        mPresenter.getCardCategoryDetail(categoryId);
    }

    /**
     * Event types 1 and 2 match the cardProjectType that showEditDialog passes to the project edit
     * screen; other types are ignored. The position must still index the current list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUIEvent(AllEvent.UpdateCardCategoryProjectEvent categoryProjectEvent) {
        int position = categoryProjectEvent.getPosition();
        int type = categoryProjectEvent.getType();
        if (type == 1) {
            ProjectSelectRsp.DataBean.PageDataBean projectListBean = categoryProjectEvent.getProjectListBean();
            ProjectSelectRsp.DataBean.PageDataBean projectDetailBean = mProjectList.get(position);
            // In-card edits copy both the unit work amount and the quantity, and the refresh then
            // recomputes the line totals.
            projectDetailBean.setWorkAmount(projectListBean.getWorkAmount());
            projectDetailBean.setItemQuantity(projectListBean.getItemQuantity());
            showProject(mProjectList, true);
        } else if (type == 2) {
            ProjectSelectRsp.DataBean.PageDataBean projectListBean = categoryProjectEvent.getProjectListBean();
            ProjectSelectRsp.DataBean.PageDataBean projectDetailBean = mGivenProjectList.get(position);
            // Gifted edits keep only the quantity; the work amount is forced to 0.
            projectDetailBean.setWorkAmount(0);
            projectDetailBean.setItemQuantity(projectListBean.getItemQuantity());
            showProject(mGivenProjectList, true);
        }
    }

    /**
     * Type 3 updates the in-card goods list and any other type updates the gifted list, matching
     * the types 3 and 4 sent to GoodsUtils.showCardCategoryGoodEdit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodEvent(AllEvent.UpdateCardCategoryGoodEvent categoryGoodEvent) {
        GoodSelectRsp.DataBean.PageDataBean goodListBean = categoryGoodEvent.getGoodBean();
        int position = categoryGoodEvent.getPosition();
        int type = categoryGoodEvent.getType();
        if (type == 3) {
            GoodSelectRsp.DataBean.PageDataBean goodDetailBean = mGoodList.get(position);
            goodDetailBean.setQuantity(goodListBean.getQuantity());
            goodDetailBean.setGoodsPrice(goodListBean.getGoodsPrice());
            goodDetailBean.setPayUnitPrice(goodListBean.getPayUnitPrice());
            goodDetailBean.setGoodsAmount(goodListBean.getGoodsAmount());
            goodDetailBean.setGoodsPayAmount(goodListBean.getGoodsPayAmount());
            // The refresh serializes whichever list mSelectGoodType names; onGoodEdit set it
            // before the dialog opened.
            showGood(mGoodList, true, false);
        } else {
            GoodSelectRsp.DataBean.PageDataBean goodDetailBean = mGivenGoodList.get(position);
            goodDetailBean.setQuantity(goodListBean.getQuantity());
            goodDetailBean.setGoodsPrice(goodListBean.getGoodsPrice());
            goodDetailBean.setPayUnitPrice(goodListBean.getPayUnitPrice());
            goodDetailBean.setGoodsAmount(goodListBean.getGoodsAmount());
            goodDetailBean.setGoodsPayAmount(goodListBean.getGoodsPayAmount());
            showGood(mGivenGoodList, true, false);
        }

    }

    /**
     * The order matters here. Setting the recharge and give fields fires the watchers, and then
     * the server's stored amount overwrites the computed one.
     */
    @Override
    public void onShowCardCategoryDetail(CardCategoryDetailRsp.DataBean bean) {
        mTvCardType.setText(bean.getCardCategoryName());
        mEtCateChongzhi.setText(bean.getRechargeAmount());
        mEtCateZengsong.setText(bean.getGiveAmount());
        mTvChuzhiAmount.setText(bean.getAmount());
        // 有效期为0表示长期有效；有效期类型 1天 2月 3年
        int validPeriod = bean.getValidPeriod();
        // A period of 0 means long-term validity. setValidLong then writes 0 and 0 to the request,
        // and the hidden field is set to "0".
        if (validPeriod == 0) {
            mEtValidDate.setVisibility(View.GONE);
            mLlSelectDateType.setVisibility(View.GONE);
            mIsValidLong = true;
            setValidLong();
            mEtValidDate.setText("0");
        } else {
            mEtValidDate.setVisibility(View.VISIBLE);
            mLlSelectDateType.setVisibility(View.VISIBLE);
            int validPeriodType = bean.getValidPeriodType();
            // Set before setValidLong so the request takes the category's type. An unknown type
            // leaves the label unchanged.
            mDefaultValidPeriodType = validPeriodType;
            if (validPeriodType == 1) {
                mTvDateType.setText("天");
            } else if (validPeriodType == 2) {
                mTvDateType.setText("月");
            } else if (validPeriodType == 3) {
                mTvDateType.setText("年");
            }
            mIsValidLong = false;
            mEtValidDate.setText(String.valueOf(validPeriod));
            setValidLong();
        }
        // Only 1 counts as enabled; any other value leaves the card off.
        mIsEnabled = bean.getIsEnabled() == 1;
        mIvCardStart.setSelected(mIsEnabled);
        mAddCardReq.setCardCategoryName(bean.getCardCategoryName());
        mAddCardReq.setRechargeAmount(bean.getRechargeAmount());
        mAddCardReq.setGiveAmount(bean.getGiveAmount());
        mAddCardReq.setAmount(bean.getAmount());
        mAddCardReq.setPrice(bean.getPrice());
        // These raw values overwrite whatever setValidLong wrote above.
        mAddCardReq.setValidPeriod(bean.getValidPeriod());
        mAddCardReq.setValidPeriodType(bean.getValidPeriodType());
        mAddCardReq.setIsEnabled(mIsEnabled ? 1 : 0);
        // setCardGiven first resets to fixed commission. The preset flag and the call with
        // argument 1 then apply the category's type without toggling it. Example, type 1: fixed is
        // set first, then percent wins and the type becomes 1.
        int commissionType = bean.getCommissionType();
        if (commissionType == 0) {
            mIsCardGivenOpen = false;
            setCardGiven();
        } else if (commissionType == 1) {
            mIsCardGivenOpen = true;
            setCardGiven();
            mPercentCommissionType = true;
            percentAmountSelected(1);
            mEtAmountPercent.setText(bean.getCommissionValue());
        } else if (commissionType == 2) {
            mIsCardGivenOpen = true;
            setCardGiven();
            mFixCommissionType = true;
            fixAmountSelected(1);
            mEtAmountPercent.setText(bean.getCommissionValue());
        }

        // 卡内项目
        List<ProjectSelectRsp.DataBean.PageDataBean> chooseItems = bean.getChooseItems();
        // A missing list is treated as empty, so the serialize step still runs and resets the
        // request JSON.
        if (chooseItems == null) {
            chooseItems = new ArrayList<>();
        }
        // The list is cleared first, so the non-refresh path copies the category's items instead
        // of filtering them into the old ones.
        mProjectList.clear();
        mSelectProjectType = 0;
        showProject(chooseItems, false);
        List<ProjectSelectRsp.DataBean.PageDataBean> givingItems = bean.getGivingItems();
        if (givingItems == null) {
            givingItems = new ArrayList<>();
        }
        mGivenProjectList.clear();
        // mSelectProjectType is left at 1 after loading. The next project change resets it, in
        // selectProject or onProjectEdit.
        mSelectProjectType = 1;
        showProject(givingItems, false);

        // 卡内商品
        List<GoodSelectRsp.DataBean.PageDataBean> chooseGoods = bean.getChooseGoods();
        // Loaded goods have their name, unit price and quantity copied into the fields that the
        // adapter and serializer read.
        if (chooseGoods == null) {
            chooseGoods = new ArrayList<>();
        } else {
            for (GoodSelectRsp.DataBean.PageDataBean goodsBean : chooseGoods) {
                goodsBean.setGoodsTitle(goodsBean.getGoodsName());
                goodsBean.setGoodsPrice(goodsBean.getGoodsUnitPrice());
                goodsBean.setQuantity(goodsBean.getGoodsQuantity());
            }
        }
        mGoodList.clear();
        mSelectGoodType = 0;
        // isChangePrice is false so that GoodsUtils.setGoodPrice runs on the category's own
        // prices.
        showGood(chooseGoods, false, false);
        List<GoodSelectRsp.DataBean.PageDataBean> givingGoods = bean.getGivingGoods();
        if (givingGoods == null) {
            givingGoods = new ArrayList<>();
        } else {
            for (GoodSelectRsp.DataBean.PageDataBean goodsBean : givingGoods) {
                goodsBean.setGoodsTitle(goodsBean.getGoodsName());
                goodsBean.setGoodsPrice(goodsBean.getGoodsUnitPrice());
                goodsBean.setQuantity(goodsBean.getGoodsQuantity());
            }
        }
        mGivenGoodList.clear();
        // mSelectGoodType is left at 1 after loading, like the project type.
        mSelectGoodType = 1;
        showGood(givingGoods, false, false);
        // 字段是否显示 0:不显示;1显示
        mLlCardProjectItem.setVisibility(bean.getIsShowChooseItems() == 1 ? View.VISIBLE : View.GONE);
        // In-card rows show only when the flag is exactly 1, while gifted and charge rows hide
        // only when it is 0. For example, a value of 2 hides in-card rows but shows gifted ones.
        mLlCardGoodItem.setVisibility(bean.getIsShowChooseGoods() == 1 ? View.VISIBLE : View.GONE);
        mLlGivenProjectItem.setVisibility(bean.getIsShowGivingItems() == 0 ? View.GONE : View.VISIBLE);
        mLlGivenGoodItem.setVisibility(bean.getIsShowGivingGoods() == 0 ? View.GONE : View.VISIBLE);
        mLlProjectAmount.setVisibility(bean.getIsShowChooseItems() == 1 ?View.VISIBLE:View.GONE);
        mLineProjectAmount.setVisibility(bean.getIsShowChooseItems() == 1 ?View.VISIBLE:View.GONE);
        mLlGoodAmount.setVisibility(bean.getIsShowChooseGoods() == 1 ?View.VISIBLE:View.GONE);
        mLineGoodAmount.setVisibility(bean.getIsShowChooseGoods() == 1 ?View.VISIBLE:View.GONE);
        mLlChuzhiAmount.setVisibility(bean.getIsShowChargeAmount() == 0 ? View.GONE : View.VISIBLE);
        mLineChuzhiAmount.setVisibility(bean.getIsShowChargeAmount() == 0 ? View.GONE : View.VISIBLE);
        mLlCardBalance.setVisibility(bean.getIsShowChargeAmount() == 0 ? View.GONE : View.VISIBLE);
        // Set last, because showProject and showGood above wrote the computed total into this
        // field; this restores the category's own price.
        mEtCateShoujia.setText(bean.getPrice());
    }

    @Override
    public void showMasterList(List<MasterListBean> masterList) {
        // Replaces the cached list. Opening the dialog relies on getDetectId having created
        // mAssignDialog before it asked for the list.
        mMasterList.clear();
        mMasterList.addAll(masterList);
        showMasterDialog();
    }

    private void getDetectId() {
        // With an empty cache, a new dialog is built and the list is fetched; showMasterList opens
        // it when the list arrives. If the fetched list is empty, the next click builds the dialog
        // and fetches again.
        if (ListUtils.isEmpty(mMasterList)) {
            mAssignDialog = new AssignDialog(this);
            mAssignDialog.setOnMasterListener(new AssignDialog.OnMasterListener() {
                @Override
                public void onConfirm(MasterListBean bean) {
                    // Confirming shows the chosen name and writes that user's id to the request as
                    // the commission mechanic.
                    mTvPercentSales.setText(bean.getTrueName());
                    mAddCardReq.setCommissionMechanicId(bean.getUserId());
                    mAssignDialog.dismiss();
                }
            });
            mPresenter.getMasterList();
        } else {
            showMasterDialog();
        }
    }

    private void showMasterDialog() {
        mAssignDialog.setMasterList(mMasterList, -5);
        mAssignDialog.show();
    }

    @Override
    public void onProjectEdit(int position, int type) {
        // Sets the list selector before opening the dialog, so a delete or a later edit refresh
        // serializes this list. Adapter type 0 maps to edit type 1 and any other value to 2.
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
        // Same as onProjectEdit for goods: type 0 maps to 3 and any other value to 4.
        if (type == 0) {
            mSelectGoodType = 0;
            showEditDialog(position, 3);
        } else {
            mSelectGoodType = 1;
            showEditDialog(position, 4);
        }
    }

    /**
     * @param position 列表位置
     * @param type 1卡内项目项目 2赠送项目 3:卡内商品 4:赠送商品
     */
    private void showEditDialog(int position, int type) {
        // The callback captures position and type. The list must still hold that position when the
        // user taps a button.
        mEditDialog = new EditDialog(this, type);
        mEditDialog.setCallBack(new DialogClickListener() {
            @Override
            public void onClick(int viewId) {
                if (viewId == R.id.tv_edit) {
                    // 编辑
                    if (type == 1 || type == 2) {
                        ProjectSelectRsp.DataBean.PageDataBean projectListBean;
                        if (type == 1) {
                            projectListBean = mProjectList.get(position);
                        } else {
                            projectListBean = mGivenProjectList.get(position);
                        }
                        if (projectListBean == null) {
                            return;
                        }
                        Intent intent = new Intent(CardAddActivity.this, ProjectEditActivity.class);
                        Bundle bundle = new Bundle();
                        // opType 5 with cardProjectType 1 or 2 and the position is what
                        // onMainUIEvent reads back to update the row.
                        bundle.putInt("opType", 5);
                        bundle.putInt("cardProjectType", type);
                        bundle.putInt("position", position);
                        bundle.putSerializable("projectBean", projectListBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (type == 3 || type == 4) {
                        // 编辑商品
                        GoodSelectRsp.DataBean.PageDataBean goodListBean;
                        if (type == 3) {
                            goodListBean = mGoodList.get(position);
                        } else {
                            goodListBean = mGivenGoodList.get(position);
                        }
                        // Goods editing opens through GoodsUtils with the same opType 5. Type 3 or
                        // 4 and the position come back in UpdateCardCategoryGoodEvent.
                        GoodsUtils.showCardCategoryGoodEdit(CardAddActivity.this, 5,
                                position, goodListBean, type);
                    }
                } else if (viewId == R.id.tv_delete) {
                    // 删除项目
                    if (type == 1) {
                        // Removing the row and then refreshing re-serializes the list and
                        // recomputes the subtotal and the total, so the request never sends a
                        // deleted item.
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
                }
            }
        });
        mEditDialog.show();
    }

    @Override
    public void onOrderCardOperResult(StoreOrderCardOperRsp.DataBean bean) {
        // Posts two refresh events and closes the screen; it does not inspect the returned bean.
        EventBus.getDefault().post(new AllEvent.StoreOrderDetailEvent());
        EventBus.getDefault().post(new AllEvent.StoreOrderManagerUIEvent());
        finish();
    }

    @Override
    public void addCardSuccess() {
        // The refresh event depends on how the screen was opened: opType 1 refreshes the card
        // manager list, and opType 2 refreshes the user detail. Any other opType closes without a
        // toast.
        if (mOpType == 1) {
            EventBus.getDefault().post(new AllEvent.CardManagerListEvent());
            ToastUtil.show(this, "开卡成功");
        } else if(mOpType == 2){
            EventBus.getDefault().post(new AllEvent.UserDetailRrfreshUIEvent());
            ToastUtil.show(this, "开卡成功");
        }
        finish();
    }
}
