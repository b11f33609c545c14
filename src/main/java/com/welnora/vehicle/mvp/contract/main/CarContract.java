/*
 * Contract for the car list: getCarList takes a page number and a keyword, the DataSource variant
 * takes a String map and returns CarListRsp, and the ViewRenderer receives CarListBean items
 * together with a loadType.
 */
package com.welnora.vehicle.mvp.contract.main;

import com.welnora.vehicle.model.home.car.CarListBean;
import com.welnora.vehicle.model.home.car.CarListRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

/**
 * 车管事
 */

public interface CarContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {
        void getCarList(int page, String keyWord);
    }

    interface DataSource extends AbstractContract.DataSource {
        void getCarList(Map<String, String> params, HttpResultSubscriber<CarListRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void refreshCarList(List<CarListBean> list, int loadType);
    }
}
