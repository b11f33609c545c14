/*
 * Declares the roles for adding a card category: the presenter can load an existing category's
 * detail by its int id and can submit an AddCardCategoryReq. The data source answers the add with
 * a CommonRsp and the detail with a CardCategoryDetailRsp, both through an HttpResultSubscriber.
 * The view gets a success signal or the detail's DataBean.
 */
package com.welnora.vehicle.mvp.contract.card;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.card.AddCardCategoryReq;
import com.welnora.vehicle.model.card.CardCategoryDetailRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.Map;

/**
 * 卡项类别管理-添加
 */

public interface CardCategoryAddContract extends AbstractContract {
    interface Presenter extends AbstractContract.Presenter {
        void getCardCategoryDetail(int categoryId);

        void addCardCategory(AddCardCategoryReq req);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer  {
        void addCardCategorySuccess();

        void onShowCardCategoryDetail(CardCategoryDetailRsp.DataBean data);
    }

    interface DataSource extends AbstractContract.DataSource {
        void doAddCardCategory(AddCardCategoryReq req, HttpResultSubscriber<CommonRsp> subscriber);

        void doGetCardCategoryDetail(Map<String, String> params, HttpResultSubscriber<CardCategoryDetailRsp> subscriber);
    }
}
