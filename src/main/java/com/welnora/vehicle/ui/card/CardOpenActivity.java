/*
 * Sets up the card-opening form by titling the screen and attaching three lists, for projects,
 * goods and cars, to their non-scrolling list views through dedicated adapters. Each adapter is
 * built on its own list instance, so entries must be added to that same list and the adapter
 * notified for them to appear. The text fields and action views are only bound here.
 */
package com.welnora.vehicle.ui.card;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.model.card.CardNCarBean;
import com.welnora.vehicle.model.goods.select.GoodSelectRsp;
import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.mvp.contract.card.CardOpenContract;
import com.welnora.vehicle.mvp.datasource.card.CardOpenDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.card.CardOpenPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.card.adapter.CardNCarAdapter;
import com.welnora.vehicle.ui.card.adapter.CardNGoodsAdapter;
import com.welnora.vehicle.ui.card.adapter.CardNProjectAdapter;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;

import java.util.ArrayList;
import java.util.List;

public class CardOpenActivity extends BaseActivity implements CardOpenContract.ViewRenderer {

    /**
     * Typed presenter handle, set in createPresenter together with its data source and returned to
     * the base class.
     */
    private CardOpenContract.Presenter mPresenter;

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_customer_name)
    TextView mTvCustomerName;
    @BindView(R.id.et_customer_phone)
    EditText mEtCustomerPhone;
    @BindView(R.id.tv_card_type)
    TextView mTvCardType;
    @BindView(R.id.ll_select_card_type)
    LinearLayout mLlSelectCardType;
    @BindView(R.id.et_charge_money)
    EditText mEtChargeMoney;
    @BindView(R.id.et_zs_money)
    EditText mEtZsMoney;
    @BindView(R.id.et_card_cxje)
    EditText mEtCardCxje;
    @BindView(R.id.tv_fwgw)
    TextView mTvFwgw;
    @BindView(R.id.ll_fwgw)
    LinearLayout mLlFwgw;
    @BindView(R.id.iv_alway_use)
    ImageView mIvAlwayUse;
    @BindView(R.id.et_date)
    EditText mEtDate;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_add_project)
    TextView mTvAddProject;
    @BindView(R.id.slv_project)
    NonScrollListView mSlvProject;
    @BindView(R.id.tv_add_goods)
    TextView mTvAddGoods;
    @BindView(R.id.slv_goods)
    NonScrollListView mSlvGoods;
    @BindView(R.id.tv_add_car)
    TextView mTvAddCar;
    @BindView(R.id.slv_car)
    NonScrollListView mSlvCar;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_open)
    TextView mTvOpen;

    /**
     * Each list is paired with the adapter below it and handed to that adapter's constructor in
     * initView, so replacing the list object instead of mutating it would detach it from the
     * adapter.
     */
    private List<ProjectSelectRsp.DataBean.PageDataBean> mProjectList;
    private CardNProjectAdapter mCardNProjectAdapter;
    private List<GoodSelectRsp.DataBean.PageDataBean> mGoodList;
    private CardNGoodsAdapter mCardNGoodsAdapter;
    private List<CardNCarBean> mCarList;
    private CardNCarAdapter mCardNCarAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_open;
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new CardOpenPresenterImpl(this, new CardOpenDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("开卡");

        mProjectList = new ArrayList<>();
        // The project and goods adapters take the activity, their list and a third argument of 0.
        mCardNProjectAdapter = new CardNProjectAdapter(this, mProjectList, 0);
        mSlvProject.setAdapter(mCardNProjectAdapter);

        mGoodList = new ArrayList<>();
        mCardNGoodsAdapter = new CardNGoodsAdapter(this, mGoodList, 0);
        mSlvGoods.setAdapter(mCardNGoodsAdapter);

        mCarList = new ArrayList<>();
        // The car adapter takes only the activity and its list.
        mCardNCarAdapter = new CardNCarAdapter(this, mCarList);
        mSlvCar.setAdapter(mCardNCarAdapter);
    }

    @Override
    protected void loadData() {

    }

}
