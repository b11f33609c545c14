/*
 * Contract for stepping through a car selection. The calls line up as brand list, categories of a
 * brand, car details of a category, then gearbox options, and each has its own DataSource loader
 * and ViewRenderer method. The brand list is typed as a String on the DataSource side but shown as
 * AllCarBrandBean items, so a conversion sits between the two. getGearBoxDetail takes the most
 * input: a MasterCarQueryInfoRsp.DataBean, brand and model ids, an isSkip flag and a page type.
 * Its view method also receives an int type beside the gearbox list.
 */
package com.welnora.vehicle.mvp.contract.querymaster;

import com.welnora.vehicle.model.querymaster.GearBoxBean;
import com.welnora.vehicle.model.querymaster.GearBoxReq;
import com.welnora.vehicle.model.querymaster.GearBoxRsp;
import com.welnora.vehicle.model.querymaster.MasterCarDetailsBean;
import com.welnora.vehicle.model.querymaster.MasterCarDetailsReq;
import com.welnora.vehicle.model.querymaster.MasterCarDetailsRsp;
import com.welnora.vehicle.model.querymaster.MasterCarQueryInfoRsp;
import com.welnora.vehicle.model.querymaster.allcar.AllCarBrandBean;
import com.welnora.vehicle.model.querymaster.allcar.AllCarBrandReq;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryBean;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryReq;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface MasterCarInfoContract extends AbstractContract
{
    interface DataSource extends AbstractContract.DataSource
    {
        /**
         * The result is typed as String, while showBrandList takes List<AllCarBrandBean>, so the
         * string is converted before the view sees it.
         */
        void loadBrandList(AllCarBrandReq req, HttpResultSubscriber<String> subscriber);

        /**
         * Same shape as the AllCategoryContract loader: brandid travels beside the request.
         */
        void loadCategoryList(String brandid, AllCarCategoryReq req, HttpResultSubscriber<AllCarCategoryRsp> subscriber);

        /**
         * Answers the getAllCarDetail step, which passes only a category id.
         */
        void loadCarDetailList(MasterCarDetailsReq req, HttpResultSubscriber<MasterCarDetailsRsp> subscriber);

        /**
         * Only GearBoxReq reaches here. isSkip and pageType from getGearBoxDetail are not part of
         * this signature.
         */
        void loadGearBoxDetail(GearBoxReq req, HttpResultSubscriber<GearBoxRsp> subscriber);
    }

    /**
     * view renderer 像activity,fragemtn,viewgroup等实现这个接口，用于把Presenter的逻辑UI和UI逻辑分开
     * 即：用户交互到界面响应由View Renderer进行，UI需求由Presenter传递给View Renderer
     */
    interface ViewRenderer extends AbstractContract.ViewRenderer
    {
        void showBrandList(List<AllCarBrandBean> brandlist);

        /**
         * Filled from the loadCategoryList result, one brand at a time.
         */
        void showCategoryList(List<AllCarCategoryBean> categoryList);

        /**
         * 显示车信息
         * @param carDetails
         */
        void showCarDetailList(List<MasterCarDetailsBean> carDetails);

        /**
         * 显示变速箱列表
         * @param gearBoxDetail
         * @param type
         */
        void showGearBoxDetail(List<GearBoxBean> gearBoxDetail, int type);
    }

    /**
     * Each method covers one selection step. Only getGearBoxDetail takes a prior query result
     * instead of a single id.
     */
    interface Presenter extends AbstractContract.Presenter
    {
        /**
         * 请求车品牌市场接口
         */
        void getAllBrand();

        /**
         * 请求汽车系统接口
         * @param pageType
         * @param brandId
         */
        void getAllCarCategory(int pageType, String brandId);

        /**
         * 获取车信息
         * @param categoryId
         */
        void getAllCarDetail(String categoryId);

        /**
         * 获取变速箱信息
         * @param queryInfoData
         * @param isSkip
         * @param pageType
         */
        void getGearBoxDetail(MasterCarQueryInfoRsp.DataBean queryInfoData, boolean isSkip, String brandId, String modelId, int pageType);
    }
}
