/*
 * Binds each report item into one row of the report list. The row is tinted by detection status
 * and its text fields get fallbacks. Four nested views are rebuilt on every bind: a two-column
 * grid of sub-results through ReportItemAdapter, a flow layout of maintenance suggestions, a photo
 * and video grid through ReportItemImageAdapter, and up to three recommended-case slots with a
 * list below them. Since rows are recycled, each section is first reset to hidden or default and
 * then turned on only when the item's data supports it.
 */
package com.welnora.vehicle.ui.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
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
import com.welnora.vehicle.ui.preview.adapter.ReportCaseListAdapter;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.NoScrollGridView;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.ArrayList;
import java.util.List;

public class CheckReportAdapter extends BaseQuickAdapter<ReportItemBean, RBaseViewHolder> {

    private Context mContext;
    /**
     * Label of the first checked recommended case, prefixed with 选, for the row being bound; it is
     * cleared for each row that has cases and read only inside convert.
     */
    private String mCheckCaseName;

    public CheckReportAdapter(int layoutResId, List<ReportItemBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
        this.mCheckCaseName = "";
    }

    @Override
    protected void convert(RBaseViewHolder helper, ReportItemBean item) {
        helper.setText(R.id.tv_part_name, StringUtils.isEmptyInit(item.getParentItemName()));
        //初始化推送 预览功能
        helper.setVisible(R.id.iv_chect_status, false);
        // Hidden again on every bind so a recycled row does not keep the repair tag of an earlier
        // item.
        helper.setGone(R.id.iv_cover_tag, false);

        //显示检测结果
        helper.setGone(R.id.ll_push_and_share, false);
        if (item.getDetectStatus() == 1) {
            helper.setBackgroundColor(R.id.ll_check_part_item, mContext.getResources().getColor(R.color.green));
        } else if (item.getDetectStatus() == 2) {
            helper.setBackgroundColor(R.id.ll_check_part_item, mContext.getResources().getColor(R.color.warning_color));
        } else if (item.getDetectStatus() == 3) {
            helper.setBackgroundColor(R.id.ll_check_part_item, mContext.getResources().getColor(R.color.urgent_color));
            helper.setVisible(R.id.iv_chect_status, false);
            helper.setGone(R.id.ll_push_and_share, false);
        }
        if (item.getIsRepair() == 1) {
            helper.setGone(R.id.iv_cover_tag, true);
        }

        //解决方案/检测描述
        helper.setText(R.id.tv_status_name, StringUtils.isEmptyInit(item.getDetectDesc()));
        helper.setText(R.id.tv_desc, "说明：" + StringUtils.isEmptyDefault(item.getDescription(), "-"));
        helper.setText(R.id.tv_master_remark, "技师备注：" + StringUtils.isEmptyDefault(item.getDetectRemark(), "-"));

        //具体解决方案
        NoScrollGridView gridView = helper.getView(R.id.gridview);
        // A new adapter is set on every bind; a null sub-item list gives an empty grid because
        // ReportItemAdapter counts it as zero cells.
        ReportItemAdapter adapter = new ReportItemAdapter(mContext, item.getItems());
        gridView.setAdapter(adapter);

        //维修建议 - FlowLayout 适配
        final List<String> maintenanceList = item.getItemMaintenance();
        // A null or empty suggestion list hides the whole suggestion block instead of showing an
        // empty flow layout.
        if (ListUtils.isEmpty(maintenanceList)) {
            helper.setGone(R.id.ll_suggest, false);
        } else {
            helper.setGone(R.id.ll_suggest, true);

            AutoFlowLayout autoFlowLayout = (AutoFlowLayout) helper.getView(R.id.afl_suggest);
            // One tag view is inflated per suggestion; the text and its container are disabled and
            // unselected so the tags read as plain labels rather than selectable chips.
            FlowAdapter flowAdapter = new FlowAdapter(maintenanceList) {
                @Override
                public View getView(final int position) {
                    View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_flow_check_part_list, null);
                    TextView textView = (TextView) convertView.findViewById(R.id.tv_attr_tag);
                    textView.setText(StringUtils.isEmptyInit(maintenanceList.get(position)));
                    textView.setEnabled(false);
                    convertView.setSelected(false);
                    convertView.setEnabled(false);
                    return convertView;
                }
            };
            autoFlowLayout.setAdapter(flowAdapter);
        }

