/*
 * Loads the maintenance schedule for a vehicle by VIN. getCarMaintenanceInfo sends the stored user
 * and store ids with the VIN, shows a spinner, turns errors into a toast and hides the spinner in
 * the final callback. On success the response data splits into a mileage part and a month part,
 * and each part goes to its own view method when present. The view can therefore receive either
 * part, both or neither. A response with no data at all shows a fixed toast instead.
 */
package com.welnora.vehicle.mvp.presenter.querymaster;

import com.welnora.vehicle.model.querymaster.MasterBaoYangRsp;
import com.welnora.vehicle.model.querymaster.MasterCarMaintenanceReq;
import com.welnora.vehicle.mvp.contract.querymaster.MasterCarMaintenanceContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

public class MasterCarMaintenancePresenterImpl implements MasterCarMaintenanceContract.Presenter {

    private MasterCarMaintenanceContract.ViewRenderer viewRenderer;
    private MasterCarMaintenanceContract.DataSource dataSource;

    public MasterCarMaintenancePresenterImpl(MasterCarMaintenanceContract.ViewRenderer viewRenderer, MasterCarMaintenanceContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override public void start() {

    }

    @Override public void detach() {

    }

    @Override public void getCarMaintenanceInfo(String vin) {
        MasterCarMaintenanceReq masterCarMaintenanceReq = new MasterCarMaintenanceReq(SharedPreferencesUtils.getUserId(),
                SharedPreferencesUtils.getStoreId(), vin);

        viewRenderer.showSpinner();

        dataSource.getCarMaintenanceInfo(masterCarMaintenanceReq, new HttpResultSubscriber<MasterBaoYangRsp>() {
            @Override protected void onError(RetrofitException error) {
                super.onError(error);
                viewRenderer.showToast(error.getMessage());
            }

            @Override public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override public void onSuccess(MasterBaoYangRsp masterBaoYangRsp) {

                MasterBaoYangRsp.DataBean dataBean = masterBaoYangRsp.getData();
                // Mileage and month are checked separately, so a missing mileage part does not
                // stop the month part from being shown.
                if (dataBean != null) {
                    MasterBaoYangRsp.DataBean.MileageBean mileageBean = dataBean.getMileage();
                    if (mileageBean != null) {
                        viewRenderer.showMileageList(mileageBean);
                    }

                    MasterBaoYangRsp.DataBean.MonthBean monthBean = dataBean.getMonth();
                    if (monthBean != null) {
                        viewRenderer.showMonthList(monthBean);
                    }
                } else {
                    viewRenderer.showToast("未获取到保养手册信息");
                }

            }
        });
    }
}
