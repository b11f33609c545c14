/*
 * Declares the contract for adding a bespeak: submitting a BespeakAddReq, loading the master list
 * and looking up car info by keyword. Submission returns a generic CommonRsp, so
 * onAddBespeakSuccess carries no data. The other two calls hand the view a list or a data bean.
 */
package com.welnora.vehicle.mvp.contract.bespeak;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.bespeak.BespeakAddReq;
import com.welnora.vehicle.model.bespeak.BespeakCarInfoRsp;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface BespeakAddContract extends AbstractContract {
    interface DataSource extends AbstractContract.DataSource {
        void doAddBespeak(BespeakAddReq bespeakAddReq, HttpResultSubscriber<CommonRsp> callback);

        void loadMasterList(Map<String, String> parmas, HttpResultSubscriber<MasterListRsp> callback);

        void getCarInfo(Map<String, String> parmas, HttpResultSubscriber<BespeakCarInfoRsp> callback);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void onAddBespeakSuccess();

        void showMasterList(List<MasterListBean> masterList);

        void onCarInfo(BespeakCarInfoRsp.DataBean dataBean);
    }

    interface Presenter extends AbstractContract.Presenter {
        void addBespeak(BespeakAddReq bespeakAddReq);

        void getMasterList();

        /**
         * The data source side accepts only a parameter map, so the keyword has to be wrapped into
         * one before getCarInfo is called.
         */
        void getStoreCarInfo(String key_word);

    }
}
