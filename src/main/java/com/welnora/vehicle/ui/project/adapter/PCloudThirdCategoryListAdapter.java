/*
 * Renders the innermost level of the cloud category tree, with no nesting. Each row shows the
 * category name and either a downloaded label or a download icon. The arrow is always hidden and
 * the background color differs from the second level. A click on the download icon reports the
 * bean with the parent category id given at construction, through ThirdCategoryListener.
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
import com.welnora.vehicle.model.project.cloud.PCloudCategoryBean;

import java.util.List;

public class PCloudThirdCategoryListAdapter extends BaseAdapter {

    private List<PCloudCategoryBean> mDataList;
    private LayoutInflater mInflater;
    private Context mContext;

    private ThirdCategoryListener mListener;
    /**
     * The id of the category owning this list, attached to every download click.
     */
    private int mParentId;//父节点id

    public PCloudThirdCategoryListAdapter(List<PCloudCategoryBean> dataList, Context context, int parentId) {
        this.mInflater = LayoutInflater.from(context);
        this.mDataList = dataList;
        this.mContext = context;
        this.mParentId = parentId;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so an empty child list renders nothing.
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
            // Reuses the second-level row layout, but its nested list and row container are never
            // looked up or changed here.
            convertView = mInflater.inflate(R.layout.item_project_cloud_second_category, parent, false);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_node_name);
            viewHolder.downloadText = (TextView) convertView.findViewById(R.id.tv_download);
            viewHolder.noDownloadIcon = (ImageView) convertView.findViewById(R.id.iv_no_download);
            viewHolder.categoryLayout = (LinearLayout) convertView.findViewById(R.id.ll_category);
            viewHolder.operIcon = (ImageView) convertView.findViewById(R.id.iv_oper);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PCloudCategoryBean categoryBean = mDataList.get(position);
        viewHolder.nameText.setText(categoryBean.getItemCategoryName());

        // The arrow is hidden for every row, so each item at this level is drawn as a leaf
        // whatever its sub-category flag says.
        viewHolder.operIcon.setVisibility(View.GONE);

        // Both views are set explicitly in each branch, so a recycled row cannot show both or
        // neither.
        if (categoryBean.getIsDownload() == 1) {//下载
            viewHolder.noDownloadIcon.setVisibility(View.GONE);
            viewHolder.downloadText.setVisibility(View.VISIBLE);
        } else {//未下载
            viewHolder.noDownloadIcon.setVisibility(View.VISIBLE);
            viewHolder.downloadText.setVisibility(View.GONE);
        }

        // This background is set on every bind, which keeps third-level rows visually apart from
        // second-level rows.
        viewHolder.categoryLayout.setBackgroundColor(mContext.getResources().getColor(R.color.gray_e4));

        // Keyed tags are used because the plain tag of the row view already holds the ViewHolder.
        viewHolder.noDownloadIcon.setTag(R.id.tag_cloud_category_bean, categoryBean);
        viewHolder.noDownloadIcon.setTag(R.id.tag_cloud_category_position, position);

        viewHolder.noDownloadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is read from the tag at click time, so the click reports the item the
                // recycled view shows now.
                PCloudCategoryBean categoryBean = (PCloudCategoryBean) v.getTag(R.id.tag_cloud_category_bean);
                if (mListener != null && categoryBean != null) {
                    mListener.onThirdCategoryClick(categoryBean, mParentId);
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {

        TextView nameText;
        TextView downloadText;
        ImageView noDownloadIcon;
        LinearLayout categoryLayout;
        ImageView operIcon;
    }

    /**
     * Without a listener, download clicks are ignored.
     */
    public void setListener(ThirdCategoryListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the clicked leaf and the id of its owning category.
     */
    public interface ThirdCategoryListener {

        void onThirdCategoryClick(PCloudCategoryBean categoryBean, int parentId);
    }
}
