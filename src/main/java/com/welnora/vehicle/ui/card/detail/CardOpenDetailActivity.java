/*
 * Shows the detail of one card-opening record. initData reads the owner, card and member ids and
 * an order number from the launching Intent, builds four lists with their adapters, and asks the
 * presenter for the record. The presenter answers through the ViewRenderer callbacks: showCardInfo
 * fills the member, validity, money and commission fields and decides which sections are visible.
 * The four show*List methods refill the shared lists in place, and for bought projects and goods
 * they also sum a subtotal. The lists and adapters must exist before the request is made, because
 * the callbacks write into them.
 */
package com.welnora.vehicle.ui.card.detail;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.model.card.detail.CardRecordDetailRsp;
import com.welnora.vehicle.mvp.contract.card.CardRecordDetailContract;
import com.welnora.vehicle.mvp.contract.card.common.CardGoodBean;
import com.welnora.vehicle.mvp.contract.card.common.CardProjectBean;
import com.welnora.vehicle.mvp.datasource.card.CardRecordDetailDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.card.CardRecordDetailPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.card.adapter.CardDetailGoodsAdapter;
import com.welnora.vehicle.ui.card.adapter.CardDetailProjectAdapter;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.project.FloatUtils;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;

import java.util.ArrayList;
import java.util.List;

