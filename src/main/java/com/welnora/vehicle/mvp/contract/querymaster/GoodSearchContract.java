/*
 * Contract for the hot keywords of the goods search screen. getSearchHotKey takes nothing, the
 * DataSource fetches a SearchHotRsp through the subscriber, and the view is given just the list of
 * HotSearchBean entries.
 */
package com.welnora.vehicle.mvp.contract.querymaster;

import com.welnora.vehicle.model.querymaster.good.HotSearchBean;
import com.welnora.vehicle.model.querymaster.good.SearchHotReq;
import com.welnora.vehicle.model.querymaster.good.SearchHotRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface GoodSearchContract extends AbstractContract
{
    interface DataSource extends AbstractContract.DataSource
    {
        /**
         * The response comes back through the subscriber, not as a return value.
         */
        void loadHotSearchKey(SearchHotReq req, HttpResultSubscriber<SearchHotRsp> subscriber);
    }

    /**
     * view renderer 像activity,fragemtn,viewgroup等实现这个接口，用于把Presenter的逻辑UI和UI逻辑分开
     * 即：用户交互到界面响应由View Renderer进行，UI需求由Presenter传递给View Renderer
     */
    interface ViewRenderer extends AbstractContract.ViewRenderer
    {
        /**
         * Only the list reaches the view; nothing else from SearchHotRsp is passed on.
         */
        void showHotSearchList(List<HotSearchBean> hotSearchList);
    }

    interface Presenter extends AbstractContract.Presenter
    {
        /**
         * 获取热搜关键字
         */
        void getSearchHotKey();
    }
}
