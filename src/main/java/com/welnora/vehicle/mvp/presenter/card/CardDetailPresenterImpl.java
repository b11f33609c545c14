/*
 * Fetches one card's detail for a given owner, card and member, and spreads the response over the
 * view. The card info comes first, then the chosen projects, then the chosen goods. Each list
 * takes one of two paths, either a show call with its items or an empty callback, so when data is
 * present the view hears about both sections. A null data field leads to no view call apart from
 * hiding the spinner.
 */
package com.welnora.vehicle.mvp.presenter.card;

import com.welnora.vehicle.model.card.CardDetailRsp;
import com.welnora.vehicle.mvp.contract.card.CardDetailContract;
import com.welnora.vehicle.mvp.contract.card.common.CardGoodBean;
import com.welnora.vehicle.mvp.contract.card.common.CardProjectBean;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardDetailPresenterImpl implements CardDetailContract.Presenter {
    private CardDetailContract.ViewRenderer viewRenderer;

    private CardDetailContract.DataSource dataSource;

    public CardDetailPresenterImpl(CardDetailContract.ViewRenderer viewRenderer, CardDetailContract.DataSource dataSource) {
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
    public void getCardDetail(int ownerId, int cardId, int memberId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + SharedPreferencesUtils.getUserId());
        params.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        // ownerId, cardId and memberId are sent as decimal text with no range check, so zero or
        // negative IDs go to the server as they are.
        params.put("ownerId", "" + ownerId);
        params.put("cardId", "" + cardId);
        params.put("memberId", "" + memberId);

        viewRenderer.showSpinner();
        dataSource.loadCardDetail(params, new HttpResultSubscriber<CardDetailRsp>() {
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
            public void onSuccess(CardDetailRsp response) {
                CardDetailRsp.DataBean data = response.getData();
                if (data != null) {
                    // The whole data bean goes to showCardInfo before either list is handled.
                    viewRenderer.showCardInfo(data);
                    //项目
                    List<CardProjectBean> projectList = data.getChooseItems();
                    // Any list that ListUtils.isEmpty reports as empty goes to onEmptyProjectList
                    // instead of showProjectList.
                    if (!ListUtils.isEmpty(projectList)) {
                        viewRenderer.showProjectList(projectList);
                    } else {
                        viewRenderer.onEmptyProjectList();
                    }
                    //商品
                    List<CardGoodBean> goodList = data.getChooseGoods();
                    // The goods section is decided on its own, so an empty project list does not
                    // stop the goods from being shown.
                    if (!ListUtils.isEmpty(goodList)) {
                        viewRenderer.showGoodList(goodList);
                    } else {
                        viewRenderer.onEmptyGoodList();
                    }
                }
            }
        });
    }

}
