/*
 * Fixed int codes from 1 to 8, one for each way goods can be filtered. Each value is distinct, so
 * a switch on a received code picks exactly one branch.
 */
package com.welnora.vehicle.model.goods;

public class GoodFilterConstants {

    public static final int FILTER_BRAND                 = 1;
    public static final int FILTER_CATEGORY              = 2;
    public static final int FILTER_SEARCH_KEY            = 3;
    public static final int FILTER_SEARCH_VIN            = 4;
    public static final int FILTER_SEARCH_OE_CODE        = 5;
    public static final int FILTER_SEARCH_FACTORY_CODE   = 6;
    public static final int FILTER_CARIDS                = 7;    // 匹配车型IDS
    public static final int FILTER_CARBRAND              = 8;    // 车品牌
}
