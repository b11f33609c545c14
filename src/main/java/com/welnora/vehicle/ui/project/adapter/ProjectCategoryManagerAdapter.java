/*
 * Lists project categories for management, showing each name with an optional item count. Both
 * click and long click on the row go to the adapter's child listeners.
 */
package com.welnora.vehicle.ui.project.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.project.categoty.ProjectCategoryBean;

import java.util.List;

public class ProjectCategoryManagerAdapter extends BaseQuickAdapter<ProjectCategoryBean, RBaseViewHolder> {

    public ProjectCategoryManagerAdapter(int layoutResId, List<ProjectCategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, ProjectCategoryBean item) {
        //栏目内分类项目数显示 (1是,0否)
        String categoryName = item.getIsShowCount() == 1 && item.getItemCount() > 0 ?
                item.getItemCategoryName() + "(" + item.getItemCount() + ")" : item.getItemCategoryName();
        helper.setText(R.id.tv_node_name, categoryName);

        helper.addOnClickListener(R.id.rl_category);
        helper.addOnLongClickListener(R.id.rl_category);
    }
}
