/*
 * Holds the WeChat application ID as a string constant.
 */
package com.welnora.vehicle.constants;

public class WxConstants {

    //微信应用ID
    public static final String APP_ID = "YOUR_WX_APP_ID";
}
