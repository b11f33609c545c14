/*
 * Lists search keywords, each row showing the keyword and a copy button. The row's bean is stored
 * in the copy button's tag, and the click handler reads it back and forwards it to the
 * OnSearchCopyListener. A tap does nothing while no listener is set. Rows are recycled through a
 * ViewHolder kept in each view's tag.
 */
package com.welnora.vehicle.ui.querymaster.adapter.good;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.querymaster.good.HotSearchBean;

import java.util.List;

public class SearchHistoryListAdapter extends BaseAdapter {
    // 上下文对象
    private Context context;
    // 存储数据的列表
    private List<HotSearchBean> lists;

    public SearchHistoryListAdapter(Context context, List<HotSearchBean> searchHistoryList) {
        this.context = context;
        this.lists = searchHistoryList;
    }

    // 返回列表中数据的数量
    @Override
    public int getCount() {
        // lists has no null check, so the constructor's list must not be null.
        return lists.size();
    }

    // 根据指定位置返回一个与当前指定位置有关的对象
    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    // 通过指定的位置返回一个与之相关的ID
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;

        if (convertView == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.item_history_search, null);
            // 为控件赋值
            holder.tv = (TextView) view.findViewById(R.id.tv_history);
            holder.tvCopy = (TextView) view.findViewById(R.id.tv_key_copy);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // 获取搜索关键字
        holder.tv.setText(lists.get(position).getSearchName());

        // 复制搜索词
        HotSearchBean hotSearchBean = lists.get(position);
        // Tagging the button with the current bean lets a recycled row report the keyword it now
        // shows, not the one it was created for.
        holder.tvCopy.setTag(hotSearchBean);
        // A new listener is set on every bind. It holds no position and relies only on the tag.
        holder.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotSearchBean hotSearchBean = (HotSearchBean) v.getTag();
                // Either a missing tag or an unset listener makes the tap a no-op.
                if (hotSearchBean != null) {
                    if (mOnSearchCopyListener != null) {
                        mOnSearchCopyListener.onSearchCopyClick(hotSearchBean);
                    }
                }
            }
        });

        return view;
    }

    static class ViewHolder {
        // 搜索关键字
        private TextView tv;
        // 复制
        private TextView tvCopy;
    }


    /**
     * Callback for copy taps, which receives the row's bean rather than its position.
     */
    public interface OnSearchCopyListener {
        void onSearchCopyClick(HotSearchBean hotSearchBean);
    }


    private OnSearchCopyListener mOnSearchCopyListener;

    public void setOnSearchCopyListener(OnSearchCopyListener listener) {
        this.mOnSearchCopyListener = listener;
    }
}
