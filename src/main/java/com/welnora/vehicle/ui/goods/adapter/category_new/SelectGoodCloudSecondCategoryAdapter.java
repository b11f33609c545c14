/*
 * Renders child categories of CloudCateListBean inside a parent row's embedded list, with no
 * further nesting. Each row gets the name with an optional count, a background chosen by mLevel
 * and an arrow or drop-down icon, and its own nested list is always hidden. The bean is stored as
 * the clickable area's tag. A tap sends that bean, this adapter's level and the parent id fixed at
 * construction to the ItemCategoryListener set through setListener.
 */
package com.welnora.vehicle.ui.goods.adapter.category_new;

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
import com.welnora.vehicle.model.goods.category_new.CloudCateListBean;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.List;

public class SelectGoodCloudSecondCategoryAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<CloudCateListBean> mDataList;
    private int mLevel;
    /**
     * One parent id shared by every row and reported unchanged with each click.
     */
    private String mParentId;

    /**
     * Null until setListener is called, and clicks are ignored in that state.
     */
    private ItemCategoryListener mListener;

    public SelectGoodCloudSecondCategoryAdapter(Context context, List<CloudCateListBean> list, int level, String parentId) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDataList = list;
        mLevel = level;
        // Holds whatever StringUtils.isEmptyInit returns for the given id, and every click later
        // passes on that value.
        mParentId = StringUtils.isEmptyInit(parentId);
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
        // The position serves as the id, so it does not follow a bean when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are inflated and looked up only for new rows; reused rows bring their ViewHolder
        // in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_project_cloud_category, parent, false);
            holder.nodeName = (TextView) convertView.findViewById(R.id.tv_node_name);
            holder.subList = (NonScrollListView) convertView.findViewById(R.id.slv_category);
            holder.categoryLayout = (RelativeLayout) convertView.findViewById(R.id.rl_category);
            holder.containerLayout = (LinearLayout) convertView.findViewById(R.id.ll_category);
            holder.operIcon = (ImageView) convertView.findViewById(R.id.iv_oper);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CloudCateListBean bean = mDataList.get(position);
        // A positive count is shown only when isShowCount is 1, e.g. "Brakes" with 2 shows
        // "Brakes(2)".
        if (bean.getIsShowCount() == 1 && bean.getGoodsCount() > 0) {
            holder.nodeName.setText(bean.getCategoryName() + "(" + bean.getGoodsCount() + ")");
        } else {
            holder.nodeName.setText(bean.getCategoryName());
        }
        // The bean itself is stored here, so a click hands over the object, and each bind of a
        // recycled row replaces it.
        holder.categoryLayout.setTag(bean);
        // When a level-1 SelectGoodCloudCategoryAdapter builds this adapter, mLevel is 2 and rows
        // get gray_ee; level 3 gives gray_e4.
        if (mLevel > 1) {
            if (mLevel == 3) {
                //第三层
                holder.containerLayout.setBackgroundColor(mContext.getResources().getColor(R.color.gray_e4));
            } else {
                //第二层
                holder.containerLayout.setBackgroundColor(mContext.getResources().getColor(R.color.gray_ee));
            }
        } else {
            //第一层 白色
            holder.containerLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        // The icon still reflects hasSubCategory even though child lists are never shown at this
        // depth.
        if (bean.getHasSubCategory() == 1) {
            holder.operIcon.setImageResource(R.drawable.ic_drop_down2);
        } else {
            holder.operIcon.setImageResource(R.drawable.ic_right_item);
        }

        //不展示3级目录
        holder.subList.setVisibility(View.GONE);
        // The nested list has just been hidden on every bind, so a recycled row cannot keep one
        // open.
        holder.categoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CloudCateListBean cloudCateListBean = (CloudCateListBean) v.getTag();
                // The tag is checked for null before the bean is handed over.
                if (mListener != null && cloudCateListBean != null) {
                    // mLevel here is this child list's depth, which SelectGoodCloudCategoryAdapter
                    // replaces with its own level when relaying.
                    mListener.onItemClick(cloudCateListBean, mLevel, mParentId);
                }
            }
        });
        return convertView;
    }

    public void setListener(ItemCategoryListener listener) {
        this.mListener = listener;
    }

    /**
     * A single callback that receives the tapped bean with its level and parent id.
     */
    public interface ItemCategoryListener {
        void onItemClick(CloudCateListBean bean, int level, String parentId);
    }

    /**
     * Holds a row's child views and is kept in the row's tag.
     */
    static class ViewHolder {
        TextView nodeName;
        NonScrollListView subList;
        RelativeLayout categoryLayout;
        LinearLayout containerLayout;
        ImageView operIcon;
    }
}
