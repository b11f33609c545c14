/*
 * Describes adding goods from a cloud catalogue. The Presenter loads brands by category, pages
 * goods filtered by category, brand and keywords, loads child categories by parent id, and
 * downloads one good. Each of these has a DataSource call reporting through an
 * HttpResultSubscriber. The ViewRenderer shows brands, goods and categories, paging state and
 * empty states.
 */
package com.welnora.vehicle.mvp.contract.goods;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.goods.CloudGoodAddBean;
import com.welnora.vehicle.model.goods.CloudGoodAddRsp;
import com.welnora.vehicle.model.goods.CloudGoodDownloadReq;
import com.welnora.vehicle.model.goods.brand_new.CloudBrandBean;
import com.welnora.vehicle.model.goods.category_new.CloudCateListBean;
import com.welnora.vehicle.model.goods.category_new.CloudCateListRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface CloudGoodAddContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {
        //获取品牌list
        void getStockBrandsList(String cateId);

        void getGoodsList(String cateId, String brandId, String keywords, int page, boolean showLoading);

        void getCategoryList(String parentId);

        /**
         * The position travels with the good id; the ViewRenderer's refreshGoodsList also takes an
         * int position.
         */
        void downloadCloudGood(String goodId, int position);
    }


    interface DataSource extends AbstractContract.DataSource {

        /**
         * Delivers the brand response as a raw String, unlike the other calls here, which use
         * typed response beans.
         */
        void getGoodBrand(Map<String, String> params, HttpResultSubscriber<String> subscriber);

        void loadGoodsList(Map<String, String> params, HttpResultSubscriber<CloudGoodAddRsp> subscriber);

        void doGetCategoryList(Map<String, String> params, HttpResultSubscriber<CloudCateListRsp> subscriber);

        void doCloudGoodDownload(CloudGoodDownloadReq req, HttpResultSubscriber<CommonRsp> subscriber);
    }


    interface ViewRenderer extends AbstractContract.ViewRenderer {

        void showBrandList(List<CloudBrandBean> data);

        /**
         * Takes an int string resource id rather than text.
         */
        void showBrandEmptyList(int stringResId);

        void showGoodsList(List<CloudGoodAddBean> goods, boolean loadMore);

        void listHasMore(boolean hasMore);

        void emptyGoodsList(boolean emptyStatus);

        void showCategoryList(List<CloudCateListBean> data);

        void refreshGoodsList(int position);
    }
}
