/*
 * Loads the mechanic's home statistics. loadHomeInfo sends the parameter map through
 * DataApiService.getArtificerHome, applies the base class's schedulers and subscribes the caller's
 * HttpResultSubscriber, which receives the ArtificerHomeRsp or the error.
 */
package com.welnora.vehicle.mvp.datasource.data.artificer;

import com.welnora.vehicle.model.data.artificer.ArtificerHomeRsp;
import com.welnora.vehicle.mvp.contract.data.artificer.ArtificerHomeContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.DataApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

/**
 * Data source for the mechanic's statistics home screen.
 */
public class ArtificerHomeDatasourceImpl extends BaseDataSourceImpl implements ArtificerHomeContract.DataSource {

    /**
     * Fetched once from the RetrofitManager singleton in the constructor.
     */
    private DataApiService mDataApiService;

    public ArtificerHomeDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycle) {
        // Hands the lifecycle to BaseDataSourceImpl first.
        super(lifecycle);

        mDataApiService = RetrofitManager.getInstance().getDataApiService();
    }

    /**
     * Asynchronous: the method returns before the reply, which goes to the subscriber.
     */
    @Override
    public void loadHomeInfo(Map<String, String> paramMap, HttpResultSubscriber<ArtificerHomeRsp> httpResultSubscriber) {

        // The map is passed on unchanged, and the request starts only on subscribe.
        mDataApiService
                .getArtificerHome(paramMap)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }
}
