/*
 * Declares the roles for confirming pending work on a check report. The presenter fetches the
 * waiting list by worker id and report id, and submits a ConfirmWorkReq. The data source performs
 * both calls with HttpResultSubscriber callbacks. The view receives the list or an empty state,
 * the car's details as separate strings, and one of two success signals.
 */
package com.welnora.vehicle.mvp.contract.car;

import com.welnora.vehicle.model.carcheck.ConfirmWorkListBean;
import com.welnora.vehicle.model.carcheck.ConfirmWorkListRsp;
import com.welnora.vehicle.model.carcheck.ConfirmWorkReq;
import com.welnora.vehicle.model.carcheck.ConfirmWorkRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

/**
 * 车辆管理-確認工人契約
 */

public interface ConfirmWorkContract extends AbstractContract {
    interface Presenter extends AbstractContract.Presenter {
        void getWaitWorkList(String workerId, String checkReportId);
        void confirmWork(ConfirmWorkReq requestData);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer  {
        void refreshWaitWorkList(List<ConfirmWorkListBean> data);
        void workListEmpty();
        void refreshCarInfo(String carPlate, String carCode, String carBrand, String carModel, String carColor, String carHolder, String carMobile);
        void confirmWorkSuccess();
        /**
         * This success variant carries an order code string, while confirmWorkSuccess carries
         * nothing.
         */
        void confirmWorkSuccessWithOrder(String orderCode);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadWaitWorkList(Map<String, String> param, HttpResultSubscriber<ConfirmWorkListRsp> subscriber);
        void doConfirmWork(ConfirmWorkReq requestData, HttpResultSubscriber<ConfirmWorkRsp> subscriber);
    }
}
