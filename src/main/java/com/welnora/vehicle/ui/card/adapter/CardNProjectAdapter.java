/*
 * Shows the projects picked for a new card, one row per selected item with name, price and
 * quantity, and reports long presses so the host can edit an entry. getView reuses recycled rows
 * through a ViewHolder kept as the row's tag, rebinds the text, and records the row's position on
 * its item layout. The long-press handler reads that position back and passes it, with the
 * operation type, to the registered CardNProjectListener. In gift mode (type 1) every price is
 * zero; otherwise the work amount is formatted by FloatUtils. A zero quantity is displayed as one.
 */
package com.welnora.vehicle.ui.card.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.utils.project.FloatUtils;

import java.util.List;

/**
 * 充值卡管理 - 新增充值卡 - 项目选择Adapter
 */

public class CardNProjectAdapter extends BaseAdapter {

    private List<ProjectSelectRsp.DataBean.PageDataBean> mDataList;
    private LayoutInflater mInflater;
    /**
     * 1 marks gift mode, where every row shows a zero price; the value is also passed to the edit
     * callback.
     */
    private int mOpType;//1 - 赠送

    /**
     * Null until setCardNProjectListener runs; long presses do nothing while it is null.
     */
    private CardNProjectListener mCardNProjectListener;

    public CardNProjectAdapter(Context context,
                               List<ProjectSelectRsp.DataBean.PageDataBean> projectList, int opType) {
        mInflater = LayoutInflater.from(context);
        mDataList = projectList;
        mOpType = opType;
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows.
        return mDataList == null ? 0 : mDataList.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // New views are inflated and looked up only when no row is offered for reuse; otherwise
        // the cached holder is read from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_card_n_project, parent, false);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_item);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.quantity = (TextView) convertView.findViewById(R.id.tv_quantity);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ProjectSelectRsp.DataBean.PageDataBean projectBean = mDataList.get(position);
        holder.name.setText(projectBean.getItemName());

        if (mOpType == 1) {
            //赠送
            holder.price.setText("\u00a50.00");
        } else {
            // The work amount, formatted by FloatUtils, is the price shown outside gift mode.
            String strPrice = "\u00a5" + FloatUtils.formatFloat(projectBean.getWorkAmount());
            holder.price.setText(strPrice);
        }

        // A zero quantity is displayed as X1, so a project picked without a quantity reads as one
        // unit; a quantity of 4 reads X4.
        String strQuantity = projectBean.getItemQuantity() == 0 ? "X1" :
                "X" + projectBean.getItemQuantity();
        holder.quantity.setText(strQuantity);

        // Setting the tag on every bind keeps it matched to the row's current position after
        // recycling.
        holder.itemLayout.setTag(position);
        holder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The tag holds the Integer set during binding; a value of -1 or less is skipped.
                int pos = (Integer) v.getTag();
                if (pos > -1 && mCardNProjectListener != null) {
                    mCardNProjectListener.onProjectEdit(pos, mOpType);
                }
                // Returning false does not consume the long press, so other long-click handling on
                // the view may still run.
                return false;
            }
        });

        return convertView;
    }


    public void setCardNProjectListener(CardNProjectListener listener) {
        mCardNProjectListener = listener;
    }

    /**
     * Receives long presses on project rows; position indexes the adapter's list, and opType is
     * the constructor's operation type.
     */
    public interface CardNProjectListener {
        /**
         * 新增充值卡 - 项目选项编辑
         *
         * @param position 项目选项位置
         * @param opType   项目操作类型
         */
        void onProjectEdit(int position, int opType);
    }

    static class ViewHolder {
        LinearLayout itemLayout;
        TextView name;
        TextView price;
        TextView quantity;
    }
}
