/*
 * Declares the roles for a card's detail screen. The presenter asks by card category id, with
 * separate page numbers for goods and for projects, and a single data source call returns a
 * CardDetailRsp. The view gets the card info plus the goods and project lists, and each list has
 * its own empty callback.
 */
package com.welnora.vehicle.mvp.contract.card;

import com.welnora.vehicle.model.card.CardDetailRsp;
import com.welnora.vehicle.mvp.contract.card.common.CardGoodBean;
import com.welnora.vehicle.mvp.contract.card.common.CardProjectBean;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

/**
 * 卡項類別管理-卡项详情
 */

public interface CardDetailContract extends AbstractContract {
    interface Presenter extends AbstractContract.Presenter {
        void getCardDetail(int cardCategoryId, int goodsPage, int projectPage);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer  {
        void showCardInfo(CardDetailRsp.DataBean bean);

        void showGoodList(List<CardGoodBean> list);

        void onEmptyGoodList();

        void showProjectList(List<CardProjectBean> list);

        void onEmptyProjectList();
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadCardDetail(Map<String, String> params, HttpResultSubscriber<CardDetailRsp> subscriber);
    }
}
