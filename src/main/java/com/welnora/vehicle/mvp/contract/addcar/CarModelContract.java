/*
 * Declares a three-step vehicle lookup contract. First comes a list with no parameters, then a
 * series list filtered by keyword and brand id, then a set list for a chosen CarModelBean. The
 * later two loads take string parameter maps.
 */
package com.welnora.vehicle.mvp.contract.addcar;

import com.welnora.vehicle.model.carmodel.CarModelBean;
import com.welnora.vehicle.model.carmodel.CarSeriesEmssionBean;
import com.welnora.vehicle.model.carmodel.CarSeriesRsp;
import com.welnora.vehicle.model.carmodel.CarSetListBean;
import com.welnora.vehicle.model.carmodel.CarSetListRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface CarModelContract extends AbstractContract {
    interface DataSource extends AbstractContract.DataSource {
        //车系
        void loadCarModelList(HttpResultSubscriber<String> callback);

        //车型
        void loadCarSeriesList(Map<String, String> parmas, HttpResultSubscriber<CarSeriesRsp> callback);

        //排量
        void loadCarSetList(Map<String, String> parmas, HttpResultSubscriber<CarSetListRsp> callback);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void refreshCarModelList(String carModelListRsp);

        void refreshCarSeries(List<CarSeriesEmssionBean> carCarSeriesList);

        void refreshCarSetList(List<CarSetListBean> setList);
    }

    interface Presenter extends AbstractContract.Presenter {

        void getCarModelList();

        void getCarSeriesList(String key_word, String brand_id);

        /**
         * Takes a whole bean instead of ids, so any values sent to loadCarSetList have to be read
         * from the bean into the string map.
         */
        void getCarSetList(CarModelBean bean);
    }
}