public class CardOpenDetailActivity extends BaseActivity implements CardRecordDetailContract.ViewRenderer{
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_card_name)
    TextView mTvCardName;//会员姓名
    @BindView(R.id.tv_card_phone)
    TextView mTvCardPhone;//手机号码
    @BindView(R.id.tv_card_category)
    TextView mTvCardCategory;//卡种
    @BindView(R.id.tv_card_valid)
    TextView mTvCardValid;//有效期
    @BindView(R.id.tv_card_company)
    TextView mTvCardCompany;//所属门店
    @BindView(R.id.tv_card_open_date)
    TextView mTvCardOpenDate;//开卡日期
    @BindView(R.id.tv_card_chongzhi)
    TextView mTvCardChongzhi;//充值金额
    @BindView(R.id.tv_card_zengsong)
    TextView mTvCardZengsong;//赠送金额
    @BindView(R.id.slv_card_project)
    NonScrollListView mSlvCardProject;//项目列表
    @BindView(R.id.tv_card_project_account)
    TextView mTvCardProjectAccount;//项目小计
    @BindView(R.id.slv_given_project)
    NonScrollListView mSlvGivenProject;//赠送项目列表
    @BindView(R.id.tv_given_project_account)
    TextView mTvGivenProjectAccount;//赠送项目小计
    @BindView(R.id.slv_card_good)
    NonScrollListView mSlvCardGood;//商品列表
    @BindView(R.id.tv_card_good_account)
    TextView mTvCardGoodAccount;//商品小计
    @BindView(R.id.slv_given_good)
    NonScrollListView mSlvGivenGood;//赠送商品列表
    @BindView(R.id.tv_given_good_account)
    TextView mTvGivenGoodAccount;//赠送商品小计
    @BindView(R.id.tv_chuzhi_amount)
    TextView mTvChuzhiAmount;//出资金额
    @BindView(R.id.tv_project_amount)
    TextView mTvProjectAmount;//项目金额
    @BindView(R.id.tv_good_amount)
    TextView mTvGoodAmount;//商品金额
    @BindView(R.id.tv_amount)
    TextView mTvAmount;//金额
    @BindView(R.id.tv_shoujia)
    TextView mTvShoujia;//售价
    @BindView(R.id.iv_fix_amount_selected)//指定金额
    ImageView mIvFixAmountSelected;
    @BindView(R.id.ll_fix_amount)//指定金额按钮
    LinearLayout mLlFixAmount;
    @BindView(R.id.ll_commmission)//提成金额
    LinearLayout mLlCommmission;
    @BindView(R.id.iv_percent_amount_selected)
    ImageView mIvPercentAmountSelected;
    @BindView(R.id.ll_percent_amount)
    LinearLayout mLlPercentAmount;
    @BindView(R.id.tv_percent_sales)//选择销售
    TextView mTvPercentSales;
    @BindView(R.id.ll_select_percent_sales)
    LinearLayout mLlSelectPercentSales;
    @BindView(R.id.tv_amount_percent)//比例金额
    TextView mTvAmountPercent;

    //控件显示
    @BindView(R.id.ll_card_project_item)
    LinearLayout mLlCardProjectItem;//项目列表(可购买项目)--结算可选项
    @BindView(R.id.ll_card_good_item)
    LinearLayout mLlCardGoodItem;//商品列表(可购买商品)--结算可选项
    @BindView(R.id.line_project_amount)
    View mLineProjectAmount;
    @BindView(R.id.ll_project_amount)
    LinearLayout mLlProjectAmount;//项目金额(可购买项目)--结算可选项
    @BindView(R.id.line_good_amount)
    View mLineGoodAmount;
    @BindView(R.id.ll_good_amount)
    LinearLayout mLlGoodAmount;//商品金额(可购买商品)--结算可选项
    @BindView(R.id.line_chuzhi_amount)
    View mLineChuzhiAmount;
    @BindView(R.id.ll_chuzhi_amount)
    LinearLayout mLlChuzhiAmount;//出资金额-结算可选项
    @BindView(R.id.ll_card_balance)
    LinearLayout mLlCardBalance;//余额-结算可选项
    @BindView(R.id.ll_given_project_item)
    LinearLayout mLlGivenProjectItem;//赠送项目
    @BindView(R.id.ll_given_good_item)
    LinearLayout mLlGivenGoodItem;//赠送商品
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    /**
     * A typed handle to the same presenter that createPresenter returns to BaseActivity, so
     * initData can call getCardRecordDetail without a cast.
     */
    private CardRecordDetailContract.Presenter mPresenter;

    /**
     * Each adapter is tied to the list declared with it below; the show* callbacks change that
     * list and then notify the matching adapter.
     */
    private CardDetailProjectAdapter mProjectAdapter;
    private CardDetailProjectAdapter mGivenProjectAdapter;
    private CardDetailGoodsAdapter mGoodsAdapter;
    private CardDetailGoodsAdapter mGivenGoodsAdapter;
    private List<CardProjectBean> mProjectList;
    private List<CardProjectBean> mGivenProjectList;
    private List<CardGoodBean> mGoodList;
    private List<CardGoodBean> mGivenGoodList;

    /**
     * Request keys read in initData; each is 0 when the Intent lacks its extra, and all three go
     * to the presenter unchanged.
     */
    private int mOwnerId, mCardId, mMemberId;
    private String mOrderNo;//开卡单号

    /**
     * mPrice and mGivenAmount are set from the response in showCardInfo; mProjectAmount and
     * mGoodAmount hold the subtotals summed in showProjectList and showGoodList.
     */
    private float mPrice;//售价
    private float mGivenAmount;//赠送金额
    private float mProjectAmount;//项目金额
    private float mGoodAmount;//商品金额

    /**
     * initData calls mPresenter directly, so it depends on this assignment having happened first.
     */
    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new CardRecordDetailPresenterImpl(this, new CardRecordDetailDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_open_detail;
    }

    @Override
    protected void initTitle() {
        mTitlebar.setTitle("开卡记录");
    }

    /**
     * The order matters: read the ids, then build the lists and attach the adapters, and only then
     * issue the detail request whose results fill them.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        mOwnerId = intent.getIntExtra("ownerId", 0);
        mCardId = intent.getIntExtra("cardId", 0);
        mMemberId = intent.getIntExtra("memberId", 0);
        mOrderNo = StringUtils.isEmptyInit(intent.getStringExtra("orderNo"));

        // These list objects are created once and never replaced; the callbacks clear and refill
        // these same objects rather than handing new lists to the adapters.
        mProjectList = new ArrayList<>();
        mGivenProjectList = new ArrayList<>();
        mGoodList = new ArrayList<>();
        mGivenGoodList = new ArrayList<>();
        mProjectAdapter = new CardDetailProjectAdapter(this, mProjectList, 0);
        // The two given adapters are built with 1, the other two with 0.
        mGivenProjectAdapter = new CardDetailProjectAdapter(this, mGivenProjectList, 1);
        mGoodsAdapter = new CardDetailGoodsAdapter(this, mGoodList, 0);
        mGivenGoodsAdapter = new CardDetailGoodsAdapter(this, mGivenGoodList, 1);
        mSlvCardProject.setAdapter(mProjectAdapter);
        mSlvGivenProject.setAdapter(mGivenProjectAdapter);
        mSlvCardGood.setAdapter(mGoodsAdapter);
        mSlvGivenGood.setAdapter(mGivenGoodsAdapter);

        //开卡记录详情
        mPresenter.getCardRecordDetail(mOwnerId, mCardId, mMemberId, mOrderNo);
    }

    /**
     * Fills the header and money fields from one response object, then sets section visibility
     * from the server's show flags. Money is prefixed with ¥ and printed with Java's default
     * number-to-string, e.g. mGivenAmount 50 shows as ¥50.0.
     */
    @Override
    public void showCardInfo(CardRecordDetailRsp.DataBean data) {
        // The root layout is made visible here, once card data has arrived.
        mLlRoot.setVisibility(View.VISIBLE);
        mTvCardName.setText(data.getMemberName());//会员姓名
        mTvCardPhone.setText(data.getMemberCellphone());//会员手机号
        mTvCardCompany.setText(data.getCompanyName());//所属门店
        mTvCardOpenDate.setText(data.getCreatedAt());//开卡日期

        mTvCardCategory.setText(data.getCardCategoryName());//卡种
        int time = data.getValidPeriod();//有效期时间
        //0：长期有效（validPeriod=0）、1天（validPeriodType=1）、2月（validPeriodType=2）、3年（validPeriodType=3）
        if ((time) == 0) {
            // A validPeriod of 0 means no expiry, whatever validPeriodType holds.
            mTvCardValid.setText("长期有效");//有效期
        } else {
            // Builds the number followed by its unit, e.g. validPeriod 3 with validPeriodType 2
            // gives "3月"; a type other than 1, 2 or 3 leaves just "3".
            String times = "";
            times += time;
            int timeUnit = data.getValidPeriodType();//有效期单位
            if (timeUnit == 1) {
                times += "天";
            } else if (timeUnit == 2) {
                times += "月";
            } else if (timeUnit == 3) {
                times += "年";
            }
            mTvCardValid.setText(times);//有效期
        }

        mTvCardChongzhi.setText("¥" + data.getRechargeAmount());//充值金额
        mGivenAmount = data.getGiveAmount();
        mTvCardZengsong.setText("¥" + mGivenAmount);//赠送金额

        mTvChuzhiAmount.setText("¥" + data.getAmount());//出资金额
        //指定金额 commissionType = 2(固定)
        //百分比 commissionType = 1(百分比)
        mPrice = data.getPrice();
        // The total shown is price plus gift, e.g. mPrice 1000 and mGivenAmount 200 give 1200.0,
        // displayed as ¥1200.0.
        float amount = mPrice + mGivenAmount;//金额
        mTvAmount.setText("¥" + amount);//金额
        mTvShoujia.setText("¥" + mPrice);//售价

        //提成金额(指定金额和百分比)
        int commissionType = data.getCommissionType();
        // Both radio images start unselected and the commission text starts at "0", so a
        // commissionType other than 1 or 2 shows no checked choice and a zero amount.
        mIvFixAmountSelected.setSelected(false);
        mIvPercentAmountSelected.setSelected(false);
        mTvAmountPercent.setText("0");
        // Type 1 is a percentage and type 2 a fixed amount; both put the server's commissionValue
        // unchanged into the same text view, and only the checked radio differs.
        if (commissionType == 1) {//提成类型(百分比)
            mIvPercentAmountSelected.setImageResource(R.drawable.ic_radio_checked);
            mTvAmountPercent.setText(data.getCommissionValue());//提成金额
        } else if (commissionType == 2) {//指定金额
            mIvFixAmountSelected.setImageResource(R.drawable.ic_radio_checked);
            mTvAmountPercent.setText(data.getCommissionValue());//提成金额
        }

        mTvPercentSales.setText(StringUtils.isEmptyInit(data.getCommissionMechanicName()));

        //显示可购买项目和商品
        //isShowChooseItems(0=不显示可选择项目列表,1=显示可选择项目列表)
        //isShowChooseGoods(0=不显示可选择商品列表，1=显示可选择商品列表)
        mLlCardProjectItem.setVisibility((data.getIsShowChooseItems() == 1) ? View.VISIBLE : View.GONE);
        // The project and goods sections show only when their flag is exactly 1, while the charge
        // and gift sections below hide only when their flag is exactly 0; a flag of 2 hides a
        // project section but shows a charge section.
        mLlCardGoodItem.setVisibility((data.getIsShowChooseGoods() == 1) ? View.VISIBLE : View.GONE);

        // Each amount row and its divider line follow the same flag as the list section they
        // summarise, so they appear and vanish together.
        mLlProjectAmount.setVisibility((data.getIsShowChooseItems() == 1) ? View.VISIBLE : View.GONE);
        mLineProjectAmount.setVisibility((data.getIsShowChooseItems() == 1) ? View.VISIBLE : View.GONE);
        mLlGoodAmount.setVisibility((data.getIsShowChooseGoods() == 1) ? View.VISIBLE : View.GONE);
        mLineGoodAmount.setVisibility((data.getIsShowChooseGoods() == 1) ? View.VISIBLE : View.GONE);
        // The charge amount, its divider and the balance row all depend on isShowChargeAmount.
        mLlChuzhiAmount.setVisibility((data.getIsShowChargeAmount() == 0) ? View.GONE : View.VISIBLE);
        mLineChuzhiAmount.setVisibility((data.getIsShowChargeAmount() == 0) ? View.GONE : View.VISIBLE);
        mLlCardBalance.setVisibility((data.getIsShowChargeAmount() == 0) ? View.GONE : View.VISIBLE);

        mLlGivenProjectItem.setVisibility((data.getIsShowGivingItems() == 0) ? View.GONE : View.VISIBLE);
        mLlGivenGoodItem.setVisibility((data.getIsShowGivingGoods() == 0) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showTotalAmount() {
    }

    /**
     * Replaces the bought-project rows and recomputes their subtotal from each item's totalAmount
     * string. An empty list shows the fixed text ¥0.00; otherwise the float sum is printed as is,
     * e.g. items "12.5" and "30" give 42.5 and "小计：¥42.5". list must not be null, since addAll is
     * called on it.
     */
    @Override
    public void showProjectList(List<CardProjectBean> list) {
        mProjectList.clear();
        mProjectList.addAll(list);
        mProjectAdapter.notifyDataSetChanged();
        //算出项目总金额
        if (ListUtils.isEmpty(mProjectList)) {
            mTvCardProjectAccount.setText("小计：¥0.00");
            mTvProjectAmount.setText("¥0.00");
        } else {
            // The total is reset before summing, so a repeated callback does not add onto the
            // previous total.
            mProjectAmount = 0;
            for (CardProjectBean item : mProjectList) {
                float itemProjectAmount = FloatUtils.parseFloat(StringUtils.isEmptyInitZero(item.getTotalAmount()));//金额
                mProjectAmount = mProjectAmount + itemProjectAmount;
            }
            mTvCardProjectAccount.setText("小计：¥" + mProjectAmount);
            mTvProjectAmount.setText("¥" + mProjectAmount);
        }
    }

    /**
     * Only refreshes the gift-project rows; no subtotal is computed for them.
     */
    @Override
    public void showGivenProjectList(List<CardProjectBean> list) {
        mGivenProjectList.clear();
        mGivenProjectList.addAll(list);
        mGivenProjectAdapter.notifyDataSetChanged();
    }

    /**
     * Follows the same pattern as showProjectList but sums each good's goodsPayAmount into
     * mGoodAmount, e.g. "8" and "4.5" give ¥12.5.
     */
    @Override
    public void showGoodList(List<CardGoodBean> list) {
        mGoodList.clear();
        mGoodList.addAll(list);
        mGoodsAdapter.notifyDataSetChanged();
        if (ListUtils.isEmpty(mGoodList)) {
            mTvCardGoodAccount.setText("小计：¥0.00");
            mTvGoodAmount.setText("¥0.00");
        } else {
            mGoodAmount = 0;
            for (CardGoodBean item : mGoodList) {
                float itemGoodAmount = FloatUtils.parseFloat(StringUtils.isEmptyInitZero(item.getGoodsPayAmount()));//实付金额
                mGoodAmount = mGoodAmount + itemGoodAmount;
            }
            mTvCardGoodAccount.setText("小计：¥" + mGoodAmount);
            mTvGoodAmount.setText("¥" + mGoodAmount);
        }
    }

    /**
     * Refreshes the gift-goods rows only, like showGivenProjectList.
     */
    @Override
    public void showGivenGoodList(List<CardGoodBean> list) {
        mGivenGoodList.clear();
        mGivenGoodList.addAll(list);
        mGivenGoodsAdapter.notifyDataSetChanged();
    }
}
