/*
 * Declares the check-type list contract. The presenter getter takes no arguments, so the
 * implementation has to build the string parameter map itself before calling loadCheckTypeList.
 * The view then receives a list of AddCarCheckType, not the CarCheckTypeRsp wrapper.
 */
package com.welnora.vehicle.mvp.contract.addcar;

import com.welnora.vehicle.model.addcar.AddCarCheckType;
import com.welnora.vehicle.model.addcar.CarCheckTypeRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface AddCarInfoContract extends AbstractContract {
    interface DataSource extends AbstractContract.DataSource {

        /**
         * @param params store_id
         */
        void loadCheckTypeList(Map<String, String> params, HttpResultSubscriber<CarCheckTypeRsp> callback);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {

        void refreshCheckTypeList(List<AddCarCheckType> checkTypeList);

    }

    interface Presenter extends AbstractContract.Presenter {
        void getCheckTepeList();

    }
}
