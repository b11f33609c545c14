/*
 * Loads commission statistics for the store manager's member screen over a time range: a total
 * commission amount and a per-mechanic commission list. getShopManagerCommissionList shows a
 * spinner, sends the stored user and store ids with the time arguments through the data source's
 * loadCommissionList, and passes a callback. That callback toasts the error message on failure and
 * on success unwraps data and statistics for the two view calls. The spinner is hidden in onFinal.
 */
package com.welnora.vehicle.mvp.presenter.data.shopmanager;

import com.welnora.vehicle.model.data.shopmanager.ShopManagerMemberBean;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerMemberRsp;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerMemberRsp.DataBean;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerMemberRsp.DataBean.StatisticsBean;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerMemberRsp.DataBean.StatisticsBean.SummaryDataBean;
import com.welnora.vehicle.mvp.contract.data.shopmanager.ShopManagerMemberContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopManagerMemberPresenterImpl implements ShopManagerMemberContract.Presenter {

    private ShopManagerMemberContract.ViewRenderer viewRenderer;
    private ShopManagerMemberContract.DataSource dataSource;

    /**
     * Both collaborators are kept as passed, with no null check.
     */
    public ShopManagerMemberPresenterImpl(ShopManagerMemberContract.ViewRenderer viewRenderer,
                                          ShopManagerMemberContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void getShopManagerCommissionList(String timeType, String startTime, String endTime) {
        // Raised here and lowered only in onFinal.
        viewRenderer.showSpinner();
        Map<String, String> params = new HashMap<>();
        // Ids are read from preferences on each call and turned into text by concatenation.
        params.put("userId", "" + SharedPreferencesUtils.getUserId());
        params.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        params.put("timeType", timeType);
        params.put("startTime", startTime); //开始时间
        params.put("endTime", endTime);     //结束时间
        dataSource.loadCommissionList(params,
                                      new HttpResultSubscriber<ShopManagerMemberRsp>() {
                                          @Override
                                          protected void onError(RetrofitException e) {
                                              // Base handling runs before the toast; getMessage
                                              // may be null and is shown as given.
                                              super.onError(e);
                                              String exceptionMsg = e.getMessage();
                                              viewRenderer.showToast(exceptionMsg);
                                          }

                                          @Override
                                          public void onFinal() {
                                              super.onFinal();
                                              // Pairs with showSpinner above for both outcomes.
                                              viewRenderer.hideSpinner();
                                          }

                                          @Override
                                          public void onSuccess(ShopManagerMemberRsp rsp) {
                                              // rsp is not null-checked; a null data or statistics
                                              // leaves both view calls unmade.
                                              DataBean data = rsp.getData();
                                              if (data != null) {
                                                  StatisticsBean statistics = data.getStatistics();
                                                  if (statistics != null) {

                                                      SummaryDataBean summaryData = statistics.getSummaryData();
                                                      // Without a summary, showCommissionData is skipped
                                                      // while the list below is still shown.
                                                      if (summaryData != null) {
                                                          String commissionAmount = summaryData.getCommissionAmount();
                                                          // The view receives only the return value of
                                                          // StringUtils.isEmptyInitZero, never the raw amount
                                                          // string.
                                                          commissionAmount = StringUtils.isEmptyInitZero(commissionAmount);
                                                          viewRenderer.showCommissionData(commissionAmount);
                                                      }

                                                      // Per-mechanic rows; a null is replaced by an empty
                                                      // list, so showCommissionList is never passed null.
                                                      List<ShopManagerMemberBean> mechanicCommissionData = statistics.getMechanicCommissionData();
                                                      if (mechanicCommissionData == null) {
                                                          mechanicCommissionData = new ArrayList<>();
                                                      }
                                                      viewRenderer.showCommissionList(mechanicCommissionData);
                                                  }
                                              }
                                          }
                                      });
    }
}
