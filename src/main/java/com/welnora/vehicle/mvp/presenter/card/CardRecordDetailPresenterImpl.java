/*
 * Fetches the detail of a card record, optionally tied to an order number, and spreads it over the
 * view. The order is card info, chosen projects, given projects, chosen goods, given goods, and
 * finally the total amount. Unlike the plain card detail, empty lists produce no callback, so the
 * view gets no call at all for a section that comes back empty. showTotalAmount carries no data
 * and is the last call made when data is present.
 */
package com.welnora.vehicle.mvp.presenter.card;

import com.welnora.vehicle.model.card.detail.CardRecordDetailRsp;
import com.welnora.vehicle.mvp.contract.card.CardRecordDetailContract;
import com.welnora.vehicle.mvp.contract.card.common.CardGoodBean;
import com.welnora.vehicle.mvp.contract.card.common.CardProjectBean;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardRecordDetailPresenterImpl implements CardRecordDetailContract.Presenter {
    private CardRecordDetailContract.ViewRenderer viewRenderer;

    private CardRecordDetailContract.DataSource dataSource;

    public CardRecordDetailPresenterImpl(CardRecordDetailContract.ViewRenderer viewRenderer, CardRecordDetailContract.DataSource dataSource) {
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
    public void getCardRecordDetail(int ownerId, int cardId, int memberId, String orderNo) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + SharedPreferencesUtils.getUserId());
        params.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        params.put("ownerId", "" + ownerId);
        params.put("cardId", "" + cardId);
        params.put("memberId", "" + memberId);
        // orderNo is optional. When StringUtils.isEmpty reports it as empty, the key is left out
        // of the request.
        if (!StringUtils.isEmpty(orderNo)) {
            params.put("orderNo", "" + orderNo);
        }

        viewRenderer.showSpinner();
        dataSource.loadCardRecordDetail(params, new HttpResultSubscriber<CardRecordDetailRsp>() {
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
            public void onSuccess(CardRecordDetailRsp response) {
                CardRecordDetailRsp.DataBean data = response.getData();
                if (data != null) {
                    // The whole data bean goes to showCardInfo before any list is handled.
                    viewRenderer.showCardInfo(data);
                    //项目
                    List<CardProjectBean> projectList = data.getChooseItems();
                    if (!ListUtils.isEmpty(projectList)) {
                        viewRenderer.showProjectList(projectList);
                    }
                    // Given projects are checked separately from the chosen ones, so either list
                    // can appear without the other.
                    List<CardProjectBean> giveProjectList = data.getGivingItems();
                    if (!ListUtils.isEmpty(giveProjectList)) {
                        viewRenderer.showGivenProjectList(giveProjectList);
                    }
                    //商品
                    List<CardGoodBean> goodList = data.getChooseGoods();
                    if (!ListUtils.isEmpty(goodList)) {
                        viewRenderer.showGoodList(goodList);
                    }
                    //商品赠送
                    List<CardGoodBean> giveGoodList = data.getGivingGoods();
                    // Given goods follow the same rule: the view is called only when
                    // ListUtils.isEmpty reports the list as non-empty.
                    if (!ListUtils.isEmpty(giveGoodList)) {
                        viewRenderer.showGivenGoodList(giveGoodList);
                    }
                    //总金额
                    viewRenderer.showTotalAmount();
                }
            }
        });
    }

}
