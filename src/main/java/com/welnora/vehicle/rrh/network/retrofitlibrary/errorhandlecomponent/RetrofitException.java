package com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * The one error type that HttpResultSubscriber hands to its callbacks. getMessage() is the text
 * the screens show.
 */
public class RetrofitException extends RuntimeException {

    private RetrofitException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * No connection, or a request the server refused (GsonResponseBodyConverter passes the
     * server's msg in the IOException).
     */
    public static RetrofitException noConnectivityError(IOException exception) {
        return new RetrofitException(exception.getMessage(), exception);
    }

    /**
     * A non-2xx HTTP answer, e.g. "HTTP 404 Not Found".
     */
    public static RetrofitException httpError(HttpException exception) {
        return new RetrofitException(exception.getMessage(), exception);
    }

    public static RetrofitException unexpectedError(Throwable throwable) {
        String message = throwable.getMessage();
        return new RetrofitException(message != null ? message : throwable.toString(), throwable);
    }
}
