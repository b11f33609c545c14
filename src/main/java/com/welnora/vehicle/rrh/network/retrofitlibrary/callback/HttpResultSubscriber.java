package com.welnora.vehicle.rrh.network.retrofitlibrary.callback;

import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of one request. The result goes to onSuccess; any failure goes, as a
 * RetrofitException, to onError(RetrofitException), which does nothing unless overridden. Either
 * way onFinal runs last.
 */
public abstract class HttpResultSubscriber<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        RetrofitException exception;
        if (e instanceof RetrofitException) {
            exception = (RetrofitException) e;
        } else if (e instanceof HttpException) {
            exception = RetrofitException.httpError((HttpException) e);
        } else if (e instanceof IOException) {
            exception = RetrofitException.noConnectivityError((IOException) e);
        } else {
            exception = RetrofitException.unexpectedError(e);
        }
        onError(exception);
        onFinal();
    }

    @Override
    public void onComplete() {
        onFinal();
    }

    public abstract void onSuccess(T t);

    protected void onError(RetrofitException e) {
    }

    /**
     * Runs once after success or error.
     */
    public void onFinal() {
    }
}
