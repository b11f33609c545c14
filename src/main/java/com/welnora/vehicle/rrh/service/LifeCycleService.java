package com.welnora.vehicle.rrh.service;

import android.app.Service;
import android.support.annotation.CallSuper;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Only DESTROY is ever emitted here, so streams bound to any other event never end.
 */
public abstract class LifeCycleService extends Service implements LifecycleProvider<ActivityEvent> {

    private final PublishSubject<ActivityEvent> mLifecycleSubject = PublishSubject.create();

    @Override
    public Observable<ActivityEvent> lifecycle() {
        // hide() keeps callers from casting back to the subject and emitting events themselves.
        return mLifecycleSubject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(mLifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {

        //Service只发出DESTROY事件，不支持自动绑定生命周期
        return null;
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // Emitted before super so bound streams end while the service is still alive.
        mLifecycleSubject.onNext(ActivityEvent.DESTROY);//结束生命周期
        super.onDestroy();
    }

}
