package com.welnora.vehicle.network.api;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.login.CheckLoginRsp;
import com.welnora.vehicle.model.login.LoginRsp;
import com.welnora.vehicle.model.login.LogoutRsp;
import com.welnora.vehicle.model.more.AppVersionRsp;
import com.welnora.vehicle.model.more.ChangePwdRsp;
import com.welnora.vehicle.model.personal.PersonalRsp;
import com.welnora.vehicle.rrh.network.model.RequestModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * @des 登录相关API
 */
public interface LoginApiService {

    /**
     * 登录
     */
    @POST("/mechanic/login")
    Observable<LoginRsp> login(@Body RequestModel requestModel);

    /**
     * 登陆检查
     */
    @POST("/mechanic/checklogin")
    Observable<CheckLoginRsp> checkLogin(@Body RequestModel requestModel);

    /**
     * 登录退出
     */
    @POST("/mechanic/logout")
    Observable<LogoutRsp> doLogout(@Body RequestModel requestModel);

    /**
     * 修改密码
     */
    @POST("/mechanic/updatepwd")
    Observable<ChangePwdRsp> doChangePwd(@Body RequestModel requestModel);

    /**
     * 删除用户
     */
    @POST("/mechanic/delete")
    Observable<CommonRsp> delUser(@Body RequestModel requestModel);

    /**
     * 获取个人信息
     */
    @GET("/mechanic/show")
    Observable<PersonalRsp> getPersonalInfo(@QueryMap Map<String, String> params);

    /**
     * 获取最新版本号
     */
    @GET("/appversion")
    Observable<AppVersionRsp> getAppVersion();

    /**
     * 意见反馈提交
     */
    @POST("/submitfeedback")
    Observable<CommonRsp> commitSuggest(@Body RequestModel requestModel);
}
