/*
 * Renders local project categories for selection as a fully expanded tree. Any row with children
 * nests another PSecondCategoryListAdapter over those children. A row has a drop-down arrow when
 * it has children and a right arrow otherwise. Only leaf rows (flag 0) react to clicks, reporting
 * the bean, a parent position and the row index through SecondCategoryListener. Each nested
 * adapter forwards its reports unchanged, so every leaf selection at any depth reaches the
 * outermost listener.
 */
package com.welnora.vehicle.ui.project.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.project.categoty.ProjectCategoryBean;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.List;

public class PSecondCategoryListAdapter extends BaseAdapter {

    private List<ProjectCategoryBean> mDataList;
    private LayoutInflater mInflater;
    private Context mContext;
    private SecondCategoryListener mListener;
    /**
     * The item position of the row that owns this list, reported with every leaf click raised at
     * this level.
     */
    private int mParentPosition;//父节点position

    public PSecondCategoryListAdapter(List<ProjectCategoryBean> dataList, Context context, int position) {
        this.mInflater = LayoutInflater.from(context);
        this.mDataList = dataList;
        this.mContext = context;
        this.mParentPosition = position;
    }

    @Override
    public int getCount() {
        // A null child list gives zero rows, so a nested list over missing children stays empty.
        if (mDataList == null) {
            return 0;
        }
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_select_project_second_category, parent, false);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_node_name);
            viewHolder.arrowIcon = (ImageView) convertView.findViewById(R.id.iv_right);
            viewHolder.categoryLayout = (LinearLayout) convertView.findViewById(R.id.ll_cate);
            viewHolder.subCategoryList = (NonScrollListView) convertView.findViewById(R.id.slv_category);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ProjectCategoryBean categoryBean = mDataList.get(position);
        viewHolder.nameText.setText(categoryBean.getItemCategoryName());

        // The bean and its index are rewritten on every bind, so the click handler reads the item
        // the recycled row currently shows.
        viewHolder.categoryLayout.setTag(R.id.tag_cloud_category_bean, categoryBean);
        viewHolder.categoryLayout.setTag(R.id.tag_cloud_category_position, position);

        // Only flag 1 selects the drop-down arrow. Any other value, including 0, shows the right
        // arrow.
        if (categoryBean.getHasSubItemCategory() == 1) {
            viewHolder.arrowIcon.setImageResource(R.drawable.ic_drop_down2);
        } else {
            viewHolder.arrowIcon.setImageResource(R.drawable.ic_right_text);
        }

        // There is no expanded state here: a row with children always shows its nested list. A
        // null child list still gets an adapter, which reports zero rows.
        if (categoryBean.getHasSubItemCategory() == 1) {
            //二级分类
            List<ProjectCategoryBean> subCategory = categoryBean.getSubItemCategory();
            // The nested adapter gets this row's item position as its parent position. A leaf at
            // index 2 under a row whose item position is 5 reports (leaf, 5, 2).
            PSecondCategoryListAdapter listAdapter = new PSecondCategoryListAdapter(subCategory, mContext, categoryBean.getItemPosition());
            // Reports pass upward unchanged, so the outer listener receives the innermost leaf's
            // parent position, not this level's.
            listAdapter.setListener(new SecondCategoryListener() {
                @Override
                public void onSecondCategoryClick(ProjectCategoryBean categoryBean, int parentPosition, int position) {
                    if (mListener != null) {
                        mListener.onSecondCategoryClick(categoryBean, parentPosition, position);
                    }
                }
            });
            viewHolder.subCategoryList.setAdapter(listAdapter);
            viewHolder.subCategoryList.setVisibility(View.VISIBLE);
        } else {
            viewHolder.subCategoryList.setVisibility(View.GONE);
        }

        viewHolder.categoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectCategoryBean categoryBean = (ProjectCategoryBean) v.getTag(R.id.tag_cloud_category_bean);
                // The index was boxed into the tag as an Integer and is unboxed here.
                int tagPosition = (int) v.getTag(R.id.tag_cloud_category_position);

                // Only flag 0 raises a selection. For example, a row with flag 2 gets the right
                // arrow, no nested list, and its clicks do nothing.
                if (categoryBean.getHasSubItemCategory() == 0) {//最后一级
                    if (mListener != null && categoryBean != null) {
                        mListener.onSecondCategoryClick(categoryBean, mParentPosition, tagPosition);
                    }
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {

        TextView nameText;
        ImageView arrowIcon;
        LinearLayout categoryLayout;
        NonScrollListView subCategoryList;

    }

    /**
     * If no listener is set, leaf clicks at this level and all nested levels are dropped.
     */
    public void setListener(SecondCategoryListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the chosen leaf, its owning row's item position, and its index within that row's
     * list.
     */
    public interface SecondCategoryListener {
        void onSecondCategoryClick(ProjectCategoryBean categoryBean, int parentPosition, int position);
    }
}
