package com.welnora.vehicle;

import com.welnora.vehicle.rrh.AbstractApplication;
import com.welnora.vehicle.rrh.network.retrofitlibrary.RetrofitClientProvider;

public class App extends AbstractApplication {

    private static App sInstance;

    /**
     * True once the mechanic list is stored in the local database (MasterListDbUtils).
     */
    public static boolean mIsLoadMasterList = false;

    /**
     * True once the phone-state permission has been asked for in this process.
     */
    public static boolean isGetPhoneInfo = false;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        RetrofitClientProvider.setConfiguration(AppConfig.getInstance());
    }
}
