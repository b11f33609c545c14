/*
 * Runs the home screen. The presenter is built in createPresenter, and its datasource is also
 * handed this fragment. Home data is loaded and pushed back through the refresh and empty
 * callbacks. Each refresh callback copies its result into a list the fragment owns and notifies
 * the matching adapter. initView has to run before initData and before any callback, because it
 * creates the lists and adapters those callbacks fill. Clicks on the banner, the two category
 * grids, the task, order and reservation rows and the three header rows become activity launches
 * or scan screens. Pull-to-refresh reruns getHomeInfo, and onRefreshFinish stops the refresh
 * header.
 */
package com.welnora.vehicle.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.model.home.HomeAdsBean;
import com.welnora.vehicle.model.home.HomeInfoRsp;
import com.welnora.vehicle.model.home.cate.HomeCateBean;
import com.welnora.vehicle.mvp.contract.home.HomeContract;
import com.welnora.vehicle.mvp.datasource.home.HomeDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.home.HomePresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.bespeak.BespeakDetailActivity;
import com.welnora.vehicle.ui.bespeak.BespeakManagerActivity;
import com.welnora.vehicle.ui.car.CarManagerActivity;
import com.welnora.vehicle.ui.card.CardManagerActivity;
import com.welnora.vehicle.ui.coupons.CouponManagerActivity;
import com.welnora.vehicle.ui.coupons.CouponsGiveActivity;
import com.welnora.vehicle.ui.fragment.adapter.HomeBespeakListAdapter;
import com.welnora.vehicle.ui.fragment.adapter.HomeCateAdapter;
import com.welnora.vehicle.ui.fragment.adapter.HomeOrderListAdapter;
import com.welnora.vehicle.ui.fragment.adapter.HomeTaskListAdapter;
import com.welnora.vehicle.ui.goods.StockManagerActivity;
import com.welnora.vehicle.ui.order.OrderDetailActivity;
import com.welnora.vehicle.ui.order.OrderManagerActivity;
import com.welnora.vehicle.ui.project.ProjectManagerActivity;
import com.welnora.vehicle.ui.querymaster.QueryMasterActivity;
import com.welnora.vehicle.ui.task.MyTaskActivity;
import com.welnora.vehicle.ui.user.UserListActivity;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.IntentUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.car.CarUtils;
import com.welnora.vehicle.utils.image.GlideImageLoader;
import com.welnora.vehicle.vin.utils.ToastUtil;
import com.welnora.vehicle.widiget.NoScrollGridView;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view contract plus five listener interfaces, so the adapters, the refresh layout
 * and the presenter all call back into this one instance.
 */
