package com.welnora.vehicle.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ui.car.CarTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;

/**
 * Job: scan a plate with the camera (torch on and off, a picture taken and sent to the plate
 * recognition host). The routing of a recognised plate is the typed plate's (PlateNumberActivityTest).
 */
public class ScanCarNoActivityTest extends CarTestBase {

    private Camera.Parameters mDevice;

    @Before
    public void cameraWithFlash() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        // The device's camera (Robolectric keeps one set of parameters per camera) has its flash off.
        Camera camera = Camera.open();
        mDevice = camera.getParameters();
        mDevice.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(mDevice);
        camera.release();
    }

    /**
     * The scanner of the home screen's 接车, its preview started: the surface is created and sized,
     * and the camera focuses (which applies the picture parameters).
     */
    private ScanCarNoActivity scanner() {
        ScanCarNoActivity scanner = open(ScanCarNoActivity.class, new Intent().putExtra("type", 0));
        SurfaceView surface = scanner.findViewById(R.id.surfaceView);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        holder.emitSurfaceChanged(0, surface.getWidth(), surface.getHeight());
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        assertTrue(shadowOf(camera).isPreviewing());
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        settle();
        return scanner;
    }

    @Test
    public void torchTogglesAndAPictureIsSentForRecognition() {
        ScanCarNoActivity scanner = scanner();
        assertEquals("打开手电筒", text(scanner, R.id.tv_light_text));
        click(scanner, R.id.ll_open_light);
        assertEquals("关闭手电筒", text(scanner, R.id.tv_light_text));
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, mDevice.getFlashMode());
        click(scanner, R.id.ll_open_light);
        assertEquals("打开手电筒", text(scanner, R.id.tv_light_text));
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, mDevice.getFlashMode());

        // Robolectric's camera takes an empty picture: nothing to recognise, nothing sent.
        click(scanner, R.id.ll_take_photo);
        assertNull(shadowOf(scanner).getNextStartedActivity());

        // A real picture (as the camera hands it over) is cropped to the frame and sent to the
        // recognition host (the stand-in, through its https proxy). It recognises no plate: the
        // screen stays and shows its reply.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        try {
            scanner.saveToSDCard(jpeg.toByteArray());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        waitForToast("未识别到车牌号");
        assertFalse(scanner.isFinishing());
        assertNull(shadowOf(scanner).getNextStartedActivity());
    }
}
