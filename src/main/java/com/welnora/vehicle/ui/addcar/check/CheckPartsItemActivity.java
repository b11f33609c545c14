/*
 * Collects one vehicle inspection item's results and saves them through the presenter. initData
 * reads the item bean from the intent, and showDetailView builds one tag row per sub-item from its
 * good (1), ordinary (2) and bad (3) option lists. It also restores maintenance suggestions, the
 * remark, up to six images, one video and the recommendation cases. Image and video picks go to
 * the presenter for upload, which calls back uploadImageResult or uploadVideoResult. Project and
 * goods choices return as EventBus events and are applied at the stored mCurCasePosition and
 * mCurPrjectPosition. onSaveData then builds mSaveReq from these lists, and a successful save
 * posts a CarCheckEvent and closes the screen.
 */
package com.welnora.vehicle.ui.addcar.check;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.constants.BaseConstants;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.carcheck.CarCheckDetailRsp;
import com.welnora.vehicle.model.carcheck.CheckCommonPartBean;
import com.welnora.vehicle.model.carcheck.CheckItemImageBean;
import com.welnora.vehicle.model.carcheck.CheckSubItemBean;
import com.welnora.vehicle.model.carcheck.DetectItemDetailRsp;
import com.welnora.vehicle.model.carcheck.SaveCheckPartItemReq;
import com.welnora.vehicle.model.carcheck.UploadVideoRsp;
import com.welnora.vehicle.model.goods.select.GoodSelectRsp;
import com.welnora.vehicle.model.project.CaseListBean;
import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.mvp.contract.check.CheckPartItemContract;
import com.welnora.vehicle.mvp.datasource.check.CheckPartItemDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.check.CheckPartItemPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.addcar.adapter.CheckPartsItemImageAdapter;
import com.welnora.vehicle.ui.goods.GoodSelectActivity;
import com.welnora.vehicle.ui.order.adapter.CaseListAdapter;
import com.welnora.vehicle.ui.project.ProjectEditActivity;
import com.welnora.vehicle.ui.project.ProjectSelectActivity;
import com.welnora.vehicle.ui.video.PlayVideoActivity;
import com.welnora.vehicle.utils.DialogUtils;
import com.welnora.vehicle.utils.FileUtils;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.utils.goods.GoodsUtils;
import com.welnora.vehicle.utils.image.ImageUtils;
import com.welnora.vehicle.utils.project.ProjectUtils;
import com.welnora.vehicle.vin.utils.ToastUtil;
import com.welnora.vehicle.widiget.NoScrollGridView;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.dialog.EditDialog;
import com.welnora.vehicle.widiget.dialog.SelectImageDialog;
import com.welnora.vehicle.widiget.dialog.listener.DialogClickListener;
import com.zhaoss.weixinrecorded.activity.RecordedActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the listener for the image grid adapter and the case list
 * adapter, so those adapters call back into the click and edit handlers below.
 */
