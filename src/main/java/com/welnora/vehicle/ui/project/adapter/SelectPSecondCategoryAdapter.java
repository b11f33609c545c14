/*
 * Renders one level of a project category tree as list rows. Each expanded row that has children
 * gets a nested SelectPThirdCategoryAdapter. A row shows the category name with an optional count,
 * a background chosen by mLevel, and an icon telling whether it has children. Tapping a row with
 * children flips the bean's expanded flag and calls notifyDataSetChanged, so the next getView
 * shows or hides the nested list. Tapping a leaf reports it through
 * ItemCategoryListener.onItemClick. Taps inside the nested list come back through
 * onThridItemClick, carrying both this adapter's parent and the nested adapter's parent.
 */
package com.welnora.vehicle.ui.project.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.project.categoty.ProjectCategoryBean;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.List;

/**
 * 项目云选择二级分类适配器
 */
public class SelectPSecondCategoryAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<ProjectCategoryBean> mDataList;
    /**
     * Depth of the rows this adapter shows. It chooses the row background and is passed on plus
     * one to the nested adapter.
     */
    private int mLevel;
    private String mParentId; //父分类
    private String mParentName;//父分类名称
    private ItemCategoryListener mListener;


    public SelectPSecondCategoryAdapter(Context context, List<ProjectCategoryBean> dataList, int level, String parentId, String parentName) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mDataList = dataList;
        this.mLevel = level;

        this.mParentId = StringUtils.isEmptyInit(parentId);
        this.mParentName = StringUtils.isEmptyInit(parentName);
    }


    @Override
    public int getCount() {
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
            convertView = mInflater.inflate(R.layout.item_project_cloud_category, parent, false);
            viewHolder.nodeNameText = convertView.findViewById(R.id.tv_node_name);
            viewHolder.categoryList = convertView.findViewById(R.id.slv_category);
            viewHolder.categoryLayout = convertView.findViewById(R.id.rl_category);
            //分类父容器（回显不同的背景色）
            viewHolder.categoryContainer = convertView.findViewById(R.id.ll_category);
            //展开，关闭操作图标
            viewHolder.operIcon = convertView.findViewById(R.id.iv_oper);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ProjectCategoryBean bean = mDataList.get(position);

        TextView cateText = viewHolder.nodeNameText;
        int isShowCount = bean.getIsShowCount();
        int count = bean.getItemCount();
        String cateName;

        // The count is appended only when isShowCount is 1 and the count is positive. For example,
        // category "A" with count 5 shows "A(5)", while count 0 shows just "A".
        if (isShowCount == 1 && count > 0) {
            cateName = bean.getItemCategoryName() + "(" + bean.getItemCount() + ")";
        } else {
            cateName = bean.getItemCategoryName();
        }
        cateText.setText(cateName);
        // The bean is stored on the clickable layout so the click listener reads the bean bound to
        // this row at click time, even after recycling.
        viewHolder.categoryLayout.setTag(bean);


        //二级以上分类回显不同的背景色
        if (mLevel > 1) {
            //三级分类
            if (mLevel == 3) {
                // Level 3 gets gray_e4, levels 2 and 4 or higher get gray_ee, and level 1 or lower
                // gets white.
                viewHolder.categoryContainer.setBackgroundColor(mContext.getResources().getColor(R.color.gray_e4));
            } else {
                viewHolder.categoryContainer.setBackgroundColor(mContext.getResources().getColor(R.color.gray_ee));
            }
        } else {
            //顶层分类
            viewHolder.categoryContainer.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        // 1：有子类目
        // 0：无子类目
        if (bean.getHasSubItemCategory() == 1) {
            viewHolder.operIcon.setImageResource(R.drawable.ic_drop_down2);
        } else {
            viewHolder.operIcon.setImageResource(R.drawable.ic_right_item);
        }

        //下一级分类展开操作
        if (bean.isExpend()) {
            // The nested list appears only when the bean is expanded, reports children (1) and has
            // a non-empty child list. Otherwise it is set to GONE, which also hides a list left
            // visible on a recycled row.
            List<ProjectCategoryBean> subCategoryList = bean.getSubItemCategory();
            // 1：有子类目
            // 0：无子类目
            if (bean.getHasSubItemCategory() == 1 && !ListUtils.isEmpty(subCategoryList)) {
                // A new nested adapter is built on every bind of an expanded row, one level
                // deeper, with this bean's id and name as its parent.
                SelectPThirdCategoryAdapter thirdCategoryAdapter = new SelectPThirdCategoryAdapter(mContext, subCategoryList, mLevel + 1, bean.getItemCategoryId() + "", bean.getItemCategoryName());
                thirdCategoryAdapter.setListener(new SelectPThirdCategoryAdapter.ItemCategoryListener() {

                    @Override
                    public void onItemClick(ProjectCategoryBean bean, int level, String parentId, String parentName) {
                        if (mListener != null) {
                            // Adds this adapter's own parent id and name to the nested adapter's
                            // parent id and name, so the receiver gets the whole path of the
                            // tapped item.
                            mListener.onThridItemClick(bean, mParentId, mParentName, parentId, parentName, level);
                        }
                    }
                });
                viewHolder.categoryList.setAdapter(thirdCategoryAdapter);
                viewHolder.categoryList.setVisibility(View.VISIBLE);
            } else {
                viewHolder.categoryList.setVisibility(View.GONE);
            }
        } else {
            viewHolder.categoryList.setVisibility(View.GONE);
        }

        viewHolder.categoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProjectCategoryBean categoryBean = (ProjectCategoryBean) view.getTag();
                if (categoryBean != null) {
                    // 1：有子类目
                    if (categoryBean.getHasSubItemCategory() == 1) {
                        // The expanded state lives in the bean itself, so it survives rebinding
                        // and view recycling. notifyDataSetChanged then redraws the rows so
                        // getView can show or hide the nested list.
                        categoryBean.setExpend(!categoryBean.isExpend());
                        notifyDataSetChanged();
                    } else {
                        if (mListener != null) {
                            mListener.onItemClick(categoryBean, mLevel, mParentId, mParentName);
                        }
                    }
                }
            }
        });
        return convertView;
    }


    static class ViewHolder {
        TextView nodeNameText;
        NonScrollListView categoryList;
        RelativeLayout categoryLayout;
        LinearLayout categoryContainer;
        ImageView operIcon;
    }

    /**
     * onItemClick covers leaf rows of this adapter, and onThridItemClick covers rows of the nested
     * list.
     */
    public interface ItemCategoryListener {

        void onItemClick(ProjectCategoryBean bean, int level, String parentId, String parentName);

        void onThridItemClick(ProjectCategoryBean bean, String parentId, String parentName, String sencondParentId, String secondParentName, int level);
    }

    public void setListener(ItemCategoryListener listener) {
        this.mListener = listener;
    }
}
