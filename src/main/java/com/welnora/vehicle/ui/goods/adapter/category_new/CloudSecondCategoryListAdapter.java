/*
 * ListView adapter for the subcategories shown inside one expanded cloud category row. Each row
 * shows the category name with an optional goods count and one status indicator. An arrow appears
 * when the category has its own subcategories; otherwise a downloaded label or a not-downloaded
 * icon is chosen by isDownload. The not-downloaded icon carries its bean and position as keyed
 * view tags. Its click handler reads them back and reports them, together with the parent position
 * fixed at construction, through SecondCategoryListener.
 */
package com.welnora.vehicle.ui.goods.adapter.category_new;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.goods.category_new.CloudCateListBean;

import java.util.List;

public class CloudSecondCategoryListAdapter extends BaseAdapter {

    private List<CloudCateListBean> mDataList;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The owning row's position in the outer list, passed unchanged into every callback. For
     * example, a tap on the third child reports position 2 along with this value, letting the host
     * locate both levels.
     */
    private int mParentPosition;
    private SecondCategoryListener mListener;

    public CloudSecondCategoryListAdapter(List<CloudCateListBean> dataList, Context context, int parentPosition) {
        this.mInflater = LayoutInflater.from(context);
        this.mDataList = dataList;
        this.mContext = context;
        this.mParentPosition = parentPosition;
    }


    @Override
    public int getCount() {
        // A null list gives zero rows rather than an exception.
        return mDataList == null ? 0 : mDataList.size();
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_cloud_second_category, viewGroup, false);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_node_name);
            viewHolder.downloadView = (TextView) convertView.findViewById(R.id.tv_download);
            viewHolder.noDownloadView = (ImageView) convertView.findViewById(R.id.iv_no_download);
            viewHolder.operView = (ImageView) convertView.findViewById(R.id.iv_oper);
            viewHolder.categoryLayout = (LinearLayout) convertView.findViewById(R.id.ll_category);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CloudCateListBean bean = mDataList.get(position);
        // Set on every bind, so each child row gets the gray_ee background whatever the recycled
        // view held.
        viewHolder.categoryLayout.setBackgroundColor(mContext.getResources().getColor(R.color.gray_ee));

        // Same count rule as the outer rows: "Name(3)" only when isShowCount is 1 and goodsCount
        // is above zero, plain name otherwise.
        if (bean.getIsShowCount() == 1 && bean.getGoodsCount() > 0) {
            viewHolder.nameView.setText(bean.getCategoryName() + "(" + bean.getGoodsCount() + ")");
        } else {
            viewHolder.nameView.setText(bean.getCategoryName());
        }

        // After each bind one of the three indicators is visible. hasSubCategory 1 shows the arrow
        // regardless of isDownload; otherwise isDownload 1 shows the downloaded label and any
        // other value shows the icon. Each branch sets visibility on every indicator it can
        // affect, so recycled rows keep no stale state.
        if (bean.getHasSubCategory() == 1) {
            viewHolder.noDownloadView.setVisibility(View.GONE);
            viewHolder.downloadView.setVisibility(View.GONE);
            viewHolder.operView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.operView.setVisibility(View.GONE);
            if (bean.getIsDownload() == 1) {
                viewHolder.noDownloadView.setVisibility(View.GONE);
                viewHolder.downloadView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.noDownloadView.setVisibility(View.VISIBLE);
                viewHolder.downloadView.setVisibility(View.GONE);
            }
        }

        // Two keyed tags are needed to carry two values, the bean and its int position, on the
        // same view. They are rewritten on every bind, so a recycled view reports its current row.
        viewHolder.noDownloadView.setTag(R.id.tag_cloud_category_bean, bean);
        viewHolder.noDownloadView.setTag(R.id.tag_cloud_category_position, position);
        viewHolder.noDownloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CloudCateListBean bean = (CloudCateListBean) view.getTag(R.id.tag_cloud_category_bean);
                // The cast unboxes the Integer stored at bind time. It is set before the listener
                // is attached, so a click always finds it.
                int position = (int) view.getTag(R.id.tag_cloud_category_position);
                if (mListener != null && bean != null) {
                    mListener.onSecondCategoryClick(bean, mParentPosition, position);
                }
            }
        });

        return convertView;
    }

    public void setListener(SecondCategoryListener listener) {
        this.mListener = listener;
    }

    public interface SecondCategoryListener {
        void onSecondCategoryClick(CloudCateListBean bean, int parentPosition, int position);
    }

    static class ViewHolder {
        TextView nameView;
        TextView downloadView;
        ImageView noDownloadView;
        ImageView operView;
        LinearLayout categoryLayout;
    }
}
