/*
 * Personal-center screen that shows the user's daily counts, name and store, role-specific
 * entries, and an app version check. initView sets up pull-to-refresh and reads the stored user
 * role to label or hide the commission entry. initData and onRefresh ask the presenter for profile
 * data, which comes back through refreshPeronalInfo to fill the counters and reveal the menu
 * entries the server reports as enabled. Taps go through onViewClicked, which starts an activity,
 * routes by role through showMachanicData, or asks the presenter for version data that is handled
 * in updateAppVersion.
 */
package com.welnora.vehicle.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.model.more.AppVersionRsp;
import com.welnora.vehicle.model.personal.PersonalRsp;
import com.welnora.vehicle.mvp.contract.main.PersonalContract;
import com.welnora.vehicle.mvp.datasource.main.PersonalDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.main.PersonalPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.card.CardCategoryActivity;
import com.welnora.vehicle.ui.coupons.CouponManagerActivity;
import com.welnora.vehicle.ui.data.artificer.ArtificerHomeActivity;
import com.welnora.vehicle.ui.data.manager.ManagerHomeActivity;
import com.welnora.vehicle.ui.data.shopmanager.ShopManagerHomeActivity;
import com.welnora.vehicle.ui.login.ChangePwdActivity;
import com.welnora.vehicle.ui.mine.TodayMoreActivity;
import com.welnora.vehicle.ui.project.ProjectManagerActivity;
import com.welnora.vehicle.ui.setting.SettingActivity;
import com.welnora.vehicle.ui.storeorder.StoreOrderManagerActivity;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.widiget.CircleImageView;
import com.welnora.vehicle.widiget.VersionPopupWindow;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 个人中心页面
 */

public class PersonalFragment extends BaseFragment implements PersonalContract.ViewRenderer, OnRefreshListener {


