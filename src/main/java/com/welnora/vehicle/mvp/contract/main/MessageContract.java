/*
 * Contract for the message centre. The Presenter loads the message list, either fresh or as a
 * further page, and updates one message's read state. The DataSource sends a MessageListReq or a
 * MessageUpdateReq through HttpResultSubscriber. The ViewRenderer receives the list, empty and
 * has-more flags, an unread count and a per-row update.
 */
package com.welnora.vehicle.mvp.contract.main;

import com.welnora.vehicle.model.message.MessageListBean;
import com.welnora.vehicle.model.message.MessageListReq;
import com.welnora.vehicle.model.message.MessageListRsp;
import com.welnora.vehicle.model.message.MessageUpdateReq;
import com.welnora.vehicle.model.message.MessageUpdateRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

/**
 * 消息中心
 */

public interface MessageContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {
        void getMessageList(boolean isLoadMore);

        /**
         * position reappears in updateMessageSuccess alongside the returned DataBean, identifying
         * the row to redraw.
         */
        void updateMessage(String sn, int position, int isRead);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadMessageList(MessageListReq mlr, HttpResultSubscriber<MessageListRsp> subscriber);

        void doUpdateMessage(MessageUpdateReq mur, HttpResultSubscriber<MessageUpdateRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        /**
         * isLoadMore mirrors the flag given to getMessageList, so the view can tell a further page
         * from a fresh list.
         */
        void refreshMessageList(List<MessageListBean> messages, boolean isLoadMore);

        void emptyMessageList(boolean isEmpty);

        void msgListHasMore(boolean hasMore);

        void updateUnReadMessageCount(int count);

        void updateMessageSuccess(MessageUpdateRsp.DataBean data, int position);
    }
}
