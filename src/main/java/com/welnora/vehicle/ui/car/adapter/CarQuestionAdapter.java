/*
 * ListView adapter for detected problems: each row shows the item name plus a status icon and
 * label derived from the detection status. Rows are recycled through a ViewHolder stored in the
 * tag, so each getView call rewrites the icon, label and name. A tap on a row's container goes to
 * the optional ProblemClickListener set through setProblemClickListener, without saying which row
 * was tapped.
 */
package com.welnora.vehicle.ui.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.car.ProblemsBean;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

public class CarQuestionAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<ProblemsBean> mDataList;
    private ProblemClickListener mProblemClickListener;

    private Context mContext;

    public CarQuestionAdapter(Context context, List<ProblemsBean> dataList) {
        mInflater = LayoutInflater.from(context);
        mDataList = dataList;
        mContext = context;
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
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_problems, parent, false);
            viewHolder.problemName = (TextView) convertView.findViewById(R.id.tv_problem_name);
            viewHolder.statusName = (TextView) convertView.findViewById(R.id.tv_status_name);
            viewHolder.statusIcon = (ImageView) convertView.findViewById(R.id.iv_status_icon);
            viewHolder.problemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_problems);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ProblemsBean bean = mDataList.get(position);
        // Starts empty, so statuses other than 2 and 3, such as 1 for good, get no label text.
        String statusName = "";
        int detectStatus = bean.getDetectStatus();
        // 1：良好；2：普通；3：不良
        if (detectStatus == 3) {
            viewHolder.statusIcon.setImageResource(R.drawable.ic_on_danger);
            statusName = "急需处理";
            viewHolder.statusName.setTextColor(mContext.getResources().getColor(R.color.bad_color));
        } else if (detectStatus == 2) {
            viewHolder.statusIcon.setImageResource(R.drawable.ic_warning_icon);
            statusName = "密切关注";
            viewHolder.statusName.setTextColor(mContext.getResources().getColor(R.color.warning_color));
        } else {
            // Clearing the drawable matters because a recycled row may still show the icon of an
            // earlier bad or ordinary item.
            viewHolder.statusIcon.setImageDrawable(null);
        }
        viewHolder.statusName.setText(statusName);
        viewHolder.problemName.setText(StringUtils.isEmptyInit(bean.getItemName()));

        // A new listener is set on every bind, replacing the one from the row's previous item. The
        // null check lets rows be tapped before any listener is registered.
        viewHolder.problemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProblemClickListener != null) {
                    mProblemClickListener.onProblemClick();
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        TextView problemName;
        TextView statusName;
        ImageView statusIcon;
        RelativeLayout problemLayout;
    }

    public interface ProblemClickListener {
        void onProblemClick();
    }

    /**
     * Rows read the field only at click time, so rows already on screen also use a listener set
     * later.
     */
    public void setProblemClickListener(ProblemClickListener listener) {
        mProblemClickListener = listener;
    }
}
