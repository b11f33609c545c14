/*
 * Declares the roles for the paged card category list: the presenter loads with a refresh flag,
 * the data source fetches through a string parameter map and answers with CardCategotyRsp, and the
 * view gets the categories, a more-pages flag and an empty state.
 */
package com.welnora.vehicle.mvp.contract.card;

import com.welnora.vehicle.model.card.CardCategoryBean;
import com.welnora.vehicle.model.card.CardCategotyRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

/**
 * 卡项类别管理-列表
 */

public interface CardCategoryContract extends AbstractContract {
    interface Presenter extends AbstractContract.Presenter {
        void getCardList(boolean isRefresh);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer  {
        void emptyCardList(boolean param);

        void listHasMore(boolean param);

        void showCardList(List<CardCategoryBean> cardList, boolean isRefresh);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadCardList(Map<String, String> params, HttpResultSubscriber<CardCategotyRsp> subscriber);
    }
}
