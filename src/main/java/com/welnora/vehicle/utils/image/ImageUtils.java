/*
 * Image helpers for picking, shrinking, storing and showing pictures. Picked content is resolved
 * by getFilePath or decodeUriAsBitmap. getSmallBitmap decodes a file downsampled by
 * calculateInSampleSize, and saveImageFile or saveVinImageFile write that result as PNG through
 * saveBitmap. Other helpers turn bitmaps into JPEG or PNG bytes, decode Base64, grab a video
 * frame, delete folders and load views through Picasso with one shared placeholder image. The
 * class holds no state beyond the two size limits.
 */
package com.welnora.vehicle.utils.image;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;
import android.util.Base64;
import android.widget.ImageView;

import com.welnora.vehicle.App;
import com.welnora.vehicle.R;
import com.welnora.vehicle.constants.BaseConstants;
import com.welnora.vehicle.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class ImageUtils {

    //最大宽度
    private final static int MAX_IMAGE_WIDTH = 480;
    //最大高度
    private final static int MAX_IMAGE_HEIGHT = 800;

    /**
     * Crops a square whose side is the shorter edge, taken from the top-left corner, and encodes
     * it as JPEG at quality 100; an 800×600 bitmap gives the 600×600 region starting at (0,0).
     * RGB_565 drops any alpha. The source is recycled only after it has been drawn, and only when
     * needRecycle is true; the cropped copy is recycled once encoded.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        //将bitmap裁剪成方形
        //裁剪时先找到较短的边作为正方形边
        int widthOrg = bmp.getHeight() > bmp.getWidth() ? bmp.getWidth() : bmp.getHeight();
        int heightOrg = bmp.getHeight() > bmp.getWidth() ? bmp.getWidth() : bmp.getHeight();
        Bitmap newBitmap = Bitmap.createBitmap(widthOrg, heightOrg, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(newBitmap);
        //将bmp裁剪后绘制到newBitmap上
        canvas.drawBitmap(bmp, new Rect(0, 0, widthOrg, heightOrg), new Rect(0, 0, widthOrg, heightOrg), null);
        if (needRecycle) {
            bmp.recycle();
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        newBitmap.recycle();
        byte[] result = output.toByteArray();
        try {
            output.close();
            output = null;
        } catch (Exception e) {
            widthOrg = bmp.getHeight() > bmp.getWidth() ? bmp.getWidth() : bmp.getHeight();
            heightOrg = bmp.getHeight() > bmp.getWidth() ? bmp.getWidth() : bmp.getHeight();
        }
        return result;
    }

    /**
     * 计算图片缩放的大小
     *
     * @param options
     * @return
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth) {
        // Raw height and width of image
        float width = options.outWidth;
        float height = options.outHeight;

        //缩放比
        int inSampleSize = 1;

        // The fixed limits drive the ratio, truncated to an int. A landscape image wider than 480
        // uses width/480, and a portrait image taller than 800 uses height/800. So 1920×1080 gives
        // 4, and 1000×3000 gives 3 (3.75 cut down). A square image enters neither branch and stays
        // at 1.
        if (width > height && width > MAX_IMAGE_WIDTH) {//如果宽度大的话根据宽度固定大小缩放
            inSampleSize = (int) (options.outWidth / (float) MAX_IMAGE_WIDTH);
        } else if (width < height && height > MAX_IMAGE_HEIGHT) {//如果高度高的话根据高度固定大小缩放
            inSampleSize = (int) (options.outHeight / (float) MAX_IMAGE_HEIGHT);
        }

        if (inSampleSize <= 0)
            inSampleSize = 1;

        return inSampleSize;
    }


    /**
     * uri转bitmap
     *
     * @param context
     * @param uri
     * @return
     */
    public static Bitmap decodeUriAsBitmap(Context context, Uri uri) {
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            bitmap = null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * 删除缓存文件
     *
     * @param dir
     * @return
     */
    public static boolean deleteDir(File dir) {
        try {
            if (dir != null && dir.isDirectory()) {
                String[] children = dir.list();
                // Children are removed depth first before the folder itself, because File.delete
                // fails on a non-empty folder. The first child that fails stops the walk and
                // returns false. A plain file skips the loop and is simply deleted, and a null dir
                // throws at dir.delete and returns false from the catch.
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteDir(new File(dir, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }
            return dir.delete();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 从bitmap到byte数组
     *
     * @param bm
     * @return
     */
    public static byte[] getByteFromBitmap(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect and alpha is kept.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] buffer = baos.toByteArray();
        try {
            baos.close();
            baos = null;
        } catch (Exception e) {
            e.printStackTrace();
            buffer = null;
        }
        return buffer;
    }


    public static String getCurrentTime() {
        // The default pattern gives a 14-digit stamp from year down to second, which sorts in time
        // order.
        String str = "yyyyMMddHHmmss";
        return getCurrentTime(str);

    }

    public static String getCurrentTime(String str) {
        Date currenttime = new Date(System.currentTimeMillis());
        // Formats in the device's default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat(str);
        return formatter.format(currenttime);
    }

    @TargetApi(19)
    public static String getFilePath(final Context context, Uri uri) {
        int sdkVersion = 3;
        try {
            sdkVersion = Build.VERSION.SDK_INT;
        } catch (NumberFormatException e) {
        }
        // Media documents carry ids such as "image:42". The part after the colon is the row id
        // looked up in the external images table for its DATA path, and an empty string comes back
        // when no row matches.
        if (sdkVersion >= 19 && isMediaDocument(uri)) {
            final String wholeID = DocumentsContract.getDocumentId(uri);
            final String id = wholeID.split(":")[1];

            final String[] column = {MediaStore.Images.Media.DATA};
            final String sel = MediaStore.Images.Media._ID + "=?";

            final Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    column, sel, new String[]{id}, null);
            String filePath = "";
            int columnIndex = cursor.getColumnIndex(column[0]);
            if (cursor.moveToFirst()) {
                filePath = cursor.getString(columnIndex);
            }
            cursor.close();
            return filePath;
        }

        // On API 11 to 13, loadInBackground is called directly, so the query runs on the calling
        // thread; a null cursor gives null.
        if (sdkVersion <= 13 && sdkVersion >= 11) {
            String[] proj = {MediaStore.Images.Media.DATA};
            String result = null;
            CursorLoader cursorLoader = new CursorLoader(context, uri, proj, null, null, null);
            Cursor cursor = cursorLoader.loadInBackground();
            if (cursor != null) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                result = cursor.getString(column_index);
                cursor.close();
            }
            return result;
        }

        // Every other case queries the uri itself for its DATA column and returns null when the
        // cursor has no row.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        String path = null;
        if (cursor.moveToFirst()) {
            path = cursor.getString(column_index);
        }
        cursor.close();
        return path;
    }

    /**
     * 获取网络视频第一帧
     *
     * @param url
     * @return
     */
    public static Bitmap getNetVideoBitmap(String url) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Only IllegalArgumentException from a bad source is caught, giving null; other runtime
        // errors still release the retriever in finally before reaching the caller.
        try {
            //根据url获取缩略图
            retriever.setDataSource(url, new HashMap<String, String>());
            //获得第一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                // Releasing in finally frees the native retriever on every path.
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 把图片变成Bitmap
     *
     * @param filePath
     * @return
     */
    public static Bitmap getSmallBitmap(String filePath, int aRequiredWidth) {
        Bitmap result = null;
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // Two passes are needed. With inJustDecodeBounds set, the first decode only fills
            // outWidth and outHeight; the second decodes pixels at the computed sample size, so a
            // 1920×1080 photo comes out at about 480×270. An unreadable file leaves the size
            // unset, keeps the sample at 1, and the second pass returns null.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);

            //calculate inSampleSize
            //调用上面定义的方法计算inSampleSize值
            options.inSampleSize = calculateInSampleSize(options, aRequiredWidth);

            //使用获取到的inSampleSize值再次解析图片
            options.inJustDecodeBounds = false;
            result = BitmapFactory.decodeFile(filePath, options);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * 把字符串转换为byte数组
     *
     * @param str
     * @return
     */
    public static byte[] imageByString(String str) {
        byte[] imgBytes = null;
        try {
            // Malformed Base64 throws IllegalArgumentException, which is caught and turned into
            // null.
            imgBytes = Base64.decode(str, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            imgBytes = null;
        }
        return imgBytes;
    }


    public static boolean isMediaDocument(Uri uri) {
        // getFilePath uses this authority check to choose the MediaStore id lookup.
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * 保存图片到文件
     *
     * @param bm
     * @param savePath
     * @throws IOException
     */
    public static void saveBitmap(Bitmap bm, String savePath) throws IOException {
        File f = new File(savePath);
        // createNewFile does nothing if the file already exists, and the stream then overwrites
        // it. A missing parent folder makes it throw IOException, which goes to the caller.
        f.createNewFile();
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        }
        bm.compress(Bitmap.CompressFormat.PNG, 100, fOut);

        try {
            // Errors from flush and close are only logged, so the method still returns normally.
            fOut.flush();
            fOut.close();
            fOut = null;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存图片文件
     *
     * @param filePath
     * @param aRequiredWidth
     * @param fineName
     * @return
     */
    public static boolean saveImageFile(String filePath, int aRequiredWidth, String fineName) {
        boolean result = false;
        try {
            // Downscales the image, then writes it as PNG under TEMP_FILE_PATH/fineName. It
            // reports false when the image cannot be decoded or an IOException is thrown.
            Bitmap bm = getSmallBitmap(filePath, aRequiredWidth);
            if (bm == null) {
                return false;
            }
            String savePath = BaseConstants.TEMP_FILE_PATH;
            File f = new File(savePath);
            // mkdirs also creates missing parents. Its result is not checked, so a failure
            // surfaces later as an IOException from saveBitmap and a false return.
            if (!f.exists()) {
                f.mkdirs();
            }
            String imagePath = new File(f, fineName).getAbsolutePath();

            saveBitmap(bm, imagePath);
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * 保存车架号图片到本地
     *
     * @param filePath
     * @param aRequiredWidth
     * @param fineName
     */
    public static boolean saveVinImageFile(String filePath, int aRequiredWidth, String fineName) {
        boolean result = false;
        try {
            Bitmap bm = getSmallBitmap(filePath, aRequiredWidth);
            // Same flow as saveImageFile, except the folder path is built from the app files
            // directory path instead of TEMP_FILE_PATH.
            String savePath = App.getInstance().getFilesDir().getAbsolutePath() + "qpm_vehicle/";
            File f = new File(savePath);
            if (!f.exists()) {
                f.mkdirs();
            }

            String imagePath = new File(f, fineName).getAbsolutePath();

            saveBitmap(bm, imagePath);
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * 加载图片
     *
     * @param imageView
     * @param path
     */
    public static void showImage(ImageView imageView, String path) {
        // An empty path leaves the view as it is; while loading and on failure, the shared default
        // image is shown.
        if (!StringUtils.isEmpty(path)) {
            Picasso.get().load(path)
                    .placeholder(R.drawable.default_loading_image)
                    .error(R.drawable.default_loading_image)
                    .into(imageView);
        }
    }

    /**
     * 加载图片
     *
     * @param imageView
     * @param path
     */
    public static void showImage(ImageView imageView, String path, int resId) {
        if (!StringUtils.isEmpty(path)) {
            Picasso.get().load(path)
                    .placeholder(R.drawable.default_loading_image)
                    .error(R.drawable.default_loading_image)
                    .into(imageView);
        } else {
            // With no path, the given drawable resource is loaded through Picasso instead.
            Picasso.get().load(resId)
                    .into(imageView);
        }
    }

    //图片填充满ImageView
    public static void showImageFit(ImageView imageView, String path) {
        if (!StringUtils.isEmpty(path)) {
            // fit resizes to the view's measured size, so Picasso waits until the view has been
            // laid out before loading.
            Picasso.get().load(path)
                    .fit()
                    .placeholder(R.drawable.default_loading_image)
                    .error(R.drawable.default_loading_image)
                    .into(imageView);
        } else {
            // With no path, the default image is set directly, without Picasso.
            imageView.setImageResource(R.drawable.default_loading_image);
        }
    }
}
