/*
 * Presenter that loads a car's inspection records for the current user and store and passes them
 * to the view. Each getCheckRecord call makes one request; the spinner is shown before it and
 * hidden in onFinal, and errors are shown as a toast.
 */
package com.welnora.vehicle.mvp.presenter.check;

import com.welnora.vehicle.model.carcheck.CheckRecordBean;
import com.welnora.vehicle.model.carcheck.CheckRecordRsp;
import com.welnora.vehicle.mvp.contract.check.CheckRecordContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckRecordPresenterImpl implements CheckRecordContract.Presenter {

    private CheckRecordContract.ViewRenderer viewRenderer;
    private CheckRecordContract.DataSource dataSource;


    public CheckRecordPresenterImpl(CheckRecordContract.ViewRenderer viewRenderer, CheckRecordContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    // 获取车辆检测单信息
    @Override
    public void getCheckRecord(String carId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId() + "");
        map.put("storeId", SharedPreferencesUtils.getStoreId() + "");
        // carId is the only screen-specific parameter; the user and store ids are read from
        // SharedPreferencesUtils on each call.
        map.put("carId", carId);

        viewRenderer.showSpinner();
        dataSource.loadCheckRecord(map, new HttpResultSubscriber<CheckRecordRsp>() {
            @Override
            protected void onError(RetrofitException t) {
                super.onError(t);
                viewRenderer.showToast(t.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CheckRecordRsp rsp) {
                List<CheckRecordBean> checkRecordList = rsp.getData();
                // When ListUtils.isEmpty reports no records, checkRecordListEmpty is called
                // instead of refreshCheckRecord. This means refreshCheckRecord only receives a
                // list that has records, and the view switches to its empty state through the
                // other callback.
                if(ListUtils.isEmpty(checkRecordList)){
                    viewRenderer.checkRecordListEmpty();
                } else{
                    viewRenderer.refreshCheckRecord(checkRecordList);
                }
            }
        });

    }
}
