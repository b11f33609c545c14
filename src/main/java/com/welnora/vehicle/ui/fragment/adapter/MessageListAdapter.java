/*
 * Binds each MessageListBean to a BaseQuickAdapter row. Each row shows the status text, creation
 * time, message content, plate and brand, plus done, read and flow-status indicators. ll_msg_info
 * is registered as a child-click target for the hosting screen.
 */
package com.welnora.vehicle.ui.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.message.MessageListBean;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<MessageListBean, RBaseViewHolder> {

    public MessageListAdapter(int layoutResId, List<MessageListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, MessageListBean item) {
        helper.setText(R.id.tv_status_name, StringUtils.isEmptyInit(item.getFlowStatusMsg()));
        helper.setText(R.id.tv_msg_time, StringUtils.isEmptyInit(item.getCreatedAt()));
        // The two done labels always receive opposite setGone flags. Done status 1 picks one
        // arrangement and any other value picks the other, so both labels are rewritten on every
        // bind of a recycled row.
        if (item.getDoneStatus() == 1) {
            helper.setGone(R.id.tv_msg_finish, true);
            helper.setGone(R.id.tv_msg_do_finish, false);
        } else {
            helper.setGone(R.id.tv_msg_finish, false);
            helper.setGone(R.id.tv_msg_do_finish, true);
        }
        // The red dot gets false for read status 1 and true for any other value, such as 0.
        if (item.getReadStatus() == 1) {
            helper.setGone(R.id.iv_red_dot, false);
        } else {
            helper.setGone(R.id.iv_red_dot, true);
        }
        // Only flow status 2, 3 and 4 set an icon; for other values iv_icon is cleared.
        if (item.getFlowStatus() == 2) {
            //插单
            helper.setImageResource(R.id.iv_icon,R.drawable.ic_msg_insert_report);
        } else if ( item.getFlowStatus() == 3) {
            //推送
            helper.setImageResource(R.id.iv_icon,R.drawable.ic_msg_push_report);

        } else if ( item.getFlowStatus() == 4) {
            //确认工单
            helper.setImageResource(R.id.iv_icon,R.drawable.ic_msg_confirm_work);

        } else {
            // Clearing the drawable keeps a recycled row from showing the icon of a previous
            // message.
            helper.setImageDrawable(R.id.iv_icon, null);
        }
        helper.setText(R.id.tv_msg_content, StringUtils.isEmptyInit(item.getMessage()));
        helper.setText(R.id.tv_plate_number, StringUtils.isEmptyInit(item.getCarNo()));
        helper.setText(R.id.tv_car_brand, StringUtils.isEmptyInit(item.getCarBrandName()));
        // Taps on ll_msg_info go to the adapter's child-click listener.
        helper.addOnClickListener(R.id.ll_msg_info);
    }


}
