/*
 * Feeds the vehicle picker: the brand list comes back as raw JSON, then step 1 fetches the series
 * for a chosen brand and step 2 the emission options for a brand and series. Each request shows a
 * spinner, hides it in onFinal and toasts the exception message on error. The step value goes into
 * the query map alongside the other parameters, and the step 3 query for model years is sent from
 * CarSeriesPresenterImpl.
 */
package com.welnora.vehicle.mvp.presenter.addcar;

import com.alibaba.fastjson.JSONObject;
import com.welnora.vehicle.model.carmodel.CarModelBean;
import com.welnora.vehicle.model.carmodel.CarSeriesEmssionBean;
import com.welnora.vehicle.model.carmodel.CarSeriesRsp;
import com.welnora.vehicle.model.carmodel.CarSetListBean;
import com.welnora.vehicle.model.carmodel.CarSetListRsp;
import com.welnora.vehicle.mvp.contract.addcar.CarModelContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 选择车辆信息页面相关数据接口实现
 */
public class CarModelPresenterImpl implements CarModelContract.Presenter {
    private CarModelContract.ViewRenderer viewRenderer;
    private CarModelContract.DataSource dataSource;

    public CarModelPresenterImpl(CarModelContract.ViewRenderer viewRenderer
            , CarModelContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void detach() {

    }

    @Override
    public void start() {

    }

    @Override
    public void getCarModelList() {
        viewRenderer.showSpinner();
        // This subscriber is typed to String, so the reply arrives as text and is parsed here
        // rather than mapped to a response class.
        dataSource.loadCarModelList(new HttpResultSubscriber<String>() {
            @Override
            protected void onError(RetrofitException retrofitException) {
                super.onError(retrofitException);
                viewRenderer.showToast(retrofitException.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(String s) {
                JSONObject jsonObject = JSONObject.parseObject(s);
                // Only the data field is kept, and it reaches the view still as JSON text, so a
                // data array is handed over as its string form; fastjson's getString returns null
                // when the field is absent.
                String str = jsonObject.getString("data");
                viewRenderer.refreshCarModelList(str);
            }
        });
    }

    @Override
    public void getCarSeriesList(String brandId, String carModel) {
        Map<String, String> map = new HashMap<>();
        map.put("brand_id", StringUtils.isEmptyInit(brandId));
        map.put("car_model", StringUtils.isEmptyInit(carModel));
        // step 2：按品牌和车系查询排量
        map.put("step", "2");
        viewRenderer.showSpinner();

        dataSource.loadCarSeriesList(map, new HttpResultSubscriber<CarSeriesRsp>() {
            @Override
            protected void onError(RetrofitException retrofitException) {
                super.onError(retrofitException);
                viewRenderer.showToast(retrofitException.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CarSeriesRsp carSeriesRsp) {
                List<CarSeriesEmssionBean> list = carSeriesRsp.getData();
                // An empty series result shows a toast instead of refreshing, so refreshCarSeries
                // is only ever called with a non-empty list.
                if (!ListUtils.isEmpty(list)) {
                    viewRenderer.refreshCarSeries(list);
                } else {
                    viewRenderer.showToast("未找到对应的排量");
                }
            }
        });
    }

    @Override
    public void getCarSetList(CarModelBean carModelBean) {
        Map<String, String> map = new HashMap<>();
        // carModelBean must not be null, and its id is sent as is, without the isEmptyInit step
        // that getCarSeriesList applies.
        map.put("brand_id", carModelBean.getId());
        // step 1：按品牌查询车系
        map.put("step", "1");
        viewRenderer.showSpinner();

        dataSource.loadCarSetList(map, new HttpResultSubscriber<CarSetListRsp>() {
            @Override
            protected void onError(RetrofitException retrofitException) {
                super.onError(retrofitException);
                viewRenderer.showToast(retrofitException.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CarSetListRsp carSetListRsp) {
                List<CarSetListBean> list = carSetListRsp.getData();
                // A null list becomes an empty one, so refreshCarSetList gets a list after every
                // successful reply, and unlike getCarSeriesList an empty result raises no toast.
                if (list == null) {
                    list = new ArrayList<>();
                }
                viewRenderer.refreshCarSetList(list);
            }
        });
    }
}
