/*
 * Declares the vehicle endpoints exposed through RetrofitManager.getCarApiService(): lookups
 * driven by a query map, actions that POST a RequestModel body, and multipart uploads of images
 * and video. Every method returns an RxJava Observable, and the request is sent only when that
 * Observable is subscribed. getCarModelList and doCarNoIdentify return Observable<String>, which
 * leaves the raw response text for the caller to parse instead of a model type.
 */
package com.welnora.vehicle.network.api;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.addcar.AddCarRsp;
import com.welnora.vehicle.model.addcar.CarCheckTypeRsp;
import com.welnora.vehicle.model.addcar.RepairAddCarRsp;
import com.welnora.vehicle.model.car.CarConsumeRsp;
import com.welnora.vehicle.model.car.CarDetailRsp;
import com.welnora.vehicle.model.car.CarInfoRsp;
import com.welnora.vehicle.model.car.update.UpdateCarInfoRsp;
import com.welnora.vehicle.model.carcheck.CarCheckDetailRsp;
import com.welnora.vehicle.model.carcheck.CheckItemUploadImageRsp;
import com.welnora.vehicle.model.carcheck.CheckPartsItemRsp;
import com.welnora.vehicle.model.carcheck.CheckRecordRsp;
import com.welnora.vehicle.model.carcheck.ConfirmWorkListRsp;
import com.welnora.vehicle.model.carcheck.ConfirmWorkRsp;
import com.welnora.vehicle.model.carcheck.DetectItemDetailRsp;
import com.welnora.vehicle.model.carcheck.RemarkUpdateRsp;
import com.welnora.vehicle.model.carcheck.SuggestUploadImageRsp;
import com.welnora.vehicle.model.carcheck.UploadVideoRsp;
import com.welnora.vehicle.model.carmodel.CarSeriesRsp;
import com.welnora.vehicle.model.carmodel.CarSeriesYearRsp;
import com.welnora.vehicle.model.carmodel.CarSetListRsp;
import com.welnora.vehicle.model.home.car.CarListRsp;
import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.model.platenumber.PlateNumberCheckRsp;
import com.welnora.vehicle.model.push.ComboPushInfoRsp;
import com.welnora.vehicle.model.push.GetQrcodeRsp;
import com.welnora.vehicle.model.push.ShareOrPushRsp;
import com.welnora.vehicle.model.push.WechatInfoRsp;
import com.welnora.vehicle.model.report.CheckReportRsp;
import com.welnora.vehicle.model.scan.VinCarInfoRsp;
import com.welnora.vehicle.model.scan.VinUploadRsp;
import com.welnora.vehicle.rrh.network.model.RequestModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public interface CarApiService {

    /**
     * 验车/微信扫码/登车（VIN）
     */
    @POST("/detection/getcarinfo")
    Observable<CarInfoRsp> getCarInfo(@Body RequestModel body);

    /**
     * 验车/微信扫码/登车--上传车辆信息
     */
    @POST("/detection/updatecarinfo")
    Observable<UpdateCarInfoRsp> updateCarInfo(@Body RequestModel body);

    /**
     * 车主搜索
     */
    @GET("/carlist")
    Observable<CarListRsp> getCarList(@QueryMap Map<String, String> options);

    /**
     * 验车/微信扫码/登车-识别车牌上传照片
     */
    @Multipart
    @POST("/ocr")
    Observable<VinUploadRsp> uploadVinImage(@Part MultipartBody.Part file);

    /**
     * 获取验车记录列表
     */
    @GET("/detectrecord")
    Observable<CheckRecordRsp> getCheckRecord(@QueryMap Map<String, String> options);

    /**
     * 获取车辆信息
     */
    @GET("/carinfo")
    Observable<CarDetailRsp> getCarDetail(@QueryMap Map<String, String> options);

    /**
     * 获取接车单总价等数据
     */
    @GET("/detection/cardetectcombo")
    Observable<CarCheckDetailRsp> getCarDetectCombo(@QueryMap Map<String, String> options);

    /**
     * 获取验车报告
     */
    @GET("/detectreport")
    Observable<CheckReportRsp> getCheckReport(@QueryMap Map<String, String> options);

    /**
     * 在场车辆
     */
    @GET("/waitworklist")
    Observable<ConfirmWorkListRsp> getWaitWorkList(@QueryMap Map<String, String> options);

    /**
     * 车辆消费记录
     */
    @GET("/car/orders")
    Observable<CarConsumeRsp> getConsumeList(@QueryMap Map<String, String> options);

    /**
     * 确认开工
     */
    @POST("/confirmwork")
    Observable<ConfirmWorkRsp> confirmWork(@Body RequestModel body);

    /**
     * 报价/工单-选择技术员
     */
    @GET("/mechanics")
    Observable<MasterListRsp> getMasterList(@QueryMap Map<String, String> options);

    /**
     * 获取推送二维码地址和分享链接
     */
    @POST("/detection/combopush")
    Observable<ComboPushInfoRsp> getComboPushInfo(@Body RequestModel body);

    /**
     * 推送、分享报告
     */
    @POST("/detection/multioperatingcombo")
    Observable<ShareOrPushRsp> doShareOrPushReport(@Body RequestModel body);

    /**
     * 获取汽车品牌
     */
    @GET("/carbrands")
    Observable<String> getCarModelList();

    /**
     * 获取汽车循环即车系
     */
    @GET("/carinfos")
    Observable<CarSeriesRsp> getCarSeries(@QueryMap Map<String, String> options);

    /**
     * 获取汽车循环即车系的车型
     */
    @GET("/carinfos")
    Observable<CarSetListRsp> getCarModelListOfCarSet(@QueryMap Map<String, String> options);

    /**
     * 获取车系对应的年款列表
     */
    @GET("/carinfos")
    Observable<CarSeriesYearRsp> getCarSeriesYear(@QueryMap Map<String, String> options);

    /**
     * 新增车辆
     */
    @POST("/car/store")
    Observable<CommonRsp> carAdd(@Body RequestModel body);

    /**
     * 添加车辆检测第三方项目
     */
    @POST("/detection/detectcomboitem")
    Observable<RemarkUpdateRsp> doDetectComboItem(@Body RequestModel body);

    /**
     * 车牌识别
     */
    @Multipart
    @POST("/carlicensediscern")
    Observable<String> doCarNoIdentify(@PartMap Map<String, RequestBody> partMap,
                                       @Part MultipartBody.Part file);

    /**
     * 验车/微信扫码/登车－获取套餐列表
     */
    @GET("/detection/combos")
    Observable<CarCheckTypeRsp> getCarCheckTypeList(@QueryMap Map<String, String> options);

    /**
     * 从车架号获取车型信息
     */
    @GET("/car/vin")
    Observable<VinCarInfoRsp> getCarInfoFromVin(@QueryMap Map<String, String> options);

    /**
     * 开始验车
     */
    @POST("/detection/receivingcar")
    Observable<AddCarRsp> doReceivingCar(@Body RequestModel body);

    /**
     * 开始接车-维修
     */
    @POST("/repair/receivingcar")
    Observable<RepairAddCarRsp> doRepairReceivingCar(@Body RequestModel body);

    /**
     * 获取检测明细
     */
    @GET("/detectitemdetail")
    Observable<DetectItemDetailRsp> getDetectItemDetail(@QueryMap Map<String, String> options);

    /**
     * 获取车辆二维码
     */
    @POST("/car/qrcode")
    Observable<GetQrcodeRsp> getQrCode(@Body RequestModel body);

    /**
     * 上传视频
     */
    @Multipart
    @POST("/api/uploadvideo")
    Observable<UploadVideoRsp> uploadVideo(@PartMap Map<String, RequestBody> partMap,
                                           @Part MultipartBody.Part file);

    /**
     * 验车单 内容项上传图片
     */
    @Multipart
    @POST("/api/uploadimg")
    Observable<CheckItemUploadImageRsp> uploadCheckItemImage(@PartMap Map<String, RequestBody> partMap,
                                                             @Part MultipartBody.Part file);

    /**
     * 验车单 建议处理项上传图片
     */

    @Multipart
    @POST("/api/uploadimg")
    Observable<SuggestUploadImageRsp> uploadSuggestImage(@PartMap Map<String, RequestBody> partMap,
                                                         @Part MultipartBody.Part file);

    /**
     * 配件选择-保存
     */
    @POST("/detection/checkcomboitem")
    Observable<CheckPartsItemRsp> doSaveCheckPartsItem(@Body RequestModel body);

    /**
     * 获取微信用户信息
     */
    @POST("/car/wechatinfo")
    Observable<WechatInfoRsp> getWechatInfo(@Body RequestModel body);

    /**
     * 获取验车编号状态
     */
    @GET("/car/detectionstatus")
    Observable<PlateNumberCheckRsp> checkPlateNumberStatus(@QueryMap Map<String, String> options);
}
