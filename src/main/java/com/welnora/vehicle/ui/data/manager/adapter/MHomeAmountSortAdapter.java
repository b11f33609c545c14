/*
 * Adapts a list of AmountSortDataBean entries to rows of item_manager_home_amount_sort, each
 * showing a company name, a ¥-prefixed real amount and its ratio. getView reuses recycled rows
 * through a ViewHolder kept in the row's tag. Each row's ll_item carries its own bean as a tag, so
 * the click handler can report the tapped bean to the listener set by setAmountSortListener. A
 * branch-store status, read once at construction, decides whether the right icon shows and whether
 * clicks are forwarded.
 */
package com.welnora.vehicle.ui.data.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.data.manager.AmountSortDataBean;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.List;

public class MHomeAmountSortAdapter extends BaseAdapter {

    private Context mContext;
    private List<AmountSortDataBean> mDatas;
    private LayoutInflater mInflater;

    private AmountSortListener mAmountSortListener;

    /**
     * This value is read from SharedPreferencesUtils only in the constructor, so a later change to
     * the stored value is seen only by a newly built adapter. A value of 1 hides the right icon; a
     * value of 0 enables clicks.
     */
    private int branchStoreStatus;

    public MHomeAmountSortAdapter(Context context, List<AmountSortDataBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        this.mInflater = LayoutInflater.from(context);

        this.branchStoreStatus = SharedPreferencesUtils.getMrBranchStoreStatus();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_manager_home_amount_sort, viewGroup, false);
            holder.nameView = (TextView) view.findViewById(R.id.tv_name);
            holder.amountView = (TextView) view.findViewById(R.id.tv_amount);
            holder.ratioView = (TextView) view.findViewById(R.id.tv_radio);

            holder.itemLayout = (LinearLayout) view.findViewById(R.id.ll_item);
            holder.rightIcon = (ImageView) view.findViewById(R.id.iv_right);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        AmountSortDataBean listBean = mDatas.get(position);
        holder.nameView.setText((listBean.getCompanyName()));
        // The amount is shown exactly as returned, with only the ¥ prefix added.
        holder.amountView.setText("¥" + listBean.getOrderRealAmount());
        holder.ratioView.setText(listBean.getOrderRealAmountRatio());

        // The bean is stored on the row layout rather than captured by the listener. When a
        // recycled row is rebound, the tag, and with it the reported bean, follows the current
        // position.
        holder.itemLayout.setTag(listBean);
        holder.rightIcon.setVisibility(branchStoreStatus == 1 ? View.GONE : View.VISIBLE);
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click is dropped unless the status is 0. It is also dropped while no listener
                // is set or the tag is missing.
                if (branchStoreStatus == 0) {
                    AmountSortDataBean listBean = (AmountSortDataBean) v.getTag();
                    if (mAmountSortListener != null && listBean != null) {
                        mAmountSortListener.onAmountStoreClick(listBean);
                    }
                }
            }
        });

        return view;
    }

    static class ViewHolder {
        TextView nameView;
        TextView amountView;
        TextView ratioView;

        LinearLayout itemLayout;
        ImageView rightIcon;
    }

    public void setAmountSortListener(AmountSortListener listener) {
        this.mAmountSortListener = listener;
    }

    public interface AmountSortListener {
        void onAmountStoreClick(AmountSortDataBean listBean);
    }
}
