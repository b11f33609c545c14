/*
 * Contract for a goods list screen that can be filtered by Ysj brand, Ysj category, all-car brand
 * and all-car category. The DataSource has one loader per source. Both brand loaders are typed to
 * hand back a String, and the view's matching brand methods also take a String rather than a
 * parsed list. The goods themselves are paged: getGoodList carries an isAdd flag that reappears in
 * showGoodList and onGoodListEmpty, while listHasMore reports whether another page is available.
 */
package com.welnora.vehicle.mvp.contract.querymaster;

import com.welnora.vehicle.model.CommonReq;
import com.welnora.vehicle.model.querymaster.YsjCategoryBean;
import com.welnora.vehicle.model.querymaster.YsjCategoryRsp;
import com.welnora.vehicle.model.querymaster.allcar.AllCarBrandReq;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryBean;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryReq;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryRsp;
import com.welnora.vehicle.model.querymaster.good.GoodListReq;
import com.welnora.vehicle.model.querymaster.good.GoodListRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface GoodListContract extends AbstractContract
{
    /**
     * Five loaders share one pattern: a request object goes in and the result goes to the
     * subscriber, never as a return value.
     */
    interface DataSource extends AbstractContract.DataSource
    {
        /**
         * 获取运势加品牌列表
         * @param req
         */
        void getYsjBrandList(CommonReq req, HttpResultSubscriber<String> subscriber);

        /**
         * 获取运势加品类列表
         * @param req
         */
        void loadYsjCategoryList(CommonReq req, HttpResultSubscriber<YsjCategoryRsp> subscriber);

        /**
         * This is the only paged loader. Its GoodListReq comes straight from the caller of
         * getGoodList instead of being built from ids.
         */
        void loadGoodList(GoodListReq req, HttpResultSubscriber<GoodListRsp> subscriber);

        /**
         * 加载分类list
         * @param brandId
         * @param req
         * @param subscriber
         */
        void loadAllCategoryList(final String brandId, AllCarCategoryReq req, HttpResultSubscriber<AllCarCategoryRsp> subscriber);

        /**
         * Like getYsjBrandList, the result type is String, so any parsing happens on the
         * subscriber side.
         */
        void loadAllBrandList(AllCarBrandReq req, HttpResultSubscriber<String> subscriber);
    }

    /**
     * isAdd, the load-more flag from getGoodList, is handed to both showGoodList and
     * onGoodListEmpty. This lets the view treat an empty first page differently from an empty
     * extra page.
     */
    interface ViewRenderer extends AbstractContract.ViewRenderer
    {
        /**
         * 是否有品牌信息
         * @param allBrandList
         */
        void showAllBrandList(String allBrandList);

        /**
         * 显示分类列表较少
         * @param categoryList
         */
        void showAllCategoryList(List<AllCarCategoryBean> categoryList);

        /**
         * 显示车信息
         * @param brandId
         * @param brandName
         */
        void showCarInfo(String brandId, String brandName);

        /**
         * 是否有品牌列表数据
         * @param ysjBrandList
         */
        void showYsjBrandList(String ysjBrandList);

        /**
         * 显示配件分类列表
         * @param categoryList
         */
        void showYsjCategoryList(List<YsjCategoryBean> categoryList);

        /**
         * 显示商品列表
         * @param goodList
         */
        void showGoodList(List<GoodListRsp.DataBean.GoodListBean> goodList, boolean isAdd);

        /**
         * 没有数据
         */
        void onGoodListEmpty(boolean isAdd);

        /**
         * 是否还有更多数据
         * @param isHave
         */
        void listHasMore(boolean isHave);
    }

    /**
     * showCarInfo in the view has no matching Presenter or DataSource method in this contract.
     */
    interface Presenter extends AbstractContract.Presenter
    {
        /**
         * 获取运势加品牌数据
         */
        void getYsjBrandsList();

        /**
         * 获取运势加分类数据
         */
        void getYsjCategory();

        /**
         * Takes no arguments, unlike getAllCarCategory, which takes a brand id and a page type.
         */
        void getAllBrand();

        /**
         * 请求商品列表
         * @param goodListReq
         * @param isAdd：是否是加载更多
         */
        void getGoodList(GoodListReq goodListReq, boolean isAdd);

        /**
         * 请求车品牌分类信息
         * @param pageType
         * @param brandId
         */
        void getAllCarCategory(int pageType, String brandId);
    }
}
