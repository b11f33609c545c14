/*
 * Contract for adding a goods category: addCategory takes a name, a string type, a parent id and
 * an isVerity flag, doAddGoodCategory sends them as a GoodCategoryAddReq, and onAddCategorySuccess
 * is the view's only declared callback.
 */
package com.welnora.vehicle.mvp.contract.goods.category;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.goods.category_new.GoodCategoryAddReq;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

/**
 * 分类添加
 */

public interface GoodCategoryAddContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {
        void addCategory(String name, String type, String parentId, int isVerity);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void onAddCategorySuccess();
    }

    interface DataSource extends AbstractContract.DataSource {
        void doAddGoodCategory(GoodCategoryAddReq req, HttpResultSubscriber<CommonRsp> subscriber);
    }
}
