/*
 * Shows one vehicle's details and two grids, one of categories and one of brands, and routes taps
 * on them to other screens. initData reads the launch extras, and an "opType" of 1 selects the
 * all-car mode. In that mode the grids start empty and are filled later through the presenter's
 * showCategoryList and showBrandList callbacks. Any other value uses the "carInfo" bean, whose
 * category and brand lists are copied straight into the grids. mOpType is then read by the grid
 * listeners and by onViewClicked to choose which list and which action apply, so initData must run
 * before any click is handled.
 */
package com.welnora.vehicle.ui.querymaster;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.MasterBaseActivity;
import com.welnora.vehicle.model.querymaster.GearBoxBean;
import com.welnora.vehicle.model.querymaster.MasterAllVinInfoRsp;
import com.welnora.vehicle.model.querymaster.MasterCarBrandBean;
import com.welnora.vehicle.model.querymaster.MasterCarCategoryBean;
import com.welnora.vehicle.model.querymaster.MasterCarDetailsBean;
import com.welnora.vehicle.model.querymaster.MasterCarQueryInfoRsp;
import com.welnora.vehicle.model.querymaster.allcar.AllCarBrandBean;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryBean;
import com.welnora.vehicle.mvp.contract.querymaster.MasterCarInfoContract;
import com.welnora.vehicle.mvp.datasource.querymaster.MasterCarInfoDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.querymaster.MasterCarInfoPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.querymaster.adapter.MasterCarBrandAdapter;
import com.welnora.vehicle.ui.querymaster.adapter.MasterCarCategoryAdapter;
import com.welnora.vehicle.ui.querymaster.adapter.allcar.MasterAllCarBrandAdapter;
import com.welnora.vehicle.ui.querymaster.adapter.allcar.MasterAllCarCategoryAdapter;
import com.welnora.vehicle.ui.querymaster.allcar.AllCategoryActivity;
import com.welnora.vehicle.ui.querymaster.brand.MasterBrandManagerActivity;
import com.welnora.vehicle.ui.querymaster.brand.MasterMyBrandActivity;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.image.ImageUtils;
import com.welnora.vehicle.utils.querymaster.QueryMasterIntent;
import com.welnora.vehicle.vin.utils.ToastUtil;
import com.welnora.vehicle.widiget.NoScrollGridView;
import com.welnora.vehicle.widiget.Titlebar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view renderer for MasterCarInfoContract: the presenter made in createPresenter
 * answers asynchronous requests by calling showCategoryList, showBrandList, showCarDetailList or
 * showGearBoxDetail.
 */
