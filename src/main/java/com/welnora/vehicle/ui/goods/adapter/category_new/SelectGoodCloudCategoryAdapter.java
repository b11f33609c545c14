/*
 * Renders one level of a collapsible category tree from CloudCateListBean entries. getView reuses
 * or inflates a row and shows the name with an optional goods count. It picks a background by
 * mLevel and, for an expanded bean with children, attaches a SelectGoodCloudSecondCategoryAdapter
 * to the row's embedded NonScrollListView. A tap on a row reaches the listener as onItemClick with
 * its position, and a tap on a child row arrives as onSecondItemClick, both through the single
 * ItemCategoryListener given to setListener.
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
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.List;

public class SelectGoodCloudCategoryAdapter extends BaseAdapter {

    /**
     * Serves row inflation, colour lookup and construction of the nested adapters.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Read directly by getCount and getItem, so it must be non-null and positions must stay within
     * its bounds.
     */
    private List<CloudCateListBean> mDataList;
    /**
     * 1 or less means white rows, 3 means gray_e4 and any other value above 1 means gray_ee; child
     * adapters receive mLevel + 1.
     */
    private int mLevel;

    /**
     * Null until setListener runs, and taps are dropped until then.
     */
    private ItemCategoryListener mListener;

    public SelectGoodCloudCategoryAdapter(Context context, List<CloudCateListBean> list, int level) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDataList = list;
        mLevel = level;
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
        // The id is the position itself, so it is not tied to a particular bean.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflation and view lookup happen only for new rows; recycled rows return their
        // ViewHolder from the tag.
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
        // The count shows only with isShowCount 1 and a positive count, e.g. "Wheels" with 3 gives
        // "Wheels(3)", and with 0 gives "Wheels".
        if (bean.getIsShowCount() == 1 && bean.getGoodsCount() > 0) {
            holder.nodeName.setText(bean.getCategoryName() + "(" + bean.getGoodsCount() + ")");
        } else {
            holder.nodeName.setText(bean.getCategoryName());
        }
        // The click handler reads the position from this tag, and each bind refreshes it for
        // recycled rows.
        holder.categoryLayout.setTag(position);
        // The background is reset on each bind so that recycled rows take the right depth colour.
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

        // The icon reflects only whether children exist, not whether the row is expanded.
        if (bean.getHasSubCategory() == 1) {
            holder.operIcon.setImageResource(R.drawable.ic_drop_down2);
        } else {
            holder.operIcon.setImageResource(R.drawable.ic_right_item);
        }

        // Every path sets the nested list's visibility, which clears children left over from a
        // recycled row.
        if (bean.isExpend()) {
            List secondList = bean.getSubCategory();
            // Children appear only if the flag is 1 and the sub-list is non-empty.
            if (bean.getHasSubCategory() == 1 && !ListUtils.isEmpty(secondList)) {
                // Concatenating with "" turns the category id into the String parent id the child
                // adapter takes; a new child adapter is made on every bind.
                SelectGoodCloudSecondCategoryAdapter adapter = new SelectGoodCloudSecondCategoryAdapter(mContext,
                        secondList, mLevel + 1, bean.getCategoryId() + "");
                adapter.setListener(new SelectGoodCloudSecondCategoryAdapter.ItemCategoryListener() {
                    @Override
                    public void onItemClick(CloudCateListBean bean, int level, String parentId) {
                        if (mListener != null) {
                            // The child's level argument is dropped and this adapter's own mLevel
                            // is reported with the child's bean and parent id.
                            mListener.onSecondItemClick(bean, mLevel, parentId);
                        }
                    }
                });
                holder.subList.setAdapter(adapter);
                holder.subList.setVisibility(View.VISIBLE);
            } else {
                //无子类
                holder.subList.setVisibility(View.GONE);
            }
        } else {
            holder.subList.setVisibility(View.GONE);
        }

        // Each bind installs a new click listener in place of the old one.
        holder.categoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (mListener != null) {
                    // Row taps carry the position, not the bean, and always "0" as the parent id.
                    mListener.onItemClick(position, mLevel, "0");
                }
            }
        });
        return convertView;
    }

    public void setListener(ItemCategoryListener listener) {
        this.mListener = listener;
    }

    /**
     * onItemClick is for this list's own rows, and onSecondItemClick for rows of a nested child
     * list.
     */
    public interface ItemCategoryListener {
        void onItemClick(int position, int level, String parentId);

        void onSecondItemClick(CloudCateListBean bean, int level, String parentId);
    }

    /**
     * Caches a row's child views, and is stored as that row's tag.
     */
    static class ViewHolder {
        TextView nodeName;
        NonScrollListView subList;
        RelativeLayout categoryLayout;
        LinearLayout containerLayout;
        ImageView operIcon;
    }
}
