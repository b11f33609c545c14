/*
 * Supplies the base address for server calls, where a value saved in shared preferences overrides
 * the built-in default. The holder class creates the singleton lazily, when getInstance is first
 * called.
 */
package com.welnora.vehicle.manager;

import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

public class ServerManager {
    public static final String BASE_URL = "http://storeapi.example";
    public static final String TEST_BASE_URL = "http://storeapitest.example";
    public static final String VEHICLE_IDENTIFY_URL = "https://vin.example";
    public static final String VIN_INDETIFY_URL = "https://vin.example";

    private ServerManager() {

    }

    public static ServerManager getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static ServerManager instance = new ServerManager();
    }

    public String getCurrentVersionBaseUrl() {
        String base_url = SharedPreferencesUtils.getBaseUrl();
        // A stored value that StringUtils.isEmpty judges empty falls back to BASE_URL.
        if (StringUtils.isEmpty(base_url)) {
            return BASE_URL;
        } else {
            return base_url;
        }
    }
}
