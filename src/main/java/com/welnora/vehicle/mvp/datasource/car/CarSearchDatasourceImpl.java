/*
 * Only passes the activity lifecycle provider to the base class; it holds no API service and
 * issues no requests of its own.
 */
package com.welnora.vehicle.mvp.datasource.car;

import com.welnora.vehicle.mvp.contract.car.CarSearchContract;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class CarSearchDatasourceImpl extends BaseDataSourceImpl implements CarSearchContract.DataSource {


    public CarSearchDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
    }

}
