/*
 * Renders the second level of a cloud category tree inside a parent row. A row whose category has
 * children can expand to nest a PCloudThirdCategoryListAdapter in a NonScrollListView. A leaf row
 * shows either a downloaded label or a download icon. Expansion lives in the bean's expend flag: a
 * row click flips it and rebinds the whole list. Download clicks from this level and from the
 * nested third level both leave through SecondCategoryListener with a category id meant as the
 * parent.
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
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.List;

public class PCloudSecondCategoryListAdapter extends BaseAdapter {

    private List<PCloudCategoryBean> mDataList;
    private LayoutInflater mInflater;
    private Context mContext;
    private SecondCategoryListener mListener;
    /**
     * Sent with every download click raised by this level's own icons, so the receiver learns
     * which category owns this list.
     */
    private int mParentId;//父节点id

    public PCloudSecondCategoryListAdapter(List<PCloudCategoryBean> dataList, Context context, int parentId) {
        this.mInflater = LayoutInflater.from(context);
        this.mDataList = dataList;
        this.mContext = context;
        this.mParentId = parentId;
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows instead of failing.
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
        // Row ids are plain positions, so they do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The child views are looked up once per inflated row and kept in the tag, so recycled
        // rows skip the lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_project_cloud_second_category, parent, false);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_node_name);
            viewHolder.downloadText = (TextView) convertView.findViewById(R.id.tv_download);
            viewHolder.noDownloadIcon = (ImageView) convertView.findViewById(R.id.iv_no_download);
            viewHolder.categoryLayout = (LinearLayout) convertView.findViewById(R.id.ll_category);
            viewHolder.operIcon = (ImageView) convertView.findViewById(R.id.iv_oper);
            viewHolder.subCategoryList = (NonScrollListView) convertView.findViewById(R.id.slv_category);
            viewHolder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.rl_category);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PCloudCategoryBean categoryBean = mDataList.get(position);
        viewHolder.nameText.setText(categoryBean.getItemCategoryName());
        // The bean is stored on the clickable views at every bind, so a click reads whichever item
        // the recycled view currently shows.
        viewHolder.rowLayout.setTag(categoryBean);
        viewHolder.noDownloadIcon.setTag(categoryBean);
        // Every optional part is reset to hidden before the branches below, because a recycled row
        // may still carry the previous row's visibility.
        viewHolder.categoryLayout.setBackgroundColor(mContext.getResources().getColor(R.color.gray_ee));
        viewHolder.subCategoryList.setVisibility(View.GONE);
        viewHolder.operIcon.setVisibility(View.GONE);
        viewHolder.noDownloadIcon.setVisibility(View.GONE);
        viewHolder.downloadText.setVisibility(View.GONE);

        // Rows with children show only the arrow and the nested list; their download controls stay
        // hidden from the reset above.
        if (categoryBean.getHasSubItemCategory() == 1) {
            viewHolder.operIcon.setVisibility(View.VISIBLE);
            viewHolder.subCategoryList.setVisibility(View.VISIBLE);
            viewHolder.operIcon.setImageResource(R.drawable.ic_drop_down2);

            if (categoryBean.isExpend()) {//展开
                viewHolder.operIcon.setImageResource(R.drawable.ic_drop_up2);

                // When a row is expanded but its child list is null or empty, only the up arrow is
                // shown and the nested list stays hidden.
                List<PCloudCategoryBean> subCategory = categoryBean.getSubItemCategory();
                if (categoryBean.getHasSubItemCategory() == 1 && !ListUtils.isEmpty(subCategory)) {
                    // A new nested adapter is built on each bind while expanded. Its parent id is
                    // this row's own category id, so for a row with id 12 a third-level download
                    // arrives as onCategoryClick(child, 12).
                    PCloudThirdCategoryListAdapter listAdapter = new PCloudThirdCategoryListAdapter(subCategory, mContext, categoryBean.getItemCategoryId());
                    listAdapter.setListener(new PCloudThirdCategoryListAdapter.ThirdCategoryListener() {
                        @Override
                        public void onThirdCategoryClick(PCloudCategoryBean categoryBean, int parentId) {
                            // The listener is read at click time, so a listener set after binding
                            // still receives nested clicks.
                            if (mListener != null) {
                                mListener.onCategoryClick(categoryBean, parentId);
                            }
                        }
                    });
                    viewHolder.subCategoryList.setAdapter(listAdapter);
                    viewHolder.subCategoryList.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.subCategoryList.setVisibility(View.GONE);
                }

            } else {
                viewHolder.subCategoryList.setVisibility(View.GONE);
            }
        } else {
            // A leaf row shows exactly one of the downloaded label or the download icon, chosen by
            // the download flag.
            if (categoryBean.getIsDownload() == 1) {//下载
                viewHolder.downloadText.setVisibility(View.VISIBLE);

            } else {//未下载
                viewHolder.noDownloadIcon.setVisibility(View.VISIBLE);

            }

        }

        // The row click changes the bean itself, then notifyDataSetChanged rebinds every row so
        // the arrow and nested list match the new state. Leaf rows ignore this click.
        viewHolder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PCloudCategoryBean categoryBean = (PCloudCategoryBean) v.getTag();
                if (categoryBean != null) {
                    //子分类
                    if (categoryBean.getHasSubItemCategory() == 1) {
                        categoryBean.setExpend(!categoryBean.isExpend());
                        notifyDataSetChanged();
                    }
                }
            }
        });

        // The leaf's download click reports mParentId, the id of the category that owns this whole
        // list, not the id of the clicked bean.
        viewHolder.noDownloadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PCloudCategoryBean categoryBean = (PCloudCategoryBean) v.getTag();

                if (categoryBean != null) {
                    if (mListener != null && categoryBean != null) {
                        mListener.onCategoryClick(categoryBean, mParentId);
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * Holds the child views found on first inflation so getView can rebind a recycled row without
     * searching it again.
     */
    static class ViewHolder {

        TextView nameText;
        TextView downloadText;
        ImageView noDownloadIcon;
        LinearLayout categoryLayout;
        ImageView operIcon;
        NonScrollListView subCategoryList;
        RelativeLayout rowLayout;

    }

    /**
     * Until a listener is set, download clicks at this level and below are dropped.
     */
    public void setListener(SecondCategoryListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the clicked category plus the id of the category one level above it.
     */
    public interface SecondCategoryListener {

        void onCategoryClick(PCloudCategoryBean categoryBean, int parentId);
    }
}
