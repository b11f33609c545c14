/*
 * Renders HomeCateBean categories, one home_cate_item row each, with a name, an icon and an
 * optional count badge. getView recycles rows through a ViewHolder kept in the view tag. It stores
 * the bean itself on the clickable container, so a tap hands the whole HomeCateBean, not a
 * position, to the CateListener set through setCateListener.
 */
package com.welnora.vehicle.ui.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.home.cate.HomeCateBean;
import com.welnora.vehicle.utils.image.ImageUtils;

import java.util.List;

public class HomeCateAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<HomeCateBean> mDataList;
    private CateListener mCateListener;


    public HomeCateAdapter(Context context, List<HomeCateBean> list) {
        mInflater = LayoutInflater.from(context);
        mDataList = list;
    }

    @Override
    public int getCount() {
        // A null list shows no rows instead of failing in getView.
        if(mDataList == null) {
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
    public View getView(int position, View convertView,ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up only for newly inflated rows; recycled rows get their cached
        // holder back from the tag.
        if (null==convertView) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.home_cate_item, parent,false);
            //组件赋值
            holder.cate = (TextView) convertView.findViewById(R.id.tv_cate);
            holder.cateImage = (ImageView)convertView.findViewById(R.id.iv_cate);
            holder.container = (LinearLayout) convertView.findViewById(R.id.ll_cate);
            holder.count = (TextView) convertView.findViewById(R.id.tv_count);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //位置对应的Model赋值
        HomeCateBean item = mDataList.get(position);
        holder.cate.setText(item.getName());
        ImageUtils.showImage(holder.cateImage,item.getIcon());
        // The badge is hidden first so a recycled row never keeps an earlier count. Only a number
        // above zero shows it: 5 shows "5", while 0 or a negative value leaves it hidden.
        holder.count.setVisibility(View.GONE);
        if (item.getNumber()>0) {
            holder.count.setVisibility(View.VISIBLE);
            holder.count.setText(item.getNumber()+"");
        }
        //事件
        holder.container.setTag(item);
        // The bean is re-tagged on each bind, so the listener reads the item currently shown in
        // this row, not the one present when the view was first built.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeCateBean item = (HomeCateBean) v.getTag();
                // Nothing is reported if no listener is set or the tag holds no bean.
                if(null!=item&&null!=mCateListener){
                    mCateListener.onCateClick(item);
                }
            }
        });
        return convertView;
    }

    public void setCateListener(CateListener cateListener) {
        this.mCateListener = cateListener;
    }

    /**
     * Receives the tapped category bean itself, taken from the container's tag.
     */
    public interface CateListener {
        void onCateClick(HomeCateBean item);
    }

    static class ViewHolder {
        ImageView cateImage;
        TextView cate;
        TextView count;
        LinearLayout container;
    }

}
