/*
 * Middle level of the case list: it renders the projects of one case, each with name, work amount
 * and quantity. A project with recommended goods also gets a nested CaseGoodListAdapter, built
 * with this case's position and the project's position. A long press on a project row, or a click
 * on its add-goods text, reports the case and project positions to the CaseProjectListener, read
 * from keyed view tags. Goods long presses from the nested adapter reach the same listener with
 * the good's position added.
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

public class CaseProjectListAdapter extends BaseAdapter {

    private List<ProjectSelectRsp.DataBean.PageDataBean> list;
    private Context context;
    private CaseProjectListener mCaseProjectListener;
    /**
     * Index of the owning case in CaseListAdapter's list; it is attached to every event this
     * adapter reports.
     */
    private int mCasePosition;

    public CaseProjectListAdapter(Context context, List<ProjectSelectRsp.DataBean.PageDataBean> list, int casePosition) {
        this.list = list;
        this.context = context;
        this.mCasePosition = casePosition;
    }

    @Override
    public int getCount() {
        // Must be non-null, because getCount calls size on it directly.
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
        View v;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            v = View.inflate(context, R.layout.item_case_project_list, null);
            holder.tvName = (TextView) v.findViewById(R.id.tv_name);
            holder.tvInfo = (TextView) v.findViewById(R.id.tv_info);
            holder.tvAddGoods = (TextView) v.findViewById(R.id.tv_add_goods);
            holder.tvQuantity = (TextView) v.findViewById(R.id.tv_quantity);
            holder.ll_item = (LinearLayout) v.findViewById(R.id.ll_item);
            holder.slvGoods = (NonScrollListView) v.findViewById(R.id.slv_goods);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) v.getTag();
        }
        ProjectSelectRsp.DataBean.PageDataBean pageDataBean = list.get(position);
        holder.tvName.setText(pageDataBean.getItemName());
        holder.tvInfo.setText("\u00a5" + FloatUtils.formatFloat(pageDataBean.getWorkAmount()));
        // Quantities of zero or below are shown as 1; for example, itemQuantity 0 gives "X1" and 3
        // gives "X3".
        holder.tvQuantity.setText("X" + (pageDataBean.getItemQuantity() > 0 ? pageDataBean.getItemQuantity() : 1));
        List<GoodSelectRsp.DataBean.PageDataBean> recommendGoods = pageDataBean.getRecommendGoods();
        if (!ListUtils.isEmpty(recommendGoods)) {
            // A new goods adapter is built per getView, so it carries this row's current project
            // position.
            CaseGoodListAdapter caseGoodListAdapter = new CaseGoodListAdapter(context, recommendGoods, mCasePosition, position);
            caseGoodListAdapter.setCardNGoodListener(new CaseGoodListAdapter.CardNGoodListener() {
                @Override
                public void onGoodEdit(int casePosition, int projectPosition, int goodPosition) {
                    // Forwards unchanged, so the host sees case, project and good positions
                    // together.
                    mCaseProjectListener.onGoodEdit(casePosition, projectPosition, goodPosition);
                }
            });
            holder.slvGoods.setAdapter(caseGoodListAdapter);
            // The goods list is shown only when there are goods, and hidden otherwise.
            holder.slvGoods.setVisibility(View.VISIBLE);
        } else {
            // Clearing and hiding stops a recycled row from showing the previous project's goods.
            holder.slvGoods.setAdapter(null);
            holder.slvGoods.setVisibility(View.GONE);
        }

        // Two keyed tags let the same view carry both the case and the project position, and both
        // are read back when the view is pressed.
        holder.ll_item.setTag(R.id.tag_case_poistion, Integer.valueOf(mCasePosition));
        holder.ll_item.setTag(R.id.tag_project_poistion, Integer.valueOf(position));
        holder.ll_item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                int casePoistion = (int) view.getTag(R.id.tag_case_poistion);
                int projectPoistion = (int) view.getTag(R.id.tag_project_poistion);
                if (mCaseProjectListener != null) {
                    mCaseProjectListener.onProjectEdit(casePoistion, projectPoistion);   //项目条目上移除|编辑项目
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        // Same pair of keyed tags as the row, so adding goods targets this exact project.
        holder.tvAddGoods.setTag(R.id.tag_case_poistion,Integer.valueOf(mCasePosition));
        holder.tvAddGoods.setTag(R.id.tag_project_poistion,Integer.valueOf(position));
        holder.tvAddGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int casePoistion = (int) view.getTag(R.id.tag_case_poistion);
                int projectPoistion = (int) view.getTag(R.id.tag_project_poistion);
                if (mCaseProjectListener != null) {
                    mCaseProjectListener.onAddGoods(casePoistion, projectPoistion);   //添加商品
                }
            }
        });
        return v;
    }

    static class ViewHolder {
        private LinearLayout ll_item;
        private TextView tvName;
        private TextView tvInfo;
        private TextView tvQuantity;
        private TextView tvAddGoods;
        private NonScrollListView slvGoods;
    }

    /**
     * Optional, since both view handlers check for null, but the nested goods relay calls it
     * directly.
     */
    public void setCaseProjectListener(CaseProjectListener caseProjectListener) {
        mCaseProjectListener = caseProjectListener;
    }

    public interface CaseProjectListener {
        void onProjectEdit(int casePosition, int projectPosition);   //项目条目上移除|编辑项目
        void onAddGoods(int casePosition, int projectPosition);   //添加商品
        void onGoodEdit(int casePosition, int projectPosition, int goodPosition);   //商品条目上移除|添加商品
    }
}
