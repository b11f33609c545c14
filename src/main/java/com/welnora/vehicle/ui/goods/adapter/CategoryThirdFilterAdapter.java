/*
 * Binds third-level category entries (CateThreeListBean), reusing the second-level child row
 * layout of a title and a square picture. An entry whose id equals BaseConstants.CATE_ALL gets a
 * fixed drawable. Any other entry clears that background and loads the icon URL from its bean. A
 * click on a row container reads the bean stored on it. It sends the id as text and the title,
 * passed through StringUtils.isEmptyInit, to the listener set by setCateThirdListener.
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
import com.welnora.vehicle.model.goods.yuncategory.CateThreeListBean;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.image.ImageUtils;
import com.welnora.vehicle.widiget.image.EqualSidesImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * the adapter of category level three
 */
public class CategoryThirdFilterAdapter extends BaseAdapter {
    /**
     * Overwritten by the constructor argument, which therefore must not be null.
     */
    private List<CateThreeListBean> mDataList = new ArrayList<>();
    private LayoutInflater mInflater;

    public CategoryThirdFilterAdapter(Context c, List<CateThreeListBean> data) {
        mInflater = LayoutInflater.from(c);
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
            // Same row layout and view ids as the second-level child adapter, so both levels look
            // alike.
            convertView = mInflater.inflate(R.layout.item_category_child_filter, parent, false);
            holder.text = convertView.findViewById(R.id.text);
            holder.picture = convertView.findViewById(R.id.picture);
            holder.container = convertView.findViewById(R.id.rl_category_child);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CateThreeListBean bean = mDataList.get(position);

        holder.text.setText(bean.getTitle());
        // id 为 -888 的项显示“全部”图标
        if (bean.getId() == BaseConstants.CATE_ALL) {
            holder.picture.setBackgroundResource(R.drawable.ic_category_all);
        } else {
            // Every other item loads its own icon from the bean, without the "all" background.
            holder.picture.setBackgroundResource(0);
            ImageUtils.showImage(holder.picture, bean.getIcon());
        }

        // The tag is reset on every bind so a recycled container reports the bean it currently
        // shows.
        holder.container.setTag(bean);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CateThreeListBean bean = (CateThreeListBean) view.getTag();
                if (bean != null && mCateThirdListener != null) {
                    // The id is turned into text by concatenation, for example id 7 becomes "7".
                    mCateThirdListener.onCateChildSelect("" + bean.getId(), StringUtils.isEmptyInit(bean.getTitle()));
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

    private CateThirdListener mCateThirdListener;


    /**
     * Until this is called the listener is null and row clicks do nothing.
     */
    public void setCateThirdListener(CateThirdListener mCateThirdListener) {
        this.mCateThirdListener = mCateThirdListener;
    }

    /**
     * Receives the selected third-level category's id as a string and its title.
     */
    public interface CateThirdListener {
        void onCateChildSelect(String cateId, String cateTitle);
    }

}
