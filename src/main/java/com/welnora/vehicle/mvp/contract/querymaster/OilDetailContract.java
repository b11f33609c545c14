/*
 * Contract for an oil detail screen. getOilDetail takes a prior query result, a chosen GearBoxBean
 * and an isFresh flag, and the DataSource loads an OilDetailRsp through the subscriber. The single
 * view method receives that response's DataBean.
 */
package com.welnora.vehicle.mvp.contract.querymaster;

import com.welnora.vehicle.model.querymaster.GearBoxBean;
import com.welnora.vehicle.model.querymaster.MasterCarQueryInfoRsp;
import com.welnora.vehicle.model.querymaster.OilDetailReq;
import com.welnora.vehicle.model.querymaster.OilDetailRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface OilDetailContract extends AbstractContract
{
    interface DataSource extends AbstractContract.DataSource
    {
        /**
         * Only OilDetailReq reaches here, so isFresh and the two beans shape the request before
         * this call.
         */
        void loadOilDetail(OilDetailReq req, HttpResultSubscriber<OilDetailRsp> subscriber);
    }

    /**
     * view renderer 像activity,fragemtn,viewgroup等实现这个接口，用于把Presenter的逻辑UI和UI逻辑分开
     * 即：用户交互到界面响应由View Renderer进行，UI需求由Presenter传递给View Renderer
     */
    interface ViewRenderer extends AbstractContract.ViewRenderer
    {
        /**
         * 显示机油细信息
         * @param data
         */
        void showGearBoxDetail(OilDetailRsp.DataBean data);
    }

    interface Presenter extends AbstractContract.Presenter
    {
        /**
         * Takes the same query-result and GearBoxBean pair as SpeedDetailContract, plus the
         * isFresh flag.
         */
        void getOilDetail(MasterCarQueryInfoRsp.DataBean queryInfoData, GearBoxBean gearBoxBean, boolean isFresh);
    }
}
