/*
 * Declares the roles for brand management: the Presenter loads a brand list, adds a brand with a
 * logo path, and records a hoped-for brand. Each action has a DataSource call that reports through
 * an HttpResultSubscriber and a matching ViewRenderer callback.
 */
package com.welnora.vehicle.mvp.contract.querymaster.brand;

import com.welnora.vehicle.model.CommonReq;
import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.brand.BrandListBean;
import com.welnora.vehicle.model.querymaster.brand.AddBrandReq;
import com.welnora.vehicle.model.querymaster.brand.HopeBrandReq;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.HashMap;
import java.util.List;

public interface MasterBrandManagerContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {

        void getMasterBrandList();

        void addBrand(BrandListBean brandListBean, String logoPath);

        void hopeBrand(String brandName, String brandNameId, String brandCode);
    }

    interface DataSource extends AbstractContract.DataSource {

        /**
         * The brand list arrives as a raw String rather than a typed response, so parsing it into
         * the four lists passed to showBrandList is left to the implementation.
         */
        void loadBrandList(CommonReq commonReq,
                           HttpResultSubscriber<String> httpResultSubscriber);

        void doAddBrand(AddBrandReq addBrandReq,
                        HttpResultSubscriber<CommonRsp> httpResultSubscriber);

        void doHopeBrand(HopeBrandReq hopeBrandReq,
                           HttpResultSubscriber<CommonRsp> httpResultSubscriber);

    }


    interface ViewRenderer extends AbstractContract.ViewRenderer {

        /**
         * brandData is a List<Object>, so its entries may be of more than one type, and
         * jumpLetterMap pairs a letter String with an Integer.
         */
        void showBrandList(List<Object> brandData,
                           List<String> brandNameList,
                           List<String> letterList,
                           HashMap<String, Integer> jumpLetterMap);

        /**
         * Gets back the BrandListBean type that addBrand took, rather than the CommonRsp that
         * doAddBrand reports.
         */
        void onAddBrandSuccess(BrandListBean brandListBean);

        void onHopeBrandSuccess();
    }
}
