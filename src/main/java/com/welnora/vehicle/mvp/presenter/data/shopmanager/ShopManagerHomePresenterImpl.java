/*
 * Fetches the store manager's home statistics for a time range and passes a summary and a
 * business-analysis list to the view. getShopManagerHomeInfo shows a spinner, builds the parameter
 * map from the stored user and store ids and the caller's time arguments, and hands it with a
 * callback to the data source's loadHomeInfo. The callback toasts the exception message on error,
 * hides the spinner in onFinal, and on success unwraps data and statistics before updating the
 * view.
 */
package com.welnora.vehicle.mvp.presenter.data.shopmanager;

import com.welnora.vehicle.model.data.shopmanager.ShopManagerHomeRsp;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerHomeRsp.DataBean;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerHomeRsp.DataBean.StatisticsBean;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerHomeRsp.DataBean.StatisticsBean.BusinessAnalysisDataBean;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerHomeRsp.DataBean.StatisticsBean.SummaryDataBean;
import com.welnora.vehicle.mvp.contract.data.shopmanager.ShopManagerHomeContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 店长-首页
 */

public class ShopManagerHomePresenterImpl implements ShopManagerHomeContract.Presenter {

    private ShopManagerHomeContract.ViewRenderer viewRenderer;
    private ShopManagerHomeContract.DataSource dataSource;

    /**
     * Stores both collaborators unchecked; a null view fails at the first showSpinner.
     */
    public ShopManagerHomePresenterImpl(ShopManagerHomeContract.ViewRenderer viewRenderer,
                                        ShopManagerHomeContract.DataSource dataSource) {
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
    public void getShopManagerHomeInfo(String timeType, String startTime, String endTime) {
        // Shown before the request; only onFinal hides it.
        viewRenderer.showSpinner();
        Map<String, String> params = new HashMap<>();
        // Concatenation turns each stored id into text, read fresh on every call.
        params.put("userId", "" + SharedPreferencesUtils.getUserId());
        params.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        params.put("timeType", timeType);
        params.put("startTime", startTime); //开始时间
        params.put("endTime", endTime);     //结束时间
        dataSource.loadHomeInfo(params,
                                new HttpResultSubscriber<ShopManagerHomeRsp>() {
                                    @Override
                                    protected void onError(RetrofitException e) {
                                        // Base handling first, then the toast; a null message is
                                        // passed through as is.
                                        super.onError(e);
                                        String exceptionMsg = e.getMessage();
                                        viewRenderer.showToast(exceptionMsg);
                                    }

                                    @Override
                                    public void onFinal() {
                                        super.onFinal();
                                        // Pairs with showSpinner above, so onSuccess and onError
                                        // need not hide it themselves.
                                        viewRenderer.hideSpinner();
                                    }

                                    @Override
                                    public void onSuccess(ShopManagerHomeRsp rsp) {

                                        // rsp is dereferenced without a check; a null data or
                                        // statistics means no view call at all.
                                        DataBean data = rsp.getData();
                                        if (data != null) {
                                            StatisticsBean statistics = data.getStatistics();
                                            if (statistics != null) {
                                                //展示顶部数据
                                                SummaryDataBean summaryData = statistics.getSummaryData();
                                                // The summary is forwarded even when null, so this
                                                // view's showSummaryData must accept null, whereas
                                                // the artificer, member and project presenters skip
                                                // a null summary.
                                                viewRenderer.showSummaryData(summaryData);

                                                //展示门店经营分析
                                                List<BusinessAnalysisDataBean> businessAnalysisData = statistics.getBusinessAnalysisData();
                                                // A null list becomes empty, so
                                                // showBusinessAnalysisData always gets a list it can
                                                // iterate.
                                                if (businessAnalysisData == null) {
                                                    businessAnalysisData = new ArrayList<>();
                                                }
                                                viewRenderer.showBusinessAnalysisData(businessAnalysisData);
                                            }
                                        }
                                    }
                                });
    }
}
