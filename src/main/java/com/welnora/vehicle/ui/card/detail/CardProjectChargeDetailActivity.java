/*
 * Shows one project-charge card record. It reads the owner, card and member IDs and the order
 * number from the launching Intent and asks the presenter for the record, then fills the screen as
 * the presenter calls back through the ViewRenderer methods. Each of the four backing lists
 * belongs to one adapter, attached once in initData. The show*List callbacks replace a list's
 * contents in place and notify its adapter, so the adapters keep seeing the same list objects.
 * showCardInfo fills the header, payment and commission fields and decides which sections are
 * visible, while showProjectList and showGoodList also compute and print their subtotals.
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

/**
 * 卡类型：项目充值详情
 */
public class CardProjectChargeDetailActivity extends BaseActivity implements CardRecordDetailContract.ViewRenderer {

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
    @BindView(R.id.slv_card_project)
    NonScrollListView mSlvCardProject;
    @BindView(R.id.tv_card_project_account)
    TextView mTvCardProjectAccount;                 //项目充值小计信息
    @BindView(R.id.slv_given_project)
    NonScrollListView mSlvGivenProject;
    @BindView(R.id.tv_given_project_account)
    TextView mTvGivenProjectAccount;                //赠送的项目小计
    @BindView(R.id.slv_card_good)
    NonScrollListView mSlvCardGood;
    @BindView(R.id.tv_card_good_account)
    TextView mTvCardGoodAccount;                    //商品充值小计信息
    @BindView(R.id.slv_given_good)
    NonScrollListView mSlvGivenGood;
    @BindView(R.id.tv_given_good_account)
    TextView mTvGivenGoodAccount;                   //赠送的商品小计
    @BindView(R.id.tv_project_amount)
    TextView mTvProjectAmount;                      //项目充值总计
    @BindView(R.id.tv_good_amount)
    TextView mTvGoodAmount;                         //商品充值总计
    @BindView(R.id.tv_amount)
    TextView mTvAmount;                             //付款金额
    @BindView(R.id.tv_shoujia)
    TextView mTvShoujia;                            //收款金额
    @BindView(R.id.iv_fix_amount_selected)
    ImageView mIvFixAmountSelected;                 //选中固定金额
    @BindView(R.id.ll_fix_amount)
    LinearLayout mLlFixAmount;
    @BindView(R.id.iv_percent_amount_selected)
    ImageView mIvPercentAmountSelected;             //选中百分比金额
    @BindView(R.id.ll_percent_amount)
    LinearLayout mLlPercentAmount;
    @BindView(R.id.tv_amount_percent)
    TextView mTvAmountPercent;                      //百分比值
    @BindView(R.id.tv_percent_sales)
    TextView mTvPercentSales;                       //百分比发放人
    @BindView(R.id.ll_select_percent_sales)
    LinearLayout mLlSelectPercentSales;

    @BindView(R.id.ll_commmission)
    LinearLayout mLlCommmission;                    //抽佣信息
    @BindView(R.id.ll_card_project_item)
    LinearLayout mLlCardProjectItem;                //充值项目layout
    @BindView(R.id.ll_card_good_item)
    LinearLayout mLlCardGoodItem;                   //充值商品layout
    @BindView(R.id.ll_given_project_item)
    LinearLayout mLlGivenProjectItem;               //赠送项目layout
    @BindView(R.id.ll_given_good_item)
    LinearLayout mLlGivenGoodItem;                  //赠送商品layout

    @BindView(R.id.line_project_amount)
    View mLineProjectAmount;
    @BindView(R.id.ll_project_amount)               //充值项目总计layout
    LinearLayout mLlProjectAmount;
    @BindView(R.id.line_good_amount)
    View mLineGoodAmount;
    @BindView(R.id.ll_good_amount)                  //充值商品总计layout
    LinearLayout mLlGoodAmount;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    /**
     * These four lists are created once in initData and handed to the adapters, so they must be
     * changed in place and never reassigned, or the adapters would keep drawing the old lists.
     */
    private List<CardProjectBean> mProjectList;
    private List<CardGoodBean> mGoodList;
    private List<CardProjectBean> mGivenProjectList;
    private List<CardGoodBean> mGivenGoodList;
    private CardDetailProjectAdapter mProjectAdapter;
    private CardDetailGoodsAdapter mGoodsAdapter;
    private CardDetailProjectAdapter mGivenProjectAdapter;
    private CardDetailGoodsAdapter mGivenGoodsAdapter;
    /**
     * Both totals are reset to zero and rebuilt on each non-empty call to showProjectList or
     * showGoodList.
     */
    private float mProjectAmount;               //充值项目合计
    private float mGoodAmount;                  //充值商品合计

