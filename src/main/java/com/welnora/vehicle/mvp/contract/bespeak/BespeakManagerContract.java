/*
 * Declares the contract for a paged bespeak list. It has the same open bill, confirm and cancel
 * actions as the detail contract, with the same request and response types.
 */
package com.welnora.vehicle.mvp.contract.bespeak;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.bespeak.BespeakBean;
import com.welnora.vehicle.model.bespeak.BespeakCancelReq;
import com.welnora.vehicle.model.bespeak.BespeakListRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface BespeakManagerContract extends AbstractContract {
    interface DataSource extends AbstractContract.DataSource {
        void loadBespeakList(Map<String, String> parmas, HttpResultSubscriber<BespeakListRsp> callback);

        void doBespeakOpenBill(Map<String, String> parmas, HttpResultSubscriber<CommonRsp> callback);

        void doConfirmBespeak(Map<String, String> parmas, HttpResultSubscriber<CommonRsp> callback);

        void doCancelBespeak(BespeakCancelReq bespeakCancelReq, HttpResultSubscriber<CommonRsp> callback);


    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        /**
         * Two boolean flags travel with each batch of results, so a single callback serves every
         * page. emptyBespeakList is a separate callback for the empty case.
         */
        void showBespeakList(List<BespeakBean> bespeakBeanList, boolean canLoadMore, boolean isRefresh);

        void emptyBespeakList();

        void onOpenBillSuccess();

        void confirmBespeakSuccess();

        void cancelBespeakSuccess();
    }

    interface Presenter extends AbstractContract.Presenter {
        /**
         * page, pageSize and state are ints, but loadBespeakList accepts only a string map, so
         * each value must be converted to a string on the way.
         */
        void getBespeakList(int page, int pageSize, int state);

        void bespeakOpenBill(String id);

        void confirmBespeak(String id);

        void cancelBespeak(String id, String cancel_info);

    }
}
