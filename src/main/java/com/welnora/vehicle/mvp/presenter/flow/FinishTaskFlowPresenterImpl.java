/*
 * Loads the flow of a finished task for one detection number and car, and hands the result to the
 * view. getTaskFlow builds a request map from the stored user and store ids plus its two
 * arguments, shows a spinner, and passes the map to the data source with a callback. The callback
 * toasts any error message, hides the spinner in onFinal, and splits a successful response into
 * car info and a flow list for the view. start and detach do nothing, so the presenter holds no
 * state beyond its two collaborators.
 */
package com.welnora.vehicle.mvp.presenter.flow;

import com.welnora.vehicle.model.task.flow.FinishTaskFlowListBean;
import com.welnora.vehicle.model.task.flow.FinishTaskFlowRsp;
import com.welnora.vehicle.mvp.contract.flow.FinishTaskFlowContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinishTaskFlowPresenterImpl implements FinishTaskFlowContract.Presenter {
    private FinishTaskFlowContract.ViewRenderer viewRenderer;
    private FinishTaskFlowContract.DataSource dataSource;

    public FinishTaskFlowPresenterImpl(FinishTaskFlowContract.ViewRenderer viewRenderer,
                                       FinishTaskFlowContract.DataSource dataSource) {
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
    public void getTaskFlow(String detectNo, String carId) {
        Map<String, String> map = new HashMap<>();
        // Each id is concatenated with an empty string so it can be stored in the String map
        // whatever type the getter returns.
        map.put("userId", "" + SharedPreferencesUtils.getUserId());
        map.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        map.put("detectNo", detectNo);
        map.put("carId", carId);
        viewRenderer.showSpinner();
        dataSource.loadTaskFlow(map, new HttpResultSubscriber<FinishTaskFlowRsp>() {
            @Override
            protected void onError(RetrofitException retrofitException) {
                super.onError(retrofitException);
                viewRenderer.showToast(retrofitException.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(FinishTaskFlowRsp data) {
                FinishTaskFlowRsp.DataBean dataBean = data.getData();
                // With no data body the view gets neither car info nor a flow list, and no message
                // is shown.
                if (dataBean != null) {
                    FinishTaskFlowRsp.DataBean.CarInfoBean carInfoBean = dataBean.getCarInfo();
                    // Car info is shown only when present; the flow list below is passed on
                    // whether or not car info was found.
                    if (carInfoBean != null) {
                        viewRenderer.showCarInfo(carInfoBean);
                    }
                    List<FinishTaskFlowListBean> listBeans = dataBean.getFlows();
                    List<FinishTaskFlowListBean> taskFlowList;
                    // A missing flow list is replaced by an empty one, so showTaskFlow never
                    // receives null and the view can render an empty flow instead.
                    if (listBeans == null) {
                        taskFlowList = new ArrayList<>();
                    } else {
                        taskFlowList = listBeans;
                    }
                    viewRenderer.showTaskFlow(taskFlowList);
                }
            }
        });
    }
}
