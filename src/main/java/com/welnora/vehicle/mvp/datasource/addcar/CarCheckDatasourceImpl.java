/*
 * Loads a car's detection combo detail over the car API and posts remarks or updates to its items.
 * The read takes a plain query map. The write wraps a RemarkUpdateReq with RequestModel.create.
 * Both go through the base class's applySchedulers transformer and report only through the given
 * HttpResultSubscriber.
 */
package com.welnora.vehicle.mvp.datasource.addcar;

import com.welnora.vehicle.model.carcheck.CarCheckDetailRsp;
import com.welnora.vehicle.model.carcheck.RemarkUpdateReq;
import com.welnora.vehicle.model.carcheck.RemarkUpdateRsp;
import com.welnora.vehicle.mvp.contract.addcar.CarCheckContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.network.api.TaskApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class CarCheckDatasourceImpl extends BaseDataSourceImpl implements CarCheckContract.DataSource {

    /**
     * Serves both request methods below.
     */
    private CarApiService mCarApiService;
    private TaskApiService mApiService;

    public CarCheckDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);

        mCarApiService = RetrofitManager.getInstance().getCarApiService();
        mApiService = RetrofitManager.getInstance().getTaskApiService();
    }

    /**
     * Fetches the detail from the detect-combo endpoint using the caller's map unchanged; returns
     * before the response arrives.
     */
    @Override
    public void loadCarCheckDetail(Map<String, String> params, HttpResultSubscriber<CarCheckDetailRsp> callback) {
        mCarApiService.getCarDetectCombo(params)
                .compose(applySchedulers())
                .subscribe(callback);
    }

    /**
     * Remarks and updates both go to the same endpoint. The method adds nothing of its own and
     * sends whatever RemarkUpdateReq the caller built.
     */
    @Override
    public void doRemarkOrUpdateMore(RemarkUpdateReq req, HttpResultSubscriber<RemarkUpdateRsp> callback) {
        mCarApiService.doDetectComboItem(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(callback);
    }
}
