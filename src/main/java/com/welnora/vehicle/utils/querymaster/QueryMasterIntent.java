/*
 * Opens the goods list, oil detail and gearbox-oil screens of the query feature, packing each
 * screen's inputs into a Bundle under fixed string keys. Each goods-list jump builds a GoodListReq
 * seeded with the user and store ids from SharedPreferencesUtils and stores it as "reqBean". It
 * also adds a GoodListFilterBean as "filterBean" describing the active brand or category. Two of
 * the jumps also add a second filter as "filterCarIdsBean" when the queried car has a car list.
 * The detail and list jumps pass the car bean, the gearbox bean and the VIN-query flag through
 * unchanged.
 */
package com.welnora.vehicle.utils.querymaster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welnora.vehicle.model.brand.BrandListBean;
import com.welnora.vehicle.model.goods.GoodListFilterBean;
import com.welnora.vehicle.model.querymaster.GearBoxBean;
import com.welnora.vehicle.model.querymaster.MasterCarBrandBean;
import com.welnora.vehicle.model.querymaster.MasterCarCategoryBean;
import com.welnora.vehicle.model.querymaster.MasterCarQueryInfoRsp;
import com.welnora.vehicle.model.querymaster.allcar.AllCarBrandBean;
import com.welnora.vehicle.model.querymaster.good.GoodListReq;
import com.welnora.vehicle.ui.querymaster.OilDetailActivity;
import com.welnora.vehicle.ui.querymaster.SpeedDetailActivity;
import com.welnora.vehicle.ui.querymaster.SpeedListActivity;
import com.welnora.vehicle.ui.querymaster.good.GoodsListActivity;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：车养大师跳转
 */
public class QueryMasterIntent {

    /**
     * 全车通用-跳转商品列表
     *
     * @param pCurActivity    当前页面
     * @param pGoodBrandBean  当前配件查询车型品牌
     * @param pReqCarBean     当前配件查询车型
     * @param pQueryCode      标识高车型、低车型
     * @param pCarVinNumEdit  车辆vin码
     */
    public static void showAllBrandGoodList(Context pCurActivity, AllCarBrandBean pGoodBrandBean,
                                            MasterCarQueryInfoRsp.DataBean pReqCarBean,
                                            int pQueryCode, String pCarVinNumEdit) {
        //1.携带基础参数进入商品列表
        Intent intent = new Intent(pCurActivity, GoodsListActivity.class);
        // The request starts from the stored user and store ids; the remaining fields are filled
        // from the chosen brand and the VIN before the bean is put into the bundle.
        GoodListReq lGoodReq = new GoodListReq(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getStoreId());
        Bundle lBundle = new Bundle();
        // Here the brand bean's id, turned into text by string concatenation, goes into the
        // category id field of the request, whereas showBrandGoodList puts its brand id into the
        // brand ids field.
        lGoodReq.setCateId(pGoodBrandBean.getId() + "");
        lGoodReq.setVin(pCarVinNumEdit);                                    //VIN码
        // The three jumps that also pass a VIN all send this same goods type value.
        lGoodReq.setGoodsType("5");                                         //商品类别
        // Extras are looked up by key, so a screen reading this one must use the same "reqBean"
        // name.
        lBundle.putSerializable("reqBean", lGoodReq);

        //2.赋值品牌筛选值
        GoodListFilterBean lFilterBean = new GoodListFilterBean();
        lFilterBean.setFilterId(pGoodBrandBean.getId() + "");
        // In every jump here, filter type 1 goes with a brand id and name, type 2 goes with a
        // category, and type 7 goes with car ids.
        lFilterBean.setFilterType(1);
        //筛选时使用品牌名称
        lFilterBean.setFilterName(pGoodBrandBean.getBrandName());
        lBundle.putSerializable("filterBean", lFilterBean);

        // putExtras copies the bundle's current entries into the intent, so every put has to
        // happen before this call.
        intent.putExtras(lBundle);
        // No FLAG_ACTIVITY_NEW_TASK is set, so the context passed in should be an Activity;
        // starting an activity from other kinds of context can fail on Android.
        pCurActivity.startActivity(intent);
    }

