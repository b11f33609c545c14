/*
 * Contract for a paged history list. getHistoryList takes only an isAdd flag, so the page to fetch
 * is not passed by the caller. The view is told about items, an empty result, and whether more
 * pages exist, as separate calls.
 */
package com.welnora.vehicle.mvp.contract.querymaster;

import com.welnora.vehicle.model.querymaster.MasterHistoryAllListBean;
import com.welnora.vehicle.model.querymaster.MasterHistoryAllListRsp;
import com.welnora.vehicle.model.querymaster.MasterHistoryListReq;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface MasterHistoryAllContract extends AbstractContract
{
    interface DataSource extends AbstractContract.DataSource
    {
        /**
         * Shares MasterHistoryListReq with MasterHistoryContract but answers with
         * MasterHistoryAllListRsp.
         */
        void loadHistoryList(MasterHistoryListReq req, HttpResultSubscriber<MasterHistoryAllListRsp> subscriber);
    }

    /**
     * view renderer 像activity,fragemtn,viewgroup等实现这个接口，用于把Presenter的逻辑UI和UI逻辑分开
     * 即：用户交互到界面响应由View Renderer进行，UI需求由Presenter传递给View Renderer
     */
    interface ViewRenderer extends AbstractContract.ViewRenderer
    {
        /**
         * isAdd is the flag given to getHistoryList, handed back so the view knows whether these
         * items extend the current list.
         */
        void showHistoryList(List<MasterHistoryAllListBean> historyList, boolean isAdd);

        /**
         * Also carries isAdd, so an empty extra page can be told apart from an empty first load.
         */
        void emptyHistoryList(boolean isAdd);

        /**
         * Kept separate from the item callbacks, so has-more can be reported independently of
         * whether items arrived.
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
