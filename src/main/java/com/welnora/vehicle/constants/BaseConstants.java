/*
 * Holds app-wide constants: integer codes that tell the goods-filter screens which criterion is in
 * use (brand, category, car model, search keyword or VIN), a temp-file directory built once when
 * the class loads, a sentinel id meaning all categories, the HTML text of the personal-information
 * notice, and the two agreement page URLs.
 */
package com.welnora.vehicle.constants;

import android.os.Environment;

import java.io.File;

/**
 * 常量类
 *
 */

public class BaseConstants {

    //商品筛选(品牌)
    public final static int GOOD_FILTER_BRAND = 0x01;

    //商品筛选(分类)
    public final static int GOOD_FILTER_CATE = 0x02;

    //商品筛选(车型)
    public final static int GOOD_FILTER_CAR = 0x03;

    //商品筛选(搜索关键字)
    public final static int GOOD_FILTER_SEARCH_KEY = 0x04;

    //商品筛选(VIN)
    public final static int GOOD_FILTER_VIN = 0x05;

    //临时文件目录
    public static final String TEMP_FILE_PATH;

    /**
     * Assigned before the static block below runs, because static initializers execute in textual
     * order, so TEMP_FILE_PATH can build on it.
     */
    public static String SDCARD = Environment.getExternalStorageDirectory().toString();

    static {
        // With a storage root of /storage/emulated/0 this gives
        // /storage/emulated/0/qp_vehicle/temp/, with a trailing separator so callers can append a
        // file name directly.
        TEMP_FILE_PATH = SDCARD
                + File.separator + "qp_vehicle"
                + File.separator + "temp" + File.separator;
    }

    //全部分类
    public static final int CATE_ALL = -888;

    //个人信息保护指引内容
    public static final String AUTHORIZATION = "<p>\r\n" +
            "\t个人信息保护指引\r\n" +
            "</p>\r\n" +
            "<p>\r\n" +
            "\t感谢您信任并使用示例应用!我们非常重视您的个人信息和隐私保护。\r\n" +
            "</p>\r\n" +
            "<p>\r\n" +
            "\t1.为向您提供交易相关基本内容，我们会收集、使用设备标识信息。\r\n" +
            "</p>\r\n" +
            "<p>\r\n" +
            "\t2.我们可能会申请位置权限,用于帮助您获取附近的商家。\r\n" +
            "</p>\r\n" +
            "<p>\r\n" +
            "\t3.我们可能会申请存储权限,用于发布、下载图文/视频及缓存相关内容。\r\n" +
            "</p>\r\n" +
            "<p>\r\n" +
            "\t4.您可查看完整版《用户协议》、《隐私政策》以便我们收集、使用、共享、存储信息情况及时对信息的保护措施\r\n" +
            "</p>\r\n" +
            "<p>\r\n" +
            "\t如果您同意请点击下面的按钮。\r\n" +
            "</p>";

    //协议
    public static final String PROTOCOL_URL = "https://www.vendor.example/member/protocol?appType=4&appName=示例应用";

    //隐私协议
    public static final String PRIVACY_POLICY_URL = "https://www.vendor.example/member/privacypolicy?appType=4&appName=示例应用";
}
