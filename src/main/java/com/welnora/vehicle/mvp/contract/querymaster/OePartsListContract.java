/*
 * Contract for a parts list. getOePartsList takes brand, car, vin and node strings, the DataSource
 * loads an OEPartsRsp through the subscriber, and the view receives the OEPartsListBean items.
 */
package com.welnora.vehicle.mvp.contract.querymaster;

import com.welnora.vehicle.model.querymaster.oe.OEPartsListBean;
import com.welnora.vehicle.model.querymaster.oe.OEPartsListReq;
import com.welnora.vehicle.model.querymaster.oe.OEPartsRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface OePartsListContract extends AbstractContract
{
    interface DataSource extends AbstractContract.DataSource
    {
        /**
         * All four Presenter strings must be packed into OEPartsListReq, since it is the only
         * input.
         */
        void loadOePartsList(OEPartsListReq req, HttpResultSubscriber<OEPartsRsp> subscriber);
    }

    /**
     * view renderer 像activity,fragemtn,viewgroup等实现这个接口，用于把Presenter的逻辑UI和UI逻辑分开
     * 即：用户交互到界面响应由View Renderer进行，UI需求由Presenter传递给View Renderer
     */
    interface ViewRenderer extends AbstractContract.ViewRenderer
    {
        /**
         * The parameter is called imgList, but its element type is OEPartsListBean.
         */
        void showPartsList(List<OEPartsListBean> imgList);
    }

    interface Presenter extends AbstractContract.Presenter
    {
        /**
         * Takes the same brandId, carId and vin as getOePicList, plus nodeId.
         */
        void getOePartsList(String brandId, String carId, String vin, String nodeId);
    }
}
