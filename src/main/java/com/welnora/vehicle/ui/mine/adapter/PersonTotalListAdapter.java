/*
 * Binds each PersonTotalBean row to the given layout, showing only the person's name and making
 * that name tappable. Name taps reach the adapter's child-click callback, not the row click.
 */
package com.welnora.vehicle.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.mine.PersonTotalBean;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

public class PersonTotalListAdapter extends BaseQuickAdapter<PersonTotalBean, RBaseViewHolder> {
    public PersonTotalListAdapter(int layoutResId, List<PersonTotalBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(RBaseViewHolder helper, PersonTotalBean item) {
        helper.setText(R.id.tv_person_name, StringUtils.isEmptyInit(item.getName()));

        helper.addOnClickListener(R.id.tv_person_name);
    }
}
