/*
 * Declares the roles for previewing a check report and assigning its work. The presenter's three
 * requests each map to one data-source call that answers through a typed HttpResultSubscriber. The
 * view gets report items, car info, a master list or an assign result, each as its own payload.
 */
package com.welnora.vehicle.mvp.contract.preview;

import com.welnora.vehicle.model.assign.AssignReqBean;
import com.welnora.vehicle.model.assign.AssignRsp;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.model.report.CheckReportRsp;
import com.welnora.vehicle.model.report.ReportItemBean;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface PreviewReportContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        /**
         * Receives the ReportItemBean list, while refreshCarInfo receives the nested CarInfoBean
         * from the same CheckReportRsp type.
         */
        void refreshCheckReport(List<ReportItemBean> data);

        void refreshCarInfo(CheckReportRsp.DataBean.CarInfoBean data);

        void showMasterList(List<MasterListBean> data);

        void updateAssignResult(AssignRsp.DataBean data);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadCheckReportDetail(Map<String, String> params, HttpResultSubscriber<CheckReportRsp> callback);

        void loadMasterList(Map<String, String> params, HttpResultSubscriber<MasterListRsp> callback);

        /**
         * Unlike the two loaders, this takes a typed AssignReqBean rather than a string map, and
         * the presenter's doAssign passes the same type through.
         */
        void doAssign(AssignReqBean params, HttpResultSubscriber<AssignRsp> callback);
    }

    interface Presenter extends AbstractContract.Presenter {
        void getCheckReportDetail(String code);

        /**
         * Takes no arguments, so any filter for the master list must come from the presenter's own
         * state.
         */
        void getMasterList();

        void doAssign(AssignReqBean params);
    }
}
