/*
 * Declares the roles for fetching one check report by id: the Presenter takes the report id, the
 * DataSource sends a String parameter map and reports a CheckReportRsp, and the ViewRenderer
 * receives only that response's DataBean.
 */
package com.welnora.vehicle.mvp.contract.report;

import com.welnora.vehicle.model.report.CheckReportRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.Map;

public interface CheckReportContract extends AbstractContract {

  interface Presenter extends AbstractContract.Presenter {

    void getCheckReportDetail(String reportId);
  }

  interface DataSource extends AbstractContract.DataSource {

    void loadCheckReportDetail(Map<String, String> params, HttpResultSubscriber<CheckReportRsp> callback);
  }

  interface ViewRenderer extends AbstractContract.ViewRenderer {

    void refreshCheckReport(CheckReportRsp.DataBean reportData);
  }
}
