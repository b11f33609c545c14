/*
 * Supports submitting a suggestion with attached images. Images are uploaded one at a time as
 * multipart requests, and both uploadImage and the view's uploadImageResult carry an int position
 * beside the image location. The finished SuggestReq is then committed through a separate call
 * whose CommonRsp result reaches the view as a plain success callback.
 */
package com.welnora.vehicle.mvp.contract.more;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.carcheck.SuggestUploadImageRsp;
import com.welnora.vehicle.model.more.SuggestReq;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface SuggestContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void uploadImageResult(int position, String path);

        void onSuggestSuccess();
    }

    interface Presenter extends AbstractContract.Presenter {
        void uploadImage(int position, String uri);

        /**
         * Takes an imageUrls string on top of the position and uri that uploadImage takes.
         */
        void saveUploadImage(int position, String uri, String imageUrls);

        void commitSuggest(SuggestReq req);
    }

    interface DataSource extends AbstractContract.DataSource {
        /**
         * Form fields travel as a string-keyed map of OkHttp RequestBody parts, and the file
         * travels as a single MultipartBody.Part, so each call carries exactly one file.
         */
        void doUploadImage(Map<String, RequestBody> params, MultipartBody.Part file,
                           HttpResultSubscriber<SuggestUploadImageRsp> subscriber);

        void doSuggest(SuggestReq req, HttpResultSubscriber<CommonRsp> subscriber);
    }
}
