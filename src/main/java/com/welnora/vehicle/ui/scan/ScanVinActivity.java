/*
 * Reads a vehicle VIN from the live camera preview and then either hands the result back through
 * EventBus or opens a result screen. initView builds the camera view and waits for its size
 * callback, which stores the preview size, sets the recognition region and only then subscribes
 * this activity to preview frames. onBaseStart loads the recognition kernel. Each frame passes
 * through setPreviewFrame, which uses the isRecogVin flag so that only one frame at a time goes to
 * the single-thread executor running processFrame. Switching orientation changes the overlay, the
 * animations and the region, and releaseKernalAfterRecog frees the kernel on the same worker
 * thread.
 */
package com.welnora.vehicle.ui.scan;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.minovel.camera.CommonCameraView;
import com.minovel.vin.VINAPI;
import com.hjq.permissions.XXPermissions;
import com.welnora.vehicle.App;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.vin.utils.ConstantConfig;
import com.welnora.vehicle.vin.utils.EtopStreamUtil;
import com.welnora.vehicle.vin.utils.NV21ToARGBUtil;
import com.welnora.vehicle.vin.utils.ToastUtil;
import com.welnora.vehicle.vin.view.VinScanRectView;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the preview frame listener so the camera view pushes NV21 frames into
 * setPreviewFrame, but only after the size callback in initView registers this instance.
 */
public class ScanVinActivity extends BaseActivity implements CommonCameraView.PreviewFrameListener {

    @BindView(R.id.etop_ib_back)
    ImageButton mEtopIbBack;
    @BindView(R.id.etop_ib_help)
    ImageButton mEtopIbHelp;

    @BindView(R.id.etop_rl_main)
    RelativeLayout mEtopRlMain;
    @BindView(R.id.iv_open_light)
    ImageView mIvOpenLight;
    @BindView(R.id.iv_open_light_vetical)
    ImageView mIvOpenLightVetical;
    @BindView(R.id.tv_oper_light)
    TextView mTvOperLight;
    @BindView(R.id.tv_oper_light_vetical)
    TextView mTvOperLightVetical;
    @BindView(R.id.aevs_vin_frame_layout)
    FrameLayout mFrameLayout;

