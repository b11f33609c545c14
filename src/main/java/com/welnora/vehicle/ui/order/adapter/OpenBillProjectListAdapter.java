/*
 * Binds each selected service project to a row showing its name, work amount and quantity, and
 * nests that project's goods in a NonScrollListView backed by a new OpenBillGoodListAdapter on
 * every bind. Three user actions leave through one ProjectEditListener: a long press on the
 * project row, a tap on the add-goods text, and a goods long press relayed from the child adapter
 * together with the project position it was built with. The listener is kept in a field and read
 * only when an event fires, so setProjectEditListener can be called before or after the list is
 * shown.
 */
package com.welnora.vehicle.ui.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.goods.select.GoodSelectRsp;
import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.project.FloatUtils;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.List;

public class OpenBillProjectListAdapter extends BaseAdapter {

    /**
     * Backing list, assigned as given; getCount and getView read it directly, so changes the
     * caller makes show after the list view is notified.
     */
    private List<ProjectSelectRsp.DataBean.PageDataBean> list;
    private Context context;
    /**
     * Receives project, goods and add-goods events; while it is null, project long presses and
     * add-goods taps do nothing.
     */
    private ProjectEditListener mProjectEditListener;

    public interface ProjectEditListener {
        void onProjectEdit(int position);

        void onGoodEdit(int projectPosition, int position);

        void onAddGoods(int projectPosition);
    }

    public OpenBillProjectListAdapter(Context context, List<ProjectSelectRsp.DataBean.PageDataBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // A new row is inflated only when the list view offers no recycled one; the ViewHolder
        // stored as the tag saves the findViewById lookups on later binds.
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_open_bill_project_list, null);
            mHolder.tvName = convertView.findViewById(R.id.tv_name);
            mHolder.tvInfo = convertView.findViewById(R.id.tv_info);
            mHolder.tvAddGoods = convertView.findViewById(R.id.tv_add_goods);
            mHolder.tvQuantity = convertView.findViewById(R.id.tv_quantity);
            mHolder.ll_item = convertView.findViewById(R.id.ll_item);
            mHolder.slvGoods = convertView.findViewById(R.id.slv_goods); //子列表

            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        ProjectSelectRsp.DataBean.PageDataBean itemBean = list.get(position);
        mHolder.tvName.setText(itemBean.getItemName());
        mHolder.tvInfo.setText("¥" + FloatUtils.formatFloat(itemBean.getWorkAmount()));
        // A quantity of zero or below is shown as one, so 0 gives "X1" and 3 gives "X3".
        mHolder.tvQuantity.setText("X" + (itemBean.getItemQuantity() <= 0 ? 1 : itemBean.getItemQuantity()));

        //设置子列表数据
        List<GoodSelectRsp.DataBean.PageDataBean> itemGoodsBeanList = itemBean.getOrderGoods();
        // The child adapter is rebuilt on every bind with this row's position, so goods events
        // name the right project even in a recycled row; an empty goods list clears the adapter so
        // a recycled row shows no stale goods.
        if (!ListUtils.isEmpty(itemGoodsBeanList)) {
            OpenBillGoodListAdapter cardGoodListAdapter = new OpenBillGoodListAdapter(context, itemGoodsBeanList, position);

            //子列表的长按监听，注意：是子列表的长按
            cardGoodListAdapter.setCardNGoodListener(new OpenBillGoodListAdapter.CardNGoodListener() {
                @Override
                public void onGoodEdit(int projectPosition, int position) {
                    mProjectEditListener.onGoodEdit(projectPosition, position);
                }
            });

            mHolder.slvGoods.setAdapter(cardGoodListAdapter);
            mHolder.slvGoods.setVisibility(View.VISIBLE);
        } else {
            mHolder.slvGoods.setAdapter(null);
            mHolder.slvGoods.setVisibility(View.GONE);
        }

        //先设置tag，再设置监听
        mHolder.ll_item.setTag(position);

        //长按监听，注意：是大列表的长按
        mHolder.ll_item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Reads the tag rather than the outer position, which gives the position this
                // recycled row was last bound to; returning false leaves the long press
                // unconsumed.
                int position = (int) v.getTag();
                if (mProjectEditListener != null) {
                    mProjectEditListener.onProjectEdit(position);
                }
                return false;
            }
        });

        mHolder.tvAddGoods.setTag(position);
        mHolder.tvAddGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag was refreshed just above, so the reported position is the project
                // currently shown in this row.
                int position = (int) v.getTag();
                if (mProjectEditListener != null) {
                    mProjectEditListener.onAddGoods(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches one row's child views; getView stores it as the row's tag when the row is first
     * inflated.
     */
    static class ViewHolder {
        private TextView tvName, tvInfo, tvAddGoods, tvQuantity;
        private NonScrollListView slvGoods;
        private LinearLayout ll_item;
    }

    public void setProjectEditListener(ProjectEditListener mProjectEditListener) {
        this.mProjectEditListener = mProjectEditListener;
    }
}
