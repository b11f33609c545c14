/*
 * Only hands the activity lifecycle provider to the base class; it keeps no API service and makes
 * no requests of its own.
 */
package com.welnora.vehicle.mvp.datasource.card;

import com.welnora.vehicle.mvp.contract.card.CardOpenContract;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class CardOpenDatasourceImpl extends BaseDataSourceImpl implements CardOpenContract.DataSource {

    public CardOpenDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
    }

}
