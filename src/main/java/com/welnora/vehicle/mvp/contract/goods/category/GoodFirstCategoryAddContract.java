/*
 * Contract for adding first-level categories from the cloud catalogue. The Presenter lists cloud
 * categories of one categoryType and downloads one of them, and the DataSource returns a
 * CloudCateListRsp or a CommonRsp through HttpResultSubscriber. The ViewRenderer shows the list,
 * an empty state or a per-row download result.
 */
package com.welnora.vehicle.mvp.contract.goods.category;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.goods.category_new.CloudCateListBean;
import com.welnora.vehicle.model.goods.category_new.CloudCateListRsp;
import com.welnora.vehicle.model.goods.category_new.GoodCateOperReq;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

/**
 * 一级分类添加
 */

public interface GoodFirstCategoryAddContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {
        void getCategoryList(String categoryType);

        /**
         * position and categoryType match the two arguments of onDownloadSuccess, so the view can
         * identify the row and the type list it belongs to.
         */
        void downloadCloudCategory(String id, String categoryName, int position, int categoryType);
    }

    interface DataSource extends AbstractContract.DataSource {
        void getGoodCategory(Map<String, String> params, HttpResultSubscriber<CloudCateListRsp> subscriber);

        void downLoadCategory(GoodCateOperReq cateOperReq, HttpResultSubscriber<CommonRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void showCategoryList(List<CloudCateListBean> beans);

        void showCategoryEmptyList();

        void onDownloadSuccess(int position, int categoryType);
    }
}
