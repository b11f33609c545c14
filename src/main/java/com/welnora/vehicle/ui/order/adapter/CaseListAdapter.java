/*
 * Outer level of a three-level list: cases, the projects under each case, and the goods under each
 * project. For each case row it shows the name. Non-default cases with recommended items also show
 * a subtotal and a nested CaseProjectListAdapter that carries the case position down. Edit and add
 * events from the nested project and goods adapters pass upward through an anonymous
 * CaseProjectListener into this adapter's single CaseEditListener, so the host gets every event
 * with full case, project and goods positions. A long press on a case title, or a click on the
 * add-project text, reports only the case position.
 */
package com.welnora.vehicle.ui.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.project.CaseListBean;
import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.project.FloatUtils;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.List;

public class CaseListAdapter extends BaseAdapter {

    /**
     * Must be non-null, because getCount calls size on it directly.
     */
    private List<CaseListBean> list;
    private Context context;
    private CaseEditListener mCaseEditListener;

    public CaseListAdapter(Context context, List<CaseListBean> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View v;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent; each new row gets its own holder cached as its tag.
            v = View.inflate(context, R.layout.item_case_list, null);
            holder.ll_case_title = (LinearLayout) v.findViewById(R.id.ll_case_title);
            holder.tv_case_name = (TextView) v.findViewById(R.id.tv_case_name);
            holder.tv_add_project = (TextView) v.findViewById(R.id.tv_add_project);
            holder.tv_total_amount = (TextView) v.findViewById(R.id.tv_total_amount);
            holder.slv_project = (NonScrollListView) v.findViewById(R.id.slv_project);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) v.getTag();
        }
        CaseListBean caseListBean = list.get(position);
        holder.tv_case_name.setText(caseListBean.getCaseName());
        // There are three outcomes. A default case hides the subtotal and clears the nested list.
        // A non-default case with items shows its subtotal and a new project adapter. A
        // non-default case without items hides the subtotal and clears the list. Rows are
        // recycled, so each branch must set both the subtotal and the nested adapter, or a reused
        // row would keep the previous case's projects.
        if (!caseListBean.isDefaultCase()) {
            holder.tv_total_amount.setVisibility(View.VISIBLE);
            holder.tv_total_amount.setText("小计：\u00a5" + FloatUtils.formatFloat(caseListBean.getCaseTotalAmount()));
            List<ProjectSelectRsp.DataBean.PageDataBean> recommendItems = caseListBean.getRecommendItems();
            if (!ListUtils.isEmpty(recommendItems)) {
                // A new nested adapter is built on each getView, so it always carries this row's
                // current case position.
                CaseProjectListAdapter caseProjectListAdapter = new CaseProjectListAdapter(context, recommendItems, position);
                // The relay adds nothing; it forwards each nested event with the positions it
                // already holds, including the good position from the goods level.
                caseProjectListAdapter.setCaseProjectListener(new CaseProjectListAdapter.CaseProjectListener() {
                    @Override
                    public void onProjectEdit(int casePosition, int projectPosition) {
                        mCaseEditListener.onProjectEdit(casePosition, projectPosition);
                    }

                    @Override
                    public void onAddGoods(int casePosition, int projectPosition) {
                        mCaseEditListener.onAddGoods(casePosition, projectPosition);
                    }

                    @Override
                    public void onGoodEdit(int casePosition, int projectPosition, int goodPosition) {
                        mCaseEditListener.onGoodEdit(casePosition, projectPosition, goodPosition);
                    }
                });
                holder.slv_project.setAdapter(caseProjectListAdapter);
            } else {
                holder.tv_total_amount.setVisibility(View.GONE);
                // Clearing the adapter empties a recycled row's project list.
                holder.slv_project.setAdapter(null);
            }
        } else {  //默认工程，不显示项目条目和小计
            holder.tv_total_amount.setVisibility(View.GONE);
            holder.slv_project.setAdapter(null);
        }
        // Positions are stored as view tags and read when tapped, so recycled rows report their
        // current case rather than the case they were first bound to.
        holder.ll_case_title.setTag(Integer.valueOf(position));
        holder.ll_case_title.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                int casePosition = (int) view.getTag();
                if (mCaseEditListener != null) {
                    mCaseEditListener.onCaseEdit(casePosition);   //工程标题上移除|编辑工程
                }
                return false;
            }
        });
        holder.tv_add_project.setTag(Integer.valueOf(position));
        holder.tv_add_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int casePosition = (int) view.getTag();
                if (mCaseEditListener != null) {
                    mCaseEditListener.onAddProject(casePosition);   //添加项目
                }
            }
        });
        return v;
    }

    static class ViewHolder {
        private LinearLayout ll_case_title;
        private TextView tv_case_name;
        private TextView tv_add_project;
        private TextView tv_total_amount;
        private NonScrollListView slv_project;
    }

    /**
     * The nested relays call this listener directly, so set it before the list is shown.
     */
    public void setCaseEditListener(CaseEditListener caseEditListener) {
        mCaseEditListener = caseEditListener;
    }

    public interface CaseEditListener {
        void onCaseEdit(int casePosition);   //工程标题上移除|编辑工程
        void onProjectEdit(int casePosition, int projectPosition);   //项目条目上移除|编辑项目
        void onAddProject(int casePosition);   //添加项目
        void onAddGoods(int casePosition, int projectPosition);   //添加商品
        void onGoodEdit(int casePosition, int projectPosition, int goodPosition);   //商品条目上移除|添加商品
    }
}
