/*
 * Declares the roles for a user's own brand list: loading it, pinning a brand to the top,
 * cancelling a brand and cancelling a pin. Each request goes to the DataSource as a request object
 * with an HttpResultSubscriber. Loading yields MasterMyBrandRsp and the other three yield
 * CommonRsp, and each action has its own ViewRenderer callback.
 */
package com.welnora.vehicle.mvp.contract.querymaster.brand;

import com.welnora.vehicle.model.CommonReq;
import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.querymaster.brand.CancleBrandReq;
import com.welnora.vehicle.model.querymaster.brand.CancleTopBrandReq;
import com.welnora.vehicle.model.querymaster.brand.MasterMyBrandRsp;
import com.welnora.vehicle.model.querymaster.brand.TopBrandReq;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface MasterMyBrandContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {

        void getMyBrandList();

        /**
         * Takes an int list position, where the two cancel methods take a brand id String.
         */
        void topBrand(int brandPosition);

        void cancelMyBrand(String brandId);

        void cancelTopBrand(String brandId);
    }

    interface DataSource extends AbstractContract.DataSource {

        void loadBrandList(CommonReq commonReq, HttpResultSubscriber<MasterMyBrandRsp> httpResultSubscriber);

        void doTopBrand(TopBrandReq topBrandReq, HttpResultSubscriber<CommonRsp> httpResultSubscriberr);

        void doCancelBrand(CancleBrandReq cancleBrandReq, HttpResultSubscriber<CommonRsp> httpResultSubscriberr);

        void doCancelTopBrand(CancleTopBrandReq cancleTopBrandReq, HttpResultSubscriber<CommonRsp> httpResultSubscriber);
    }


    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void showMyBrandList(List<MasterMyBrandRsp.MyBrandBean> myBrandBeans);

        void topBrandSuccess();

        /**
         * Receives a brand name, not the brand id that cancelMyBrand was given.
         */
        void cancelBrandSuccess(String brandName);

        void onCancelTopBrandSuccess();
    }
}
