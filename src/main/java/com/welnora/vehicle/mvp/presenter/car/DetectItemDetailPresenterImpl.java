/*
 * Fetches the detail of one detection item and passes it to the view. getDetectItemDetail sends
 * the stored user and store IDs with the detection number and item ID, then shows a spinner. Its
 * callback renders the returned data, shows errors as toasts and hides the spinner in onFinal.
 */
package com.welnora.vehicle.mvp.presenter.car;

import com.welnora.vehicle.model.carcheck.DetectItemDetailRsp;
import com.welnora.vehicle.mvp.contract.car.DetectItemDetailContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class DetectItemDetailPresenterImpl implements DetectItemDetailContract.Presenter {

    private DetectItemDetailContract.ViewRenderer viewRenderer;
    private DetectItemDetailContract.DataSource dataSource;

    public DetectItemDetailPresenterImpl(DetectItemDetailContract.ViewRenderer viewRenderer,
                                         DetectItemDetailContract.DataSource dataSource) {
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
    public void getDetectItemDetail(String detectNo, String itemId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferencesUtils.getUserId() + "");
        params.put("storeId", SharedPreferencesUtils.getStoreId() + "");
        // Both IDs are put in as given, with no empty check, unlike the optional detectNo in the
        // work-list request.
        params.put("detectNo", detectNo);
        params.put("itemId", itemId);

        viewRenderer.showSpinner();
        dataSource.loadDetectItemDetail(params, new HttpResultSubscriber<DetectItemDetailRsp>() {

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(DetectItemDetailRsp rsp) {
                DetectItemDetailRsp.DataBean data = rsp.getData();
                // Without data, the view is neither refreshed nor told anything.
                if (data == null) {
                    return;
                }

                viewRenderer.refreshDetectItemDetail(data);
            }

            @Override
            public void onFinal() {
                // Hiding the spinner here keeps it from staying up after the early return in
                // onSuccess.
                super.onFinal();
                viewRenderer.hideSpinner();
            }
        });
    }
}
