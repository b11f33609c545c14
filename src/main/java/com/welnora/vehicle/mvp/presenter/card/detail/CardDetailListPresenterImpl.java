/*
 * Presenter for the paged list of a card's usage records. It keeps the page to load in mPage and
 * sends it with a fixed page size of 10. On success it replaces or appends the list in the view
 * and tells the view whether more pages remain. A refresh restarts at page 1, while a load-more
 * call reuses the stored page number.
 */
package com.welnora.vehicle.mvp.presenter.card.detail;

import com.welnora.vehicle.model.card.detail.CardDetailListRsp;
import com.welnora.vehicle.mvp.contract.card.detail.CardDetailListContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardDetailListPresenterImpl implements CardDetailListContract.Presenter {

    private CardDetailListContract.ViewRenderer viewRenderer;
    private CardDetailListContract.DataSource dataSource;


    /**
     * Page to request next: it starts at 1, is reset by a refresh, and advances only after a
     * successful response, so a failed load-more retries the same page.
     */
    private int mPage = 1;              // 记录当前加载第几页数据
    private final int PAGE_SIZE = 10;   // 页容量


    public CardDetailListPresenterImpl(CardDetailListContract.ViewRenderer viewRenderer, CardDetailListContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    // 获取次卡的使用开销记录
    @Override
    public void getCardDetailList(final boolean isRefresh, String cardId) {
        if (isRefresh) {
            mPage = 1;
        }

        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId() + "");
        map.put("storeId", SharedPreferencesUtils.getStoreId() + "");
        map.put("cardId", cardId);
        map.put("pageNo", mPage + "");
        map.put("pageSize", PAGE_SIZE + "");

        viewRenderer.showSpinner();
        dataSource.getCardDetailList(map, new HttpResultSubscriber<CardDetailListRsp>() {

            @Override
            protected void onError(RetrofitException t) {
                super.onError(t);
                viewRenderer.showToast(t.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CardDetailListRsp rsp) {
                CardDetailListRsp.DataBean data = rsp.getData();
                if (data != null) {
                    List<CardDetailListRsp.DataBean.PageDataBean> cardInfoRecordList = data.getPageData();
                    if (cardInfoRecordList == null) {
                        cardInfoRecordList = new ArrayList<>();
                    }
                    // mPage is read here before it is incremented. Page 1 replaces the whole list
                    // and sets the empty state, while later pages are appended and leave the empty
                    // state alone.
                    if (mPage == 1) {
                        viewRenderer.showCardDetailList(cardInfoRecordList, true);
                        viewRenderer.emptyMessageList(ListUtils.isEmpty(cardInfoRecordList));
                    } else {
                        viewRenderer.showCardDetailList(cardInfoRecordList, false);
                    }

                    // 设置上拉加载页码
                    mPage++;
                    int totalPage = data.getTotalPage();
                    // Because mPage already points to the next page, more remains while totalPage
                    // is at least that number. With totalPage 3, after page 1 mPage is 2 and 3 >=
                    // 2 is true; after page 3 mPage is 4 and the list stops offering more.
                    viewRenderer.listHasMore(totalPage >= mPage);
                }
            }
        });
    }

}
