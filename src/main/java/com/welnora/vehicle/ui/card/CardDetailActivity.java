/*
 * Shows the details of one member card. initData reads the owner, card and member ids from the
 * launching intent, attaches empty project and goods lists to their adapters and asks the
 * presenter to load the card. The presenter answers through the ViewRenderer callbacks, which fill
 * the header text views and refill the two lists in place. initData depends on createPresenter
 * having already set mPresenter and on the @BindView fields being bound.
 */
package com.welnora.vehicle.ui.card;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.model.card.CardDetailRsp;
import com.welnora.vehicle.mvp.contract.card.CardDetailContract;
import com.welnora.vehicle.mvp.contract.card.common.CardGoodBean;
import com.welnora.vehicle.mvp.contract.card.common.CardProjectBean;
import com.welnora.vehicle.mvp.datasource.card.CardDetailDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.card.CardDetailPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.card.adapter.CardDetailGoodsAdapter;
import com.welnora.vehicle.ui.card.adapter.CardDetailProjectAdapter;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;

import java.util.ArrayList;
import java.util.List;

public class CardDetailActivity extends BaseActivity implements CardDetailContract.ViewRenderer {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_card_name)
    TextView mTvCardName;
    @BindView(R.id.tv_card_phone)
    TextView mTvCardPhone;
    @BindView(R.id.tv_card_category)
    TextView mTvCardCategory;
    @BindView(R.id.tv_chuzhi_amount)
    TextView mTvChuzhiAmount;
    @BindView(R.id.tv_card_valid)
    TextView mTvCardValid;
    @BindView(R.id.tv_card_company)
    TextView mTvCardCompany;
    @BindView(R.id.tv_card_open_date)
    TextView mTvCardOpenDate;
    @BindView(R.id.slv_card_project)
    NonScrollListView mSlvCardProject;
    @BindView(R.id.slv_card_good)
    NonScrollListView mSlvCardGood;

    /**
     * Held as the card-detail contract type so initData can call getCardDetail. createPresenter
     * hands the same object to the base class as its generic Presenter.
     */
    private CardDetailContract.Presenter mPresenter;
    private int mOwnerId;
    private int mCardId;
    private int mMemberId;
    /**
     * These lists are the adapters' backing data. The show methods refill them in place instead of
     * replacing them, so the adapters keep pointing at the lists being changed.
     */
    private List<CardProjectBean> mProjectList;
    private List<CardGoodBean> mGoodList;
    private CardDetailProjectAdapter mProjectAdapter;
    private CardDetailGoodsAdapter mGoodsAdapter;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new CardDetailPresenterImpl(this, new CardDetailDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_detail;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("会员卡详情");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra becomes 0, and that 0 is passed on to the presenter unchanged.
        mOwnerId = intent.getIntExtra("ownerId", 0);
        mCardId = intent.getIntExtra("cardId", 0);
        mMemberId = intent.getIntExtra("memberId", 0);

        mProjectList = new ArrayList<>();
        mGoodList = new ArrayList<>();
        mProjectAdapter = new CardDetailProjectAdapter(this, mProjectList, 0);
        mGoodsAdapter = new CardDetailGoodsAdapter(this, mGoodList, 0);
        mSlvCardProject.setAdapter(mProjectAdapter);
        mSlvCardGood.setAdapter(mGoodsAdapter);

        // Called last so both adapters are attached before any list callback can arrive.
        mPresenter.getCardDetail(mOwnerId, mCardId, mMemberId);
    }

    @Override
    public void showCardInfo(CardDetailRsp.DataBean data) {
        mTvCardName.setText(data.getMemberName());
        mTvCardPhone.setText(data.getMemberCellphone());
        mTvCardCategory.setText(data.getCardCategoryName());
        mTvChuzhiAmount.setText("¥" + StringUtils.isEmptyInitZero(data.getAmount()));
        mTvCardCompany.setText(StringUtils.isEmptyInit(data.getCompanyName()));
        // A period of 0 means no expiry. Otherwise the number is joined with a unit: period 6 with
        // type 2 shows "6月", and a type outside 1 to 3 leaves the unit empty, showing just "6".
        int validPeriod = data.getValidPeriod();
        if (validPeriod == 0) {
            mTvCardValid.setText("长期有效");
        } else {
            int validPeriodType = data.getValidPeriodType();
            // 有效期类型(1天, 2月, 3年)
            String typeStr = "";
            if(validPeriodType == 1) {
                typeStr = "天";
            } else if (validPeriodType == 2) {
                typeStr = "月";
            } else if (validPeriodType == 3) {
                typeStr = "年";
            }
            mTvCardValid.setText(validPeriod + typeStr);
        }
        mTvCardOpenDate.setText(data.getCreatedAt());
    }

    @Override
    public void showProjectList(List<CardProjectBean> projectList) {
        // Clearing first makes each call replace the shown projects rather than append to them.
        // notifyDataSetChanged then redraws the list.
        mProjectList.clear();
        mProjectList.addAll(projectList);
        mProjectAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGoodList(List<CardGoodBean> goodList) {
        mGoodList.clear();
        mGoodList.addAll(goodList);
        mGoodsAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing, so the list keeps whatever it showed before.
     */
    @Override
    public void onEmptyProjectList() {

    }

    @Override
    public void onEmptyGoodList() {

    }
}
