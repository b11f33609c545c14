/*
 * Contract for the local brand list. The Presenter searches brands by keyword and runs an
 * operation on one brand, and the DataSource performs both requests with HttpResultSubscriber
 * callbacks. The ViewRenderer shows the list, an empty state or an operation result.
 */
package com.welnora.vehicle.mvp.contract.goods.brand;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.goods.brand_new.GoodBrandOperReq;
import com.welnora.vehicle.model.goods.brand_new.StockBrandBean;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

/**
 * 品牌列表
 */

public interface StockBrandContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {
        void getStockBrandsList(String keyWord);

        /**
         * type selects the operation; brandName and type are also the two arguments of
         * onOperResult, so the view can report which brand received which action.
         */
        void operBrand(String brandId, String brandName, int type);
    }

    interface DataSource extends AbstractContract.DataSource {
        void getGoodBrand(Map<String, String> params, HttpResultSubscriber<String> subscriber);

        void doOperBrand(GoodBrandOperReq req, HttpResultSubscriber<CommonRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void showBrandList(List<StockBrandBean> beans);

        void showBrandEmptyList(int type);

        void onOperResult(String brandName, int type);
    }
}
