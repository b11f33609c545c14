/*
 * Shows the detail of one checked item. initView reads itemName, detectNo and itemId from the
 * launching intent and sets the title. initData asks the presenter for the detail. The presenter
 * then calls refreshDetectItemDetail with the response, which fills the header texts, detail list,
 * remark, suggestion tags, the merged image/video grid and the optional video row. The video bean
 * is kept in mVideoData so that a tap on fl_video can open PlayVideoActivity with its URL and
 * title. While mVideoData is null, a tap does nothing.
 */
package com.welnora.vehicle.ui.car;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.model.carcheck.DetectInfoBean;
import com.welnora.vehicle.model.carcheck.DetectItemDetailRsp;
import com.welnora.vehicle.model.report.ReportItemImageBean;
import com.welnora.vehicle.model.report.ReportItemVideoBean;
import com.welnora.vehicle.mvp.contract.car.DetectItemDetailContract;
import com.welnora.vehicle.mvp.datasource.car.DetectItemDetailDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.car.DetectItemDetailPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.car.adapter.DetectItemInfoAdapter;
import com.welnora.vehicle.ui.report.adapter.ReportItemImageAdapter;
import com.welnora.vehicle.ui.video.PlayVideoActivity;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.NoScrollGridView;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.image.VideoShowImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：检测项详情
 */
