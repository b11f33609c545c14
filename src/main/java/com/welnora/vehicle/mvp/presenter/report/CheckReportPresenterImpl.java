/*
 * Loads one inspection report by detectNo and prepares it for display. getCheckReportDetail sends
 * the user id, store id and detection number as a string map to the DataSource. On a reply with
 * data, it walks the good, ordinary and bad item groups and preselects recommended cases in place
 * through setDefaultItem, then passes the changed data to refreshCheckReport. Errors and a missing
 * data block only produce a toast, and the spinner is hidden in onFinal.
 */
package com.welnora.vehicle.mvp.presenter.report;

import com.welnora.vehicle.model.project.CaseListBean;
import com.welnora.vehicle.model.report.CheckReportRsp;
import com.welnora.vehicle.model.report.ReportItemBean;
import com.welnora.vehicle.mvp.contract.report.CheckReportContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckReportPresenterImpl implements CheckReportContract.Presenter {

    private CheckReportContract.ViewRenderer viewRenderer;
    private CheckReportContract.DataSource dataSource;

    public CheckReportPresenterImpl(CheckReportContract.ViewRenderer viewRenderer,
                                    CheckReportContract.DataSource dataSource) {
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
    public void getCheckReportDetail(String detectNo) {

        // String concatenation with "" turns the numeric ids into text, because the request map
        // only holds strings.
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + SharedPreferencesUtils.getUserId());
        params.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        params.put("detectNo", detectNo);

        viewRenderer.showSpinner();
        dataSource.loadCheckReportDetail(params, new HttpResultSubscriber<CheckReportRsp>() {
            @Override
            protected void onError(RetrofitException throwable) {
                super.onError(throwable);
                viewRenderer.showToast(throwable.getMessage());
            }

            @Override
            public void onSuccess(CheckReportRsp checkReportRsp) {
                // With no data block the method shows a toast and returns, so refreshCheckReport
                // is not called and the view keeps what it had.
                CheckReportRsp.DataBean dataBean = checkReportRsp.getData();
                if (dataBean == null) {
                    viewRenderer.showToast("未获取到检测报告");
                    return;
                }
                // A missing detect_detail skips preselection, but the report is still passed on to
                // the view.
                CheckReportRsp.DataBean.DetectDetailBean detectDetailBean = dataBean.getDetect_detail();
                if (detectDetailBean != null) {
                    List<ReportItemBean> goodItems = detectDetailBean.getGood();
                    if (!ListUtils.isEmpty(goodItems)) {
                        setDefaultItem(goodItems);
                    }
                    List<ReportItemBean> ordinaryItems = detectDetailBean.getOrdinary();
                    if (!ListUtils.isEmpty(ordinaryItems)) {
                        setDefaultItem(ordinaryItems);
                    }
                    List<ReportItemBean> badItems = detectDetailBean.getBad();
                    if (!ListUtils.isEmpty(badItems)) {
                        setDefaultItem(badItems);
                    }
                }
                viewRenderer.refreshCheckReport(dataBean);
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }
        });
    }

    /**
     * Marks recommended cases as checked by changing each CaseListBean in place, so the view sees
     * the choices through the same objects. For every item with a non-empty case list, cases whose
     * confirmType is 1 or 2 are checked. If none qualifies, the first case is checked. Example:
     * confirmTypes [0, 2, 1] check the second and third cases (count 2), and [0, 0] checks only
     * the first.
     */
    private void setDefaultItem(List<ReportItemBean> items) {
        if (!ListUtils.isEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                List<CaseListBean> caseList = items.get(i).getRecommendCases();
                if (!ListUtils.isEmpty(caseList)) {
                    int checkCount = 0;
                    for (int j = 0; j < caseList.size(); j++) {
                        CaseListBean bean = caseList.get(j);
                        // Null entries are skipped, and other confirmType values are left as they
                        // are. A case already checked stays checked, because this loop only ever
                        // sets true.
                        if (bean != null && (bean.getConfirmType() == 1 || bean.getConfirmType() == 2)) {
                            bean.setCheck(true);
                            checkCount++;
                        }
                    }
                    // checkCount counts only the cases this loop matched, so a list whose cases
                    // were already checked but have other confirmTypes still gets its first case
                    // checked.
                    if (checkCount == 0) {
                        // 没有一个处于选中状态，则默认选择第一个
                        caseList.get(0).setCheck(true);
                    }
                }
            }
        }
    }

}
