/*
 * Contract for creating a brand: addBrand gathers the form values, doAddGoodBrand sends them as
 * one GoodBrandAddReq and reports a CommonRsp, and the view declares a single callback for
 * success.
 */
package com.welnora.vehicle.mvp.contract.goods.brand;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.goods.brand_new.GoodBrandAddReq;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

/**
 * 品牌添加
 */

public interface GoodBrandAddContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {
        /**
         * Takes loose fields, including a logo path and an isVerity int flag, which the DataSource
         * can only accept packed into a GoodBrandAddReq.
         */
        void addBrand(String brandName, String logoPath, String brandDec, String categoryId, int isVerity);
    }

    interface DataSource extends AbstractContract.DataSource {
        void doAddGoodBrand(GoodBrandAddReq req, HttpResultSubscriber<CommonRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void onAddBrandSuccess();
    }
}
