/*
 * Renders each finished task-flow step as a list row, choosing between a normal layout and a
 * termination layout from isLastExit. BaseQuickAdapter calls convert once per bound row; convert
 * fills the texts and then toggles view groups, where a second setGone argument of true shows the
 * view and false removes it. Rows are recycled, so each branch sets every view it toggles again,
 * and no state from an earlier row survives.
 */
package com.welnora.vehicle.ui.flow.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.task.flow.FinishTaskFlowListBean;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

public class FinishTaskFlowAdapter extends BaseQuickAdapter<FinishTaskFlowListBean, RBaseViewHolder> {

    public FinishTaskFlowAdapter(int layoutResId, List<FinishTaskFlowListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, FinishTaskFlowListBean item) {
        helper.setText(R.id.tv_task_name, StringUtils.isEmptyInit(item.getFlowStatusDesc()));

        // These defaults run before the branch; only the termination branch later hides the
        // operator line, so it stays visible on normal rows.
        helper.setGone(R.id.iv_complete_icon, true);
        helper.setGone(R.id.tv_update_by, true);
        helper.setText(R.id.tv_task_status, StringUtils.isEmptyInit(item.getStatusDesc()));
        helper.setText(R.id.tv_update_by, "操作人：" + StringUtils.isEmptyInit(item.getReceiveByName()));
        // Termination layout: the red line and stop panel with reason and person are shown, and
        // the common info, right action and operator line are hidden.
        if (item.isLastExit()) {
            helper.setGone(R.id.ll_common_info, false);
            helper.setGone(R.id.fl_blue_line, false);
            helper.setGone(R.id.fl_red_line, true);
            helper.setGone(R.id.fl_right_action, false);
            helper.setGone(R.id.tv_update_by, false);
            helper.setGone(R.id.ll_stop_task, true);
            helper.setText(R.id.tv_stop_reason, "终止原因：" + StringUtils.isEmptyInit(item.getExitRemark()));
            helper.setText(R.id.tv_stop_person, "终止人：" + StringUtils.isEmptyInit(item.getExitBy()));
        } else {
            // Normal layout: only this branch fills the update time, and it shows the blue line,
            // common info and right action while hiding the stop panel.
            helper.setText(R.id.tv_update_time, StringUtils.isEmptyInit(item.getUpdatedAt()));
            helper.setGone(R.id.fl_blue_line, true);
            helper.setGone(R.id.fl_red_line, false);
            helper.setGone(R.id.ll_stop_task, false);
            helper.setGone(R.id.ll_common_info, true);
            helper.setGone(R.id.fl_right_action, true);
        }
    }
}
