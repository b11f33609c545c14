/*
 * Supplies a list widget with one row per shop manager member, showing the member's real name and
 * a commission amount prefixed with a yen label. getView inflates a row only when no recycled view
 * is passed in, and keeps the row's three child views in a ViewHolder stored as the row's tag.
 * Each row's clickable layout carries its member bean as a tag. The click handler reads the member
 * from that tag, not from a position, and passes it to the listener set through
 * setSMMemberCliekListener.
 */
package com.welnora.vehicle.ui.data.shopmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerMemberBean;

import java.util.List;

public class SMCommissionAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The caller's list is kept by reference, so changes the caller makes to it show up in the
     * rows after the adapter is told the data changed.
     */
    private List<ShopManagerMemberBean> mDatas;
    private LayoutInflater mInflater;
    private SMMemberCliekListener mSMMemberCliekListener;

    public interface SMMemberCliekListener {
        void onMemberItemClick(ShopManagerMemberBean bean);
    }

    public SMCommissionAdapter(Context context, List<ShopManagerMemberBean> data) {
        this.mContext = context;
        this.mDatas = data;

        mInflater = LayoutInflater.from(context);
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
        // The position doubles as the row id, so ids follow the list order rather than the member.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = mInflater.inflate(R.layout.item_sm_commission_list, parent, false);
            viewHolder.itemLayout = convertView.findViewById(R.id.ll_item);
            viewHolder.nameText = convertView.findViewById(R.id.tv_name);
            viewHolder.commissionText = convertView.findViewById(R.id.tv_commission_amount);

            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries the ViewHolder from the branch above, so the
            // findViewById lookups are skipped.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ShopManagerMemberBean mMemberBean = mDatas.get(position);

        viewHolder.nameText.setText(mMemberBean.getTrueName());
        viewHolder.commissionText.setText(
                "提成金额：¥" + mMemberBean.getCommissionAmount());

        // The tag is set again on every bind, so a recycled row reports the member it now shows,
        // not the one it showed first.
        viewHolder.itemLayout.setTag(mMemberBean);
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopManagerMemberBean shopManagerMemberBean = (ShopManagerMemberBean) v.getTag();
                // With no listener set, or no bean on the tag, a click does nothing.
                if (mSMMemberCliekListener != null && shopManagerMemberBean != null) {
                    mSMMemberCliekListener.onMemberItemClick(shopManagerMemberBean);
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        LinearLayout itemLayout;
        TextView nameText;
        TextView commissionText;
    }

    public void setSMMemberCliekListener(SMMemberCliekListener listener) {
        mSMMemberCliekListener = listener;
    }

}
