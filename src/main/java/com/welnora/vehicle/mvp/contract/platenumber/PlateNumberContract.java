/*
 * Declares the view, data-source and presenter roles for checking a plate number. The presenter
 * takes only the plate string, the data source answers through a PlateNumberCheckRsp subscriber,
 * and the view receives that response's DataBean.
 */
package com.welnora.vehicle.mvp.contract.platenumber;

import com.welnora.vehicle.model.platenumber.PlateNumberCheckRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.Map;

public interface PlateNumberContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void onPlateNumberStatusResult(PlateNumberCheckRsp.DataBean data);

        /**
         * Takes the same DataBean type as onPlateNumberStatusResult, so the two outcomes differ
         * only by which method is called.
         */
        void canAddCar(PlateNumberCheckRsp.DataBean data);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadPlateNumberStatus(Map<String, String> params, HttpResultSubscriber<PlateNumberCheckRsp> callback);
    }

    interface Presenter extends AbstractContract.Presenter {
        void checkPlateNumberStatus(String plateNumber);
    }
}
