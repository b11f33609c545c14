/*
 * Shows one car's details and its pending and handled problem lists. initData fills the header
 * views from the "carListBean" intent extra and registers with EventBus, and initViews attaches
 * the two list adapters and asks the presenter for full details by car id. The presenter answers
 * through refreshCarDetail, which overwrites the header text and refills the lists. A
 * CarDetailEvent triggers the same request again, and onBaseDestroy unregisters from EventBus.
 * Clicks open the scanner, check records, consumption, edit or work-confirmation screens, each
 * keyed by mCarId.
 */
package com.welnora.vehicle.ui.car;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.car.CarDetailRsp;
import com.welnora.vehicle.model.car.FixedProblemsBean;
import com.welnora.vehicle.model.car.ProblemsBean;
import com.welnora.vehicle.model.home.car.CarListBean;
import com.welnora.vehicle.mvp.contract.car.CarDetailContract;
import com.welnora.vehicle.mvp.datasource.car.CarDetailDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.car.CarDetailPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.car.adapter.CarFixedQuestionAdapter;
import com.welnora.vehicle.ui.car.adapter.CarQuestionAdapter;
import com.welnora.vehicle.ui.car.check.CheckRecordActivity;
import com.welnora.vehicle.ui.scan.ScanCarNoActivity;
import com.welnora.vehicle.utils.IntentUtils;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.utils.image.ImageUtils;
import com.welnora.vehicle.vin.utils.ToastUtil;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarDetailActivity extends BaseActivity implements CarDetailContract.ViewRenderer
        , CarQuestionAdapter.ProblemClickListener {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_plate_number)
    TextView mTvPlateNumber;
    @BindView(R.id.tv_car_model)
    TextView mTvCarModel;
    @BindView(R.id.tv_mileage)
    TextView mTvMileage;
    @BindView(R.id.tv_vin)
    TextView mTvVin;
    @BindView(R.id.tv_question)
    TextView mTvQuestion;
    @BindView(R.id.lv_question)
    NonScrollListView mLvQuestion;
    @BindView(R.id.tv_question_confirm)
    TextView mTvQuestionConfirm;
    @BindView(R.id.ll_check_record)
    LinearLayout mLlCheckRecord;
    @BindView(R.id.ll_customer_evaluate)
    LinearLayout mLlCustomerEvaluate;
    @BindView(R.id.tv_fixed_question)
    TextView mTvFixedQuestion;
    @BindView(R.id.lv_fixed_question)
    NonScrollListView mLvFixedQuestion;
    @BindView(R.id.ll_fixed_question)
    LinearLayout mLlFixedQuestion;

    /**
     * Kept as the concrete contract type so this class can call getCarDetail; createPresenter
     * hands the same instance back to the base class.
     */
    private CarDetailContract.Presenter mPresenter;
    private CarListBean mCarListBean;
    /**
     * Starts as "" and is only replaced when the extra holds a bean, so event refreshes and
     * outgoing intents then carry "" as the car id.
     */
    private String mCarId = "";
    private List<ProblemsBean> mProblemsList;
    private CarQuestionAdapter mQuestionAdapter;
    private List<FixedProblemsBean> mFixedProblemList;
    private CarFixedQuestionAdapter mFixedQuestionAdapter;
    /**
     * Stays null when there is no bean, and is passed as-is in the "carNo" extra of the
     * consumption screen.
     */
    private String mCarNo;

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new CarDetailPresenterImpl(this, new CarDetailDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_detail;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // The same "carListBean" key is used when this bean is forwarded to CarAddActivity for
        // editing.
        mCarListBean = (CarListBean) getIntent().getExtras().getSerializable("carListBean");
        if (mCarListBean != null) {
            // Concatenating with "" turns the id into text whatever its type, so an id of 42
            // becomes "42" before StringUtils.isEmptyInit is applied.
            mCarId = StringUtils.isEmptyInit("" + mCarListBean.getId());
            mCarNo = StringUtils.isEmptyInit(mCarListBean.getCarNo());
            mTitlebar.setTitle(mCarNo + "车辆信息");//设置标题栏名称
            if (!StringUtils.isEmpty(mCarListBean.getBrandImage())) {
                ImageUtils.showImage(mIvIcon, mCarListBean.getBrandImage());//车辆logo
            }
            mTvPlateNumber.setText(StringUtils.isEmptyInit(mCarListBean.getCarNo()));//车牌号
            mTvCarModel.setText(StringUtils.isEmptyInit(mCarListBean.getCarBrandName()) + " "
                    + StringUtils.isEmptyInit(mCarListBean.getCarModelName()));//车型
            // Mileage text is built as prefix + value + "KM", so "1200" shows as "里程：1200KM"; an
            // empty value shows the not-entered text instead.
            if (StringUtils.isEmpty(mCarListBean.getMileage())) {
                mTvMileage.setText("里程：未录入里程数");//里程
            } else {
                mTvMileage.setText("里程：" + mCarListBean.getMileage() + "KM");//里程
            }
            if (StringUtils.isEmpty(mCarListBean.getVin())) {
                mTvVin.setText("VIN码：未录入VIN码");//VIN
            } else {
                mTvVin.setText("VIN码：" + mCarListBean.getVin());//VIN
            }
        } else {
            mTitlebar.setTitle("车辆信息");
        }
    }

    @Override
    protected void initViews() {
        // Each adapter is given these exact list instances, and refreshCarDetail only mutates them
        // with clear/addAll. Reassigning either field would leave its adapter showing the old
        // list.
        mProblemsList = new ArrayList<>();
        mQuestionAdapter = new CarQuestionAdapter(this, mProblemsList);
        mQuestionAdapter.setProblemClickListener(this);
        mLvQuestion.setAdapter(mQuestionAdapter);

        mFixedProblemList = new ArrayList<>();
        mFixedQuestionAdapter = new CarFixedQuestionAdapter(this, mFixedProblemList);
        mLvFixedQuestion.setAdapter(mFixedQuestionAdapter);
        // mCarListBean is only set in initData, so this request is only made when that has already
        // found a bean in the intent.
        if (mCarListBean != null) {
            mPresenter.getCarDetail("" + mCarListBean.getId());
        }
    }

    /**
     * Delivered on the main thread. It reloads by mCarId rather than the bean, so with no bean it
     * requests with "".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarCheckEvent(AllEvent.CarDetailEvent event) {
        mPresenter.getCarDetail(mCarId);
    }

    /**
     * Tapping a problem row in the adapter has the same effect as the confirm button.
     */
    @Override
    public void onProblemClick() {
        showConfirmWork();
    }

    /**
     * Server data replaces VIN, mileage and model using the same formats as initData. Plate
     * number, title and logo keep the values from the intent bean.
     */
    @Override
    public void refreshCarDetail(CarDetailRsp.DataBean dataBean) {
        //VIN码
        if (StringUtils.isEmpty(dataBean.getVin())) {
            mTvVin.setText("VIN码：未录入VIN码");
        } else {
            mTvVin.setText("VIN码：" + dataBean.getVin());
        }
        if (StringUtils.isEmpty(dataBean.getMileage())) {
            mTvMileage.setText("里程：未录入里程数");
        } else {
            mTvMileage.setText("里程：" + dataBean.getMileage() + "KM");
        }
        mTvCarModel.setText(StringUtils.isEmptyInit(dataBean.getCarBrandName()) + " "
                + StringUtils.isEmptyInit(dataBean.getCarModelName()));//车型

        //处理过的问题
        int repairedProblemsCount = dataBean.getRepairedProblemsCount();//已处理的问题数量
        // The header shows the count field from the response, not the size of the returned list,
        // so the two can differ.
        mTvFixedQuestion.setText("已处理问题（" + repairedProblemsCount + "）");
        List<FixedProblemsBean> repairedProblems = dataBean.getRepairedProblems();
        // The handled list is only replaced when the response list is non-empty. Otherwise the
        // entries already shown stay.
        if (!ListUtils.isEmpty(repairedProblems)) {
            mFixedProblemList.clear();
            mFixedProblemList.addAll(repairedProblems);
            mFixedQuestionAdapter.notifyDataSetChanged();
        }
        //遗留问题
        int remainingProblemsCount = dataBean.getRemainingProblemsCount();//遗留问题
        // The confirm button and the pending list are both shown only when the remaining count is
        // above 0. At 0 both are hidden, but the old list contents are not cleared.
        mTvQuestionConfirm.setVisibility(remainingProblemsCount > 0 ? View.VISIBLE : View.GONE);
        if (remainingProblemsCount > 0) {
            mLvQuestion.setVisibility(View.VISIBLE);
            mProblemsList.clear();
            // List content comes from getProblems while visibility depends on the count field. A
            // count of 2 shows whatever entries getProblems returns.
            mProblemsList.addAll(dataBean.getProblems());
            mQuestionAdapter.notifyDataSetChanged();
        } else {
            mLvQuestion.setVisibility(View.GONE);
        }
        mTvQuestion.setText("遗留问题（" + remainingProblemsCount + "）");
    }

    /**
     * One handler serves six view ids and dispatches on view.getId(). The binding class attaches
     * it to each of these views.
     */
    @OnClick({R.id.iv_add_car, R.id.tv_update_car_info, R.id.ll_consume, R.id.ll_check_record, R.id.ll_customer_evaluate, R.id.tv_question_confirm})
    public void onViewClicked(View view) {
        Intent intent;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_question_confirm://确认工作
                showConfirmWork();
                break;
            case R.id.iv_add_car://扫描车牌号
                showScanCarNo();
                break;
            case R.id.ll_check_record://车检记录
                intent = new Intent(CarDetailActivity.this, CheckRecordActivity.class);
                // The check-record screen receives only the car id, under the "carId" key.
                intent.putExtra("carId", mCarId);
                startActivity(intent);
                break;
            case R.id.ll_customer_evaluate://顾客评价
                break;
            case R.id.tv_update_car_info://修改车辆资料
                // Editing forwards the bean that came in with the intent, not the refreshed server
                // data, so values changed by refreshCarDetail are not sent.
                if (mCarListBean != null) {
                    intent = new Intent(CarDetailActivity.this, CarAddActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("carListBean", mCarListBean);
                    // opType 1: edit an existing car
                    bundle.putInt("opType", 1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtil.show(CarDetailActivity.this, "为获取到车辆信息");
                }
                break;
            case R.id.ll_consume://消费
                // Consumption gets both the id and the plate number. Either can be "" or null when
                // no bean arrived.
                intent = new Intent(CarDetailActivity.this, CarConsumeActivity.class);
                intent.putExtra("carId", mCarId);
                intent.putExtra("carNo", mCarNo);
                startActivity(intent);
                break;
        }
    }

    /**
     * The confirm button and adapter row clicks both go through here, so they open the
     * confirmation screen with identical arguments.
     */
    private void showConfirmWork() {
        IntentUtils.showConfirmWorkUI(CarDetailActivity.this, 3, mCarId
                , 0, "", false);
    }

    private void showScanCarNo() {
        // Runtime permission checks apply from API 23 up. Below that, the scanner opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            XXPermissions.with(this)
                    .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // The scanner opens only when every requested permission was granted.
                            // A partial grant does nothing here.
                            if (isAll) {
                                showCarNoScanUI();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // Called when any permission is denied, pointing the user to settings
                            // instead of opening the scanner.
                            ToastUtils.shortToast(CarDetailActivity.this, "请前往设置开启相机或手机存储权限");
                        }
                    });
            // Returning here means the scanner opens only from the permission callback, not before
            // the result arrives.
            return;
        }
        showCarNoScanUI();
    }

    private void showCarNoScanUI() {
        Intent intent = new Intent(CarDetailActivity.this, ScanCarNoActivity.class);
        startActivity(intent);
    }

}
