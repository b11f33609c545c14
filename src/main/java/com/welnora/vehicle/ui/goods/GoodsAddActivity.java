/*
 * Lets the user create a new goods item or edit an existing one, and sends the form to a presenter
 * as a single GoodsAddReq. initData picks the mode from the "opType" extra; in edit mode the
 * presenter's detail result comes back through showGoodsInfo, which fills both the form and the
 * request. Brand and category choices come back as EventBus events from separate screens, and
 * units come from a dialog. A picture from the camera or gallery is passed to the presenter, which
 * returns a URL through uploadImageResult. Saving validates the text fields, copies them into the
 * same request and calls add or edit; on success a stock list refresh event is posted and the
 * screen closes.
 */
package com.welnora.vehicle.ui.goods;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.constants.BaseConstants;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.brand.BrandListBean;
import com.welnora.vehicle.model.goods.GoodDetailRsp;
import com.welnora.vehicle.model.goods.GoodsAddReq;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryBean;
import com.welnora.vehicle.model.goods.unit.GoodUnitBean;
import com.welnora.vehicle.mvp.contract.goods.GoodsAddContract;
import com.welnora.vehicle.mvp.datasource.goods.GoodsAddDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.goods.GoodsAddPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.utils.image.ImageUtils;
import com.welnora.vehicle.vin.utils.ToastUtil;
import com.welnora.vehicle.widiget.NoScrollGridView;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.dialog.GoodUnitDialog;
import com.welnora.vehicle.widiget.dialog.SelectImageDialog;
import com.welnora.vehicle.widiget.dialog.listener.DialogClickListener;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the contract's view callbacks. Every selection writes into mGoodsAddReq as soon as it
 * is made, so addGood only has to copy in the typed text fields.
 */