    @BindView(R.id.rl_open_light)
    RelativeLayout mRlOpenLight;
    @BindView(R.id.rl_open_light_vetical)
    RelativeLayout mRlOpenLightVetical;
    @BindView(R.id.rl_picture)
    RelativeLayout mRlPicture;
    @BindView(R.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R.id.tv_picture)
    TextView mTvPicture;
    @BindView(R.id.rl_scan)
    RelativeLayout mRlScan;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.tv_scan)
    TextView mTvScan;
    @BindView(R.id.rl_change_screen)
    RelativeLayout mRlChangeScreen;
    @BindView(R.id.iv_change_screen)
    ImageView mIvChangeScreen;
    @BindView(R.id.tv_change_screen)
    TextView mTvChangeScreen;

    @BindView(R.id.aevs_vsrv_rectview)
    VinScanRectView mAevsVsrvRectview;
    @BindView(R.id.aevs_ivh_scanline)
    ImageView mAevsIvhScanline;
    @BindView(R.id.aevs_ivv_scanline)
    ImageView mAevsIvvScanline;
    @BindView(R.id.aevs_tv_cue)
    TextView mAevsTvCue;

    /**
     * Read from the "scanType" extra, defaulting to 0; only the value 1 takes the event path in
     * processFrame, and any other value opens the result screen.
     */
    private int mScanType; // 0:扫码查询车辆，1:扫码获取车架号

    /*************
     * 以下是扫码识别相关的参数 *
     *************/
    private int screenWidth, screenHeight; // 屏幕宽高
    private TranslateAnimation horizontalAnimation;  // 水平识别的动画（横屏时）
    private TranslateAnimation verticalAnimation;   // 垂直识别的动画（竖屏时）
    /**
     * Gate shared by the camera thread and the worker: cleared when a frame is handed off, set
     * again only when recognition fails, so frames that arrive while one is being recognized are
     * dropped rather than queued.
     */
    private boolean isRecogVin = true;              // 是否进行识别帧图像
    private CommonCameraView mCameraView;
    private VINAPI vinApi;  //VIN海量库方法接口
    private boolean isVertical = true;              // 是否是垂直比对的方式
    private boolean isOpenFlash = false;            // 是否已打开闪光灯
    /**
     * Filled by the camera size callback before the frame listener is registered, so processFrame
     * always sees the real preview size.
     */
    private int preWidth = 0;                       // 图像识别宽度
    private int preHeight = 0;                      // 图像识别高度
    /**
     * Left, top, right, bottom in preview pixels; in vertical mode the axes are stored swapped,
     * which processFrame undoes when cropping.
     */
    private int[] borders;                          // 四个边的距离
    private int orientation = 0;                    // 识别方向：0为水平识别、1为垂直识别
    /**
     * One core and one maximum thread with an unbounded queue, so recognition and the kernel
     * release run one at a time in the order they were submitted.
     */
    private ThreadPoolExecutor recogTPE = new ThreadPoolExecutor(1, 1, 1, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    private int buffl = 30;
    /**
     * buffl is passed to the kernel as the capacity of this result buffer.
     */
    private char[] recogval = new char[buffl];      // 识别结果数组
    /**
     * Receives the cropped VIN image; processFrame reads it as 400 x 80 pixels, which is exactly
     * its 32000 entries.
     */
    private int[] pLineWarp = new int[32000];       // 用于储存VIN截图缓冲区


    @Override
    protected AbstractContract.Presenter createPresenter() {
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initView() {
        // Registered so onScanVinEvent can close the scanner; onBaseDestroy unregisters it.
        EventBus.getDefault().register(this);

        DisplayMetrics dm = new DisplayMetrics();
        // Screen size in pixels, used to size the camera view and place the overlay; screenHeight
        // may later shrink in the size callback.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        mAevsVsrvRectview.setScreenHeight(screenHeight);

        mCameraView = new CommonCameraView(this, screenWidth, screenHeight, 333);
        mFrameLayout.addView(mCameraView);

        // The landscape flash control gets the same 90-degree rotation that initHorizontalView
        // gives the other controls; the screen starts in vertical mode.
        mRlOpenLight.setRotation(90);
        initVerticalView();

        //创建保存图片父目录
        File filePic = new File(ConstantConfig.saveImgPath);//要确认这个目录是需存在的
        // Creating the folder up front lets processFrame's existence checks pass so the crops get
        // saved; if mkdirs fails, saving is skipped.
        if (!filePic.exists() || !filePic.isDirectory()) {
            filePic.mkdirs();//新建文件夹
        }

        mCameraView.setOnCameraSizeListener(new CommonCameraView.CameraSizeListener() {
            @Override
            public void setCameraSize(int[] w_h) {
                // A null size is treated as missing camera permission, and no frame listener is
                // registered.
                if (w_h != null) {
                    preWidth = w_h[0];
                    preHeight = w_h[1];
                    // Sets the vertical region to match the initial isVertical value; the listener
                    // is attached after preWidth and preHeight are set.
                    setIsVerticalRecog(true);
                    mCameraView.setOnPreviewFrameListener(ScanVinActivity.this);

                    //防止拉伸处理
                    double cWidth = (double) preHeight / preWidth;//相机预览的宽高比
                    double sWidth = (double) screenWidth / screenHeight;//屏幕宽高比
                    if (Math.abs(cWidth - sWidth) > 0 && (cWidth > sWidth)) {
                        ViewGroup.LayoutParams layoutParams = mEtopRlMain.getLayoutParams();
                        int newScreenHeight = (int) (screenWidth / cWidth);
                        layoutParams.height = newScreenHeight;
                        mEtopRlMain.setLayoutParams(layoutParams);
                        screenHeight = newScreenHeight;
                    }

                } else {
                    Toast.makeText(ScanVinActivity.this, "请开启相机权限", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected void readIntentData() {
        mScanType = getIntent().getIntExtra("scanType", 0);
    }

    @Override
    protected void onBaseStart() {
        super.onBaseStart();

        //OCR核心初始化加载
        isRecogVin = true;
        vinApi = VINAPI.getVinInstance();
        int errorCode = vinApi.initVinKernal(this);
        if (errorCode != 0) {
            String strMsg = ConstantConfig.getErrorInfo(errorCode);
            Log.i("scan", "OCR核心激活失败，ErrorCode:" + errorCode + "\r\n" + "错误信息：" + strMsg);
        } else {
            // Called once here; the existing comment notes it need not be repeated during
            // recognition.
            vinApi.VinSetRecogParam(0);//初始化后调用一次，参数在识别过程中不用再次配置
        }

    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the kernel and shuts the executor down; if selectImage already did this, the
        // executor is shut down and the release is skipped.
        releaseKernalAfterRecog();
    }

    @OnClick({R.id.etop_ib_back, R.id.etop_ib_help, R.id.rl_open_light, R.id.rl_picture,
            R.id.rl_open_light_vetical, R.id.rl_change_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.etop_ib_back:
                finish();
                break;
            case R.id.etop_ib_help:
                break;
            case R.id.rl_picture:       //导入图片
                importPicture();
                break;
            case R.id.rl_open_light:
            case R.id.rl_open_light_vetical:    //是否打开闪光灯
                openLight();
                break;
            case R.id.rl_change_screen:     //切换横竖屏
                changeScreen();
                break;
        }
    }

    /**
     * 导入图片
     */
    private void importPicture() {
        // 申请存储文件权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || XXPermissions.isHasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            selectImage();
        } else {
            ToastUtils.shortToast(this, "请前往应用设置开启文件存储权限");
            XXPermissions.gotoPermissionSettings(App.getInstance());
        }
    }

    /**
     * 是否打开闪光灯
     */
    private void openLight() {
        // The flag is flipped first and drives the mode passed to alterFlash: 3 when turning on, 2
        // when turning off.
        isOpenFlash = !isOpenFlash;
        int lightmode = isOpenFlash ? 3 : 2;
        if (mCameraView.alterFlash(lightmode)) {
            // Both the landscape and the portrait controls are updated so whichever is visible
            // shows the current state.
            mIvOpenLight.setBackgroundResource(isOpenFlash ? R.drawable.ic_vin_ocr_flash_open : R.drawable.ic_vin_ocr_flash_close);
            mIvOpenLightVetical.setBackgroundResource(isOpenFlash ? R.drawable.ic_vin_ocr_flash_open : R.drawable.ic_vin_ocr_flash_close);
            mTvOperLight.setText(isOpenFlash ? "点击 关闭" : "点击 打开");
            mTvOperLightVetical.setText(isOpenFlash ? "点击 关闭" : "点击 打开");
        } else {
            // On failure the flag is flipped back so it keeps matching the hardware, and the icons
            // stay unchanged.
            isOpenFlash = !isOpenFlash;
            ToastUtil.show(this, "当前设备不支持闪光灯");
        }
    }

    /**
     * 切换横竖屏
     */
    private void changeScreen() {
        boolean isVerticalRecog = !isVertical;
        // changeLightPosition runs before isVertical is updated, so it sees the old mode: leaving
        // horizontal shows the portrait flash control, leaving vertical shows the rotated one;
        // updating isVertical first would swap them.
        if (isVerticalRecog) {
            initVerticalView();
            changeLightPosition();
        } else {
            initHorizontalView();
            changeLightPosition();
        }
        // The recognition region is recomputed for the new mode before the flag is stored.
        setIsVerticalRecog(isVerticalRecog);
        isVertical = isVerticalRecog;
    }

    /**
     * 切换闪光灯放置的位置
     */
    private void changeLightPosition() {
        if (isVertical) {
            mRlOpenLightVetical.setVisibility(View.GONE);
            mRlOpenLight.setVisibility(View.VISIBLE);
        } else {
            mRlOpenLight.setVisibility(View.GONE);
            mRlOpenLightVetical.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选择本地图片并进行VIN识别
     */
    private void selectImage() {
        // The kernel is released and the executor shut down because this activity finishes; the
        // picker receives the same scanType.
        releaseKernalAfterRecog(); //释放海量ocr核心方法
        Intent selectImgActivity = new Intent(this, VinSelectImgActivity.class);
        selectImgActivity.putExtra("scanType", mScanType);
        startActivity(selectImgActivity);
        finish();
    }

    private void releaseKernalAfterRecog() {
        // Closes the gate so setPreviewFrame submits nothing more.
        isRecogVin = false;
        if (vinApi != null && !recogTPE.isShutdown()) {
            final VINAPI api = vinApi;
            // Release is queued on the same single worker, so it runs after any recognition
            // already submitted; the local copy pins the instance current at call time.
            recogTPE.execute(new Runnable() {
                @Override
                public void run() {
                    api.releaseKernal();
                }
            });
        }
        // Shutdown lets queued tasks finish but blocks new submissions, which setPreviewFrame
        // checks with isShutdown.
        recogTPE.shutdown();
    }

    /**
     * 初始化垂直的VIN码识别界面
     */
    private void initVerticalView() {
        //UI界面变换
        mEtopIbHelp.setRotation(0);
        mEtopIbBack.setRotation(0);
        mRlScan.setRotation(0);
        mRlPicture.setRotation(0);
        mRlChangeScreen.setRotation(0);
        mTvChangeScreen.setText("横屏");

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                mAevsTvCue.getLayoutParams();
        // Cue text at 46% of screenHeight, e.g. 1920 gives a margin of 883.
        layoutParams.topMargin = (int) (screenHeight * 0.46);
        mAevsTvCue.setLayoutParams(layoutParams);
        mAevsTvCue.setRotation(0);
        mAevsVsrvRectview.setIsVertical(true);

        // Stops and hides the horizontal scan line before the vertical one starts.
        if (horizontalAnimation != null) {
            horizontalAnimation.cancel();
            mAevsIvhScanline.clearAnimation();
            mAevsIvhScanline.invalidate();
            mAevsIvhScanline.setVisibility(View.GONE);
        }

        // Example: screenHeight 1920 at density 3 moves the line from 806 to 806 + 270 = 1076,
        // reversing every 1000 ms forever.
        float fromY = (int) (screenHeight * 0.42);
        float toY = fromY + dip2px(this, 90);
        //创建移动动画
        verticalAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, fromY,
                Animation.ABSOLUTE, toY);
        verticalAnimation.setDuration(1000);
        verticalAnimation.setRepeatMode(Animation.REVERSE);
        verticalAnimation.setRepeatCount(Animation.INFINITE);
        mAevsIvvScanline.startAnimation(verticalAnimation);
        mAevsIvvScanline.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化水平的VIN识别界面
     */
    private void initHorizontalView() {
        //UI界面变换
        mEtopIbHelp.setRotation(90);
        mEtopIbBack.setRotation(90);
        mRlScan.setRotation(90);
        mRlPicture.setRotation(90);
        mRlChangeScreen.setRotation(90);
        mTvChangeScreen.setText("竖屏");

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                mAevsTvCue.getLayoutParams();
        layoutParams.topMargin = (int) (screenHeight * 0.435);
        mAevsTvCue.setLayoutParams(layoutParams);
        mAevsTvCue.setRotation(90);

        RelativeLayout.LayoutParams mAevsIv_layoutParams = (RelativeLayout.LayoutParams)
                mAevsIvhScanline.getLayoutParams();
        mAevsIv_layoutParams.topMargin = (int) (screenHeight * 0.45);
        mAevsIvhScanline.setLayoutParams(mAevsIv_layoutParams);

        if (verticalAnimation != null) {
            verticalAnimation.cancel();
            mAevsIvvScanline.clearAnimation();
            mAevsIvvScanline.invalidate();
            mAevsIvvScanline.setVisibility(View.GONE);
        }

        //创建移动动画
        horizontalAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -0.125f,
                Animation.RELATIVE_TO_PARENT, 0.125f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        horizontalAnimation.setDuration(950);
        horizontalAnimation.setRepeatMode(Animation.REVERSE);
        horizontalAnimation.setRepeatCount(Animation.INFINITE);
        mAevsIvhScanline.startAnimation(horizontalAnimation);
        mAevsIvhScanline.setVisibility(View.VISIBLE);
        mAevsVsrvRectview.setIsVertical(false);
    }

    //设置竖向是否识别
    public void setIsVerticalRecog(boolean isVertical) {
        if (isVertical) {//垂直识别
            orientation = 1;
            double cWidth = (double) preHeight / preWidth;//相机预览的宽高比
            double sWidth = (double) screenWidth / screenHeight;//屏幕宽高比
            double rateGap = 0.0;
            // When the screen is relatively wider than the preview, rateGap shortens tempWidth and
            // extends the bottom fraction.
            if (sWidth > cWidth) {
                rateGap = sWidth - cWidth;
            }
            double tempWidth = (int) (preWidth * (1 - rateGap));
            //left,top,right,bottom
            borders = new int[]{0, (int) (tempWidth * 0.43), preHeight, (int) (tempWidth * (0.56 + rateGap))};
        } else {
            orientation = 0;
            // Example: preview 1920x1080 gives left 230, right 1574, top 432, bottom 648, a band
            // centred vertically.
            int left = (int) (preWidth * 0.12);//12%
            int right = (int) (preWidth * 0.82);//82%
            int top = (int) (preHeight * 0.4);//40%
            int bottom = preHeight - top;//60%
            //left,top,right,bottom
            borders = new int[]{left, top, right, bottom};
        }
        // Needs vinApi from onBaseStart; the kernel crops recognition to this region.
        vinApi.VinSetROI(borders, preWidth, preHeight);
    }

    //dp转px
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest: 90 dp at density 2.75 is 247.5 + 0.5, giving 248.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanVinEvent(AllEvent.ScanVinEvent event) {
        // Any ScanVinEvent posted elsewhere closes the scanner on the main thread.
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any stop, such as going to the background or opening the result screen, finishes the
        // activity, so coming back needs a new scanner.
        finish();
    }

    /**
     * 处理摄像头的预览帧数据
     */
    public void processFrame(byte[] datas) {
        // Runs on the worker thread; 0 means success, the text goes to recogval and the cropped
        // image to pLineWarp.
        int result = vinApi.VinRecognizeNV21Android(datas, preWidth, preHeight, recogval, buffl, pLineWarp, orientation);
        if (result == 0) {//识别成功
            // The gate stays closed after success so no further frame is recognized.
            isRecogVin = false;
            final Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);//有震动

            String recogResult = vinApi.VinGetResult();
            Log.e("recogResult", recogResult);

            // 保存裁剪后的VIN图
            File filePic = new File(ConstantConfig.saveImgPath);
            if (filePic.exists() && filePic.isDirectory()) {
                // Rebuilds the 400 x 80 crop from the 32000 values in pLineWarp.
                Bitmap transToBitmap = Bitmap.createBitmap(pLineWarp, 400, 80, Bitmap.Config.RGB_565);
                new EtopStreamUtil().saveBitmapFile(transToBitmap, ConstantConfig.saveImgPath, "VIN");
                transToBitmap.recycle();
            }

            // 保存按识别区域裁剪的原始帧图
            if (filePic.exists() && filePic.isDirectory()) {
                // 将整个摄像头图像转换成ARGB像素数组
                int[] bmpbina = new NV21ToARGBUtil().convertYUV420_NV21toARGB8888(datas, preWidth, preHeight);
                Bitmap frameBitmap = Bitmap.createBitmap(bmpbina, preWidth, preHeight, Bitmap.Config.RGB_565);
                // Horizontal mode crops directly, e.g. x 230, y 432, 1344 x 216 for the example
                // region.
                if (orientation == 0) {
                    Bitmap mbinary = Bitmap.createBitmap(frameBitmap, borders[0], borders[1],
                            borders[2] - borders[0], borders[3] - borders[1]);
                    frameBitmap.recycle();
                    new EtopStreamUtil().saveBitmapFile(mbinary, ConstantConfig.saveImgPath, "VIN_Y");
                } else {
                    // Vertical mode swaps the axes back: x = borders[1], y = borders[0], width =
                    // bottom - top, height = right - left, e.g. x 825, y 0, 250 x 1080.
                    Bitmap mbinary = Bitmap.createBitmap(frameBitmap, borders[1], borders[0],
                            borders[3] - borders[1], borders[2] - borders[0]);
                    frameBitmap.recycle();
                    new EtopStreamUtil().saveBitmapFile2(mbinary, ConstantConfig.saveImgPath, "VIN_Y");
                }
            }

            // Scan type 1 returns the VIN through an event; otherwise the result screen receives
            // it as the "vin" extra; both paths finish.
            if(mScanType == 1) {
                EventBus.getDefault().post(new AllEvent.VinScanResultEvent(StringUtils.isEmptyInit(recogResult)));
            } else {
                Intent intent = new Intent(this, ScanVinResultActivity.class);
                intent.putExtra("vin", StringUtils.isEmptyInit(recogResult));
                startActivity(intent);
            }
            finish();
        } else {
            // Reopens the gate so the next preview frame is tried.
            isRecogVin = true;
        }
    }

    //当需要处理Nv21图像数据时，重载该方法。
    @Override
    public void setPreviewFrame(final byte[] datas) {
        // The flag is checked and cleared on the camera callback thread before submission, and a
        // shut-down executor receives nothing.
        if (isRecogVin && !recogTPE.isShutdown()) {
            isRecogVin = false;
            recogTPE.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (this) {
                        processFrame(datas);
                    }
                }
            });
        }
    }
}
