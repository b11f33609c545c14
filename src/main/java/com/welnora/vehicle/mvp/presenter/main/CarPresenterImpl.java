/*
 * Loads one page of the car list for the current user and store and hands it to the view.
 * getCarList shows a spinner, builds a map of string parameters and passes it with a callback to
 * the data source. The callback shows errors as toasts, hides the spinner in onFinal, and on
 * success gives the view the car rows and the total page count.
 */
package com.welnora.vehicle.mvp.presenter.main;

import com.welnora.vehicle.model.home.car.CarListBean;
import com.welnora.vehicle.model.home.car.CarListRsp;
import com.welnora.vehicle.mvp.contract.main.CarContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarPresenterImpl implements CarContract.Presenter {

    private CarContract.ViewRenderer viewRenderer;
    private CarContract.DataSource dataSource;

    public CarPresenterImpl(CarContract.ViewRenderer viewRenderer, CarContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }


    @Override
    public void getCarList(int page, String keywords) {
        viewRenderer.showSpinner();
        Map<String, String> params = new HashMap<>();
        // The ids are concatenated with an empty string because the request map holds only
        // strings.
        params.put("userId", "" + SharedPreferencesUtils.getUserId());
        params.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        params.put("page", "" + page);
        // Page size is fixed at 10; for example, page 2 with empty keywords sends page "2",
        // pageSize "10" and no keywords key at all.
        params.put("pageSize", "10");
        if (!StringUtils.isEmpty(keywords)) {
            params.put("keywords", keywords);
        }
        dataSource.getCarList(params, new HttpResultSubscriber<CarListRsp>() {

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CarListRsp response) {
                CarListRsp.DataBean data = response.getData();
                // A response without data leaves the shown list as it was.
                if (data == null) {
                    return;
                }
                List<CarListBean> carlist = data.getCarlist();
                // A missing list becomes an empty one, so the view still gets a refresh along with
                // the total page count.
                if(carlist==null){
                    carlist = new ArrayList<>();
                }
                viewRenderer.refreshCarList(carlist, data.getTotalPage());

            }
        });
    }
}
