/*
 * Binds each TaskListBean to a BaseQuickAdapter row showing the plate, brand, update time, sender,
 * brand image and task name. Four child views are registered as click targets, so the hosting
 * screen can tell apart opening the flow, expanding the row, changing the task and viewing it. The
 * expandable section follows the bean's showMore flag.
 */
package com.welnora.vehicle.ui.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.task.TaskListBean;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

public class TaskListAdapter extends BaseQuickAdapter<TaskListBean, RBaseViewHolder> {

    public TaskListAdapter(int layoutResId, List<TaskListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, TaskListBean item) {
        helper.setText(R.id.tv_plate_number, StringUtils.isEmptyInit(item.getCarNo()));
        helper.setText(R.id.tv_car_brand, StringUtils.isEmptyInit(item.getCarBrandName()));
        helper.setText(R.id.tv_time, StringUtils.isEmptyInit(item.getUpdatedAt()));
        //将任务
        helper.setText(R.id.tv_task_detect_by, StringUtils.isEmptyInit(item.getSendName())+"将任务");
        helper.addOnClickListener(R.id.ll_show_flow);

        //图片
        helper.setHttpImage(R.id.iv_icon, item.getBrandImage(), R.drawable.default_loading_image);
        //展开多的
        helper.addOnClickListener(R.id.iv_show_more);
        //修改任务
        helper.addOnClickListener(R.id.ll_change_task_flow);
        //查看任务
        helper.addOnClickListener(R.id.ll_show_task_flow);
        // The ll_task_more section is driven by the bean's showMore flag on every bind, so the
        // expanded state lives in the data, not the recycled view. Toggling it means changing the
        // bean and rebinding the row.
        helper.setGone(R.id.ll_task_more,item.isShowMore());

        // The task name gets "-" as its isEmptyDefault fallback.
        helper.setText(R.id.tv_flow_status, StringUtils.isEmptyDefault(item.getTaskName(),"-"));

    }


}
