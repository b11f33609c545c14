/*
 * Binds one work item for confirmation: its name, up to three recommended case slots (a, b, c)
 * with the checked case highlighted and listed below, and three repair-choice tags whose selected
 * state comes from an int array. Each bind first resets every slot to hidden, white and dark text,
 * then reveals and colours only what the item's data calls for. This keeps a recycled row from
 * showing the previous item's look. Taps on the slots, choice tags and container all reach the
 * host through child-click listeners.
 */
package com.welnora.vehicle.ui.car.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.carcheck.ConfirmWorkListBean;
import com.welnora.vehicle.model.project.CaseListBean;
import com.welnora.vehicle.ui.preview.adapter.ReportCaseListAdapter;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.ArrayList;
import java.util.List;

public class ConfirmWorkListAdapter extends BaseQuickAdapter<ConfirmWorkListBean, RBaseViewHolder> {

    public ConfirmWorkListAdapter(int layoutResId, List<ConfirmWorkListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, ConfirmWorkListBean bean) {
        helper.setText(R.id.tv_item_name, StringUtils.isEmptyInit(bean.getItemName()));

        // Reset baseline for an item without recommendations: invisible slots, white images and
        // black_33 names.
        helper.setVisible(R.id.ll_case_a, false);
        helper.setVisible(R.id.ll_case_b, false);
        helper.setVisible(R.id.ll_case_c, false);
        helper.setImageResource(R.id.iv_case_a, R.color.white);
        helper.setImageResource(R.id.iv_case_b, R.color.white);
        helper.setImageResource(R.id.iv_case_c, R.color.white);

        // setGone with false collapses the case area and its list entirely, while setVisible false
        // on the two lines only hides them and keeps their space.
        helper.setGone(R.id.ll_case, false);
        helper.setGone(R.id.slv_case, false);

        helper.setVisible(R.id.good_project_line, false);
        helper.setVisible(R.id.good_project_line2, false);

        helper.addOnClickListener(R.id.ll_case_a);
        helper.addOnClickListener(R.id.ll_case_b);
        helper.addOnClickListener(R.id.ll_case_c);
        helper.setTextColor(R.id.tv_case_name_a, mContext.getResources().getColor(R.color.black_33));
        helper.setTextColor(R.id.tv_case_name_b, mContext.getResources().getColor(R.color.black_33));
        helper.setTextColor(R.id.tv_case_name_c, mContext.getResources().getColor(R.color.black_33));

        // Each slot's tag is its index into getRecommendCases(), e.g. a click on ll_case_b carries
        // 1, which matches cases.get(1).
        helper.setTag(R.id.ll_case_a, 0);
        helper.setTag(R.id.ll_case_b, 1);
        helper.setTag(R.id.ll_case_c, 2);

        List<CaseListBean> cases = bean.getRecommendCases();
        if (!ListUtils.isEmpty(cases)) {
            int size = cases.size();
            helper.setGone(R.id.ll_case, true);
            helper.setGone(R.id.slv_case, true);
            helper.setVisible(R.id.good_project_line, true);
            helper.setVisible(R.id.good_project_line2, true);
            // Slots follow the list size: with 2 cases, slots a and b show and c stays invisible;
            // cases past the third get no slot.
            helper.setVisible(R.id.ll_case_a, size > 0);
            helper.setVisible(R.id.ll_case_b, size > 1);
            helper.setVisible(R.id.ll_case_c, size > 2);

            List<CaseListBean> mCaseList = new ArrayList<>();
            // Only the first checked case is used: its slot turns main_blue, a one-entry list is
            // set on slv_case, and the loop stops. A checked case at index 3 or later is still
            // listed but highlights no slot.
            for (int i = 0; i < cases.size(); i++) {
                CaseListBean caseBean = cases.get(i);
                if (caseBean.isCheck()) {
                    if (i == 0) {
                        helper.setImageResource(R.id.iv_case_a, R.color.main_blue);
                        helper.setTextColor(R.id.tv_case_name_a, mContext.getResources().getColor(R.color.main_blue));
                    } else if (i == 1) {
                        helper.setImageResource(R.id.iv_case_b, R.color.main_blue);
                        helper.setTextColor(R.id.tv_case_name_b, mContext.getResources().getColor(R.color.main_blue));
                    } else if (i == 2) {
                        helper.setImageResource(R.id.iv_case_c, R.color.main_blue);
                        helper.setTextColor(R.id.tv_case_name_c, mContext.getResources().getColor(R.color.main_blue));
                    }
                    mCaseList.add(caseBean);
                    ReportCaseListAdapter caseListAdapter = new ReportCaseListAdapter(mContext, mCaseList);
                    ((NonScrollListView) helper.getView(R.id.slv_case)).setAdapter(caseListAdapter);
                    break;
                }
            }
        }

        int[] selects = bean.getSelectTagArray();
        // The flags are read in the order other shop, this shop, next time, and any value above 0
        // marks that tag selected. A null array or one of another length skips this step.
        if (selects != null && selects.length == 3) {
            TextView otherShopFix = (TextView) helper.getView(R.id.tv_other_shop_fix);
            TextView thisShopFix = (TextView) helper.getView(R.id.tv_this_shop_fix);
            TextView nextTimeFix = (TextView) helper.getView(R.id.tv_next_time_fix);

            otherShopFix.setSelected(selects[0] > 0);
            thisShopFix.setSelected(selects[1] > 0);
            nextTimeFix.setSelected(selects[2] > 0);
        }

        helper.addOnClickListener(R.id.tv_other_shop_fix);
        helper.addOnClickListener(R.id.tv_this_shop_fix);
        helper.addOnClickListener(R.id.tv_next_time_fix);
        helper.addOnClickListener(R.id.ll_confirm_work);
    }
}
