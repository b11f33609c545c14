/*
 * Contract for the Ysj brand list. getBrandsList takes nothing, the DataSource answers with a
 * plain String, and the view receives four derived structures instead of that string.
 */
package com.welnora.vehicle.mvp.contract.querymaster;

import com.welnora.vehicle.model.CommonReq;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.HashMap;
import java.util.List;

public interface YsjBrandContract extends AbstractContract
{
    interface DataSource extends AbstractContract.DataSource
    {
        /**
         * Typed as String, like the all-car brand loader, so parsing is done by the subscriber
         * side.
         */
        void getBrandList(CommonReq req, HttpResultSubscriber<String> subscriber);
    }

    /**
     * view renderer 像activity,fragemtn,viewgroup等实现这个接口，用于把Presenter的逻辑UI和UI逻辑分开
     * 即：用户交互到界面响应由View Renderer进行，UI需求由Presenter传递给View Renderer
     */
    interface ViewRenderer extends AbstractContract.ViewRenderer
    {
        /**
         * Same signature as the AllBrandContract view method, so one view shape can serve both
         * brand sources.
         */
        void showBrandList(List<Object> brandlist, List<String> lettersOfTitle, List<String> listData, HashMap<String, Integer> brands);
    }

    interface Presenter extends AbstractContract.Presenter
    {
        /**
         * 请求运势加品牌市场接口
         */
        void getBrandsList();
    }
}
