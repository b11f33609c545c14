/*
 * Shows one vehicle inspection report. It reads a detect id and car number from the launching
 * intent and asks the presenter for the report detail, which comes back through
 * refreshCheckReport. That method fills the car-info header and splits the report items into three
 * lists, each shown by its own ReprotItemFragment page in a ViewPager. The three tab labels and
 * the pager stay in step through changeTab, which tab clicks, page swipes and each refresh all
 * call. initData uses mPresenter, which createPresenter assigns, so it depends on that call coming
 * first. refreshCheckReport depends on initViews having built the fragments and on initData having
 * built the empty lists.
 */
package com.welnora.vehicle.ui.report;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.adapter.TabFragmentPagerAdapter;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.model.report.CheckReportRsp;
import com.welnora.vehicle.model.report.ReportItemBean;
import com.welnora.vehicle.mvp.contract.report.CheckReportContract;
import com.welnora.vehicle.mvp.datasource.report.CheckReportDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.report.CheckReportPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.utils.IntentUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.utils.image.ImageUtils;
import com.welnora.vehicle.widiget.Titlebar;

import java.util.ArrayList;
import java.util.List;

public class CheckReportActivity extends BaseActivity implements CheckReportContract.ViewRenderer {
    @BindView(R.id.titlebar)   Titlebar mTitlebar;
    @BindView(R.id.iv_icon)   ImageView mIvIcon;
    @BindView(R.id.tv_plate_number)   TextView mTvPlateNumber;
    @BindView(R.id.tv_score)   TextView mTvScore;
    @BindView(R.id.tv_car_model)   TextView mTvCarModel;
    @BindView(R.id.tv_name)   TextView mTvName;
    @BindView(R.id.tv_date)   TextView mTvDate;
    @BindView(R.id.ll_car_info)   LinearLayout mLlCarInfo;
    @BindView(R.id.tv_urgent_need)   TextView mTvUrgentNeed;
    @BindView(R.id.tv_keep_on)   TextView mTvKeepOn;
    @BindView(R.id.tv_good_status)   TextView mTvGoodStatus;
    @BindView(R.id.viewpager)   ViewPager mViewPager;
    @BindView(R.id.iv_call_phone)    ImageView mIvCallPhone;
    @BindView(R.id.iv_push_share)   ImageView mIvPushShare;
    @BindView(R.id.tv_car_mileage)   TextView mTvCarMileage;

    private CheckReportContract.Presenter mPresenter;
    /**
     * Set only from the car info in refreshCheckReport, so it stays null until a report arrives;
     * callPhone shows a toast instead of dialing while it is empty.
     */
    private String mCellPhone;
    /**
     * Taken from the "detectId" intent extra; it is used both for the report request and for the
     * share screen.
     */
    private String mDetectNo;
    private List<Fragment> mFragmentList;
    /**
     * These three fields must point at the fragment instances the pager really shows, because
     * refreshCheckReport pushes data through them; instantiateItem below keeps them current.
     */
    private ReprotItemFragment mUrgentFragment;
    private ReprotItemFragment mCommonFragment;
    private ReprotItemFragment mGoodFragment;
    private TabFragmentPagerAdapter mFragmentPagerAdapter;
    /**
     * Created empty in initData so the tab counts and setDataList still work when a response has
     * no detect_detail section.
     */
    private List<ReportItemBean> mUrgentList;
    private List<ReportItemBean> mCommontList;
    private List<ReportItemBean> mGoodList;
    /**
     * Known only after refreshCheckReport runs, so a share started before that passes an
     * empty-checked null.
     */
    private String mCarId;
    private String mCarNo;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new CheckReportPresenterImpl(this, new CheckReportDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_report;
    }

