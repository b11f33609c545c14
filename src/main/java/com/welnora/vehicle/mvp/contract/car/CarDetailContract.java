/*
 * Declares the roles for one car's detail screen: the presenter takes a car id, the data source
 * loads with a string parameter map and reports a CarDetailRsp through an HttpResultSubscriber,
 * and the view gets only the unwrapped DataBean.
 */
package com.welnora.vehicle.mvp.contract.car;

import com.welnora.vehicle.model.car.CarDetailRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.Map;

/**
 * 车辆管理-車輛列表-詳細
 */

public interface CarDetailContract extends AbstractContract {
    interface Presenter extends AbstractContract.Presenter {
        void getCarDetail(String carId);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer  {
        void refreshCarDetail(CarDetailRsp.DataBean data);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadCarDetail(Map<String, String> param, HttpResultSubscriber<CarDetailRsp> subscriber);
    }
}
