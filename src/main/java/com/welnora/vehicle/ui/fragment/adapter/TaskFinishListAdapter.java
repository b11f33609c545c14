/*
 * Binds each finished-task TaskFinishListBean to a BaseQuickAdapter row with the plate, brand,
 * brand image, progress text and finish time. ll_show_flow is registered as a child-click target
 * for the hosting screen.
 */
package com.welnora.vehicle.ui.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.task.TaskFinishListBean;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

public class TaskFinishListAdapter extends BaseQuickAdapter<TaskFinishListBean, RBaseViewHolder> {

    public TaskFinishListAdapter(int layoutResId, List<TaskFinishListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, TaskFinishListBean item) {
        helper.setText(R.id.tv_plate_number, StringUtils.isEmptyInit(item.getCarNo()));
        helper.setText(R.id.tv_car_brand, StringUtils.isEmptyInit(item.getCarBrandName()));
        helper.addOnClickListener(R.id.ll_show_flow);

        // The brand image is requested only for a non-empty URL; otherwise iv_icon gets the
        // layout's placeholder back.
        helper.setHttpImage(R.id.iv_icon, item.getBrandImage(), R.drawable.default_loading_image);
        // The task name, with "-" passed to isEmptyDefault as its fallback, follows the fixed
        // "进度：" prefix.
        helper.setText(R.id.tv_flow_status, "进度："+StringUtils.isEmptyDefault(item.getTaskName(),"-"));
        helper.setText(R.id.tv_finish_time,StringUtils.isEmptyInit(item.getUpdatedAt()));

        helper.addOnClickListener(R.id.ll_show_flow);
    }


}
