/*
 * Loads the paged card list for the current user and store, optionally narrowed by a keyword.
 * mPage carries the next page to fetch: a refresh resets it to 1, and each successful response
 * with data moves it up by one before the total page count is compared. The first page is passed
 * to showCardList with true along with an emptiness report, while later pages are passed with
 * false. The page size is 10 here.
 */
package com.welnora.vehicle.mvp.presenter.card;

import com.welnora.vehicle.model.card.CardBean;
import com.welnora.vehicle.model.card.CardListRsp;
import com.welnora.vehicle.mvp.contract.card.CardManagerContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardManagerPresenterImpl implements CardManagerContract.Presenter {
    private CardManagerContract.ViewRenderer viewRenderer;

    private CardManagerContract.DataSource dataSource;

    /**
     * Next page number to request, starting at 1. Only a refresh or a successful response with
     * data changes it.
     */
    private int mPage = 1;
    private final int PAGE_SIZE = 10;

    public CardManagerPresenterImpl(CardManagerContract.ViewRenderer viewRenderer, CardManagerContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {
    }

    @Override
    public void detach() {
    }

    @Override
    public void getCardList(boolean isRefresh, String keywords) {
        // The page number is not tied to the keywords. Changing the keywords without a refresh
        // continues from the page count of the previous search.
        if (isRefresh) {
            //当需要刷新列表时，重置页码为1
            mPage = 1;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + SharedPreferencesUtils.getUserId());
        params.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        // When StringUtils.isEmpty reports the keywords as empty, the key is left out of the
        // request entirely instead of being sent blank.
        if (!StringUtils.isEmpty(keywords)) {
            params.put("keywords", keywords);
        }
        params.put("pageNo", "" + mPage);
        params.put("pageSize", "" + PAGE_SIZE);
        viewRenderer.showSpinner();
        dataSource.getCardList(params, new HttpResultSubscriber<CardListRsp>() {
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
            public void onSuccess(CardListRsp response) {
                CardListRsp.DataBean data = response.getData();
                if (data != null) {
                    List<CardBean> cardList = data.getPageData();
                    if (cardList == null) {
                        cardList = new ArrayList<>();
                    }
                    // mPage still holds the page just fetched here, because the increment comes
                    // later.
                    if (mPage == 1) {
                        viewRenderer.showCardList(cardList, true);
                        viewRenderer.emptyMessageList(ListUtils.isEmpty(cardList));
                    } else {
                        viewRenderer.showCardList(cardList, false);
                    }
                    //此处判断总页数，总页数不小于下一页页码时还有更多数据
                    mPage++;
                    int totalPage = data.getTotalPage();
                    // Example: with totalPage 2, after page 1 mPage is 2 and more is reported;
                    // after page 2 mPage is 3 and 2 >= 3 is false.
                    viewRenderer.listHasMore(totalPage >= mPage);
                }
            }
        });
    }

}
