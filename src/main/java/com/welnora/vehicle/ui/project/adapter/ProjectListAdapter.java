/*
 * Lists projects with name, category, enabled status and labor fee. A long press on a row goes to
 * the adapter's item-child long-click listener.
 */
package com.welnora.vehicle.ui.project.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.project.ProjectListBean;

import java.util.List;

public class ProjectListAdapter extends BaseQuickAdapter<ProjectListBean, RBaseViewHolder> {

    public ProjectListAdapter(int layoutResId, List<ProjectListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, ProjectListBean item) {
        helper.setText(R.id.tv_name, item.getItemName());
        helper.setText(R.id.tv_type, item.getItemCategoryName());
        helper.setText(R.id.tv_status, item.getEnabledName());
        // The fee is concatenated as returned, with no formatting.
        helper.setText(R.id.tv_info, "工时费：¥" + item.getWorkAmount());

        helper.addOnLongClickListener(R.id.ll_project);
    }
}
