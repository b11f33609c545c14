package com.welnora.vehicle.network.api;

import com.welnora.vehicle.model.message.MessageCountRsp;
import com.welnora.vehicle.model.message.MessageListRsp;
import com.welnora.vehicle.model.message.MessageUpdateRsp;
import com.welnora.vehicle.rrh.network.model.RequestModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @des 消息相关API
 */
public interface MessageApiService {

    /**
     * 获取消息数量
     */
    @POST("/detection/messagenums")
    Observable<MessageCountRsp> getMessageCount(@Body RequestModel requestModel);

    /**
     * 消息列表
     */
    @POST("/detection/messages")
    Observable<MessageListRsp> getMessageList(@Body RequestModel requestModel);

    /**
     * 修改消息为已读
     */
    @POST("/detection/multioperatingmsg")
    Observable<MessageUpdateRsp> doUpdateMessageStatus(@Body RequestModel requestModel);
}
