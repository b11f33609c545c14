/*
 * Lists the assembly pictures for one vehicle category and opens the parts screen for the picture
 * tapped. initView sets up pull-to-refresh (refresh on, load-more off), a row divider and an
 * adapter over mDataList. initData reads plain string extras, fills the header and calls getOePic,
 * which pull-to-refresh also calls. The presenter answers through showPicList, which stops the
 * refresh animation and replaces the list contents. A click on an item's ll_item_pic child packs
 * the vehicle, category and tapped picture bean into a Bundle for OEPartsActivity.
 */
package com.welnora.vehicle.ui.querymaster;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.MasterBaseActivity;
import com.welnora.vehicle.model.querymaster.oe.OEPicListBean;
import com.welnora.vehicle.mvp.contract.querymaster.OePicListContract;
import com.welnora.vehicle.mvp.datasource.querymaster.OePicListDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.querymaster.OEPicListPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.querymaster.adapter.oe.OEPicListAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.RecycleViewDivider;
import com.welnora.vehicle.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : OE装配图列表
 * </pre>
 */

public class OEPicListActivity extends MasterBaseActivity
        implements OePicListContract.ViewRenderer, OnRefreshListener {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.iv_brand)
    ImageView mIvBrand;
    @BindView(R.id.tv_car_info)
    TextView mTvCarInfo;
    @BindView(R.id.tv_car_vin)
    TextView mTvCarVin;
    @BindView(R.id.tv_cate_name)
    TextView mTvCateName;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.tv_empty_message)
    TextView mTvEmptyMessage;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Typed as the contract so getOePic can request the picture list; assigned in createPresenter.
     */
    private OePicListContract.Presenter mPresenter;

    //零配件ID
    private String mCateId;
    //车型VIN
    private String mVin;
    //车型名称
    private String mCarModel;
    //品牌图片
    private String mBrandImage;
    //OE二级分类名称
    private String mCateName;

    //列表数据
    private List<OEPicListBean> mDataList;
    //列表数据-适配器
    private OEPicListAdapter mListAdapter;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new OEPicListPresenterImpl(this, new OePicListDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oepic_list;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("装配图");
        mTitlebar.setMasterMode();

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Draws a divider 0.6 dp thick, converted to pixels, in the app background colour between
        // the vertical rows.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, BaseUtils.dp2px(this, 0.6f), getResources().getColor(R.color.app_backgroud)));
        mRecyclerView.setLayoutManager(manager);

        // Only pull-down refresh is active. There is no paging, so each response replaces the
        // whole list.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(this);

        // mDataList is created here and handed to the adapter. showPicList and the click listener
        // rely on this same instance.
        mDataList = new ArrayList<>();
        mListAdapter = new OEPicListAdapter(R.layout.item_oepic_list, mDataList);
        mRecyclerView.setAdapter(mListAdapter);
        initListener();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // getStringExtra returns null for a missing key, so each extra goes through
        // StringUtils.isEmptyInit before it is stored and displayed.
        mCateId = StringUtils.isEmptyInit(intent.getStringExtra("cateId"));
        mVin = StringUtils.isEmptyInit(intent.getStringExtra("vin"));
        mCarModel = StringUtils.isEmptyInit(intent.getStringExtra("carModel"));
        mBrandImage = StringUtils.isEmptyInit(intent.getStringExtra("brandImage"));
        mCateName = StringUtils.isEmptyInit(intent.getStringExtra("cateName"));

        mTvCarInfo.setText(mCarModel);
        mTvCarVin.setText(mVin);
        mTvCateName.setText(mCateName);
        if (!StringUtils.isEmpty(mBrandImage)) {
            Picasso.get().load(mBrandImage).into(mIvBrand);
        }

        getOePic();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull reissues the same request as the first load, with unchanged arguments.
        getOePic();
    }

    @Override
    public void showPicList(List<OEPicListBean> picList) {
        // The refresh is finished before the data swap, so the header stops for every response
        // that reaches this method.
        mRefreshLayout.finishRefresh();
        mDataList.clear();
        mDataList.addAll(picList);
        mListAdapter.notifyDataSetChanged();
    }

    private void getOePic() {
        // Like the parts request, this passes an empty string as the second argument.
        mPresenter.getOePicList(mVin, "", mCateId);
    }

    private void initListener() {
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                switch (id) {
                    case R.id.ll_item_pic:
                        // The position indexes mDataList directly, because it is the list the
                        // adapter displays.
                        OEPicListBean oePicListBean = mDataList.get(position);
                        if (null != oePicListBean) {
                            Intent intent = new Intent(OEPicListActivity.this, OEPartsActivity.class);
                            Bundle bundle = new Bundle();
                            // These keys match the ones OEPartsActivity.initData reads back.
                            bundle.putString("cateId", mCateId);
                            bundle.putString("cateName", mCateName);
                            bundle.putString("cateName", mCateName);
                            bundle.putString("vin", mVin);
                            bundle.putString("carModel", mCarModel);
                            bundle.putString("brandImage", mBrandImage);
                            // Passes the tapped bean as a Serializable. OEPartsActivity takes the
                            // picture number, URL and name from it.
                            bundle.putSerializable("oePicBean", oePicListBean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }
}