    @Override
    protected void initViews() {
        mFragmentList = new ArrayList<>();
        mUrgentFragment = new ReprotItemFragment();
        mCommonFragment = new ReprotItemFragment();
        mGoodFragment = new ReprotItemFragment();
        mFragmentList.add(mUrgentFragment);
        mFragmentList.add(mCommonFragment);
        mFragmentList.add(mGoodFragment);
        // Position is fixed for each page: 0 is the urgent list, 1 the watch list and 2 the good
        // list; changeTab and the tab labels use the same order.
        mFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After recreation the pager hands back its restored fragments; keep the fields on them.
                ReprotItemFragment fragment = (ReprotItemFragment) super.instantiateItem(container, position);
                // Storing the returned fragment keeps the list and the fields on the same instance
                // the pager displays, so later setDataList calls reach the visible page.
                mFragmentList.set(position, fragment);
                if (position == 0) {
                    mUrgentFragment = fragment;
                } else if (position == 1) {
                    mCommonFragment = fragment;
                } else {
                    mGoodFragment = fragment;
                }
                return fragment;
            }
        };
        // There are only three pages, so this keeps every page alive. ReprotItemFragment.initView
        // starts a fresh empty list, so a page whose view was rebuilt would lose the items set
        // earlier.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mFragmentPagerAdapter);

        // Swipes go through changeTab so the highlighted label follows the page; changeTab then
        // calls setCurrentItem with the page already shown.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                changeTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Highlights the first tab before any data arrives.
        changeTab(0);
    }

    /**
     * Clears all three labels and then selects only the one for index. An index outside 0–2 leaves
     * every label unselected but is still passed to the pager.
     */
    public void changeTab(int index) {
        mTvUrgentNeed.setSelected(false);
        mTvKeepOn.setSelected(false);
        mTvGoodStatus.setSelected(false);
        if (index == 0) {
            mTvUrgentNeed.setSelected(true);
        } else if (index == 1) {
            mTvKeepOn.setSelected(true);
        } else if (index == 2) {
            mTvGoodStatus.setSelected(true);
        }
        mViewPager.setCurrentItem(index);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Both extras go through StringUtils.isEmptyInit before use, so a missing extra does not
        // reach the title or the request as a raw null.
        mDetectNo = StringUtils.isEmptyInit(intent.getStringExtra("detectId"));
        mCarNo = StringUtils.isEmptyInit(intent.getStringExtra("carNo"));
        mTitlebar.setTitle(mCarNo + "的检测报告");
        mUrgentList = new ArrayList<>();
        mCommontList = new ArrayList<>();
        mGoodList = new ArrayList<>();
        // The result comes back asynchronously through refreshCheckReport.
        mPresenter.getCheckReportDetail(mDetectNo);
    }

    /**
     * One handler serves all five views. The three labels map to pages 0, 1 and 2, matching the
     * adapter's page order.
     */
    @OnClick({R.id.tv_urgent_need, R.id.tv_keep_on, R.id.tv_good_status, R.id.iv_call_phone, R.id.iv_push_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_urgent_need:
                changeTab(0);
                break;
            case R.id.tv_keep_on:
                changeTab(1);
                break;
            case R.id.tv_good_status:
                changeTab(2);
                break;
            case R.id.iv_call_phone:
                callPhone();
                break;
            case R.id.iv_push_share:
                //跳转到推送并展示分享界面
                IntentUtils.showPushReportUI(this, 5,
                        StringUtils.isEmptyInit(mCarNo), StringUtils.isEmptyInit(mCarId),
                        StringUtils.isEmptyInit(mDetectNo));
                break;
        }
    }

    private void callPhone() {
        if (StringUtils.isEmpty(mCellPhone)) {
            ToastUtils.shortToast(this, "未获取到电话号码");
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in; the user must still place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mCellPhone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void refreshCheckReport(CheckReportRsp.DataBean data) {
        // The header share button becomes visible only once a report has loaded.
        mIvPushShare.setVisibility(View.VISIBLE);
        mCarId = StringUtils.isEmptyInit(data.getCarId());
        CheckReportRsp.DataBean.CarInfoBean carInfoBean = data.getCar_info();
        // With no car info the header keeps its previous text, and mCellPhone keeps its old value.
        if (carInfoBean != null) {
            mCellPhone = carInfoBean.getCellphone();
            mTvPlateNumber.setText(carInfoBean.getCarNo());
            if (!StringUtils.isEmpty(carInfoBean.getBrandImage())) {
                ImageUtils.showImage(mIvIcon, carInfoBean.getBrandImage());
            }
            StringBuffer sBuffer = new StringBuffer();
            String carBrandName = StringUtils.isEmptyInit(carInfoBean.getCarBrandName());
            String carModelName = StringUtils.isEmptyInit(carInfoBean.getCarModelName());
            // Joins brand and model with one space, so brand "A" and model "B" show as "A B".
            sBuffer.append(carBrandName).append(" ").append(carModelName);
            mTvCarModel.setText(sBuffer.toString());
            mTvName.setText(StringUtils.isEmptyInit(carInfoBean.getDetectName()));
            mTvDate.setText(StringUtils.isEmptyInit(carInfoBean.getCreatedAt()));
            mTvScore.setText(StringUtils.isEmptyInitZero(carInfoBean.getDetectScore()) + "分");
            mTvCarMileage.setText(StringUtils.isEmptyInitZero(carInfoBean.getMileage()));
        }
        // With no detect_detail the three lists keep their earlier contents, which are empty on
        // the first load.
        CheckReportRsp.DataBean.DetectDetailBean detectDetailBean = data.getDetect_detail();
        if (detectDetailBean != null) {
            mUrgentList = detectDetailBean.getBad();
            mCommontList = detectDetailBean.getOrdinary();
            mGoodList = detectDetailBean.getGood();

            // The response may leave any list null; an empty list keeps size() and the fragment's
            // addAll from failing.
            if (mUrgentList == null) {
                mUrgentList = new ArrayList<>();
            }

            if (mCommontList == null) {
                mCommontList = new ArrayList<>();
            }

            if (mGoodList == null) {
                mGoodList = new ArrayList<>();
            }

        }

        // Each label shows its item count, so two bad items give "急需处理(2)".
        mTvUrgentNeed.setText("急需处理(" + mUrgentList.size() + ")");
        mTvKeepOn.setText("密切关注(" + mCommontList.size() + ")");
        mTvGoodStatus.setText("状况良好(" + mGoodList.size() + ")");

        // Each fragment copies its list and stores the ids used by its own share button.
        mUrgentFragment.setDataList(mUrgentList);
        mUrgentFragment.setShareDataRequest(mCarId, mCarNo, mDetectNo);

        mCommonFragment.setDataList(mCommontList);
        mCommonFragment.setShareDataRequest(mCarId, mCarNo, mDetectNo);

        mGoodFragment.setDataList(mGoodList);
        mGoodFragment.setShareDataRequest(mCarId, mCarNo, mDetectNo);
        // Every refresh returns the view to the first tab.
        changeTab(0);
    }
}
