/*
 * Backs a vehicle lookup screen that moves from brand to category to car details and gear box
 * data. Each method builds a request with the stored user and store ids, shows a spinner and hands
 * an HttpResultSubscriber to the data source. Error messages become toasts, and the spinner is
 * hidden in the final callback. The brand call receives raw JSON and flattens an object of
 * key-grouped arrays into one list ordered by sorted key, keeping those keys in mKeys. The other
 * calls pass typed response data straight to the view when it is present.
 */
package com.welnora.vehicle.mvp.presenter.querymaster;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welnora.vehicle.model.querymaster.GearBoxBean;
import com.welnora.vehicle.model.querymaster.GearBoxReq;
import com.welnora.vehicle.model.querymaster.GearBoxRsp;
import com.welnora.vehicle.model.querymaster.MasterCarDetailsBean;
import com.welnora.vehicle.model.querymaster.MasterCarDetailsReq;
import com.welnora.vehicle.model.querymaster.MasterCarDetailsRsp;
import com.welnora.vehicle.model.querymaster.MasterCarQueryInfoRsp;
import com.welnora.vehicle.model.querymaster.allcar.AllCarBrandBean;
import com.welnora.vehicle.model.querymaster.allcar.AllCarBrandReq;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryBean;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryReq;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryRsp;
import com.welnora.vehicle.mvp.contract.querymaster.MasterCarInfoContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MasterCarInfoPresenterImpl implements MasterCarInfoContract.Presenter {

    private MasterCarInfoContract.ViewRenderer viewRenderer;
    private MasterCarInfoContract.DataSource dataSource;

    /**
     * Keys of the last brand response's data object, in sorted order. Cleared at the start of
     * every brand success callback and refilled only when the status is 1 and the data is a
     * non-empty object.
     */
    private List<String> mKeys;

    public MasterCarInfoPresenterImpl(MasterCarInfoContract.ViewRenderer viewRenderer, MasterCarInfoContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;

        mKeys = new ArrayList<>();
    }

    @Override public void start() {

    }

    @Override public void detach() {

    }

    @Override public void getAllBrand() {
        AllCarBrandReq allCarBrandReq = new AllCarBrandReq(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getStoreId());

        viewRenderer.showSpinner();

        dataSource.loadBrandList(allCarBrandReq, new HttpResultSubscriber<String>() {
            @Override protected void onError(RetrofitException error) {
                super.onError(error);
                viewRenderer.showToast(error.getMessage());
            }

            @Override public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            // The body is parsed by hand with fastjson because the brands sit under data keys that
            // are read at run time rather than under fixed field names.
            @Override public void onSuccess(String rspObj) {

                JSONObject allObj = JSON.parseObject(rspObj);

                // getIntValue yields 0 when status is absent, so a body without status is treated
                // like any status other than 1, and nothing is shown.
                int status = allObj.getIntValue("status");

                // Cleared before the status check, so a response with another status leaves mKeys
                // empty instead of holding the previous keys.
                mKeys.clear();

                if (status == 1) {
                    String dataS = allObj.getString("data");
                    if (StringUtils.isEmpty(dataS))
                        return;

                    // An empty string and an empty object both stop here before keySet is read,
                    // and the view receives nothing.
                    if ("{}".equals(dataS))
                        return;

                    JSONObject dataO = allObj.getJSONObject("data");
                    Set<String> keys = dataO.keySet();
                    Iterator<String> objs = keys.iterator();
                    while (objs.hasNext()) {
                        mKeys.add(objs.next());
                    }

                    // Sorting the keys fixes the order of the merged list, so the parsed object's
                    // keySet order is not relied on. For data {"B":[b1,b2],"A":[a1]} the keys
                    // become [A, B] and the list becomes [a1, b1, b2].
                    Collections.sort(mKeys);

                    List<AllCarBrandBean> allBrandBeanList = new ArrayList<>();

                    for (int i = 0; i < mKeys.size(); i++) {
                        String dataBrandS = dataO.getString(mKeys.get(i));
                        // A key whose value is empty is skipped, and a value that parses to an
                        // empty array adds nothing.
                        if (StringUtils.isEmpty(dataBrandS))
                            continue;

                        List<AllCarBrandBean> tempList = JSONObject.parseArray(dataBrandS, AllCarBrandBean.class);

                        if (!ListUtils.isEmpty(tempList)) {
                            allBrandBeanList.addAll(tempList);
                        }
                    }

                    // If every group was empty, the view is not called.
                    if (!ListUtils.isEmpty(allBrandBeanList)) {
                        viewRenderer.showBrandList(allBrandBeanList);
                    }
                }
            }
        });
    }

    @Override public void getAllCarCategory(int category, String brandId) {

        AllCarCategoryReq allCarCategoryReq = new AllCarCategoryReq(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getStoreId(), brandId);

        viewRenderer.showSpinner();

        // The category number goes to the data source as a decimal string. Results reach the view
        // only when the list is non-empty.
        dataSource.loadCategoryList(String.valueOf(category), allCarCategoryReq, new HttpResultSubscriber<AllCarCategoryRsp>() {
            @Override protected void onError(RetrofitException error) {
                super.onError(error);
                viewRenderer.showToast(error.getMessage());
            }

            @Override public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override public void onSuccess(AllCarCategoryRsp allCarCategoryRsp) {
                List<AllCarCategoryBean> allCCBeans = allCarCategoryRsp.getData();
                if (!ListUtils.isEmpty(allCCBeans)) {
                    viewRenderer.showCategoryList(allCCBeans);
                }
            }
        });
    }

    @Override public void getAllCarDetail(String carId) {

        MasterCarDetailsReq masterCarDetailsReq = new MasterCarDetailsReq(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getStoreId(), carId);

        viewRenderer.showSpinner();

        dataSource.loadCarDetailList(masterCarDetailsReq, new HttpResultSubscriber<MasterCarDetailsRsp>() {
            @Override protected void onError(RetrofitException error) {
                super.onError(error);
                viewRenderer.showToast(error.getMessage());
            }

            @Override public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override public void onSuccess(MasterCarDetailsRsp masterCarDetailsRsp) {

                MasterCarDetailsRsp.DataBean dataBean = masterCarDetailsRsp.getData();

                // Null data ends without any message, while data with no details shows a fixed
                // toast, so the user sees that the lookup returned nothing.
                if (dataBean != null) {
                    List<MasterCarDetailsBean> carDetailsBeans = dataBean.getDetails();
                    if (!ListUtils.isEmpty(carDetailsBeans)) {
                        viewRenderer.showCarDetailList(carDetailsBeans);
                    } else {
                        viewRenderer.showToast("车辆信息为空");
                    }
                }
            }
        });
    }

    /**
     * Builds the gear box request from the car list of an earlier query result. Step is fixed at 4
     * and lamp at "0" on every call.
     */
    @Override public void getGearBoxDetail(MasterCarQueryInfoRsp.DataBean info, boolean lamp, String cateCode, String vin, int index) {

        GearBoxReq gearBoxReq = new GearBoxReq(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getStoreId());

        MasterCarQueryInfoRsp.DataBean.CarListBean carListBean = info.getCarList();

        // Without a car list the request still goes out, with only the ids, step, lamp, VIN and
        // category code set. With one, the car fields are copied and cateId is set to an empty
        // string.
        if (carListBean != null) {
            gearBoxReq.setBrandId(carListBean.getBrandId());
            gearBoxReq.setCarModel(carListBean.getCarModel());
            gearBoxReq.setCarName(carListBean.getCarName());
            gearBoxReq.setCarIds(carListBean.getCarIds());
            gearBoxReq.setEmssion(carListBean.getEmssion());
            gearBoxReq.setCateId("");
        }

        gearBoxReq.setStep(4);
        gearBoxReq.setLamp("0");
        gearBoxReq.setVin(vin);
        gearBoxReq.setCateCode(cateCode);

        viewRenderer.showSpinner();

        dataSource.loadGearBoxDetail(gearBoxReq, new HttpResultSubscriber<GearBoxRsp>() {
            @Override protected void onError(RetrofitException error) {
                super.onError(error);
                viewRenderer.showToast(error.getMessage());
            }

            @Override public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override public void onSuccess(GearBoxRsp rspObj) {

                List<GearBoxBean> gearBoxBeans = rspObj.getData();
                // A null result becomes an empty list, so showGearBoxDetail is called on every
                // success with the caller's index, even when there are no rows.
                if (gearBoxBeans == null)
                    gearBoxBeans = new ArrayList<>();

                viewRenderer.showGearBoxDetail(gearBoxBeans, index);

            }
        });

    }

}
