/*
 * Binds the rows of the user's brand list through BaseQuickAdapter. Each row shows the brand
 * title, or "-" when it is empty, and a logo loaded from its URL or else a default image. It also
 * shows a check image toggled by the edit flag and a top marker toggled by whether getIsTop() is
 * 1. Clicks on the top marker and the row, and long presses on the row, are registered so that the
 * adapter's child listeners receive them.
 */
package com.welnora.vehicle.ui.querymaster.adapter.brand;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.querymaster.brand.MasterMyBrandRsp;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

public class MasterMyBrandAdapter extends BaseQuickAdapter<MasterMyBrandRsp.MyBrandBean, RBaseViewHolder> {

    /**
     * Read on every bind. setEdit does not refresh anything, so rows already bound keep their old
     * look until the adapter is notified.
     */
    private boolean mIsEdit;

    public MasterMyBrandAdapter(int layoutResId, List<MasterMyBrandRsp.MyBrandBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, MasterMyBrandRsp.MyBrandBean item) {
        helper.setGone(R.id.iv_check_brand, mIsEdit);
        helper.setText(R.id.tv_brand_name, StringUtils.isEmptyDefault(item.getTitle(), "-"));
        String logoUrl = item.getFileName();
        if (!StringUtils.isEmpty(logoUrl)) {
            helper.setHttpImage(R.id.iv_brand_logo, logoUrl);
        } else {
            helper.setImageResource(R.id.iv_brand_logo, R.drawable.default_loading_image);
        }
        ImageView ivCheckBrand = helper.getView(R.id.iv_check_brand);
        // The selected state mirrors item.isCheck(), so the check image's state drawable can show
        // whether the brand is chosen.
        ivCheckBrand.setSelected(item.isCheck());
        helper.setGone(R.id.tv_brand_top, item.getIsTop() != 1);
        helper.addOnClickListener(R.id.tv_brand_top);
        helper.addOnClickListener(R.id.rl_brand_item);
        helper.addOnLongClickListener(R.id.rl_brand_item);
    }

    public boolean isEdit() {
        return mIsEdit;
    }

    public void setEdit(boolean edit) {
        mIsEdit = edit;
    }
}