public class MasterCarInfoActivity extends MasterBaseActivity implements MasterCarInfoContract.ViewRenderer {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.iv_brand)
    ImageView mIvBrand;
    @BindView(R.id.tv_car_info)
    TextView mTvCarInfo;
    @BindView(R.id.tv_car_vin)
    TextView mTvCarVin;
    @BindView(R.id.tv_car_detail)
    TextView mTvCarDetail;
    @BindView(R.id.tv_car_maintenance)
    TextView mTvCarMaintenance;
    @BindView(R.id.tv_4s_price)
    TextView mTv4sPrice;
    @BindView(R.id.tv_cate_title)
    TextView mTvCateTitle;
    @BindView(R.id.tv_brand_tip)
    TextView mTvBrandTip;
    @BindView(R.id.tv_all_category_more)
    TextView mTvAllCategoryMore;
    @BindView(R.id.gv_category)
    NoScrollGridView mGvCategory;
    @BindView(R.id.tv_brand_title)
    TextView mTvBrandTitle;
    @BindView(R.id.tv_all_brand_more)
    TextView mTvAllBrandMore;
    @BindView(R.id.gv_brand)
    NoScrollGridView mGvBrand;

    /**
     * Category last tapped through onYsjCategoryClick; it is null until such a tap and is handed
     * on by showGearBoxDetail when it opens the gearbox list screen.
     */
    private MasterCarCategoryBean mYsjCategoryBean;
    /**
     * Lists and adapters for the mode other than 1; each adapter wraps the list instance created
     * in initData, so adding to the list and calling notifyDataSetChanged refreshes the grid.
     */
    private List<MasterCarCategoryBean> mCategoryList;
    private MasterCarCategoryAdapter mCategoryAdapter;
    private List<MasterCarBrandBean> mBrandList;
    private MasterCarBrandAdapter mBrandAdapter;

    /**
     * Lists and adapters created only when mOpType is 1 and left null otherwise; showCategoryList
     * and showBrandList refill these lists in place.
     */
    private List<AllCarCategoryBean> mAllCateList;
    private MasterAllCarCategoryAdapter mAllCateAdapter;
    private List<AllCarBrandBean> mAllBrandList;
    private MasterAllCarBrandAdapter mAllBrandAdapter;

    /**
     * Car identity forwarded to child screens; in all-car mode mBrandImage is set to an empty
     * string because that bean supplies no image.
     */
    private String mVin;
    private String mCarModel;
    private String mCarIds;
    private String mBrandImage;
    /**
     * Source bean for the mode other than 1; it stays null in all-car mode but is still passed to
     * the goods-list helpers.
     */
    private MasterCarQueryInfoRsp.DataBean mCarInfoBean;

    /**
     * All-car source bean; its vehicle id is what the car-detail request uses in that mode.
     */
    private MasterAllVinInfoRsp.DataBean.CarDataBean mCarDataBean;
    private String mAmVehicleId;

    /**
     * 1 means all-car mode; read from the "opType" extra, which defaults to 0 when the extra is
     * missing.
     */
    private int mOpType;

    /**
     * Same object that createPresenter returns to the base class, kept here typed to the contract
     * so its request methods can be called.
     */
    private MasterCarInfoContract.Presenter mPresenter;

    /**
     * Rows for MasterCarDetailActivity; copied from the carInfo bean in initData, or replaced by
     * showCarDetailList in all-car mode.
     */
    private List<MasterCarDetailsBean> mCarDetailsList;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The presenter receives this activity as its view and a datasource built from it.
        mPresenter = new MasterCarInfoPresenterImpl(this, new MasterCarInfoDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_car_info;
    }

    @Override
    protected void initTitlebar() {
        mTitlebar.setTitle("车辆信息");
        mTitlebar.setMasterMode();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        mCarDetailsList = new ArrayList<>();
        // A launch without "opType" yields 0 and takes the carInfo branch below.
        mOpType = bundle.getInt("opType", 0);
        if (mOpType == 1) {
            mAllCateList = new ArrayList<>();
            mAllBrandList = new ArrayList<>();
            // Adapters wrap the same empty lists that the presenter callbacks later clear and
            // refill, so no adapter is ever replaced.
            mAllCateAdapter = new MasterAllCarCategoryAdapter(this, mAllCateList);
            mGvCategory.setAdapter(mAllCateAdapter);
            mAllBrandAdapter = new MasterAllCarBrandAdapter(this, mAllBrandList);
            mGvBrand.setAdapter(mAllBrandAdapter);

            // If "allCarData" is absent, no field is set and no request is sent, so both grids
            // stay empty.
            mCarDataBean = (MasterAllVinInfoRsp.DataBean.CarDataBean) bundle.getSerializable("allCarData");
            if (mCarDataBean != null) {
                mVin = mCarDataBean.getVin();
                mCarModel = mCarDataBean.getAmVehicleName();
                mBrandImage = "";
                mAmVehicleId = mCarDataBean.getAmVehicleId();

                mTvCarInfo.setText(mCarDataBean.getAmVehicleName());
                mTvCarVin.setText(mCarDataBean.getVin());
                // Two asynchronous requests; their results arrive through showCategoryList and
                // showBrandList.
                mPresenter.getAllCarCategory(0, "");
                mPresenter.getAllBrand();
            }
        } else {
            mCategoryList = new ArrayList<>();
            mBrandList = new ArrayList<>();
            mCategoryAdapter = new MasterCarCategoryAdapter(this, mCategoryList);
            mGvCategory.setAdapter(mCategoryAdapter);
            mBrandAdapter = new MasterCarBrandAdapter(this, mBrandList);
            mGvBrand.setAdapter(mBrandAdapter);

            // When carInfo or its car list is missing, the text views and grids keep their layout
            // defaults.
            mCarInfoBean = (MasterCarQueryInfoRsp.DataBean) bundle.getSerializable("carInfo");
            if (mCarInfoBean != null) {
                MasterCarQueryInfoRsp.DataBean.CarListBean carListBean = mCarInfoBean.getCarList();
                if (carListBean != null) {
                    mVin = carListBean.getVin();
                    mCarModel = carListBean.getCar();
                    mBrandImage = carListBean.getBrandImages();

                    mTvCarInfo.setText(carListBean.getCar());
                    mTvCarVin.setText(carListBean.getVin());
                    ImageUtils.showImage(mIvBrand, carListBean.getBrandImages(), R.mipmap.ic_launcher);

                    List<MasterCarCategoryBean> categoryList = carListBean.getCategory();
                    if (!ListUtils.isEmpty(categoryList)) {
                        mCategoryList.addAll(categoryList);
                        mCategoryAdapter.notifyDataSetChanged();
                    }

                    List<MasterCarBrandBean> brandList = carListBean.getGoodsBrand();
                    if (!ListUtils.isEmpty(brandList)) {
                        mBrandList.addAll(brandList);
                        mBrandAdapter.notifyDataSetChanged();
                    }

                    // Two extra entries with ids -111 and -222 are appended after the real brands,
                    // and the brand listener uses these ids to open brand screens instead of a
                    // goods list. With 3 real brands, positions 3 and 4 become the add and manage
                    // entries.
                    MasterCarBrandBean addBrandBean = new MasterCarBrandBean();
                    addBrandBean.setId(-111);
                    addBrandBean.setTitle("添加品牌");
                    MasterCarBrandBean manageBrandBean = new MasterCarBrandBean();
                    manageBrandBean.setId(-222);
                    manageBrandBean.setTitle("管理品牌");

                    mBrandList.add(addBrandBean);
                    mBrandList.add(manageBrandBean);

                    // A missing details list becomes an empty one, so showCarDetail always sends a
                    // list.
                    List<MasterCarDetailsBean> detailsList = carListBean.getCarDetails();
                    if (detailsList == null) {
                        detailsList = new ArrayList<>();
                    }
                    mCarDetailsList.clear();
                    mCarDetailsList.addAll(detailsList);

                    // Titles and the brand tip are set only in this mode; all-car mode keeps the
                    // layout's own text.
                    mTvCateTitle.setText("智能品类目录");
                    mTvBrandTitle.setText("智能品牌目录");
                    mTvBrandTip.setVisibility(View.VISIBLE);

                }
            }
        }
        // Listeners are attached in both modes, after the adapters are set, so each position maps
        // onto the list for the current mode.
        initListener();
    }

    private void initListener() {
        mGvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the list the current adapter shows, so the list read here must
                // match mOpType.
                if (mOpType == 1) {
                    AllCarCategoryBean bean = mAllCateList.get(position);
                    if (bean != null) {
                        onAllCategoryClick(bean);
                    }
                } else {
                    MasterCarCategoryBean bean = mCategoryList.get(position);
                    if (bean != null) {
                        onYsjCategoryClick(bean);
                    }
                }
            }
        });

        mGvBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // All-car brand taps have no special entries and always open the all-brand goods
                // list.
                if (mOpType == 1) {
                    AllCarBrandBean bean = mAllBrandList.get(position);
                    QueryMasterIntent.showAllBrandGoodList(MasterCarInfoActivity.this, bean, mCarInfoBean,
                            1, StringUtils.isEmptyInit(mVin));
                } else {
                    MasterCarBrandBean bean = mBrandList.get(position);
                    // The -111 and -222 entries added in initData open brand management screens;
                    // every other id opens that brand's goods list.
                    if (bean.getId() == -111) {
                        startActivity(new Intent(MasterCarInfoActivity.this, MasterBrandManagerActivity.class));
                    } else if (bean.getId() == -222) {
                        startActivity(new Intent(MasterCarInfoActivity.this, MasterMyBrandActivity.class));
                    } else {
                        QueryMasterIntent.showBrandGoodList(MasterCarInfoActivity.this, bean, mCarInfoBean,
                                1, StringUtils.isEmptyInit(mVin));
                    }
                }
            }
        });
    }

    /**
     * 全车模式下的品类点击
     */
    public void onAllCategoryClick(AllCarCategoryBean bean) {
        // The category named "其它" shows a toast and opens nothing; every other category opens
        // AllCategoryActivity with its id and the car fields.
        if ("其它".equals(bean.getCategoryName())) {
            ToastUtil.show(this, "该分类无OE装配图信息");
        } else {
            Intent intent = new Intent(this, AllCategoryActivity.class);
            intent.putExtra("cateId", bean.getCategoryId());
            intent.putExtra("vin", mVin == null ? "" : mVin);
            intent.putExtra("carModel", mCarModel == null ? "" : mCarModel);
            intent.putExtra("brandImage", mBrandImage == null ? "" : mBrandImage);
            startActivity(intent);
        }
    }

    @OnClick({R.id.tv_car_detail, R.id.tv_car_maintenance, R.id.tv_4s_price, R.id.tv_all_category_more, R.id.tv_all_brand_more})
    public void onViewClicked(View view) {
        // Handles the five views bound to this method in the binding class.
        switch (view.getId()) {
            case R.id.tv_all_category_more:
                switchCategory();
                break;
            case R.id.tv_all_brand_more:
                switchBrand();
                break;
            case R.id.tv_car_detail:
                // All-car mode asks the presenter for details first, and showCarDetailList then
                // opens the screen; the other mode already holds its details from carInfo.
                if (mOpType == 1) {
                    mPresenter.getAllCarDetail(StringUtils.isEmptyInit(mAmVehicleId));
                } else {
                    showCarDetail();
                }
                break;
            case R.id.tv_car_maintenance:
                // Maintenance and 4S price need a VIN; when it is null or empty, a toast is shown
                // instead.
                if (!StringUtils.isEmpty(mVin)) {
                    showCarMaintenance();
                } else {
                    ToastUtil.show(this, "仅限通过VIN码查询");
                }
                break;
            case R.id.tv_4s_price:
                if (!StringUtils.isEmpty(mVin)) {
                    show4sPrice();
                } else {
                    ToastUtil.show(this, "仅限通过VIN码查询");
                }
                break;
        }
    }

    private void switchCategory() {
        // Category and brand overview screens receive only the mode and none of the car fields.
        Intent intent = new Intent(this, CategoryActivity.class);
        intent.putExtra("opType", mOpType);
        startActivity(intent);
    }

    private void switchBrand() {
        Intent intent = new Intent(this, BrandActivity.class);
        intent.putExtra("opType", mOpType);
        startActivity(intent);
    }

    private void showCarDetail() {
        Intent intent = new Intent(this, MasterCarDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("vin", mVin == null ? "" : mVin);
        bundle.putString("carModel", mCarModel == null ? "" : mCarModel);
        bundle.putString("brandImage", mBrandImage == null ? "" : mBrandImage);
        if (mCarDetailsList == null) {
            mCarDetailsList = new ArrayList<>();
        }
        // The cast to Serializable holds because the field is only ever assigned an ArrayList.
        bundle.putSerializable("carDetailList", (Serializable) mCarDetailsList);
        intent.putExtras(bundle);
        startActivity(intent);
        // Passing 0 for both animations opens the detail screen without a transition;
        // showCarMaintenance does the same.
        overridePendingTransition(0, 0);
    }

    private void showCarMaintenance() {
        Intent intent = new Intent(this, MasterCarMaintenanceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("vin", mVin == null ? "" : mVin);
        bundle.putString("carModel", mCarModel == null ? "" : mCarModel);
        bundle.putString("brandImage", mBrandImage == null ? "" : mBrandImage);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    private void show4sPrice() {
        Intent intent = new Intent(this, MaintenancePriceActivity.class);
        intent.putExtra("vin", mVin == null ? "" : mVin);
        intent.putExtra("carModel", mCarModel == null ? "" : mCarModel);
        intent.putExtra("brandImage", mBrandImage == null ? "" : mBrandImage);
        startActivity(intent);
    }

    @Override
    public void showCategoryList(List<AllCarCategoryBean> categoryList) {
        // Contents are replaced in place so that the adapter built in initData sees the new data.
        mAllCateList.clear();
        mAllCateList.addAll(categoryList);
        mAllCateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showBrandList(List<AllCarBrandBean> brandList) {
        mAllBrandList.clear();
        mAllBrandList.addAll(brandList);
        mAllBrandAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCarDetailList(List<MasterCarDetailsBean> detailList) {
        // Replaces the details and opens the detail screen, completing the all-car tap on
        // tv_car_detail.
        mCarDetailsList.clear();
        mCarDetailsList.addAll(detailList);
        showCarDetail();
    }

    @Override
    public void showGearBoxDetail(List<GearBoxBean> dataList, int opType) {
        // Exactly one item opens a detail screen directly: gearbox detail for opType 0, oil detail
        // otherwise. A null or empty list, or one with two or more items, opens the list screen,
        // so 3 items leads to the list.
        if (!ListUtils.isEmpty(dataList) && dataList.size() <= 1) {
            if (opType == 0) {
                //变速箱详情
                QueryMasterIntent.showSpeedDetail(this, mCarInfoBean, dataList.get(0), true);
            } else {
                //润滑油详情
                QueryMasterIntent.showOilDetail(this, mCarInfoBean, dataList.get(0), true);
            }
        } else {
            //变速箱详情列表
            QueryMasterIntent.showSpeedList(this, dataList, mYsjCategoryBean, mCarInfoBean, true, opType);
        }
    }

    /**
     * Dispatches on isGears and cateCode. A value of 2 builds an intent for LightDetailActivity,
     * and 1 requests gearbox data with opType 0, whose result arrives in showGearBoxDetail. The
     * code "runhuayou" builds a GearBoxBean from the car list for the oil detail screen, and
     * anything else opens the goods list.
     */
    public void onYsjCategoryClick(MasterCarCategoryBean bean) {
        Intent intent = null;
        mYsjCategoryBean = bean;
        if (bean.getIsGears() == 2) {
            intent = new Intent(this, LightDetailActivity.class);
            if (mCarInfoBean != null && mCarInfoBean.getCarList() != null) {
                intent.putExtra("carIds", mCarInfoBean.getCarList().getCarIds());
            }
            intent.putExtra("cateCode", bean.getCateCode());
            intent.putExtra("vin", StringUtils.isEmptyInit(mVin));
        } else if (bean.getIsGears() == 1) {
            //变速箱操作  0.变速箱
            mPresenter.getGearBoxDetail(mCarInfoBean, true, bean.getCateCode(), StringUtils.isEmptyInit(mVin), 0);
        } else if ("runhuayou".equals(bean.getCateCode())) {
            //润滑油操作
            GearBoxBean speedBean = new GearBoxBean();
            // Without a car list the oil detail gets a bean whose fields were never set.
            if (mCarInfoBean != null && mCarInfoBean.getCarList() != null) {
                MasterCarQueryInfoRsp.DataBean.CarListBean carListBean = mCarInfoBean.getCarList();
                if (carListBean != null) {
                    speedBean.setCarYear("");
                    speedBean.setEmssion(carListBean.getEmssion());
                    speedBean.setCarModel(carListBean.getCarModel());
                    speedBean.setCarIds(carListBean.getCarIds());
                    speedBean.setGearboxInfo("");
                    speedBean.setGearboxModelLevel("");
                }
            }
            QueryMasterIntent.showOilDetail(this, mCarInfoBean, speedBean, true);
        } else {
            //基本商品操作
            QueryMasterIntent.showGoodList(this, bean, mCarInfoBean,
                    1, StringUtils.isEmptyInit(mVin));
        }
        // Only the isGears 2 branch sets intent; the other branches navigate through the presenter
        // or QueryMasterIntent.
        if (intent != null) {
            startActivity(intent);
        }
    }
}
