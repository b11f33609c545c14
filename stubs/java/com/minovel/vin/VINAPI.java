// Plain stand-in for the VIN OCR SDK's VINAPI (not the SDK itself). The SDK's licence activation
// can't be had here, so initVinKernal always refuses with a non-zero error code, and the
// recognition calls recognise nothing and return empty results.
package com.minovel.vin;

import android.content.Context;
import android.graphics.Bitmap;

public class VINAPI {

    /** Returned by every call that would need an activated kernel. */
    private static final int ERROR_NOT_ACTIVATED = -1;

    private static VINAPI sInstance;

    public static synchronized VINAPI getVinInstance() {
        if (sInstance == null) {
            sInstance = new VINAPI();
        }
        return sInstance;
    }

    /** Always refuses: no licence is activated. */
    public int initVinKernal(Context context) {
        return ERROR_NOT_ACTIVATED;
    }

    public void VinSetRecogParam(int param) {
    }

    public void VinSetROI(int[] borders, int width, int height) {
    }

    public int VinRecognizeNV21Android(byte[] data, int width, int height, char[] result, int resultLength,
            int[] lineWarp, int orientation) {
        return ERROR_NOT_ACTIVATED;
    }

    public int VinRecognizeBitmapImage(Bitmap bitmap) {
        return ERROR_NOT_ACTIVATED;
    }

    public String VinGetResult() {
        return "";
    }

    public String VinGetEndTime() {
        return "";
    }

    public void releaseKernal() {
    }
}
