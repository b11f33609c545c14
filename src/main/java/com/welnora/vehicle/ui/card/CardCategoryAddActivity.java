/*
 * Builds and submits a card category request, either as a new category (opType 0) or as an edit of
 * an existing one (opType 1), with fields for name, validity, recharge and gift amounts,
 * commission, enabled flag, and lists of included and gifted items and goods. In add mode the form
 * starts as a balance card; in edit mode initData asks the presenter for the detail, and
 * onShowCardCategoryDetail fills the fields and lists. Selection and edit screens report back
 * through EventBus events, and showProject and showGood rebuild the JSON strings kept in
 * mCategoryReq and recompute subtotals, which calTotalAmount folds into the total and the price
 * field. Most handlers write into the shared mCategoryReq, and comfirm reads it together with the
 * current field text. On success a list-refresh event is posted and the screen finishes.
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
import com.welnora.vehicle.model.card.AddCardCategoryReq;
import com.welnora.vehicle.model.card.CardCategoryDetailRsp;
import com.welnora.vehicle.model.goods.select.GoodSelectRsp;
import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.mvp.contract.card.CardCategoryAddContract;
import com.welnora.vehicle.mvp.datasource.card.CardAddCategoryDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.card.CardCategoryAddPresenterImpl;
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
import com.welnora.vehicle.widiget.dialog.EditDialog;
import com.welnora.vehicle.widiget.dialog.SelectCardDateDialog;
import com.welnora.vehicle.widiget.dialog.listener.DialogClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*新增卡种/编辑卡种*/
public class CardCategoryAddActivity extends BaseActivity implements CardCategoryAddContract.ViewRenderer,
        CardNProjectAdapter.CardNProjectListener, CardNGoodsAdapter.CardNGoodListener {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.et_cate_name)    //卡种名称
            EditText mEtCateName;
    @BindView(R.id.tv_date_type)    //有效期类型
            TextView mTvDateType;
    @BindView(R.id.iv_valid_long)   /*是否永久有效*/
            ImageView mIvValidLong;
    @BindView(R.id.ll_select_date_type)
    LinearLayout mLlSelectDateType;
    @BindView(R.id.et_valid_date)    //有效期
            EditText mEtValidDate;
    @BindView(R.id.et_cate_chongzhi)    //充值金额
            EditText mEtCateChongzhi;
    @BindView(R.id.et_cate_zengsong)    //赠送金额
            EditText mEtCateZengsong;
    @BindView(R.id.tv_chuzhi_amount)    //储值金额
            TextView mTvChuzhiAmount;
    @BindView(R.id.et_cate_shoujia)
    EditText mEtCateShoujia;            //售价
    @BindView(R.id.iv_card_given)
    ImageView mIvCardGiven;             //会员卡提成是否开启了
    @BindView(R.id.ll_given_layout)
    LinearLayout mLlGivenLayout;        /*会员卡提成设置，是固定比例还是固定金额*/
    @BindView(R.id.ll_fix_amount)
    LinearLayout mLlFixAmount;
    @BindView(R.id.iv_fix_amount_selected)
    ImageView mIvFixAmountSelected;
    @BindView(R.id.ll_percent_amount)
    LinearLayout mLlPercentAmount;
    @BindView(R.id.iv_percent_amount_selected)
    ImageView mIvPercentAmountSelected;
    @BindView(R.id.et_amount_percent)
    EditText mEtAmountPercent;
    @BindView(R.id.iv_card_start)
    ImageView mIvCardStart; /*会员卡是否是否启用（开卡是否开启了）*/

    @BindView(R.id.iv_card_type_project)    //是否是项目类型
            ImageView mIvCardTypeProject;
    @BindView(R.id.iv_card_type_balance)    //是否是金额类型
            ImageView mIvCardTypeBalance;
    @BindView(R.id.ll_card_balance)
    LinearLayout mLlCardBalance;

    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    @BindView(R.id.ll_card_project_item)
    LinearLayout mLlCardProjectItem;    //卡项目
    @BindView(R.id.slv_card_project)
    NonScrollListView mSlvCardProject;//选择的卡项目列表
    @BindView(R.id.tv_project_add)
    TextView mTvProjectAdd;
    @BindView(R.id.tv_card_project_account)
    TextView mTvCardProjectAccount; /*卡项目小计*/

    @BindView(R.id.ll_card_good_item)
    LinearLayout mLlCardGoodItem;   //卡有商品
    @BindView(R.id.slv_card_good)
    NonScrollListView mSlvCardGood; /*选择的卡商品列表*/
    @BindView(R.id.tv_good_add)
    TextView mTvGoodAdd;
    @BindView(R.id.tv_card_good_account)
    TextView mTvCardGoodAccount;    /*卡商品小计*/

    @BindView(R.id.ll_given_project_item)
    LinearLayout mLlGivenProjectItem;
    @BindView(R.id.slv_given_project)
    NonScrollListView mSlvGivenProject; //赠送的项目条目列
    @BindView(R.id.tv_given_project_account)
    TextView mTvGivenProjectAccount;
    @BindView(R.id.ll_given_good_item)
    LinearLayout mLlGivenGoodItem;
    @BindView(R.id.slv_given_good)
    NonScrollListView mSlvGivenGood;    /*赠送的商品条目*/
    @BindView(R.id.tv_given_good_add)   //新增赠送的商品
            TextView mTvGivenGoodAdd;
    @BindView(R.id.tv_given_good_account)
    TextView mTvGivenGoodAccount;   //赠送的商品小计

    @BindView(R.id.ll_project_amount)
    LinearLayout mLlProjectAmount;  //卡项目
    @BindView(R.id.tv_project_amount)
    TextView mTvProjectAmount;
    @BindView(R.id.line_project_amount)
    View mLineProjectAmount;
    @BindView(R.id.ll_good_amount)
    LinearLayout mLlGoodAmount;    //卡商品
    @BindView(R.id.tv_good_amount)
    TextView mTvGoodAmount;
    @BindView(R.id.line_good_amount)
    View mLineGoodAmount;
    @BindView(R.id.ll_chuzhi_amount)
    LinearLayout mLlChuzhiAmount;   //储值金额
    @BindView(R.id.line_chuzhi_amount)
    View mLineChuzhiAmount;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;             //总金额
    @BindView(R.id.tv_save)
    TextView mTvSave;

    /**
     * Assigned in createPresenter and used by initData to load the detail in edit mode and by
     * comfirm to submit the request.
     */
    private CardCategoryAddContract.Presenter mPresenter;
    /**
     * Read from the extras in initData: 0 adds, 1 edits. It decides whether a card type switch
     * resets the form, whether the card type rows respond to clicks, and which category id is
     * sent.
     */
    private int mOpType;
    private int mPosition;
    /**
     * Toggled by the permanent-validity click and set from the loaded detail; setValidLong turns
     * it into request fields.
     */
    private boolean mIsValidLong;   /*是否永久有效*/
    private boolean mIsEnabled;     /*是否是否启用*/
    private boolean mIsCardGivenOpen;           /*卡提成是否开启了*/
    /**
     * Created in initData, so no click or event handler may run before initData. Handlers write
     * into it directly, and comfirm sends it.
     */
    private AddCardCategoryReq mCategoryReq;
    /**
     * A new dialog replaces this reference on each call to showEditDialog.
     */
    private EditDialog mEditDialog;
    /**
     * The total is recharge + included items + included goods; the gift amount only enters the
     * stored amount.
     */
    private float mTotalAmount, mChongzhiAmount, mChuzhiAmount;/*总金额，充值，储值*/
    private int mCommissionType;                //分润类型 0-不分润，1-比例，2-金额
    private int mDefaultValidPeriodType;        //有效期类型 1-按天，2-按月，3-按年

    /*卡项目新增和赠送*/
    private boolean mFixCommissionType, mPercentCommissionType ;    //分润 比例和固定选择状态
    /**
     * The included-item adapter is built with flag 0 and the gift adapter with flag 1, and that
     * flag comes back as projectType in onProjectEdit.
     */
    private CardNProjectAdapter mProjectAdapter, mGivenProjectAdapter;
    private List<String> mDateTypeList = new ArrayList<>();             //日期类型列表
    /**
     * These lists back the adapters directly, so they are changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<ProjectSelectRsp.DataBean.PageDataBean> mProjectList = new ArrayList<>();
    private List<ProjectSelectRsp.DataBean.PageDataBean> mGivenProjectList = new ArrayList<>();
    /**
     * JSON snapshots of the two item lists, rebuilt from scratch on each showProject call.
     */
    private String mProjectJson, mGivenProjectJson;
    /**
     * Sum of workAmount × quantity over mProjectList. Gifted items never add to it.
     */
    private float mProjectAmount;
    //商品新增和赠送
    private CardNGoodsAdapter mGoodAdapter, mGivenGoodAdapter;
    /**
     * Backing lists for the goods adapters (flag 0 included, 1 gift), changed in place like the
     * item lists.
     */
    private List<GoodSelectRsp.DataBean.PageDataBean> mGoodList = new ArrayList<>();
    private List<GoodSelectRsp.DataBean.PageDataBean> mGivenGoodList = new ArrayList<>();
    private String mGoodJson, mGivenGoodJson;
    /**
     * Sum of goodsPayAmount over mGoodList only.
     */
    private float mGoodAmount;

    /**
     * 0 means the included list and 1 the gift list. They are set before a selection or edit
     * starts and read when its event returns, because showProject and showGood pick their target
     * list from these, not from their list argument.
     */
    private int mSelectProjectType, mSelectGoodType;//选择的项目类型，选择的商品类型
    private int mCardType = 1; //1-金额类型，2项目类型
    private int mOwnerId;       //车主id
    private int mCardCategoryId;//卡分类ID，编辑卡种时需要

    /**
     * Stored amount = recharge + gift, each field counted as 0 when empty; run by both amount
     * watchers. Only recharge enters the total. Example: recharge 1000 and gift 200 give stored
     * 1200 and a total of 1000 before items and goods.
     */
    private void calChuzhiAmount() {
        mChongzhiAmount = FloatUtils.parseFloat(mEtCateChongzhi.getText().toString().trim());//充值金额
        float zengsongAccount = FloatUtils.parseFloat(mEtCateZengsong.getText().toString().trim());//赠送金额
        mChuzhiAmount = mChongzhiAmount + zengsongAccount;
        // The ¥ prefix written here is stripped again in comfirm before the amount is sent.
        mTvChuzhiAmount.setText("¥" + FloatUtils.formatFloat(mChuzhiAmount));
        calTotalAmount();
    }

    /*合计金额*/
    private void calTotalAmount() {
        // Example: recharge 500, items 300 and goods 120 give 920. The gift amount is not part of
        // the total.
        mTotalAmount = mChongzhiAmount + mProjectAmount + mGoodAmount;//总金额
        mTvAmount.setText("¥" + FloatUtils.formatFloat(mTotalAmount));
        // The price field is overwritten on every recompute, so a hand-typed price survives only
        // until the next change to an amount or list.
        mEtCateShoujia.setText(FloatUtils.formatFloat(mTotalAmount));
    }

    //新增或编辑会员卡
    private void comfirm() {
        String cateName = mEtCateName.getText().toString().trim();
        String chongzhiAccount = mEtCateChongzhi.getText().toString().trim();
        // Read from the display label, which carries a ¥ prefix that is removed at 274.
        String chuzhiAccount = mTvChuzhiAmount.getText().toString().trim();//储值账户
        String shoujiaAccount = mEtCateShoujia.getText().toString().trim();
        String zengsongAccount = mEtCateZengsong.getText().toString().trim();//赠送账户
        if (StringUtils.isEmpty(cateName)) {
            ToastUtil.show(this, "请输入卡种名称");
            return;
        }
        // setValidLong zeroes both request fields for a permanent card, so only non-permanent
        // cards enter this check. A new card has period type 2 from initData and goes through it
        // unless the permanent toggle is on.
        if (mCategoryReq.getValidPeriod() != 0 || mCategoryReq.getValidPeriodType() != 0) {//非永久有效
            if (mCategoryReq.getValidPeriodType() <= 0) {
                ToastUtil.show(this, "请选择有效期类型");
                return;
            }
            String validDate = mEtValidDate.getText().toString().trim();
            if (StringUtils.isEmpty(validDate)) {
                ToastUtil.show(this, "请输入有效期");
                return;
            }
            // The typed number replaces any period stored earlier by setValidLong or by the loaded
            // detail.
            mCategoryReq.setValidPeriod(Integer.parseInt(validDate));
        }
        // Recharge and gift are required only for balance cards (type 1). A project card may send
        // them as empty strings.
        if (StringUtils.isEmpty(chongzhiAccount) && mCardType == 1) {
            ToastUtil.show(this, "请输入充值金额");
            return;
        }
        if (StringUtils.isEmpty(zengsongAccount) && mCardType == 1) {
            ToastUtil.show(this, "请输入赠送金额");
            return;
        }
        if (StringUtils.isEmpty(chuzhiAccount)) {
            ToastUtil.show(this, "请输入储值金额");
            return;
        }
        if (StringUtils.isEmpty(shoujiaAccount)) {
            ToastUtil.show(this, "请输入售价");
            return;
        }

        // Cleared first so that a card with commission turned off is sent with an empty commission
        // value.
        mCategoryReq.setCommissionValue("");
        if (mIsCardGivenOpen) { /*卡提成是否开启了*/
            // mCommissionType is 1 for percent and 2 for fixed. A value of 0 here means both
            // radios were unselected while commission was on.
            if (mCommissionType > 0) {
                String commissionValue = mEtAmountPercent.getText().toString().trim();
                if (StringUtils.isEmpty(commissionValue)) {
                    ToastUtil.show(this, "销售金额/比例");
                    return;
                } else {
                    mCategoryReq.setCommissionValue(commissionValue);
                }
            } else {
                ToastUtil.show(this, "请选择提成类型");
                return;
            }
        }

        mCategoryReq.setUserId(SharedPreferencesUtils.getUserId());
        mCategoryReq.setStoreId(SharedPreferencesUtils.getStoreId());
        // An edit sends the id loaded in initData so the server updates that category; an add
        // sends "0".
        mCategoryReq.setCardCategoryId(mOpType == 1 ? String.valueOf(mCardCategoryId) : "0");/*如果是编辑，则需要把卡分类id传递过去*/
        mCategoryReq.setCardCategoryName(cateName);
        mCategoryReq.setRechargeAmount(chongzhiAccount);
        mCategoryReq.setGiveAmount(zengsongAccount);
        if (!StringUtils.isEmpty(chuzhiAccount)) {
            if (chuzhiAccount.contains("¥")) {
                chuzhiAccount = chuzhiAccount.replace("¥", "");
            }
            mCategoryReq.setAmount(chuzhiAccount);
        }
        // The price is whatever the field holds now: calTotalAmount's value or the user's own
        // entry.
        mCategoryReq.setPrice(shoujiaAccount);
        // A successful save returns through addCardCategorySuccess.
        mPresenter.addCardCategory(mCategoryReq);
    }

    //固定金额选择了
    private void fixAmountSelected(int fromItem) {  /*点击的条目，0代表是点击了母体，1是状态切换时需要得状态*/
        // 0 means a user click that toggles the flag. Other values, such as the 1 passed from
        // onShowCardCategoryDetail after it sets the flag, only redraw from the current flag.
        if(fromItem == 0){
            mFixCommissionType = !mFixCommissionType;
        }
        mIvFixAmountSelected.setImageResource(mFixCommissionType ? R.drawable.ic_radio_checked : R.drawable.ic_radio_no_check);

        //设置固定金额状态
        if (mFixCommissionType) {
            mCommissionType = 2;    //金额模式
            mPercentCommissionType = false;
            //其他状态为非状态模式
            mIvPercentAmountSelected.setImageResource(R.drawable.ic_radio_no_check);
        } else {
            mCommissionType = 0;
        }
        mCategoryReq.setCommissionType(mCommissionType);
    }

    //新增或编辑会员卡是否启用
    private void openEnabled() {
        // Toggles the enabled state and stores it in the request as 1 or 0.
        mIsEnabled = !mIsEnabled;
        mIvCardStart.setSelected(mIsEnabled);
        mCategoryReq.setIsEnabled(mIsEnabled ? 1 : 0);
    }

    //比例
    private void percentAmountSelected(int fromClick) {
        // Same contract as fixAmountSelected: 0 toggles, any other value only applies the current
        // flag.
        if (fromClick == 0) { //母体点击的处理，其他则是根据状态切换
            mPercentCommissionType = !mPercentCommissionType;
        }
        mIvPercentAmountSelected.setImageResource(mPercentCommissionType ? R.drawable.ic_radio_checked : R.drawable.ic_radio_no_check);

        // Percent sets type 1 and clears the fixed radio, so the two modes exclude each other.
        if (mPercentCommissionType) {//比例模式
            mCommissionType = 1;
            mFixCommissionType = false;
            mIvFixAmountSelected.setImageResource(R.drawable.ic_radio_no_check);
        } else {
            mCommissionType = 0;
        }
        mCategoryReq.setCommissionType(mCommissionType);
    }

    /*新增卡种，根据选择的卡种进行重置页面*/
    private void resetFromCardType() {
        // Only a new card is reset. In edit mode a card type switch keeps the loaded lists and
        // amounts.
        if (mOpType == 0) {//新增

            mProjectList.clear();               //清空项目
            mProjectAdapter.notifyDataSetChanged();
            mGoodList.clear();                  //清空商品
            mGoodAdapter.notifyDataSetChanged();

            // Only the included item and goods JSON are cleared. Gifted items and goods, and their
            // JSON, are kept across a card type switch.
            mCategoryReq.setChooseItems("");
            mCategoryReq.setChooseGoods(""); //清空商品

            /*清空充值，赠送，储值，售价*/
            mCategoryReq.setGiveAmount("0");
            mCategoryReq.setAmount("0");
            mCategoryReq.setRechargeAmount("0");

            //清空变量
            mProjectAmount = 0;
            mGoodAmount = 0;
            mChongzhiAmount = 0;
            mChuzhiAmount = 0;

            mEtCateChongzhi.setText("");
            mEtCateZengsong.setText("");
            mTvChuzhiAmount.setText("¥0.00");
            mTvProjectAmount.setText("¥0.00");
            mTvGoodAmount.setText("¥0.00");
            mTvCardProjectAccount.setText("小计:¥0.00");
            mTvCardGoodAccount.setText("小计:¥0.00");

            // Recomputes the total and writes 0.00 into the price from the zeroed amounts.
            calTotalAmount();//重新计算总金额，售价
        }
    }

    //选择商品跳转
    private void selectGood(int type) {
        // Stored so that onGoodEvent merges the returned selection into the right list. The
        // exclude ids come from that same list, so goods already in it are not offered again.
        mSelectGoodType = type;
        Intent intent = new Intent(CardCategoryAddActivity.this, GoodSelectActivity.class);
        intent.putExtra("carId", "");
        intent.putExtra("carModel", "");
        intent.putExtra("isHideCardGoods", true);
        intent.putExtra("ownerId", mOwnerId);
        intent.putExtra("excludeGoodsIds", GoodsUtils.getGoodExcludeIds(mSelectGoodType == 0 ? mGoodList : mGivenGoodList));
        startActivity(intent);
    }

    //选择项目跳转
    private void selectProject(int projectType) {
        // Stored so that onProjectEvent merges the returned items into the included list (0) or
        // the gift list (1). Already chosen ids are passed as excluded.
        mSelectProjectType = projectType;
        Intent intent = new Intent(CardCategoryAddActivity.this, ProjectSelectActivity.class);
        intent.putExtra("ownerId", mOwnerId);
        intent.putExtra("isHideCarProject", true);
        intent.putExtra("excludeItemIds", ProjectUtils.getProjectExcludeIds(mSelectProjectType == 0 ? mProjectList : mGivenProjectList));
        startActivity(intent);
    }

    //卡分润状态设置
    private void setCardGiven() {
        // Turning commission on always restarts in fixed mode (type 2), whatever was picked
        // before. Turning it off sets type 0 and clears the entered value.
        mLlGivenLayout.setVisibility(mIsCardGivenOpen ? View.VISIBLE : View.GONE);
        mIvCardGiven.setSelected(mIsCardGivenOpen);//添加选中状态的写法

        //启用卡分润设置
        if (mIsCardGivenOpen) {
            mIvFixAmountSelected.setSelected(false);
            mIvFixAmountSelected.setEnabled(true);
            mIvPercentAmountSelected.setSelected(false);
            mIvPercentAmountSelected.setEnabled(true);
            mEtAmountPercent.setEnabled(true);
            //默认选中固定模式
            mFixCommissionType = true;
            mPercentCommissionType = false;
            mIvPercentAmountSelected.setImageResource(R.drawable.ic_radio_no_check);
            mCommissionType = 2;    //金额模式
            mIvFixAmountSelected.setImageResource(mFixCommissionType ? R.drawable.ic_radio_checked : R.drawable.ic_radio_no_check);
            mCategoryReq.setCommissionType(mCommissionType);
        } else {
            mIvFixAmountSelected.setSelected(false);
            mIvFixAmountSelected.setEnabled(false);
            mIvPercentAmountSelected.setSelected(false);
            mIvPercentAmountSelected.setEnabled(false);
            mEtAmountPercent.setEnabled(false);

            mCommissionType = 0;
            mCategoryReq.setCommissionType(mCommissionType);
            mEtAmountPercent.setText("");   /*关闭后清空*/
        }
    }

    private void setValidLong() {
        // For a permanent card both period and type are 0 in the request, which comfirm treats as
        // "no validity checks".
        if (mIsValidLong) { //永久有效性
            mEtValidDate.setVisibility(View.GONE);
            mLlSelectDateType.setVisibility(View.GONE);
            mIvValidLong.setSelected(true);
            mCategoryReq.setValidPeriod(0);
            mCategoryReq.setValidPeriodType(0);
        } else {
            mEtValidDate.setVisibility(View.VISIBLE);
            mLlSelectDateType.setVisibility(View.VISIBLE);
            mIvValidLong.setSelected(false);
            // Leaving permanent mode restores the last period type chosen in the dialog (2, month,
            // by default) and any typed period.
            String validDate = mEtValidDate.getText().toString().trim();
            if (!StringUtils.isEmpty(validDate)) {
                mCategoryReq.setValidPeriod(Integer.parseInt(validDate));
            }
            mCategoryReq.setValidPeriodType(mDefaultValidPeriodType);
        }
    }

    /*type 卡的会员卡类型，1-金额类型 2-项目类型*/
    private void showCardType(int type) {
        // Type 1 is balance and 2 is project. Both radios are cleared first and then the chosen
        // one is checked.
        mCategoryReq.setCardType(type);
        this.mCardType = type;

        mIvCardTypeProject.setImageResource(R.drawable.ic_radio_no_check);
        mIvCardTypeBalance.setImageResource(R.drawable.ic_radio_no_check);
        if (type == 2) { /*项目类型*/
            mLlCardBalance.setVisibility(View.GONE);
            mIvCardTypeProject.setImageResource(R.drawable.ic_radio_checked);
            // Section visibility changes only for a new card; in edit mode the per-section flags
            // from the loaded detail decide it.
            if (mOpType == 0) { //新增时才使用到得
                mLlCardProjectItem.setVisibility(View.VISIBLE); //卡项目
                mLlCardGoodItem.setVisibility(View.VISIBLE);    //卡商品
                mLineProjectAmount.setVisibility(View.VISIBLE); //卡项目设置项
                mLineGoodAmount.setVisibility(View.VISIBLE);
                mLlProjectAmount.setVisibility(View.VISIBLE);
                mLlGoodAmount.setVisibility(View.VISIBLE);

                mLlChuzhiAmount.setVisibility(View.GONE);       //储值
                mLineChuzhiAmount.setVisibility(View.GONE);
            }
        } else {
            mLlCardBalance.setVisibility(View.VISIBLE);
            mIvCardTypeBalance.setImageResource(R.drawable.ic_radio_checked);
            if (mOpType == 0) { //新增时才使用到得
                mLlCardProjectItem.setVisibility(View.GONE);
                mLlCardGoodItem.setVisibility(View.GONE);
                mLineProjectAmount.setVisibility(View.GONE);
                mLineGoodAmount.setVisibility(View.GONE);
                mLlProjectAmount.setVisibility(View.GONE);
                mLlGoodAmount.setVisibility(View.GONE);

                mLlChuzhiAmount.setVisibility(View.VISIBLE);
                mLineChuzhiAmount.setVisibility(View.VISIBLE);
            }
        }

        // For a new card this wipes the included items, goods and amounts, so switching card type
        // loses those selections.
        resetFromCardType();//根据切换的卡种，重置页面
    }

    //显示日期类型的选择列表
    private void showDateTypeSelect() {
        // Dialog positions follow the order of mDateTypeList from initData: 0 maps to type 1
        // (day), 1 to type 2 (month), and any other to type 3 (year).
        final SelectCardDateDialog dateDialog = new SelectCardDateDialog(this, mDateTypeList);
        dateDialog.setOnCardItemListener(new SelectCardDateDialog.OnCardItemListener() {
            @Override
            public void onDateSelect(int position) {
                if (position == 0) {    //按天
                    mCategoryReq.setValidPeriodType(1);
                    // Also kept as the default so that turning permanent validity off later
                    // restores this choice.
                    mDefaultValidPeriodType = 1;
                    mTvDateType.setText("天");
                } else if (position == 1) {
                    mCategoryReq.setValidPeriodType(2);
                    mDefaultValidPeriodType = 2;
                    mTvDateType.setText("月");
                } else {
                    mCategoryReq.setValidPeriodType(3);
                    mDefaultValidPeriodType = 3;
                    mTvDateType.setText("年");
                }
            }
        });
        dateDialog.show();
    }

    //编辑卡项目或者商品或者赠送的商品|type  1-项目，2-赠送项目，3--商品，4-赠送商品
    private void showEditDialog(int position, int type) {
        // type 1 is included item, 2 gifted item, 3 included goods and 4 gifted goods; position
        // indexes the matching list.
        mEditDialog = new EditDialog(this, type);
        mEditDialog.setCallBack(new DialogClickListener() {
            @Override
            public void onClick(int id) {
                switch (id) {
                    // After the removal, the refresh call rebuilds JSON and subtotals for the list
                    // chosen by mSelectProjectType or mSelectGoodType, which onProjectEdit or
                    // onGoodEdit set before opening this dialog.
                    case R.id.tv_delete:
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
                        break;
                    // The edit screen gets opType 5, the list type and the position. onMainUIEvent
                    // uses that type (1 or 2) and position to write the result back.
                    case R.id.tv_edit:
                        if (type == 1 || type == 2) {
                            List<ProjectSelectRsp.DataBean.PageDataBean> projectList = type == 1 ? mProjectList : mGivenProjectList;
                            ProjectSelectRsp.DataBean.PageDataBean projectBean = projectList.get(position);
                            if (projectBean == null) {
                                return;
                            }
                            Intent intent = new Intent(CardCategoryAddActivity.this, ProjectEditActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("opType", 5); //编辑卡项目
                            bundle.putInt("cardProjectType", type); //卡种编辑项目
                            bundle.putInt("position", position);    //卡种编辑项目条目的位置
                            bundle.putSerializable("projectBean", projectBean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if (type == 3 || type == 4) {
                            List<GoodSelectRsp.DataBean.PageDataBean> goodList = type == 3 ? mGoodList : mGivenGoodList;
                            GoodSelectRsp.DataBean.PageDataBean goodBean = goodList.get(position);
                            // onGoodEvent(UpdateCardCategoryGoodEvent) reads a type of 3 or 4 and
                            // a position to write the edited values back into this list.
                            GoodsUtils.showCardCategoryGoodEdit(CardCategoryAddActivity.this, 5, position, goodBean, type);
                        }
                        break;
                }
            }
        });
        mEditDialog.show();
    }

    //添加或替换商品列表  refreshUI-是否只是刷新界面   replace-是否是替换模式
    private void showGood(List<GoodSelectRsp.DataBean.PageDataBean> goodList, boolean refreshUI, boolean isReplace) {
        // false merges new goods: an empty target list takes them all, otherwise
        // GoodsUtils.goodListFilter handles the merge. true only rebuilds JSON and totals from the
        // current lists.
        if (!refreshUI) {   //不是刷新界面的话，需要重新赋值条目
            if (mSelectGoodType == 1) { //赠送的
                if (ListUtils.isEmpty(mGivenGoodList)) {
                    mGivenGoodList.addAll(goodList);
                } else {
                    GoodsUtils.goodListFilter(mGivenGoodList, goodList);
                }
            } else {    //新增的
                if (ListUtils.isEmpty(mGoodList)) {
                    mGoodList.addAll(goodList);
                } else {
                    GoodsUtils.goodListFilter(mGoodList, goodList);
                }
                // Prices are set only for the included list, and isReplace is true only when goods
                // arrive from the selection screen.
                GoodsUtils.setGoodPrice(mGoodList, isReplace);
            }
        }

        JSONArray jsonArray = new JSONArray();
        // The list is chosen by mSelectGoodType, not by the goodList argument, so callers must set
        // that field first.
        if (mSelectGoodType == 1) { //赠送的
            // Gifted goods are serialized with every price field 0 and a fixed 0.00 subtotal, and
            // the card total is not recomputed for them.
            mGivenGoodJson = "";//每次添加把以前的数据清空
            for (GoodSelectRsp.DataBean.PageDataBean bean : mGivenGoodList) {
                JSONObject obj = new JSONObject();
                obj.put("goodsId", bean.getGoodsId());//商品id
                obj.put("goodsQuantity", bean.getQuantity());//商品数量
                obj.put("goodsUnitPrice", 0);   //商品金额
                obj.put("goodsAmount", 0);          //商品金额
                obj.put("payUnitPrice", 0);     //单价
                obj.put("goodsPayAmount", 0);   //商品金额
                jsonArray.add(obj);
            }
            mGivenGoodJson = jsonArray.toString();
            mCategoryReq.setGivingGoods(mGivenGoodJson);
            mTvGivenGoodAccount.setText("小计：¥0.00");          //这里的小计固定返回0
            mGivenGoodAdapter.notifyDataSetChanged();
        } else {
            mGoodJson = "";//每次添加把以前的数据清空
            mGoodAmount = 0;//商品总金额
            // Example: two goods with pay amounts 30 and 45.5 give a subtotal of 75.5, shown as
            // "小计:¥" plus the formatted sum and added to the total.
            for (GoodSelectRsp.DataBean.PageDataBean bean : mGoodList) {
                JSONObject obj = new JSONObject();
                obj.put("goodsId", bean.getGoodsId());//商品id
                obj.put("goodsQuantity", bean.getQuantity());//商品数量
                obj.put("goodsUnitPrice", bean.getGoodsPrice());//商品金额
                float amount = bean.getGoodsPayAmount();//实际小计金额
                obj.put("goodsAmount", bean.getGoodsAmount());  //商品总金额
                obj.put("payUnitPrice", bean.getPayUnitPrice());//商品金额
                obj.put("goodsPayAmount", bean.getGoodsPayAmount());//商品金额
                mGoodAmount = mGoodAmount + amount;
                jsonArray.add(obj);
            }

            mGoodJson = jsonArray.toString();
            mCategoryReq.setChooseGoods(mGoodJson);
            String amount = FloatUtils.formatFloat(mGoodAmount);
            mTvCardGoodAccount.setText("小计:¥" + amount);
            mGoodAdapter.notifyDataSetChanged();
            mTvGoodAmount.setText("¥" + amount);

            calTotalAmount();           //卡商品产生了变化，重新统计总金额和售价
        }
    }

    /*添加或替换项目列表  beanList - 条目中的bean（卡项目和卡商品在一个页面上，条目需要区分来赋值）
     * refreshUI-是否只是刷新列表
     * */
    private void showProject(List<ProjectSelectRsp.DataBean.PageDataBean> beanList, boolean refreshUI) {
        // Merge rule as in showGood: an empty target takes all beans, otherwise
        // ProjectUtils.projectListFilter merges them. When refreshUI is true the beanList argument
        // is not used.
        if (!refreshUI) {   //不是刷新界面的话，需要重新赋值条目
            if (mSelectProjectType == 1) {   //赠送
                if (!ListUtils.isEmpty(mGivenProjectList)) {
                    ProjectUtils.projectListFilter(mGivenProjectList, beanList);
                } else {
                    mGivenProjectList.addAll(beanList);
                }
            } else {
                if (!ListUtils.isEmpty(mProjectList)) {
                    ProjectUtils.projectListFilter(mProjectList, beanList);
                } else {
                    mProjectList.addAll(beanList);
                }
            }
        }

        //生成对应的json数据
        JSONArray jsonArray = new JSONArray();
        // The target is chosen by mSelectProjectType, which selectProject, onProjectEdit and
        // onShowCardCategoryDetail set before calling.
        if (mSelectProjectType == 1) { //赠送
            mGivenProjectJson = ""; //每次添加把以前的数据清空
            for (ProjectSelectRsp.DataBean.PageDataBean bean : mGivenProjectList) {
                JSONObject obj = new JSONObject();
                obj.put("itemId", bean.getItemId());        //项目ID
                // Gifted items go out with zero unit price and zero total, and the return below
                // skips the total recompute.
                obj.put("workAmount", "0");                 /*单价*/
                obj.put("itemQuantity", bean.getItemQuantity());/*数量*/
                obj.put("totalAmount", "0");                     /*工时费用*/
                jsonArray.add(obj);
            }
            mGivenProjectJson = jsonArray.toString();
            mTvGivenProjectAccount.setText("小计：¥0.00");
            mCategoryReq.setGivingItems(mGivenProjectJson);
            mGivenProjectAdapter.notifyDataSetChanged();
            return;         /*赠送项目不统计当前金额*/
        } else {
            mProjectJson = "";//每次添加把以前的数据清空
            // Example: items with work amount 80 × quantity 2 and 50 × quantity 1 give 160 + 50 =
            // 210 as the project subtotal.
            mProjectAmount = 0;//总金额
                for (ProjectSelectRsp.DataBean.PageDataBean bean : mProjectList) {
                    JSONObject obj = new JSONObject();
                    obj.put("itemId", bean.getItemId());        //项目ID
                    float workAmount = bean.getWorkAmount();    /*工时费*/
                    float itemAmount = workAmount * bean.getItemQuantity();//工时费*数量=工时费用
                    obj.put("workAmount", workAmount);                 /*单价*/
                    obj.put("itemQuantity", bean.getItemQuantity());/*数量*/
                    obj.put("totalAmount", itemAmount);                     /*工时费用*/

                    mProjectAmount += itemAmount;//累加后的总金额
                    jsonArray.add(obj);
                }
            mProjectJson = jsonArray.toString();
            String amount = FloatUtils.formatFloat(mProjectAmount);

            mTvCardProjectAccount.setText("小计:¥" + amount);
            mCategoryReq.setChooseItems(mProjectJson);
            mProjectAdapter.notifyDataSetChanged();
            mTvProjectAmount.setText("¥" + amount);

            // Included items changed, so the total and the price field are recomputed.
            calTotalAmount();
        }
    }

    /*
     * 卡种列表数据更新
     * */
    @Override
    public void addCardCategorySuccess() {
        // Posts the refresh event for the category list and then closes this screen.
        EventBus.getDefault().post(new AllEvent.CardCategoryListEvent());
        finish();
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Matches the register call in initView so this screen stops receiving selection and
        // update events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // Keeps a typed reference for the contract calls (getCardCategoryDetail, addCardCategory)
        // as well as returning it to the base class.
        mPresenter = new CardCategoryAddPresenterImpl(this,
                new CardAddCategoryDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_add_category;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("新增卡种");
        // Registered here so results posted by the selection and edit screens arrive in the
        // @Subscribe handlers on the main thread.
        EventBus.getDefault().register(this);

        // Every change to recharge or gift recomputes the stored amount, the total and the price
        // field. Calls to setText from code trigger this as well.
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

        // Each adapter gets its backing list and a 0/1 flag. The flag comes back through
        // onProjectEdit or onGoodEdit to tell included entries from gifted ones.
        mProjectAdapter = new CardNProjectAdapter(this, mProjectList, 0);
        mProjectAdapter.setCardNProjectListener(this);
        mSlvCardProject.setAdapter(mProjectAdapter);//卡条目

        mGivenProjectAdapter = new CardNProjectAdapter(this, mGivenProjectList, 1);
        mGivenProjectAdapter.setCardNProjectListener(this);
        mSlvGivenProject.setAdapter(mGivenProjectAdapter);//赠送-卡项目

        mGoodAdapter = new CardNGoodsAdapter(this, mGoodList, 0);
        mGoodAdapter.setCardNGoodListener(this);
        mSlvCardGood.setAdapter(mGoodAdapter);//卡商品条目

        mGivenGoodAdapter = new CardNGoodsAdapter(this, mGivenGoodList, 1);
        mGivenGoodAdapter.setCardNGoodListener(this);
        mSlvGivenGood.setAdapter(mGivenGoodAdapter);//赠送-卡商品条目

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // opType 0 adds and 1 edits. The owner id is read separately from the intent and forwarded
        // to the selection screens.
        mOpType = extras.getInt("opType", 0);   //0-新增卡项目，1-编辑卡种项目
        mPosition = extras.getInt("position", 0);//卡种列表中点击的条目位置
        mOwnerId = intent.getIntExtra("ownerId", 0);

        mCategoryReq = new AddCardCategoryReq();
        // New requests start with period type 2 (month). A new card is therefore non-permanent
        // until the permanent toggle is used.
        mDefaultValidPeriodType = 2;
        mCategoryReq.setValidPeriodType(mDefaultValidPeriodType);//默认是按月

        // In edit mode the root layout is made visible only once the detail arrives in
        // onShowCardCategoryDetail; in add mode it is shown right away.
        if (mOpType == 1) {//编辑卡种

            mTitlebar.setTitle("编辑卡种");     //设置标题
            mCardCategoryId = extras.getInt("cardCategoryId", 0);
            mPresenter.getCardCategoryDetail(mCardCategoryId);
        } else {
            mLlRoot.setVisibility(View.VISIBLE);
            mCategoryReq.setCardType(mCardType);    /*默认先是金额类型的保存*/
            showCardType(mCardType);
        }

        // The order must match the position mapping in showDateTypeSelect: 0 day, 1 month, 2 year.
        mDateTypeList.add("按天");
        mDateTypeList.add("按月");
        mDateTypeList.add("按年");

    }

    @Override
    public void onShowCardCategoryDetail(CardCategoryDetailRsp.DataBean detailBean) {
        mLlRoot.setVisibility(View.VISIBLE);

        mEtCateName.setText(detailBean.getCardCategoryName());
        mEtCateName.setSelection(detailBean.getCardCategoryName().length());

        // Setting these fields fires the text watchers, which recompute the stored label and
        // overwrite the price. The next line then puts the server's stored amount back into the
        // label.
        mEtCateChongzhi.setText(detailBean.getRechargeAmount());
        mEtCateZengsong.setText(detailBean.getGiveAmount());
        mTvChuzhiAmount.setText("¥" + detailBean.getAmount());

        mCardType = detailBean.getCardType();
        // For an edit, showCardType only switches the radios and the balance section;
        // resetFromCardType does nothing, so the loaded data is kept.
        showCardType(mCardType);
        mCategoryReq.setCardType(mCardType);

        int validPeriod = detailBean.getValidPeriod();
        // A period of 0 means permanent. setValidLong then zeroes period and type in the request,
        // and the field shows "0".
        if (validPeriod == 0) { //永久有效
            mEtValidDate.setVisibility(View.GONE);
            mLlSelectDateType.setVisibility(View.GONE);
            mIsValidLong = true;
            setValidLong();
            mEtValidDate.setText("0");
        } else {    //时间有效性
            mEtValidDate.setVisibility(View.VISIBLE);
            mLlSelectDateType.setVisibility(View.VISIBLE);
            // The loaded type also becomes the default that setValidLong restores if permanent
            // validity is toggled later.
            mDefaultValidPeriodType = detailBean.getValidPeriodType();
            // 有效类别：0不限制，1按天，2按月，3按年
            if (mDefaultValidPeriodType == 1) {    //按天
                mTvDateType.setText("天");
            } else if (mDefaultValidPeriodType == 2) {
                mTvDateType.setText("月");
            } else if (mDefaultValidPeriodType == 3) {
                mTvDateType.setText("年");
            }
            mIsValidLong = false;
            mEtValidDate.setText(String.valueOf(validPeriod));

        }
        mIsEnabled = detailBean.getIsEnabled() == 1;
        mIvCardStart.setSelected(mIsEnabled);

        // Copying the loaded values into the request means unchanged values are sent back as they
        // are when the user saves.
        mCategoryReq.setCardCategoryName(detailBean.getCardCategoryName());
        mCategoryReq.setRechargeAmount(detailBean.getRechargeAmount());
        mCategoryReq.setGiveAmount(detailBean.getGiveAmount());
        mCategoryReq.setAmount(detailBean.getAmount());
        mCategoryReq.setPrice(detailBean.getPrice());
        mCategoryReq.setValidPeriod(detailBean.getValidPeriod());
        mCategoryReq.setValidPeriodType(detailBean.getValidPeriodType());
        mCategoryReq.setIsEnabled(mIsEnabled ? 1 : 0);

        //==============卡种分润================
        showCardType(detailBean.getCardType());
        // setCardGiven always starts in fixed mode. For type 1 the percent flag is then set and
        // applied with percentAmountSelected(1), which also clears fixed. For type 2 fixed is
        // applied the same way.
        int commissionType = detailBean.getCommissionType();
        if (commissionType == 0) {//关闭
            mIsCardGivenOpen = false;
            setCardGiven();
        } else if (commissionType == 1) {
            mIsCardGivenOpen = true;
            setCardGiven();
            mPercentCommissionType = true;
            percentAmountSelected(1);
            mEtAmountPercent.setText(detailBean.getCommissionValue());

        } else if (commissionType == 2) {
            mIsCardGivenOpen = true;
            setCardGiven();

            mFixCommissionType = true;
            fixAmountSelected(1);
            mEtAmountPercent.setText(detailBean.getCommissionValue());
        }

        /*卡项目*/
        List<ProjectSelectRsp.DataBean.PageDataBean> chooseItems = detailBean.getChooseItems();
        // Each list is cleared and its select type set before showProject. With refreshUI false
        // the bean list is added to the empty list, and the JSON and subtotal are rebuilt from it.
        chooseItems = chooseItems == null ? new ArrayList<>() : chooseItems;
        mProjectList.clear();
        mSelectProjectType = 0;
        showProject(chooseItems, false);

        /*赠送项目*/
        List<ProjectSelectRsp.DataBean.PageDataBean> givingItems = detailBean.getGivingItems();
        givingItems = givingItems == null ? new ArrayList<>() : givingItems;
        mGivenProjectList.clear();
        mSelectProjectType = 1;
        showProject(givingItems, false);

        /*卡商品有些字段需要重新赋值*/
        List<GoodSelectRsp.DataBean.PageDataBean> chooseGoods = detailBean.getChooseGoods();
        if (chooseGoods == null) {
            chooseGoods = new ArrayList<>();
        } else {
            for (GoodSelectRsp.DataBean.PageDataBean bean : chooseGoods) {
                bean.setGoodsTitle(bean.getGoodsName());
                bean.setGoodsPrice(bean.getGoodsUnitPrice());
                bean.setQuantity(bean.getGoodsQuantity());
            }
        }
        mGoodList.clear();
        mSelectGoodType = 0;    /*新增的商品*/
        // isReplace is false, so loaded goods are not repriced as a fresh selection would be.
        showGood(chooseGoods, false, false);    //显示卡商品

        //赠送的商品
        List<GoodSelectRsp.DataBean.PageDataBean> givingGoods = detailBean.getGivingGoods();
        if (givingGoods == null) {
            givingGoods = new ArrayList<>();
        } else {
            for (GoodSelectRsp.DataBean.PageDataBean bean : givingGoods) {
                bean.setGoodsTitle(bean.getGoodsName());
                bean.setGoodsPrice(bean.getGoodsUnitPrice());
                bean.setQuantity(bean.getGoodsQuantity());
            }
        }
        mGivenGoodList.clear();
        mSelectGoodType = 1;    /*赠送的商品*/
        showGood(givingGoods, false, false);    //显示卡商品

        /*售价*/
        mEtCateShoujia.setText(detailBean.getPrice());

        // Visibility comes from the detail's flags. Included sections show only when their flag is
        // 1, while gift sections and the stored-amount rows hide only when theirs is 0.
        if (mOpType == 1) { /*编辑显示设置项*/
            mLlCardProjectItem.setVisibility(detailBean.getIsShowChooseItems() == 1 ? View.VISIBLE : View.GONE);
            mLlCardGoodItem.setVisibility(detailBean.getIsShowChooseGoods() == 1 ? View.VISIBLE : View.GONE);
            mLlGivenProjectItem.setVisibility(detailBean.getIsShowGivingItems() == 0 ? View.GONE : View.VISIBLE);
            mLlGivenGoodItem.setVisibility(detailBean.getIsShowGivingGoods() == 0 ? View.GONE : View.VISIBLE);

            mLlProjectAmount.setVisibility(detailBean.getIsShowChooseItems() == 1 ? View.VISIBLE : View.GONE);
            mLineProjectAmount.setVisibility(detailBean.getIsShowChooseItems() == 1 ? View.VISIBLE : View.GONE);
            mLlGoodAmount.setVisibility(detailBean.getIsShowChooseGoods() == 1 ? View.VISIBLE : View.GONE);
            mLineGoodAmount.setVisibility(detailBean.getIsShowChooseGoods() == 1 ? View.VISIBLE : View.GONE);

            mLlChuzhiAmount.setVisibility(detailBean.getIsShowChargeAmount() == 0 ? View.GONE : View.VISIBLE);
            mLineChuzhiAmount.setVisibility(detailBean.getIsShowChargeAmount() == 0 ? View.GONE : View.VISIBLE);
            mLlCardBalance.setVisibility(detailBean.getIsShowChargeAmount() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    //点击了赠送项目或者新增项目
    @Override
    public void onProjectEdit(int position, int projectType) {
        // Sets the list selector before the dialog opens so that a delete or edit result rebuilds
        // the list that was clicked.
        if (projectType == 0) {//新增模式
            mSelectProjectType = 0;
            showEditDialog(position, 1);
        } else {
            mSelectProjectType = 1;
            showEditDialog(position, 2);
        }
    }

    //点击了赠送商品或者新增商品
    @Override
    public void onGoodEdit(int position, int type) {
        // Same as onProjectEdit for goods: 0 maps to dialog type 3 and any other value to type 4.
        if (type == 0) {//新增模式
            mSelectGoodType = 0;
            showEditDialog(position, 3);
        } else {
            mSelectGoodType = 1;
            showEditDialog(position, 4);
        }
    }

    //选择项目获取到了
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectEvent(AllEvent.SelectProjectEvent event) {
        // An empty selection is ignored. Otherwise the beans are merged into the list chosen by
        // mSelectProjectType, set in selectProject.
        List<ProjectSelectRsp.DataBean.PageDataBean> projectList = event.getList();
        if (ListUtils.isEmpty(projectList)) {//没有项目被选择好
            return;
        }
        showProject(projectList, false);
    }

    //选择商品获取到了
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodEvent(AllEvent.SelectGoodEvent event) {
        // isReplace is true here, so included goods coming from the selection screen go through
        // GoodsUtils.setGoodPrice in replace mode.
        List<GoodSelectRsp.DataBean.PageDataBean> goodList = event.getList();
        if (ListUtils.isEmpty(goodList)) {//没有商品被选择好
            return;
        }
        showGood(goodList, false, true);
    }

    //项目或赠送项目需要更新界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUIEvent(AllEvent.UpdateCardCategoryProjectEvent event) {
        // Type 1 copies work amount and quantity into the included bean at the position. Type 2
        // forces work amount to 0 for a gifted bean. Any other type is ignored.
        int position = event.getPosition();
        int position_type = event.getType();//1-新增，2-赠送

        List<ProjectSelectRsp.DataBean.PageDataBean> list = null;
        if (position_type == 1) {
            ProjectSelectRsp.DataBean.PageDataBean projectBean = event.getProjectListBean();
            ProjectSelectRsp.DataBean.PageDataBean pageDataBean = mProjectList.get(position);
            pageDataBean.setWorkAmount(projectBean.getWorkAmount());
            pageDataBean.setItemQuantity(projectBean.getItemQuantity());
            list = mProjectList;
        } else if (position_type == 2) {
            ProjectSelectRsp.DataBean.PageDataBean givenProjectBean = event.getProjectListBean();
            ProjectSelectRsp.DataBean.PageDataBean pageDataBean = mGivenProjectList.get(position);
            pageDataBean.setWorkAmount(0);//赠送的项目不计费
            pageDataBean.setItemQuantity(givenProjectBean.getItemQuantity());
            list = mGivenProjectList;
        } else {
            return;
        }
        // The refresh rebuilds the list chosen by mSelectProjectType, which onProjectEdit set
        // before the edit screen opened.
        showProject(list, true);
    }

    //商品或赠送商品需要更新界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodEvent(AllEvent.UpdateCardCategoryGoodEvent event) {
        // Copies quantity, price, pay unit price, amount and pay amount into the existing bean at
        // the position. No range check is made on the position.
        GoodSelectRsp.DataBean.PageDataBean goodBean = event.getGoodBean();
        int position = event.getPosition();
        int type = event.getType();//3-新增，4-赠送

        List<GoodSelectRsp.DataBean.PageDataBean> goodlist = type == 3 ? mGoodList : mGivenGoodList;
        GoodSelectRsp.DataBean.PageDataBean pageDataBean = goodlist.get(position);
        pageDataBean.setQuantity(goodBean.getQuantity());
        pageDataBean.setGoodsPrice(goodBean.getGoodsPrice());
        pageDataBean.setPayUnitPrice(goodBean.getPayUnitPrice());
        pageDataBean.setGoodsAmount(goodBean.getGoodsAmount());
        pageDataBean.setGoodsPayAmount(goodBean.getGoodsPayAmount());

        //商品列表统一用这种方式
        showGood(type == 3 ? mGoodList : mGivenGoodList, true, false);
    }

    /**
     * One dispatcher handles every click bound here; each case forwards to the helper for that
     * control.
     */
    @OnClick({R.id.iv_valid_long, R.id.ll_select_date_type, R.id.tv_given_project_add,
            R.id.tv_project_add, R.id.iv_card_given, R.id.iv_card_start, R.id.iv_fix_amount_selected,
            R.id.iv_percent_amount_selected, R.id.tv_good_add, R.id.tv_given_good_add, R.id.tv_save,
            R.id.ll_card_type_project, R.id.ll_card_type_balance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_project_add:   //新增卡项目
                selectProject(0);
                break;
            case R.id.tv_given_project_add: //赠送-卡项目
                selectProject(1);
                break;
            case R.id.iv_card_start://开卡，设置启用
                openEnabled();
                break;
            case R.id.iv_card_given:    //会员卡提成是否启用
                // The flag is flipped before setCardGiven so that it draws and stores the new
                // state.
                mIsCardGivenOpen = !mIsCardGivenOpen;
                setCardGiven();
                break;
            case R.id.iv_fix_amount_selected:   //固定金额选择
                fixAmountSelected(0);
                break;
            case R.id.iv_percent_amount_selected://    比例选择
                percentAmountSelected(0);
                break;
            case R.id.iv_valid_long: /*是否永久有效*/
                // Flipped first; setValidLong then hides or shows the period inputs and updates
                // the request.
                mIsValidLong = !mIsValidLong;
                setValidLong();
                break;
            case R.id.ll_select_date_type:
                showDateTypeSelect();
                break;
            case R.id.tv_good_add:      //卡商品-新增卡商品
                selectGood(0);
                break;
            case R.id.tv_given_good_add:    //赠送-卡商品
                selectGood(1);
                break;
            case R.id.tv_save://保存确认
                comfirm();
                break;
            case R.id.ll_card_type_balance: //金额类型
                // The card type is fixed for an existing category, so both type rows ignore clicks
                // in edit mode.
                if (mOpType == 1) { /*编辑模式*/
                    return;
                }
                showCardType(1);
                break;
            case R.id.ll_card_type_project://项目类型
                if (mOpType == 1) { /*编辑模式*/
                    return;
                }
                showCardType(2);
                break;
        }
    }
}
