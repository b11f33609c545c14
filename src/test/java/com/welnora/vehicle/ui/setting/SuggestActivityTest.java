/*
 * Checks the feedback page opened from settings: attaching a camera photo, the required fields and
 * what a submission stores in mStore.feedback. takePhoto() taps the add tile, picks the camera in
 * the dialog and reads the captured camera intent. It writes a file where that intent asks,
 * returns RESULT_OK and waits for the grid to grow by one tile. type() fills title, content and
 * phone and taps commit, so a test can resubmit on the same page after a refusal.
 */
package com.welnora.vehicle.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.squareup.picasso.PicassoProvider;
import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.constants.BaseConstants;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.LoggedIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class SuggestActivityTest extends ShopTestBase {

    /** Opens the feedback page as the settings do (Picasso's provider set up as the manifest installs it). */
    private SuggestActivity open() {
        // Registered before the activity is built, so image loading through Picasso has its
        // provider as on a device.
        Robolectric.setupContentProvider(PicassoProvider.class);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.ll_suggest).performClick();
        settle();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        return Robolectric.buildActivity(SuggestActivity.class, intent).setup().get();
    }

    private static ViewGroup grid(SuggestActivity activity) {
        return activity.findViewById(R.id.gv_detect_image);
    }

    /** Taps the add tile, takes a photo with the camera and waits for its upload. */
    private static void takePhoto(SuggestActivity activity) throws IOException {
        // Camera and storage permissions are granted before tapping so the picker can start the
        // camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int before = grid(activity).getChildCount();
        // The add tile is taken as the grid's last child; with no photos it is the only one.
        grid(activity).getChildAt(before - 1).findViewById(R.id.iv_add_picture).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo).performClick();
        settle();

        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file goes under TEMP_FILE_PATH with the name from the last segment of the output
        // Uri, where the page expects the captured photo.
        try (FileOutputStream out = new FileOutputStream(new File(BaseConstants.TEMP_FILE_PATH, output.getLastPathSegment()))) {
            // A few bytes starting with a PNG header give the upload a file with content.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
        // Null data: the photo is read from the output Uri, not from the result intent.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        // One more child means the uploaded photo's tile was added next to the add tile.
        waitFor(() -> grid(activity).getChildCount() == before + 1);
    }

    private static void type(SuggestActivity activity, String title, String content, String phone) {
        ((EditText) activity.findViewById(R.id.et_msg_title)).setText(title);
        ((EditText) activity.findViewById(R.id.et_message)).setText(content);
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        activity.findViewById(R.id.tv_commit).performClick();
        settle();
    }

    @Test
    public void feedbackWithAPhotoIsUploadedAndKept() throws IOException {
        Row mechanic = LoggedIn.asSeed(mStore);
        SuggestActivity activity = open();
        takePhoto(activity);
        assertEquals(View.VISIBLE, grid(activity).getChildAt(0).findViewById(R.id.iv_delete_picture).getVisibility());
        type(activity, "扫码失败", "扫描车牌时闪退", "13812345678");

        waitFor(activity::isFinishing);
        assertEquals("提交成功！", String.valueOf(ShadowToast.getTextOfLatestToast()));
        synchronized (mStore) {
            // Exactly one feedback row, tied to the logged-in mechanic's userId.
            assertEquals(1, mStore.feedback.size());
            Row feedback = mStore.feedback.get(0);
            assertEquals(mechanic.num("userId"), feedback.num("userId"));
            assertEquals("扫码失败", feedback.str("title"));
            assertEquals("扫描车牌时闪退", feedback.str("content"));
            assertEquals("13812345678", feedback.str("contact"));
            List<?> images = (List<?>) feedback.get("images");
            assertEquals(1, images.size());
            // The stored image is the address the upload returned, not the local file path.
            assertTrue(String.valueOf(images.get(0)), String.valueOf(images.get(0)).startsWith("http://assets.vendor.example/"));
        }
    }

    @Test
    public void titleAndContentAreRequiredAndADeletedPhotoIsNotSent() throws IOException {
        LoggedIn.asSeed(mStore);
        SuggestActivity activity = open();
        type(activity, "", "内容", "");
        // Title is checked before content, and phone is not required, as the last submission
        // leaves it empty.
        assertEquals("请输入标题", String.valueOf(ShadowToast.getTextOfLatestToast()));
        type(activity, "标题", "", "");
        assertEquals("请输入内容", String.valueOf(ShadowToast.getTextOfLatestToast()));

        takePhoto(activity);
        grid(activity).getChildAt(0).findViewById(R.id.iv_delete_picture).performClick();
        settle();
        // Only the add tile remains after deleting the photo.
        assertEquals(1, grid(activity).getChildCount());
        type(activity, "标题", "内容", "");
        waitFor(activity::isFinishing);
        synchronized (mStore) {
            assertEquals(1, mStore.feedback.size());
            // The removed photo is not sent even though it was uploaded.
            assertEquals(0, ((List<?>) mStore.feedback.get(0).get("images")).size());
        }
    }
}
