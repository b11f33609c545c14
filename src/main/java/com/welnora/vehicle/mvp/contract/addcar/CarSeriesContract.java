/*
 * Declares the year-list contract. The presenter takes a keyword, an emission id and a brand id.
 * The data source loads a CarSeriesYearRsp from a string map, and the view receives a list of
 * CarSeriesYearBean.
 */
package com.welnora.vehicle.mvp.contract.addcar;

import com.welnora.vehicle.model.carmodel.CarSeriesYearBean;
import com.welnora.vehicle.model.carmodel.CarSeriesYearRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface CarSeriesContract extends AbstractContract {
    interface DataSource extends AbstractContract.DataSource {
        //年
        void loadCarSeriesYearList(Map<String, String> parmas, HttpResultSubscriber<CarSeriesYearRsp> callback);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {

        /**
         * Receives only the list, not the response wrapper.
         */
        void refreshCarSeriesYearList(List<CarSeriesYearBean> carSeriesYearList);
    }

    interface Presenter extends AbstractContract.Presenter {
        void getCarModelYearList(String key_word, String emission_id, String brand_id);
    }
}
