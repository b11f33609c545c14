/*
 * Describes the store membership and commission screen. The Presenter takes a start date, an end
 * date and a shop id. The DataSource takes a string map and yields a ShopManagerMemberRsp to an
 * HttpResultSubscriber. The ViewRenderer gets a list of ShopManagerMemberBean items and,
 * separately, a single string.
 */
package com.welnora.vehicle.mvp.contract.data.shopmanager;

import com.welnora.vehicle.model.data.shopmanager.ShopManagerMemberBean;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerMemberRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

/**
 * @desc: 门店管理--会员及佣金
 */
public interface ShopManagerMemberContract extends AbstractContract {


    interface Presenter extends AbstractContract.Presenter {
        /**
         * 获取会员及佣金信息
         *
         * @param startDate
         * @param endDateStr
         * @param shopId
         */
        void getShopManagerCommissionList(String startDate, String endDateStr, String shopId);
    }

    interface DataSource extends AbstractContract.DataSource {

        void loadCommissionList(Map<String, String> params, HttpResultSubscriber<ShopManagerMemberRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {

        void showCommissionList(List<ShopManagerMemberBean> data);

        /**
         * Receives one plain String rather than a bean, alongside the list passed to
         * showCommissionList.
         */
        void showCommissionData(String data);
    }
}
