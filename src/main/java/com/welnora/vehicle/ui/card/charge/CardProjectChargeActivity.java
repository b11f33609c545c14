/*
 * Builds and submits a project-recharge request for a member card: the staff member picks card
 * projects and goods, optionally adds free "given" projects and goods with a sales commission, and
 * then saves. The picking screens report back through EventBus events. The handlers merge the
 * reported rows into one of four lists and rebuild that list's JSON payload, its subtotal label
 * and the overall total. mSelectProjectType and mSelectGoodType decide which list, card or given,
 * an event or rebuild touches, so they must be set before a picker or edit screen opens. A single
 * CardChargeReq collects every field as the user goes and is handed to the presenter on save.
 */
package com.welnora.vehicle.ui.card.charge;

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
 * Acts as the MVP view for the charge presenter and as the row-edit listener for both adapter
 * types. Card rows and given rows share one adapter class, told apart by the 0/1 flag passed at
 * construction.
 */
public class CardProjectChargeActivity extends BaseActivity implements CardChargeContract.ViewRenderer, CardNGoodsAdapter.CardNGoodListener, CardNProjectAdapter.CardNProjectListener {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_card_name)
    TextView mTvCardName;
    @BindView(R.id.tv_card_phone)
    TextView mTvCardPhone;
    @BindView(R.id.tv_project_add)
    TextView mTvProjectAdd;
    @BindView(R.id.slv_card_project)
    NonScrollListView mSlvCardProject;
    @BindView(R.id.tv_card_project_account)
    TextView mTvCardProjectAccount;
    @BindView(R.id.tv_given_project_add)
    TextView mTvGivenProjectAdd;
    @BindView(R.id.slv_given_project)
    NonScrollListView mSlvGivenProject;
    @BindView(R.id.tv_given_project_account)
    TextView mTvGivenProjectAccount;
    @BindView(R.id.tv_good_add)
    TextView mTvGoodAdd;
    @BindView(R.id.slv_card_good)
    NonScrollListView mSlvCardGood;
    @BindView(R.id.tv_card_good_account)
    TextView mTvCardGoodAccount;
    @BindView(R.id.tv_given_good_add)
    TextView mTvGivenGoodAdd;
    @BindView(R.id.slv_given_good)
    NonScrollListView mSlvGivenGood;
    @BindView(R.id.tv_given_good_account)
    TextView mTvGivenGoodAccount;
    @BindView(R.id.iv_card_given)
    ImageView mIvCardGiven;
    @BindView(R.id.ll_given_layout)
    LinearLayout mLlGivenLayout;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_good_amount)
    TextView mTvGoodAmount;
    @BindView(R.id.tv_project_amount)
    TextView mTvProjectAmount;
    @BindView(R.id.iv_fix_amount_selected)
    ImageView mIvFixAmountSelected;
    @BindView(R.id.ll_fix_amount)
    LinearLayout mLlFixAmount;
    @BindView(R.id.iv_percent_amount_selected)
    ImageView mIvPercentAmountSelected;
    @BindView(R.id.ll_percent_amount)
    LinearLayout mLlPercentAmount;
    @BindView(R.id.tv_percent_sales)
    TextView mTvPercentSales;
    @BindView(R.id.ll_select_percent_sales)
    LinearLayout mLlSelectPercentSales;
    @BindView(R.id.et_cate_shoujia)
    EditText mEtCateShoujia;
    @BindView(R.id.et_amount_percent)
    EditText mEtAmountPercent;

    /**
     * Kept as the concrete contract type so the activity can call getMasterList and addCard;
     * createPresenter returns the same object to the base class.
     */
    private CardChargeContract.Presenter mPresenter;
    /**
     * Filled in piece by piece: ids in initData, item and goods JSON after each rebuild,
     * commission settings on each toggle, and price plus giving data in save.
     */
    private CardChargeReq mChargeReq;
    private EditDialog mEditDialog;

    /**
     * Cache of mechanics for the commission picker. While it is empty, tapping the picker fetches
     * the list instead of showing the dialog.
     */
    private List<MasterListBean> mMasterList;
    private CardNProjectAdapter mProjectAdapter, mGivenProjectAdapter;
    /**
     * Card projects, which carry real work amounts. The given list below always has its amounts
     * serialized as zero. Both lists are only changed in place and then refreshed with
     * notifyDataSetChanged.
     */
    private List<ProjectSelectRsp.DataBean.PageDataBean> mProjectList = new ArrayList<>();
    private List<ProjectSelectRsp.DataBean.PageDataBean> mGivenProjectList = new ArrayList<>();
    /**
     * Card goods and given goods, handled the same way as the project lists.
     */
    private List<GoodSelectRsp.DataBean.PageDataBean> mGoodList = new ArrayList<>();
    private List<GoodSelectRsp.DataBean.PageDataBean> mGivenGoodList = new ArrayList<>();
    private CardNGoodsAdapter mGoodAdapter, mGivenGoodAdapter;
    /**
     * 0 targets mGoodList and 1 targets mGivenGoodList, for both the merge and the JSON rebuild in
     * showGood.
     */
    private int mSelectGoodType;
    /**
     * 0 targets mProjectList and 1 targets mGivenProjectList in showProject. It is set by
     * selectProject and onProjectEdit, and every later rebuild reads it.
     */
    private int mSelectProjectType;
    private AssignDialog mAssignDialog;

    /**
     * Read from the intent with a default of 0 and copied into the request. mOwnerId is also
     * passed to both pickers.
     */
    private int mOwnerId, mMemberId, mCardId;
    /**
     * 0 means none chosen, 1 percent, 2 fixed amount. save rejects 0 while the given section is
     * open.
     */
    private int mCommissionType;

    /**
     * Running subtotals, recomputed from scratch on each rebuild. calTotalAmount adds them to
     * mChuzhiAmount.
     */
    private float mProjectAmount;
    private float mGoodAmount;
    private float mChuzhiAmount;
    private float mTotalAmount;

    /**
     * Last serialized JSON array for each list. save attaches the two given strings only when the
     * given section is open.
     */
    private String mProjectJson;
    private String mGoodJson;
    private String mGivenGoodJson;
    private String mGivenProjectJson;

    private String mMemberName;
    private String mMemberCellphone;

    //赠送
    private boolean mIsCardGivenOpen;
    //固定金额
    private boolean mFixCommissionType;
    //百分比
    private boolean mPercentCommissionType;

    /**
     * Unregisters from EventBus to pair with the registration in initView, so events stop reaching
     * a destroyed activity.
     */
    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The data source and the presenter both get this activity. The presenter reports back
        // through onChargeSuccess and showMasterList.
        mPresenter = new CardChargePresenterImpl(this, new CardChargeDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_project_charge;
    }

    @Override
    protected void initView() {
        // Registered before any picker can be opened, so selection and edit events posted while
        // this activity is in the background are still delivered.
        EventBus.getDefault().register(this);

        mTitlebar.setTitle("项目充值");
        // The third argument tags rows as card (0) or given (1). The adapters hand it back as the
        // type in onProjectEdit and onGoodEdit.
        mProjectAdapter = new CardNProjectAdapter(this, mProjectList, 0);
        mProjectAdapter.setCardNProjectListener(this);
        mSlvCardProject.setAdapter(mProjectAdapter);
        mGivenProjectAdapter = new CardNProjectAdapter(this, mGivenProjectList, 1);
        mGivenProjectAdapter.setCardNProjectListener(this);
        mSlvGivenProject.setAdapter(mGivenProjectAdapter);

        // The goods adapters use the same 0/1 tagging as the project adapters.
        mGoodAdapter = new CardNGoodsAdapter(this, mGoodList, 0);
        mGoodAdapter.setCardNGoodListener(this);
        mSlvCardGood.setAdapter(mGoodAdapter);
        mGivenGoodAdapter = new CardNGoodsAdapter(this, mGivenGoodList, 1);
        mGivenGoodAdapter.setCardNGoodListener(this);
        mSlvGivenGood.setAdapter(mGivenGoodAdapter);
    }

    @Override
    protected void initData() {
        // The request and master cache are created here, before any click handler can touch them.
        mChargeReq = new CardChargeReq();
        mMasterList = new ArrayList<>();
        mChargeReq.setUserId(SharedPreferencesUtils.getUserId());
        mChargeReq.setStoreId(SharedPreferencesUtils.getStoreId());

        Intent intent = getIntent();
        // Missing extras fall back to 0 for ids. Name and phone go through StringUtils.isEmptyInit
        // before being displayed.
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
        // Fixed for this screen; the other request fields depend on user input.
        mChargeReq.setRechargeType("rechargeItem");

    }

    /**
     * Maps the adapter flag to an edit-dialog type: card row 0 gives type 1, given row 1 gives
     * type 2. mSelectProjectType is set first, so a later delete or edit rebuild recomputes the
     * right list.
     */
    @Override
    public void onProjectEdit(int position, int type) {
        if (type == 0) {
            mSelectProjectType = 0;
            showEditDialog(position, 1);
        } else {
            mSelectProjectType = 1;
            showEditDialog(position, 2);
        }
    }

    /**
     * The same mapping for goods: flag 0 gives dialog type 3 for card goods, and flag 1 gives type
     * 4 for given goods.
     */
    @Override
    public void onGoodEdit(int position, int type) {
        int editType;
        if (type == 0) {
            mSelectGoodType = 0;
            editType = 3;
        } else {
            mSelectGoodType = 1;
            editType = 4;
        }
        showEditDialog(position, editType);
    }

    @OnClick({R.id.iv_fix_amount_selected, R.id.iv_percent_amount_selected, R.id.ll_select_percent_sales, R.id.tv_project_add,
            R.id.tv_given_project_add, R.id.tv_good_add, R.id.tv_given_good_add, R.id.tv_save, R.id.iv_card_given})
    public void onViewClicked(View view) {
        // The add buttons pass 0 for card lists and 1 for given lists. The picker and later events
        // then know which list to fill.
        switch (view.getId()) {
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
            case R.id.iv_card_given:
                // Flips the given section and lets setCardGiven reset the commission controls to
                // match.
                mIsCardGivenOpen = !mIsCardGivenOpen;
                setCardGiven();
                break;
            // The fixed and percent radios are toggled separately. Turning fixed on clears the
            // percent image and flag and sets type 2. Turning it off sets type 0.
            case R.id.iv_fix_amount_selected:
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
            // Turning percent on sets type 1 and clears the fixed image and flag. Turning it off
            // sets type 0.
            case R.id.iv_percent_amount_selected:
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
            case R.id.ll_select_percent_sales:
                // Opens the mechanic picker, loading the list first if nothing is cached.
                getDetectId();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    @Override
    public void onChargeSuccess() {
        ToastUtil.show(this, "充值成功");
        finish();
    }

    /**
     * Replaces the cache with the fetched list and opens the dialog right away, which finishes the
     * tap that started the fetch in getDetectId.
     */
    @Override
    public void showMasterList(List<MasterListBean> masterList) {
        mMasterList.clear();
        mMasterList.addAll(masterList);
        showMasterDialog();
    }

    /**
     * Syncs the given section with mIsCardGivenOpen. Opening it enables both radios and the value
     * field and preselects fixed (type 2). Closing it disables them, sets type 0 and clears the
     * value, so a later save sends no commission.
     */
    private void setCardGiven() {
        mLlGivenLayout.setVisibility(mIsCardGivenOpen ? View.VISIBLE : View.GONE);
        mIvCardGiven.setSelected(mIsCardGivenOpen);
        if (mIsCardGivenOpen) {
            mIvFixAmountSelected.setSelected(false);
            mIvFixAmountSelected.setEnabled(true);
            mIvPercentAmountSelected.setSelected(false);
            mIvPercentAmountSelected.setEnabled(true);
            mEtAmountPercent.setEnabled(true);
            // Fixed is the default whenever the section opens, even if percent was chosen before
            // it was last closed.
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
            // Type 0 is written into the request right away, and save also nulls the commission
            // value in this state.
            mCommissionType = 0;
            mChargeReq.setCommissionType(mCommissionType);
            mEtAmountPercent.setText("");
        }
    }

    /**
     * The dialog and its confirm listener are built only on the first tap, while the cache is
     * empty. On confirm, the chosen mechanic's name is shown and the mechanic's user id is written
     * as the commission mechanic before the dialog closes.
     */
    private void getDetectId() {
        if (ListUtils.isEmpty(mMasterList)) {
            mAssignDialog = new AssignDialog(this);
            mAssignDialog.setOnMasterListener(new AssignDialog.OnMasterListener() {
                @Override
                public void onConfirm(MasterListBean masterListBean) {
                    mTvPercentSales.setText(masterListBean.getTrueName());
                    mChargeReq.setCommissionMechanicId(masterListBean.getUserId());
                    mAssignDialog.dismiss();
                }
            });
            // Only this call can load the list. The dialog opens later, from showMasterList, once
            // the data has arrived.
            mPresenter.getMasterList();
        } else {
            showMasterDialog();
        }
    }

    /**
     * Relies on mAssignDialog having been created by the first getDetectId tap; the list and flag
     * are pushed in again before each show.
     */
    private void showMasterDialog() {
        mAssignDialog.setMasterList(mMasterList, -6);
        mAssignDialog.show();
    }

    private void selectProject(int projectType) {
        // Stored before launch so onProjectEvent can merge the returned rows into the list that
        // was tapped.
        mSelectProjectType = projectType;

        Intent intent = new Intent(CardProjectChargeActivity.this, ProjectSelectActivity.class);
        intent.putExtra("ownerId", mOwnerId);
        // Ids already in the target list are sent as exclusions. Card and given lists are filtered
        // separately, so one project can be in both.
        intent.putExtra("excludeItemIds", ProjectUtils.getProjectExcludeIds(mSelectProjectType == 0 ? mProjectList : mGivenProjectList));
        startActivity(intent);

    }

    private void selectGood(int goodType) {
        // Stored before launch so the selection event is merged into the card or given goods list
        // as tapped.
        mSelectGoodType = goodType;

        Intent intent = new Intent(CardProjectChargeActivity.this, GoodSelectActivity.class);
        // Car id and model are sent as empty strings; only the owner id and the exclusion ids come
        // from this screen.
        intent.putExtra("carId", "");
        intent.putExtra("carModel", "");
        intent.putExtra("ownerId", mOwnerId);
        intent.putExtra("excludeGoodsIds", GoodsUtils.getGoodExcludeIds(mSelectGoodType == 0 ? mGoodList : mGivenGoodList));
        startActivity(intent);
    }

    /**
     * Validates in order and stops at the first problem with a toast. It needs at least one card
     * project or card good (given rows alone are not enough) and a non-empty price. With the given
     * section open it also needs a commission type and value. Only then does it send the request.
     */
    private void save() {
        if (ListUtils.isEmpty(mProjectList) && ListUtils.isEmpty(mGoodList)) {
            ToastUtil.show(this, "请添加卡内项目或卡内商品");
            return;
        }
        // Starts out as the computed total written by calTotalAmount, but the user may overwrite
        // it before saving.
        String price = mEtCateShoujia.getText().toString().trim();
        if (StringUtils.isEmpty(price)) {
            ToastUtil.show(this, "请输入售价");
            return;
        }
        // Given data and commission are sent only while the section is open. When it is closed
        // they are nulled, so values from an earlier open state are not sent.
        if (mIsCardGivenOpen) {
            // Type is 1 or 2 here. Turning the selected radio off drops it to 0, which leads to
            // the toast below.
            if (mCommissionType > 0) {
                String commissionValue = mEtAmountPercent.getText().toString().trim();
                if (StringUtils.isEmpty(commissionValue)) {
                    ToastUtil.show(this, "销售金额/比例");
                    return;
                }
                mChargeReq.setCommissionValue(commissionValue);
            } else {
                ToastUtil.show(this, "请选择提成类型");
                return;
            }
            // The latest JSON from showProject and showGood. If no given rows were ever added
            // these are still null.
            mChargeReq.setGivingGoods(mGivenGoodJson);
            mChargeReq.setGivingItems(mGivenProjectJson);
        } else {
            mChargeReq.setGivingGoods(null);
            mChargeReq.setGivingItems(null);
            mChargeReq.setCommissionValue(null);
        }
        mChargeReq.setPrice(price);
        mPresenter.addCard(mChargeReq);
    }

    /**
     * With resetAmount false, the incoming picker rows are merged into the list named by
     * mSelectProjectType. An empty list takes them all, and a non-empty one goes through
     * ProjectUtils.projectListFilter. With resetAmount true the argument is ignored and only the
     * target list is serialized again.
     */
    private void showProject(List<ProjectSelectRsp.DataBean.PageDataBean> projectList, boolean resetAmount) {
        if (!resetAmount) {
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

        // The JSON is always rebuilt from the whole target list, not appended, so deletes and
        // edits show up in the next payload.
        JSONArray array = new JSONArray();
        if (mSelectProjectType == 1) {
            mGivenProjectJson = "";
            for (ProjectSelectRsp.DataBean.PageDataBean pageDataBean : mGivenProjectList) {
                JSONObject object = new JSONObject();
                object.put("itemId", pageDataBean.getItemId());
                // Given projects are free, so work and total amounts are always sent as "0" and
                // the subtotal label stays fixed at zero.
                object.put("workAmount", "0");
                object.put("itemQuantity", pageDataBean.getItemQuantity());
                object.put("totalAmount", "0");
                array.add(object);
            }
            mGivenProjectJson = array.toString();
            mTvGivenProjectAccount.setText("小计：¥0.00");

            mChargeReq.setGivingItems(mGivenProjectJson);
            mGivenProjectAdapter.notifyDataSetChanged();
        } else {
            // Card subtotal: each row adds quantity × workAmount. For example, 2 × 50 and 1 × 30
            // give rows of 100 and 30, so mProjectAmount is 130 and the label shows the formatted
            // 130.
            mProjectJson = "";
            mProjectAmount = 0.0F;
            for (ProjectSelectRsp.DataBean.PageDataBean pageDataBean : mProjectList) {
                JSONObject object = new JSONObject();
                object.put("itemId", pageDataBean.getItemId());
                float workAmount = pageDataBean.getWorkAmount();
                float totalAmount = pageDataBean.getItemQuantity() * workAmount;
                object.put("workAmount", workAmount);
                object.put("itemQuantity", pageDataBean.getItemQuantity());
                object.put("totalAmount", totalAmount);
                mProjectAmount += totalAmount;
                array.add(object);
            }
            mProjectJson = array.toString();
            // The same formatted string feeds both the section subtotal and the project amount
            // summary.
            String workAmountStr = FloatUtils.formatFloat(mProjectAmount);
            mTvCardProjectAccount.setText("小计:¥" + workAmountStr);

            mChargeReq.setChooseItems(mProjectJson);
            mProjectAdapter.notifyDataSetChanged();
            mTvProjectAmount.setText("¥" + workAmountStr);

            // Only card rebuilds change the total; given rebuilds leave it untouched.
            calTotalAmount();
        }
    }

    /**
     * Applies an edit returned from the project edit screen. Type 1 copies work amount and
     * quantity into the card row at that position. Type 2 copies only the quantity into the given
     * row and forces its work amount to 0. Any other type is ignored. The list then rebuilt is the
     * one named by mSelectProjectType, which onProjectEdit set before the edit screen opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUIEvent(AllEvent.UpdateCardCategoryProjectEvent event) {
        ProjectSelectRsp.DataBean.PageDataBean pageDataBean;
        List<ProjectSelectRsp.DataBean.PageDataBean> list;

        int position = event.getPosition();
        int projectType = event.getType();
        switch (projectType) {
            case 1:
                pageDataBean = event.getProjectListBean();
                list = mProjectList;
                // The position must still be valid for the list, or get throws. The row is updated
                // in place, so the adapter shows the change after the rebuild.
                ProjectSelectRsp.DataBean.PageDataBean dataBean = list.get(position);

                dataBean.setWorkAmount(pageDataBean.getWorkAmount());
                dataBean.setItemQuantity(pageDataBean.getItemQuantity());
                break;

            case 2:
                pageDataBean = event.getProjectListBean();
                list = mGivenProjectList;
                ProjectSelectRsp.DataBean.PageDataBean projectListBean = list.get(position);

                projectListBean.setWorkAmount(0);
                projectListBean.setItemQuantity(pageDataBean.getItemQuantity());
                break;

            default:
                return;
        }
        showProject(list, true);
    }

    /**
     * Picker results that are null or empty are dropped, so an empty selection changes neither the
     * lists nor the totals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectEvent(AllEvent.SelectProjectEvent event) {
        List<ProjectSelectRsp.DataBean.PageDataBean> selectProject = event.getList();
        if (ListUtils.isEmpty(selectProject)) return;
        showProject(selectProject, false);
    }

    /**
     * Copies quantity, unit prices and amounts from the edited good into the row at that position.
     * Type 3 selects card goods; any other value selects the given list. The rebuild passes
     * resetAmount true, so nothing is merged and only the target list, named by mSelectGoodType,
     * is serialized again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodEvent(AllEvent.UpdateCardCategoryGoodEvent event) {
        GoodSelectRsp.DataBean.PageDataBean goodBean = event.getGoodBean();
        int position = event.getPosition();
        int goodsType = event.getType();
        List<GoodSelectRsp.DataBean.PageDataBean> list = goodsType == 3 ? mGoodList : mGivenGoodList;

        GoodSelectRsp.DataBean.PageDataBean mGoodBean = list.get(position);
        mGoodBean.setQuantity(goodBean.getQuantity());
        mGoodBean.setGoodsPrice(goodBean.getGoodsPrice());
        mGoodBean.setPayUnitPrice(goodBean.getPayUnitPrice());
        mGoodBean.setGoodsAmount(goodBean.getGoodsAmount());
        mGoodBean.setGoodsPayAmount(goodBean.getGoodsPayAmount());

        showGood(goodsType == 3 ? mGoodList : mGivenGoodList, true, false);
    }

    /**
     * New picker selections are merged with resetPrice true. Empty results are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodEvent(AllEvent.SelectGoodEvent event) {
        List<GoodSelectRsp.DataBean.PageDataBean> selectGood = event.getList();
        if (ListUtils.isEmpty(selectGood)) {
            return;
        }
        showGood(selectGood, false, true);
    }

    /**
     * Mirrors showProject for goods. resetAmount false merges the incoming rows into the card or
     * given list chosen by mSelectGoodType, and resetAmount true only serializes again. After a
     * card merge, GoodsUtils.setGoodPrice is run on the whole card list with resetPrice.
     */
    private void showGood(List<GoodSelectRsp.DataBean.PageDataBean> goodList, boolean resetAmount, boolean resetPrice) {
        if (!resetAmount) {
            if (mSelectGoodType == 1) {
                if (!ListUtils.isEmpty(mGivenGoodList)) {
                    GoodsUtils.goodListFilter(mGivenGoodList, goodList);
                } else {
                    mGivenGoodList.addAll(goodList);
                }
            } else {
                if (!ListUtils.isEmpty(mGoodList)) {
                    GoodsUtils.goodListFilter(mGoodList, goodList);
                } else {
                    mGoodList.addAll(goodList);
                }
                // Pricing is applied only to card goods. Given goods are serialized with zero
                // prices anyway.
                GoodsUtils.setGoodPrice(mGoodList, resetPrice);
            }
        }

        JSONArray array = new JSONArray();
        if (mSelectGoodType == 1) {
            mGivenGoodJson = "";
            for (GoodSelectRsp.DataBean.PageDataBean goodPageData : mGivenGoodList) {
                JSONObject object = new JSONObject();
                object.put("goodsId", goodPageData.getGoodsId());
                object.put("goodsQuantity", goodPageData.getQuantity());
                // Given goods send only id and quantity with meaning; every price and amount field
                // is 0.
                object.put("goodsUnitPrice", 0);
                object.put("goodsAmount", 0);
                object.put("payUnitPrice", 0);
                object.put("goodsPayAmount", 0);

                array.add(object);
            }
            mGivenGoodJson = array.toString();
            mChargeReq.setGivingGoods(mGivenGoodJson);
            mTvGivenGoodAccount.setText("小计：¥0.00");
            mGivenGoodAdapter.notifyDataSetChanged();
        } else {
            // The card goods subtotal sums goodsPayAmount, not goodsAmount. For example, rows
            // paying 20 and 25 make mGoodAmount 45.
            mGoodJson = "";
            mGoodAmount = 0.0F;
            for (GoodSelectRsp.DataBean.PageDataBean goodPageData : mGoodList) {
                JSONObject object = new JSONObject();
                object.put("goodsId", goodPageData.getGoodsId());
                object.put("goodsQuantity", goodPageData.getQuantity());
                object.put("goodsUnitPrice", goodPageData.getGoodsPrice());
                float goodsPayAmount = goodPageData.getGoodsPayAmount();
                object.put("goodsAmount", goodPageData.getGoodsAmount());
                object.put("payUnitPrice", goodPageData.getPayUnitPrice());
                object.put("goodsPayAmount", goodPageData.getGoodsPayAmount());

                mGoodAmount += goodsPayAmount;
                array.add(object);
            }
            mGoodJson = array.toString();
            mChargeReq.setChooseGoods(mGoodJson);

            String goodAmountStr = FloatUtils.formatFloat(mGoodAmount);
            mTvCardGoodAccount.setText("小计:¥" + goodAmountStr);
            mGoodAdapter.notifyDataSetChanged();
            // Unlike the project summary label, this text gets no currency prefix.
            mTvGoodAmount.setText(goodAmountStr);

            calTotalAmount();
        }

    }

    /**
     * Dialog type: 1 card project, 2 given project, 3 card good, 4 given good. Position and type
     * are captured by the callback, so the position must still match the row when the user taps.
     * Delete removes the row, refreshes the adapter and rebuilds the JSON and subtotals. Edit
     * opens the matching edit screen.
     */
    private void showEditDialog(int position, int type) {
        mEditDialog = new EditDialog(this, type);
        mEditDialog.setCallBack(new DialogClickListener() {
            @Override
            public void onClick(int resId) {
                if (R.id.tv_delete == resId) {
                    if (type == 1) {
                        mProjectList.remove(position);
                        mProjectAdapter.notifyDataSetChanged();
                        // The rebuild targets the list named by mSelectProjectType, which
                        // onProjectEdit set to match this dialog type.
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
                } else if (R.id.tv_edit == resId) {
                    ProjectSelectRsp.DataBean.PageDataBean pageData;
                    // The project edit screen gets opType 5, this dialog type and the position.
                    // The returned event carries the type and position back to onMainUIEvent.
                    if (type == 1 || type == 2) {
                        pageData = (type == 1) ? mProjectList.get(position) : mGivenProjectList.get(position);
                        if (pageData == null) return;
                        Intent intent = new Intent(CardProjectChargeActivity.this, ProjectEditActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("opType", 5);
                        bundle.putInt("cardProjectType", type);
                        bundle.putInt("position", position);
                        bundle.putSerializable("projectBean", pageData);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (type == 3 || type == 4) {
                        // Goods editing is delegated to GoodsUtils with the same opType, position
                        // and type 3 or 4. onGoodEvent maps type 3 to the card list.
                        GoodSelectRsp.DataBean.PageDataBean pageDataBean = (type == 3) ? mGoodList.get(position) : mGivenGoodList.get(position);
                        GoodsUtils.showCardCategoryGoodEdit(CardProjectChargeActivity.this, 5, position, pageDataBean, type);
                    }
                }
            }
        });
        mEditDialog.show();
    }

    /**
     * The total is mChuzhiAmount plus the project and goods subtotals. For example, 0 + 130 + 45
     * gives 175, which is shown and also written into the price field.
     */
    private void calTotalAmount() {
        mTotalAmount = mChuzhiAmount + mProjectAmount + mGoodAmount;
        mTvAmount.setText("¥" + FloatUtils.formatFloat(mTotalAmount));
        // Each card rebuild overwrites whatever price the user typed, so a manual price must be
        // entered after the last item change.
        mEtCateShoujia.setText(FloatUtils.formatFloat(mTotalAmount));
    }
}
