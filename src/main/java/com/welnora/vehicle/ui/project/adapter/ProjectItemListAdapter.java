/*
 * Lists selected project items with their labor fee and quantity. The minus and plus buttons are
 * registered as child clicks, and the quantity shown is read from the item on each bind.
 */
package com.welnora.vehicle.ui.project.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.utils.project.FloatUtils;

import java.util.List;

public class ProjectItemListAdapter extends BaseQuickAdapter<ProjectSelectRsp.DataBean.PageDataBean, RBaseViewHolder> {

    public ProjectItemListAdapter(int layoutResId, List<ProjectSelectRsp.DataBean.PageDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, ProjectSelectRsp.DataBean.PageDataBean item) {
        helper.setText(R.id.tv_name, item.getItemName());
        // Unlike the plain project list, the fee goes through FloatUtils.formatFloat before being
        // shown.
        helper.setText(R.id.tv_info, "工时费：¥" + FloatUtils.formatFloat(item.getWorkAmount()));
        helper.setText(R.id.et_num, String.valueOf(item.getItemQuantity()));

        // This adapter does not change the quantity itself; the child-click handler must update
        // the item and refresh the row.
        helper.addOnClickListener(R.id.iv_sub);
        helper.addOnClickListener(R.id.iv_add);
    }
}
