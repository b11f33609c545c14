/*
 * Binds user list page entries into rows of a BaseQuickAdapter whose layout id comes from the
 * caller: avatar, name, phone, a WeChat status text, and a click target on the row container.
 */
package com.welnora.vehicle.ui.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.user.UserListRsp;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

public class UserListAdapter extends BaseQuickAdapter<UserListRsp.DataBean.PageDataBean, RBaseViewHolder> {

    //设置布局
    public UserListAdapter(int layoutResId, List<UserListRsp.DataBean.PageDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, UserListRsp.DataBean.PageDataBean item) {
        //头像
        if (!StringUtils.isEmpty(item.getHeadImgUrl())) {
            // A non-empty URL loads the remote avatar; otherwise the bundled icon is set, which
            // also replaces any avatar left on a reused holder.
            helper.setHttpImage(R.id.iv_head_icon, item.getHeadImgUrl());
        } else {
            helper.setImageResource(R.id.iv_head_icon, R.drawable.ic_user);
        }

        helper.setText(R.id.tv_user_name, item.getUserName());
        helper.setText(R.id.tv_phone, item.getCellphone());
        // Only status 1 shows "已关注"; any other value, 0 included, shows the unbound text.
        helper.setText(R.id.tv_unbind, item.getSubscribeStatus() == 1 ? "已关注" : "尚未绑定微信");
        // Clicks on ll_user are reported through the adapter's item-child click listener rather
        // than handled here.
        helper.addOnClickListener(R.id.ll_user);
    }

}