    private CardRecordDetailContract.Presenter mPresenter;
    private int mOwnerId;
    private int mCardId;
    private int mMemberId;
    private String mOrderNo;
    /**
     * Set from the record in showCardInfo and printed as both the payment amount and the received
     * amount.
     */
    private float mPrice;                       //订单付款金额
    private float mGivenAmount;                 //赠送金额

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The presenter is also kept in a typed field so initData can call getCardRecordDetail,
        // while the base class receives it through the AbstractContract type; this activity is
        // passed to both the presenter and the data source.
        mPresenter = new CardRecordDetailPresenterImpl(this,
                new CardRecordDetailDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_project_charge_detail;
    }

    @Override
    protected void initTitle() {
        mTitlebar.setTitle("项目充值记录");
    }

    @Override
    protected void initData() {
        // Missing int extras default to 0, so an activity started without them still sends the
        // request with zero IDs; the order number goes through StringUtils.isEmptyInit before use.
        Intent intent = getIntent();
        mOwnerId = intent.getIntExtra("ownerId", 0);
        mCardId = intent.getIntExtra("cardId", 0);
        mMemberId = intent.getIntExtra("memberId", 0);
        mOrderNo = StringUtils.isEmptyInit(intent.getStringExtra("orderNo"));

        mProjectList = new ArrayList<>();
        mGivenProjectList = new ArrayList<>();
        mGoodList = new ArrayList<>();
        mGivenGoodList = new ArrayList<>();

        // The trailing 0 or 1 separates the charged lists (0) from the given lists (1); the goods
        // adapters below follow the same split.
        mProjectAdapter = new CardDetailProjectAdapter(this, mProjectList, 0);
        mGivenProjectAdapter = new CardDetailProjectAdapter(this, mGivenProjectList, 1);
        mGoodsAdapter = new CardDetailGoodsAdapter(this, mGoodList, 0);
        mGivenGoodsAdapter = new CardDetailGoodsAdapter(this, mGivenGoodList, 1);

        mSlvCardProject.setAdapter(mProjectAdapter);
        mSlvGivenProject.setAdapter(mGivenProjectAdapter);
        mSlvCardGood.setAdapter(mGoodsAdapter);
        mSlvGivenGood.setAdapter(mGivenGoodsAdapter);

        // The request is sent only after all four adapters are attached, so list results that come
        // back find their adapter already in place; mPresenter must already be set by
        // createPresenter.
        mPresenter.getCardRecordDetail(mOwnerId, mCardId, mMemberId, mOrderNo);
    }

