/*
 * Contract for the car lookup entry point, with two independent queries. getCarInfo passes
 * category, brand and model ids and is answered with a plain String. getAllCarInfo passes a vin
 * and is answered with a MasterAllVinInfoRsp. The view receives parsed parts of those results and
 * can also be handed a list of MasterCarListBean with an int type.
 */
package com.welnora.vehicle.mvp.contract.querymaster;

import com.welnora.vehicle.model.querymaster.MasterAllVinInfoReq;
import com.welnora.vehicle.model.querymaster.MasterAllVinInfoRsp;
import com.welnora.vehicle.model.querymaster.MasterCarListBean;
import com.welnora.vehicle.model.querymaster.MasterCarQueryInfoReq;
import com.welnora.vehicle.model.querymaster.MasterCarQueryInfoRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface QueryMasterContract extends AbstractContract
{
    interface DataSource extends AbstractContract.DataSource
    {
        /**
         * 获取车信息
         * @param queryReq
         */
        void getQueryCarInfo(MasterCarQueryInfoReq queryReq, HttpResultSubscriber<String> subscriber);

        /**
         * 根据vin码获取车辆信息
         * @param queryReq
         */
        void getQueryAllCarInfo(MasterAllVinInfoReq queryReq, HttpResultSubscriber<MasterAllVinInfoRsp> subscriber);
    }

    /**
     * view renderer 像activity,fragemtn,viewgroup等实现这个接口，用于把Presenter的逻辑UI和UI逻辑分开
     * 即：用户交互到界面响应由View Renderer进行，UI需求由Presenter传递给View Renderer
     */
    interface ViewRenderer extends AbstractContract.ViewRenderer
    {
        /**
         * Takes a parsed DataBean even though getQueryCarInfo delivers a String, so a conversion
         * sits between the two.
         */
        void showQueryCarInfo(MasterCarQueryInfoRsp.DataBean data);

        /**
         * 显示查询大师单的数据
         * @param carDataBean
         */
        void showAllVinInfo(MasterAllVinInfoRsp.DataBean.CarDataBean carDataBean);

        /**
         * The only view method with an int type beside its list. Neither DataSource method is
         * typed with MasterCarListBean.
         */
        void showMoreCarList(List<MasterCarListBean> moreCar, int type);
    }

    interface Presenter extends AbstractContract.Presenter
    {
        /**
         * Three ids go into one MasterCarQueryInfoReq for getQueryCarInfo.
         */
        void getCarInfo(String categoryId, String brandId, String modelId);

        /**
         * 根据vin码获取车辆信息
         * @param vinNo
         */
        void getAllCarInfo(String vinNo);
    }
}
