package com.welnora.vehicle.rrh.network.retrofitlibrary;

/**
 * Settings the app hands to RetrofitClientProvider (see App.onCreate).
 */
public interface RetrofitConfiguration {

    String getServicesHost();

    /**
     * @return connect timeout in milliseconds
     */
    long getConnectTimeout();

    boolean isNetworkAvailable();
}
