/*
 * Describes the goods category selection screen. The Presenter takes a parent id, keywords and a
 * loading flag. The DataSource takes a string map and delivers a GoodCategoryListRsp through an
 * HttpResultSubscriber. The ViewRenderer shows a GoodCategoryBean list with a name and a reset
 * flag, or switches an empty state.
 */
package com.welnora.vehicle.mvp.contract.goods;

import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryBean;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryListRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

/**
 * @desc: 商品类别选择
 */
public interface GoodCategoryContract extends AbstractContract {


    interface Presenter extends AbstractContract.Presenter {
        void getCategoryList(String parentId, String keywords, boolean showLoading);
    }

    interface DataSource extends AbstractContract.DataSource {

        void doGetCategoryList(Map<String, String> params, HttpResultSubscriber<GoodCategoryListRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {

        void showCategoryList(List<GoodCategoryBean> data, String name, boolean isReset);

        void emptyCategoryList(boolean emptyStatus);
    }
}
