/*
 * Describes adding and editing goods. The Presenter adds or edits from a GoodsAddReq, loads units
 * and a good's details, uploads an image, and saves an uploaded image path. Every Presenter method
 * except saveUploadImage has a matching DataSource call reporting through an HttpResultSubscriber.
 * The ViewRenderer reports add and edit success, shows units and details, and receives an uploaded
 * image url.
 */
package com.welnora.vehicle.mvp.contract.goods;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.carcheck.CheckItemUploadImageRsp;
import com.welnora.vehicle.model.goods.GoodDetailRsp;
import com.welnora.vehicle.model.goods.GoodsAddReq;
import com.welnora.vehicle.model.goods.unit.GoodUnitBean;
import com.welnora.vehicle.model.goods.unit.GoodUnitRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @desc: 商品添加/编辑
 */
public interface GoodsAddContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {

        void addGoods(GoodsAddReq reqBean);

        void getGoodUnit();

        void getGoodDetail(String goodId);

        void editGoods(GoodsAddReq reqBean);


        void uploadImage(String imageUrl);

        /**
         * Has no DataSource counterpart, unlike the other Presenter methods here.
         */
        void saveUploadImage(String imagePagePath,String imagePath);


    }

    interface DataSource extends AbstractContract.DataSource {

        void doAddGoods(GoodsAddReq reqBean, HttpResultSubscriber<CommonRsp> subscriber);

        void doGetGoodUnit(Map<String, String> params, HttpResultSubscriber<GoodUnitRsp> subscriber);

        void doGetGoodDetail(Map<String, String> params, HttpResultSubscriber<GoodDetailRsp> subscriber);

        void doEditGoods(GoodsAddReq reqBean, HttpResultSubscriber<CommonRsp> subscriber);


        /**
         * Takes form fields as a map of OkHttp RequestBody values and the file as one
         * MultipartBody.Part, so a caller must build both before calling.
         */
        void doUploadImage(Map<String, RequestBody> params, MultipartBody.Part file, HttpResultSubscriber<CheckItemUploadImageRsp> subscriber);

    }


    interface ViewRenderer extends AbstractContract.ViewRenderer {

        void addGoodSuccess();


        void showGoodUnit(List<GoodUnitBean> res);

        void showGoodsInfo(GoodDetailRsp.DataBean dataBean);

        void editGoodSuccess();


        /**
         * Receives the resulting url as a plain String.
         */
        void uploadImageResult(String url);

    }
}
