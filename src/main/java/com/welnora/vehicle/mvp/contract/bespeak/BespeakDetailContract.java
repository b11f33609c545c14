/*
 * Declares the contract for a single bespeak's detail: fetching it by job id and id, and three
 * actions on it (open bill, confirm and cancel), each with its own success callback on the view.
 * Open bill and confirm send a string parameter map, while cancel sends a BespeakCancelReq. All
 * three actions return a CommonRsp.
 */
package com.welnora.vehicle.mvp.contract.bespeak;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.bespeak.BespeakCancelReq;
import com.welnora.vehicle.model.bespeak.BespeakDetailRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.Map;

public interface BespeakDetailContract extends AbstractContract {
    interface DataSource extends AbstractContract.DataSource {
        void doGetBespeakDetail(Map<String, String> parmas, HttpResultSubscriber<BespeakDetailRsp> callback);

        void doBespeakOpenBill(Map<String, String> parmas, HttpResultSubscriber<CommonRsp> callback);

        void doConfirmBespeak(Map<String, String> parmas, HttpResultSubscriber<CommonRsp> callback);

        void doCancelBespeak(BespeakCancelReq bespeakCancelReq, HttpResultSubscriber<CommonRsp> callback);

    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void showBespeakDetail(BespeakDetailRsp.DataBean dataBean);

        void onOpenBillSuccess();

        void confirmBespeakSuccess();

        void cancelBespeakSuccess();
    }

    interface Presenter extends AbstractContract.Presenter {

        /**
         * Takes a job id and an id, but doGetBespeakDetail accepts only a string map, so both
         * values reach the data source as map entries.
         */
        void getBespeakDetail(String job_id, String id);

        void bespeakOpenBill(String id);

        void confirmBespeak(String id);

        void cancelBespeak(String id, String cancel_info);

    }
}
