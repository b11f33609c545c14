/*
 * Declares the presenter, view and data-source roles for a paged commission list. The presenter
 * takes filter and paging values as separate arguments, but the data source takes a string map and
 * reports through a callback typed to CommissionRsp, so an implementation must turn the arguments
 * into that map.
 */
package com.welnora.vehicle.mvp.contract.data.artificer;

import com.welnora.vehicle.model.data.common.CommissionBean;
import com.welnora.vehicle.model.data.common.CommissionRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface ArtificerCommissionDetailContract extends AbstractContract {
    interface Presenter extends AbstractContract.Presenter {
        void getCommissionList(String date, String type, String typeId, int dateType, int page, int commissionId);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void showCommissionData(String total);

        /**
         * Besides the page's entries, the view is told whether this is a refresh and whether more
         * pages exist, so it can replace or append items and decide whether to offer further
         * loading.
         */
        void showCommissionList(List<CommissionBean> commissionList, boolean isRefresh, boolean hasMore);

        void emptyList();
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadCommissionList(Map<String, String> param, final HttpResultSubscriber<CommissionRsp> callback);
    }
}