public class CheckPartsItemActivity extends BaseActivity implements CheckPartItemContract.ViewRenderer,
        CheckPartsItemImageAdapter.CheckItemImageListener, CaseListAdapter.CaseEditListener {

    /**
     * Request code for the gallery picker. onActivityResult switches on this value, so each of the
     * three codes must stay distinct.
     */
    private final int SELECT_UPLOAD_IMAGE_RESULT = 1;//相册选择
    /**
     * Request code for the camera. Its result is read from the temp file that doTakePicture named
     * in mCurrentFileName.
     */
    private final int TAKE_UPLOAD_IMAGE_RESULT = 2;//拍照

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.ll_part_item)
    LinearLayout mLlPartItem;
    @BindView(R.id.afl_suggest_parts)
    AutoFlowLayout mAflSuggestParts;
    @BindView(R.id.gv_detect_image)
    NoScrollGridView mGvDetectImage;
    @BindView(R.id.et_detect_remark)
    EditText mEtDetectRemark;
    @BindView(R.id.ll_suggest)
    LinearLayout mLlSuggest;
    @BindView(R.id.slv_case)
    NonScrollListView mSlvCase;
    @BindView(R.id.progressBar)
    ContentLoadingProgressBar mProgressBar;
    @BindView(R.id.ll_video_uploading)
    LinearLayout mLlVideoUploading;
    @BindView(R.id.fl_video)
    FrameLayout mFlVideo;
    @BindView(R.id.iv_add_video)
    ImageView mIvAddVideo;
    @BindView(R.id.textureView)
    TextureView mTextureView;
    @BindView(R.id.iv_video_play)
    ImageView mIvVideoPlay;
    @BindView(R.id.ll_video_upload_error)
    LinearLayout mLlVideoUploadError;
    @BindView(R.id.fl_video_upload)
    FrameLayout mFlVideoUpload;
    @BindView(R.id.iv_video_image)
    ImageView mIvVideoImage;
    @BindView(R.id.iv_delete_video)
    ImageView mIvDeleteVideo;

    /**
     * Set just before the gallery or camera is started. The camera branch of onActivityResult
     * rebuilds the temp path from it, and it is passed on to saveUploadImage for both sources.
     */
    private String mCurrentFileName;
    /**
     * Index into mImageList, set by onImageClick. It is handed to the presenter, which returns it
     * as the position argument of uploadImageResult.
     */
    private int mImagePosition;//图片序列号，选择第几张图片
    /**
     * Index into mCaseList that showProject, showGood, showEditDialog and the update event
     * handlers all work on. It must still point at the right case when a selection event comes
     * back from another screen.
     */
    private int mCurCasePosition;
    /**
     * Index of the project inside the current case's recommendItems, used when goods are added,
     * edited or deleted.
     */
    private int mCurPrjectPosition;
    private String mDetectId;
    private String mCarId;
    private String mCarModel;
    private int mOwnerId;
    /**
     * Local path of the last recorded clip, kept so that tapping the upload error panel can retry
     * the upload.
     */
    private String mUploadVideoLocalPath;
    /**
     * Server result for a clip uploaded on this screen. It stays null for a video restored from
     * existing data, and playVideo checks it first.
     */
    private UploadVideoRsp.DataBean mVideoBean;
    /**
     * Request code for the video recorder, handled by the VIDEO_RECORD_RESULT branch of
     * onActivityResult.
     */
    private final int VIDEO_RECORD_RESULT = 3;

    /**
     * One flow layout per sub-item row. Its index lines up with mCheckSubItemList, the
     * mPartListMap keys, mSelectViewList and mSelectCheck.
     */
    private List<AutoFlowLayout> mAflList = new ArrayList<>();
    /**
     * Holds only the sub-item id for each row, in row order, so onSaveData can look up the id by
     * section index.
     */
    private List<CheckSubItemBean> mCheckSubItemList = new ArrayList<>();
    /**
     * Rebuilt on every save attempt, with one entry per checked option.
     */
    private List<CheckSubItemBean> mSubItemListReq = new ArrayList<>();
    /**
     * Per-row view that was shown as selected from saved data, or null. The first click in that
     * row clears its selected state.
     */
    private List<View> mSelectViewList = new ArrayList<>();
    /**
     * Per-row flag that saved data preselected an option. The first click in the row resets it to
     * false after clearing the old choice.
     */
    private List<Boolean> mSelectCheck = new ArrayList<>();
    private SaveCheckPartItemReq mSaveReq;
    /**
     * Grid model holding the uploaded images in order, plus at most one trailing placeholder with
     * an empty url that acts as the add slot.
     */
    private List<CheckItemImageBean> mImageList = new ArrayList<>();
    /**
     * Uploaded image URLs in the same order as the filled entries of mImageList, without the
     * placeholder. The two lists are updated by index together.
     */
    private List<String> mUploadImageList = new ArrayList<>();
    /**
     * Holds at most one video URL. Every update clears it before adding, and it is sent as a JSON
     * array on save.
     */
    private List<String> mUploadVideoList = new ArrayList<>();
    private CheckPartsItemImageAdapter mImageAdapter;
    /**
     * Maintenance suggestions. Their isChecked flags are toggled by taps on the suggestion tags
     * and read back in onSaveData.
     */
    private List<CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean.ItemMaintenancesBean> mItemMaintenancesList = new ArrayList<>();
    /**
     * Recommendation cases, at most three, shown through mCaseListAdapter.
     */
    private List<CaseListBean> mCaseList = new ArrayList<>();
    private CaseListAdapter mCaseListAdapter;

    private CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean mDetectItemsBean;
    /**
     * Maps a row index to the combined option list built for that row by getFlowList.
     */
    private Map<Integer, List<CheckCommonPartBean>> mPartListMap;
    private SelectImageDialog mSelectImageDialog;
    private EditDialog mEditDialog;
    private Dialog mDialog;
    private CheckPartItemContract.Presenter mPresenter;

    /**
     * Undoes the EventBus registration made in initView and empties the video editor's working
     * directory when the screen goes away.
     */
    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        EventBus.getDefault().unregister(this);
        //删除所有文件
        FileUtils.deleteAllFiles(new File(LanSongFileUtil.DEFAULT_DIR_DELETE));
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The presenter is also kept in mPresenter, so the upload and save calls can reach it
        // without a cast.
        mPresenter = new CheckPartItemPresenterImpl(this, new CheckPartItemDatasourceImpl(this));

        return mPresenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_check_parts_item;
    }

    @Override
    protected void initView() {
        // Registers here so that the selection and update events from the project and goods
        // screens reach this activity while it is alive.
        EventBus.getDefault().register(this);
        mCaseListAdapter = new CaseListAdapter(this, mCaseList);
        mCaseListAdapter.setCaseEditListener(this);
        mSlvCase.setAdapter(mCaseListAdapter);
    }

    @Override
    protected void initData() {
        mSaveReq = new SaveCheckPartItemReq();
        // When this extra is absent, no rows are built, mAflList stays empty and onSaveData
        // returns without doing anything.
        mDetectItemsBean = (CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean) getIntent().getSerializableExtra("detectItemsBean");
        mDetectId = StringUtils.isEmptyInit(getIntent().getStringExtra("detectId"));
        mCarId = StringUtils.isEmptyInit(getIntent().getStringExtra("carId"));
        mCarModel = StringUtils.isEmptyInit(getIntent().getStringExtra("carModel"));
        // Falls back to 0 when the caller passes no owner. The value is forwarded to the project
        // and goods selection screens.
        mOwnerId = getIntent().getIntExtra("ownerId", 0);
        String name = "检测录入";
        mImageAdapter = new CheckPartsItemImageAdapter(this, mImageList);
        mImageAdapter.setCheckItemImageListener(this);
        mGvDetectImage.setAdapter(mImageAdapter);

        if (mDetectItemsBean != null) {
            name = "检测录入" + StringUtils.isEmptyInit(mDetectItemsBean.getItemName());
            // mPartListMap is created only on this path, before showDetailView fills it.
            mAflList.clear();
            mPartListMap = new HashMap<>();
            showDetailView();
            // Concatenation with an empty string turns the numeric item id into the String the
            // request field takes.
            mSaveReq.setItemId(mDetectItemsBean.getItemId() + "");
        }
        mTitlebar.setTitle(name);
        mTitlebar.setRightText("保存");
        RelativeLayout rightTextRl = mTitlebar.getRightTextRl();
        rightTextRl.setVisibility(View.VISIBLE);
        if (null != rightTextRl) {
            // Tapping the title bar's right-hand text runs the save flow.
            rightTextRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSaveData();
                }
            });
        }

        // User and store ids come from stored preferences and are converted to strings for the
        // request.
        mSaveReq.setUserId(SharedPreferencesUtils.getUserId() + "");
        mSaveReq.setStoreId(SharedPreferencesUtils.getStoreId() + "");
        mSaveReq.setDetectId(mDetectId);
    }

    /**
     * 回调显示
     */
    private void showDetailView() {
        // Builds one tag row per sub-item, then restores suggestions, remark, images, video and
        // cases from the bean. It returns before any of that when there are no sub-items, so the
        // other sections stay empty.
        List<CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean.CheckPartsBean> checkPartsBeanList = mDetectItemsBean.getCheckParts();
        if (ListUtils.isEmpty(checkPartsBeanList)) {
            return;
        }
        for (int i = 0; i < checkPartsBeanList.size(); i++) {
            CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean.CheckPartsBean partsBean = checkPartsBeanList.get(i);
            // Only the sub-item id is stored here. The status and the selected index are filled in
            // at save time.
            CheckSubItemBean checkSubItemBean = new CheckSubItemBean();
            checkSubItemBean.setSubItemId(partsBean.getSubItemId() + "");
            mCheckSubItemList.add(checkSubItemBean);
            View inflate = LayoutInflater.from(this).inflate(R.layout.view_check_part_item, null);
            TextView tvPartName = (TextView) inflate.findViewById(R.id.tv_part_name);
            AutoFlowLayout aflParts = (AutoFlowLayout) inflate.findViewById(R.id.afl_parts);
            tvPartName.setText(StringUtils.isEmptyInit(partsBean.getSubItemName()));
            // Adds placeholders at this row's index, so the adapter below can call
            // set(sectionIndex, …) without going out of range.
            mSelectViewList.add(null);
            mSelectCheck.add(false);
            int checkedStatus = partsBean.getCheckedStatus();
            int checkedType = 0;
            String checkedPart = "";
            // Only a sub-item with checkedStatus 1 has a previous choice. Otherwise checkedType
            // stays 0, which matches none of the types 1 to 3, so nothing is preselected.
            if (checkedStatus == 1) {
                checkedType = partsBean.getDetectStatus();
                checkedPart = partsBean.getCheckedPart();
            }
            // The row's options are good, then ordinary, then bad, in one list. With good [A,B]
            // and ordinary [C], flow positions are 0,1,2 while the subItemPosition values are
            // 0,1,0.
            final List<CheckCommonPartBean> flowList = new ArrayList<>();
            //参数类型：1:良好 2：一般；3差
            List<String> goodsPart = partsBean.getGoodsPart();
            if (!ListUtils.isEmpty(goodsPart)) {
                getFlowList(flowList, goodsPart, 1, checkedType, checkedPart);
            }
            List<String> ordinaryPart = partsBean.getOrdinaryPart();
            if (!ListUtils.isEmpty(ordinaryPart)) {
                getFlowList(flowList, ordinaryPart, 2, checkedType, checkedPart);
            }

            List<String> badPart = partsBean.getBadPart();
            if (!ListUtils.isEmpty(badPart)) {
                getFlowList(flowList, badPart, 3, checkedType, checkedPart);
            }

            // Final copy of the loop index, captured by the adapter so it writes into this row's
            // slots.
            final int sectionIndex = i;
            //先处理完再做流式布局
            aflParts.setAdapter(new FlowAdapter<CheckCommonPartBean>(flowList) {
                @Override
                public View getView(int position) {
                    View view = LayoutInflater.from(CheckPartsItemActivity.this).inflate(R.layout.item_flow_check_part_list, null);
                    TextView tvAttrTag = (TextView) view.findViewById(R.id.tv_attr_tag);
                    CheckCommonPartBean partBean = flowList.get(position);
                    tvAttrTag.setText(partBean.getPartTypeName());
                    if (partBean.isCheck()) {
                        if (partBean.getPartType() == 1) {
                            tvAttrTag.setBackgroundResource(R.drawable.bg_good_selector);
                        } else if (partBean.getPartType() == 2) {
                            tvAttrTag.setBackgroundResource(R.drawable.bg_warring_selector);
                        } else if (partBean.getPartType() == 3) {
                            tvAttrTag.setBackgroundResource(R.drawable.bg_bad_selector);
                        }
                        view.setSelected(true);
                        mSelectViewList.set(sectionIndex, view);
                        mSelectCheck.set(sectionIndex, true);
                    }

                    return view;
                }
            });

            // Stored under the row index, the same index the click listener and onSaveData use for
            // lookup.
            mPartListMap.put(i, flowList);
            mAflList.add(aflParts);
            // Reattaches listeners to every layout collected so far. Called once per row, so once
            // the loop ends every row has a listener for its own index.
            aflItemClick();
            mLlPartItem.addView(inflate);
        }

        //建议
        List<CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean.ItemMaintenancesBean> itemMaintenances = mDetectItemsBean.getItemMaintenances();
        // A null list is treated as empty, so the suggestion area is hidden rather than failing.
        if (itemMaintenances == null) {
            itemMaintenances = new ArrayList<>();
        }
        mItemMaintenancesList.clear();
        mItemMaintenancesList.addAll(itemMaintenances);
        if (ListUtils.isEmpty(mItemMaintenancesList)) {
            mLlSuggest.setVisibility(View.GONE);
        } else {
            mLlSuggest.setVisibility(View.VISIBLE);
            showSuggestList(mItemMaintenancesList);
        }
        //备注
        mEtDetectRemark.setText(StringUtils.isEmptyInit(mDetectItemsBean.getDetectRemark()));
        // Puts the cursor after the restored remark text.
        mEtDetectRemark.setSelection(mEtDetectRemark.getText().toString().length());

        // Number of images already uploaded. It becomes the index of the add placeholder.
        int index = 0;//上传图片数量
        List<String> uploadImages = mDetectItemsBean.getUploadImages();
        if (!ListUtils.isEmpty(uploadImages)) {
            mUploadImageList.addAll(uploadImages);
            for (int i = 0; i < uploadImages.size(); i++) {
                mImageList.add(new CheckItemImageBean(i, uploadImages.get(i)));
            }
            index = uploadImages.size();
        }
        //默认最大6张，
        if (index < 6) {
            mImageList.add(new CheckItemImageBean(index, ""));
        }

        //视频显示
        List<String> uploadVideos = mDetectItemsBean.getUploadVideos();
        List<String> uploadVideosImages = mDetectItemsBean.getUploadVideosImages();
        // A restored video is shown in its uploaded state. mVideoBean stays null, so playVideo
        // falls back to the URL in mUploadVideoList.
        if (!ListUtils.isEmpty(uploadVideos)) {
            mUploadVideoList.clear();
            mUploadVideoList.addAll(uploadVideos);

            mIvAddVideo.setVisibility(View.GONE);
            mFlVideo.setVisibility(View.VISIBLE);
            mFlVideoUpload.setVisibility(View.VISIBLE);
            mLlVideoUploading.setVisibility(View.GONE);
            mLlVideoUploadError.setVisibility(View.GONE);
            mIvVideoPlay.setVisibility(View.VISIBLE);
            mIvDeleteVideo.setVisibility(View.VISIBLE);

            // Only the first thumbnail is used, matching the single video slot.
            if (!ListUtils.isEmpty(uploadVideosImages)) {
                String videoImage = uploadVideosImages.get(0);
                if (!StringUtils.isEmpty(videoImage)) {
                    ImageUtils.showImage(mIvVideoImage, videoImage);
                }
            }
        }

        //方案显示
        List<CaseListBean> recommendCases = mDetectItemsBean.getRecommendCases();
        // Restores saved cases. Each good's server fields (name, quantity, unit price) are copied
        // into the title, quantity and price fields that showProject and showGood read.
        if (!ListUtils.isEmpty(recommendCases)) {
            mCaseList.clear();
            for (int i = 0; i < recommendCases.size(); i++) {
                CaseListBean caseListBean = recommendCases.get(i);
                List<ProjectSelectRsp.DataBean.PageDataBean> recommendItems = new ArrayList<>();
                if (caseListBean != null) {
                    List<ProjectSelectRsp.DataBean.PageDataBean> items = caseListBean.getRecommendItems();
                    if (!ListUtils.isEmpty(items)) {
                        for (int j = 0; j < items.size(); j++) {
                            ProjectSelectRsp.DataBean.PageDataBean projectListBean = items.get(j);
                            List<GoodSelectRsp.DataBean.PageDataBean> recommendGoods = projectListBean.getRecommendGoods();
                            if (!ListUtils.isEmpty(recommendGoods)) {
                                for (GoodSelectRsp.DataBean.PageDataBean pageDataBean : recommendGoods) {
                                    pageDataBean.setGoodsTitle(pageDataBean.getGoodsName());
                                    pageDataBean.setQuantity(pageDataBean.getGoodsQuantity());
                                    pageDataBean.setGoodsPrice(pageDataBean.getGoodsUnitPrice());
                                }
                            }
                        }
                        recommendItems.addAll(items);
                    }
                }
                // showProject works on mCaseList.get(mCurCasePosition), so the index is set and
                // the case added before it is called. After the loop, the index points at the last
                // case.
                mCurCasePosition = i;
                caseListBean.setRecommendItems(recommendItems);
                mCaseList.add(caseListBean);
                // With init false no merge happens. The call only rebuilds the case JSON and total
                // from the items just set.
                showProject(recommendItems, false);
            }
        } else {
            // With no saved cases, a blank Case A with id 1 is placed at index 0, so there is
            // always at least one case.
            addCaseBean(0, 1, "方案A", 0);
            mCaseListAdapter.notifyDataSetChanged();
        }

        mImageAdapter.notifyDataSetChanged();
    }

    /**
     * Adds one bean per option string with its part type and its index within that type. A bean is
     * marked checked only when both the type and the text equal the saved choice.
     */
    private void getFlowList(List<CheckCommonPartBean> flowList, List<String> parts, int partsType, int checkedType, String checkedPart) {
        for (int i = 0; i < parts.size(); i++) {
            String goodsPart = parts.get(i);
            CheckCommonPartBean partBean = new CheckCommonPartBean();
            partBean.setPartType(partsType);
            partBean.setPartTypeName(goodsPart);
            partBean.setSubItemPosition(i);
            if (checkedType == partsType) {
                if (!StringUtils.isEmpty(checkedPart) && checkedPart.equals(goodsPart)) {
                    partBean.setCheck(true);
                }
            }
            flowList.add(partBean);
        }
    }

    /**
     * 加点击
     */
    private void aflItemClick() {
        // Wires each row's click listener using the row index captured as sectionIndex.
        for (int i = 0; i < mAflList.size(); i++) {
            final int sectionIndex = i;
            mAflList.get(sectionIndex).setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(final int position, final View view) {
                    Log.i("position", "== " + position);
                    List<CheckCommonPartBean> flowList = mPartListMap.get(sectionIndex);
                    final CheckCommonPartBean partBean = flowList.get(position);
                    // If saved data preselected an option in this row, every bean in the row is
                    // unchecked and its view deselected once, and the flag then stays false.
                    if (mSelectCheck.get(sectionIndex)) {
                        View oldView = mSelectViewList.get(sectionIndex);
                        for (CheckCommonPartBean oldBean : flowList) {
                            oldBean.setCheck(false);
                        }
                        if (oldView != null) {
                            oldView.setSelected(false);
                        }
                        mSelectCheck.set(sectionIndex, false);
                    }

                    // Tapping a checked option unchecks it; otherwise only the tapped option
                    // becomes checked. When a preselected tag is tapped for the first time, the
                    // block above unchecks it first, so it ends up checked again.
                    if (partBean.isCheck()) {
                        partBean.setCheck(false);
                    } else {
                        for (int i = 0; i < flowList.size(); i++) {
                            flowList.get(i).setCheck(false);
                            if (i == position) {
                                flowList.get(i).setCheck(true);
                            }
                        }
                    }
                    // Colours the tapped tag by part type: 1 good, 2 warning, 3 bad. Any other
                    // type returns without changing the background.
                    if (partBean.getPartType() == 1) {
                        view.findViewById(R.id.tv_attr_tag).setBackgroundResource(R.drawable.bg_good_selector);
                    } else if (partBean.getPartType() == 2) {
                        view.findViewById(R.id.tv_attr_tag).setBackgroundResource(R.drawable.bg_warring_selector);
                    } else if (partBean.getPartType() == 3) {
                        view.findViewById(R.id.tv_attr_tag).setBackgroundResource(R.drawable.bg_bad_selector);
                    } else {
                        return;
                    }


                }
            });

        }
    }

    /**
     * Builds the save request from the screen state and hands it to the presenter. It stops with a
     * toast when a row is left without a choice or a case in a multi-case list has no project.
     */
    private void onSaveData() {
        // With no rows, which happens when no item bean came in the intent, nothing is saved.
        if (ListUtils.isEmpty(mAflList)) {
            return;
        }

        mSubItemListReq.clear();
        //数据处理
        for (int i = 0; i < mAflList.size(); i++) {
            List<CheckCommonPartBean> flowList = mPartListMap.get(i);
            for (int j = 0; j < flowList.size(); j++) {
                CheckCommonPartBean commonPartBean = flowList.get(j);
                if (commonPartBean.isCheck()) {
                    CheckSubItemBean checkSubItemBean = new CheckSubItemBean();
                    //子项 Id
                    checkSubItemBean.setSubItemId(mCheckSubItemList.get(i).getSubItemId());
                    //子项状态：0:未操作(默认) 1:良好 2:一般 3:差
                    checkSubItemBean.setSubItemStatus(commonPartBean.getPartType() + "");
                    //选中下标
                    checkSubItemBean.setSubItemKey(commonPartBean.getSubItemPosition() + "");
                    mSubItemListReq.add(checkSubItemBean);
                }
            }
        }

        // With one choice per row the count equals the number of rows. Any row without a choice
        // makes the count smaller, so the save stops and a toast asks for all rows.
        if (mSubItemListReq.size() != mAflList.size()) {
            ToastUtils.shortToast(this, "请先操作完所有项再保存");
            return;
        }

        // Serialises the beans and parses the text back to get a fastjson JSONArray for the
        // request.
        JSONArray subItemArray = JSONArray.parseArray(JSON.toJSONString(mSubItemListReq));

        // Sends the image URLs as a JSON array string, for example ["u1","u2"]. With no images the
        // string is "[]".
        String uploadImages = JSONArray.parseArray(JSON.toJSONString(mUploadImageList)).toJSONString();
        mSaveReq.setUploadImages(uploadImages);


        mSaveReq.setDetectRemark(mEtDetectRemark.getText().toString().trim());
        mSaveReq.setCheckedItems(subItemArray);

        //保养建议
        if (!ListUtils.isEmpty(mItemMaintenancesList)) {
            String itemMaintenances = "";
            for (int i = 0; i < mItemMaintenancesList.size(); i++) {
                CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean.ItemMaintenancesBean itemMaintenancesBean = mItemMaintenancesList.get(i);
                int isChecked = itemMaintenancesBean.getIsChecked();
                if (isChecked == 1) {
                    if (TextUtils.isEmpty(itemMaintenances)) {
                        itemMaintenances = itemMaintenancesBean.getItemMaintenance();
                    } else {
                        itemMaintenances = itemMaintenances + "," + itemMaintenancesBean.getItemMaintenance();
                    }
                }
            }
            mSaveReq.setItemMaintenances(itemMaintenances);
        }

        //视频
        if (!ListUtils.isEmpty(mUploadVideoList)) {
            String uploadVideos = JSONArray.parseArray(JSON.toJSONString(mUploadVideoList)).toJSONString();
            mSaveReq.setUploadVideos(uploadVideos);
        } else {
            mSaveReq.setUploadVideos(null);
        }

        //方案：只有一个方案时可不添加项目，多个方案时每个方案至少一个项目
        boolean missingProject = false;
        boolean onlyCase = false;
        String hint = "";
        // Adds each case's prepared JSON in order and stops at the first case without projects. A
        // lone empty case is allowed; in a list of several, that case's name goes into the hint
        // and blocks the save.
        if (!ListUtils.isEmpty(mCaseList)) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < mCaseList.size(); i++) {
                CaseListBean caseListBean = mCaseList.get(i);
                List<ProjectSelectRsp.DataBean.PageDataBean> items = caseListBean.getRecommendItems();
                if (ListUtils.isEmpty(items)) {
                    if (mCaseList.size() == 1) {
                        onlyCase = true;
                    } else {
                        missingProject = true;
                        hint = caseListBean.getCaseName() + "至少添加一个项目";
                    }
                    break;
                }
                array.add(caseListBean.getCaseProjectJson());
            }

            mSaveReq.setRecommendCases(array);
        }


        // Blocks the save only for an empty case among several. A single empty case passes with an
        // empty case array.
        if (missingProject && !onlyCase) {
            ToastUtils.shortToast(this, hint);
            return;
        }
        // The result comes back through saveCheckPartsSuccess.
        mPresenter.saveCheckPartsData(mSaveReq);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Both image branches leave the switch with a
        // file path and fall through to the upload call at the bottom.
        if (resultCode == RESULT_OK) {
            String filePath = null;
            switch (requestCode) {
                case SELECT_UPLOAD_IMAGE_RESULT:
                    // The gallery returns a content Uri that ImageUtils turns into a file path. If
                    // either is empty, nothing is uploaded.
                    Uri uri = data.getData();
                    if (StringUtils.isEmpty(uri)) {
                        return;
                    }
                    filePath = ImageUtils.getFilePath(this, uri);
                    if (StringUtils.isEmpty(filePath)) {
                        return;
                    }
                    break;
                case TAKE_UPLOAD_IMAGE_RESULT:
                    // The camera wrote to the file named in doTakePicture, so the same directory
                    // and name locate it here.
                    filePath = BaseConstants.TEMP_FILE_PATH + mCurrentFileName;
                    break;
                case VIDEO_RECORD_RESULT:
                    // Defaults to type 1 when the recorder sets no type. Only type 1, a finished
                    // recording, is handled.
                    int type = data.getIntExtra("result_data_type", 1);
                    switch (type) {
                        //上传录制好了的
                        case 1:
                            mUploadVideoLocalPath = data.getStringExtra("intent_path");
                            // An empty path shows the add button again and hides the video frame
                            // and the uploading indicator.
                            mIvAddVideo.setVisibility(TextUtils.isEmpty(mUploadVideoLocalPath) ? View.VISIBLE : View.GONE);
                            mFlVideo.setVisibility(TextUtils.isEmpty(mUploadVideoLocalPath) ? View.GONE : View.VISIBLE);
                            mLlVideoUploading.setVisibility(TextUtils.isEmpty(mUploadVideoLocalPath) ? View.GONE : View.VISIBLE);
                            mFlVideoUpload.setVisibility(TextUtils.isEmpty(mUploadVideoLocalPath) ? View.GONE : View.VISIBLE);
                            if (!TextUtils.isEmpty(mUploadVideoLocalPath)) {
                                //视频上传
                                mPresenter.saveUploadVideo(mUploadVideoLocalPath);
                            }

                            break;

                    }
                    // Video results return here, so they never reach the image upload below.
                    return;
                default:
                    return;
            }

            // Uploads into the slot chosen in onImageClick. The presenter reports back through
            // uploadImageResult with the same position.
            mPresenter.saveUploadImage(mImagePosition, filePath, mCurrentFileName);
        }
    }

    /**
     * The presenter calls this when an image upload succeeds. It either fills the placeholder slot
     * or replaces an existing image at that index.
     */
    @Override
    public void uploadImageResult(int position, String url) {
        CheckItemImageBean checkItemImageBean = mImageList.get(position);
        // An empty url means the tapped slot was the placeholder, which is always the last entry.
        // It is replaced by the filled image at the end of the list, and a new placeholder is
        // added while position is below 5. Uploading into slot 5 therefore fills the sixth and
        // last slot.
        if (StringUtils.isEmpty(checkItemImageBean.getUrl())) {
            //添加
            mUploadImageList.add(url);

            mImageList.remove(position);
            mImageList.add(new CheckItemImageBean(position, url));
            if (position < 5) {
                mImageList.add(new CheckItemImageBean(position + 1, ""));
            }

        } else {
            //修改
            checkItemImageBean.setUrl(url);
            mUploadImageList.set(position, url);
        }

        mImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void uploadVideoResult(UploadVideoRsp.DataBean videoBean) {
        mUploadVideoList.clear();
        mUploadVideoList.add(StringUtils.isEmptyInit(videoBean.getVideoUrl()));

        mLlVideoUploading.setVisibility(View.GONE);
        mLlVideoUploadError.setVisibility(View.GONE);
        mIvVideoPlay.setVisibility(View.VISIBLE);
        mIvDeleteVideo.setVisibility(View.VISIBLE);

        // Keeping the bean lets playVideo use its URL and full name.
        mVideoBean = videoBean;
        String videoImage = mVideoBean.getImgUrl();
        if (!StringUtils.isEmpty(videoImage)) {
            ImageUtils.showImage(mIvVideoImage, videoImage);
        } else {
            // Without a thumbnail, the app background colour is shown so no stale frame remains.
            mIvVideoImage.setImageResource(R.color.app_backgroud);
        }
    }

    @Override
    public void uploadVideoFail() {
        if (mVideoBean != null) {
            mVideoBean = null;
        }
        mLlVideoUploading.setVisibility(View.GONE);
        mIvDeleteVideo.setVisibility(View.VISIBLE);
        mLlVideoUploadError.setVisibility(View.VISIBLE);
        mUploadVideoList.clear();
    }

    @Override
    public void saveCheckPartsSuccess() {
        ToastUtils.shortToast(this, "保存成功");
        EventBus.getDefault().post(new AllEvent.CarCheckEvent());
        finish();
    }

    @Override
    public void onImageClick(int position) {
        // Remembers which grid slot was tapped before offering gallery or camera.
        mImagePosition = position;
        showSelectImageDialog();
    }

    @Override
    public void onImageDelete(int position) {
        // The same index is removed from both lists, which holds because the placeholder is always
        // last and never in mUploadImageList.
        mImageList.remove(position);
        mUploadImageList.remove(position);
        // A list that was full at 6 images has no placeholder. After one delete it holds 5 filled
        // entries, so an add slot is appended again. When 5 remain and the last is already empty,
        // nothing is added.
        if (mImageList.size() == 5) {
            CheckItemImageBean checkItemImageBean = mImageList.get(mImageList.size() - 1);
            String s = checkItemImageBean.getUrl();
            if (!StringUtils.isEmpty(s)) {
                mImageList.add(new CheckItemImageBean(5, ""));
            }
        }

        mImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshDetectItemDetail(DetectItemDetailRsp.DataBean data) {
    }

    //弹出选择照片窗口
    private void showSelectImageDialog() {
        // A new dialog is created on each tap, and its clicks go to mDialogClick.
        mSelectImageDialog = new SelectImageDialog(this);
        mSelectImageDialog.setCallBack(mDialogClick);
        mSelectImageDialog.show();
    }

    /**
     * Gallery and camera choices both dismiss the dialog after starting. Any other id returns and
     * leaves the dialog open.
     */
    private DialogClickListener mDialogClick = new DialogClickListener() {
        @Override
        public void onClick(int resId) {
            switch (resId) {
                case R.id.tv_select_picture://选择相册
                    doChoosePicture();
                    break;
                case R.id.tv_take_photo://选择拍照
                    doCheckPermisson();
                    break;
                default:
                    return;
            }

            mSelectImageDialog.dismiss();
        }
    };

    /**
     * Camera capture also needs storage access for the temp file. The picture is taken on a
     * grant callback that includes the camera, and isAll is not checked.
     */
    private void doCheckPermisson() {
        // Below Android 6.0 permissions are granted at install, so the camera opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            XXPermissions.with(this)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (granted.contains(Manifest.permission.CAMERA)) {
                                doTakePicture();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // The same toast is shown for any denied permission.
                            ToastUtils.shortToast(CheckPartsItemActivity.this, "请前往设置开启获取文件权限");
                        }
                    });
        } else {
            doTakePicture();
        }
    }

    private void doChoosePicture() {
        // On Android 6.0 and later, the gallery opens only after the storage permission callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            XXPermissions.with(CheckPartsItemActivity.this)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // A fresh file name is made even for gallery picks, because
                            // onActivityResult passes mCurrentFileName to the upload along with
                            // the picked path.
                            mCurrentFileName = ImageUtils.getCurrentTime() + ".png";
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            startActivityForResult(intent, SELECT_UPLOAD_IMAGE_RESULT);
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            ToastUtils.shortToast(CheckPartsItemActivity.this, "请前往设置开启获取文件权限");
                        }
                    });
        } else {
            mCurrentFileName = ImageUtils.getCurrentTime() + ".png";
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, SELECT_UPLOAD_IMAGE_RESULT);
        }
    }

    /**
     * Starts the camera app with an output file under BaseConstants.TEMP_FILE_PATH, creating the
     * directory first if needed.
     */
    private void doTakePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mCurrentFileName = ImageUtils.getCurrentTime() + ".png";
        String fileDir = BaseConstants.TEMP_FILE_PATH;
        File fileDirs = new File(fileDir);
        if (!fileDirs.exists()) {
            fileDirs.mkdirs();
        }
        File file = new File(fileDirs, mCurrentFileName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri
            Uri uri = FileProvider.getUriForFile(this, "com.welnora.vehicle.fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        // The captured picture is handled in the TAKE_UPLOAD_IMAGE_RESULT branch, which locates
        // the file by mCurrentFileName.
        startActivityForResult(intent, TAKE_UPLOAD_IMAGE_RESULT);
    }

    /**
     * 点击事件：添加方案，视频录制、播放、重传、删除
     */
    @OnClick({R.id.tv_add_case, R.id.iv_add_video, R.id.iv_video_play, R.id.ll_video_upload_error, R.id.iv_delete_video})
    public void onViewClicked(View view) {
        // Upload retry reuses the last local path and does nothing when no clip was recorded.
        // Delete asks for confirmation through showDialog with type 1.
        switch (view.getId()) {
            case R.id.tv_add_case:
                addCase();
                break;
            case R.id.iv_add_video:
                startVideoRecord();
                break;
            case R.id.iv_video_play:
                playVideo();
                break;
            case R.id.ll_video_upload_error:
                if (!TextUtils.isEmpty(mUploadVideoLocalPath)) {
                    //视频上传
                    mPresenter.saveUploadVideo(mUploadVideoLocalPath);
                }
                break;
            case R.id.iv_delete_video:
                showDialog(1, "您确定要删除该视频吗？");
                break;
        }
    }

    /**
     * 播放视频
     */
    private void playVideo() {
        // A video uploaded in this session is played from its bean with its title.
        if (mVideoBean != null) {
            Intent intent = new Intent(this, PlayVideoActivity.class);
            intent.putExtra("videoUrl", StringUtils.isEmptyInit(mVideoBean.getVideoUrl()));
            intent.putExtra("videoTitle", StringUtils.isEmptyInit(mVideoBean.getVideoFullName()));
            startActivity(intent);
            return;
        }


        //网络视频
        if (!ListUtils.isEmpty(mUploadVideoList)) {
            String url = mUploadVideoList.get(0);
            if (!StringUtils.isEmpty(url)) {
                if (url.startsWith("http")) {
                    Intent intent2 = new Intent(this, PlayVideoActivity.class);
                    intent2.putExtra("videoUrl", url);
                    intent2.putExtra("videoTitle", "");
                    startActivity(intent2);
                }
            }
        }

    }

    /**
     * 添加方案
     */
    private void addCase() {
        // Adds the first case letter not yet used and keeps the list ordered A, B, C. Ids 1, 2 and
        // 3 are inserted at indexes 0, 1 and 2, and at three cases a toast refuses.
        if (!ListUtils.isEmpty(mCaseList)) {
            int size = mCaseList.size();
            if (size >= 3) {
                ToastUtil.show(this, "最多增加三个方案");
                return;
            }

            if (size == 0) {
                addCaseBean(0, 1, "方案A", 0);
            } else if (size == 1) {
                CaseListBean caseListBean = mCaseList.get(0);
                // With one case: if it is B or C, A goes in front; otherwise it is A and B goes
                // after it.
                if (caseListBean.getCaseId() == 2 || caseListBean.getCaseId() == 3) {
                    addCaseBean(0, 1, "方案A", 0);
                } else {
                    addCaseBean(1, 2, "方案B", 1);
                }
            } else {
                CaseListBean caseBean1 = mCaseList.get(0);
                CaseListBean caseBean2 = mCaseList.get(1);
                // Checks two case ids as text. "2,3" lacks "1", so A is inserted at 0; "1,3" lacks
                // "2", so B is inserted at 1; "1,2" gets C at 2.
                String ids = caseBean1.getCaseId() + "," + caseBean2.getCaseId();
                if (!ids.contains("1")) {
                    //加方案A
                    addCaseBean(0, 1, "方案A", 0);
                } else {
                    if (ids.contains("2")) {
                        //加方案c
                        addCaseBean(2, 3, "方案C", 2);
                    } else {
                        //加方案b
                        addCaseBean(1, 2, "方案B", 1);
                    }
                }

            }
        } else {
            addCaseBean(0, 1, "方案A", 0);
        }
        mCaseListAdapter.notifyDataSetChanged();
    }

    /**
     * New cases start flagged as default. showProject clears the flag once projects are set on the
     * case.
     */
    private void addCaseBean(int caseIndex, int caseId, String caseName, int position) {
        CaseListBean caseListBean = new CaseListBean();
        caseListBean.setCaseIndex(caseIndex);
        caseListBean.setCaseId(caseId);
        caseListBean.setDefaultCase(true);
        caseListBean.setCaseName(caseName);
        mCaseList.add(position, caseListBean);
    }


    //删除弹窗提示
    private void showDialog(int type, String conntent) {
        // Only type 1 is handled. It deletes the editor's local files, shows the add button again,
        // and clears the video bean and URL so playback and save see no video.
        mDialog = DialogUtils.getTipDialog(this, conntent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (type == 1) {
                    //删除所有文件
                    FileUtils.deleteAllFiles(new File(LanSongFileUtil.DEFAULT_DIR_DELETE));
                    mIvAddVideo.setVisibility(View.VISIBLE);
                    mFlVideo.setVisibility(View.GONE);
                    mIvVideoPlay.setVisibility(View.GONE);
                    if (mVideoBean != null) {
                        mVideoBean = null;
                    }

                    if (mUploadVideoList != null) {
                        mUploadVideoList.clear();
                    }
                    mIvVideoImage.setImageResource(R.color.app_backgroud);
                }
            }
        });
        mDialog.show();
    }

    /**
     * 编辑方案中的项目
     *
     * @param curPosition
     * @param curPrjectPosition
     */
    @Override
    public void onProjectEdit(int curPosition, int curPrjectPosition) {
        // Stores both positions first, since the dialog's delete and edit actions read the current
        // case and project from these fields.
        this.mCurCasePosition = curPosition;
        this.mCurPrjectPosition = curPrjectPosition;
        showEditDialog(curPrjectPosition, 0);
    }

    @Override
    public void onGoodEdit(int curPosition, int curPrjectPosition, int goodPosition) {
        // The good's index is passed to the dialog; the case and project indexes are stored for
        // the same lookup.
        this.mCurCasePosition = curPosition;
        this.mCurPrjectPosition = curPrjectPosition;
        showEditDialog(goodPosition, 1);
    }

    //0、项目  1、商品  2、方案
    private void showEditDialog(final int position, final int type) {
        // The dialog's type decides what is acted on: 0 a project, 1 a good of the current
        // project, 2 a whole case.
        mEditDialog = new EditDialog(this, type);
        mEditDialog.setCallBack(new DialogClickListener() {
            @Override
            public void onClick(int resId) {
                List<ProjectSelectRsp.DataBean.PageDataBean> projectDataBeanList;
                switch (resId) {
                    case R.id.tv_delete:
                        // Removes the project at position from the current case, then recomputes
                        // the case below. An empty project list returns without change.
                        if (type == 0) {
                            projectDataBeanList = mCaseList.get(mCurCasePosition).getRecommendItems();
                            if (!ListUtils.isEmpty(projectDataBeanList)) {
                                projectDataBeanList.remove(position);
                            } else {
                                return;
                            }
                        } else if (type == 1) {
                            projectDataBeanList = mCaseList.get(mCurCasePosition).getRecommendItems();
                            if (!ListUtils.isEmpty(projectDataBeanList)) {
                                ProjectSelectRsp.DataBean.PageDataBean pageDataBean = projectDataBeanList.get(mCurPrjectPosition);
                                List<GoodSelectRsp.DataBean.PageDataBean> recommendGoods = pageDataBean.getRecommendGoods();
                                if (ListUtils.isEmpty(recommendGoods)) {
                                    return;
                                }
                                // Returns when position is beyond the goods list, so a stale index
                                // removes nothing.
                                if (recommendGoods.size() <= position) {
                                    return;
                                }
                                recommendGoods.remove(position);
                            } else {
                                return;
                            }

                            mCaseListAdapter.notifyDataSetChanged();
                        } else {
                            //删除方案
                            if (type == 2) {
                                // Removing a case returns without recomputing any case JSON, since
                                // the remaining cases keep their own.
                                mCaseList.remove(position);
                                mCaseListAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        // With init false the list argument is not merged. showProject recomputes
                        // the totals and JSON of the case at mCurCasePosition.
                        showProject(projectDataBeanList, false);
                        break;
                    case R.id.tv_edit:
                        if (type == 0) {
                            ProjectSelectRsp.DataBean.PageDataBean projectDataBean = null;
                            projectDataBeanList = mCaseList.get(mCurCasePosition).getRecommendItems();
                            if (!ListUtils.isEmpty(projectDataBeanList)) {
                                projectDataBean = projectDataBeanList.get(mCurPrjectPosition);
                            } else {
                                return;
                            }
                            Intent intent = new Intent(CheckPartsItemActivity.this, ProjectEditActivity.class);
                            Bundle bundle = new Bundle();
                            //修改
                            bundle.putInt("opType", 2);
                            bundle.putInt("position", position);
                            bundle.putSerializable("projectBean", projectDataBean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if (type == 1) {
                            projectDataBeanList = mCaseList.get(mCurCasePosition).getRecommendItems();
                            if (!ListUtils.isEmpty(projectDataBeanList)) {
                                ProjectSelectRsp.DataBean.PageDataBean pageDataBean = projectDataBeanList.get(mCurPrjectPosition);
                                List<GoodSelectRsp.DataBean.PageDataBean> recommendGoods = pageDataBean.getRecommendGoods();
                                if (ListUtils.isEmpty(recommendGoods)) {
                                    return;
                                }
                                if (recommendGoods.size() > position) {
                                    GoodSelectRsp.DataBean.PageDataBean pageGoodDataBean = recommendGoods.get(position);
                                    // GoodsUtils opens the goods editor. Its result comes back as
                                    // UpdateCheckItemGoodEvent, handled by the matching
                                    // onGoodEvent overload.
                                    GoodsUtils.showCheckItemGoodEdit(CheckPartsItemActivity.this, 2, position, pageGoodDataBean);
                                }
                            }
                        }
                        break;
                }
            }
        });
        mEditDialog.show();
    }

    /**
     * 添加项目
     *
     * @param curPosition
     */
    @Override
    public void onAddProject(int curPosition) {
        // The picked projects come back as SelectProjectEvent to onProjectEvent, which adds them
        // to the case at this index. Projects already in the case are passed as ids to exclude.
        this.mCurCasePosition = curPosition;
        Intent intent = new Intent(CheckPartsItemActivity.this, ProjectSelectActivity.class);
        intent.putExtra("ownerId", mOwnerId);
        CaseListBean caseListBean = mCaseList.get(mCurCasePosition);
        if (caseListBean != null) {
            List<ProjectSelectRsp.DataBean.PageDataBean> recommendItems = caseListBean.getRecommendItems();
            if (!ListUtils.isEmpty(recommendItems)) {
                String projectExcludeIds = ProjectUtils.getProjectExcludeIds(recommendItems);
                intent.putExtra("excludeItemIds", projectExcludeIds);
            }
        }

        startActivity(intent);
    }

    /**
     * 添加商品
     *
     * @param curPosition
     * @param curPrjectPosition
     */
    @Override
    public void onAddGoods(int curPosition, int curPrjectPosition) {
        // The picked goods come back as SelectGoodEvent and are added to the project at these two
        // stored indexes. Goods the project already has are passed as ids to exclude.
        this.mCurCasePosition = curPosition;
        this.mCurPrjectPosition = curPrjectPosition;
        Intent intent = new Intent(CheckPartsItemActivity.this, GoodSelectActivity.class);
        intent.putExtra("carId", StringUtils.isEmptyInit(mCarId));
        intent.putExtra("carModel", StringUtils.isEmptyInit(mCarModel));
        intent.putExtra("ownerId", mOwnerId);
        CaseListBean caseListBean = mCaseList.get(mCurCasePosition);
        if (caseListBean != null) {
            List<ProjectSelectRsp.DataBean.PageDataBean> recommendItems = caseListBean.getRecommendItems();
            if (!ListUtils.isEmpty(recommendItems)) {
                ProjectSelectRsp.DataBean.PageDataBean pageDataBean = recommendItems.get(mCurPrjectPosition);
                if (pageDataBean != null) {
                    List<GoodSelectRsp.DataBean.PageDataBean> recommendGoods = pageDataBean.getRecommendGoods();
                    if (!ListUtils.isEmpty(recommendGoods)) {
                        String goodExcludeIds = GoodsUtils.getGoodExcludeIds(recommendGoods);
                        intent.putExtra("excludeGoodsIds", goodExcludeIds);
                    }
                }
            }
        }

        startActivity(intent);
    }


    /**
     * 选择商品
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodEvent(AllEvent.SelectGoodEvent event) {
        // Empty selections are ignored, so an empty event leaves the project's goods unchanged.
        List<GoodSelectRsp.DataBean.PageDataBean> goodsList = event.getList();
        if (ListUtils.isEmpty(goodsList)) {
            return;
        }
        showGood(goodsList);
    }

    /**
     * Adds the chosen goods to the current project: through GoodsUtils.goodListFilter when it
     * already has goods, or directly when it has none. Then every good's pay price and amounts are
     * recalculated.
     */
    private void showGood(List<GoodSelectRsp.DataBean.PageDataBean> list) {
        List<ProjectSelectRsp.DataBean.PageDataBean> projectDataBeanList = mCaseList.get(mCurCasePosition).getRecommendItems();
        if (!ListUtils.isEmpty(projectDataBeanList)) {
            ProjectSelectRsp.DataBean.PageDataBean pageDataBean = projectDataBeanList.get(mCurPrjectPosition);
            if (pageDataBean != null) {
                List<GoodSelectRsp.DataBean.PageDataBean> recommendGoods = pageDataBean.getRecommendGoods();
                if (recommendGoods != null && !recommendGoods.isEmpty()) {
                    GoodsUtils.goodListFilter(recommendGoods, list);

                } else {
                    if (recommendGoods == null) {
                        recommendGoods = new ArrayList<>();
                    }
                    recommendGoods.addAll(list);
                }
                // Pay price is reset to the list price for every good in the project, and both
                // amounts become price times quantity. For example, 12.5 × 2 gives 25.0.
                for (GoodSelectRsp.DataBean.PageDataBean goodsDataBean : recommendGoods) {
                    goodsDataBean.setPayUnitPrice(goodsDataBean.getGoodsPrice());
                    float goodsAmount = goodsDataBean.getPayUnitPrice() * goodsDataBean.getQuantity();
                    goodsDataBean.setGoodsAmount(goodsAmount);
                    goodsDataBean.setGoodsPayAmount(goodsAmount);
                }

                pageDataBean.setRecommendGoods(recommendGoods);
                showProject(projectDataBeanList, false);
            }
        }
    }

    /**
     * 选择项目
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectEvent(AllEvent.SelectProjectEvent event) {
        // init true makes showProject merge the picked projects into the current case rather than
        // only recomputing totals.
        List<ProjectSelectRsp.DataBean.PageDataBean> list = event.getList();
        if (!ListUtils.isEmpty(list)) {
            showProject(list, true);
        }
    }

    /**
     * 修改项目价格
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUIEvent(AllEvent.UpdateCheckItemProjectEvent event) {
        // Copies the edited work amount and quantity into the project at the event's position
        // within the current case, then recomputes the case totals.
        List<ProjectSelectRsp.DataBean.PageDataBean> projectDataBeanList = mCaseList.get(mCurCasePosition).getRecommendItems();
        if (!ListUtils.isEmpty(projectDataBeanList)) {
            int position = event.getPosition();
            ProjectSelectRsp.DataBean.PageDataBean projectListBean = event.getProjectListBean();
            ProjectSelectRsp.DataBean.PageDataBean pageDataBean = projectDataBeanList.get(position);
            pageDataBean.setWorkAmount(projectListBean.getWorkAmount());
            pageDataBean.setItemQuantity(projectListBean.getItemQuantity());
            showProject(projectDataBeanList, false);
        }
    }

    /**
     * 修改商品
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodEvent(AllEvent.UpdateCheckItemGoodEvent event) {
        // Copies the edited quantity, prices and amounts into the good at the event's position in
        // the current project, then recomputes totals.
        GoodSelectRsp.DataBean.PageDataBean goodBean = event.getGoodBean();
        int position = event.getPosition();
        List<ProjectSelectRsp.DataBean.PageDataBean> projectDataBeanList = mCaseList.get(mCurCasePosition).getRecommendItems();
        if (!ListUtils.isEmpty(projectDataBeanList)) {
            ProjectSelectRsp.DataBean.PageDataBean pageDataBean = projectDataBeanList.get(mCurPrjectPosition);
            List<GoodSelectRsp.DataBean.PageDataBean> recommendGoods = pageDataBean.getRecommendGoods();
            if (!ListUtils.isEmpty(recommendGoods)) {
                GoodSelectRsp.DataBean.PageDataBean dataBean = recommendGoods.get(position);
                dataBean.setQuantity(goodBean.getQuantity());
                dataBean.setGoodsPrice(goodBean.getGoodsPrice());
                dataBean.setPayUnitPrice(goodBean.getPayUnitPrice());
                dataBean.setGoodsAmount(goodBean.getGoodsAmount());
                dataBean.setGoodsPayAmount(goodBean.getGoodsPayAmount());
                showProject(projectDataBeanList, false);
            }
        }
    }

    /**
     * 编辑方案
     *
     * @param caseIndex
     */
    @Override
    public void onCaseEdit(int caseIndex) {
        // Case deletion goes through the dialog with type 2, using caseIndex as the position to
        // remove.
        this.mCurCasePosition = caseIndex;
        showEditDialog(caseIndex, 2);
    }

    /**
     * 方案赋值
     *
     * @param projectDataBeanList
     * @param init
     */
    private void showProject(List<ProjectSelectRsp.DataBean.PageDataBean> projectDataBeanList, boolean init) {
        // Rebuilds the current case's project list and request JSON. The caseProjectJson stored
        // here is what onSaveData sends for each case.
        CaseListBean caseListBean = mCaseList.get(mCurCasePosition);
        if (caseListBean.isDefaultCase()) {
            caseListBean.setDefaultCase(false);
        }

        List<ProjectSelectRsp.DataBean.PageDataBean> recommendItems = caseListBean.getRecommendItems();
        if (recommendItems == null) {
            recommendItems = new ArrayList<>();
        }

        // Only selection results merge: an empty case takes the whole list, otherwise
        // ProjectUtils.projectListFilter combines both lists.
        if (init) {
            if (ListUtils.isEmpty(recommendItems)) {
                recommendItems.addAll(projectDataBeanList);
            } else {
                ProjectUtils.projectListFilter(recommendItems, projectDataBeanList);
            }


        }

        caseListBean.setRecommendItems(recommendItems);
        //总金额

        JSONObject recommendCases = new JSONObject();
        // The case total adds work amount × item quantity for each project plus every good's pay
        // amount. For example, 100 × 2 plus goods of 30 and 20 gives 250, stored as the string
        // "250.0" in the JSON.
        if (!ListUtils.isEmpty(recommendItems)) {
            float caseTotalAmount = 0f;
            recommendCases.put("caseId", caseListBean.getCaseId());
            recommendCases.put("caseName", caseListBean.getCaseName());
            JSONArray recommendItemArray = new JSONArray();
            for (ProjectSelectRsp.DataBean.PageDataBean projectListBean : recommendItems) {
                JSONObject recommendItem = new JSONObject();
                recommendItem.put("itemId", projectListBean.getItemId());
                recommendItem.put("itemQuantity", projectListBean.getItemQuantity());
                float workAmount = projectListBean.getWorkAmount();
                float totalAmount = workAmount * projectListBean.getItemQuantity();

                recommendItem.put("workAmount", workAmount);
                recommendItem.put("totalAmount", totalAmount);

                caseTotalAmount += totalAmount;

                List<GoodSelectRsp.DataBean.PageDataBean> recommendGoods = projectListBean.getRecommendGoods();
                if (!ListUtils.isEmpty(recommendGoods)) {
                    float recommendGoodTotalPay = 0f;
                    JSONArray recommendGoodArray = new JSONArray();
                    for (GoodSelectRsp.DataBean.PageDataBean goodDataBean : recommendGoods) {
                        JSONObject goodData = new JSONObject();
                        goodData.put("goodsId", goodDataBean.getGoodsId());
                        goodData.put("goodsQuantity", goodDataBean.getQuantity());
                        goodData.put("goodsUnitPrice", goodDataBean.getGoodsPrice());
                        goodData.put("payUnitPrice", goodDataBean.getPayUnitPrice());

                        float goodsGoodsPayAmount = goodDataBean.getGoodsPayAmount();
                        goodData.put("goodsAmount", goodDataBean.getGoodsAmount());
                        goodData.put("goodsPayAmount", goodsGoodsPayAmount);

                        recommendGoodTotalPay = recommendGoodTotalPay + goodsGoodsPayAmount;

                        recommendGoodArray.add(goodData);
                    }
                    caseTotalAmount = caseTotalAmount + recommendGoodTotalPay;
                    recommendItem.put("recommendGoods", recommendGoodArray);
                }

                recommendItemArray.add(recommendItem);
                // The same JSON object is refilled after each project, so after the last one it
                // holds the full item array and the final total.
                recommendCases.put("caseTotalAmount", caseTotalAmount + "");
                recommendCases.put("recommendItems", recommendItemArray);

                caseListBean.setCaseProjectJson(recommendCases);
                caseListBean.setCaseTotalAmount(caseTotalAmount);
            }

        } else {
            // A case without projects has its JSON set to null, and onSaveData stops before
            // reaching such a case.
            caseListBean.setCaseProjectJson(null);
        }

        mCaseListAdapter.notifyDataSetChanged();
    }

    //显示建议
    private void showSuggestList(final List<CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean.ItemMaintenancesBean> maintenancesList) {
        // Tags for checked suggestions get the warning background and the selected state. The
        // adapter reads the same list that the click listener toggles.
        mAflSuggestParts.setAdapter(new FlowAdapter<CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean.ItemMaintenancesBean>(maintenancesList) {
            @Override
            public View getView(int position) {
                View suggestView = LayoutInflater.from(CheckPartsItemActivity.this).inflate(R.layout.item_flow_check_part_list, null);
                TextView tvAttrTag = (TextView) suggestView.findViewById(R.id.tv_attr_tag);
                CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean.ItemMaintenancesBean maintenancesBean = maintenancesList.get(position);
                tvAttrTag.setText(maintenancesBean.getItemMaintenance());
                if (maintenancesBean.getIsChecked() == 1) {
                    tvAttrTag.setBackgroundResource(R.drawable.bg_warring_selector);
                    suggestView.setSelected(true);
                } else {
                    suggestView.setSelected(false);
                }

                return suggestView;
            }
        });
        mAflSuggestParts.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, View view) {
                // Flips the suggestion's isChecked between 1 and 0 and updates only the tapped
                // tag's view. onSaveData later joins the checked texts.
                CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean.ItemMaintenancesBean maintenancesBean = mItemMaintenancesList.get(position);
                if (maintenancesBean.getIsChecked() == 1) {
                    maintenancesBean.setIsChecked(0);
                } else {
                    maintenancesBean.setIsChecked(1);
                }
                if (maintenancesBean.getIsChecked() == 1) {
                    view.findViewById(R.id.tv_attr_tag).setSelected(true);
                    view.findViewById(R.id.tv_attr_tag).setBackgroundResource(R.drawable.bg_warring_selector);
                } else {
                    view.findViewById(R.id.tv_attr_tag).setSelected(false);
                }
            }
        });

    }

    /**
     * 开始录制
     */
    private void startRecord() {
        // The recorder's result is handled in the VIDEO_RECORD_RESULT branch of onActivityResult,
        // which starts the upload.
        Intent intent = new Intent(this, RecordedActivity.class);
        startActivityForResult(intent, VIDEO_RECORD_RESULT);
    }

    /**
     * Recording needs the camera, the microphone and storage for the clip. The recorder starts on
     * a grant callback that includes the camera.
     */
    private void startVideoRecord() {
        // Below Android 6.0 no runtime request is made, so recording starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            XXPermissions.with(this)
                    .permission(
                            //相机模块
                            Manifest.permission.CAMERA,
                            //录音模块
                            Manifest.permission.RECORD_AUDIO,
                            //写入缓存
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (granted.contains(Manifest.permission.CAMERA)) {
                                startRecord();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // The same toast is shown whichever of the three permissions was
                            // denied.
                            ToastUtils.shortToast(CheckPartsItemActivity.this, "请前往设置开启获取文件权限");
                        }
                    });

        } else {
            startRecord();
        }
    }
}
