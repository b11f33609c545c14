/*
 * Contract for a paged history list. getHistoryList takes only an isAdd flag, so the page to fetch
 * is not passed by the caller. The view receives MasterHistoryListBean items, an empty-result
 * signal and a has-more flag as separate calls.
 */
package com.welnora.vehicle.mvp.contract.querymaster;

import com.welnora.vehicle.model.querymaster.MasterHistoryListBean;
import com.welnora.vehicle.model.querymaster.MasterHistoryListReq;
import com.welnora.vehicle.model.querymaster.MasterHistoryListRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface MasterHistoryContract extends AbstractContract
{
    interface DataSource extends AbstractContract.DataSource
    {
        /**
         * Uses the same MasterHistoryListReq as MasterHistoryAllContract but answers with
         * MasterHistoryListRsp.
         */
        void loadHistoryList(MasterHistoryListReq req, HttpResultSubscriber<MasterHistoryListRsp> subscriber);
    }

    /**
     * view renderer 像activity,fragemtn,viewgroup等实现这个接口，用于把Presenter的逻辑UI和UI逻辑分开
     * 即：用户交互到界面响应由View Renderer进行，UI需求由Presenter传递给View Renderer
     */
    interface ViewRenderer extends AbstractContract.ViewRenderer
    {
        /**
         * isAdd comes back from getHistoryList so the view knows whether to extend or start its
         * list.
         */
        void showHistoryList(List<MasterHistoryListBean> historyList, boolean isAdd);

        /**
         * Carries isAdd too, separating an empty extra page from an empty first load.
         */
        void emptyHistoryList(boolean isAdd);

        /**
         * Reported separately from the items, so has-more does not depend on whether a page was
         * empty.
         */
        void listHasMore(boolean hasMore);
    }

    interface Presenter extends AbstractContract.Presenter
    {
        /**
         * The only input is the load-more flag.
         */
        void getHistoryList(boolean isAdd);
    }
}
