/*
 * Declares the roles for creating a card. The presenter loads a card category's detail and the
 * master list, and submits an AddCardReq either as a plain add or as an order card operation. Each
 * data source call takes a request or a string parameter map and answers through an
 * HttpResultSubscriber typed to its response. The view receives a success signal, the unwrapped
 * masters, the category detail and the operation result.
 */
package com.welnora.vehicle.mvp.contract.card;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.card.AddCardReq;
import com.welnora.vehicle.model.card.CardCategoryDetailRsp;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderCardOperRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

/**
 * 卡项管理-添加
 */

public interface CardAddContract extends AbstractContract {
    interface Presenter extends AbstractContract.Presenter {
        void getCardCategoryDetail(int categoryId);

        void addCard(AddCardReq request);

        void getMasterList();

        /**
         * Takes the same AddCardReq as addCard, but its data source call answers with a
         * StoreOrderCardOperRsp, whose DataBean reaches the view, instead of a CommonRsp.
         */
        void orderCardOper(AddCardReq request);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer  {
        void addCardSuccess();

        void showMasterList(List<MasterListBean> list);

        void onShowCardCategoryDetail(CardCategoryDetailRsp.DataBean data);

        void onOrderCardOperResult(StoreOrderCardOperRsp.DataBean data);
    }

    interface DataSource extends AbstractContract.DataSource {
        void doAddCard(AddCardReq request, HttpResultSubscriber<CommonRsp> subscriber);

        void doGetCardCategoryDetail(Map<String, String> params, HttpResultSubscriber<CardCategoryDetailRsp> subscriber);

        void loadMasterList(Map<String, String> params, HttpResultSubscriber<MasterListRsp> subscriber);

        void doOrderCardOper(AddCardReq request, HttpResultSubscriber<StoreOrderCardOperRsp> subscriber);
    }
}
