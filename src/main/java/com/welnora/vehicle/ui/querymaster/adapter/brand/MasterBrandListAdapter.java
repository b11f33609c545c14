/*
 * Backs an ExpandableListView whose groups are a mixed list: entries that are not BrandListBean
 * are shown as section titles through toString(), and BrandListBean entries are shown as brand
 * rows with a logo and an add button. getGroupType sorts each group into one of the two view
 * types. getGroupView reuses one shared layout for both types and switches visibility and
 * background per type. Every group exposes the same list of child strings, drawn with a hidden
 * image. Pressing a brand's add button hands the bean stored in the button's tag to the listener
 * set through setOnBrandListener.
 */
package com.welnora.vehicle.ui.querymaster.adapter.brand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.brand.BrandListBean;
import com.welnora.vehicle.utils.image.ImageUtils;

import java.util.List;

public class MasterBrandListAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Both group types inflate the same layout, so the type count only makes the list recycle
     * title rows with title rows and brand rows with brand rows.
     */
    private final int TYPE_COUNT = 2;
    private final int TYPE_TITLE = 0;
    private final int TYPE_ITEM = 1;

    private List<String> mChildDatas;
    private List<Object> mDatas;
    private LayoutInflater mInflater;

    /**
     * These background colors are resolved once in the constructor, while the add-button colors
     * are looked up on every bind.
     */
    private int mTitleBg = 0;
    private int mItemBg = 0;
    private int mChildItemBg = 0;

    public MasterBrandListAdapter(Context context, List<Object> datas, List<String> childTexts) {
        this.mContext = context;
        this.mDatas = datas;
        this.mChildDatas = childTexts;
        this.mInflater = LayoutInflater.from(context);
        mTitleBg = mContext.getResources().getColor(R.color.gray_f8);
        mItemBg = mContext.getResources().getColor(R.color.white);
        mChildItemBg = mContext.getResources().getColor(R.color.gray_f2);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // groupPosition is ignored, so every group returns the same children, and getChildrenCount
        // likewise returns the full size of the shared list for any group.
        return mChildDatas.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_hot_carmodel_item, null);
            holder.tvItem = (TextView) convertView.findViewById(R.id.tv_item);
            holder.ivImg = (ImageView) convertView.findViewById(R.id.iv_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvItem.setText(mChildDatas.get(childPosition));
        // INVISIBLE rather than GONE keeps the image slot's space in the child layout while hiding
        // it.
        holder.ivImg.setVisibility(View.INVISIBLE);

        convertView.setBackgroundColor(mChildItemBg);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mChildDatas.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mDatas.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // Any entry that is not a BrandListBean, such as a plain String header, is treated as a
        // title row.
        return mDatas.get(groupPosition) instanceof BrandListBean ? TYPE_ITEM : TYPE_TITLE;
    }

    @Override
    public int getGroupTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder = null;
        int type = getGroupType(groupPosition);
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_master_brand_filter, null);
            holder.tvItem = (TextView) view.findViewById(R.id.tv_item);
            holder.ivImg = (ImageView) view.findViewById(R.id.iv_img);
            holder.tvAddBrand = (TextView) view.findViewById(R.id.tv_add_brand);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // A recycled view may come from either type, so each branch resets every widget it
        // touches. The title branch also clears the button's tag and listener, so a header never
        // forwards a stale brand.
        if (type == TYPE_TITLE) {
            holder.tvItem.setText(mDatas.get(groupPosition).toString());
            holder.ivImg.setVisibility(View.GONE);
            holder.tvAddBrand.setVisibility(View.GONE);
            holder.tvAddBrand.setTag(null);
            holder.tvAddBrand.setOnClickListener(null);

            view.setBackgroundColor(mTitleBg);
        } else {
            BrandListBean temp = (BrandListBean) mDatas.get(groupPosition);
            holder.tvItem.setText(temp.getTitle());
            holder.ivImg.setVisibility(View.VISIBLE);
            holder.tvAddBrand.setVisibility(View.VISIBLE);
            // Clearing the drawable before loading stops a recycled row from showing the previous
            // brand's logo if the new one does not load.
            holder.ivImg.setImageDrawable(null);
            ImageUtils.showImage(holder.ivImg, temp.getFileName());

            view.setBackgroundColor(mItemBg);

            // The bean is stored in the button's tag and read back on click, so the click reports
            // whichever brand the row shows when it is tapped.
            holder.tvAddBrand.setTag(temp);
            // A checked brand gets a disabled gray button with the already-added label, and an
            // unchecked brand gets an enabled red button with the add label. Because a disabled
            // button receives no clicks, only unchecked brands reach the listener.
            if (temp.isIs_check()) {
                holder.tvAddBrand.setText("已添加");
                holder.tvAddBrand.setEnabled(false);
                holder.tvAddBrand.setBackgroundColor(mContext.getResources().getColor(R.color.gray_9f));
            } else {
                holder.tvAddBrand.setText("添加");
                holder.tvAddBrand.setEnabled(true);
                holder.tvAddBrand.setBackgroundColor(mContext.getResources().getColor(R.color.red));
            }
            holder.tvAddBrand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click does nothing when no listener is set or when the tag has been
                    // cleared.
                    if (mOnBrandListener != null) {
                        BrandListBean brand = (BrandListBean) v.getTag();
                        if (brand != null) {
                            mOnBrandListener.addBrand(brand);
                        }
                    }
                }
            });
        }


        return view;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which shift whenever mDatas changes, so they are reported as
        // unstable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches one inflated row's views so that recycling skips findViewById. Group and child rows
     * share this class, and tvAddBrand stays null for child rows.
     */
    static class ViewHolder {
        private TextView tvItem;
        private ImageView ivImg;
        private TextView tvAddBrand;
    }

    private MasterBrandListAdapter.OnBrandListener mOnBrandListener;

    public void setOnBrandListener(MasterBrandListAdapter.OnBrandListener l) {
        this.mOnBrandListener = l;
    }

    /**
     * Receives the brand whose add button was pressed. The adapter never changes is_check itself,
     * so the row's button state changes only after the data is updated and the list is refreshed.
     */
    public interface OnBrandListener {
        void addBrand(BrandListBean brand);
    }
}
