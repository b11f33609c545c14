/*
 * Holds the folder for saved recognition images, which lies below BaseConstants.SDCARD and ends in
 * a separator, and the start-up error message for the recognition core.
 */
package com.welnora.vehicle.vin.utils;

import com.welnora.vehicle.constants.BaseConstants;

import java.io.File;

/**
 * VIN 识别的常量
 */
public class ConstantConfig {

    //识别图片的保存目录
    public static final String saveImgPath = BaseConstants.SDCARD
            + File.separator + "qp_vehicle"
            + File.separator + "vin" + File.separator;

    /**
     * 识别核心返回的错误码对应的提示
     */
    public static String getErrorInfo(int errorCode) {
        return "识别核心初始化失败，错误码：" + errorCode;
    }
}
