/*
 * Contract for a car's maintenance schedule. getCarMaintenanceInfo takes an oeId, and the
 * DataSource loads a MasterBaoYangRsp through the subscriber. The view has two renderings of that
 * response, one from the DataBean's MonthBean and one from its MileageBean.
 */
package com.welnora.vehicle.mvp.contract.querymaster;

import com.welnora.vehicle.model.querymaster.MasterBaoYangRsp;
import com.welnora.vehicle.model.querymaster.MasterCarMaintenanceReq;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface MasterCarMaintenanceContract extends AbstractContract
{
    interface DataSource extends AbstractContract.DataSource
    {
        /**
         * Named like the Presenter method, but it takes the request object and subscriber instead
         * of the bare id.
         */
        void getCarMaintenanceInfo(MasterCarMaintenanceReq req, HttpResultSubscriber<MasterBaoYangRsp> subscriber);
    }

    /**
     * view renderer 像activity,fragemtn,viewgroup等实现这个接口，用于把Presenter的逻辑UI和UI逻辑分开
     * 即：用户交互到界面响应由View Renderer进行，UI需求由Presenter传递给View Renderer
     */
    interface ViewRenderer extends AbstractContract.ViewRenderer
    {
        /**
         * 按月显示保养信息
         * @param maintenanceInfo
         */
        void showMonthList(MasterBaoYangRsp.DataBean.MonthBean maintenanceInfo);

        /**
         * 按里程数显示保养信息
         * @param maintenanceInfo
         */
        void showMileageList(MasterBaoYangRsp.DataBean.MileageBean maintenanceInfo);
    }

    interface Presenter extends AbstractContract.Presenter
    {
        /**
         * oeId is the caller's only input for the request.
         */
        void getCarMaintenanceInfo(String oeId);
    }
}
