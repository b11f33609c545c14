/*
 * Collects a complaint or suggestion and submits it through the presenter. The form has a title,
 * content, an optional phone and up to six images. Image slots live in mImageList, which the grid
 * adapter shows, and a trailing empty-URL bean acts as the add slot. Tapping a slot records its
 * position and opens a dialog, and after a permission check the camera or gallery starts;
 * onActivityResult resolves a file path and hands it, with that slot and file name, to the
 * presenter, while uploadImageResult fills or replaces the slot. Commit validates the form and
 * sends the shared SuggestReq, and success closes the screen.
 */
package com.welnora.vehicle.ui.setting;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.constants.BaseConstants;
import com.welnora.vehicle.model.more.SuggestImageBean;
import com.welnora.vehicle.model.more.SuggestReq;
import com.welnora.vehicle.mvp.contract.more.SuggestContract;
import com.welnora.vehicle.mvp.datasource.more.SuggestDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.more.SuggestPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.setting.adapter.SuggestImageAdapter;
import com.welnora.vehicle.utils.DialogUtils;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.utils.image.ImageUtils;
import com.welnora.vehicle.widiget.NoScrollGridView;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.dialog.SelectImageDialog;
import com.welnora.vehicle.widiget.dialog.listener.DialogClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */
public class SuggestActivity extends BaseActivity implements SuggestContract.ViewRenderer,
        SuggestImageAdapter.SuggestItemImageListener {

    private SelectImageDialog mSelectImageDialog;
    /**
     * Slot index tapped last; onActivityResult reads it, so it must be set before the picker or
     * camera starts.
     */
    private int mImagePosition;
    /**
     * Generated when a capture or pick begins; for the camera it is also the file name in the temp
     * directory, and it is passed to the presenter with the path.
     */
    private String mCurrentFileName;
    private SuggestContract.Presenter mPresenter;
    private SuggestImageAdapter mImageAdapter;
    /**
     * Filled beans in order from index 0, followed by at most one empty-URL bean that acts as the
     * add slot.
     */
    private List<SuggestImageBean> mImageList;
    /**
     * Holds only uploaded URLs; because the add slot is always last, index i here matches index i
     * of mImageList.
     */
    private List<String> mUploadImageList;// 上传json集合
    /**
     * One request object is reused for every commit attempt, so each submit rewrites its fields.
     */
    private SuggestReq mSuggestReq;
    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
     */
    private final int SELECT_UPLOAD_IMAGE_RESULT = 1;// 选择上传图片
    private final int TAKE_UPLOAD_IMAGE_RESULT = 2;// 拍摄上传图片

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;

    @BindView(R.id.et_msg_title)
    EditText mEtMsgTitle;

    @BindView(R.id.et_message)
    EditText mEtMessage;

    @BindView(R.id.gv_detect_image)
    NoScrollGridView mGvDetectImage;

    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    @Override
    protected AbstractContract.Presenter initPresenter() {
        mPresenter = new SuggestPresenterImpl(this, new SuggestDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggest;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("投诉建议");
        mTvPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvPhone.getPaint().setAntiAlias(true);
    }

    @Override
    protected void initData() {
        mSuggestReq = new SuggestReq();
        // User and store ids are read once when the screen is built and stay on mSuggestReq for
        // every submit.
        mSuggestReq.setUserId(SharedPreferencesUtils.getUserId());
        mSuggestReq.setStoreId(SharedPreferencesUtils.getStoreId());

        mImageList = new ArrayList<>();
        mUploadImageList = new ArrayList<>();
        // Seeds the single add slot at position 0 with an empty URL.
        mImageList.add(new SuggestImageBean(0, ""));
        mImageAdapter = new SuggestImageAdapter(this, mImageList);
        mImageAdapter.setSuggestItemImageListener(this);
        mGvDetectImage.setAdapter(mImageAdapter);
    }

    /**
     * 提交投诉
     */
    private void commitSuggest() {
        // Title and content are required: an empty one shows a toast and returns before the
        // presenter is called, though fields set earlier in this method stay on mSuggestReq.
        String title = mEtMsgTitle.getText().toString();
        if (StringUtils.isEmpty(title)) {
            ToastUtils.shortToast(this, "请输入标题");
            return;
        }
        mSuggestReq.setTitle(title);
        String content = mEtMessage.getText().toString();
        if (StringUtils.isEmpty(content)) {
            ToastUtils.shortToast(this, "请输入内容");
            return;
        }
        mSuggestReq.setContent(content);
        String phone = mEtPhone.getText().toString();
        // Phone is optional; an empty field sets the contact to null so a value from an earlier
        // attempt is not resent.
        if (!StringUtils.isEmpty(phone)) {
            mSuggestReq.setContact(phone);
        } else {
            mSuggestReq.setContact(null);
        }
        if (!ListUtils.isEmpty(mUploadImageList)) {
            // Turns the URL list into a fastjson JSONArray by serialising it to a JSON string and
            // parsing it back; with no images the field becomes null rather than an empty array.
            JSONArray array = JSONArray.parseArray(JSON.toJSONString(mUploadImageList));
            mSuggestReq.setImages(array);
        } else {
            mSuggestReq.setImages(null);
        }
        mPresenter.commitSuggest(mSuggestReq);
    }

    @Override
    public void onImageClick(int position) {
        // Both an add slot and a filled slot land here; the result later either appends or
        // replaces at this position.
        this.mImagePosition = position;
        showSelectImageDialog();
    }

    @Override
    public void onImageDelete(int position) {
        // Removes the same index from both lists, relying on them matching index for index. The
        // add slot comes back only when a full grid shrinks: with six images, deleting one leaves
        // size 5 with a URL on the last bean, so an empty bean is appended; with five images plus
        // the add slot, the last bean after removal is empty and nothing is added.
        mImageList.remove(position);
        mUploadImageList.remove(position);
        if (mImageList.size() == 5 && !StringUtils.isEmpty(mImageList.get(mImageList.size() - 1).getUrl())) {
            mImageList.add(new SuggestImageBean(5, ""));
        }
        mImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void uploadImageResult(int position, String url) {
        // An empty URL means the add slot was used. Example: with two images and the add slot at
        // index 2, an upload at 2 appends the URL, swaps the empty bean for a filled one and
        // appends a new add slot at index 3; at position 5 no add slot follows, which caps the
        // grid at six images.
        SuggestImageBean bean = mImageList.get(position);
        if (StringUtils.isEmpty(bean.getUrl())) {// 新增
            mUploadImageList.add(url);
            mImageList.remove(position);
            mImageList.add(new SuggestImageBean(position, url));
            if (position < 5) {
                mImageList.add(new SuggestImageBean(position + 1, ""));
            }
        } else {
            // A filled slot was picked again, so its URL is replaced in place in both lists and
            // the count stays the same.
            bean.setUrl(url);
            mUploadImageList.set(position, url);
        }
        mImageAdapter.notifyDataSetChanged();
    }

    /***
     * 检查权限后take photo
     */
    private void doCheckPermisson() {
        // Runtime permission requests apply from API 23; older versions grant manifest permissions
        // at install and go straight to the camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            XXPermissions.with(this).permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // Only CAMERA is checked in the granted list; the storage permissions
                            // are not inspected before opening the camera.
                            if (granted.contains(Manifest.permission.CAMERA)) {
                                doTakePicture();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            ToastUtils.shortToast(SuggestActivity.this, "请前往设置开启获取文件权限");
                        }
                    });
        } else {
            doTakePicture();
        }
    }

    /***
     * 检查权限后select picture
     */
    private void doChoosePicture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            XXPermissions.with(this).permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new OnPermission() {
                @Override
                public void hasPermission(List<String> granted, boolean isAll) {
                    // The name is set before the picker opens so onActivityResult can pass it to
                    // the presenter with the resolved path.
                    mCurrentFileName = ImageUtils.getCurrentTime() + ".png";
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, SELECT_UPLOAD_IMAGE_RESULT);
                }

                @Override
                public void noPermission(List<String> denied, boolean quick) {
                    ToastUtils.shortToast(SuggestActivity.this, "请前往设置开启获取文件权限");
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
     * take photo
     */
    private void doTakePicture() {
        // The camera writes the full image to the file named by mCurrentFileName in the temp
        // directory, which is created first if absent.
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        mCurrentFileName = ImageUtils.getCurrentTime() + ".png";
        String tempPath = BaseConstants.TEMP_FILE_PATH;
        File dir = new File(tempPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, mCurrentFileName);
        if (Build.VERSION.SDK_INT >= 24) {
            Uri imageUri = FileProvider.getUriForFile(this, "com.welnora.vehicle.fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            Uri uri = Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        startActivityForResult(intent, TAKE_UPLOAD_IMAGE_RESULT);
    }

    private void showSelectImageDialog() {
        // A new dialog is built on each tap and kept in the field so the listener can dismiss it.
        mSelectImageDialog = new SelectImageDialog(this);
        mSelectImageDialog.setCallBack(mDialogClick);
        mSelectImageDialog.show();
    }

    private DialogClickListener mDialogClick = new DialogClickListener() {
        @Override
        public void onClick(int id) {
            // Both options start their flow and then dismiss the dialog; any other id returns
            // early and leaves it showing.
            switch (id) {
                case R.id.tv_take_photo:// 拍照
                    doCheckPermisson();
                    break;
                case R.id.tv_select_picture:// 从图库选择
                    doChoosePicture();
                    break;
                default:
                    return;
            }
            mSelectImageDialog.dismiss();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            String filePath = "";
            switch (requestCode) {
                case SELECT_UPLOAD_IMAGE_RESULT:
                    // A pick without a URI returns with no upload; otherwise ImageUtils resolves
                    // the content URI to a file path.
                    Uri uri = data.getData();
                    if (!StringUtils.isEmpty(uri)) {
                        filePath = ImageUtils.getFilePath(this, uri);
                    } else {
                        return;
                    }
                    break;
                case TAKE_UPLOAD_IMAGE_RESULT:
                    // The camera returns no data URI, so the path is rebuilt from the temp
                    // directory and the name set in doTakePicture.
                    filePath = BaseConstants.TEMP_FILE_PATH + mCurrentFileName;
                    break;
            }
            // An empty path, such as for an unlisted request code, skips the upload.
            if (!StringUtils.isEmpty(filePath)) {
                // mImagePosition and mCurrentFileName are read here, so they must still hold the
                // values set when this pick or capture started.
                mPresenter.saveUploadImage(mImagePosition, filePath, mCurrentFileName);
            }
        }
    }

    @OnClick({R.id.tv_commit, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                commitSuggest();
                break;
            case R.id.tv_phone:
                // Asks for confirmation before dialling the customer service number.
                DialogUtils.showPhoneDialog(this, "确定拨打客服电话吗？", "4000000000");
                break;
        }
    }

    @Override
    public void onSuggestSuccess() {
        ToastUtils.shortToast(this, "提交成功！");
        // Finishing right after the toast closes the form and drops the entered data.
        finish();
    }
}
