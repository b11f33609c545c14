/*
 * Draws a maintenance schedule as rows of cells inflated at bind time. The first bean of a row
 * becomes a text label with a km or month suffix, and each later bean becomes a dot whose color
 * reflects getIsMaintain. Recycled holders would otherwise pile up cells, so the row container is
 * emptied on every bind before cells are added. setOperType sets the suffix for all rows, but only
 * rows bound after the call show it.
 */
package com.welnora.vehicle.ui.querymaster.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.querymaster.MasterBaoYangBean;
import com.welnora.vehicle.utils.ListUtils;

import java.util.List;

public class MasterBYRightAdapter extends RecyclerView.Adapter<MasterBYRightAdapter.MyViewHolder>
{
    /**
     * Only 0 gives the km suffix; any other value, including the default before setOperType, is
     * handled as 0 too, because the field starts at 0.
     */
    private int mOperType; //0:公里保养 1:时间保养

    private Context mContext;
    private List<List<MasterBaoYangBean>> mDatas;

    public MasterBYRightAdapter(Context context, List<List<MasterBaoYangBean>> datas)
    {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public int getItemCount()
    {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {
        holder.container.removeAllViews();

        List<MasterBaoYangBean> masterBaoYangBeans = mDatas.get(position);
        if (!ListUtils.isEmpty(masterBaoYangBeans))
        {
            for (int i = 0; i < masterBaoYangBeans.size(); i++)
            {
                MasterBaoYangBean bean = masterBaoYangBeans.get(i);
                View view;
                // For example, with type 0 and item name 5000 the label reads 5000km; with type 1
                // it uses the month suffix.
                if (i == 0)  //公里数/时间
                {
                    // Inflated with a null parent, so the cell's root layout params are dropped
                    // and the container's default params apply.
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_baoyang_text, null);
                    TextView text = (TextView) view.findViewById(R.id.tv_baoyang);
                    text.setText(mOperType == 0 ? bean.getItemName() + "km" : bean.getItemName() + "月");
                } else
                {
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_baoyang_image, null);
                    ImageView image = (ImageView) view.findViewById(R.id.iv_baoyang);
                    // Only a value of exactly 1 gives the orange dot; 0 or any other value gives
                    // the white dot.
                    image.setImageResource(bean.getIsMaintain() == 1 ? R.drawable.shape_orange_dot : R.drawable.shape_white_dot);
                }

                holder.container.addView(view);
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Row layout whose ll_item container receives the cells added in onBindViewHolder.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_master_baoyang_right, parent, false);

        return new MyViewHolder(view);
    }

    public void setOperType(int operType)
    {
        mOperType = operType;
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {
        LinearLayout container;

        public MyViewHolder(View itemView)
        {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
