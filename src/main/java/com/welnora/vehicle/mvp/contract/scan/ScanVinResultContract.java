/*
 * Declares the roles for a VIN scan: upload an image to get a VIN, then look up cars for that VIN.
 * The DataSource upload takes a MultipartBody.Part and reports VinUploadRsp, and the lookup takes
 * a String map and reports VinCarInfoRsp. The ViewRenderer shows the VIN string and the list of
 * CarInfoBean entries.
 */
package com.welnora.vehicle.mvp.contract.scan;

import com.welnora.vehicle.model.scan.VinCarInfoRsp;
import com.welnora.vehicle.model.scan.VinUploadRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface ScanVinResultContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {

        void uploadVinImage(String path);

        void getCarInfo(String vin);
    }

    interface DataSource extends AbstractContract.DataSource {

        void doUploadVinImage(MultipartBody.Part imageRequest,
                              HttpResultSubscriber<VinUploadRsp> httpResultSubscriber);

        void getCarInfoFromVin(Map<String, String> param,
                               HttpResultSubscriber<VinCarInfoRsp> httpResultSubscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {

        void showVinResult(String vin);

        /**
         * Takes a List, so one VIN can yield several car entries, or none.
         */
        void showCarInfo(List<VinCarInfoRsp.CarInfoBean> carInfoBeans);
    }
}
