/*
 * Declares the roles for loading work history: the Presenter takes the today, userId and
 * saleOrderNo strings, the DataSource sends them as a String map and reports TodayWorkRsp, and the
 * ViewRenderer receives its DataBean.
 */
package com.welnora.vehicle.mvp.contract.today;

import com.welnora.vehicle.model.today.TodayWorkRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.Map;

public interface TodayContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {

        void getTodayWorkHistory(String today, String userId, String saleOrderNo);
    }

    interface DataSource extends AbstractContract.DataSource {

        void loadTodayWorkHistory(Map<String, String> param,
                                  HttpResultSubscriber<TodayWorkRsp> httpResultSubscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {

        void showTodayWork(TodayWorkRsp.DataBean todayWorkBean);
    }
}
