/*
 * Declares the contract for receiving a car, with five presenter calls matched by five data source
 * methods. Each data source method takes a request bean or a string parameter map, plus a
 * HttpResultSubscriber typed to its response. The view renderer gets nested DataBean objects or
 * lists, never whole response wrappers.
 */
package com.welnora.vehicle.mvp.contract.addcar;

import com.welnora.vehicle.model.addcar.AddCarRsp;
import com.welnora.vehicle.model.addcar.ReceiveReqBean;
import com.welnora.vehicle.model.addcar.RepairAddCarReq;
import com.welnora.vehicle.model.addcar.RepairAddCarRsp;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.model.push.GetQrCodeReq;
import com.welnora.vehicle.model.push.GetQrcodeRsp;
import com.welnora.vehicle.model.push.WechatInfoReq;
import com.welnora.vehicle.model.push.WechatInfoRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface AddCarContract extends AbstractContract {
    interface DataSource extends AbstractContract.DataSource {
        void doAddCar(ReceiveReqBean receiveReqBean, HttpResultSubscriber<AddCarRsp> callback);

        void doRepairAddCar(RepairAddCarReq repairAddCarReq, HttpResultSubscriber<RepairAddCarRsp> callback);

        /**
         * The parameters are an untyped string map, so the compiler does not check the key names.
         */
        void loadMasterList(Map<String, String> parmas, HttpResultSubscriber<MasterListRsp> callback);

        void loadWecharInfo(WechatInfoReq wechatInfoReq, HttpResultSubscriber<WechatInfoRsp> callback);

        void loadQrCode(GetQrCodeReq getQrCodeReq, HttpResultSubscriber<GetQrcodeRsp> callback);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        /**
         * Takes a RepairAddCarRsp data bean, which is the response type of doRepairAddCar.
         * doAddCar reports an AddCarRsp instead.
         */
        void addCarSuccess(RepairAddCarRsp.DataBean dataBean);

        void showMasterList(List<MasterListBean> masterList);

        void showDetectUI(String msg);

        void updateWechatInfo(WechatInfoRsp.DataBean dataBean);

        void updateQrCode(GetQrcodeRsp.DataBean dataBean);
    }

    interface Presenter extends AbstractContract.Presenter {

        void receiveCar(ReceiveReqBean receiveReqBean);

        void repairReceiveCar(RepairAddCarReq repairAddCarReq);

        void getMasterList();

        void getWechatInfo(String jobid);

        void getQrCode(String applyId);
    }

}
