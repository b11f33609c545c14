/*
 * Drives the screen for adding a booking: each public method hands a request to the injected data
 * source with an HttpResultSubscriber callback and routes the outcome back to the view renderer.
 * Errors are shown as a toast of the exception message, and the spinner shown before a request is
 * hidden in the onFinal hook. The master list is the one call that may skip the network: it reads
 * from the local database when App.mIsLoadMasterList is set, and otherwise caches what it fetches
 * before showing it. The car lookup and the master list fetch both send the user and store ids
 * read from SharedPreferencesUtils.
 */
package com.welnora.vehicle.mvp.presenter.bespeak;

import com.welnora.vehicle.App;
import com.welnora.vehicle.db.MasterListDbUtils;
import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.bespeak.BespeakAddReq;
import com.welnora.vehicle.model.bespeak.BespeakCarInfoRsp;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.mvp.contract.bespeak.BespeakAddContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BespeakAddPresenterImpl implements BespeakAddContract.Presenter {

    /**
     * Receives every UI callback, while the data source performs the requests, so the presenter
     * only builds parameters and translates results.
     */
    private BespeakAddContract.ViewRenderer viewRenderer;
    private BespeakAddContract.DataSource dataSource;

    public BespeakAddPresenterImpl(BespeakAddContract.ViewRenderer viewRenderer, BespeakAddContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void addBespeak(BespeakAddReq req) {
        // The spinner is hidden in the onFinal override below rather than in onSuccess or onError,
        // so one place dismisses it.
        viewRenderer.showSpinner();
        dataSource.doAddBespeak(req, new HttpResultSubscriber<CommonRsp>() {
            @Override
            protected void onError(RetrofitException throwableEx) {
                super.onError(throwableEx);
                viewRenderer.showToast(throwableEx.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp t) {
                // The CommonRsp body is not inspected; reaching onSuccess alone is reported as the
                // booking being added.
                viewRenderer.onAddBespeakSuccess();
            }
        });
    }

    @Override
    public void getStoreCarInfo(String storeCarId) {
        viewRenderer.showSpinner();
        // The request carries three string entries: the user id and store id, turned into strings
        // by concatenation, and the car id as passed in, which may be null because HashMap accepts
        // null values.
        Map<String, String> parmas = new HashMap<>();
        parmas.put("userId", "" + SharedPreferencesUtils.getUserId());
        parmas.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        parmas.put("storeCarId", storeCarId);
        this.dataSource.getCarInfo(parmas, new HttpResultSubscriber<BespeakCarInfoRsp>() {
            @Override
            protected void onError(RetrofitException throwableEx) {
                super.onError(throwableEx);
                viewRenderer.showToast(throwableEx.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(BespeakCarInfoRsp t) {
                BespeakCarInfoRsp.DataBean carInfoBean = t.getData();
                // A success without a data body leaves the view unchanged, with no toast and no
                // car info.
                if (carInfoBean != null) {
                    viewRenderer.onCarInfo(carInfoBean);
                }
            }
        });

    }

    @Override
    public void getMasterList() {
        // When the flag is set, the list comes synchronously from the database with no spinner and
        // no request; this method never changes the flag itself.
        if (App.mIsLoadMasterList) {
            //数据库
            List<MasterListBean> masterList = MasterListDbUtils.getInstance().getMasterListFromDb();
            viewRenderer.showMasterList(masterList);

        } else {
            Map<String, String> parmas = new HashMap<>();
            parmas.put("userId", "" + SharedPreferencesUtils.getUserId());
            parmas.put("storeId", "" + SharedPreferencesUtils.getStoreId());
            viewRenderer.showSpinner();
            dataSource.loadMasterList(parmas, new HttpResultSubscriber<MasterListRsp>() {
                @Override
                protected void onError(RetrofitException throwableEx) {
                    super.onError(throwableEx);
                    viewRenderer.showToast(throwableEx.getMessage());
                }

                @Override
                public void onFinal() {
                    super.onFinal();
                    viewRenderer.hideSpinner();
                }

                @Override
                public void onSuccess(MasterListRsp t) {
                    MasterListRsp.DataBean masterListDataBean = t.getData();
                    // If the response has no data body, nothing is cached or shown.
                    if (masterListDataBean != null) {
                        List<MasterListBean> masterList = masterListDataBean.getStoreMechanics();
                        // A missing mechanic list is replaced by an empty one, so the cache write
                        // and the view both get a non-null list.
                        if (masterList == null) {
                            masterList = new ArrayList<>();
                        }
                        // cache the fetched list locally before showing it
                        MasterListDbUtils.getInstance().insertMasterList(masterList);
                        viewRenderer.showMasterList(masterList);
                    }
                }
            });
        }

    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }
}
