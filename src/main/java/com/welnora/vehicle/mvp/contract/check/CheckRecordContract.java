/*
 * Declares the roles of the check record list. The presenter searches by keyword, and the data
 * source loads a CheckRecordRsp from a parameter map. The view gets either the CheckRecordBean
 * list or an empty-list signal, with no refresh or has-more flags as in the paged lists.
 */
package com.welnora.vehicle.mvp.contract.check;

import com.welnora.vehicle.model.carcheck.CheckRecordBean;
import com.welnora.vehicle.model.carcheck.CheckRecordRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

/**
 * 车检记录列表
 */
public interface CheckRecordContract extends AbstractContract {

  interface ViewRenderer extends AbstractContract.ViewRenderer {
    void refreshCheckRecord(List<CheckRecordBean> checkRecordBeans);

    void checkRecordListEmpty();
  }

  interface Presenter extends AbstractContract.Presenter {
    void getCheckRecord(String keyword);
  }

  interface DataSource extends AbstractContract.DataSource {
    void loadCheckRecord(Map<String, String> params, HttpResultSubscriber<CheckRecordRsp> subscriber);
  }
}
