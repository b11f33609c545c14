/*
 * Binds each ServiceTypeListBean's name into tv_type_name and registers ll_type_item as a child
 * view, so BaseQuickAdapter passes its clicks to the owner's item-child click listener along with
 * the row position.
 */
package com.welnora.vehicle.ui.addcar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.addcar.ServiceTypeListBean;

import java.util.List;

/**
 * 服务类型列表Adapter
 */
public class ServiceTypeListAdapter extends BaseQuickAdapter<ServiceTypeListBean, RBaseViewHolder> {

    public ServiceTypeListAdapter(int layoutResId, List<ServiceTypeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, ServiceTypeListBean item) {
        helper.setText(R.id.tv_type_name, item.getName());
        helper.addOnClickListener(R.id.ll_type_item);
    }
}
