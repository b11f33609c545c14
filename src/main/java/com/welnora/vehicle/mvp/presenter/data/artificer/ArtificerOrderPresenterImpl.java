/*
 * Loads work-order statistics for a time range and renders the summary, the business analysis, the
 * order list and a show-more flag. getOrderInfo builds the request from the stored user and store
 * ids and the time filters, shows the spinner, and passes a callback to the data source. That
 * callback shows a toast on error and hides the spinner in onFinal. Unlike the other presenters
 * here, its success path has no early return, so showMore is reached on every successful reply.
 */
package com.welnora.vehicle.mvp.presenter.data.artificer;

import com.welnora.vehicle.model.data.artificer.ArtificerOrderRsp;
import com.welnora.vehicle.mvp.contract.data.artificer.ArtificerOrderContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 技师管理-工单 presenter
 */
public class ArtificerOrderPresenterImpl implements ArtificerOrderContract.Presenter {

    private ArtificerOrderContract.ViewRenderer viewRenderer;
    private ArtificerOrderContract.DataSource dataSource;

    public ArtificerOrderPresenterImpl(ArtificerOrderContract.ViewRenderer viewRenderer, ArtificerOrderContract.DataSource dataSource) {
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
    public void getOrderInfo(String timeType, String startTime, String endTime) {
        viewRenderer.showSpinner();

        Map<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferencesUtils.getUserId() + "");
        params.put("storeId", SharedPreferencesUtils.getStoreId() + "");
        params.put("timeType", timeType);
        params.put("startTime", startTime);
        params.put("endTime", endTime);

        dataSource.loadOrderInfo(params, new HttpResultSubscriber<ArtificerOrderRsp>() {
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
            public void onSuccess(ArtificerOrderRsp artificerOrderRsp) {
                // Starts at 0 so the view still gets a showMore value when data or statistics are
                // null.
                int isShowMore = 0;

                ArtificerOrderRsp.DataBean data = artificerOrderRsp.getData();
                if (data != null) {
                    ArtificerOrderRsp.DataBean.StatisticsBean statistics = data.getStatistics();
                    if (statistics != null) {

                        ArtificerOrderRsp.DataBean.StatisticsBean.SummaryDataBean summaryData = statistics.getSummaryData();
                        if (summaryData != null) {
                            viewRenderer.showSummaryData(summaryData);
                        }

                        List<ArtificerOrderRsp.DataBean.StatisticsBean.BusinessAnalysisDataBean> businessAnalysisData = statistics.getBusinessAnalysisData();
                        // A null analysis list becomes an empty one before it reaches the view.
                        if (businessAnalysisData == null) {
                            businessAnalysisData = new ArrayList<>();
                        }
                        viewRenderer.showBusinessAnalysisData(businessAnalysisData);

                        List<ArtificerOrderRsp.DataBean.StatisticsBean.OrdersBean> orders = statistics.getOrders();
                        // A null order list likewise becomes empty. The list is not paged, so no
                        // refresh or has-more flags are passed as in the commission detail
                        // presenter.
                        if (orders == null) {
                            orders = new ArrayList<>();
                        }
                        viewRenderer.showOrderList(orders);

                        // This is read only when statistics exist; a reply without statistics
                        // leaves the value at 0.
                        isShowMore = statistics.getIsShowMore();

                    }
                }

                // This sits outside both null checks, so it runs even when data is null.
                viewRenderer.showMore(isShowMore);

            }
        });

    }
}
