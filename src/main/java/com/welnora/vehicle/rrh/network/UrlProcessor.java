/*
 * Supplies base URLs to the interceptor: both getBaseUrl forms read RetrofitManager.mCrrentUrl at
 * each call, so changing it redirects later requests, and the path argument never changes any
 * result.
 */
package com.welnora.vehicle.rrh.network;

import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.rrh.network.retrofitlibrary.urlprocessor.DefaultUrlProcessor;

public class UrlProcessor extends DefaultUrlProcessor {
    @Override
    public String getBaseUrl(){
        return RetrofitManager.mCrrentUrl;
    }
    public String getBaseUrl(String basePath){
        return RetrofitManager.mCrrentUrl;
    }
    public String getVehicleBaseUrl(String basePath){
        return "https://www.vendor.example";
    }
    public String getVinIndetifyBaseUrl(String basePath){
        return "https://www.vendor.example";
    }


}
