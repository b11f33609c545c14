/*
 * Feeds an expandable list whose groups are a mixed list: a CarModelBean becomes a model row with
 * image, title and expand arrow, and any other object becomes a section title shown through
 * toString(). Child calls ignore groupPosition, so every group, title rows included, reports the
 * same shared list of strings as its children. Group and child rows inflate the same layout and
 * use one ViewHolder shape, and getGroupType lets the list keep title views and model views apart
 * when it recycles them. The three row background colors are resolved once in the constructor, so
 * binding does not read resources for each row.
 */
package com.welnora.vehicle.ui.addcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.carmodel.CarModelBean;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.image.ImageUtils;

import java.util.HashMap;
import java.util.List;

public class CarModelListAdapter extends BaseExpandableListAdapter {

    private List<Object> mDatas;
    private List<String> mChildDatas;
    private Context mContext;
    private LayoutInflater mInflater;
    private int mImageSize;
    private final int TYPE_COUNT = 2;
    private final int TYPE_TITLE = 1;
    private final int TYPE_ITEM = 2;
    private HashMap<String, Integer> mSelector;
    /**
     * Filled in the constructor, so changing the color resources needs a new adapter.
     */
    private int mTitleBg = 0;
    private int mItemBg = 0;
    private int mChildItemBg = 0;


    public CarModelListAdapter(Context context, List<Object> datas, List<String> list) {
        this.mContext = context;
        this.mDatas = datas;
        this.mChildDatas = list;
        this.mInflater = LayoutInflater.from(mContext);
        this.mImageSize = BaseUtils.dp2px(context, 40f);

        mTitleBg = mContext.getResources().getColor(R.color.gray_f8);
        mItemBg = mContext.getResources().getColor(R.color.white);
        mChildItemBg = mContext.getResources().getColor(R.color.gray_f2);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // groupPosition is not used; child 0 is the same string under every group.
        return mChildDatas.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            // With a null parent the root's layout_* attributes from the XML are not applied to
            // the inflated view.
            convertView = mInflater.inflate(R.layout.item_carmodel, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_item);
            holder.leftIcon = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.iv_img_right);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.titleText.setText(mChildDatas.get(childPosition));
        // INVISIBLE rather than GONE keeps the icon's space, so a child's text starts where a
        // model row's title starts.
        holder.leftIcon.setVisibility(View.INVISIBLE);
        holder.arrowIcon.setBackgroundResource(R.drawable.icon_item_right_arrow);
        // Set on every bind, because a recycled view may carry another row's color.
        convertView.setBackgroundColor(mChildItemBg);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The same count for every group, so a title row can expand to the same children as a
        // model row.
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
        // Chooses the row kind from the object's class: for a list ["Audi", bean], position 0 is a
        // title and position 1 a model row.
        if (mDatas.get(groupPosition) instanceof CarModelBean) {
            return TYPE_ITEM;
        } else {
            return TYPE_TITLE;
        }
    }

    @Override
    public int getGroupTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // The kind is worked out before reuse so the branch below configures the holder for this
        // row, whatever it showed before.
        int type = getGroupType(groupPosition);

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_carmodel, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_item);
            holder.leftIcon = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.iv_img_right);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        int tempColor;
        if (type == TYPE_TITLE) {
            holder.titleText.setText(mDatas.get(groupPosition).toString());
            // Title rows hide both icons with GONE, so the text takes the full width.
            holder.leftIcon.setVisibility(View.GONE);
            holder.arrowIcon.setVisibility(View.GONE);
            tempColor = mTitleBg;
        } else {
            CarModelBean carModelBean = (CarModelBean) mDatas.get(groupPosition);
            holder.titleText.setText(carModelBean.getTitle());
            holder.leftIcon.setVisibility(View.VISIBLE);
            // The arrow follows the bean's own isExpend flag; the isExpanded argument passed in is
            // not consulted, so the owner has to keep that flag in step.
            if (carModelBean.isExpend()) {
                holder.arrowIcon.setBackgroundResource(R.drawable.icon_item_up_arrow);
            } else {
                holder.arrowIcon.setBackgroundResource(R.drawable.icon_item_right_arrow);
            }
            String url = carModelBean.getFile_name();
            ImageUtils.showImage(holder.leftIcon, url);
            tempColor = mItemBg;
        }
        // The background is applied last, after the branch has picked the title color or the model
        // row color.
        convertView.setBackgroundColor(tempColor);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // False, since ids are positions and change whenever mDatas changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class ViewHolder {
        TextView titleText;
        ImageView leftIcon;
        ImageView arrowIcon;
    }
}
