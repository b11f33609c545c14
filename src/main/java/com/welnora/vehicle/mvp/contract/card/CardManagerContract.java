/*
 * Declares the roles for the paged card list: the presenter loads with a refresh flag and a card
 * name, the data source fetches a CardListRsp through a string parameter map and an
 * HttpResultSubscriber, and the view gets cards, a more-pages flag and an empty state.
 */
package com.welnora.vehicle.mvp.contract.card;

import com.welnora.vehicle.model.card.CardBean;
import com.welnora.vehicle.model.card.CardListRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

/**
 * 卡项管理-列表
 */

public interface CardManagerContract extends AbstractContract {
    interface Presenter extends AbstractContract.Presenter {
        void getCardList(boolean isRefresh, String cardName);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer  {
        void emptyMessageList(boolean param);

        void listHasMore(boolean param);

        void showCardList(List<CardBean> cardList, boolean isRefresh);
    }

    interface DataSource extends AbstractContract.DataSource {
        void getCardList(Map<String, String> params, HttpResultSubscriber<CardListRsp> subscriber);
    }
}
