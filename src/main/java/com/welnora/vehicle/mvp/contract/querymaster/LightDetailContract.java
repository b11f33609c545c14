/*
 * Contract for a car-light detail screen. getLightDetail takes a brand id and a model id, the
 * DataSource loads a LightDetailRsp through the subscriber, and the view receives only that
 * response's DataBean.
 */
package com.welnora.vehicle.mvp.contract.querymaster;

import com.welnora.vehicle.model.querymaster.LightDetailReq;
import com.welnora.vehicle.model.querymaster.LightDetailRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface LightDetailContract extends AbstractContract
{
    interface DataSource extends AbstractContract.DataSource
    {
        /**
         * LightDetailReq is the only input here, so both ids from getLightDetail have to be
         * carried inside it.
         */
        void loadLightDetail(LightDetailReq req, HttpResultSubscriber<LightDetailRsp> subscriber);
    }

    /**
     * view renderer 像activity,fragemtn,viewgroup等实现这个接口，用于把Presenter的逻辑UI和UI逻辑分开
     * 即：用户交互到界面响应由View Renderer进行，UI需求由Presenter传递给View Renderer
     */
    interface ViewRenderer extends AbstractContract.ViewRenderer
    {
        /**
         * 显示车灯信息
         * @param lightDetails
         */
        void showLightDetail(LightDetailRsp.DataBean lightDetails);
    }

    interface Presenter extends AbstractContract.Presenter
    {
        /**
         * 请求车灯信息
         * @param brandId
         * @param modelId
         */
        void getLightDetail(String brandId, String modelId);
    }
}
