/*
 * Submits feedback for the suggestion screen and uploads feedback photos. saveUploadImage first
 * writes the picture into the temporary folder under a given file name. uploadImage then reads it
 * back from there and sends it as a multipart form with the user and store ids. The returned image
 * URL goes to the view for slot pos. Each request shows a spinner, hides it in onFinal and shows
 * errors as toasts.
 */
package com.welnora.vehicle.mvp.presenter.more;

import com.welnora.vehicle.constants.BaseConstants;
import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.carcheck.SuggestUploadImageRsp;
import com.welnora.vehicle.model.more.SuggestReq;
import com.welnora.vehicle.mvp.contract.more.SuggestContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.image.ImageUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SuggestPresenterImpl implements SuggestContract.Presenter{

    private SuggestContract.ViewRenderer viewRenderer;
    private SuggestContract.DataSource dataSource;

    public SuggestPresenterImpl(SuggestContract.ViewRenderer viewRenderer, SuggestContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }


    @Override
    public void start() {

    }

    @Override
    public void commitSuggest(SuggestReq req) {
        viewRenderer.showSpinner();
        dataSource.doSuggest(req, new HttpResultSubscriber<CommonRsp>() {
            @Override
            protected void onError(RetrofitException er) {
                super.onError(er);
                viewRenderer.showToast(er.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp data) {
                viewRenderer.onSuggestSuccess();
            }
        });
    }

    @Override
    public void detach() {

    }

    /**
     * pos is final because the anonymous callback reads it later to tell the view which image slot
     * the URL belongs to.
     */
    @Override
    public void uploadImage(final int pos, String imagePath) {
        // A null name ends the call silently, with no toast and no spinner.
        if(imagePath == null){
            return;
        }
        // imagePath is a file name resolved inside BaseConstants.TEMP_FILE_PATH, not a full path;
        // saveUploadImage passes its fileName here.
        File imageFile = new File(BaseConstants.TEMP_FILE_PATH,imagePath);
        if(!imageFile.exists()){
            viewRenderer.showToast("未获取到图片，请重新拍照识别");
            return;
        }
        Map<String, RequestBody> requestMap = new HashMap<>();
        // Every text field is sent as a text/plain part, and the type value marks this upload as
        // feedback.
        requestMap.put("type", convertToRequestBody("feedback"));
        //用户id
        requestMap.put("userId", convertToRequestBody(SharedPreferencesUtils.getUserId()+""));
        //店铺id
        requestMap.put("storeId", convertToRequestBody(SharedPreferencesUtils.getStoreId()+""));
        //file文件
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", imageFile.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), imageFile));

        viewRenderer.showSpinner();
        dataSource.doUploadImage(requestMap, part, new HttpResultSubscriber<SuggestUploadImageRsp>() {
            @Override
            protected void onError(RetrofitException er) {
                super.onError(er);
                viewRenderer.showToast(er.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(SuggestUploadImageRsp data) {
                viewRenderer.showToast("上传成功");
                // The cached file is deleted once the server accepts it, before the data check, so
                // it is removed even when no URL comes back.
                ImageUtils.deleteDir(imageFile);   //删除缓存文件
                if(data.getData() == null){
                    return;
                }
                // The image URL goes through StringUtils.isEmptyInit before the view receives it
                // along with the original slot index.
                viewRenderer.uploadImageResult(pos, StringUtils.isEmptyInit(data.getData().getImgUrl()));
            }
        });
    }

    @Override
    public void saveUploadImage(int pos, String imagePath,String fileName) {
        // Saves the picture under fileName first, so uploadImage, which only reads from the
        // temporary folder, finds it; the upload then uses that name, not imagePath.
        ImageUtils.saveImageFile(imagePath,1000, fileName);     //保存上传图片
        uploadImage(pos,fileName);
    }

    public static RequestBody convertToRequestBody(String param) {
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }
}
