/*
 * Writes bitmaps as full-quality JPEG files, named after the given name, in the given folder, and
 * can rotate them first.
 */
package com.welnora.vehicle.vin.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把识别图片保存为 目录/名称.jpg
 */
public class EtopStreamUtil {

    public void saveBitmapFile(Bitmap bitmap, String dirPath, String name) {
        File file = new File(dirPath, name + ".jpg");
        // An existing file is overwritten; a missing folder or write error is only printed, so the
        // caller gets no signal that the save failed.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 竖屏识别时的图片：先顺时针旋转 90 度再保存
     */
    public void saveBitmapFile2(Bitmap bitmap, String dirPath, String name) {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        saveBitmapFile(rotated, dirPath, name);
        // Recycles only the rotated copy, never the caller's bitmap.
        if (rotated != bitmap) {
            rotated.recycle();
        }
    }
}
