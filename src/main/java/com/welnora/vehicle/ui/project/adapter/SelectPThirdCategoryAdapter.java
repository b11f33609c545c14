/*
 * Renders the category list for the deepest level of the project category picker. It uses the same
 * row layout as SelectPSecondCategoryAdapter but never expands a row. Each row shows the name with
 * an optional count, a background chosen by mLevel, and a children icon. Every tap goes straight
 * to ItemCategoryListener.onItemClick with this adapter's level and parent. The second-level
 * adapter creates one of these per expanded row and sets the listener that forwards taps upward.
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
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.List;

/**
 * 项目云选择三级分类
 */
public class SelectPThirdCategoryAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<ProjectCategoryBean> mDataList;
    /**
     * The creating adapter sets this to its own level plus one, so rows under a level-2 list get 3
     * and the gray_e4 background.
     */
    private int mLevel;
    private String mParentId;//父分类
    private String mParentName;//父分类名称
    private ItemCategoryListener mListener;


    public SelectPThirdCategoryAdapter(Context context, List<ProjectCategoryBean> dataList, int level, String parentId, String parentName) {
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
        // Rows are recycled. A row is inflated and its views looked up once, and later binds reuse
        // the holder stored in the tag.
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

        // Same label rule as the second level: "B" with isShowCount 1 and count 3 shows "B(3)",
        // otherwise just the bare name.
        if (isShowCount == 1 && count > 0) {
            cateName = bean.getItemCategoryName() + "(" + bean.getItemCount() + ")";
        } else {
            cateName = bean.getItemCategoryName();
        }
        cateText.setText(cateName);
        // Kept on the clickable layout so the click handler reads the bean this row currently
        // shows.
        viewHolder.categoryLayout.setTag(bean);


        //二级以上分类回显不同的背景色
        if (mLevel > 1) {
            //三级分类
            if (mLevel == 3) {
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
            // The icon still reflects hasSubItemCategory, even though this level never opens
            // children.
            viewHolder.operIcon.setImageResource(R.drawable.ic_drop_down2);
        } else {
            viewHolder.operIcon.setImageResource(R.drawable.ic_right_item);
        }

        //第三级不可再展开，隐藏
        viewHolder.categoryList.setVisibility(View.GONE);

        viewHolder.categoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectCategoryBean categoryBean = (ProjectCategoryBean) v.getTag();
                // Every tap is forwarded, including rows whose hasSubItemCategory is 1. The parent
                // id and name are the ones passed in by the creating adapter.
                if (mListener != null) {//回调给父适配器
                    mListener.onItemClick(categoryBean, mLevel, mParentId, mParentName);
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
     * Single callback for a tapped row. The second-level adapter implements it to add its own
     * parent to the path.
     */
    public interface ItemCategoryListener {

        void onItemClick(ProjectCategoryBean bean, int level, String parentId, String parentName);
    }

    public void setListener(ItemCategoryListener listener) {
        this.mListener = listener;
    }
}
