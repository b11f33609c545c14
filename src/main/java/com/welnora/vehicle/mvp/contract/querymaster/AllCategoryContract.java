/*
 * Contract for the category list of one brand. getAllCarCategory passes a page number and a brand
 * id, the DataSource loads an AllCarCategoryRsp through the subscriber, and the view receives only
 * its AllCarCategoryBean items.
 */
package com.welnora.vehicle.mvp.contract.querymaster;

import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryBean;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryReq;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface AllCategoryContract extends AbstractContract
{
    interface DataSource extends AbstractContract.DataSource
    {
        /**
         * brandid is passed beside the request object rather than inside it.
         */
        void loadCategoryList(String brandid, AllCarCategoryReq req, HttpResultSubscriber<AllCarCategoryRsp> subscriber);
    }

    /**
     * view renderer 像activity,fragemtn,viewgroup等实现这个接口，用于把Presenter的逻辑UI和UI逻辑分开
     * 即：用户交互到界面响应由View Renderer进行，UI需求由Presenter传递给View Renderer
     */
    interface ViewRenderer extends AbstractContract.ViewRenderer
    {
        void showCategoryList(List<AllCarCategoryBean> categoryList);
    }

    interface Presenter extends AbstractContract.Presenter
    {
        /**
         * pageNo is an int, but the view has no append flag or has-more callback, unlike the paged
         * history contracts.
         */
        void getAllCarCategory(int pageNo, String brandId);
    }
}
