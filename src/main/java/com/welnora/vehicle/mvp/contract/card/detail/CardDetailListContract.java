/*
 * Declares the roles of a paged list of one card's detail records. The presenter takes a refresh
 * flag and a card id, and the data source loads a CardDetailListRsp from a parameter map. The view
 * receives page items together with the same kind of refresh flag, an empty-list signal and a
 * has-more flag.
 */
package com.welnora.vehicle.mvp.contract.card.detail;

import com.welnora.vehicle.model.card.detail.CardDetailListRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

/**
 * 卡项详情列表
 */

public interface CardDetailListContract extends AbstractContract {
  interface ViewRenderer extends AbstractContract.ViewRenderer {
    void showCardDetailList(List<CardDetailListRsp.DataBean.PageDataBean> pageDataBeans, boolean isRefresh);

    void emptyMessageList(boolean deleteMessageList);

    void listHasMore(boolean isMore);
  }

  interface Presenter extends AbstractContract.Presenter {
    void getCardDetailList(boolean isRefresh, String cardId);
  }

  interface DataSource extends AbstractContract.DataSource {
    void getCardDetailList(Map<String, String> params, HttpResultSubscriber<CardDetailListRsp> subscriber);
  }
}