    @BindView(R.id.tv_add_car_count)
    TextView mTvAddCarCount;
    @BindView(R.id.tv_enter_count)
    TextView mTvEnterCount;
    @BindView(R.id.tv_send_count)
    TextView mTvSendCount;
    @BindView(R.id.tv_work_count)
    TextView mTvWorkCount;
    @BindView(R.id.tv_show_more)
    TextView mTvShowMore;
    @BindView(R.id.iv_head_icon)
    CircleImageView mIvHeadIcon;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.rootview)
    NestedScrollView mRootview;
    @BindView(R.id.tv_update_version)
    TextView mTvUpdateVersion;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.line_coupons_manager)
    View mLineCouponsManager;
    @BindView(R.id.line_kazhong_manager)
    View mLineKazhongManager;
    @BindView(R.id.line_mechanic_data)
    View mLineMechanicData;
    @BindView(R.id.line_project_manager)
    View mLineProjectManager;
    @BindView(R.id.ll_evaluation)
    LinearLayout mLlEvaluation;
    @BindView(R.id.ll_today_work)
    LinearLayout mLlTodayWork;
    @BindView(R.id.ll_today_order)
    LinearLayout mLlTodayOrder;
    @BindView(R.id.tv_commission_detail)
    TextView mTvCommissionDetail;
    @BindView(R.id.ll_commission_detail)
    LinearLayout mLlCommissionDetail;
    @BindView(R.id.line_commission_detail)
    View mLineCommissionDetail;

    /**
     * Store name from the last profile response, so showMachanicData can pass it on. It stays null
     * until a response with an info block arrives.
     */
    private String mStoreName;
    /**
     * Results of the latest version check, kept in fields together with the link, content and
     * force flag so the popup can be built from them.
     */
    private String localVersion, serverVersion;
    private String linkStr;
    private String contentStr;
    /**
     * Server force-update flag, passed unchanged to the popup.
     */
    private int isForceUpdate = 0;

    private VersionPopupWindow mpopupWindow;
    @BindView(R.id.ll_card_manager)
    LinearLayout mLlCardManager;
    @BindView(R.id.ll_coupon_manager)
    LinearLayout mLlCouponManager;
    @BindView(R.id.ll_mechanic_data)
    LinearLayout mLlMechanicData;
    @BindView(R.id.ll_project_manager)
    LinearLayout mLlProjectManager;

    private PersonalContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initView() {
        // Shows the installed version name in the label, so version 2.1.0 gives "检查新版本(v2.1.0)".
        mTvUpdateVersion.setText("检查新版本(v" + BaseUtils.getVersionName(getActivity()) + ")");
        mRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is used, because this page has no paging.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);

        //区分店长/管理员/员工
        String userRole = SharedPreferencesUtils.getMrUserRole();
        // The role string decides the commission row. general_manager hides it along with its
        // divider, shop_manager labels it for staff commissions, and any other role, including a
        // null one, sees its own commission details.
        if ("general_manager".equals(userRole)) {
            //管理员
            //员工提成明细隐藏
            mLlCommissionDetail.setVisibility(View.GONE);
            mLineCommissionDetail.setVisibility(View.GONE);
        } else if ("shop_manager".equals(userRole)) {
            //店长
            mLlCommissionDetail.setVisibility(View.VISIBLE);
            mLineCommissionDetail.setVisibility(View.VISIBLE);
            mTvCommissionDetail.setText("员工提成");
        } else {
            //员工
            mLlCommissionDetail.setVisibility(View.VISIBLE);
            mLineCommissionDetail.setVisibility(View.VISIBLE);
            mTvCommissionDetail.setText("提成明细");
        }
    }

    @Override
    protected void initData() {
        // false on the first load and true from pull-to-refresh. Both answers arrive in
        // refreshPeronalInfo.
        mPresenter.getPersonalInfo(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getPersonalInfo(true);
    }


    @OnClick({2131231999, 2131231191, 2131231169, 2131231309, 2131231251, 2131231154, 2131231241, 2131231887,
            2131231897, 2131231227, 2131231186, 2131231280, 2131231230, 2131231180})
    public void onViewClicked(View view) {

        // Stays null for cases that start nothing here or start their own activity, so only the
        // cases that assign it reach startActivity below.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_show_more:
                intent = new Intent(getActivity(), TodayMoreActivity.class);
                break;
            case R.id.ll_change_pwd:
                intent = new Intent(getActivity(), ChangePwdActivity.class);
                break;
            case R.id.ll_setting:
                intent = new Intent(getActivity(), SettingActivity.class);
                break;
            case R.id.ll_card_manager:
                //卡种分类
                intent = new Intent(getActivity(), CardCategoryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("opType", 0);  //卡种分类
                intent.putExtras(bundle);
                break;
            case R.id.ll_coupon_manager:
                intent = new Intent(getActivity(), CouponManagerActivity.class);
                break;
            case R.id.ll_my_store_order:
                intent = new Intent(getActivity(), StoreOrderManagerActivity.class);
                break;
            case R.id.ll_mechanic_data:
                // Statistics and commission details share the role-based routing, and 0 or 1 tells
                // the opened screen which of the two to show.
                showMachanicData(0);
                break;
            case R.id.ll_commission_detail:
                showMachanicData(1);
                break;
            case R.id.ll_project_manager:
                intent = new Intent(getActivity(), ProjectManagerActivity.class);
                break;
            case R.id.ll_evaluation:
                break;

            case R.id.ll_update_version:
                // The answer comes back asynchronously through updateAppVersion.
                mPresenter.checkAppVersion();
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void refreshPeronalInfo(PersonalRsp.DataBean dataBean) {
        // Called on every response, whether the request came from initData or from a
        // pull-to-refresh.
        mRefreshLayout.finishRefresh();
        PersonalRsp.DataBean.MoreBean moreBean = dataBean.getMore();
        // Each section of the response is optional, and a missing more or info block leaves the
        // previous texts on screen.
        if (moreBean != null) {
            mTvAddCarCount.setText(moreBean.getReceivedCount() + "");
            mTvEnterCount.setText(moreBean.getImportReportCount() + "");
            mTvSendCount.setText(moreBean.getPushReportCount() + "");
            mTvWorkCount.setText(moreBean.getReceivedCount() + "");
        }

        PersonalRsp.DataBean.InfoBean infoBean = dataBean.getInfo();
        if (infoBean != null) {
            // Name and phone are joined by two spaces, each passed through isEmptyDefault with "-"
            // as its fallback.
            mTvUserName.setText(StringUtils.isEmptyDefault(infoBean.getTruename(), "-") + "  " +
                    StringUtils.isEmptyDefault(infoBean.getCellphone(), "-"));
            // Kept in mStoreName for later use as the storeName extra in showMachanicData.
            mStoreName = StringUtils.isEmptyDefault(infoBean.getStoreName(), "-");
            mTvCompany.setText(mStoreName);
        }
        mIvHeadIcon.setImageResource(R.drawable.ic_default_head);

        List<PersonalRsp.DataBean.NavBean> dataBeanNav = dataBean.getNav();
        // The nav list configures which optional menu entries appear, and each entry is handled by
        // showNavItem.
        if (!ListUtils.isEmpty(dataBeanNav)) {
            for (PersonalRsp.DataBean.NavBean navBean : dataBeanNav) {
                showNavItem(navBean);
            }
        }
    }

    /**
     * 根据配置显示对应的功能入口
     */
    private void showNavItem(PersonalRsp.DataBean.NavBean navBean) {
        //如果模块没有启用, 不显示
        if (navBean.getIsEnabled() == 0) {
            return;
        }
        // Only three keys are recognised. Unknown keys leave visibility unchanged, because nothing
        // here sets a view back to GONE.
        if ("kazhongguanli".equals(navBean.getKey())) {
            //卡种管理
            mLlCardManager.setVisibility(View.VISIBLE);
            mLineKazhongManager.setVisibility(View.VISIBLE);
        } else if ("jingyingtongji".equals(navBean.getKey())) {
            //经营统计
            mLlMechanicData.setVisibility(View.VISIBLE);
            mLineMechanicData.setVisibility(View.VISIBLE);
        } else if ("youhuiquanguanli".equals(navBean.getKey())) {
            //优惠券管理
            mLlCouponManager.setVisibility(View.VISIBLE);
            mLineCouponsManager.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void updateAppVersion(AppVersionRsp.DataBean dataBean) {
        // All fields are overwritten before the emptiness check, so a check that stops early still
        // leaves the latest server values stored.
        localVersion = BaseUtils.getVersionName(getActivity());
        serverVersion = StringUtils.isEmptyInit(dataBean.getVersionNo());
        linkStr = StringUtils.isEmptyInit(dataBean.getLink());
        contentStr = StringUtils.isEmptyInit(dataBean.getUpdatedContent());
        isForceUpdate = dataBean.getIsForceUpdate();
        // An empty local or server version ends the check silently, without a toast.
        if (StringUtils.isEmpty(localVersion) || StringUtils.isEmpty(serverVersion)) {
            return;
        }
        // Identical strings skip parsing and report up to date directly. Different strings can
        // still be equal as numbers, such as "1.2" and "1.2.0".
        if (!localVersion.equals(serverVersion)) {
            try {
                // Versions are compared part by part as integers, a missing part counting as 0. For
                // example, "1.3.0" is newer than "1.2.10" because 3 > 2, which shows the popup.
                // Non-numeric parts make parseInt throw; the catch below then shows nothing.
                String[] localStr = localVersion.split("\\.");
                String[] serverStr = serverVersion.split("\\.");
                String localV = "";
                for (int i = 0; i < localStr.length; i++) {
                    localV += localStr[i];
                }
                String serverV = "";
                for (int i = 0; i < serverStr.length; i++) {
                    serverV += serverStr[i];
                }
                // The joined strings serve only as this emptiness test. A version such as "."
                // splits into no parts and ends here silently.
                if (StringUtils.isEmpty(localV) || StringUtils.isEmpty(serverV)) {
                    return;
                }
                int cmp = 0;
                for (int i = 0; i < Math.max(localStr.length, serverStr.length) && cmp == 0; i++) {
                    int localInt = i < localStr.length ? Integer.parseInt(localStr[i]) : 0;
                    int serverInt = i < serverStr.length ? Integer.parseInt(serverStr[i]) : 0;
                    if (serverInt != localInt) {
                        cmp = serverInt > localInt ? 1 : -1;
                    }
                }
                // Only a strictly newer server version opens the popup. Equal numbers such as
                // "1.2" against "1.2.0" (cmp 0), or a newer local build (cmp -1), show the
                // up-to-date toast instead.
                if (cmp > 0) {
                    // The popup is stored in a field and centred over the root scroll view.
                    mpopupWindow = new VersionPopupWindow(getActivity(), serverVersion, contentStr, linkStr, isForceUpdate);
                    mpopupWindow.showAtLocation(mRootview, Gravity.CENTER, 0, 0);
                } else {
                    ToastUtils.shortToast(getActivity(), "已经是最新版本");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.shortToast(getActivity(), "已经是最新版本");
        }
    }


    /**
     * opType = 0, 经营统计
     * opType = 1, 提成明细
     */
    private void showMachanicData(int opType) {
        Intent intent = null;
        // Same role split as in initView: general managers, shop managers and everyone else each
        // get their own home activity.
        String userRole = SharedPreferencesUtils.getMrUserRole();
        if ("general_manager".equals(userRole)) {
            //管理员
            intent = new Intent(getActivity(), ManagerHomeActivity.class);
        } else if ("shop_manager".equals(userRole)) {
            //店长
            intent = new Intent(getActivity(), ShopManagerHomeActivity.class);
        } else {
            //员工
            intent = new Intent(getActivity(), ArtificerHomeActivity.class);
        }
        // opType tells the target screen which section to show, and storeName comes from the last
        // profile response.
        intent.putExtra("opType", opType);
        intent.putExtra("storeName", StringUtils.isEmptyInit(mStoreName));

        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The data source also receives this fragment, and mPresenter is what initData, onRefresh
        // and the click handler call.
        mPresenter = new PersonalPresenterImpl(this, new PersonalDatasourceImpl(this));
        return mPresenter;
    }
}
