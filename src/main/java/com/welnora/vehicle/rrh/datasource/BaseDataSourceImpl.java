/*
 * Base for data sources that gives each RxJava stream one shared transformer, which applies
 * RxSchedulerHelper.io_main(), ends the stream at the activity's DESTROY event and records every
 * subscription so unSubscribeSubjects can dispose of them before that.
 */
package com.welnora.vehicle.rrh.datasource;

import com.welnora.vehicle.rrh.network.retrofitlibrary.RxSchedulerHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataSourceImpl {

    private LifecycleProvider<ActivityEvent> mLifecycleProvider;
    private List<Disposable> mDisposables;

    public BaseDataSourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        mLifecycleProvider = lifecycleProvider;
        mDisposables = new ArrayList<>();
    }

    protected <T> ObservableTransformer<T, T> applySchedulers() {
        // Each subscription's Disposable is stored on subscribe; without unSubscribeSubjects it
        // stays active until DESTROY.
        return observable -> observable
                .compose(RxSchedulerHelper.io_main())
                .compose(mLifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(mDisposables::add);
    }

    public void unSubscribeSubjects() {
        for (Disposable disposable : mDisposables) {
            disposable.dispose();
        }
        // Clearing after disposing stops the list from growing with spent entries, and streams
        // subscribed later are tracked again as usual.
        mDisposables.clear();
    }


}
