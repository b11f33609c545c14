/*
 * Describes the goods selection screen. The Presenter loads brands for a category, queries goods
 * with filter, sort, warranty and paging arguments, and loads categories. Each of these has a
 * DataSource call taking a string map and reporting through an HttpResultSubscriber. The
 * ViewRenderer receives brands, categories, two lists nested in GoodSelectRsp.DataBean, an empty
 * flag and a has-more flag.
 */
package com.welnora.vehicle.mvp.contract.goods;

import com.welnora.vehicle.model.goods.brand_new.StockBrandBean;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryBean;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryListRsp;
import com.welnora.vehicle.model.goods.select.GoodSelectRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

/**
 * @desc: 商品选择
 */
public interface GoodSelectContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {

        void getStockBrandsList(String cateId);

        /**
         * Takes ten arguments in this order: five strings, then int type and int page, then
         * warMonth, warType and isLoadMore. Callers must keep this positional order, since several
         * neighbouring arguments share a type. showGoodItem takes the same isLoadMore flag.
         */
        void getSelectGood(String cateId, String brandsId, String or, String title, String sort, int type, int page, String warMonth, int warType, boolean isLoadMore);

        void getCategoryList();


    }

    interface DataSource extends AbstractContract.DataSource {

        /**
         * Delivers brand data as a raw String, unlike the typed responses of the other two calls.
         */
        void getGoodBrand(Map<String, String> params, HttpResultSubscriber<String> subscriber);


        void doGetGood(Map<String, String> params, HttpResultSubscriber<GoodSelectRsp> subscriber);

        void doGetCategoryList(Map<String, String> params, HttpResultSubscriber<GoodCategoryListRsp> subscriber);
    }


    interface ViewRenderer extends AbstractContract.ViewRenderer {

        void showBrandList(List<StockBrandBean> data);

        void showBrandEmptyList(int stringResId);

        void showGood(List<GoodSelectRsp.DataBean.GoodsBrandsBean> data);

        void showCategoryList(List<GoodCategoryBean> res);

        void emptyGoodList(boolean emptyStatus);

        void showGoodItem(List<GoodSelectRsp.DataBean.PageDataBean> res, boolean isLoadMore);

        void listHasMore(boolean hasMore);


    }
}
