/*
 * Contract for browsing and managing goods categories under a parent. The Presenter loads a
 * keyword-filtered list for a parentId and runs an operation on one category. The DataSource
 * returns a GoodCategoryListRsp or CommonRsp through HttpResultSubscriber, and the ViewRenderer
 * shows the list, an empty flag or an operation result.
 */
package com.welnora.vehicle.mvp.contract.goods.category;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.goods.category_new.GoodCateOperReq;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryBean;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryListRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

/**
 * 分类管理
 */

public interface GoodCategoryManagerContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {
        /**
         * showCategoryList receives the same parentId plus an isHasMore flag, so the view can tell
         * which level the list belongs to and whether more items exist.
         */
        void getCategoryList(String parentId, String keyWord, boolean isRefresh);

        /**
         * position is passed on as the second argument of onOperResult, letting the view update
         * the affected row.
         */
        void operCategory(String id, String type, int position);
    }

    interface DataSource extends AbstractContract.DataSource {
        void doGetCategoryList(Map<String, String> params, HttpResultSubscriber<GoodCategoryListRsp> subscriber);

        void doOperCategory(GoodCateOperReq req, HttpResultSubscriber<CommonRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {

        void showCategoryList(List<GoodCategoryBean> beans, String parentId, boolean isHasMore);

        void emptyCategoryList(boolean isEmpty);

        void onOperResult(String name, final int position);
    }
}
