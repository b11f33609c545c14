/*
 * Declares the roles for reading a plate number from an image and checking its status. The
 * DataSource upload takes multipart form fields plus an image part and reports a raw String. The
 * status lookup takes a String parameter map and reports PlateNumberCheckRsp, and the ViewRenderer
 * shows the recognized number and receives the status DataBean.
 */
package com.welnora.vehicle.mvp.contract.scan;

import com.welnora.vehicle.model.platenumber.PlateNumberCheckRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ScanCarNoContract extends AbstractContract {

  interface Presenter extends AbstractContract.Presenter {

    void carNoIdentify(String carNoPath, String device);

    void checkPlateNumberStatus(String plateNumber);
  }

  interface DataSource extends AbstractContract.DataSource {

    /**
     * The Presenter's carNoIdentify takes plain Strings, so building this RequestBody map and
     * image part from them falls between the two layers.
     */
    void doCarNoIdentify(Map<String, RequestBody> map,
                         MultipartBody.Part imageRequest,
                         HttpResultSubscriber<String> httpResultSubscriber);

    void loadPlateNumberStatus(Map<String, String> params, HttpResultSubscriber<PlateNumberCheckRsp> httpResultSubscriber);
  }

  interface ViewRenderer extends AbstractContract.ViewRenderer {

    void showCarNo(String carNo);

    /**
     * onPlateNumberStatusResult and canAddCar take the same DataBean type, and the contract does
     * not say which one applies to a given result.
     */
    void onPlateNumberStatusResult(PlateNumberCheckRsp.DataBean data);

    void canAddCar(PlateNumberCheckRsp.DataBean dataBean);
  }
}
