/*
 * Backs the message screen with two calls on the message API service. One loads a page of messages
 * from a MessageListReq. The other updates a message's status from a MessageUpdateReq. Each
 * request is wrapped by RequestModel.create, composed with the base class's applySchedulers
 * transformer, and subscribed to the caller's HttpResultSubscriber. The list and the update are
 * separate requests, so the screen must reload the list itself if it needs to see a changed
 * status.
 */
package com.welnora.vehicle.mvp.datasource.main;

import com.welnora.vehicle.model.message.MessageListReq;
import com.welnora.vehicle.model.message.MessageListRsp;
import com.welnora.vehicle.model.message.MessageUpdateReq;
import com.welnora.vehicle.model.message.MessageUpdateRsp;
import com.welnora.vehicle.mvp.contract.main.MessageContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.MessageApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 消息——datasource
 **/
public class MessageDatasourceImpl extends BaseDataSourceImpl implements MessageContract.DataSource {
    private MessageApiService mMessageApiService;

    public MessageDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);

        mMessageApiService = RetrofitManager.getInstance().getMessageApiService();
    }
    @Override
    public void loadMessageList(MessageListReq req, HttpResultSubscriber<MessageListRsp> httpResultSubscriber) {
        // Whatever paging or filter fields the MessageListReq carries are sent as they are, with
        // no defaults added here.
        mMessageApiService.getMessageList(RequestModel.create(req)).compose(applySchedulers()).subscribe(httpResultSubscriber);
    }

    @Override
    public void doUpdateMessage(MessageUpdateReq req, HttpResultSubscriber<MessageUpdateRsp> httpResultSubscriber) {
        // Calls doUpdateMessageStatus and reports a MessageUpdateRsp rather than a CommonRsp.
        mMessageApiService.doUpdateMessageStatus(RequestModel.create(req)).compose(applySchedulers()).subscribe(httpResultSubscriber);
    }
}
