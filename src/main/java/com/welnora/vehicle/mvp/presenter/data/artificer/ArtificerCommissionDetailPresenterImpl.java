/*
 * Loads one page of commission records for a single mechanic over a chosen time range and hands it
 * to the view. getCommissionList shows the spinner, builds a string parameter map from the stored
 * user and store ids plus the caller's filters, and passes it with a callback to the data source.
 * The callback shows a toast on error, hides the spinner in onFinal, and on success renders the
 * total amount and then the page. Callers drive paging through pageNo, using 1 for a fresh load.
 */
package com.welnora.vehicle.mvp.presenter.data.artificer;

import com.welnora.vehicle.model.data.common.CommissionBean;
import com.welnora.vehicle.model.data.common.CommissionRsp;
import com.welnora.vehicle.mvp.contract.data.artificer.ArtificerCommissionDetailContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 技师管理-提成明细 presenter
 */
public class ArtificerCommissionDetailPresenterImpl implements ArtificerCommissionDetailContract.Presenter {

    private ArtificerCommissionDetailContract.ViewRenderer viewRenderer;
    private ArtificerCommissionDetailContract.DataSource dataSource;

    public ArtificerCommissionDetailPresenterImpl(ArtificerCommissionDetailContract.ViewRenderer viewRenderer, ArtificerCommissionDetailContract.DataSource dataSource) {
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
    public void getCommissionList(String timeType, String startTime, String endTime, int mechanicId, int pageNo, int pageSize) {
        viewRenderer.showSpinner();

        // Every value is sent as a string, so the int arguments are turned into text by
        // concatenation; for example, mechanicId 12 becomes "12".
        Map<String, String> params = new HashMap<>();
        // The user and store ids are read through SharedPreferencesUtils on each call rather than
        // held by the presenter.
        params.put("userId", SharedPreferencesUtils.getUserId() + "");
        params.put("storeId", SharedPreferencesUtils.getStoreId() + "");
        params.put("timeType", timeType);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("mechanicId", mechanicId + "");
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");

        dataSource.loadCommissionList(params, new HttpResultSubscriber<CommissionRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                // The exception's message is shown after the base handling in super.onError has
                // run.
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                // Counterpart of the showSpinner call made before the request was sent.
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommissionRsp commissionRsp) {
                CommissionRsp.DataBean data = commissionRsp.getData();
                // With no data body nothing is rendered: not the amount, not the list, and not the
                // empty state.
                if (data == null) {
                    return;
                }

                int totalPage = data.getTotalPage();

                // The amount is shown before the list is checked, so it still appears when the
                // first page turns out empty.
                CommissionRsp.DataBean.StatisticsBean statisticsBeanList = data.getStatistics();
                if (statisticsBeanList != null) {
                    CommissionRsp.DataBean.StatisticsBean.SummaryDataBean summaryDataBean = statisticsBeanList.getSummaryData();
                    if (summaryDataBean != null) {
                        String commissionAmount = summaryDataBean.getCommissionAmount();
                        viewRenderer.showCommissionData(StringUtils.isEmptyInitZero(commissionAmount));
                    }
                }

                List<CommissionBean> pageData = data.getPageData();
                // Only an empty first page counts as the empty state; an empty later page falls
                // through and goes to showCommissionList as an empty list.
                if (ListUtils.isEmpty(pageData) && pageNo == 1) {
                    viewRenderer.emptyList();
                    return;
                }

                if (pageData == null) {
                    pageData = new ArrayList<>();
                }
                // The second flag is true only for page 1, and the third says more pages exist:
                // with totalPage 3, pageNo 2 gives true and pageNo 3 gives false.
                viewRenderer.showCommissionList(pageData, (pageNo == 1), totalPage > pageNo);
            }

        });

    }
}
