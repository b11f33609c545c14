/*
 * Contract for a maintenance price list. getPriceList takes a car id, the DataSource loads a
 * MaintenancePriceRsp through the subscriber, and the view receives only the MaintenancePriceBean
 * items.
 */
package com.welnora.vehicle.mvp.contract.querymaster;

import com.welnora.vehicle.model.querymaster.MaintenancePriceBean;
import com.welnora.vehicle.model.querymaster.MaintenancePriceRsp;
import com.welnora.vehicle.model.querymaster.MasterMaintenancePriceReq;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface MasterMaintenancePriceContract extends AbstractContract
{
    interface DataSource extends AbstractContract.DataSource
    {
        /**
         * The car id from getPriceList has to travel inside MasterMaintenancePriceReq, the only
         * input.
         */
        void loadPriceList(MasterMaintenancePriceReq req, HttpResultSubscriber<MaintenancePriceRsp> subscriber);
    }

    /**
     * view renderer 像activity,fragemtn,viewgroup等实现这个接口，用于把Presenter的逻辑UI和UI逻辑分开
     * 即：用户交互到界面响应由View Renderer进行，UI需求由Presenter传递给View Renderer
     */
    interface ViewRenderer extends AbstractContract.ViewRenderer
    {
        /**
         * There is no empty or has-more callback, so an empty result reaches the view as an empty
         * or missing list.
         */
        void showPriceList(List<MaintenancePriceBean> priceList);
    }

    interface Presenter extends AbstractContract.Presenter
    {
        /**
         * A single id.
         */
        void getPriceList(String carId);
    }
}
