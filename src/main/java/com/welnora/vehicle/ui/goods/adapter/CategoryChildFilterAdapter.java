/*
 * Binds a list of second-level category entries, each row showing the entry's title and a square
 * picture. An entry whose id equals BaseConstants.CATE_ALL gets a fixed drawable; any other entry
 * has that background cleared before an image load. Each row container carries its bean as a tag,
 * and a click sends the bean's id as text plus its title to the listener set through
 * setCateChildClickListener. Nothing happens on click while no listener is set.
 */
package com.welnora.vehicle.ui.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.constants.BaseConstants;
import com.welnora.vehicle.model.goods.yuncategory.CategoryRsp;
import com.welnora.vehicle.utils.image.ImageUtils;
import com.welnora.vehicle.widiget.dialog.category.CategoryThirdDialog;
import com.welnora.vehicle.widiget.image.EqualSidesImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级菜单
 */
public class CategoryChildFilterAdapter extends BaseAdapter {
    /**
     * The empty list is replaced in the constructor, so the data passed there must not be null or
     * getCount throws.
     */
    private List<CategoryRsp.DataBean> mDataList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public CategoryChildFilterAdapter(Context c, List<CategoryRsp.DataBean> data) {
        mContext = c;
        mInflater = LayoutInflater.from(c);
        // Kept by reference: changes the caller makes to this list appear after
        // notifyDataSetChanged.
        mDataList = data;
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
            // Passing parent with attachToRoot false applies the XML root's layout params without
            // adding the row to the parent.
            convertView = mInflater.inflate(R.layout.item_category_child_filter, parent, false);
            holder.text = convertView.findViewById(R.id.text);
            holder.picture = convertView.findViewById(R.id.picture);
            holder.container = convertView.findViewById(R.id.rl_category_child);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.text.setText(mDataList.get(position).getTitle());
        CategoryRsp.DataBean bean = mDataList.get(position);
        // id 为 -888 的项显示“全部”图标
        if (bean.getId() == BaseConstants.CATE_ALL) {
            holder.picture.setBackgroundResource(R.drawable.ic_category_all);
        } else {
            // Clears the fixed drawable a recycled CATE_ALL row may have left on this picture.
            holder.picture.setBackgroundResource(0);
            ImageUtils.showImage(holder.picture, "");
        }

        // The bean is retagged on every bind so the click handler reads the current row's data
        // from the clicked view, not from a captured position.
        holder.container.setTag(bean);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CategoryRsp.DataBean bean = (CategoryRsp.DataBean) view.getTag();
                if (mCateChildClickListener != null && bean != null) {
                    // The numeric id becomes text by string concatenation, for example id 15 is
                    // sent as "15".
                    mCateChildClickListener.onCateChildSelect("" + bean.getId(),
                            bean.getTitle());
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        TextView text;
        EqualSidesImageView picture;
        RelativeLayout container;
    }

    private CateChildClickListener mCateChildClickListener;
    private CategoryThirdDialog mThirdDialog;

    public void setCateChildClickListener(CateChildClickListener mCateChildClickListener) {
        this.mCateChildClickListener = mCateChildClickListener;
    }

    /**
     * Receives the chosen category's id as a string and its title.
     */
    public interface CateChildClickListener {
        void onCateChildSelect(String id, String title);
    }

}
