/*
 * Renders each active task-flow step as a list row and decides whether the current user gets the
 * resign and complete buttons. BaseQuickAdapter calls convert per bound row, and the host receives
 * taps on those two buttons through its item child click listener. Button visibility is reset
 * first and then narrowed by the status, owner and isExit checks in that order, so the last check
 * wins.
 */
package com.welnora.vehicle.ui.flow.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.task.flow.TaskFlowListBean;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

public class TaskFlowAdapter extends BaseQuickAdapter<TaskFlowListBean, RBaseViewHolder>{

    public TaskFlowAdapter(int layoutResId, List<TaskFlowListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, TaskFlowListBean item) {
        helper.setText(R.id.tv_task_name, StringUtils.isEmptyInit(item.getFlowStatusDesc()));

        int status = item.getStatus();

        // Reset for recycled rows: the buttons start hidden and the completion icon shown, and
        // only the owner check below can reverse this.
        helper.setGone(R.id.tv_resign, false);
        helper.setGone(R.id.tv_goto_complete, false);
        helper.setGone(R.id.iv_complete_icon, true);
        helper.setText(R.id.tv_task_status, StringUtils.isEmptyInit(item.getStatusDesc()));
        // Termination layout replaces the common info with the red line and the stop panel holding
        // the reason and the person.
        if (item.isLastExit()) {
            helper.setGone(R.id.ll_common_info, false);
            helper.setGone(R.id.fl_blue_line, false);
            helper.setGone(R.id.fl_red_line, true);
            helper.setGone(R.id.fl_right_action, false);
            helper.setGone(R.id.ll_stop_task, true);
            helper.setText(R.id.tv_stop_reason, "终止原因：" + StringUtils.isEmptyInit(item.getExitRemark()));
            helper.setText(R.id.tv_stop_person, "终止人：" + StringUtils.isEmptyInit(item.getExitBy()));
        } else {
            // The user id is turned into a string before comparing with receiveBy, so user 42
            // matches only the exact string "42"; status 0 is also required, and a match swaps the
            // icon for the two buttons.
            if (status == 0 && (SharedPreferencesUtils.getUserId() + "").equals(item.getReceiveBy())) {
                helper.setGone(R.id.tv_resign, true);
                helper.setGone(R.id.tv_goto_complete, true);
                helper.setGone(R.id.iv_complete_icon, false);
            }
            helper.setText(R.id.tv_update_time, StringUtils.isEmptyInit(item.getUpdatedAt()));
            // Listeners are registered even when the buttons are hidden; a gone view receives no
            // taps, so this is harmless.
            helper.addOnClickListener(R.id.tv_goto_complete);
            helper.addOnClickListener(R.id.tv_resign);

            helper.setGone(R.id.fl_blue_line, true);
            helper.setGone(R.id.fl_red_line, false);
            helper.setGone(R.id.ll_stop_task, false);
            helper.setGone(R.id.ll_common_info, true);
            helper.setGone(R.id.fl_right_action, true);

            //isExit 终止信息；1 - 终止
            if (item.getIsExit() == 1) {
                // Runs after the owner check and overrides it: an isExit of 1 hides both buttons
                // and also the icon, leaving no action shown.
                helper.setGone(R.id.tv_resign, false);
                helper.setGone(R.id.tv_goto_complete, false);
                helper.setGone(R.id.iv_complete_icon, false);
            }
        }

    }
}
