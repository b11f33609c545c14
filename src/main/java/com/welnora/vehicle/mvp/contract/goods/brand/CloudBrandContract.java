/*
 * Contract for searching cloud-platform brands by keyword and downloading one of them. The
 * Presenter takes the view's requests, the DataSource makes the server calls and reports through
 * HttpResultSubscriber callbacks, and the ViewRenderer shows a list, an empty state or a per-row
 * success.
 */
package com.welnora.vehicle.mvp.contract.goods.brand;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.goods.brand_new.CloudBrandBean;
import com.welnora.vehicle.model.goods.brand_new.GoodBrandOperReq;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

/**
 * 添加品牌，云平台品牌
 */

public interface CloudBrandContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {
        void getCloudBrandsList(String keyWord);

        /**
         * position matches the int expected by onDownloadSuccess, which identifies the row that
         * was downloaded.
         */
        void downloadCloudBrand(String id, String brandName, int position);
    }

    interface DataSource extends AbstractContract.DataSource {
        /**
         * Delivers a raw String rather than a typed response, so conversion into CloudBrandBean
         * items for showBrandList happens outside this interface.
         */
        void getGoodBrand(Map<String, String> params, HttpResultSubscriber<String> subscriber);

        void downLoadBrands(GoodBrandOperReq req, HttpResultSubscriber<CommonRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void showBrandList(List<CloudBrandBean> beans);

        void showBrandEmptyList(int type);

        void onDownloadSuccess(int position);
    }
}
