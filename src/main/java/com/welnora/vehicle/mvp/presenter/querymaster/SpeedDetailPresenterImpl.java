/*
 * Builds a gearbox-detail request from the stored user and store ids plus whatever car and gearbox
 * data the caller has, then asks the data source to load it. A spinner is shown before the request
 * and hidden in the subscriber's onFinal. Errors become a toast with the exception message. A
 * successful response either renders the detail data or tells the view that there is no gearbox
 * info.
 */
package com.welnora.vehicle.mvp.presenter.querymaster;

import com.welnora.vehicle.model.querymaster.GearBoxBean;
import com.welnora.vehicle.model.querymaster.MasterCarQueryInfoRsp;
import com.welnora.vehicle.model.querymaster.SpeedDetailReq;
import com.welnora.vehicle.model.querymaster.SpeedDetailRsp;
import com.welnora.vehicle.mvp.contract.querymaster.SpeedDetailContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class SpeedDetailPresenterImpl implements SpeedDetailContract.Presenter {

    private SpeedDetailContract.ViewRenderer viewRenderer;
    private SpeedDetailContract.DataSource dataSource;

    private List<String> mKeys;

    public SpeedDetailPresenterImpl(SpeedDetailContract.ViewRenderer viewRenderer, SpeedDetailContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
        mKeys = new ArrayList<>();
    }

    @Override
    public void getSpeecDetail(MasterCarQueryInfoRsp.DataBean dataBean, GearBoxBean gearBean, boolean isShow) {
        // The stored user and store ids are always sent. The car and gearbox fields are filled in
        // only when their sources are present, so either group may be missing from the request.
        SpeedDetailReq speedDetailReq = new SpeedDetailReq(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getStoreId());
        // dataBean itself is dereferenced here without a check, so callers must pass a non-null
        // bean; only its car list is allowed to be null.
        MasterCarQueryInfoRsp.DataBean.CarListBean carList = dataBean.getCarList();
        if (carList != null){
            speedDetailReq.setCarName(carList.getCarName());
        }

        // With a null gearBean, all six gearbox fields stay unset and the request carries only the
        // ids and, possibly, the car name.
        if (gearBean != null){
            speedDetailReq.setCarYear(gearBean.getCarYear());
            speedDetailReq.setEmission(gearBean.getEmssion());
            speedDetailReq.setCarModel(gearBean.getCarModel());
            speedDetailReq.setCarIds(gearBean.getCarIds());
            speedDetailReq.setGearboxInfo(gearBean.getGearboxInfo());
            speedDetailReq.setGearboxModelLevel(gearBean.getGearboxModelLevel());
        }

        // The spinner is paired with the hideSpinner call in onFinal below, which is the only
        // place in this presenter that hides it.
        viewRenderer.showSpinner();
        dataSource.loadSpeedDetail(speedDetailReq, new HttpResultSubscriber<SpeedDetailRsp>() {
            @Override
            protected void onError(RetrofitException exception) {
                super.onError(exception);
                viewRenderer.showToast(exception.getMessage());

            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(SpeedDetailRsp speedDetailRsp) {
                SpeedDetailRsp.DataBean data = speedDetailRsp.getData();
                // A response whose data is null is routed to onGearBoxInfoEmpty instead of
                // showSpeedDetail, so the view can show an empty state rather than receive null.
                if (data != null){
                    viewRenderer.showSpeedDetail(data);

                }else {
                    viewRenderer.onGearBoxInfoEmpty();
                }
            }
        });

    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }
}
