/*
 * Contract for the car brand list. getAllBrand takes no arguments, the DataSource answers with a
 * plain String, and the ViewRenderer receives four derived structures instead of that string.
 */
package com.welnora.vehicle.mvp.contract.querymaster;

import com.welnora.vehicle.model.querymaster.allcar.AllCarBrandReq;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.HashMap;
import java.util.List;

public interface AllBrandContract extends AbstractContract
{
    interface DataSource extends AbstractContract.DataSource
    {
        /**
         * The result is typed as String, so turning it into brands happens in whoever handles the
         * subscriber.
         */
        void loadBrandList(AllCarBrandReq req, HttpResultSubscriber<String> subscriber);
    }

    /**
     * view renderer 像activity,fragemtn,viewgroup等实现这个接口，用于把Presenter的逻辑UI和UI逻辑分开
     * 即：用户交互到界面响应由View Renderer进行，UI需求由Presenter传递给View Renderer
     */
    interface ViewRenderer extends AbstractContract.ViewRenderer
    {
        /**
         * A mixed Object list, two String lists and a String-to-Integer map arrive together in one
         * call.
         */
        void showBrandList(List<Object> brandlist, List<String> lettersOfTitle, List<String> listData, HashMap<String, Integer> brands);
    }

    interface Presenter extends AbstractContract.Presenter
    {
        /**
         * 请求车品牌市场接口
         */
        void getAllBrand();
    }
}
