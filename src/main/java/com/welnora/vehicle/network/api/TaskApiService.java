package com.welnora.vehicle.network.api;

import com.welnora.vehicle.model.assign.AssignRsp;
import com.welnora.vehicle.model.privacy.PrivacyAgreementRsp;
import com.welnora.vehicle.model.task.TaskFinishListRsp;
import com.welnora.vehicle.model.task.TaskListRsp;
import com.welnora.vehicle.model.task.flow.FinishTaskFlowRsp;
import com.welnora.vehicle.model.task.flow.StopTaskFlowRsp;
import com.welnora.vehicle.model.task.flow.TaskFlowRsp;
import com.welnora.vehicle.model.today.TodayWorkRsp;
import com.welnora.vehicle.rrh.network.model.RequestModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * @des 当前任务及任务列表相关API
 */
public interface TaskApiService {

    /**
     * 任务列表
     */
    @GET("/tasklist")
    Observable<TaskListRsp> getTaskList(@QueryMap Map<String, String> params);

    /**
     * 维修工今日工作记录
     */
    @GET("/mechanic/workhistory")
    Observable<TodayWorkRsp> getTodayWorkHistory(@QueryMap Map<String, String> params);

    /**
     * 当前任务检测流程
     */
    @GET("/taskflow")
    Observable<TaskFlowRsp> getTaskFlow(@QueryMap Map<String, String> params);

    /**
     * 获取完成任务检测流程
     */
    @GET("/cartaskinfo")
    Observable<FinishTaskFlowRsp> getFinishTaskFlow(@QueryMap Map<String, String> params);

    /**
     * 获取完成任务列表
     */
    @GET("/tasklist")
    Observable<TaskFinishListRsp> getFinishTaskList(@QueryMap Map<String, String> params);

    /**
     * 被指派车辆提交
     */
    @POST("/detection/assign")
    Observable<AssignRsp> doAssign(@Body RequestModel requestModel);

    /**
     * 结束检测
     */
    @POST("/detection/operating")
    Observable<StopTaskFlowRsp> stopTaskFlow(@Body RequestModel requestModel);

    /**
     * 获取隐私协议
     */
    @GET("/companyinfo")
    Observable<PrivacyAgreementRsp> getPrivacyAgreement();
}
