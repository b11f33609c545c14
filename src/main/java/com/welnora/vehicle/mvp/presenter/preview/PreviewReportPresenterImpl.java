/*
 * Loads a vehicle check report, loads the store's mechanic list and submits an assignment, each
 * through the data source with an anonymous subscriber. Wherever a spinner is shown before a
 * request, the subscriber's onFinal hides it and its onError toasts the exception message.
 * getCheckReportDetail merges the report's bad, ordinary and good groups into one list in that
 * order, flags each group's first item to show a title and checks the first recommended case of
 * every item. getMasterList uses the local database copy when App.mIsLoadMasterList is true.
 * Otherwise it fetches the list from the server and stores it in the database before showing it.
 */
package com.welnora.vehicle.mvp.presenter.preview;

import com.welnora.vehicle.App;
import com.welnora.vehicle.db.MasterListDbUtils;
import com.welnora.vehicle.model.assign.AssignReqBean;
import com.welnora.vehicle.model.assign.AssignRsp;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.model.project.CaseListBean;
import com.welnora.vehicle.model.report.CheckReportRsp;
import com.welnora.vehicle.model.report.ReportItemBean;
import com.welnora.vehicle.mvp.contract.preview.PreviewReportContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreviewReportPresenterImpl implements PreviewReportContract.Presenter {

    private PreviewReportContract.ViewRenderer viewRenderer;
    private PreviewReportContract.DataSource dataSource;

    public PreviewReportPresenterImpl(PreviewReportContract.ViewRenderer viewRenderer,
                                      PreviewReportContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void getCheckReportDetail(String detectNo) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + SharedPreferencesUtils.getUserId());
        map.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        map.put("detectNo", detectNo);
        viewRenderer.showSpinner();
        dataSource.loadCheckReportDetail(map, new HttpResultSubscriber<CheckReportRsp>() {
            @Override
            protected void onError(RetrofitException ex) {
                super.onError(ex);
                viewRenderer.showToast(ex.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CheckReportRsp rsp) {
                CheckReportRsp.DataBean data = rsp.getData();
                // A missing data block toasts a fixed message and returns early, so neither the
                // car info nor the report list is refreshed.
                if (data == null) {
                    viewRenderer.showToast("未获取到检测报告");
                    return;
                }

                CheckReportRsp.DataBean.CarInfoBean car_info = data.getCar_info();
                // Car info is optional: when it is absent, the report list is still built and
                // shown.
                if (car_info != null) {
                    viewRenderer.refreshCarInfo(car_info);
                }

                // Groups are appended bad first, then ordinary, then good, and a null or empty
                // group adds nothing. For example, bad=[a,b], ordinary=[], good=[c] gives [a,b,c],
                // with a and c flagged by setShowTitle(true).
                List<ReportItemBean> reportList = new ArrayList<>();
                CheckReportRsp.DataBean.DetectDetailBean detectDetail = data.getDetect_detail();
                if (detectDetail != null) {
                    List<ReportItemBean> badList = detectDetail.getBad();
                    if (!ListUtils.isEmpty(badList)) {
                        // Only the first item of each group is flagged here; later items keep
                        // whatever title flag they arrived with.
                        ReportItemBean bean = badList.get(0);
                        bean.setShowTitle(true);
                        reportList.addAll(badList);
                    }
                    List<ReportItemBean> okList = detectDetail.getOrdinary();
                    if (!ListUtils.isEmpty(okList)) {
                        ReportItemBean bean = okList.get(0);
                        bean.setShowTitle(true);
                        reportList.addAll(okList);
                    }
                    List<ReportItemBean> goodList = detectDetail.getGood();
                    if (!ListUtils.isEmpty(goodList)) {
                        ReportItemBean bean = goodList.get(0);
                        bean.setShowTitle(true);
                        reportList.addAll(goodList);
                    }
                }
                if (!ListUtils.isEmpty(reportList)) {
                    // This second pass runs over the merged list. Null items are skipped, and for
                    // the rest the first recommended case is set checked while the other cases are
                    // left as received.
                    for (int i = 0; i < reportList.size(); i++) {
                        ReportItemBean bean = reportList.get(i);
                        if (bean != null) {
                            List<CaseListBean> caseLit = bean.getRecommendCases();
                            if (!ListUtils.isEmpty(caseLit)) {
                                caseLit.get(0).setCheck(true);
                            }
                        }
                    }
                }
                // This is called even when the list is empty, for example when detect_detail is
                // null, so the view always gets a list once data is present.
                viewRenderer.refreshCheckReport(reportList);
            }
        });
    }

    @Override
    public void getMasterList() {
        // The flag chooses between the database copy and a network fetch, and the database branch
        // shows no spinner and sends no request.
        if (App.mIsLoadMasterList) {
            //如果已经从服务器刷新过机修师列表，就直接从DB读取

            List<MasterListBean> dbList = MasterListDbUtils.getInstance().getMasterListFromDb();
            // The list from getMasterListFromDb is passed on as returned, without the
            // null-to-empty substitution that the network branch applies.
            viewRenderer.showMasterList(dbList);
        } else {
            //如果没有刷新过机修师列表，就先从网络刷新，再更新到DB

            Map<String, String> map = new HashMap<>();
            map.put("userId", "" + SharedPreferencesUtils.getUserId());
            map.put("storeId", "" + SharedPreferencesUtils.getStoreId());

            viewRenderer.showSpinner();
            dataSource.loadMasterList(map, new HttpResultSubscriber<MasterListRsp>() {
                @Override
                protected void onError(RetrofitException ex) {
                    super.onError(ex);
                    viewRenderer.showToast(ex.getMessage());
                }

                @Override
                public void onFinal() {
                    super.onFinal();
                    viewRenderer.hideSpinner();
                }

                @Override
                public void onSuccess(MasterListRsp rsp) {
                    MasterListRsp.DataBean data = rsp.getData();
                    // When data is null, nothing is stored and nothing is shown.
                    if (data != null) {
                        List<MasterListBean> masterList = data.getStoreMechanics();
                        // A null mechanic list becomes an empty list, so both the database insert
                        // and the view receive a non-null list.
                        if (masterList == null) {
                            masterList = new ArrayList<>();
                        }

                        // The list is written to the database before it is shown, so a later call
                        // that takes the database branch reads this list.
                        MasterListDbUtils.getInstance().insertMasterList(masterList);
                        viewRenderer.showMasterList(masterList);
                    }
                }
            });
        }
    }

    @Override
    public void doAssign(AssignReqBean bean) {
        viewRenderer.showSpinner();
        dataSource.doAssign(bean, new HttpResultSubscriber<AssignRsp>() {
            @Override
            protected void onError(RetrofitException ex) {
                super.onError(ex);
                viewRenderer.showToast(ex.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(AssignRsp rsp) {
                // Only a non-null data payload reaches updateAssignResult; a reply without data
                // causes no view call and no toast.
                if (rsp.getData() != null) {
                    viewRenderer.updateAssignResult(rsp.getData());
                }
            }
        });
    }

    @Override
    public void start() {
    }

    @Override
    public void detach() {
    }
}
