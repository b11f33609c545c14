/*
 * Fetches a check report detail from the car API. The constructor hands the activity lifecycle
 * provider to the base class and obtains the car service once. Each load call sends the caller's
 * query map unchanged and passes the CheckReportRsp outcome to the given subscriber rather than
 * returning it.
 */
package com.welnora.vehicle.mvp.datasource.report;

import com.welnora.vehicle.model.report.CheckReportRsp;
import com.welnora.vehicle.mvp.contract.report.CheckReportContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

/**
 * 检查报告 数据源
 */

public class CheckReportDatasourceImpl extends BaseDataSourceImpl implements CheckReportContract.DataSource {
    /**
     * Set only in the constructor, so every load call made through this instance reuses the same
     * service.
     */
    private CarApiService mCarApiService;

    public CheckReportDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        mCarApiService = RetrofitManager.getInstance().getCarApiService();
    }

    @Override
    public void loadCheckReportDetail(Map<String, String> map,
                                      HttpResultSubscriber<CheckReportRsp> subscriber) {
        mCarApiService.getCheckReport(map).compose(applySchedulers()).subscribe(subscriber);
    }
}
