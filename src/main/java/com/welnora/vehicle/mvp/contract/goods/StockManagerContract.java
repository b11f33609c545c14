/*
 * Describes the stock room management screen. The Presenter loads brands for a category, lists
 * goods filtered by category, brand, keywords and status, loads categories, and runs an operation
 * on one good. Each of these has a DataSource call reporting through an HttpResultSubscriber. The
 * ViewRenderer shows brands, goods and categories, paging state and empty states, and confirms an
 * operation by position.
 */
package com.welnora.vehicle.mvp.contract.goods;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.goods.GoodListBean;
import com.welnora.vehicle.model.goods.GoodListRsp;
import com.welnora.vehicle.model.goods.GoodOperReq;
import com.welnora.vehicle.model.goods.brand_new.StockBrandBean;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryBean;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryListRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

/**
 * @desc: 库房管理
 */
public interface StockManagerContract extends AbstractContract {


    interface Presenter extends AbstractContract.Presenter {
        //获取品牌list
        void getStockBrandsList(String cateId);

        void getGoodList(String cateId, String brandId, String keywords, String status, boolean showLoading);

        void getCategoryList();

        /**
         * doGoodOper takes only a GoodOperReq, so position must be kept by the caller;
         * onGoodOperSuccess takes an int position too.
         */
        void goodOper(String goodId, String operType, int position);
    }


    interface DataSource extends AbstractContract.DataSource {
        /**
         * Delivers brand data as a raw String, while the other three calls use typed response
         * beans.
         */
        void getGoodBrand(Map<String, String> params, HttpResultSubscriber<String> subscriber);

        void loadGoodList(Map<String, String> params, HttpResultSubscriber<GoodListRsp> subscriber);

        void doGetCategoryList(Map<String, String> params, HttpResultSubscriber<GoodCategoryListRsp> subscriber);

        void doGoodOper(GoodOperReq reqBean, HttpResultSubscriber<CommonRsp> subscriber);
    }


    interface ViewRenderer extends AbstractContract.ViewRenderer {


        void showBrandList(List<StockBrandBean> data);

        void showBrandEmptyList(int stringResId);

        void showGoodList(List<GoodListBean> goods, boolean isLoadMore);

        void listHasMore(boolean hasMore);

        void emptyGoodList(boolean emptyStatus);

        void showCategoryList(List<GoodCategoryBean> data);

        void onGoodOperSuccess(int position);
    }
}
