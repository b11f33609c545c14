/*
 * Scans a licence plate with the legacy Camera API. A SurfaceView shows the preview, and a tap on
 * the photo button takes a JPEG, crops the area under the on-screen scan frame, writes it to app
 * storage and passes its path to the presenter for recognition. The camera field is shared by all
 * callbacks: it opens when the preview surface is created, is configured after a first autofocus
 * once the surface has a size, and is released when the surface or activity goes away. The
 * recognised plate comes back through showCarNo, where the "type" extra read at launch picks the
 * next step: search, an EventBus post, or a plate check. canAddCar and onPlateNumberStatusResult
 * take a plate check result and open the add-car or task-flow screen.
 */
package com.welnora.vehicle.ui.scan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.addcar.ServiceTypeListBean;
import com.welnora.vehicle.model.platenumber.PlateNumberCheckRsp;
import com.welnora.vehicle.mvp.contract.scan.ScanCarNoContract;
import com.welnora.vehicle.mvp.datasource.scan.ScanCarNoDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.scan.ScanCarNoPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.addcar.AddCarActivity;
import com.welnora.vehicle.ui.car.CarSearchResultActivity;
import com.welnora.vehicle.ui.flow.TaskFlowActivity;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanCarNoActivity extends BaseActivity implements ScanCarNoContract.ViewRenderer {
    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.rl_scan_view)
    RelativeLayout mRlScanView;
    @BindView(R.id.iv_result)
    ImageView mIvResult;
    @BindView(R.id.tv_scan_tip)
    TextView mTvScanTip;
    @BindView(R.id.iv_light_icon)
    ImageView mIvLightIcon;
    @BindView(R.id.tv_light_text)
    TextView mTvLightText;
    /**
     * Launch mode from the "type" extra, 0 when absent. Values 1, 2 and 3 take their own routes in
     * showCarNo, 4 also adds opType in canAddCar, and any other value goes to the plate check.
     */
    private int mType;
    private Bundle bundle;
    private Uri uri;
    /**
     * Cropped capture set by saveToSDCard. saveMyBitmap recycles it after writing, so it cannot be
     * drawn again after a save.
     */
    private Bitmap bitmapCrop;
    /**
     * Open camera, or null before surfaceCreated and after surfaceDestroyed; each caller checks
     * for null before using it.
     */
    private Camera camera;
    private Camera.Parameters parameters;
    private ScanCarNoContract.Presenter mPresenter;
    /**
     * Crop size and origin in picture pixels, recomputed on every crop in centerSquareScaleBitmap.
     */
    private int row, row2;
    private int localtion0;
    private int localtion1;
    private String mCarNo;
    /**
     * Picture pixels per view pixel, set only in initCamera and 0 until it has run.
     */
    private float scaleWdith;
    private float scaleHeight;

    /**
     * 从Uri读取图片
     */
    private Bitmap getBitmapFromUri(Uri uri) {
        // Any failure while loading returns null instead of throwing.
        try {
            return MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取摄像头预览角度
     *
     * @param activity 上下文
     * @return 角度
     */
    public static int getPreviewDegree(Activity activity) {
        // 获得手机的方向
        int rotation = activity.getWindowManager().getDefaultDisplay()
                .getRotation();
        // Value for Camera.setDisplayOrientation: display rotation 0 gives 90, 90 gives 0, 180
        // gives 270 and 270 gives 180. Any other rotation value leaves 0.
        int degree = 0;
        // 根据手机的方向计算相机预览画面应该选择的角度
        switch (rotation) {
            case Surface.ROTATION_0:
                degree = 90;
                break;
            case Surface.ROTATION_90:
                degree = 0;
                break;
            case Surface.ROTATION_180:
                degree = 270;
                break;
            case Surface.ROTATION_270:
                degree = 180;
                break;
        }
        return degree;
    }

    /**
     * 相机初始化
     */
    private void initCamera() {
        try {
            if (camera != null) {
                // Changes to parameters take effect only when setParameters writes them back
                // below.
                parameters = camera.getParameters();
                // 设置照片格式
                parameters.setPictureFormat(ImageFormat.JPEG);
                // 设置JPG照片的质量
                parameters.setJpegQuality(100);
                // 照片自动聚焦效果
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                // 设置照片尺寸
                parameters.setPictureSize(1280, 720);
                // 按照片尺寸计算与预览视图的缩放比例
                Camera.Size size = parameters.getPictureSize();
                // The picture is landscape while the view is portrait, so the picture height maps
                // to the view width and the picture width to the view height. For example,
                // 1280x720 over a 1080x1920 view gives 720/1080 ≈ 0.667 and 1280/1920 ≈ 0.667.
                scaleWdith = (size.height * 1.0f) / (mSurfaceView.getWidth());
                scaleHeight = (size.width * 1.0f) / (mSurfaceView.getHeight());
                camera.setParameters(parameters);
                camera.startPreview();
                // Ends any pending autoFocus so the continuous-picture focus mode set above drives
                // focusing during the preview.
                camera.cancelAutoFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the scale factors keep their earlier values, 0 on a first run, so later
            // crops fail and nothing is saved.
            ToastUtils.shortToast(this, "摄像头调用失败！");
        }
    }

    /**
     * 打开闪光灯
     */
    private void openLight() {
        //判断是否支持闪光灯
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            Toast.makeText(this, "当前设备不支持闪光灯", Toast.LENGTH_LONG).show();
            return;
        }
        // Toggles only between OFF and TORCH. Any other flash mode, including null, leaves the
        // light as it is.
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (Camera.Parameters.FLASH_MODE_OFF.equals(parameters.getFlashMode())) {
                turnOn(parameters);
            } else if (Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode())) {
                turnOff(parameters);
            }
        }
    }

    private void showCarSearchResult() {
        Intent intent = new Intent(this, CarSearchResultActivity.class);
        intent.putExtra("searchKey", StringUtils.isEmptyInit(mCarNo));
        startActivity(intent);
        finish();
    }

    /**
     * turnOff and turnOn write back the Parameters that openLight just read, then update the light
     * button text.
     */
    private void turnOff(Camera.Parameters parameters) {
        //立即关闭闪光灯
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        //使设置生效
        camera.setParameters(parameters);
        mIvLightIcon.setImageResource(R.drawable.ic_open_flash_light);
        mTvLightText.setText("打开手电筒");
    }

    private void turnOn(Camera.Parameters parameters) {
        //立即打开闪光灯
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
        mIvLightIcon.setImageResource(R.drawable.ic_open_flash_light);
        mTvLightText.setText("关闭手电筒");
    }


    @Override
    public void canAddCar(PlateNumberCheckRsp.DataBean dataBean) {
        // Copies the plate check result into extras for the add-car screen. Numeric ids and brand
        // ids are appended to "" so they travel as strings.
        Intent intent = new Intent(this, AddCarActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("carNo", mCarNo);
        bundle.putInt("isWechatOwner", dataBean.getIsWechatOwner());
        bundle.putInt("isShowBind", dataBean.getIsShowBind());
        bundle.putString("carId", dataBean.getCarIds());
        bundle.putString("carBrandId", dataBean.getCarBrandId() + "");
        bundle.putString("carBrandName", dataBean.getCarBrandName());
        bundle.putString("carModel", dataBean.getCarModel());
        bundle.putString("vin", dataBean.getVin());
        bundle.putString("cellphone", dataBean.getCellphone());
        bundle.putString("ownerName", dataBean.getOwnerName());
        bundle.putString("ownerId", dataBean.getOwnerId() + "");
        bundle.putInt("ownerSex", dataBean.getOwnerSex());

        bundle.putString("mileage", dataBean.getMileage());
        // Only launch type 4 marks the add-car screen with opType 1.
        if (mType == 4) {
            bundle.putInt("opType", 1);
        }
        // Detection data is attached only when the flag is 1 and the data object is non-null.
        if (dataBean.getIsShowLastDetection() == 1) {//显示上次检测信息
            PlateNumberCheckRsp.DataBean.DetectionDataBean detectionData = dataBean.getDetectionData();
            if (detectionData != null) {
                bundle.putSerializable("detectionData", detectionData);
            }
        }
        List<ServiceTypeListBean> services = dataBean.getServices();
        // A null service list becomes an empty ArrayList, so the "serviceList" extra is always
        // present.
        if (null == services) {
            services = new ArrayList<ServiceTypeListBean>();
        }
        // The cast succeeds only when the list object is Serializable at run time; the empty
        // ArrayList fallback is.
        bundle.putSerializable("serviceList", (Serializable) services);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }


    /**
     * 截取扫描框内的车牌
     */
    public Bitmap centerSquareScaleBitmap(Bitmap bitmap, int edgeLength) {
        if (null == bitmap || edgeLength <= 0) {
            return null;
        }
        Bitmap result = bitmap;
        int widthOrg = bitmap.getWidth();
        int heightOrg = bitmap.getHeight();
        // A picture not larger than edgeLength on both sides is returned uncropped.
        if (widthOrg > edgeLength && heightOrg > edgeLength) {
            Bitmap scaledBitmap;
            try {
                // Maps the scan frame from view pixels to picture pixels using the factors from
                // initCamera.
                row = (int) (mRlScanView.getWidth() * scaleWdith);
                row2 = (int) (mRlScanView.getHeight() * scaleHeight);
                localtion0 = (int) (mRlScanView.getLeft() * scaleWdith);
                localtion1 = (int) (mRlScanView.getTop() * scaleHeight);

                // The crop x comes from the frame's top and y from its left, and the crop width
                // from the frame's height and height from its width, because the picture is turned
                // 90 degrees against the view. For example, a 945x472 frame at left 67 and top
                // 700, with both scales at 0.667, gives x 466, y 44 and a 314x630 crop.
                scaledBitmap = Bitmap.createBitmap(bitmap, localtion1, localtion0, row2, row);

                Matrix matrix = new Matrix();
                matrix.reset();
                matrix.setRotate(90);
                // Rotating by 90 degrees turns the 314x630 crop into a 630x314 image that matches
                // the screen frame.
                result = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
            } catch (Exception e) {
                // A crop outside the picture, or a zero size while the scales are still 0, throws
                // here, and null is returned so nothing is saved.
                return null;
            }

            return result;
        } else {
            return result;
        }
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        // surfaceDestroyed normally releases and nulls the camera first; this covers a camera that
        // is still open.
        if (camera != null) {
            camera.release();
        }
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // Kept in mPresenter for the carNoIdentify and checkPlateNumberStatus calls.
        mPresenter = new ScanCarNoPresenterImpl(this, new ScanCarNoDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_car_no;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        int screenWidth = BaseUtils.getScreenWidth(this);
        // The frame is 7/8 of the screen width and half as tall. A 1080-pixel screen gives 1080/8
        // = 135, times 7 = 945, and a height of 472 after integer division.
        int width = (screenWidth / 8) * 7;
        int height = (width / 2);
        ViewGroup.LayoutParams layoutParams = mRlScanView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        mRlScanView.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mTvScanTip.getLayoutParams();
        params.topMargin = height / 2 + BaseUtils.dp2px(this, 14);
        mTvScanTip.setLayoutParams(params);


        mSurfaceView.setFocusable(true);
        mSurfaceView.setBackgroundColor(40);
        // 设置Surface类型与分辨率
        mSurfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mSurfaceView.getHolder().setFixedSize(BaseUtils.getWindowWidth(this), BaseUtils.getWindowHeight(this));
        mSurfaceView.getHolder().setKeepScreenOn(true);
        // 设置回调监听
        mSurfaceView.getHolder().addCallback(new SurfaceCallback());
    }

    @Override
    protected void initData() {
        mType = getIntent().getIntExtra("type", 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUIEvent(AllEvent.ScanCarNoUIEvent uiEvent) {
        // Any ScanCarNoUIEvent closes this screen.
        finish();
    }

    @Override
    public void onPlateNumberStatusResult(PlateNumberCheckRsp.DataBean dataBean) {
        // Opens the task flow for the detection id from the plate check result, then closes this
        // screen.
        Intent intent = new Intent(this, TaskFlowActivity.class);
        intent.putExtra("detectNo", dataBean.getDetectId());
        intent.putExtra("carNo", StringUtils.isEmptyInit(mCarNo));
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.iv_back, R.id.ll_input_plate_number, R.id.ll_open_light, R.id.ll_take_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_input_plate_number:
                // Manual entry keeps this screen open and forwards the same launch type.
                Intent intent = new Intent(this, PlateNumberActivity.class);
                intent.putExtra("type", mType);
                startActivity(intent);
                break;
            case R.id.ll_open_light:
                openLight();
                break;
            case R.id.ll_take_photo:
                try {
                    if (camera != null) {
                        // The JPEG arrives in MyPictureCallback; a failure here is only logged.
                        camera.takePicture(null, null, new MyPictureCallback());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 用获取到的bitmap文件创建文件，
     */
    public void saveMyBitmap(Bitmap bitmap, String bitName) throws IOException {
        //创建目标文件
        File f = new File(bitName);
        // If the file already exists this does nothing, and the stream below overwrites its
        // contents.
        f.createNewFile();
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Rethrown so saveToSDCard skips recognition and onPictureTaken restarts the preview.
            throw e;
        }
        //三个参数，第一个是输出的格式，可以是JPEG、PNG；第二个是输出的质量，100表示不压缩；第三个是目标流
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Recycles the bitmapCrop field, not the argument. saveToSDCard passes bitmapCrop, so
            // the saved bitmap is freed only after it has been compressed.
            if (bitmapCrop != null) {
                bitmapCrop.recycle();
            }
        }
    }

    /**
     * 裁剪照片并保存，然后提交车牌识别
     */
    public void saveToSDCard(byte[] data) throws IOException {
        // decodeByteArray gives null for data it cannot decode, and then only the preview is
        // restarted.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap != null) {
            bitmapCrop = centerSquareScaleBitmap(bitmap, BaseUtils.dp2px(this, 60));
            if (bitmapCrop != null) {
                String path = getFilesDir().getAbsolutePath() + "/qpvehicle/";
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The name is fixed, so each capture overwrites the previous file before
                // recognition reads it.
                File file1 = new File(path, "file" + ".jpg");
                saveMyBitmap(bitmapCrop, file1.getAbsolutePath());
                // The request tag is the current time in whole seconds, passed as a string.
                long tsLong = System.currentTimeMillis() / 1000;
                mPresenter.carNoIdentify(tsLong + "", file1.getAbsolutePath());
            }
        }

        // takePicture stops the preview, so it is restarted here whether or not cropping and
        // upload succeeded.
        try {
            if (camera != null) {
                camera.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showCarNo(String string) {
        mCarNo = string;
        // Type 1 searches and type 2 or 3 returns the plate over EventBus; every other type asks
        // the presenter to check the plate.
        if (mType == 1) {
            showCarSearchResult();
        } else {
            if (mType == 2 || mType == 3) {
                EventBus.getDefault().post(new AllEvent.CarNoScanEvent(mCarNo));
                finish();
            } else {
                mPresenter.checkPlateNumberStatus(mCarNo);
            }
        }
    }

    private final class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // 1.打开相机
            // 2.设置预览效果
            try {
                // Camera.open() with no argument opens the first back-facing camera.
                camera = Camera.open();
                camera.setPreviewDisplay(holder);
                int previewDegree = getPreviewDegree(ScanCarNoActivity.this);
                camera.setDisplayOrientation(previewDegree);
                camera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.shortToast(ScanCarNoActivity.this, "开启摄像头失败，请重试！");
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Configuration waits for the first autofocus result because initCamera divides by the
            // SurfaceView size, which is known once the surface has changed.
            if (camera != null) {
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        initCamera();
                        camera.cancelAutoFocus();
                    }
                });
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Nulling the field makes every later null check skip the released camera.
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }
    }

    private final class MyPictureCallback implements Camera.PictureCallback {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            try {
                bundle = new Bundle();
                bundle.putByteArray("bytes", data); //将图片字节数据保存在bundle当中
                // The bundle is replaced even when data is null.
                if (null == data) {
                    return;
                }
                saveToSDCard(data);
            } catch (Exception e) {
                e.printStackTrace();
                // After any failure the preview is restarted so the user can take another shot.
                try {
                    if (ScanCarNoActivity.this.camera != null) {
                        ScanCarNoActivity.this.camera.startPreview();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