    /**
     * 车型品牌分类-跳转商品列表
     *
     * @param pCurActivity    当前页面
     * @param pGoodBrandBean  当前配件查询车型品牌
     * @param pReqCarBean     当前配件查询车型
     * @param pQueryCode      标识高车型、低车型
     * @param pCarVinNumEdit  车辆vin码
     */
    public static void showBrandGoodList(Context pCurActivity, MasterCarBrandBean pGoodBrandBean,
                                         MasterCarQueryInfoRsp.DataBean pReqCarBean,
                                         int pQueryCode, String pCarVinNumEdit) {
        //1.携带基础参数进入商品列表
        Intent intent = new Intent(pCurActivity, GoodsListActivity.class);
        GoodListReq lGoodReq = new GoodListReq(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getStoreId());
        Bundle lBundle = new Bundle();
        //品牌,多个以逗号分隔
        lGoodReq.setBrandIds(pGoodBrandBean.getId() + "");
        // The VIN text is passed through as given, without checks.
        lGoodReq.setVin(pCarVinNumEdit);                                    //VIN码
        lGoodReq.setGoodsType("5");                                         //商品类别
        lBundle.putSerializable("reqBean", lGoodReq);

        //2.赋值品牌筛选值
        GoodListFilterBean lFilterBean = new GoodListFilterBean();
        // The filter id repeats the brand id as text, and the bean's title, not a brand name,
        // labels the filter.
        lFilterBean.setFilterId(pGoodBrandBean.getId() + "");
        lFilterBean.setFilterType(1);
        //筛选时使用品牌名称
        lFilterBean.setFilterName(pGoodBrandBean.getTitle());
        lBundle.putSerializable("filterBean", lFilterBean);

        //3.高车型参数
        MasterCarQueryInfoRsp.DataBean.CarListBean lUseReqCarBean = pReqCarBean.getCarList();
        // getCarList() is called on pReqCarBean directly, so the car bean must not be null. The
        // car filter is only added when the queried car has a car list, and it carries that list's
        // carIds string and car label under type 7.
        if (lUseReqCarBean != null) {
            GoodListFilterBean lCarFilterBean = new GoodListFilterBean();
            lCarFilterBean.setFilterId(lUseReqCarBean.getCarIds());
            lCarFilterBean.setFilterType(7);
            lCarFilterBean.setFilterName(lUseReqCarBean.getCar());
            lBundle.putSerializable("filterCarIdsBean", lCarFilterBean);
        }
        intent.putExtras(lBundle);
        pCurActivity.startActivity(intent);
    }

    /**
     * 跳转商品展示列表
     *
     * @param pCurActivity    当前页面
     * @param pGoodBrandBean  当前配件查询车型品牌
     */
    public static void showGoodList(Context pCurActivity, BrandListBean pGoodBrandBean) {
        //1.携带基础参数进入商品列表
        Intent intent = new Intent(pCurActivity, GoodsListActivity.class);
        // This variant sends no VIN and no goods type, only the brand id, which is already a
        // string here.
        GoodListReq lGoodReq = new GoodListReq(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getStoreId());
        Bundle lBundle = new Bundle();
        //品牌,多个以逗号分隔
        lGoodReq.setBrandIds(pGoodBrandBean.getGoodsBrandId());
        lBundle.putSerializable("reqBean", lGoodReq);

        //2.赋值品牌筛选值
        GoodListFilterBean lFilterBean = new GoodListFilterBean();
        lFilterBean.setFilterId(pGoodBrandBean.getGoodsBrandId());
        lFilterBean.setFilterType(1);
        //筛选时使用品牌名称
        lFilterBean.setFilterName(pGoodBrandBean.getTitle());
        lBundle.putSerializable("filterBean", lFilterBean);

        intent.putExtras(lBundle);
        pCurActivity.startActivity(intent);
    }