public class HomeFragment extends BaseFragment implements HomeContract.ViewRenderer,
        HomeBespeakListAdapter.OnBespeakClickListener, HomeCateAdapter.CateListener,
        HomeOrderListAdapter.OnOrderClickListener, HomeTaskListAdapter.OnTaskClickListener,
        OnRefreshListener {

    /**
     * The view fields below are filled by HomeFragment_ViewBinding from these ids and set back to
     * null by its unbind, so any code that may run after unbind has to check them for null, as
     * showFuctionMore does.
     */
    @BindView(R.id.home_banner)
    Banner mHomeBanner;
    @BindView(R.id.sgw_function)
    NoScrollGridView mSgwFunction;
    @BindView(R.id.slv_task)
    NonScrollListView mSlvTask;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.slv_order)
    NonScrollListView mSlvOrder;
    @BindView(R.id.slv_bespeak)
    NonScrollListView mSlvBespeak;
    @BindView(R.id.rl_task)
    RelativeLayout mRlTask;
    @BindView(R.id.rl_order)
    RelativeLayout mRlOrder;
    @BindView(R.id.rl_bespeak)
    RelativeLayout mRlBespeak;
    @BindView(R.id.sgw_top_function)
    NoScrollGridView mSgwTopFunction;
    /**
     * Holds the ad beans in the same order as the image strings given to the banner, so a click
     * position maps straight back to its bean.
     */
    private List<HomeAdsBean> mHomeAdsList;
    /**
     * Both grids use HomeCateAdapter and both report to onCateClick, so a key behaves the same
     * whichever grid shows it.
     */
    private List<HomeCateBean> mCateList;
    private HomeCateAdapter mCateAdapter;
    private List<HomeCateBean> mTopCateList;
    private HomeCateAdapter mTopCateAdapter;
    /**
     * Typed as HomeContract.Presenter so getHomeInfo can be called; the base class receives the
     * same object from createPresenter.
     */
    private HomeContract.Presenter mPresenter;
    /**
     * Each list here is handed to its adapter once in initView, so callbacks must change its
     * contents rather than assign a new list.
     */
    private List<HomeInfoRsp.DataBean.TasksBean> mTaskList;
    private HomeTaskListAdapter mTaskListAdapter;
    private List<HomeInfoRsp.DataBean.OrdersBean> mOrderList;
    private HomeOrderListAdapter mOrderListAdapter;
    private List<HomeInfoRsp.DataBean.ReservationBean> mBespeakList;
    private HomeBespeakListAdapter mBespeakListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The fragment is passed to both the presenter, as its view, and the datasource.
        mPresenter = new HomePresenterImpl(this, new HomeDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected void initView() {
        mTitlebar.showBackIcon(false);
        mTitlebar.setTitle("示例车服");

        // 下拉刷新
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // A footer is installed but load-more is switched off, so only pull-down triggers a
        // refresh through onRefresh.
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setEnableLoadMore(false);

        // The cast requires the banner's parent to be a LinearLayout; any other parent makes this
        // throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHomeBanner.getLayoutParams();
        int screenWidth = BaseUtils.getScreenWidth(getActivity());
        layoutParams.width = screenWidth;
        // Height is half the screen width with integer division, e.g. width 1080 gives 540 and
        // width 1081 also gives 540.
        layoutParams.height = screenWidth / 2;
        mHomeBanner.setLayoutParams(layoutParams);
        mHomeAdsList = new ArrayList<HomeAdsBean>();

        mCateList = new ArrayList<HomeCateBean>();
        mTopCateList = new ArrayList<HomeCateBean>();
        mCateAdapter = new HomeCateAdapter(getActivity(), mCateList);
        mCateAdapter.setCateListener(this);
        mSgwFunction.setAdapter(mCateAdapter);
        mTopCateAdapter = new HomeCateAdapter(getActivity(), mTopCateList);
        mTopCateAdapter.setCateListener(this);
        mSgwTopFunction.setAdapter(mTopCateAdapter);

        mTaskList = new ArrayList<HomeInfoRsp.DataBean.TasksBean>();
        mTaskListAdapter = new HomeTaskListAdapter(getActivity(), mTaskList);
        mTaskListAdapter.setOnTypeClickListener(this);
        mSlvTask.setAdapter(mTaskListAdapter);

        mOrderList = new ArrayList<HomeInfoRsp.DataBean.OrdersBean>();
        mOrderListAdapter = new HomeOrderListAdapter(getActivity(), mOrderList);
        mOrderListAdapter.setOnOrderClickListener(this);
        mSlvOrder.setAdapter(mOrderListAdapter);

        mBespeakList = new ArrayList<HomeInfoRsp.DataBean.ReservationBean>();
        mBespeakListAdapter = new HomeBespeakListAdapter(getActivity(), mBespeakList);
        mBespeakListAdapter.setOnTypeClickListener(this);
        mSlvBespeak.setAdapter(mBespeakListAdapter);

        // Registered after every adapter exists, so a refresh can never reach a callback whose
        // list is still null.
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // Row visibility comes from the stored permission string before any network data arrives.
        showFuctionMore();
        mPresenter.getHomeInfo();
    }

    @Override
    public void refreshTopCateList(List<HomeCateBean> topList) {
        // Clearing and refilling keeps the list instance the adapter holds; without
        // notifyDataSetChanged the grid would keep drawing the old items.
        mTopCateList.clear();
        mTopCateList.addAll(topList);
        mTopCateAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshCateList(List<HomeCateBean> homeCateBeans) {
        mCateList.clear();
        mCateList.addAll(homeCateBeans);
        mCateAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshHomeAds(List<HomeAdsBean> homeAdsBeans) {
        // The banner is made visible again here because emptyAds may have hidden it on an earlier
        // load.
        mHomeBanner.setVisibility(View.VISIBLE);
        mHomeAdsList.clear();
        mHomeAdsList.addAll(homeAdsBeans);
        // Only file_name strings go to the banner, in the same order as mHomeAdsList, so position
        // 2 in OnBannerClick is the third bean.
        ArrayList<String> adsList = new ArrayList<String>();
        for (HomeAdsBean bean : mHomeAdsList) {
            adsList.add(bean.getFile_name());
        }
        initAdsAdapter(adsList);
    }

    @Override
    public void refreshTaskList(List<HomeInfoRsp.DataBean.TasksBean> homeTaskBean) {
        mTaskList.clear();
        mTaskList.addAll(homeTaskBean);

        mTaskListAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshOrderList(List<HomeInfoRsp.DataBean.OrdersBean> homeOrderBean) {
        mOrderList.clear();
        mOrderList.addAll(homeOrderBean);

        mOrderListAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshBespeakList(List<HomeInfoRsp.DataBean.ReservationBean> homeBespeakBean) {
        mBespeakList.clear();
        mBespeakList.addAll(homeBespeakBean);

        mBespeakListAdapter.notifyDataSetChanged();
    }

    /**
     * Reconfigures and restarts the banner on every refreshHomeAds, replacing the image list and
     * click listener each time.
     */
    private void initAdsAdapter(ArrayList<String> adsList) {
        // 加载图片
        mHomeBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mHomeBanner.setImages(adsList);
        //设置轮播时间
        mHomeBanner.setDelayTime(3000);
        // 设置轮播样式
        mHomeBanner.setBannerStyle(1);
        // 点击响应
        mHomeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes mHomeAdsList, which holds the same order as the image list.
                HomeAdsBean bean = mHomeAdsList.get(position);
                if (bean != null) {
                    // Concatenating with "" turns the ad type into a String for onAdsClick.
                    onAdsClick("" + bean.getAd_type(), bean.getAd_value(), bean.getTitle());
                }
            }
        });
        // start is called last so the loader, images, delay, style and listener are all in place
        // when playback begins.
        mHomeBanner.start();
    }

    private void onAdsClick(String ads_type, String ads_value, String title) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same request as initData, so a pull reloads every section.
        mPresenter.getHomeInfo();
    }

    @Override
    public void onRefreshFinish() {
        mRefreshLayout.finishRefresh();
    }


    /**
     * Shows or hides the task, order and reservation header rows by plain substring checks on the
     * stored permission string. When StringUtils.isEmpty reports the string empty, visibility is
     * left unchanged. The null checks let the method run safely when the views are not bound.
     */
    public void showFuctionMore() {
        String permission_str = SharedPreferencesUtils.getPermissionStr();
        if (!StringUtils.isEmpty(permission_str)) {
            if (mRlTask != null) {
                mRlTask.setVisibility(permission_str.contains("woderenwu") ? View.VISIBLE : View.GONE);
            }

            if (mRlOrder != null) {
                mRlOrder.setVisibility(permission_str.contains("dingdanguanli") ? View.VISIBLE : View.GONE);
            }

            if (mRlBespeak != null) {
                mRlBespeak.setVisibility(permission_str.contains("yuyueguanli") ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onCateClick(HomeCateBean data) {
        // A disabled entry only shows its openMsg and returns before any launch.
        if (data.getIsEnabled() == 0) {
            ToastUtil.show(getActivity(), data.getOpenMsg());
            return;
        }
        // intent stays null for the two scan keys and for unknown keys, and the check at the end
        // skips those.
        Intent intent = null;
        String key = data.getKey();
        if ("jieche".equals(key)) {
            // This key, like "cheliangjiance", opens a scan flow through CarUtils with a mode
            // argument instead of building an Intent.
            CarUtils.showScanCarNo(getActivity(), 0);                                       //扫一扫
        } else if ("dingdanguanli".equals(key)) {
            intent = new Intent(getActivity(), OrderManagerActivity.class);                 //订单管理
        } else if ("cheliangguanli".equals(key)) {
            intent = new Intent(getActivity(), CarManagerActivity.class);                   //车辆管理
        } else if ("kehuchaxun".equals(key)) {
            intent = new Intent(getActivity(), UserListActivity.class);                     //客户查询
            // "kehuchaxun" and "huiyuankaika" both open UserListActivity; only the latter adds
            // opType 1 to the bundle.
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
        } else if ("woderenwu".equals(key)) {
            intent = new Intent(getActivity(), MyTaskActivity.class);                       //我的任务
        } else if ("huiyuankaguanli".equals(key)) {
            intent = new Intent(getActivity(), CardManagerActivity.class);                  //会员卡管理
        } else if ("huiyuankaika".equals(key)) {
            intent = new Intent(getActivity(), UserListActivity.class);                     //会员卡开卡
            Bundle bundle = new Bundle();
            bundle.putInt("opType", 1);
            intent.putExtras(bundle);
        } else if ("kucunguanli".equals(key)) {
            intent = new Intent(getActivity(), StockManagerActivity.class);                 //库存管理
        } else if ("yuyueguanli".equals(key)) {
            intent = new Intent(getActivity(), BespeakManagerActivity.class);               //预约管理
        } else if ("youhuiquanguanli".equals(key)) {
            intent = new Intent(getActivity(), CouponManagerActivity.class);                //优惠券管理
        } else if ("zengsongyouhuiquan".equals(key)) {
            intent = new Intent(getActivity(), CouponsGiveActivity.class);                  //赠送优惠券
        } else if ("cheliangjiance".equals(key)) {
            CarUtils.showScanCarNo(getActivity(), 4);
        } else if ("itemmanage".equals(key)) {
            intent = new Intent(getActivity(), ProjectManagerActivity.class);               //项目管理
        } else if ("chaxundashi".equals(key)) {
            intent = new Intent(getActivity(), QueryMasterActivity.class);                  //查询大师
        }

        // An unmatched key falls through here and does nothing.
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Bound by HomeFragment_ViewBinding to the three header rows, each opening the full list
     * screen for its section.
     */
    @OnClick({R.id.rl_task, R.id.rl_order, R.id.rl_bespeak})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_task:              //任务
                intent = new Intent(getActivity(), MyTaskActivity.class);
                break;
            case R.id.rl_order:             //订单
                intent = new Intent(getActivity(), OrderManagerActivity.class);
                break;
            case R.id.rl_bespeak:           //预约
                intent = new Intent(getActivity(), BespeakManagerActivity.class);
                break;
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void emptyAds() {
        // Hides the banner until a later refreshHomeAds shows it again.
        mHomeBanner.setVisibility(View.GONE);
    }

    @Override
    public void emptyTaskList() {
    }

    @Override
    public void emptyOrderList() {
    }

    @Override
    public void emptyBespeakList() {
    }

    @Override
    public void onOrderClick(int position) {
        // Ignores a position past the end, which can happen if the list was refilled with fewer
        // items before the click arrived.
        if (position >= mOrderList.size()) {
            return;
        }
        String orderNo = mOrderList.get(position).getOrderNo();
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        // The order number goes through StringUtils.isEmptyInit before it is added as the extra.
        intent.putExtra("orderNo", StringUtils.isEmptyInit(orderNo));
        startActivity(intent);
    }

    @Override
    public void onBespeakClick(int position) {
        if (position >= mBespeakList.size()) {
            return;
        }
        HomeInfoRsp.DataBean.ReservationBean bean = mBespeakList.get(position);
        HomeInfoRsp.DataBean.ReservationBean.StoreCarInfoBeanX storeCarInfo = bean.getStoreCarInfo();
        if (bean != null) {
            Intent intent = new Intent(getActivity(), BespeakDetailActivity.class);
            // The car id is turned into a String by concatenation, e.g. 57 becomes "57".
            intent.putExtra("storeCarId", "" + storeCarInfo.getCarId());
            intent.putExtra("orderNo", bean.getOrderNo());
            intent.putExtra("orderStatus", bean.getReservationStatus());
            startActivity(intent);
        }
    }

    @Override
    public void onTaskClick(int position) {
        if (position >= mTaskList.size()) {
            return;
        }
        HomeInfoRsp.DataBean.TasksBean task = mTaskList.get(position);
        // flowStatus picks the screen: 2 opens car check, 3 opens the report push screen and 4
        // opens work confirmation. Any other value does nothing.
        int flowStatus = task.getFlowStatus();
        String detectNo = task.getDetectNo();               // 车辆检测编号
        String carNo = task.getCarNo();                     // 车牌号码
        String carBrandName = task.getCarBrandName();
        // Concatenation turns the numeric car id into the String form the IntentUtils calls take,
        // e.g. 12 becomes "12".
        String storeCarId = "" + task.getCarId();

        if (flowStatus == 2) {
            IntentUtils.showCarCheckUI(getActivity(), detectNo, carNo, carBrandName, 1);
        } else if (flowStatus == 3) {
            IntentUtils.showPushReportUI(getActivity(), 1, carNo, storeCarId, detectNo);
        } else if (flowStatus == 4) {
            IntentUtils.showConfirmWorkUI(getActivity(), 0, storeCarId, 3, detectNo, false);
        }
    }

}
