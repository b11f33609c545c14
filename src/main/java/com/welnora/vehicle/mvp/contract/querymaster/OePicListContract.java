/*
 * Contract for a picture list. getOePicList takes brand, car and vin strings, the DataSource loads
 * an OEPicListRsp through the subscriber, and the view receives the OEPicListBean items.
 */
package com.welnora.vehicle.mvp.contract.querymaster;

import com.welnora.vehicle.model.querymaster.oe.OEPicListBean;
import com.welnora.vehicle.model.querymaster.oe.OEPicListReq;
import com.welnora.vehicle.model.querymaster.oe.OEPicListRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface OePicListContract extends AbstractContract
{
    interface DataSource extends AbstractContract.DataSource
    {
        /**
         * OEPicListReq is the only input, so the three Presenter strings travel inside it.
         */
        void loadOePicList(OEPicListReq req, HttpResultSubscriber<OEPicListRsp> subscriber);
    }

    /**
     * view renderer 像activity,fragemtn,viewgroup等实现这个接口，用于把Presenter的逻辑UI和UI逻辑分开
     * 即：用户交互到界面响应由View Renderer进行，UI需求由Presenter传递给View Renderer
     */
    interface ViewRenderer extends AbstractContract.ViewRenderer
    {
        /**
         * There is no empty callback here, so the list alone tells the view what to show.
         */
        void showPicList(List<OEPicListBean> imgList);
    }

    interface Presenter extends AbstractContract.Presenter
    {
        /**
         * Same three ids as getOePartsList, without nodeId.
         */
        void getOePicList(String brandId, String carId, String vin);
    }
}
