package com.welnora.vehicle.network.api;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.project.CloudProjectAddRsp;
import com.welnora.vehicle.model.project.ProjectItemCodeRsp;
import com.welnora.vehicle.model.project.ProjectListRsp;
import com.welnora.vehicle.model.project.ProjectSelectCategoryRsp;
import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.model.project.categoty.ProjectCategoryListRsp;
import com.welnora.vehicle.model.project.cloud.PCloudCategoryRsp;
import com.welnora.vehicle.rrh.network.model.RequestModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * @des 项目相关API
 */
public interface ProjectApiService {

    /**
     * 获取项目列表
     */
    @GET("/item")
    Observable<ProjectListRsp> getProjectList(@QueryMap Map<String, String> params);

    /**
     * 获取项目分类列表
     */
    @GET("/item/category")
    Observable<ProjectCategoryListRsp> getProjectCategoryList(@QueryMap Map<String, String> params);

    /**
     * 获取项目编号
     */
    @GET("/item/code")
    Observable<ProjectItemCodeRsp> getProjectItemCode(@QueryMap Map<String, String> params);

    /**
     * 项目编辑
     */
    @POST("/item/operating")
    Observable<CommonRsp> operateProject(@Body RequestModel requestModel);

    /**
     * 添加项目分类
     */
    @POST("/item/category/store")
    Observable<CommonRsp> addProjectCate(@Body RequestModel requestModel);

    /**
     * 选择项目列表
     */
    @GET("/item/choose")
    Observable<ProjectSelectRsp> getSelectProject(@QueryMap Map<String, String> params);

    /**
     * 云端项目列表
     */
    @GET("/item/cloud")
    Observable<CloudProjectAddRsp> getCloudProjectList(@QueryMap Map<String, String> params);

    /**
     * 项目分类选择页面
     */
    @GET("/item/category")
    Observable<ProjectSelectCategoryRsp> getSelectProjectCategory(@QueryMap Map<String, String> params);

    /**
     * 云端项目分类
     */
    @GET("/item/category/cloud")
    Observable<PCloudCategoryRsp> getPCloudCategoryList(@QueryMap Map<String, String> params);

    /**
     * 新增项目
     */
    @POST("/item/store")
    Observable<CommonRsp> projectAdd(@Body RequestModel requestModel);

    /**
     * 项目分类操作
     */
    @POST("/item/category/operating")
    Observable<CommonRsp> operCategroy(@Body RequestModel requestModel);
}