    @Override
    public void showCardInfo(CardRecordDetailRsp.DataBean bean) {
        // The root layout is switched to visible here, once the record has arrived.
        mLlRoot.setVisibility(View.VISIBLE);
        mTvCardName.setText(bean.getMemberName());
        mTvCardPhone.setText(bean.getMemberCellphone());
        mTvCardCompany.setText(bean.getCompanyName());
        mTvCardOpenDate.setText(bean.getCreatedAt());

        mPrice = bean.getPrice();
        mTvAmount.setText("¥" + FloatUtils.formatFloat(mPrice));
        mTvShoujia.setText("¥" + FloatUtils.formatFloat(mPrice));

        // Both icons are deselected first and the percent text defaults to "0". Type 1 sets the
        // checked image on the percent icon and type 2 sets it on the fixed-amount icon, and both
        // copy getCommissionValue into the same text view. Any other type leaves the text at "0"
        // and sets no checked image.
        int commissionType = bean.getCommissionType();
        mIvFixAmountSelected.setSelected(false);
        mIvPercentAmountSelected.setSelected(false);
        mTvAmountPercent.setText("0");          //百分比值
        if (commissionType == 1) {
            mIvPercentAmountSelected.setImageResource(R.drawable.ic_radio_checked);
            mTvAmountPercent.setText(bean.getCommissionValue());
        } else if (commissionType == 2) {
            mIvFixAmountSelected.setImageResource(R.drawable.ic_radio_checked);
            mTvAmountPercent.setText(bean.getCommissionValue());
        }

        mTvPercentSales.setText(StringUtils.isEmptyInit(bean.getCommissionMechanicName()));               //百分比发放人

        // The flags use different tests: a charged section shows only when its flag equals 1, and
        // a given section hides only when its flag equals 0. A flag of 2 therefore hides a charged
        // section but shows a given one.
        mLlCardProjectItem.setVisibility(bean.getIsShowChooseItems() == 1 ? View.VISIBLE : View.GONE);       //是否有充值项目
        mLlCardGoodItem.setVisibility(bean.getIsShowChooseGoods() == 1 ? View.VISIBLE : View.GONE);          //是否有充值商品
        mLlGivenProjectItem.setVisibility(bean.getIsShowGivingItems() == 0 ? View.GONE : View.VISIBLE);     //是否有赠送项目
        mLlGivenGoodItem.setVisibility(bean.getIsShowGivingGoods() == 0 ? View.GONE : View.VISIBLE);        //是否有赠送商品

        // The project total row and its divider use the same isShowChooseItems test as the charged
        // project section, so all three appear and disappear together; the goods total row and
        // divider below follow isShowChooseGoods the same way.
        mLlProjectAmount.setVisibility(bean.getIsShowChooseItems() == 1 ? View.VISIBLE : View.GONE);        //充值项目
        mLineProjectAmount.setVisibility(bean.getIsShowChooseItems() == 1 ? View.VISIBLE : View.GONE);      //充值项目

        mLlGoodAmount.setVisibility(bean.getIsShowChooseGoods() == 1 ? View.VISIBLE : View.GONE);
        mLineGoodAmount.setVisibility(bean.getIsShowChooseGoods() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showGivenGoodList(List<CardGoodBean> list) {
        // clear plus addAll keeps the very list the adapter holds; no subtotal is computed for the
        // given lists.
        mGivenGoodList.clear();
        mGivenGoodList.addAll(list);
        mGivenGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGivenProjectList(List<CardProjectBean> list) {
        mGivenProjectList.clear();
        mGivenProjectList.addAll(list);
        mGivenProjectAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGoodList(List<CardGoodBean> list) {
        mGoodList.clear();
        mGoodList.addAll(list);
        mGoodsAdapter.notifyDataSetChanged();

        // For an empty list, fixed ¥0.00 text goes into both the subtotal and the goods total.
        if (ListUtils.isEmpty(mGoodList)) {
            mTvCardGoodAccount.setText("小计：¥0.00");
            mTvGoodAmount.setText("¥0.00");
        } else {
            //计算充值商品总和（使用付款金额）
            mGoodAmount = 0f;
            // Each good's getGoodsPayAmount string passes through isEmptyInitZero and parseFloat
            // before being added. For pay amounts "30" and "12.5" the total is 42.5, printed
            // through FloatUtils.formatFloat after "小计：¥" and after "¥".
            for (CardGoodBean bean : mGoodList) {
                float payAmount = FloatUtils.parseFloat(StringUtils.isEmptyInitZero(bean.getGoodsPayAmount()));
                mGoodAmount += payAmount;
            }
            mTvCardGoodAccount.setText("小计：¥" + FloatUtils.formatFloat(mGoodAmount));
            mTvGoodAmount.setText("¥" + FloatUtils.formatFloat(mGoodAmount));
        }
    }

    @Override
    public void showProjectList(List<CardProjectBean> list) {
        mProjectList.clear();
        mProjectList.addAll(list);
        mProjectAdapter.notifyDataSetChanged();

        if (ListUtils.isEmpty(mProjectList)) {
            mTvCardProjectAccount.setText("小计：¥0.00");
            mTvProjectAmount.setText("¥0.00");
        } else {
            //计算充值项目总和（使用总金额）
            mProjectAmount = 0f;
            // Projects are summed by getTotalAmount rather than by a pay amount: totals of "100"
            // and "50" give 150, shown in both the subtotal and the project total.
            for (CardProjectBean bean : mProjectList) {
                float totalAmount = FloatUtils.parseFloat(StringUtils.isEmptyInitZero(bean.getTotalAmount()));
                mProjectAmount += totalAmount;
            }
            mTvCardProjectAccount.setText("小计：¥" + FloatUtils.formatFloat(mProjectAmount));
            mTvProjectAmount.setText("¥" + FloatUtils.formatFloat(mProjectAmount));
        }
    }

    @Override
    public void showTotalAmount() {
    }
}
