/*
 * Classic ListView adapter that shows the item name of each fixed problem in a single-text row. A
 * row is inflated once and then recycled through a ViewHolder kept in the view's tag, so getView
 * only rebinds the text. The adapter keeps the caller's list reference, so changes to that list
 * show once the host calls notifyDataSetChanged.
 */
package com.welnora.vehicle.ui.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.car.FixedProblemsBean;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

public class CarFixedQuestionAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<FixedProblemsBean> mDataList;
    private FixedProblemClickListener mProblemClickListener;

    private Context mContext;

    public CarFixedQuestionAdapter(Context context, List<FixedProblemsBean> dataList) {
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
        // The position doubles as the id, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_fixed_problems, parent, false);
            viewHolder.problemName = (TextView) convertView.findViewById(R.id.tv_problem_name);

            // Storing the holder in the tag is what lets the else branch skip the findViewById
            // lookup on recycled rows.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        FixedProblemsBean bean = mDataList.get(position);
        viewHolder.problemName.setText(StringUtils.isEmptyInit(bean.getItemName()));



        return convertView;
    }

    static class ViewHolder {
        TextView problemName;
    }

    /**
     * Callback for a tap on a fixed problem; it carries neither a position nor the tapped item.
     */
    public interface FixedProblemClickListener {
        void onFixedProblemClick();
    }

    public void setFixedProblemClickListener(FixedProblemClickListener listener) {
        mProblemClickListener = listener;
    }
}
