/*
 * Declares the roles for loading the Ysj category list: a Presenter entry point with no arguments,
 * a DataSource that sends a CommonReq and reports a YsjCategoryRsp through an
 * HttpResultSubscriber, and a ViewRenderer that receives the category beans.
 */
package com.welnora.vehicle.mvp.contract.querymaster;

import com.welnora.vehicle.model.CommonReq;
import com.welnora.vehicle.model.querymaster.YsjCategoryBean;
import com.welnora.vehicle.model.querymaster.YsjCategoryRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface YsjCategoryContract extends AbstractContract {

  interface Presenter extends AbstractContract.Presenter {

    void getYsjCategory();
  }

  interface DataSource extends AbstractContract.DataSource {

    void loadCategoryList(CommonReq commonReq, HttpResultSubscriber<YsjCategoryRsp> httpResultSubscriber);
  }

  interface ViewRenderer extends AbstractContract.ViewRenderer {

    /**
     * Takes the bean list rather than the YsjCategoryRsp wrapper, so the implementation that calls
     * it has to unpack the response first.
     */
    void showCategoryList(List<YsjCategoryBean> categoryBeanList);
  }
}
