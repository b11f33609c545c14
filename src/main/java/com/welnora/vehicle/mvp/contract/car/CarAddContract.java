/*
 * Declares the three roles for adding a car: the presenter takes a CarAddReq, the data source
 * sends it and reports a CommonRsp through an HttpResultSubscriber, and the view is told only that
 * the add succeeded.
 */
package com.welnora.vehicle.mvp.contract.car;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.car.CarAddReq;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

/**
 * 车辆管理-車輛添加
 */

public interface CarAddContract extends AbstractContract {
    interface Presenter extends AbstractContract.Presenter {
        void carAdd(CarAddReq request);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer  {
        void carAddSuccess();
    }

    interface DataSource extends AbstractContract.DataSource {
        void doCarAdd(CarAddReq request, HttpResultSubscriber<CommonRsp> subscriber);
    }
}
