/*
 * Supplies app-wide settings through one lazily built instance: no services host, a fixed connect
 * timeout and a network check.
 */
package com.welnora.vehicle;

import com.welnora.vehicle.rrh.AbstractConguration;
import com.welnora.vehicle.rrh.utils.NetworkUtils;

public class AppConfig extends AbstractConguration {
    private AppConfig(){}

    /**
     * InstanceHolder is only loaded on the first call here, so the instance is built at that
     * point.
     */
    public static AppConfig getInstance() {
        return InstanceHolder.sConfiguration;
    }


    //静态实例的线程安全的单例模式
    private static class InstanceHolder {
        private static AppConfig sConfiguration = new AppConfig();
    }

    @Override
    public String getServicesHost() {
        return null;
    }

    @Override
    public long getConnectTimeout() {
        // 5 * 60 * 1000 = 300000, which is five minutes if the caller counts it in milliseconds.
        return 5 * 60 * 1000;
    }

    @Override
    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(App.getInstance());
    }

}
