/*
 * Loads the commission total and the commission list for a time range in one request, with no
 * mechanic filter and no paging. getArtificerCommissionList builds the parameters from the stored
 * user and store ids and the time filters, shows the spinner, and hands a callback to the data
 * source. The callback shows a toast on error and hides the spinner in onFinal. On success it
 * shows the total amount and then the list.
 */
package com.welnora.vehicle.mvp.presenter.data.artificer;

import com.welnora.vehicle.model.data.common.CommissionBean;
import com.welnora.vehicle.model.data.common.CommissionRsp;
import com.welnora.vehicle.mvp.contract.data.artificer.ArtificerPercentContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 技师管理-提成 presenter
 */
public class ArtificerPercentPresenterImpl implements ArtificerPercentContract.Presenter {

    private ArtificerPercentContract.ViewRenderer viewRenderer;
    private ArtificerPercentContract.DataSource dataSource;

    public ArtificerPercentPresenterImpl(ArtificerPercentContract.ViewRenderer viewRenderer, ArtificerPercentContract.DataSource dataSource) {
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
    public void getArtificerCommissionList(String timeType, String startTime, String endTime) {
        viewRenderer.showSpinner();

        // No pageNo, pageSize or mechanicId is sent, unlike the detail presenter that calls the
        // same loadCommissionList.
        Map<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferencesUtils.getUserId() + "");
        params.put("storeId", SharedPreferencesUtils.getStoreId() + "");
        params.put("timeType", timeType);
        params.put("startTime", startTime);
        params.put("endTime", endTime);

        dataSource.loadCommissionList(params, new HttpResultSubscriber<CommissionRsp>() {

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommissionRsp commissionRsp) {
                CommissionRsp.DataBean data = commissionRsp.getData();
                // A reply without data renders nothing, not even an empty list.
                if (data == null) {
                    return;
                }

                CommissionRsp.DataBean.StatisticsBean statistics = data.getStatistics();
                if (statistics != null) {
                    CommissionRsp.DataBean.StatisticsBean.SummaryDataBean summaryData = statistics.getSummaryData();
                    if (summaryData != null) {
                        String commissionAmount = summaryData.getCommissionAmount();
                        // The amount goes through StringUtils.isEmptyInitZero before display; a
                        // missing statistics or summary block skips this call entirely.
                        viewRenderer.showCommissionData(StringUtils.isEmptyInitZero(commissionAmount));
                    }
                }

                List<CommissionBean> pageData = data.getPageData();
                // There is no separate empty-state call here: a null or empty list still reaches
                // showCommissionList as an empty list.
                if (pageData == null) {
                    pageData = new ArrayList<>();
                }
                viewRenderer.showCommissionList(pageData);

            }

        });

    }
}
