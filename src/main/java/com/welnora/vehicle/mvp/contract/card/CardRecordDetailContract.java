/*
 * Declares the roles for one card record's detail. The presenter asks by record id, user commodity
 * id, a commodity page and a date range string. A single data source call returns a
 * CardRecordDetailRsp. The view shows the card info, the goods and projects, the given goods and
 * projects as separate lists, and the total amount.
 */
package com.welnora.vehicle.mvp.contract.card;

import com.welnora.vehicle.model.card.detail.CardRecordDetailRsp;
import com.welnora.vehicle.mvp.contract.card.common.CardGoodBean;
import com.welnora.vehicle.mvp.contract.card.common.CardProjectBean;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

/**
 * 卡記録詳細管理
 */

public interface CardRecordDetailContract extends AbstractContract {
    interface Presenter extends AbstractContract.Presenter {
        void getCardRecordDetail(int cardRecordId, int userCommodityId, int commodityPage, String dateRange);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer  {
        void showCardInfo(CardRecordDetailRsp.DataBean cardRecordDetail);

        void showGoodList(List<CardGoodBean> list);

        void showProjectList(List<CardProjectBean> list);

        void showGivenGoodList(List<CardGoodBean> list);

        void showGivenProjectList(List<CardProjectBean> list);

        /**
         * Takes no arguments, so this call passes no total value to the view.
         */
        void showTotalAmount();
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadCardRecordDetail(Map<String, String> params, HttpResultSubscriber<CardRecordDetailRsp> subscriber);
    }
}