public class DetectItemDetailActivity extends BaseActivity implements DetectItemDetailContract.ViewRenderer {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_check_time)
    TextView mTvCheckTime;
    @BindView(R.id.tv_check_mileage)
    TextView mTvCheckMileage;
    @BindView(R.id.tv_check_person)
    TextView mTvCheckPerson;
    @BindView(R.id.lv_detect)
    NonScrollListView mLvDetect;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_status_title)
    TextView mTvStatusTitle;
    @BindView(R.id.afl_suggest)
    AutoFlowLayout mAflSuggest;
    @BindView(R.id.ll_suggest)
    LinearLayout mLlSuggest;
    @BindView(R.id.image_gridview)
    NoScrollGridView mImageGridview;
    @BindView(R.id.tv_master_remark)
    TextView mTvMasterRemark;
    @BindView(R.id.tv_video_name)
    TextView mTvVideoName;
    @BindView(R.id.iv_image)
    VideoShowImageView mIvImage;
    @BindView(R.id.fl_video)
    FrameLayout mFlVideo;
    @BindView(R.id.ll_video)
    LinearLayout mLlVideo;
    /**
     * Filled from the intent extras in initView. mDetectNo and mItemId are the two keys passed to
     * the presenter in initData.
     */
    private String mItemName;
    private String mDetectNo;
    private String mItemId;
    private DetectItemDetailContract.Presenter mPresenter;
    /**
     * Set only in refreshDetectItemDetail, and only when the response has showVideo equal to 1.
     * Read by the fl_video click handler.
     */
    private ReportItemVideoBean mVideoData;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The presenter gets this activity as its renderer and a datasource built on this
        // activity. The same instance is stored in mPresenter because initData calls it directly,
        // so initData depends on this method having run first.
        mPresenter = new DetectItemDetailPresenterImpl(this,
                new DetectItemDetailDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detect_item_detail;
    }

    @Override
    protected void initView() {
        // 获取检测编号
        Intent intent = getIntent();
        // The extra keys must match what the launching screen puts into the intent. A missing
        // extra yields null from getStringExtra before it reaches isEmptyInit.
        mItemName = StringUtils.isEmptyInit(intent.getStringExtra("itemName"));
        mDetectNo = StringUtils.isEmptyInit(intent.getStringExtra("detectNo"));
        mItemId = StringUtils.isEmptyInit(intent.getStringExtra("itemId"));

        mTitlebar.setTitle(mItemName);
    }

    @Override
    protected void initData() {
        mPresenter.getDetectItemDetail(mDetectNo, mItemId);
    }


    @OnClick({R.id.fl_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_video:
                // Null until a response with showVideo 1 and non-null video data has been
                // rendered. Taps before that are ignored.
                if (mVideoData != null) {
                    Intent intent = new Intent(DetectItemDetailActivity.this, PlayVideoActivity.class);
                    intent.putExtra("videoUrl", StringUtils.isEmptyInit(mVideoData.getVideoUrl()));
                    intent.putExtra("videoTitle", StringUtils.isEmptyInit(mVideoData.getVideoTitle()));
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 加载详情细
     */
    @Override
    public void refreshDetectItemDetail(DetectItemDetailRsp.DataBean data) {
        int detectStatus = data.getDetectStatus();
        // Only statuses 3 and 2 set a title. Any other value leaves whatever text the layout
        // already shows.
        if (detectStatus == 3) {
            mTvStatusTitle.setText("急需处理");
        } else if (detectStatus == 2) {
            mTvStatusTitle.setText("密切关注");
        }

        String createdAt = data.getCreatedAt();
        mTvCheckTime.setText("检测时间：" + StringUtils.isEmptyDefault(createdAt, "-"));
        // The mileage is printed unformatted, so 12000 shows as "检测里程：12000KM".
        mTvCheckMileage.setText("检测里程：" + data.getMileage() + "KM");
        String detectName = data.getDetectName();
        mTvCheckPerson.setText("检测人：" + StringUtils.isEmptyDefault(detectName, "-"));

        List<DetectInfoBean> detectInfoData = data.getDetectInfo();
        // The adapter is only set when the list has entries. A null or empty list leaves the list
        // view as it was.
        if (!ListUtils.isEmpty(detectInfoData)) {
            DetectItemInfoAdapter mAdapter = new DetectItemInfoAdapter(DetectItemDetailActivity.this, detectInfoData);
            mLvDetect.setAdapter(mAdapter);
        }

        String remark = data.getRemark();
        // The remark row is made visible only for a non-empty remark. Otherwise its visibility is
        // left as the layout defines it.
        if (!StringUtils.isEmpty(remark)) {
            mTvRemark.setVisibility(View.VISIBLE);
            mTvRemark.setText("说明：" + remark);
        }

        final List<String> suggestList = data.getItemMaintenance();
        if (ListUtils.isEmpty(suggestList)) {
            mLlSuggest.setVisibility(View.GONE);
        } else {
            mLlSuggest.setVisibility(View.VISIBLE);
            // The list is final so the anonymous adapter can read it. Each tag view is inflated
            // per position, and it and its text are disabled and unselected so the tags only
            // display.
            mAflSuggest.setAdapter(new FlowAdapter(suggestList) {
                @Override
                public View getView(int position) {
                    View child = LayoutInflater.from(DetectItemDetailActivity.this).
                            inflate(R.layout.item_flow_check_part_list, null);
                    TextView tvValue = (TextView) child.findViewById(R.id.tv_attr_tag);
                    tvValue.setText(StringUtils.isEmptyInit(suggestList.get(position)));
                    tvValue.setEnabled(false);
                    child.setSelected(false);
                    child.setEnabled(false);
                    return child;
                }
            });
        }

        // 车主备注
        String detectRemark = data.getDetectRemark();
        mTvMasterRemark.setText(StringUtils.isEmptyDefault(detectRemark, "暂无备注"));

        // 上传的照片
        mImageGridview.setVisibility(View.GONE);
        // The grid was hidden just above and is shown again only if this merged list has items.
        // Uploaded images come first, then uploaded videos, both as ReportItemImageBean; for
        // example, 2 images and 1 video give 3 cells. A null image list is replaced by an empty
        // one so addAll cannot fail.
        List<ReportItemImageBean> imageDatas = new ArrayList<>();
        List<ReportItemImageBean> uploadImageDatas = data.getUploadImages();
        List<ReportItemImageBean> uploadImageList = uploadImageDatas == null ? new ArrayList<>() : uploadImageDatas;
        imageDatas.addAll(uploadImageList);
        List<ReportItemImageBean> uploadVideoDatas = data.getUploadVideos();
        if (!ListUtils.isEmpty(uploadVideoDatas)) {
            imageDatas.addAll(uploadVideoDatas);
        }
        if (!ListUtils.isEmpty(imageDatas)) {
            mImageGridview.setVisibility(View.VISIBLE);
            ReportItemImageAdapter adapter = new ReportItemImageAdapter(DetectItemDetailActivity.this, imageDatas);
            mImageGridview.setAdapter(adapter);
        }

        // Hidden first, so a response with showVideo other than 1, or with null video data, leaves
        // the row gone. In that case mVideoData keeps whatever an earlier response set.
        mLlVideo.setVisibility(View.GONE);
        int showVideo = data.getShowVideo();
        if (showVideo == 1) {
            mVideoData = data.getVideoData();
            if (mVideoData != null) {
                mLlVideo.setVisibility(View.VISIBLE);
                mTvVideoName.setText(StringUtils.isEmptyInit(mVideoData.getVideoTitle()));
            }
        }
    }

}
