/*
 * Runs the brand list screen. Each action reads the user and store ids from
 * SharedPreferencesUtils, builds a typed request, shows a spinner and hands the request to the
 * DataSource together with an HttpResultSubscriber. The subscriber shows the exception message in
 * onError, updates the view in onSuccess and hides the spinner in onFinal. Apart from the two
 * collaborators passed to the constructor, the presenter keeps no state, so a repeated call sends
 * a new request.
 */
package com.welnora.vehicle.mvp.presenter.querymaster.brand;

import com.welnora.vehicle.model.CommonReq;
import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.querymaster.brand.CancleBrandReq;
import com.welnora.vehicle.model.querymaster.brand.CancleTopBrandReq;
import com.welnora.vehicle.model.querymaster.brand.MasterMyBrandRsp;
import com.welnora.vehicle.model.querymaster.brand.TopBrandReq;
import com.welnora.vehicle.mvp.contract.querymaster.brand.MasterMyBrandContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class MasterMyBrandPresenterImpl implements MasterMyBrandContract.Presenter {

    /**
     * The screen this presenter drives. It receives spinner, toast and result callbacks, and it is
     * set once in the constructor.
     */
    private MasterMyBrandContract.ViewRenderer viewRenderer;
    /**
     * Performs the network calls. Each public action passes it one request object and one
     * callback.
     */
    private MasterMyBrandContract.DataSource dataSource;

    public MasterMyBrandPresenterImpl(MasterMyBrandContract.ViewRenderer viewRenderer,
                                      MasterMyBrandContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    /**
     * Left empty because the presenter holds no subscription or other resource of its own to
     * release.
     */
    @Override
    public void detach() {


    }

    @Override
    public void start() {

    }

    @Override
    public void getMyBrandList() {
        // The ids are read when each call is made, not cached, so a different user or store saved
        // between calls shows up in the next request.
        CommonReq request = new CommonReq(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getStoreId());
        viewRenderer.showSpinner();
        dataSource.loadBrandList(request, new HttpResultSubscriber<MasterMyBrandRsp>() {
            @Override
            protected void onError(RetrofitException throwable) {
                super.onError(throwable);
                viewRenderer.showToast(throwable.getMessage());
            }

            @Override
            public void onSuccess(MasterMyBrandRsp masterMyBrandRsp) {
                // A reply with no data list becomes an empty list. showMyBrandList therefore never
                // gets null, and the view cannot tell an empty reply from a missing one.
                List<MasterMyBrandRsp.MyBrandBean> list = masterMyBrandRsp.getData();
                if (list == null) {
                    list = new ArrayList<>();
                }
                viewRenderer.showMyBrandList(list);
            }

            @Override
            public void onFinal() {
                super.onFinal();
                // Closes the spinner that was opened just before the request was sent.
                viewRenderer.hideSpinner();
            }
        });

    }

    /**
     * Pins a brand for the current user and store. The id is sent as an int here, while
     * cancelTopBrand and cancelMyBrand take it as a String.
     */
    @Override
    public void topBrand(int brandId) {
        TopBrandReq request = new TopBrandReq(SharedPreferencesUtils.getUserId(),
                SharedPreferencesUtils.getStoreId(), brandId);
        viewRenderer.showSpinner();
        dataSource.doTopBrand(request, new HttpResultSubscriber<CommonRsp>() {
            @Override
            protected void onError(RetrofitException throwable) {
                super.onError(throwable);
                viewRenderer.showToast(throwable.getMessage());
            }

            @Override
            public void onSuccess(CommonRsp baseRsp) {
                viewRenderer.showToast("品牌置顶成功！");
                // The view's topBrandSuccess hook runs after the toast. cancelMyBrand reports its
                // success through this same hook.
                viewRenderer.topBrandSuccess();
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }
        });
    }

    /**
     * Removes the pin through doCancelTopBrand. On success the view gets its own toast and the
     * onCancelTopBrandSuccess hook.
     */
    @Override
    public void cancelTopBrand(String brandId) {
        CancleTopBrandReq request = new CancleTopBrandReq(SharedPreferencesUtils.getUserId(),
                SharedPreferencesUtils.getStoreId(), brandId);
        viewRenderer.showSpinner();
        dataSource.doCancelTopBrand(request, new HttpResultSubscriber<CommonRsp>() {
            @Override
            protected void onError(RetrofitException throwable) {
                super.onError(throwable);
                viewRenderer.showToast(throwable.getMessage());
            }

            @Override
            public void onSuccess(CommonRsp baseRsp) {
                viewRenderer.showToast("已取消置顶");
                viewRenderer.onCancelTopBrandSuccess();
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }
        });
    }

    /**
     * Removes the brand from the user's list through doCancelBrand. On success it shows its own
     * toast but calls topBrandSuccess, the same view hook topBrand uses.
     */
    @Override
    public void cancelMyBrand(String brandId) {
        CancleBrandReq request = new CancleBrandReq(SharedPreferencesUtils.getUserId(),
                SharedPreferencesUtils.getStoreId(), brandId);
        viewRenderer.showSpinner();
        dataSource.doCancelBrand(request, new HttpResultSubscriber<CommonRsp>() {
            @Override
            protected void onError(RetrofitException throwable) {
                super.onError(throwable);
                viewRenderer.showToast(throwable.getMessage());
            }

            @Override
            public void onSuccess(CommonRsp baseRsp) {
                viewRenderer.showToast("已取消关注");
                viewRenderer.topBrandSuccess();
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }
        });
    }
}
