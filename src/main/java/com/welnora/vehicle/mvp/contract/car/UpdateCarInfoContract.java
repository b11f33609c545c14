/*
 * Declares the roles for editing a car: the presenter loads the current info by car id and submits
 * an UpdateCarInfoReq, and the data source runs both calls, answering each through an
 * HttpResultSubscriber typed to its response.
 */
package com.welnora.vehicle.mvp.contract.car;

import com.welnora.vehicle.model.car.CarInfoReq;
import com.welnora.vehicle.model.car.CarInfoRsp;
import com.welnora.vehicle.model.car.update.UpdateCarInfoReq;
import com.welnora.vehicle.model.car.update.UpdateCarInfoRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface UpdateCarInfoContract extends AbstractContract {
    interface Presenter extends AbstractContract.Presenter {
        void getCarInfo(String carId);
        void updateCarInfo(UpdateCarInfoReq request);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer  {
        void refreshCarInfo(CarInfoRsp.DataBean data);
        /**
         * Reports the update's outcome to the view as a car id string rather than as the
         * UpdateCarInfoRsp the data source receives.
         */
        void updateCarInfoResult(String carId);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadCarInfo(CarInfoReq request, HttpResultSubscriber<CarInfoRsp> subscriber);
        void doUpdateCarInfo(UpdateCarInfoReq request, HttpResultSubscriber<UpdateCarInfoRsp> subscriber);
    }
}
