/*
 * Pages through the user's messages and marks messages as read. The paging state lives in the
 * presenter: mPage is the next page to fetch and mRefreshSeq counts refreshes, so a response that
 * arrives after a later refresh can be recognised and dropped. getMessageList sends the view each
 * page of rows, reports whether more pages remain, and on page 1 also reports whether the list is
 * empty and the unread total. updateMessage sends either a single read or a batch read and hands
 * the result back with the list position it came from.
 */
package com.welnora.vehicle.mvp.presenter.main;

import com.welnora.vehicle.model.message.MessageListBean;
import com.welnora.vehicle.model.message.MessageListReq;
import com.welnora.vehicle.model.message.MessageListRsp;
import com.welnora.vehicle.model.message.MessageUpdateReq;
import com.welnora.vehicle.model.message.MessageUpdateRsp;
import com.welnora.vehicle.mvp.contract.main.MessageContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息Presenter实现类
 */
public class MessagePresenterImpl implements MessageContract.Presenter {

    private MessageContract.ViewRenderer viewRenderer;
    private MessageContract.DataSource dataSource;

    /**
     * Next page to request; it rises only after a current response that has data, so after an
     * error the same page is requested again.
     */
    private int mPage = 1;
    private final int PAGE_SIZE = 10;
    /**
     * Incremented by every refresh; each request remembers the value it started with.
     */
    private int mRefreshSeq = 0;

    public MessagePresenterImpl(MessageContract.ViewRenderer viewRenderer, MessageContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void detach() {

    }


    @Override
    public void getMessageList(final boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
            mRefreshSeq++;
        }
        // Captured per request so the callback can tell whether a refresh started after this
        // request was sent.
        final int requestSeq = mRefreshSeq;
        MessageListReq req = new MessageListReq(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getStoreId(), mPage, PAGE_SIZE);
        viewRenderer.showSpinner();
        dataSource.loadMessageList(req, new HttpResultSubscriber<MessageListRsp>() {

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(MessageListRsp response) {
                MessageListRsp.DataBean data = response.getData();
                if (data == null) {
                    return;
                }
                if (requestSeq != mRefreshSeq) {
                    // A refresh was asked for after this page: its rows are dropped, but a
                    // load-more still ends its indicator.
                    if (!isRefresh) {
                        viewRenderer.refreshMessageList(new ArrayList<>(), false);
                    }
                    return;
                }
                //list
                List<MessageListBean> pageData = data.getPageData();
                if (pageData == null) {
                    pageData = new ArrayList<>();
                }
                //刷新类型
                boolean isRefreshData = false;
                // mPage is read when the response arrives, not when the request was sent; page 1
                // is passed as refresh data and later pages are not.
                if (mPage == 1) {
                    isRefreshData = true;
                }
                viewRenderer.refreshMessageList(pageData, isRefreshData);

                if (mPage == 1) {
                    //空视图
                    viewRenderer.emptyMessageList(ListUtils.isEmpty(pageData));
                    int messageUnReadTotalCount = data.getMessageUnReadTotalCount();
                    viewRenderer.updateUnReadMessageCount(messageUnReadTotalCount);
                }
                //加载更多
                mPage++;
                int totalPage = data.getTotalPage();
                boolean hasMore = false;
                // At this point mPage already points at the next page: with totalPage 3, loading
                // page 1 gives mPage 2 and hasMore true, while loading page 3 gives mPage 4 and
                // hasMore false.
                if(totalPage >= mPage){
                    hasMore = true;
                }
                viewRenderer.msgListHasMore(hasMore);

            }
        });
    }

    @Override
    public void start() {

    }


    @Override
    public void updateMessage(String messageId, int updateType, final int position) {
        String msgType = "read";
        // updateType 1 marks a batch as read; any other value marks one message.
        if (updateType == 1) {
            msgType = "batchread";
        }
        MessageUpdateReq req = new MessageUpdateReq(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getStoreId(), messageId, msgType);
        viewRenderer.showSpinner();
        dataSource.doUpdateMessage(req, new HttpResultSubscriber<MessageUpdateRsp>() {

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(MessageUpdateRsp response) {
                MessageUpdateRsp.DataBean data = response.getData();
                if (data != null) {
                    viewRenderer.updateMessageSuccess(data, position);
                }

                // For a batch update the confirmation toast appears even when the response carries
                // no data.
                if (updateType == 1) {
                    viewRenderer.showToast("标记成功");
                }
            }
        });
    }

}
