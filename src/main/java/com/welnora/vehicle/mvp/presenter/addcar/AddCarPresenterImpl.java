/*
 * Drives the add-car screen: it fetches the store's mechanic list, the QR code and WeChat info for
 * a plate number, and submits either a normal car reception or a repair reception. Each operation
 * builds a request, mostly from the user and store ids held in shared preferences, passes it to
 * the data source with an anonymous subscriber, and forwards the reply's data to the view only
 * when it is not null. Most calls show a spinner, hide it in onFinal and toast the exception
 * message on error; getWechatInfo does none of this. The mechanic list is also read from and
 * written to a local database.
 */
package com.welnora.vehicle.mvp.presenter.addcar;

import com.welnora.vehicle.App;
import com.welnora.vehicle.db.MasterListDbUtils;
import com.welnora.vehicle.model.addcar.AddCarRsp;
import com.welnora.vehicle.model.addcar.ReceiveReqBean;
import com.welnora.vehicle.model.addcar.RepairAddCarReq;
import com.welnora.vehicle.model.addcar.RepairAddCarRsp;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.model.push.GetQrCodeReq;
import com.welnora.vehicle.model.push.GetQrcodeRsp;
import com.welnora.vehicle.model.push.WechatInfoReq;
import com.welnora.vehicle.model.push.WechatInfoRsp;
import com.welnora.vehicle.mvp.contract.addcar.AddCarContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddCarPresenterImpl implements AddCarContract.Presenter {
    private AddCarContract.ViewRenderer viewRenderer;
    private AddCarContract.DataSource dataSource;

    public AddCarPresenterImpl(AddCarContract.ViewRenderer viewRenderer
            , AddCarContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void detach() {

    }

    @Override
    public void start() {

    }

    @Override
    public void getMasterList() {
        // When App.mIsLoadMasterList is true the list is served from the local database with no
        // request, spinner or toast; this presenter reads the flag but never sets it.
        if (App.mIsLoadMasterList) {
            List<MasterListBean> beanList = MasterListDbUtils.getInstance().getMasterListFromDb();
            viewRenderer.showMasterList(beanList);
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + SharedPreferencesUtils.getUserId());
        map.put("storeId", "" + SharedPreferencesUtils.getStoreId());

        viewRenderer.showSpinner();
        dataSource.loadMasterList(map, new HttpResultSubscriber<MasterListRsp>() {
            @Override
            protected void onError(RetrofitException retrofitException) {
                super.onError(retrofitException);
                viewRenderer.showToast(retrofitException.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(MasterListRsp rsp) {
                MasterListRsp.DataBean dataBean = rsp.getData();
                // A reply with null data leaves both the database and the view untouched.
                if (dataBean != null) {
                    List<MasterListBean> beanList = dataBean.getStoreMechanics();
                    // A null mechanic list is replaced by an empty one, so the database insert and
                    // the view both receive a list.
                    if (beanList == null) {
                        beanList = new ArrayList<>();
                    }
                    // 缓存到本地数据库
                    MasterListDbUtils.getInstance().insertMasterList(beanList);
                    viewRenderer.showMasterList(beanList);
                }
            }
        });
    }

    @Override
    public void getQrCode(String carNo) {
        GetQrCodeReq req = new GetQrCodeReq();
        // The QR request carries the user id, the store id and the plate number exactly as passed
        // in.
        req.setUserId(SharedPreferencesUtils.getUserId());
        req.setStoreId(SharedPreferencesUtils.getStoreId());
        req.setCarNo(carNo);

        viewRenderer.showSpinner();
        dataSource.loadQrCode(req, new HttpResultSubscriber<GetQrcodeRsp>() {
            @Override
            protected void onError(RetrofitException retrofitException) {
                super.onError(retrofitException);
                viewRenderer.showToast(retrofitException.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(GetQrcodeRsp rsp) {
                GetQrcodeRsp.DataBean dataBean = rsp.getData();
                if (dataBean != null) {
                    // Only non-null data updates the QR code; a null payload ends quietly once the
                    // spinner is hidden.
                    viewRenderer.updateQrCode(dataBean);
                }
            }
        });
    }

    @Override
    public void getWechatInfo(String carNo) {
        WechatInfoReq req = new WechatInfoReq();
        req.setUserId(SharedPreferencesUtils.getUserId());
        req.setStoreId(SharedPreferencesUtils.getStoreId());
        req.setCarNo(carNo);
        // The subscribe-status field is set to 0 on every call.
        req.setCheckSubscribeStatus(0);

        // Unlike the other requests, this one shows no spinner and its error handler adds no
        // toast, so the user sees nothing when it fails.
        dataSource.loadWecharInfo(req, new HttpResultSubscriber<WechatInfoRsp>() {
            @Override
            protected void onError(RetrofitException retrofitException) {
                super.onError(retrofitException);
            }

            @Override
            public void onFinal() {
                super.onFinal();
            }

            @Override
            public void onSuccess(WechatInfoRsp rsp) {
                WechatInfoRsp.DataBean dataBean = rsp.getData();
                if (dataBean != null) {
                    viewRenderer.updateWechatInfo(dataBean);
                }

            }
        });
    }

    @Override
    public void receiveCar(ReceiveReqBean bean) {
        // The request bean comes fully built from the caller; this method adds no user or store
        // ids to it.
        viewRenderer.showSpinner();
        dataSource.doAddCar(bean, new HttpResultSubscriber<AddCarRsp>() {
            @Override
            protected void onError(RetrofitException retrofitException) {
                super.onError(retrofitException);
                viewRenderer.showToast(retrofitException.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(AddCarRsp rsp) {
                // 状态码1或11均视为接车成功
                if (rsp.getStatus() == 1
                        || rsp.getStatus() == 11) {
                    // For example, status 11 with data passes its detect id through
                    // StringUtils.isEmptyInit to showDetectUI, while status 11 with null data
                    // shows nothing at all.
                    AddCarRsp.DataBean dataBean = rsp.getData();
                    if (dataBean != null) {
                        viewRenderer.showDetectUI(StringUtils.isEmptyInit(dataBean.getDetectId()));
                    }
                } else {
                    // Any other status, say 0, is reported by toasting the server's msg, and
                    // showDetectUI is not called.
                    viewRenderer.showToast(rsp.getMsg());
                }
            }
        });
    }

    @Override
    public void repairReceiveCar(RepairAddCarReq bean) {
        viewRenderer.showSpinner();
        dataSource.doRepairAddCar(bean, new HttpResultSubscriber<RepairAddCarRsp>() {
            @Override
            protected void onError(RetrofitException retrofitException) {
                super.onError(retrofitException);
                viewRenderer.showToast(retrofitException.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(RepairAddCarRsp rsp) {
                // Unlike receiveCar, no status is checked here: any reply with non-null data is
                // passed to addCarSuccess.
                RepairAddCarRsp.DataBean dataBean = rsp.getData();
                if (dataBean != null) {
                    viewRenderer.addCarSuccess(dataBean);
                }
            }
        });
    }

}
