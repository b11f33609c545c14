/*
 * Collects a recharge for a member's card and submits it through the presenter as one
 * CardChargeReq. The recharge and gift amount fields drive the stored-amount text and the sale
 * price. An optional card-gift section adds gifted goods and service items, which reach this
 * screen as EventBus events and are turned into JSON strings on the request. That section also
 * takes a sales commission type, a value and a mechanic. initData fills the request's fixed fields
 * from the launching intent and preferences, while the click, text-change and event handlers
 * update the same request as the user edits, until save validates the fields and calls addCard.
 */
package com.welnora.vehicle.ui.card.charge;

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
import com.welnora.vehicle.model.card.charge.CardChargeReq;
import com.welnora.vehicle.model.goods.select.GoodSelectRsp;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.mvp.contract.card.charge.CardChargeContract;
import com.welnora.vehicle.mvp.datasource.card.charge.CardChargeDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.card.charge.CardChargePresenterImpl;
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
import com.welnora.vehicle.widiget.dialog.listener.DialogClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen state is split between view fields and mChargeReq; the given lists and their JSON strings
 * must be rebuilt together through showGood and showProject so the request matches what the lists
 * display.
 */
public class CardBalanceChargeActivity extends BaseActivity implements CardChargeContract.ViewRenderer,
        CardNGoodsAdapter.CardNGoodListener, CardNProjectAdapter.CardNProjectListener {

    private AssignDialog mAssignDialog;
    private int mCardId;
    /**
     * Commission mode sent with the request: 0 when no radio is chosen, 1 after choosing the
     * percent option, 2 after choosing the fixed-amount option; save rejects 0 while the gift
     * section is open.
     */
    private int mCommissionType;
    private EditDialog mEditDialog;
    /**
     * Radio states for the two commission options; the click handler keeps at most one of them
     * true.
     */
    private boolean mFixCommissionType;
    private CardNGoodsAdapter mGivenGoodAdapter;
    private CardNProjectAdapter mGivenProjectAdapter;
    /**
     * Toggled by the gift icon; decides in save whether gifted goods, items and commission value
     * are sent or cleared to null.
     */
    private boolean mIsCardGivenOpen;
    /**
     * Mechanics for the commission dialog; it stays empty until the presenter answers
     * getMasterList, and getDetectId uses that emptiness to decide whether to load.
     */
    private List<MasterListBean> mMasterList;
    private String mMemberCellphone;
    private int mMemberId;
    private String mMemberName;
    private int mOwnerId;
    private boolean mPercentCommissionType;
    private CardChargeContract.Presenter mPresenter;
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_card_name)
    TextView mTvCardName;
    @BindView(R.id.tv_card_phone)
    TextView mTvCardPhone;
    @BindView(R.id.et_cate_chongzhi)
    EditText mEtCateChongzhi;
    @BindView(R.id.et_cate_zengsong)
    EditText mEtCateZengsong;
    @BindView(R.id.tv_chuzhi_amount)
    TextView mTvChuzhiAmount;
    @BindView(R.id.et_cate_shoujia)
    EditText mEtCateShoujia;
    @BindView(R.id.iv_card_given)
    ImageView mIvCardGiven;
    @BindView(R.id.ll_given_layout)
    LinearLayout mLlGivenLayout;
    @BindView(R.id.iv_fix_amount_selected)
    ImageView mIvFixAmountSelected;
    @BindView(R.id.tv_percent_sales)
    TextView mTvPercentSales;
    @BindView(R.id.et_amount_percent)
    EditText mEtAmountPercent;
    @BindView(R.id.iv_percent_amount_selected)
    ImageView mIvPercentAmountSelected;
    @BindView(R.id.ll_given_project_item)
    LinearLayout mLlGivenProjectItem;
    @BindView(R.id.slv_given_project)
    NonScrollListView mSlvGivenProject;
    @BindView(R.id.tv_given_project_add)
    TextView mTvGivenProjectAdd;
    @BindView(R.id.tv_given_project_account)
    TextView mTvGivenProjectAccount;
    @BindView(R.id.ll_given_good_item)
    LinearLayout mLlGivenGoodItem;
    @BindView(R.id.slv_given_good)
    NonScrollListView mSlvGivenGood;
    @BindView(R.id.tv_given_good_add)
    TextView mTvGivenGoodAdd;
    @BindView(R.id.tv_given_good_account)
    TextView mTvGivenGoodAccount;
    @BindView(R.id.ll_select_percent_sales)
    LinearLayout mLlSelectPercentSales;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.ll_fix_amount)
    LinearLayout mLlFixAmount;
    @BindView(R.id.ll_percent_amount)
    LinearLayout mLlPercentAmount;
    /**
     * JSON array of the gifted goods, rebuilt from mGivenGoodList on every showGood call.
     */
    private String mGivenGoodJson;
    /**
     * Backing list shared with mGivenGoodAdapter, so it is changed in place and never reassigned.
     */
    private List<GoodSelectRsp.DataBean.PageDataBean> mGivenGoodList = new ArrayList<>();
    private String mGivenProjectJson;
    private List<ProjectSelectRsp.DataBean.PageDataBean> mGivenProjectList = new ArrayList<>();
    /**
     * Request built up across the screen's lifetime and sent by save; created in initData.
     */
    private CardChargeReq mChargeReq;
    private float mTotalAmount;
    /**
     * Recharge plus gift, recomputed by both text watchers.
     */
    private float mChuzhiAmount;
    /**
     * Recharge amount alone; only the recharge watcher updates it, and calTotalAmount copies it
     * into the sale price field.
     */
    private float mChargeAmount;

    /**
     * Pushes the current amounts to the UI: the stored-amount label gets the formatted sum and the
     * sale price field is overwritten with the recharge amount, so a manual price entry is
     * replaced whenever either amount field changes.
     */
    private void calTotalAmount() {
        mTotalAmount = mChuzhiAmount;
        mTvChuzhiAmount.setText(FloatUtils.formatFloat(mChuzhiAmount));
        mEtCateShoujia.setText(FloatUtils.formatFloat(mChargeAmount));
    }

    /**
     * @description 选择提成技师，列表为空时先加载
     */
    private void getDetectId() {
        // The dialog is created only on this first path; the list becomes non-empty only through
        // showMasterList, which runs after this creation, so showMasterDialog in the else branch
        // always finds the dialog built here.
        if (ListUtils.isEmpty(mMasterList)) {
            mAssignDialog = new AssignDialog(this);
            mAssignDialog.setOnMasterListener(new AssignDialog.OnMasterListener() {
                @Override
                public void onConfirm(MasterListBean masterListBean) {
                    mTvPercentSales.setText(masterListBean.getTrueName());
                    // The chosen mechanic goes straight onto the request; save does not check that
                    // one was chosen.
                    mChargeReq.setCommissionMechanicId(masterListBean.getUserId());
                    mAssignDialog.dismiss();
                }
            });
            // Loading is asynchronous; the dialog is shown later by showMasterList once the
            // presenter returns the list.
            mPresenter.getMasterList();
        } else {
            showMasterDialog();
        }
    }

    /**
     * Registers watchers on the recharge and gift fields so the stored amount and sale price
     * follow typing; called once from initView.
     */
    private void onTextChange() {
        mEtCateChongzhi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String amount = editable.toString().trim();
                String zengsong = mEtCateZengsong.getText().toString().trim();
                // The totals are recomputed unless both fields are empty. The stored amount is
                // recharge plus gift, e.g. 100 + 20 gives 120 stored, while the sale price stays
                // at 100.
                if (!StringUtils.isEmpty(amount) || !StringUtils.isEmpty(zengsong)) {
                    float chargeAmount = FloatUtils.parseFloat(amount);
                    mChargeAmount = chargeAmount;
                    float zengsongAmount = FloatUtils.parseFloat(zengsong);
                    mChuzhiAmount = chargeAmount + zengsongAmount;
                    mTvChuzhiAmount.setText(mChuzhiAmount + "");
                    calTotalAmount();
                }

                // Runs even when both fields are empty, so clearing the recharge field also clears
                // the sale price.
                mEtCateShoujia.setText(editable);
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
                String amount = editable.toString().trim();
                String chongzhi = mEtCateChongzhi.getText().toString().trim();

                // Same sum as the recharge watcher, but mChargeAmount is left alone, so with
                // recharge 200 and gift 50 the stored amount becomes 250 and the sale price is
                // reset to 200.
                if (!StringUtils.isEmpty(amount) || !StringUtils.isEmpty(chongzhi)) {
                    float chongzhiAmount = FloatUtils.parseFloat(chongzhi);
                    float zengsongAmount = FloatUtils.parseFloat(amount);
                    mChuzhiAmount = chongzhiAmount + zengsongAmount;
                    mTvChuzhiAmount.setText(mChuzhiAmount + "");
                    calTotalAmount();
                }
            }
        });
    }

    /**
     * @description 保存数据
     */
    private void save() {
        // The stored amount is read from the label that the watchers fill, not recomputed here, so
        // it reflects the last text change.
        String rechargeAmount = mEtCateChongzhi.getText().toString().trim();
        String zengsongAmount = mEtCateZengsong.getText().toString().trim();
        String chuzhiAmount = mTvChuzhiAmount.getText().toString().trim();
        String shoujia = mEtCateShoujia.getText().toString().trim();

        // A recharge of zero or below is rejected as if the field were empty.
        if (StringUtils.isEmpty(rechargeAmount) || FloatUtils.parseFloat(rechargeAmount) <= 0) {
            ToastUtil.show(this, "请输入充值金额");
            return;
        }
        if (StringUtils.isEmpty(chuzhiAmount)) {
            ToastUtil.show(this, "请输入储值金额");
            return;
        }
        if (StringUtils.isEmpty(shoujia)) {
            ToastUtil.show(this, "请输入售价");
            return;
        }
        //卡赠服务开关打开
        if (mIsCardGivenOpen) {
            String amountPercent;
            // Opening the gift section sets type 2 in setCardGiven, so this branch fails only if
            // the user later unticks both commission radios.
            if (mCommissionType > 0) {
                amountPercent = mEtAmountPercent.getText().toString().trim();
                if (StringUtils.isEmpty(amountPercent)) {
                    ToastUtil.show(this, "销售金额/比例");
                    return;
                }

                mChargeReq.setCommissionValue(amountPercent);
            } else {
                ToastUtil.show(this, "请选择提成类型");
                return;
            }
            // Gift JSON was already set by showGood and showProject; setting it again here
            // restores it after a close-and-reopen of the gift section, whose else branch nulls
            // it.
            mChargeReq.setGivingGoods(mGivenGoodJson);
            mChargeReq.setGivingItems(mGivenProjectJson);
        } else {
            // With the gift section closed, earlier gift selections stay in the lists but are not
            // sent.
            mChargeReq.setGivingGoods(null);
            mChargeReq.setGivingItems(null);
            mChargeReq.setCommissionValue(null);
        }
        mChargeReq.setRechargeAmount(rechargeAmount);
        mChargeReq.setGiveAmount(zengsongAmount);
        mChargeReq.setAmount(chuzhiAmount);
        mChargeReq.setPrice(shoujia);
        // On success the presenter calls onChargeSuccess, which closes the screen.
        mPresenter.addCard(mChargeReq);
    }

    /**
     * @description 选择卡赠服务配件
     */
    private void selectGood() {
        Intent intent = new Intent(this, GoodSelectActivity.class);
        intent.putExtra("carId", mCardId);
        intent.putExtra("carModel", "");
        intent.putExtra("ownerId", mOwnerId);
        // IDs already in the gift list are passed so the picker can exclude them; the picked goods
        // come back through onGoodEvent(SelectGoodEvent).
        intent.putExtra("excludeGoodsIds", GoodsUtils.getGoodExcludeIds(mGivenGoodList));
        startActivity(intent);
    }

    /**
     * @description 选择卡赠服务项目
     */
    private void selectProject() {
        Intent intent = new Intent(this, ProjectSelectActivity.class);
        intent.putExtra("ownerId", mOwnerId);
        // Picked items come back through onProjectEvent, not an activity result.
        intent.putExtra("excludeItemIds", ProjectUtils.getProjectExcludeIds(mGivenProjectList));
        startActivity(intent);
    }

    /**
     * @description 设置卡赠服务
     */
    private void setCardGiven() {
        // Keeps the section visibility, the toggle icon and the commission controls in line with
        // mIsCardGivenOpen.
        mLlGivenLayout.setVisibility(mIsCardGivenOpen ? View.VISIBLE : View.GONE);
        mIvCardGiven.setSelected(mIsCardGivenOpen);
        if (mIsCardGivenOpen) {
            mIvFixAmountSelected.setSelected(false);
            mIvFixAmountSelected.setEnabled(true);
            mIvPercentAmountSelected.setSelected(false);
            mIvPercentAmountSelected.setEnabled(true);
            mEtAmountPercent.setEnabled(true);

            // Opening always defaults to the fixed-amount commission (type 2) with its radio
            // checked, whatever was chosen before.
            mFixCommissionType = true;
            mPercentCommissionType = false;
            mIvPercentAmountSelected.setImageResource(R.drawable.ic_radio_no_check);
            mCommissionType = 2;

            mIvFixAmountSelected.setImageResource(mFixCommissionType ? R.drawable.ic_radio_checked : R.drawable.ic_radio_no_check);

            mChargeReq.setCommissionType(mCommissionType);
        } else {
            mIvFixAmountSelected.setSelected(false);
            mIvFixAmountSelected.setEnabled(false);
            mIvPercentAmountSelected.setSelected(false);
            mIvPercentAmountSelected.setEnabled(false);
            mEtAmountPercent.setEnabled(false);

            // Closing resets the commission to none and clears its value, so reopening starts from
            // the fixed-amount default.
            mCommissionType = 0;
            mChargeReq.setCommissionType(mCommissionType);
            mEtAmountPercent.setText("");
        }
    }

    /**
     * @description 显示编辑弹窗
     */
    private void showEditDialog(final int position, final int cardProjectType) {
        // cardProjectType is 2 for service items and 4 for goods, as passed by onProjectEdit and
        // onGoodEdit; it picks which list the edit or delete acts on.
        mEditDialog = new EditDialog(this, cardProjectType);
        mEditDialog.setCallBack(new DialogClickListener() {
            @Override
            public void onClick(int viewId) {
                switch (viewId) {
                    case R.id.tv_edit:
                        if (cardProjectType == 2) {
                            ProjectSelectRsp.DataBean.PageDataBean projectBean = mGivenProjectList.get(position);
                            if (projectBean == null) {
                                return;
                            }
                            // Editing a service item opens ProjectEditActivity with opType 5 and
                            // the row position; the result returns as
                            // UpdateCardCategoryProjectEvent, which uses that position to find the
                            // row.
                            Intent intent = new Intent(CardBalanceChargeActivity.this, ProjectEditActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("opType", 5);
                            bundle.putInt("cardProjectType", cardProjectType);
                            bundle.putInt("position", position);
                            bundle.putSerializable("projectBean", projectBean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if (cardProjectType == 4) {
                            GoodSelectRsp.DataBean.PageDataBean goodBean = mGivenGoodList.get(position);
                            // Goods are edited through GoodsUtils with the same opType 5 and
                            // position; the result returns as UpdateCardCategoryGoodEvent.
                            GoodsUtils.showCardCategoryGoodEdit(CardBalanceChargeActivity.this, 5, position, goodBean, cardProjectType);
                        }
                        break;
                    case R.id.tv_delete:
                        if (cardProjectType == 2) {
                            // After removal the list is passed back with isEdit true so no merge
                            // runs and the JSON is rebuilt from the shortened list.
                            mGivenProjectList.remove(position);
                            mGivenProjectAdapter.notifyDataSetChanged();
                            showProject(mGivenProjectList, true);
                        } else if (cardProjectType == 4) {
                            mGivenGoodList.remove(position);
                            mGivenGoodAdapter.notifyDataSetChanged();
                            showGood(mGivenGoodList, true);
                        }

                        break;
                }
            }
        });
        mEditDialog.show();
    }

    /**
     * With isEdit false the incoming picks are merged into mGivenGoodList; with isEdit true the
     * list is already current and only the JSON, request and adapter are refreshed.
     */
    private void showGood(List<GoodSelectRsp.DataBean.PageDataBean> list, boolean isEdit) {
        if (!isEdit) {
            if (ListUtils.isEmpty(mGivenGoodList)) {
                mGivenGoodList.addAll(list);
            } else {
                // Merging into a non-empty list is left to GoodsUtils.goodListFilter.
                GoodsUtils.goodListFilter(mGivenGoodList, list);
            }
        }

        JSONArray jsonArray = new JSONArray();
        mGivenGoodJson = "";
        // Only ID and quantity come from each row; every price field is sent as 0 because the
        // goods are gifts, which is also why the subtotal is fixed at zero.
        for (GoodSelectRsp.DataBean.PageDataBean pageDataBean : mGivenGoodList) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("goodsId", pageDataBean.getGoodsId());
            jsonObject.put("goodsQuantity", pageDataBean.getQuantity());
            jsonObject.put("goodsUnitPrice", 0);
            jsonObject.put("goodsAmount", 0);
            jsonObject.put("payUnitPrice", 0);
            jsonObject.put("goodsPayAmount", 0);
            jsonArray.add(jsonObject);
        }
        mGivenGoodJson = jsonArray.toString();
        mChargeReq.setGivingGoods(mGivenGoodJson);
        mTvGivenGoodAccount.setText("小计：¥0.00");

        mGivenGoodAdapter.notifyDataSetChanged();
    }

    /**
     * @description 显示提成技师选择弹窗
     */
    private void showMasterDialog() {
        // Fills the dialog created in getDetectId with the cached mechanics before showing it.
        mAssignDialog.setMasterList(mMasterList, -6);
        mAssignDialog.show();
    }

    /**
     * @description 展示项目列表
     */
    private void showProject(List<ProjectSelectRsp.DataBean.PageDataBean> list, boolean isEdit) {
        // Same merge-then-serialise flow as showGood, but for service items.
        if (!isEdit) {
            if (ListUtils.isEmpty(mGivenProjectList)) {
                mGivenProjectList.addAll(list);
            } else {
                ProjectUtils.projectListFilter(mGivenProjectList, list);
            }
        }

        JSONArray jsonArray = new JSONArray();
        mGivenProjectJson = "";
        // Work and total amounts are sent as the string "0", unlike the numeric zeros used for
        // goods.
        for (ProjectSelectRsp.DataBean.PageDataBean pageDataBean : mGivenProjectList) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("itemId", pageDataBean.getItemId());
            jsonObject.put("workAmount", "0");
            jsonObject.put("itemQuantity", pageDataBean.getItemQuantity());
            jsonObject.put("totalAmount", "0");
            jsonArray.add(jsonObject);
        }
        mGivenProjectJson = jsonArray.toString();
        mTvGivenProjectAccount.setText("小计：¥0.00");
        mChargeReq.setGivingItems(mGivenProjectJson);
        mGivenProjectAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Pairs with the register call in initView so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // Keeps a typed reference to the presenter for getMasterList and addCard, and also returns
        // it to BaseActivity.
        mPresenter = new CardChargePresenterImpl(this, new CardChargeDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_balance_charge;
    }

    @Override
    protected void initView() {
        // Registration must happen before the picker screens post their selection events, or those
        // selections are lost.
        EventBus.getDefault().register(this);
        mTitlebar.setTitle("余额充值");

        onTextChange();
        //卡赠服务项目
        mGivenProjectAdapter = new CardNProjectAdapter(this, mGivenProjectList, 1);
        mGivenProjectAdapter.setCardNProjectListener(this);
        mSlvGivenProject.setAdapter(mGivenProjectAdapter);
        //卡赠服务配件
        mGivenGoodAdapter = new CardNGoodsAdapter(this, mGivenGoodList, 1);
        mGivenGoodAdapter.setCardNGoodListener(this);
        mSlvGivenGood.setAdapter(mGivenGoodAdapter);
    }

    @Override
    protected void initData() {
        mChargeReq = new CardChargeReq();
        mMasterList = new ArrayList<>();

        // User and store come from SharedPreferencesUtils; owner, member and card come from intent
        // extras, which default to 0 when absent.
        mChargeReq.setUserId(SharedPreferencesUtils.getUserId());
        mChargeReq.setStoreId(SharedPreferencesUtils.getStoreId());
        Intent intent = getIntent();
        mOwnerId = intent.getIntExtra("ownerId", 0);
        mMemberId = intent.getIntExtra("memberId", 0);
        mCardId = intent.getIntExtra("cardId", 0);
        mMemberName = StringUtils.isEmptyInit(intent.getStringExtra("memberName"));
        mMemberCellphone = StringUtils.isEmptyInit(intent.getStringExtra("memberCellphone"));
        mTvCardName.setText(mMemberName);
        mTvCardPhone.setText(mMemberCellphone);

        mChargeReq.setOwnerId(mOwnerId);
        mChargeReq.setMemberId(mMemberId);
        mChargeReq.setCardId(mCardId);
        // The request is always sent with recharge type "rechargeAmount" on this screen.
        mChargeReq.setRechargeType("rechargeAmount");
    }

    @Override
    public void onChargeSuccess() {
        ToastUtil.show(this, "充值成功");
        finish();
    }

    @Override
    public void onGoodEdit(int position, int type) {
        // Goods rows always open the dialog as type 4; the adapter's own type argument is ignored.
        showEditDialog(position, 4);
    }

    @OnClick({R.id.iv_card_given, R.id.iv_fix_amount_selected, R.id.iv_percent_amount_selected, R.id.tv_given_project_add,
            R.id.tv_given_good_add, R.id.ll_select_percent_sales, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_percent_sales://选择提成销售
                getDetectId();
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.tv_given_good_add://增加配件
                selectGood();
                break;
            case R.id.tv_given_project_add://增加项目
                selectProject();
                break;
            case R.id.iv_card_given:
                // The toggle only flips the flag; setCardGiven applies every visual and request
                // change.
                mIsCardGivenOpen = !mIsCardGivenOpen;
                setCardGiven();
                break;
            case R.id.iv_fix_amount_selected:
                // Ticking fixed sets type 2 and unticks percent; unticking it leaves no type (0),
                // which save then refuses while the gift section is open.
                mFixCommissionType = !mFixCommissionType;
                mIvFixAmountSelected.setImageResource(mFixCommissionType ? R.drawable.ic_radio_checked : R.drawable.ic_radio_no_check);
                if (mFixCommissionType) {
                    mCommissionType = 2;
                    mPercentCommissionType = false;
                    mIvPercentAmountSelected.setImageResource(R.drawable.ic_radio_no_check);
                } else {
                    mCommissionType = 0;
                }

                mChargeReq.setCommissionType(mCommissionType);
                break;
            case R.id.iv_percent_amount_selected:
                // Mirror of the fixed-amount case: percent sets type 1 and unticks fixed.
                mPercentCommissionType = !mPercentCommissionType;
                mIvPercentAmountSelected.setImageResource(mPercentCommissionType ? R.drawable.ic_radio_checked : R.drawable.ic_radio_no_check);
                if (mPercentCommissionType) {
                    mCommissionType = 1;
                    mFixCommissionType = false;
                    mIvFixAmountSelected.setImageResource(R.drawable.ic_radio_no_check);
                } else {
                    mCommissionType = 0;
                }
                mChargeReq.setCommissionType(mCommissionType);
                break;
        }
    }

    @Override
    public void showMasterList(List<MasterListBean> list) {
        // Replaces the cache instead of appending, so a repeated load does not duplicate
        // mechanics.
        mMasterList.clear();
        mMasterList.addAll(list);
        showMasterDialog();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodEvent(AllEvent.SelectGoodEvent event) {
        List<GoodSelectRsp.DataBean.PageDataBean> list = event.getList();
        // An empty selection leaves the list and JSON unchanged.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        showGood(list, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodEvent(AllEvent.UpdateCardCategoryGoodEvent event) {
        GoodSelectRsp.DataBean.PageDataBean goodBean = event.getGoodBean();
        int position = event.getPosition();
        event.getType();

        GoodSelectRsp.DataBean.PageDataBean cardGoodItemBean = mGivenGoodList.get(position);

        cardGoodItemBean.setQuantity(goodBean.getQuantity());
        cardGoodItemBean.setGoodsPrice(goodBean.getGoodsPrice());
        cardGoodItemBean.setPayUnitPrice(goodBean.getPayUnitPrice());
        cardGoodItemBean.setGoodsAmount(goodBean.getGoodsAmount());
        cardGoodItemBean.setGoodsPayAmount(goodBean.getGoodsPayAmount());

        // isEdit true skips the merge; the JSON still sends only ID and quantity, so the copied
        // prices appear in the list but not in the request.
        showGood(mGivenGoodList, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUIEvent(AllEvent.UpdateCardCategoryProjectEvent event) {
        int position = event.getPosition();
        event.getType();
        ProjectSelectRsp.DataBean.PageDataBean projectItemBean = event.getProjectListBean();

        // Only the quantity is taken from the edited item; the work amount is forced back to 0 to
        // match the gift JSON.
        ProjectSelectRsp.DataBean.PageDataBean projectBean = mGivenProjectList.get(position);
        projectBean.setWorkAmount(0.00f);
        projectBean.setItemQuantity(projectItemBean.getItemQuantity());
        showProject(mGivenProjectList, true);
    }

    @Override
    public void onProjectEdit(int position, int type) {
        // Service item rows always open the dialog as type 2.
        showEditDialog(position, 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectEvent(AllEvent.SelectProjectEvent event) {
        // Unlike the goods handler there is no empty-list check here, so an empty selection still
        // rebuilds the JSON from the current list.
        showProject(event.getList(), false);
    }

}
