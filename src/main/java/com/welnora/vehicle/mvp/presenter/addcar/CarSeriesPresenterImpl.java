/*
 * Fetches the model years for a brand, series and emission chosen earlier in the picker, and
 * passes a non-empty result to the view. It is the step 3 query that follows the step 1 and step 2
 * calls in CarModelPresenterImpl, with the same spinner, onFinal and error-toast handling.
 */
package com.welnora.vehicle.mvp.presenter.addcar;

import com.welnora.vehicle.model.carmodel.CarSeriesYearBean;
import com.welnora.vehicle.model.carmodel.CarSeriesYearRsp;
import com.welnora.vehicle.mvp.contract.addcar.CarSeriesContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarSeriesPresenterImpl implements CarSeriesContract.Presenter {
    private CarSeriesContract.ViewRenderer viewRenderer;
    private CarSeriesContract.DataSource dataSource;

    public CarSeriesPresenterImpl(CarSeriesContract.ViewRenderer viewRenderer
            , CarSeriesContract.DataSource dataSource) {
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
    public void getCarModelYearList(String brandId, String carModel, String emssion) {
        Map<String, String> map = new HashMap<>();
        // Each parameter passes through StringUtils.isEmptyInit, and the key emssion is sent
        // spelled exactly as written here.
        map.put("brand_id", StringUtils.isEmptyInit(brandId));
        map.put("car_model", StringUtils.isEmptyInit(carModel));
        map.put("emssion", StringUtils.isEmptyInit(emssion));
        // Step 3 selects the year lookup, after brand to series (1) and series to emission (2).
        map.put("step", "3");
        viewRenderer.showSpinner();

        dataSource.loadCarSeriesYearList(map, new HttpResultSubscriber<CarSeriesYearRsp>() {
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
            public void onSuccess(CarSeriesYearRsp carSeriesYearRsp) {
                List<CarSeriesYearBean> list = carSeriesYearRsp.getData();
                // An empty year list shows a toast instead, so refreshCarSeriesYearList is only
                // ever called with a non-empty list.
                if (!ListUtils.isEmpty(list)) {
                    viewRenderer.refreshCarSeriesYearList(list);
                } else {
                    viewRenderer.showToast("未获取到车对应的年份");
                }
            }
        });

    }
}
