/*
 * Pages through a car's consumption records and shows the yearly and all-time totals. The mPage
 * field carries the next page number across getConsumeList calls. A refresh resets it to 1, and
 * each successful response advances it. The first page also sends the totals and an empty-list
 * flag to the view. Whether more pages exist is worked out from the server's total page count.
 */
package com.welnora.vehicle.mvp.presenter.car;

import com.welnora.vehicle.model.car.CarConsumeRsp;
import com.welnora.vehicle.mvp.contract.car.CarConsumeContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardConsumePresenterImpl implements CarConsumeContract.Presenter {

    private CarConsumeContract.ViewRenderer viewRenderer;
    private CarConsumeContract.DataSource dataSource;

    /**
     * Next page to request. It starts at 1 and changes only on a refresh or a successful response,
     * so a failed request retries the same page.
     */
    private int mPage = 1;
    private final int PAGE_SIZE = 10;

    public CardConsumePresenterImpl(CarConsumeContract.ViewRenderer viewRenderer,
                                    CarConsumeContract.DataSource dataSource) {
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
    public void getConsumeList(String carId, boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferencesUtils.getUserId() + "");
        params.put("storeId", SharedPreferencesUtils.getStoreId() + "");
        params.put("carId", carId);
        params.put("pageNo", mPage + "");
        params.put("pageSize", PAGE_SIZE + "");

        viewRenderer.showSpinner();
        dataSource.loadConsumeList(params, new HttpResultSubscriber<CarConsumeRsp>() {

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(CarConsumeRsp rsp) {
                CarConsumeRsp.DataBean data = rsp.getData();
                // Returning here leaves mPage as it is and does not update the more-pages flag.
                if (data == null) {
                    return;
                }
                List<CarConsumeRsp.DataBean.PageDataBean> pageData = data.getPageData();
                // A missing page list is treated as empty, so the view methods below always get a
                // list.
                if (pageData == null) {
                    pageData = new ArrayList<>();
                }
                if (mPage == 1) {
                    int thisYearTimes = data.getThisYearTimes();
                    String yearMoney = StringUtils.isEmptyInitZero(data.getThisYearAmount());
                    int totalTimes = data.getAllTimes();
                    String totalMoney = StringUtils.isEmptyInitZero(data.getAllAmount());
                    viewRenderer.showTotal(thisYearTimes, totalTimes, yearMoney, totalMoney);
                    // Page 1 passes true and later pages pass false, so the view can tell the
                    // first page from later ones.
                    viewRenderer.showConsumeList(pageData, true);

                    viewRenderer.emptyConsumeList(ListUtils.isEmpty(pageData));
                } else {
                    viewRenderer.showConsumeList(pageData, false);
                }
                mPage++;

                // Example: with totalPage 3, loading page 3 moves mPage to 4, and 3 >= 4 reports
                // no more pages. After page 2, mPage is 3 and more pages remain.
                int totalPage = data.getTotalPage();
                viewRenderer.listHasMore(totalPage >= mPage);
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }
        });
    }
}
