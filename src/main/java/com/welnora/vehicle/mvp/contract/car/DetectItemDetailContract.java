/*
 * Declares the roles for a detected item's detail: the presenter needs both the car id and the
 * detail id, the data source loads through a string parameter map with an HttpResultSubscriber for
 * DetectItemDetailRsp, and the view gets the unwrapped DataBean.
 */
package com.welnora.vehicle.mvp.contract.car;

import com.welnora.vehicle.model.carcheck.DetectItemDetailRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.Map;

/**
 * 车辆管理-故障点詳情
 */

public interface DetectItemDetailContract extends AbstractContract {
    interface Presenter extends AbstractContract.Presenter {
        void getDetectItemDetail(String carId, String detailId);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer  {
        void refreshDetectItemDetail(DetectItemDetailRsp.DataBean data);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadDetectItemDetail(Map<String, String> param, HttpResultSubscriber<DetectItemDetailRsp> subscriber);
    }
}
