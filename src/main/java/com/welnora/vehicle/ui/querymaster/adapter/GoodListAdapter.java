/*
 * Fills one list row per goods item with its title, specification and remote image, plus a price
 * when the item allows it. A click on the row container is reported through the quick adapter's
 * child-click mechanism instead of a listener set here.
 */
package com.welnora.vehicle.ui.querymaster.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.querymaster.good.GoodListRsp;

import java.util.List;

public class GoodListAdapter extends BaseQuickAdapter<GoodListRsp.DataBean.GoodListBean, RBaseViewHolder>
{
    public GoodListAdapter(int layoutResId, List<GoodListRsp.DataBean.GoodListBean> data)
    {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, GoodListRsp.DataBean.GoodListBean item)
    {
        helper.setText(R.id.tv_goods_name, item.getTitle());
        helper.setText(R.id.tv_goods_spec, item.getSpecification());
        helper.setHttpImage(R.id.iv_goods_image, item.getFileName(), R.drawable.ic_empty_image);

        // Hidden first so that a recycled row which showed a price does not keep it. It is shown
        // again only when getIsShowPrice is exactly 1; for example, a price of 12.5 shows as
        // ¥12.5.
        helper.setGone(R.id.tv_goods_price, false);
        if (item.getIsShowPrice() == 1)
        {
            helper.setGone(R.id.tv_goods_price, true);
            helper.setText(R.id.tv_goods_price, "¥" + item.getGoodsPrice());
        }

        helper.addOnClickListener(R.id.rl_good_item);
    }
}
