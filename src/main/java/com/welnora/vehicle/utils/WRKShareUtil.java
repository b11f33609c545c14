// Plain stand-in for sharing to WeChat. WeChat is a separate host app (reached through its own
// SDK), which this build does not have: the stand-in reports that WeChat is not installed, and a
// share request does nothing.
package com.welnora.vehicle.utils;

import android.app.Activity;

public class WRKShareUtil {

    private static WRKShareUtil sInstance;

    private WRKShareUtil() {
    }

    public static synchronized WRKShareUtil getInstance() {
        if (sInstance == null) {
            sInstance = new WRKShareUtil();
        }
        return sInstance;
    }

    /**
     * Always false: there is no WeChat app to share to.
     */
    public boolean isWeiXinAppInstall() {
        return false;
    }

    /**
     * Would share a link page to WeChat (scene 0: a chat). Without WeChat nothing is sent.
     */
    public void shareUrlToWx(Activity activity, String url, String title, String description,
                             String imageUrl, int scene) {
    }
}
