/*
 * Binds each ReportItemBean of a preview report to a recycled row. A row shows the part name, an
 * optional status header and one inflated child view per detection item. Below those come
 * maintenance suggestion chips, a grid of uploaded images and videos, an optional video entry and
 * up to three recommended-case slots. Because BaseQuickAdapter reuses holders, convert first
 * resets each optional section to hidden or neutral, then turns on what the current item supplies.
 * The video frame and case slots are only registered as child click ids here, so the host screen
 * handles them through the adapter's item-child click listener.
 */
package com.welnora.vehicle.ui.preview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.project.CaseListBean;
import com.welnora.vehicle.model.report.ReportItemBean;
import com.welnora.vehicle.model.report.ReportItemImageBean;
import com.welnora.vehicle.model.report.ReportItemVideoBean;
import com.welnora.vehicle.ui.report.adapter.ReportItemImageAdapter;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.NoScrollGridView;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.ArrayList;
import java.util.List;

public class PreviewReportListAdapter extends BaseQuickAdapter<ReportItemBean, RBaseViewHolder> {
    public PreviewReportListAdapter(int layoutResId, List<ReportItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, ReportItemBean item) {
        helper.setText(R.id.tv_part_name, StringUtils.isEmptyInit(item.getParentItemName()));
        LinearLayout llPartItem = helper.getView(R.id.ll_part_item);
        // The library's setGone takes a visibility flag, so false hides the header; it is hidden
        // first because a recycled row may still show the previous item's header.
        helper.setGone(R.id.ll_status_title, false);//左边状态
        if (item.isShowTitle()) {
            helper.setGone(R.id.ll_status_title, true);
            helper.setText(R.id.tv_status_tip, item.getDetectDesc());

            // Only statuses 3, 2 and 1 pick an icon and a tint; the header text comes from
            // getDetectDesc whatever the status.
            if (item.getDetectStatus() == 3) {
                helper.setBackgroundRes(R.id.iv_status_icon, R.drawable.ic_on_danger);
                helper.setTextColor(R.id.tv_status_tip, mContext.getResources().getColor(R.color.urgent_color));//紧急
            } else if (item.getDetectStatus() == 2) {
                helper.setBackgroundRes(R.id.iv_status_icon, R.drawable.ic_on_warning);
                helper.setTextColor(R.id.tv_status_tip, mContext.getResources().getColor(R.color.warning_color));//警告
            } else if (item.getDetectStatus() == 1) {
                helper.setBackgroundRes(R.id.iv_status_icon, R.drawable.ic_good);
                helper.setTextColor(R.id.tv_status_tip, mContext.getResources().getColor(R.color.green));//良好
            }
        }

        // Cleared first so child rows are not appended to those of the holder's previous item.
        llPartItem.removeAllViews();
        //填充数据，分割间壁
        List<ReportItemBean.ItemsBean> list = item.getItems();
        if (!ListUtils.isEmpty(list)) {
            for (ReportItemBean.ItemsBean itemBean : list) {
                // Each detection item gets a newly inflated view on every bind, so three items
                // leave exactly three children in the container.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_preview_report_child, null);
                TextView tvName = view.findViewById(R.id.tv_name);
                TextView tvStatusContent = view.findViewById(R.id.tv_status_content);
                TextView tvStatusDesc = view.findViewById(R.id.tv_status_desc);
                tvName.setText(itemBean.getItemName());
                tvStatusContent.setText(itemBean.getDetectResult());
                tvStatusDesc.setText(itemBean.getDetectDesc());
                // White background and gray text are the defaults, so an item whose status is not
                // 1, 2 or 3 shows plain text instead of a colored badge.
                tvStatusDesc.setBackgroundResource(R.color.white);
                tvStatusDesc.setTextColor(mContext.getResources().getColor(R.color.gray_8c));

                if (itemBean.getDetectStatus() == 3) {
                    tvStatusDesc.setBackgroundResource(R.drawable.bg_urgent_circle);
                    tvStatusDesc.setTextColor(mContext.getResources().getColor(R.color.white));//紧急
                } else if (itemBean.getDetectStatus() == 2) {
                    tvStatusDesc.setBackgroundResource(R.drawable.bg_warning_circle);
                    tvStatusDesc.setTextColor(mContext.getResources().getColor(R.color.white));//警告
                } else if (itemBean.getDetectStatus() == 1) {
                    tvStatusDesc.setBackgroundResource(R.drawable.bg_good_circle);//良好
                    tvStatusDesc.setTextColor(mContext.getResources().getColor(R.color.white));
                }

                llPartItem.addView(view);
            }
        }
        //技师备注
        helper.setText(R.id.tv_master_remark, "技师备注：" + StringUtils.isEmptyDefault(item.getDetectRemark(), "-"));

        //养护建议
        List<String> suggestList = item.getItemMaintenance();
        // A missing or empty suggestion list hides the whole section; otherwise each string
        // becomes one chip.
        if (ListUtils.isEmpty(suggestList)) {
            helper.setGone(R.id.ll_suggest, false);
        } else {
            helper.setGone(R.id.ll_suggest, true);
            AutoFlowLayout flow = helper.getView(R.id.afl_suggest);
            // A new FlowAdapter is set on every bind, replacing the previous item's chips; it
            // reads suggestList by position.
            flow.setAdapter(new FlowAdapter(suggestList) {
                @Override
                public View getView(int position) {
                    View view = LayoutInflater.from(PreviewReportListAdapter.this.mContext).inflate(R.layout.item_flow_check_part_list, null);
                    TextView tvAttrTag = (TextView) view.findViewById(R.id.tv_attr_tag);
                    tvAttrTag.setText(StringUtils.isEmptyInit(suggestList.get(position)));
                    // Chips are forced unselected and disabled so they act as read-only labels.
                    tvAttrTag.setEnabled(false);
                    view.setSelected(false);
                    view.setEnabled(false);
                    return view;
                }
            });
        }

        //图片
        helper.setGone(R.id.image_gridview, false);
        NoScrollGridView gvImages = helper.getView(R.id.image_gridview);
        // Images and videos share one grid, uploaded images first and then uploaded videos; for
        // example 2 images and 1 video give a 3-cell list for ReportItemImageAdapter.
        List<ReportItemImageBean> imageList = new ArrayList<>();
        List<ReportItemImageBean> uploadImages = item.getUploadImages();
        imageList.addAll(uploadImages == null ? new ArrayList<>() : uploadImages);
        List<ReportItemImageBean> uploadVideos = item.getUploadVideos();
        if (!ListUtils.isEmpty(uploadVideos)) {
            imageList.addAll(uploadVideos);
        }
        // The grid, hidden above, is shown with a new adapter only when the merged list has
        // entries.
        if (!ListUtils.isEmpty(imageList)) {
            helper.setGone(R.id.image_gridview, true);
            gvImages.setAdapter(new ReportItemImageAdapter(mContext, imageList));
        }

        // The video entry needs both showVideo equal to 1 and non-null video data; if either is
        // missing it stays hidden.
        helper.setGone(R.id.ll_video, false);
        if (item.getShowVideo() == 1) {
            ReportItemVideoBean videoData = item.getVideoData();
            if (videoData != null) {
                helper.setGone(R.id.ll_video, true);
                helper.setText(R.id.tv_video_name, videoData.getVideoTitle());
            }
        }

        helper.addOnClickListener(R.id.fl_video);

        // With false, setVisible makes the slots invisible rather than gone, so slots a, b and c
        // keep their space; highlights and name colors are also reset to the unselected look.
        helper.setVisible(R.id.ll_case_a, false);
        helper.setVisible(R.id.ll_case_b, false);
        helper.setVisible(R.id.ll_case_c, false);
        helper.setImageResource(R.id.iv_case_a, R.color.white);
        helper.setImageResource(R.id.iv_case_b, R.color.white);
        helper.setImageResource(R.id.iv_case_c, R.color.white);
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

        // Tags 0, 1 and 2 match indexes into getRecommendCases, letting a click handler map the
        // tapped slot back to its case.
        helper.setTag(R.id.ll_case_a, 0);
        helper.setTag(R.id.ll_case_b, 1);
        helper.setTag(R.id.ll_case_c, 2);

        List<CaseListBean> caseList = item.getRecommendCases();
        // With no cases the method returns here, leaving the case section, its list and both
        // divider lines hidden as reset above.
        if (ListUtils.isEmpty(caseList)) {
            return;
        }

        // Slots are revealed by count: with 2 cases, a and b become visible and c stays invisible;
        // cases past the third get no slot.
        int size = caseList.size();
        if (size > 0) {
            helper.setGone(R.id.ll_case, true);
            helper.setGone(R.id.slv_case, true);
            helper.setVisible(R.id.good_project_line, true);
            helper.setVisible(R.id.good_project_line2, true);
            helper.setVisible(R.id.ll_case_a, true);
        }
        if (size > 1) {
            helper.setVisible(R.id.ll_case_b, true);
        }
        if (size > 2) {
            helper.setVisible(R.id.ll_case_c, true);
        }

        // Only the first case marked checked is highlighted and expanded below; the loop breaks
        // after it. A checked case at index 3 or higher gets no slot highlight but is still
        // expanded.
        for (int i = 0; i < caseList.size(); i++) {
            CaseListBean caseListBean = caseList.get(i);
            if (caseListBean.isCheck()) {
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

                // Wrapped in a one-element list so the nested list renders just this case.
                List<CaseListBean> caseList2 = new ArrayList<>();
                caseList2.add(caseListBean);
                ReportCaseListAdapter temp = new ReportCaseListAdapter(mContext, caseList2);
                NonScrollListView casePartList = helper.getView(R.id.slv_case);
                casePartList.setAdapter(temp);
                break;
            }
        }
    }
}