public class GoodsAddActivity extends BaseActivity implements GoodsAddContract.ViewRenderer {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.iv_start)
    ImageView mIvStart;
    @BindView(R.id.iv_add_picture)
    ImageView mIvAddPicture;
    @BindView(R.id.iv_delete_picture)
    ImageView mIvDeletePicture;
    @BindView(R.id.ll_good_image)
    LinearLayout mLlGoodImage;
    @BindView(R.id.ll_good_brand)
    LinearLayout mLlGoodBrand;
    @BindView(R.id.tv_good_brand)
    TextView mTvGoodBrand;
    @BindView(R.id.et_good_name)
    EditText mEtGoodName;
    @BindView(R.id.tv_good_cate)
    TextView mTvGoodCate;
    @BindView(R.id.ll_good_cate)
    LinearLayout mLlGoodCate;
    @BindView(R.id.et_purchase_price)
    EditText mEtPurchasePrice;
    @BindView(R.id.et_market_price)
    EditText mEtMarketPrice;
    @BindView(R.id.et_good_code)
    EditText mEtGoodCode;
    @BindView(R.id.ll_good_unit)
    LinearLayout mLlGoodUnit;
    @BindView(R.id.tv_good_unit)
    TextView mTvGoodUnit;
    @BindView(R.id.et_good_store)
    EditText mEtGoodStore;
    @BindView(R.id.ll_good_supplier)
    LinearLayout mLlGoodSupplier;
    @BindView(R.id.tv_good_supplier)
    TextView mTvGoodSupplier;
    @BindView(R.id.et_detect_remark)
    EditText mEtDetectRemark;
    @BindView(R.id.gv_detect_image)
    NoScrollGridView mGvDetectImage;
    @BindView(R.id.tv_save)
    TextView mTvSave;

    /**
     * Mirror of the enabled toggle. It starts false and is flipped by openEnabled or set from
     * loaded detail data.
     */
    private boolean mIsEnabled;
    private GoodsAddContract.Presenter mPresenter;
    private SelectImageDialog mSelectImageDialog;
    /**
     * The one request object built up across all callbacks. It is created in initData, so
     * callbacks that write into it rely on initData having run first.
     */
    private GoodsAddReq mGoodsAddReq;
    private String mGoodsId;
    /**
     * Set once in initData. Any value other than 1 follows the add path in addGood.
     */
    private int mOpType;//操作类型  0  新增  1 编辑

    /**
     * Timestamp-based ".png" name chosen before a picker or camera is launched. onActivityResult
     * reads it back to build the upload name and, for the camera, the file path.
     */
    private String mCurrentFileName;
    /**
     * Request codes that onActivityResult uses to tell a gallery result from a camera result. They
     * must stay distinct.
     */
    private final int SELECT_UPLOAD_IMAGE_RESULT = 1;
    private final int TAKE_UPLOAD_IMAGE_RESULT = 2;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The presenter is kept in a typed field as well as being returned, because this class
        // calls contract methods such as getGoodDetail and saveUploadImage that the abstract type
        // does not offer.
        mPresenter = new GoodsAddPresenterImpl(this, new GoodsAddDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_add;
    }

    @Override
    protected void initView() {
        // Registration must happen before the brand or category screens are opened, or their
        // selection events would not reach this activity. It is balanced by the unregister in
        // onBaseDestroy.
        EventBus.getDefault().register(this);
        mTitlebar.setTitle("新增商品");

    }

    @Override
    protected void initData() {
        mGoodsAddReq = new GoodsAddReq();
        // The code assumes the launching Intent always carries extras. The goods id and mode come
        // only from these extras.
        Bundle bundle = getIntent().getExtras();
        mOpType = bundle.getInt("opType", 0);//0  新增  1 编辑
        mGoodsId = StringUtils.isEmptyInit(bundle.getString("goodsId"));
        mGoodsAddReq.setGoodsId(mGoodsId);
        // Store and user ids are filled from saved preferences, so both add and edit requests
        // carry them without user input.
        mGoodsAddReq.setStoreId(SharedPreferencesUtils.getStoreId());
        mGoodsAddReq.setUserId(SharedPreferencesUtils.getUserId());
        if (mOpType == 1) {//编辑
            mTitlebar.setTitle("编辑商品");
            mPresenter.getGoodDetail(mGoodsId);
        } else {
            // In add mode the toggle is flipped once from false to true. A new item therefore
            // starts enabled, with isEnabled set to 1 and the switch shown as selected.
            openEnabled();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or camera leaves the picture state untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SELECT_UPLOAD_IMAGE_RESULT:// 相册返回
                Uri originalUri = data.getData();
                if (!StringUtils.isEmpty(originalUri)) {
                    // The gallery returns a content Uri, which is turned into a file path before
                    // upload. If no path can be resolved, nothing is uploaded.
                    String imagePath = ImageUtils.getFilePath(this, originalUri);
                    if (!StringUtils.isEmpty(imagePath)) {
                        mPresenter.saveUploadImage(imagePath, mCurrentFileName);
                    }
                }
                break;
            case TAKE_UPLOAD_IMAGE_RESULT:// 拍照返回
                // The camera returns no data here. It has already written to the file named in
                // EXTRA_OUTPUT, so the path is rebuilt from the same directory and name that
                // doTakePicture used.
                String takeImagePath = BaseConstants.TEMP_FILE_PATH + mCurrentFileName;
                mPresenter.saveUploadImage(takeImagePath, mCurrentFileName);
                break;
        }
    }

    private void addGood() {
        String goodsName = mEtGoodName.getText().toString().trim();
        String goodsBarCode = mEtGoodCode.getText().toString().trim();
        String marketPrice = mEtMarketPrice.getText().toString().trim();
        String purchasePrice = mEtPurchasePrice.getText().toString().trim();
        String goodsStore = mEtGoodStore.getText().toString().trim();

        // Only the name and the sale price are required. Purchase price, barcode and stock may be
        // sent as empty strings.
        if (StringUtils.isEmpty(goodsName)) {
            ToastUtil.show(this, "请输入商品名称");
            return;
        }

        if (StringUtils.isEmpty(marketPrice)) {
            ToastUtil.show(this, "请输入销售价");
            return;
        }

        // Brand, category, unit, picture and enabled state are not set here. They are already in
        // the request from earlier selections or from loaded detail data.
        mGoodsAddReq.setGoodsName(goodsName);
        mGoodsAddReq.setGoodsCode(goodsBarCode);
        mGoodsAddReq.setMarketPrice(marketPrice);
        mGoodsAddReq.setPurchasePrice(purchasePrice);
        // The stock field is sent as the request's sku.
        mGoodsAddReq.setSku(goodsStore);
        mGoodsAddReq.setRemark(mEtDetectRemark.getText().toString().trim());
        if (mOpType == 1) {//编辑
            mPresenter.editGoods(mGoodsAddReq);
        } else {
            mPresenter.addGoods(mGoodsAddReq);
        }
    }

    /**
     * 检测拍照权限
     */
    private void doCheckPermisson() {
        if (Build.VERSION.SDK_INT >= 23) {
            XXPermissions.with(this)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {

                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            // A partial grant also reaches noPermission, which shows the hint.
                            if (all) {
                                doTakePicture();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            ToastUtils.shortToast(GoodsAddActivity.this,
                                    "请前往设置开启获取文件权限");
                        }
                    });
        } else {
            doTakePicture();
        }
    }

    /**
     * 选择图片
     */
    private void doChoosePicture() {
        // On API 23 and above, storage permission is requested at runtime before the gallery
        // opens. Below that, the install-time grant is enough, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            XXPermissions.with(this)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            // A fresh name is chosen for each pick, so a later upload does not
                            // reuse an earlier name.
                            mCurrentFileName = ImageUtils.getCurrentTime() + ".png";
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            startActivityForResult(intent, SELECT_UPLOAD_IMAGE_RESULT);
                        }


                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            ToastUtils.shortToast(GoodsAddActivity.this,
                                    "请前往设置开启获取文件权限");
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
     * 拍照
     */
    private void doTakePicture() {
        // The camera is told where to write through EXTRA_OUTPUT. This is why the result handler
        // can read the image from the temp directory.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mCurrentFileName = ImageUtils.getCurrentTime() + ".png";
        String tempPath = BaseConstants.TEMP_FILE_PATH;
        File fileDir = new File(tempPath);
        // The temp directory may not exist yet. It is created so the camera app has somewhere to
        // write the file.
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        File imgFile = new File(fileDir, mCurrentFileName);
        if (Build.VERSION.SDK_INT >= 24) {
            Uri mUri = FileProvider.getUriForFile(this, "com.welnora.vehicle.fileprovider", imgFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imgFile));
        }
        startActivityForResult(intent, TAKE_UPLOAD_IMAGE_RESULT);
    }

    /**
     * 切换启用状态
     */
    private void openEnabled() {
        // Each call flips the state. For example, a true state becomes false, the switch is
        // deselected and the request gets 0.
        mIsEnabled = !mIsEnabled;
        mIvStart.setSelected(mIsEnabled);
        mGoodsAddReq.setIsEnabled(mIsEnabled ? 1 : 0);
    }

    /**
     * 选择商品品牌
     */
    private void selectGoodBrand() {
        // The brand screen is started without a result code. Its choice comes back through the
        // SelectGoodBrandEvent subscriber.
        Intent intent = new Intent(GoodsAddActivity.this, GoodBrandActivity.class);
        startActivity(intent);
    }

    /**
     * 选择商品分类
     */
    private void selectGoodCategory() {
        Intent intent = new Intent(GoodsAddActivity.this, GoodCategoryActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.iv_start, R.id.iv_add_picture, R.id.iv_delete_picture, R.id.tv_save,
            R.id.ll_good_brand, R.id.ll_good_cate, R.id.ll_good_unit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_start:
                openEnabled();
                break;
            case R.id.iv_add_picture://选择图片
                showSelectImageDialog();
                break;
            case R.id.iv_delete_picture://删除图片
                // Clearing the thumb in the request means the next save sends no picture. The view
                // goes back to the placeholder and the delete button is hidden.
                mGoodsAddReq.setThumb(null);//移除
                mIvDeletePicture.setVisibility(View.GONE);
                mIvAddPicture.setImageResource(R.drawable.ic_take_picture_new);
                break;
            case R.id.ll_good_brand://选择商品品牌
                selectGoodBrand();
                break;
            case R.id.ll_good_cate://选择商品分类
                selectGoodCategory();
                break;
            case R.id.tv_save:
                addGood();
                break;
            case R.id.ll_good_unit:
                // Tapping the unit row asks the presenter for the unit list. The dialog appears
                // only when showGoodUnit is called back.
                mPresenter.getGoodUnit();
                break;
        }
    }

    /**
     * 显示选择图片对话框
     */
    private void showSelectImageDialog() {
        // A new dialog is built on each tap. The field keeps the latest one so the click listener
        // can dismiss it.
        mSelectImageDialog = new SelectImageDialog(this);
        mSelectImageDialog.setCallBack(mDialogClick);
        mSelectImageDialog.show();
    }

    /**
     * dailog点击回调
     */
    private DialogClickListener mDialogClick = new DialogClickListener() {
        @Override
        public void onClick(int id) {
            switch (id) {
                case R.id.tv_take_photo://拍照
                    doCheckPermisson();
                    break;
                case R.id.tv_select_picture://选择图片
                    doChoosePicture();
                    break;
                default:
                    // Clicks on any other view in the dialog return early and leave it open. Only
                    // the two picture actions dismiss it.
                    return;
            }
            mSelectImageDialog.dismiss();
        }
    };

    /**
     * 显示商品详情
     */
    @Override
    public void showGoodsInfo(GoodDetailRsp.DataBean dataBean) {
        // The loaded values are copied into the request, not only into the views. This way, saving
        // without touching brand, category, unit or picture resends what the server already has.
        mGoodsAddReq.setSku(dataBean.getSku());
        mGoodsAddReq.setPurchasePrice(dataBean.getPurchasePrice());
        mGoodsAddReq.setMarketPrice(dataBean.getMarketPrice());
        mGoodsAddReq.setGoodsName(dataBean.getGoodsTitle());
        mGoodsAddReq.setUnitId(dataBean.getGoodsUnit());
        mGoodsAddReq.setCategoryId(dataBean.getGoodsCategoryId());
        mGoodsAddReq.setSecondCategoryId(dataBean.getGoodsSecondCategoryId());
        mGoodsAddReq.setBrandId(dataBean.getGoodsBrandId());
        mGoodsAddReq.setSecondBrandId(dataBean.getGoodsSecondBrandId());
        mGoodsAddReq.setIsEnabled(dataBean.getIsEnabled());
        mGoodsAddReq.setRemark(dataBean.getRemark());

        mEtGoodName.setText(dataBean.getGoodsTitle());
        mEtGoodCode.setText(dataBean.getGoodsCode());
        mEtPurchasePrice.setText(dataBean.getPurchasePrice());
        mEtMarketPrice.setText((dataBean.getMarketPrice()));
        mEtDetectRemark.setText(dataBean.getRemark());
        mEtGoodStore.setText(dataBean.getSku());

        mTvGoodBrand.setText(dataBean.getGoodsBrandName());
        // The category label joins the first and second level names with one space, for example
        // "Oil Filter".
        mTvGoodCate.setText(dataBean.getGoodsCategoryName() + " " + dataBean.getGoodsSecondCategoryName());
        mTvGoodUnit.setText(dataBean.getGoodsUintName());

        // Only the value 1 counts as enabled. Any other value shows the switch off, while the raw
        // value is still stored in the request.
        mIsEnabled = dataBean.getIsEnabled() == 1;
        mIvStart.setSelected(mIsEnabled);
        mGoodsAddReq.setIsEnabled(dataBean.getIsEnabled());


        String thumb = dataBean.getThumb();
        // An empty thumb is stored as null rather than as an empty string, matching what the
        // delete action stores.
        if (!StringUtils.isEmpty(thumb)) {
            mGoodsAddReq.setThumb(thumb);//赋值
            mIvDeletePicture.setVisibility(View.VISIBLE);
            ImageUtils.showImage(mIvAddPicture, thumb, R.drawable.ic_take_picture_new);
        } else {
            mGoodsAddReq.setThumb(null);//移除
        }
    }

    @Override
    public void showGoodUnit(List<GoodUnitBean> goodUnitBeans) {
        GoodUnitDialog goodUnitDialog = new GoodUnitDialog(this, goodUnitBeans);
        goodUnitDialog.setGoodUnitListener(new GoodUnitDialog.GoodUnitListener() {
            @Override
            public void onGoodUnitSelected(GoodUnitBean goodUnitBean) {
                // The numeric unit id is stored as text, so an id of 5 is sent as "5". The label
                // shows the unit title.
                mGoodsAddReq.setUnitId(goodUnitBean.getId() + "");
                mTvGoodUnit.setText(goodUnitBean.getTitle());
            }
        });
        goodUnitDialog.show();
    }

    /**
     * 上传图片结果
     */
    @Override
    public void uploadImageResult(String imageUrl) {
        // The URL, even an empty one, replaces any earlier thumb in the request. The view is then
        // updated to match.
        if (mGoodsAddReq != null) {
            mGoodsAddReq.setThumb(imageUrl);//赋值
        }

        // An empty URL is treated as no picture: the placeholder is restored and the delete button
        // is hidden.
        if (StringUtils.isEmpty(imageUrl)) {
            mIvAddPicture.setImageResource(R.drawable.ic_take_picture_new);
            mIvDeletePicture.setVisibility(View.GONE);
        } else {
            mIvDeletePicture.setVisibility(View.VISIBLE);
            ImageUtils.showImage(mIvAddPicture, imageUrl, R.drawable.ic_take_picture_new);
        }
    }

    /**
     * 新增成功回调
     */
    @Override
    public void addGoodSuccess() {
        // The stock list event is posted before finish so that any subscribed list can refresh
        // itself.
        EventBus.getDefault().post(new AllEvent.StockListEvent());
        finish();
    }

    /**
     * 编辑成功回调
     */
    @Override
    public void editGoodSuccess() {
        EventBus.getDefault().post(new AllEvent.StockListEvent());
        finish();
    }

    /**
     * 选择商品品牌回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUIEvent(AllEvent.SelectGoodBrandEvent event) {
        BrandListBean goodBrandBean = event.getGoodBrandBean();
        if (goodBrandBean != null) {
            // The brand id is replaced here and any second brand id loaded in edit mode is
            // cleared.
            mGoodsAddReq.setBrandId(goodBrandBean.getGoodsBrandId() + "");
            mGoodsAddReq.setSecondBrandId(null);
            mTvGoodBrand.setText(goodBrandBean.getTitle());
        }
    }

    /**
     * 选择商品分类回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUIEvent(AllEvent.SelectGoodCategoryEvent event) {
        GoodCategoryBean goodCategoryBean = event.getGoodCategoryBean();
        if (goodCategoryBean != null) {
            // For a second-level choice, the parent id and name come from the event itself and the
            // chosen bean supplies the child. For example, parent "Oil" and child "Filter" give
            // the label "Oil Filter".
            if (event.isSecondCate()) {
                mGoodsAddReq.setCategoryId(event.getFirstCateId());
                mGoodsAddReq.setSecondCategoryId(goodCategoryBean.getCategoryId());
                mTvGoodCate.setText(event.getFirstCateName() + " " + goodCategoryBean.getTitle());
            } else {
                mGoodsAddReq.setCategoryId(goodCategoryBean.getCategoryId());
                // A first-level choice clears any second-level id that an earlier choice or the
                // loaded detail left in the request.
                mGoodsAddReq.setSecondCategoryId(null);
                mTvGoodCate.setText(goodCategoryBean.getTitle());
            }
        }
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Unregistering at destroy stops EventBus from holding this activity and sending selection
        // events to a finished screen.
        EventBus.getDefault().unregister(this);
    }


}
