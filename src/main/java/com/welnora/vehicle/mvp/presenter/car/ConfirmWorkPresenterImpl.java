/*
 * Loads the pending work items found for a car and sends the user's confirmation back.
 * getWaitWorkList fetches the problem list and sets each item's selection tags and default-checked
 * recommended cases in place. It then hands the list to the view and refreshes the car header.
 * confirmWork submits a request and tells the view whether an order number came back. Both calls
 * show a spinner, hide it in onFinal and show errors as toasts.
 */
package com.welnora.vehicle.mvp.presenter.car;

import com.welnora.vehicle.model.carcheck.ConfirmWorkListBean;
import com.welnora.vehicle.model.carcheck.ConfirmWorkListRsp;
import com.welnora.vehicle.model.carcheck.ConfirmWorkReq;
import com.welnora.vehicle.model.carcheck.ConfirmWorkRsp;
import com.welnora.vehicle.model.project.CaseListBean;
import com.welnora.vehicle.mvp.contract.car.ConfirmWorkContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmWorkPresenterImpl implements ConfirmWorkContract.Presenter {

    private ConfirmWorkContract.ViewRenderer viewRenderer;
    private ConfirmWorkContract.DataSource dataSource;

    public ConfirmWorkPresenterImpl(ConfirmWorkContract.ViewRenderer viewRenderer, ConfirmWorkContract.DataSource dataSource) {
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
    public void getWaitWorkList(String carId, String detectNo) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferencesUtils.getUserId() + "");
        params.put("storeId", SharedPreferencesUtils.getStoreId() + "");
        // detectNo is sent only when it is non-empty, while carId is always sent.
        if (!StringUtils.isEmpty(detectNo)) {
            params.put("detectNo", detectNo);
        }
        params.put("carId", carId);

        viewRenderer.showSpinner();
        dataSource.loadWaitWorkList(params, new HttpResultSubscriber<ConfirmWorkListRsp>() {

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(ConfirmWorkListRsp rsp) {
                ConfirmWorkListRsp.DataBean data = rsp.getData();
                if (data == null) {
                    return;
                }
                List<ConfirmWorkListBean> problems = data.getProblems();
                // An empty or null problem list calls workListEmpty instead of the refresh, but
                // the car info below is still refreshed.
                if (!ListUtils.isEmpty(problems)) {
                    for (int i = 0; i < problems.size(); i++) {
                        ConfirmWorkListBean listBean = problems.get(i);
                        int[] selectTagArray = listBean.getSelectTagArray();
                        int confirmStatus = listBean.getConfirmStatus();
                        // Only arrays of exactly three slots are filled. The status picks the slot
                        // and the slot gets the status value: 3 goes to slot 0, 1 to slot 1 and 2
                        // to slot 2. Any other status leaves the array untouched.
                        if (selectTagArray.length == 3) {
                            if (confirmStatus == 3) selectTagArray[0] = 3;
                            else if (confirmStatus == 1) selectTagArray[1] = 1;
                            else if (confirmStatus == 2) selectTagArray[2] = 2;
                        }

                        List<CaseListBean> recommendCases = listBean.getRecommendCases();
                        if (!ListUtils.isEmpty(recommendCases)) {
                            // temp counts the cases whose confirmType is 1 or 2, and each such
                            // case is checked.
                            int temp = 0;
                            for (int j = 0; j < recommendCases.size(); j++) {
                                CaseListBean caseListBean = recommendCases.get(j);
                                if (caseListBean != null) {
                                    if (caseListBean.getConfirmType() == 1 || caseListBean.getConfirmType() == 2) {
                                        caseListBean.setCheck(true);
                                        temp++;
                                    }
                                }
                            }
                            // When no case has type 1 or 2, the first case is checked by default.
                            // Example: types [0, 2, 1] check the second and third cases, while [0,
                            // 0] checks only the first.
                            if (temp == 0) {
                                CaseListBean caseListBean = recommendCases.get(0);
                                caseListBean.setCheck(true);
                            }
                        }
                    }
                    viewRenderer.refreshWaitWorkList(problems);
                } else {
                    viewRenderer.workListEmpty();
                }

                // This runs after either list branch, so the car header is filled even when there
                // is no work.
                viewRenderer.refreshCarInfo(data.getCarBrandName(), data.getCarNo(),
                        data.getCarModelName(), data.getBrandImage(),
                        data.getMileage(), data.getCarYear(),
                        data.getCarEmssion());
            }

            @Override
            public void onFinal() {
                // The spinner is hidden here rather than in onSuccess, so the early return for
                // null data cannot skip it.
                super.onFinal();
                viewRenderer.hideSpinner();
            }
        });
    }

    @Override
    public void confirmWork(ConfirmWorkReq req) {
        viewRenderer.showSpinner();
        dataSource.doConfirmWork(req, new HttpResultSubscriber<ConfirmWorkRsp>() {

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(ConfirmWorkRsp rsp) {
                ConfirmWorkRsp.DataBean data = rsp.getData();
                // A non-empty order number routes to confirmWorkSuccessWithOrder. Null data and an
                // empty order number both end in confirmWorkSuccess.
                if (data != null) {
                    String orderNo = data.getOrderNo();
                    if (!StringUtils.isEmpty(orderNo)) {
                        viewRenderer.confirmWorkSuccessWithOrder(orderNo);
                        return;
                    }
                }
                viewRenderer.confirmWorkSuccess();
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }
        });
    }
}
