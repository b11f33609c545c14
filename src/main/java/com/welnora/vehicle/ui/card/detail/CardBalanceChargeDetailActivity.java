/*
 * Shows one balance top-up record of a member card. initData reads ownerId, cardId, memberId and
 * orderNo from the launching Intent and asks the presenter for that record. The presenter answers
 * through showCardInfo, which fills the header fields and the commission choice, and through
 * showGivenProjectList and showGivenGoodList, which fill the two gift lists. Each gift list is
 * kept as a field and shared with its adapter, and the adapter redraws after each in-place update.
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
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.project.FloatUtils;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额充值记录详情
 */
public class CardBalanceChargeDetailActivity extends BaseActivity implements CardRecordDetailContract.ViewRenderer {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_card_name)
    TextView mTvCardName;
    @BindView(R.id.tv_card_phone)
    TextView mTvCardPhone;
    @BindView(R.id.tv_card_company)
    TextView mTvCardCompany;
    @BindView(R.id.tv_card_open_date)
    TextView mTvCardOpenDate;
    @BindView(R.id.tv_card_chongzhi)
    TextView mTvCardChongzhi;
    @BindView(R.id.tv_card_zengsong)
    TextView mTvCardZengsong;
    @BindView(R.id.tv_chuzhi_amount)
    TextView mTvChuzhiAmount;
    @BindView(R.id.tv_shoujia)
    TextView mTvShoujia;
    @BindView(R.id.iv_fix_amount_selected)
    ImageView mIvFixAmountSelected;
    @BindView(R.id.ll_fix_amount)
    LinearLayout mLlFixAmount;
    @BindView(R.id.iv_percent_amount_selected)
    ImageView mIvPercentAmountSelected;
    @BindView(R.id.ll_percent_amount)
    LinearLayout mLlPercentAmount;
    @BindView(R.id.tv_amount_percent)
    TextView mTvAmountPercent;
    @BindView(R.id.tv_percent_sales)
    TextView mTvPercentSales;
    @BindView(R.id.ll_select_percent_sales)
    LinearLayout mLlSelectPercentSales;
    @BindView(R.id.ll_commmission)
    LinearLayout mLlCommmission;
    @BindView(R.id.slv_given_project)
    NonScrollListView mSlvGivenProject;
    @BindView(R.id.tv_given_project_account)
    TextView mTvGivenProjectAccount;
    @BindView(R.id.ll_given_project_item)
    LinearLayout mLlGivenProjectItem;
    @BindView(R.id.slv_given_good)
    NonScrollListView mSlvGivenGood;
    @BindView(R.id.tv_given_good_account)
    TextView mTvGivenGoodAccount;
    @BindView(R.id.ll_given_good_item)
    LinearLayout mLlGivenGoodItem;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    private int mOwnerId;
    private int mCardId;
    private int mMemberId;
    private String mOrderNo;
    private List<CardProjectBean> mGivenProjectList;
    private CardDetailProjectAdapter mGivenProjectAdapter;
    private List<CardGoodBean> mGivenGoodList;
    private CardDetailGoodsAdapter mGivenGoodsAdapter;

    /**
     * Same object that createPresenter returns, kept with its contract type so initData can call
     * getCardRecordDetail without a cast.
     */
    private CardRecordDetailContract.Presenter mPresenter;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The data source and the presenter both receive this activity, and the presenter reports
        // its results back through the ViewRenderer methods below.
        mPresenter = new CardRecordDetailPresenterImpl(this, new CardRecordDetailDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_balance_charge_detail;
    }

    @Override
    protected void initTitle() {
        mTitlebar.setTitle("余额充值记录");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing int extra falls back to 0, so the request still goes out with 0 for that id.
        mOwnerId = intent.getIntExtra("ownerId", 0);
        mCardId = intent.getIntExtra("cardId", 0);
        mMemberId = intent.getIntExtra("memberId", 0);
        mOrderNo = StringUtils.isEmptyInit(intent.getStringExtra("orderNo"));

        //请求接口
        mPresenter.getCardRecordDetail(mOwnerId, mCardId, mMemberId, mOrderNo);

        mGivenProjectList = new ArrayList<>();
        // The adapter is given this list and the trailing 1 as they stand. showGivenProjectList
        // edits this same instance rather than replacing it, so the adapter sees the new rows
        // after notifyDataSetChanged.
        mGivenProjectAdapter = new CardDetailProjectAdapter(this, mGivenProjectList, 1);
        mSlvGivenProject.setAdapter(mGivenProjectAdapter);

        mGivenGoodList = new ArrayList<>();
        // Same arrangement as the project list: showGivenGoodList refills this instance in place.
        mGivenGoodsAdapter = new CardDetailGoodsAdapter(this, mGivenGoodList, 1);
        mSlvGivenGood.setAdapter(mGivenGoodsAdapter);
    }

    @Override
    public void showProjectList(List<CardProjectBean> projectList) {

    }

    @Override
    public void showGoodList(List<CardGoodBean> goodList) {

    }

    @Override
    public void showTotalAmount() {

    }

    @Override
    public void showCardInfo(CardRecordDetailRsp.DataBean cardOpenInfo) {
        // Reveals the content root only once a record has arrived.
        mLlRoot.setVisibility(View.VISIBLE);
        mTvCardName.setText(cardOpenInfo.getMemberName());
        mTvCardPhone.setText(cardOpenInfo.getMemberCellphone());
        mTvCardCompany.setText(cardOpenInfo.getCompanyName());
        mTvCardOpenDate.setText(cardOpenInfo.getCreatedAt());
        // Each of the four money fields shows a ¥ prefix in front of FloatUtils.formatFloat of its
        // amount: recharge, gift, stored and paid.
        mTvCardChongzhi.setText("¥" + FloatUtils.formatFloat(cardOpenInfo.getRechargeAmount()));
        mTvCardZengsong.setText("¥" + FloatUtils.formatFloat(cardOpenInfo.getGiveAmount()));
        mTvChuzhiAmount.setText("¥" + FloatUtils.formatFloat(cardOpenInfo.getAmount()));
        mTvShoujia.setText("¥" + FloatUtils.formatFloat(cardOpenInfo.getPaidAmount()));

        int commissionType = cardOpenInfo.getCommissionType();
        // Both radio images are deselected and the value is reset to "0" first, so a commission
        // type other than 1 or 2 leaves neither option marked and shows 0.
        mIvFixAmountSelected.setSelected(false);
        mIvPercentAmountSelected.setSelected(false);
        mTvAmountPercent.setText("0");
        // Type 1 sets the percent image to the checked radio and type 2 sets the fixed-amount
        // image; both write getCommissionValue into the same text view.
        if (commissionType == 1) {
            mIvPercentAmountSelected.setImageResource(R.drawable.ic_radio_checked);
            mTvAmountPercent.setText(cardOpenInfo.getCommissionValue());
        } else if (commissionType == 2) {
            mIvFixAmountSelected.setImageResource(R.drawable.ic_radio_checked);
            mTvAmountPercent.setText(cardOpenInfo.getCommissionValue());
        }
        // Name of the commission mechanic, passed through StringUtils.isEmptyInit before display.
        mTvPercentSales.setText(StringUtils.isEmptyInit(cardOpenInfo.getCommissionMechanicName()));

        // A flag of 0 hides the gift section; any other value, such as 1, shows it.
        mLlGivenProjectItem.setVisibility(cardOpenInfo.getIsShowGivingItems() == 0 ? View.GONE : View.VISIBLE);
        mLlGivenGoodItem.setVisibility(cardOpenInfo.getIsShowGivingGoods() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showGivenProjectList(List<CardProjectBean> projectGivenList) {
        // Clears and then adds, keeping the list instance the adapter holds; an empty input
        // empties the shown list.
        mGivenProjectList.clear();
        mGivenProjectList.addAll(projectGivenList);
        mGivenProjectAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGivenGoodList(List<CardGoodBean> goodGivenList) {
        // Same clear, add and notify sequence as the project list, applied to the goods list.
        mGivenGoodList.clear();
        mGivenGoodList.addAll(goodGivenList);
        mGivenGoodsAdapter.notifyDataSetChanged();
    }
}
