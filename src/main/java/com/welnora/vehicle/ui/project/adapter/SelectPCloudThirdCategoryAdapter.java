/*
 * Draws the deepest level of the cloud category tree as plain rows with no nested list. Each tap
 * reports the row's bean, this list's level and the parent id through ItemCategoryListener. The
 * adapter never changes expansion or selection itself. Any reaction belongs to the listener, such
 * as the adapter one level up, which forwards the event upward with its own parent id.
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
import com.welnora.vehicle.model.project.cloud.PCloudCategoryBean;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.List;

public class SelectPCloudThirdCategoryAdapter extends BaseAdapter {

    private ItemCategoryListener mListener;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<PCloudCategoryBean> mDataList;
    /**
     * Depth of this list. It sets the background shade and is passed as the position argument of
     * click events.
     */
    private int mLevel;
    /**
     * Id of the parent category, normalized through StringUtils.isEmptyInit and attached to each
     * click.
     */
    private String mParentId;

    public SelectPCloudThirdCategoryAdapter(Context context, List<PCloudCategoryBean> dataList, int level, String parentId) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDataList = dataList;
        mLevel = level;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_project_cloud_category, parent, false);
            holder.nodeName = (TextView) convertView.findViewById(R.id.tv_node_name);
            holder.subListView = (NonScrollListView) convertView.findViewById(R.id.slv_category);
            holder.categoryLayout = (RelativeLayout) convertView.findViewById(R.id.rl_category);
            holder.categoryContainer = (LinearLayout) convertView.findViewById(R.id.ll_category);
            holder.operIcon = (ImageView) convertView.findViewById(R.id.iv_oper);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PCloudCategoryBean bean = mDataList.get(position);
        holder.nodeName.setText(bean.getItemCategoryName());
        // Keeping the bean in the tag lets the handler report the item the row shows now, even
        // after the view has been recycled.
        holder.categoryLayout.setTag(bean);
        // At level 3, the depth reached under a level 1 top list, the row is gray_e4. Other levels
        // above 1 get gray_ee, and lower levels get white.
        if (mLevel > 1) {
            if (mLevel == 3) {
                holder.categoryContainer.setBackgroundColor(mContext.getResources().getColor(R.color.gray_e4));
            } else {
                holder.categoryContainer.setBackgroundColor(mContext.getResources().getColor(R.color.gray_ee));
            }
        } else {
            holder.categoryContainer.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        // The icon still follows the has-subcategories flag, even though this level never shows
        // children.
        if (bean.getHasSubItemCategory() == 1) {
            holder.operIcon.setImageResource(R.drawable.ic_drop_down2);
        } else {
            holder.operIcon.setImageResource(R.drawable.ic_right_item);
        }
        // The sub-list is hidden on every bind, because the shared row layout includes a sub-list
        // that this level does not fill.
        holder.subListView.setVisibility(View.GONE);
        holder.categoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PCloudCategoryBean categoryBean = (PCloudCategoryBean) v.getTag();
                // A tap made while no listener is set does nothing.
                if (mListener != null) {
                    mListener.onItemClick(categoryBean, mLevel, mParentId);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView nodeName;
        ImageView operIcon;
        RelativeLayout categoryLayout;
        LinearLayout categoryContainer;
        NonScrollListView subListView;
    }

    public void setListener(ItemCategoryListener listener) {
        mListener = listener;
    }

    /**
     * Called with the tapped bean, the value in the position slot (which this adapter fills with
     * its level), and the parent id.
     */
    public interface ItemCategoryListener {
        void onItemClick(PCloudCategoryBean categoryBean, int position, String subParentId);
    }
}
