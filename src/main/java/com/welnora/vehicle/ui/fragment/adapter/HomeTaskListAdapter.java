/*
 * Shows the task list of the home info response. Each TasksBean fills an item_home_task_list row
 * with a brand image, the plate joined to the brand name, the update time and the task name. Rows
 * are recycled through a ViewHolder kept in the view tag. The row position stored on the task
 * container is what the OnTaskClickListener receives on a tap. Every field comes straight from the
 * task bean on each bind, with no branch that clears fields.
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
import com.welnora.vehicle.model.home.HomeInfoRsp;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.image.ImageUtils;

import java.util.List;

/**
 * 任务列表
 */
public class HomeTaskListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Held as passed in; a null list gives zero rows.
     */
    private List<HomeInfoRsp.DataBean.TasksBean> mDataList;
    private OnTaskClickListener mOnTaskClickListener;


    public HomeTaskListAdapter(Context context, List<HomeInfoRsp.DataBean.TasksBean> list) {
        mInflater = LayoutInflater.from(context);
        mDataList = list;
    }

    @Override
    public int getCount() {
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
        HomeTaskListAdapter.ViewHolder holder;
        // Only a fresh inflation looks up the child views; recycled rows get their holder back
        // from the tag.
        if (null==convertView) {
            holder = new HomeTaskListAdapter.ViewHolder();
            convertView = mInflater.inflate(R.layout.item_home_task_list, parent, false);
            //组件赋值
            holder.carNo = (TextView)convertView.findViewById(R.id.tv_car_no);
            holder.date = (TextView)convertView.findViewById(R.id.tv_date);
            holder.project = (TextView)convertView.findViewById(R.id.tv_project);
            holder.carImage = (ImageView)convertView.findViewById(R.id.iv_car_img);
            holder.taskContainer = (LinearLayout) convertView.findViewById(R.id.ll_task);

            convertView.setTag(holder);
        } else {
            holder = (HomeTaskListAdapter.ViewHolder) convertView.getTag();
        }
        //位置对应的Model赋值
        HomeInfoRsp.DataBean.TasksBean item = mDataList.get(position);

        // A row without a brand image gets the placeholder, so it does not keep a recycled one.
        ImageUtils.showImage(holder.carImage,item.getBrandImage(), R.drawable.default_loading_image);
        // Plate and brand name are joined by a middle dot; only the plate goes through
        // StringUtils.isEmptyInit.
        holder.carNo.setText(StringUtils.isEmptyInit(item.getCarNo())+"·"+item.getCarBrandName());
        holder.date.setText(item.getUpdatedAt());

        //点击事件
        holder.taskContainer.setTag(position);
        holder.project.setText(item.getTaskName());
        // The position tagged just above is read back at click time, so the reported position
        // matches the row's current binding.
        holder.taskContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                // Ignored while no listener is set.
                if (null!=mOnTaskClickListener) {
                    mOnTaskClickListener.onTaskClick(position);
                }
            }
        });

        return convertView;
    }

    /**
     * Sets the task click listener; null stops clicks from being forwarded.
     */
    public void setOnTypeClickListener(OnTaskClickListener onTaskClickListener) {
        this.mOnTaskClickListener = onTaskClickListener;
    }

    /**
     * Receives the position of the tapped row in the list passed to the constructor.
     */
    public interface OnTaskClickListener {
        void onTaskClick(int position);
    }

    /**
     * Holds one row's child views, looked up once after inflation.
     */
    static class ViewHolder {
        ImageView carImage;
        TextView carNo;
        TextView date;
        TextView project;
        LinearLayout taskContainer;
    }
}
