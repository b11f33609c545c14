package com.welnora.vehicle.ui.querymaster.adapter.oe;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.querymaster.oe.OEPicListBean;

import java.util.List;

public class OEPicListAdapter extends BaseQuickAdapter<OEPicListBean, RBaseViewHolder> {

    public OEPicListAdapter(int layoutResId, List<OEPicListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, OEPicListBean item) {
        helper.setText(R.id.tv_pic_name, item.getPicName());
        // With an empty URL no image is loaded, and the layout's default image is shown again.
        helper.setHttpImage(R.id.iv_oe_pic, item.getPicUrl(), R.drawable.default_loading_image);
        // Tap on the tile goes to the adapter's item-child click callback.
        helper.addOnClickListener(R.id.ll_item_pic);
    }
}
