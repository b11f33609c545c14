/*
 * Contract for a speed-detail screen built from a prior query result and a chosen GearBoxBean. The
 * DataSource loads a SpeedDetailRsp through the subscriber. The view either gets its DataBean or
 * is told that no gearbox information is available.
 */
package com.welnora.vehicle.mvp.contract.querymaster;

import com.welnora.vehicle.model.querymaster.GearBoxBean;
import com.welnora.vehicle.model.querymaster.MasterCarQueryInfoRsp;
import com.welnora.vehicle.model.querymaster.SpeedDetailReq;
import com.welnora.vehicle.model.querymaster.SpeedDetailRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface SpeedDetailContract extends AbstractContract
{
    interface DataSource extends AbstractContract.DataSource
    {
        /**
         * Only SpeedDetailReq reaches here, so isFresh and both beans shape the request
         * beforehand.
         */
        void loadSpeedDetail(SpeedDetailReq req, HttpResultSubscriber<SpeedDetailRsp> subscriber);
    }

    /**
     * view renderer 像activity,fragemtn,viewgroup等实现这个接口，用于把Presenter的逻辑UI和UI逻辑分开
     * 即：用户交互到界面响应由View Renderer进行，UI需求由Presenter传递给View Renderer
     */
    interface ViewRenderer extends AbstractContract.ViewRenderer
    {
        /**
         * The empty path, taken in place of showSpeedDetail.
         */
        void onGearBoxInfoEmpty();

        /**
         * Receives only the DataBean part of the response.
         */
        void showSpeedDetail(SpeedDetailRsp.DataBean data);
    }

    interface Presenter extends AbstractContract.Presenter
    {
        /**
         * Same inputs as getOilDetail in OilDetailContract.
         */
        void getSpeecDetail(MasterCarQueryInfoRsp.DataBean queryInfoData, GearBoxBean gearBoxBean, boolean isFresh);
    }
}
