/*
 * Declares the roles for a commission total and list screen, built on the same CommissionRsp and
 * CommissionBean types as the paged commission detail contract. Here the presenter has no paging
 * arguments.
 */
package com.welnora.vehicle.mvp.contract.data.artificer;

import com.welnora.vehicle.model.data.common.CommissionBean;
import com.welnora.vehicle.model.data.common.CommissionRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface ArtificerPercentContract extends AbstractContract {
    interface Presenter extends AbstractContract.Presenter {
        void getArtificerCommissionList(String date, String type, String typeId);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void showCommissionData(String total);

        /**
         * Unlike the paged commission detail view, this takes only the list, with no refresh or
         * has-more flags.
         */
        void showCommissionList(List<CommissionBean> result);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadCommissionList(Map<String, String> param, final HttpResultSubscriber<CommissionRsp> callback);
    }
}
