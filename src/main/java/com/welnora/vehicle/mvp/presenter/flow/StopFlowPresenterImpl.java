/*
 * Asks the server to stop a task flow for one detection number and car, with a remark, and reports
 * the outcome to the view. stopTaskFlow puts the stored user and store ids and its arguments into
 * a request object, shows a spinner and hands the request to the data source. The callback toasts
 * any error message and hides the spinner in onFinal. On success it shows a confirmation toast and
 * then passes the returned detect id to onStopTaskSuccess.
 */
package com.welnora.vehicle.mvp.presenter.flow;

import com.welnora.vehicle.model.task.flow.StopTaskFlowReq;
import com.welnora.vehicle.model.task.flow.StopTaskFlowRsp;
import com.welnora.vehicle.mvp.contract.flow.StopFlowContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

public class StopFlowPresenterImpl implements StopFlowContract.Presenter {
    private StopFlowContract.ViewRenderer viewRenderer;
    private StopFlowContract.DataSource dataSource;

    public StopFlowPresenterImpl(StopFlowContract.ViewRenderer viewRenderer,
                                 StopFlowContract.DataSource dataSource) {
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
    public void stopTaskFlow(String detectNo, String carId, String remark) {
        // The spinner goes up before the request is even built; onFinal below is where it is taken
        // down.
        viewRenderer.showSpinner();
        // Unlike the other flow calls, which send a key-value map, this request is a typed object
        // built from the same stored ids.
        StopTaskFlowReq req = new StopTaskFlowReq(
                SharedPreferencesUtils.getUserId(),
                SharedPreferencesUtils.getStoreId(),
                detectNo,
                carId,
                remark
        );
        dataSource.doStopTaskFlow(req, new HttpResultSubscriber<StopTaskFlowRsp>() {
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
            public void onSuccess(StopTaskFlowRsp data) {
                StopTaskFlowRsp.DataBean dataBean = data.getData();
                // A response without a data body produces neither the confirmation toast nor the
                // success callback, so the view only sees the spinner go away.
                if (dataBean != null) {
                    viewRenderer.showToast("终止任务流成功！");
                    viewRenderer.onStopTaskSuccess(dataBean.getDetectId());
                }
            }
        });
    }
}
