/*
 * Loads the paged list of card categories for the current user and store. mPage carries the next
 * page to fetch across calls: a refresh resets it to 1, and each successful response with data
 * moves it up by one. After that increment, the total page count decides whether the view may ask
 * for more. The first page is passed to showCardList with true and also triggers the emptiness
 * report, while later pages are passed with false.
 */
package com.welnora.vehicle.mvp.presenter.card;

import com.welnora.vehicle.model.card.CardCategoryBean;
import com.welnora.vehicle.model.card.CardCategotyRsp;
import com.welnora.vehicle.mvp.contract.card.CardCategoryContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardCategoryPresenterImpl implements CardCategoryContract.Presenter {
    private CardCategoryContract.ViewRenderer viewRenderer;

    private CardCategoryContract.DataSource dataSource;

    /**
     * Next page number to request, starting at 1. Only a refresh or a successful response with
     * data changes it.
     */
    private int mPage = 1;
    /**
     * Fixed page size sent with every request.
     */
    private final int PAGE_SIZE = 20;

    public CardCategoryPresenterImpl(CardCategoryContract.ViewRenderer viewRenderer, CardCategoryContract.DataSource dataSource) {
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
    public void getCardList(boolean isRefresh) {
        // Without a refresh, the request reuses mPage as the last successful load left it, so a
        // failed request can be repeated for the same page.
        if (isRefresh) {
            //当需要刷新列表时，重置页码为1
            mPage = 1;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + SharedPreferencesUtils.getUserId());
        params.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        params.put("pageNo", "" + mPage);
        params.put("pageSize", "" + PAGE_SIZE);
        viewRenderer.showSpinner();
        dataSource.loadCardList(params, new HttpResultSubscriber<CardCategotyRsp>() {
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
            public void onSuccess(CardCategotyRsp response) {
                CardCategotyRsp.DataBean data = response.getData();
                if (data != null) {
                    List<CardCategoryBean> cardList = data.getPageData();
                    if (cardList == null) {
                        cardList = new ArrayList<>();
                    }
                    // mPage still holds the page just fetched at this point, because the increment
                    // comes after this check.
                    if (mPage == 1) {
                        viewRenderer.showCardList(cardList, true);
                        // Emptiness is reported only for the first page; an empty later page does
                        // not mark the whole list as empty.
                        viewRenderer.emptyCardList(ListUtils.isEmpty(cardList));
                    } else {
                        viewRenderer.showCardList(cardList, false);
                    }
                    //此处判断总页数，总页数不小于下一页页码时还有更多数据
                    mPage++;
                    int totalPage = data.getTotalPage();
                    // Example: with totalPage 3, after page 1 mPage is 2 and 3 >= 2 reports more;
                    // after page 3 mPage is 4 and no more is reported. A totalPage of 0 reports no
                    // more after the first page.
                    viewRenderer.listHasMore(totalPage >= mPage);
                }
            }
        });
    }

}
