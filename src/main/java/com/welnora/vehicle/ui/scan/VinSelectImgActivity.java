/*
 * Lets the user pick a photo from the device gallery, reads a VIN from it with an OCR kernel, and
 * passes the text on. onBaseStart initialises the kernel and opens the picker only after the first
 * successful init. onActivityResult receives the chosen image, and toDisVinCode decodes a
 * downscaled bitmap on a new thread and runs recognition. On success it either posts a
 * VinScanResultEvent (scan type 1) or opens ScanVinResultActivity. A cancelled pick, a failed
 * recognition or an exception goes to goToScan instead. The vinApi field is shared by these steps
 * and by onBaseDestroy, which releases the kernel only if the field still holds it.
 */
package com.welnora.vehicle.ui.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import butterknife.BindView;

import com.minovel.vin.VINAPI;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.utils.IntentUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.vin.utils.ConstantConfig;
import com.welnora.vehicle.vin.utils.PhotoFromPhotoAlbum;
import com.welnora.vehicle.widiget.Titlebar;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class VinSelectImgActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;

    /**
     * Screen size in pixels, read in initView and later used as the target size when downscaling
     * the picked image.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * Directory created in initView if absent; in this class it is only referenced there.
     */
    private static final String PATH = Environment.getExternalStorageDirectory() + "/alpha/VinCode/";
    private VINAPI vinApi;
    /**
     * Last recognition text, or the failure marker when recognition returns a non-zero code;
     * written on the worker thread.
     */
    private String mResult = "";
    /**
     * Set after the first successful kernel init, so later calls to onBaseStart re-initialise the
     * kernel without opening the picker again.
     */
    private boolean mIsFirstInit;
    /**
     * Read from the scanType extra, default 0. Value 1 posts the VIN on the event bus and never
     * opens the scan screen; any other value opens ScanVinResultActivity on success or the scan
     * screen on failure.
     */
    private int mScanType;

    /**
     * Request code matched in onActivityResult to recognise the picker's result.
     */
    private static final int IMPORT_PHOTO = 1;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // Needs no presenter, so the empty one is handed to the base class.
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vin_select_img;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("VIN码识别中...");

        mScanType = getIntent().getIntExtra("scanType", 0);

        File path = new File(PATH);
        // Created only when nothing exists at the path; mkdirs also creates any missing parent
        // directories.
        if (!path.exists() && !path.isDirectory()) {
            path.mkdirs();
        }

        // Display size from the default display; these two values bound the bitmap decoded in
        // getSmallBitmap.
        screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();

        File mPath = new File(ConstantConfig.saveImgPath);
        if (!mPath.exists() && !mPath.isDirectory()) {
            mPath.mkdirs();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onBaseStart() {
        super.onBaseStart();
        vinApi = VINAPI.getVinInstance();
        // A non-zero return means activation failed; the code and its text from ConstantConfig are
        // logged, and neither the picker nor the recognition parameter is set up.
        int ret = vinApi.initVinKernal(this);
        if (ret != 0) {
            Log.e("VIN码", "OCR核心激活失败:" + ret + "\r\n错误信息：" + ConstantConfig.getErrorInfo(ret));
        } else {
            if (!mIsFirstInit) {
                Log.e("VIN码", "授权截止日期 ------------- " + vinApi.VinGetEndTime());
                // Pick intent narrowed to images by setType; it is launched only if some activity
                // can handle it, otherwise nothing opens.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intent, IMPORT_PHOTO);
                }
                mIsFirstInit = true;
            }
            // Runs on every successful init, including the ones after the picker has already been
            // shown.
            vinApi.VinSetRecogParam( 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, as on a cancelled pick, or any exception while resolving the path
        // falls back to goToScan.
        if (requestCode == IMPORT_PHOTO) {
            try {
                if (data == null) {
                    goToScan();
                } else {
                    Uri selectedImg = data.getData();
                    // The content Uri is turned into a file path because getSmallBitmap decodes
                    // from a path.
                    final String img_path = PhotoFromPhotoAlbum.getRealPathFromUri(this, selectedImg);
                    toDisVinCode(img_path);
                }
            } catch (Exception e) {
                goToScan();
            }
        }
    }


    /**
     * Releases the kernel, opens the scan screen unless the scan type is 1, and always closes this
     * activity.
     */
    private void goToScan() {
        if (vinApi != null) {
            vinApi.releaseKernal();
            // Cleared so onBaseDestroy does not release the kernel the scan screen has set up.
            vinApi = null;
        }
        if(mScanType != 1){
            IntentUtils.showScanActivity(this,true, mScanType);
        }
        finish();
    }


    /**
     * Shows a spinner, then decodes and recognises on a new thread; the failure branches use
     * runOnUiThread to hide the spinner, toast and call goToScan.
     */
    private void toDisVinCode(final String imagePath) {
        showSpinner();
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Bitmap bitmap = getSmallBitmap(imagePath, screenWidth, screenHeight);
                        // A return of 0 means success, and only then is the result text read; any
                        // other code becomes the failure marker.
                        int vin = vinApi.VinRecognizeBitmapImage(bitmap);

                        if (vin == 0) {
                            mResult = vinApi.VinGetResult();
                        } else {
                            mResult = "识别失败";
                        }

                        // Success needs a non-null result that is not the failure marker; the VIN
                        // passes through StringUtils.isEmptyInit before it is sent on.
                        if (mResult != null && !"识别失败".equals(mResult)) {
                            hideSpinner();
                            if (mScanType == 1) {
                                // Scan type 1 sends the VIN to event-bus subscribers and closes
                                // without opening a result screen.
                                EventBus.getDefault().post(new AllEvent.VinScanResultEvent(StringUtils.isEmptyInit(mResult)));
                                finish();
                            } else {
                                Intent intent = new Intent(VinSelectImgActivity.this, ScanVinResultActivity.class);
                                intent.putExtra("vin", StringUtils.isEmptyInit(mResult));
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideSpinner();
                                    ToastUtils.shortToast( VinSelectImgActivity.this, "识别失败");
                                    goToScan();
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideSpinner();
                                ToastUtils.shortToast( VinSelectImgActivity.this, "识别失败");
                                goToScan();
                            }
                        });
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Decodes twice: first for dimensions only, then at the sample size from
     * calculateInSampleSize, so a large photo is not loaded at full resolution.
     */
    public Bitmap getSmallBitmap(String filePath, int reqWidth, int reqHeight) {

        //First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        //Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);
        //Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // Four bytes per pixel with full colour, used for the bitmap handed to the recognizer.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inDither = true;

        return BitmapFactory.decodeFile(filePath, options);

    }

    /**
     * Returns 1 when the image already fits in both dimensions, otherwise the smaller of the
     * rounded height and width ratios. For example, a 4000x3000 photo on a 1080x1920 screen gives
     * heightRatio round(3000/1920)=2 and widthRatio round(4000/1080)=4, so inSampleSize is 2.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
                                     int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and
            // width
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }


    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // goToScan sets vinApi to null after releasing it, so the kernel is released here only if
        // that has not happened yet.
        if (vinApi != null) {
            vinApi.releaseKernal();
        }
    }
}