        //照片和视频的适配
        helper.setGone(R.id.image_gridview, false);
        NoScrollGridView imageGridView = helper.getView(R.id.image_gridview);
        List<ReportItemImageBean> mImageList = new ArrayList<>();
        List<ReportItemImageBean> uploadImages = item.getUploadImages();
        // Photos go in first and videos after them, so a photo's grid position matches its index
        // in ReportItemImageAdapter's photo-only list; with 3 photos and 2 videos, positions 0 to
        // 2 are photos and 3 and 4 are videos.
        mImageList.addAll(uploadImages == null ? new ArrayList<ReportItemImageBean>() : uploadImages);
        List<ReportItemImageBean> uploadVideos = item.getUploadVideos();
        if (!ListUtils.isEmpty(uploadVideos)) {
            mImageList.addAll(uploadVideos);
        }
        // The grid is shown only when there is at least one photo or video.
        if (!ListUtils.isEmpty(mImageList)) {
            helper.setGone(R.id.image_gridview, true);
            ReportItemImageAdapter imageAdapter = new ReportItemImageAdapter(mContext, mImageList);
            imageGridView.setAdapter(imageAdapter);
        }

        //视频处理
        helper.setGone(R.id.ll_video, false);
        // The video bar needs both the show flag set to 1 and video data present; otherwise it
        // stays hidden from the reset above.
        if (item.getShowVideo() == 1) {
            ReportItemVideoBean vedioData = item.getVideoData();
            if (vedioData != null) {
                helper.setGone(R.id.ll_video, true);
                helper.setText(R.id.tv_video_name, vedioData.getVideoTitle());
            }
        }
        // Registered on every bind whether or not the views are visible; the base adapter forwards
        // these taps to the screen as child clicks.
        helper.addOnClickListener(R.id.fl_video);
        helper.addOnClickListener(R.id.tv_push_and_share);

        //案例显示，最多显示3个
        helper.setVisible(R.id.ll_case_a, false);
        helper.setVisible(R.id.ll_case_b, false);
        helper.setVisible(R.id.ll_case_c, false);
        helper.setImageResource(R.id.iv_case_a, R.color.white);
        helper.setImageResource(R.id.iv_case_b, R.color.white);
        helper.setImageResource(R.id.iv_case_c, R.color.white);
        helper.setGone(R.id.ll_case, false);
        helper.setGone(R.id.slv_case, false);
        helper.setText(R.id.tv_this_shop_fix, "");
        helper.setVisible(R.id.good_project_line, false);
        helper.setVisible(R.id.good_project_line2, false);
        helper.addOnClickListener(R.id.ll_case_a);
        helper.addOnClickListener(R.id.ll_case_b);
        helper.addOnClickListener(R.id.ll_case_c);
        helper.setTextColor(R.id.tv_case_name_a, mContext.getResources().getColor(R.color.black_33));
        helper.setTextColor(R.id.tv_case_name_b, mContext.getResources().getColor(R.color.black_33));
        helper.setTextColor(R.id.tv_case_name_c, mContext.getResources().getColor(R.color.black_33));
        // Tags 0, 1 and 2 let the click handler map a tapped slot to its index in the recommended
        // case list.
        helper.setTag(R.id.ll_case_a, 0);
        helper.setTag(R.id.ll_case_b, 1);
        helper.setTag(R.id.ll_case_c, 2);

        List<CaseListBean> caseList = item.getRecommendCases();

        if (!ListUtils.isEmpty(caseList)) {
            int size = caseList.size();
            helper.setGone(R.id.ll_case, true);
            helper.setGone(R.id.slv_case, true);
            helper.setVisible(R.id.good_project_line, true);
            helper.setVisible(R.id.good_project_line2, true);
            // Slots beyond the case count stay invisible but keep their space; for example, 2
            // cases show slots a and b and leave c blank.
            helper.setVisible(R.id.ll_case_a, size > 0);
            helper.setVisible(R.id.ll_case_b, size > 1);
            helper.setVisible(R.id.ll_case_c, size > 2);
            //选中的案例高亮并显示在下方列表
            List<CaseListBean> bottomCaseList = new ArrayList<>();
            mCheckCaseName = "";

            // Only the first checked case is used. Its slot is highlighted if its index is below
            // 3, its name becomes the label, and it is shown alone in the list below before the
            // loop breaks. For cases [unchecked, checked, checked], slot b turns blue and the list
            // shows the second case only.
            for (int i = 0; i < caseList.size(); i++) {
                final CaseListBean caseBean = caseList.get(i);
                if (!caseBean.isCheck()) {
                    continue;
                }
                if (StringUtils.isEmpty(mCheckCaseName)) {
                    mCheckCaseName = "选" + caseBean.getCaseName();
                }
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
                bottomCaseList.add(caseBean);
                ReportCaseListAdapter mCaseAdapter = new ReportCaseListAdapter(mContext, bottomCaseList);
                NonScrollListView listView = helper.getView(R.id.slv_case);
                listView.setAdapter(mCaseAdapter);
                break;
            }
            // With no checked case, the label keeps the empty text set during the reset.
            if (!StringUtils.isEmpty(mCheckCaseName)) {
                helper.setText(R.id.tv_this_shop_fix, mCheckCaseName);
            }
        }

    }
}