    /**
     * 跳转商品展示列表
     *
     * @param pCurActivity    当前页面
     * @param pGoodReqCateBean 二级查询选中参数
     * @param pReqCarBean     当前配件查询车型
     * @param pQueryCode      标识高车型、低车型
     * @param pCarVinNumEdit  车辆vin码
     */
    public static void showGoodList(Context pCurActivity, MasterCarCategoryBean pGoodReqCateBean,
                                    MasterCarQueryInfoRsp.DataBean pReqCarBean,
                                    int pQueryCode, String pCarVinNumEdit) {
        //1.携带基础参数进入商品列表
        Intent intent = new Intent(pCurActivity, GoodsListActivity.class);
        GoodListReq lGoodReq = new GoodListReq(SharedPreferencesUtils.getUserId(),
                SharedPreferencesUtils.getStoreId());
        Bundle lBundle = new Bundle();
        // The category request carries both the category id and its code; the filter reuses the id
        // and the name with type 2.
        lGoodReq.setGoodsCate(pGoodReqCateBean.getCateId());
        lGoodReq.setCateCode(pGoodReqCateBean.getCateCode());
        lGoodReq.setVin(pCarVinNumEdit);                                    //VIN码
        lGoodReq.setGoodsType("5");                                         //商品类别
        lBundle.putSerializable("reqBean", lGoodReq);

        // 构造筛选参数数据
        GoodListFilterBean lFilterBean = new GoodListFilterBean();
        lFilterBean.setFilterId(pGoodReqCateBean.getCateId());
        lFilterBean.setFilterType(2);
        lFilterBean.setFilterName(pGoodReqCateBean.getName());
        lBundle.putSerializable("filterBean", lFilterBean);
        // 高车型
        MasterCarQueryInfoRsp.DataBean.CarListBean lCarListBean = pReqCarBean.getCarList();
        // Same optional car filter as showBrandGoodList, with the same requirement that
        // pReqCarBean is not null.
        if (lCarListBean != null) {
            GoodListFilterBean lCarFilterBean = new GoodListFilterBean();
            lCarFilterBean.setFilterId(lCarListBean.getCarIds());
            lCarFilterBean.setFilterType(7);
            lCarFilterBean.setFilterName(lCarListBean.getCar());
            lBundle.putSerializable("filterCarIdsBean", lCarFilterBean);
        }
        //操作类型
        lBundle.putInt("operType", 1);
        //列表参数
        intent.putExtras(lBundle);
        pCurActivity.startActivity(intent);
    }

    /**
     * 跳转机油详情
     *
     * @param pReqCarBean 有些车型有车型组，代表是满足其它车型的要求。
     */
    public static void showOilDetail(Context pActivity, MasterCarQueryInfoRsp.DataBean pReqCarBean,
                                     GearBoxBean pCarSpeedBean, boolean pIsVinQuery) {
        // The car bean, the selected gearbox bean and whether the car came from a VIN query are
        // handed over as they are.
        Intent intent = new Intent(pActivity, OilDetailActivity.class);
        Bundle lBundle = new Bundle();
        lBundle.putSerializable("carBean", pReqCarBean);
        lBundle.putSerializable("boxBean", pCarSpeedBean);
        lBundle.putBoolean("isVinQuery", pIsVinQuery);
        intent.putExtras(lBundle);
        pActivity.startActivity(intent);
    }

    /**
     * 跳转变速箱油的详情
     */
    public static void showSpeedDetail(Context pActivity, MasterCarQueryInfoRsp.DataBean pReqCarBean,
                                       GearBoxBean pCarSpeedBean, boolean pIsVinQuery) {
        // Same extras as showOilDetail; only the target screen differs.
        Intent intent = new Intent(pActivity, SpeedDetailActivity.class);
        Bundle lBundle = new Bundle();
        lBundle.putSerializable("carBean", pReqCarBean);
        lBundle.putSerializable("boxBean", pCarSpeedBean);
        lBundle.putBoolean("isVinQuery", pIsVinQuery);
        intent.putExtras(lBundle);
        pActivity.startActivity(intent);
    }

    /**
     * 跳转变速箱油的列表
     */
    public static void showSpeedList(Context pActivity, List<GearBoxBean> pCarList,
                                     MasterCarCategoryBean pCategoryBean,
                                     MasterCarQueryInfoRsp.DataBean pReqCarBean, boolean pIsVinQuery, int pQueryCode) {
        Intent intent = new Intent(pActivity, SpeedListActivity.class);
        Bundle lBundle = new Bundle();
        // The list is cast to Serializable, so callers must pass a serializable List such as
        // ArrayList; otherwise the cast throws ClassCastException.
        lBundle.putSerializable("carList", (Serializable) pCarList);
        lBundle.putSerializable("cateBean", pCategoryBean);
        lBundle.putSerializable("carBean", pReqCarBean);
        lBundle.putBoolean("isVinQuery", pIsVinQuery);
        // The query code is stored under the key "codeType".
        lBundle.putInt("codeType", pQueryCode);
        intent.putExtras(lBundle);
        pActivity.startActivity(intent);
    }
}
