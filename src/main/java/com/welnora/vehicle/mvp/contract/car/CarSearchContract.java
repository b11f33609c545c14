/*
 * Declares the roles for car search history: the presenter records, lists and clears history keys,
 * the view shows the keys as strings or an empty state, and the data source declares no methods of
 * its own.
 */
package com.welnora.vehicle.mvp.contract.car;

import com.welnora.vehicle.rrh.contract.AbstractContract;

import java.util.List;

/**
 * 车辆管理-車輛列表-检索历史
 */

public interface CarSearchContract extends AbstractContract {
    interface Presenter extends AbstractContract.Presenter {
        void updateHistoryKey(String historyKey);
        void getAllHistory();
        void clearAllHistory();
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer  {
        void showSearchHistory(List<String> data);
        void emptySearchHistory();
    }

    interface DataSource extends AbstractContract.DataSource {

    }
}
