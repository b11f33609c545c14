/*
 * Records one inspection item from the sheet and checks that it is saved and shown again. Setup
 * grants camera, storage and audio permissions, receives a car for a basic check, opens its sheet
 * and waits for its five items. item() reaches an item through the sheet's category and item
 * adapters and returns the item screen that opens. The first test fills every part of item 1 in
 * category 0, answering the camera and recorder with files written by writeFile, gives case A a
 * project and a good, saves, reads the store and reopens the item. The second test checks the two
 * refusals that keep an item unsaved.
 */
package com.welnora.vehicle.ui.addcar.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.constants.BaseConstants;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.ui.car.CarTestBase;
import com.welnora.vehicle.ui.goods.GoodSelectActivity;
import com.welnora.vehicle.ui.project.ProjectSelectActivity;
import com.welnora.vehicle.ui.video.PlayVideoActivity;
import com.welnora.vehicle.widiget.dialog.SelectImageDialog;
import com.zhaoss.weixinrecorded.activity.RecordedActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Job: record one inspection item (part states, suggestions, remark, photo, video, a recommended
 * case with a project), saved and shown again when the item is reopened from the sheet.
 */
public class CheckPartsItemActivityTest extends CarTestBase {

    /**
     * Inspection id from setup, used to find the saved item in the store.
     */
    private String mDetectId;
    /**
     * The sheet stays open under each item screen. Its counters can be checked after a save, and
     * the item can be reopened from it.
     */
    private CarCheckActivity mSheet;

    @Before
    public void sheetOpen() {
        // Granted up front so the photo and the recording do not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        mDetectId = receiveForCheck("京A12345", "基础检测");
        Intent intent = new Intent().putExtra("type", 2).putExtra("detectId", mDetectId)
                .putExtra("carNo", "京A12345").putExtra("carBrand", "大众");
        mSheet = open(CarCheckActivity.class, intent);
        waitFor(() -> "全部(5)".equals(text(mSheet, R.id.tv_check_all)));
    }

    /** Taps the item of the sheet's category (its row in the category's list of items). */
    private CheckPartsItemActivity item(int category, int position) {
        ListView categories = mSheet.findViewById(R.id.lv_cate);
        // Rows are built directly by the adapters' getView with no view to recycle, so each call
        // gets a fresh row bound to that position.
        View categoryRow = categories.getAdapter().getView(category, null, categories);
        ListView items = categoryRow.findViewById(R.id.lv_parts);
        View row = items.getAdapter().getView(position, null, items);
        // Tapping the row's item layout starts the item screen, which next() returns as started
        // from the sheet.
        click(row.findViewById(R.id.ll_check_part_item));
        return next(mSheet, CheckPartsItemActivity.class);
    }

    /** Taps the tag with this text in the flow layout. */
    private static void tag(View flow, String text) {
        // withText finds the text view, but the click goes to its parent. The reopened item is
        // later checked for selection on that same parent.
        click((View) withText(flow, text).getParent());
    }

    /** Answers a started camera (or recorder) with a file written where it was asked to. */
    private static File writeFile(String path, boolean image) throws IOException {
        File file = new File(path);
        // Creates the folder the camera or recorder would have written into.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (image) {
                // A 64 by 48 PNG gives the screen an image it can decode and upload.
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                // For a video, only a short fixed header of bytes is written, so the file exists
                // and is not empty.
                out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
            }
        }
        return file;
    }

    @Test
    public void recordedItemIsSavedAndShownAgainWhenReopened() throws IOException {
        // Category 0, position 1 is the coolant item, as its title shows.
        CheckPartsItemActivity item = item(0, 1);
        assertEquals("检测录入冷却液", text(item, R.id.tv_title));
        // The picked state is later stored as the first sub-item's checkedPart.
        tag(item.findViewById(R.id.ll_part_item), "偏低");
        View suggestions = item.findViewById(R.id.afl_suggest_parts);
        tag(suggestions, "补充冷却液");
        // Both suggestions stay selected at once. The store later expects isChecked 1 on every
        // maintenance entry.
        tag(suggestions, "更换冷却液");
        assertTrue(withText(suggestions, "补充冷却液").isSelected());
        assertTrue(withText(suggestions, "更换冷却液").isSelected());
        ((EditText) item.findViewById(R.id.et_detect_remark)).setText("液位低于下限");

        // A photo from the camera, uploaded.
        GridView images = item.findViewById(R.id.gv_detect_image);
        // The tile at position 0 holds the add button. After one upload the grid counts 2, though
        // the store keeps one image.
        click(images.getAdapter().getView(0, null, images).findViewById(R.id.iv_add_picture));
        assertTrue(ShadowDialog.getLatestDialog() instanceof SelectImageDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo));
        Intent camera = shadowOf(item).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is answered by writing a file under TEMP_FILE_PATH, named after the last
        // segment of the EXTRA_OUTPUT Uri the screen asked for. The result is RESULT_OK with an
        // empty intent, since the file is read from that path.
        writeFile(BaseConstants.TEMP_FILE_PATH + output.getLastPathSegment(), true);
        shadowOf(item).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // Waiting on the grid count lets the upload finish before the next step.
        waitFor(() -> images.getAdapter().getCount() == 2);

        // A recorded video, uploaded.
        click(item, R.id.iv_add_video);
        Intent recorder = shadowOf(item).getNextStartedActivityForResult().intent;
        assertEquals(RecordedActivity.class.getName(), recorder.getComponent().getClassName());
        File video = writeFile(item.getFilesDir() + "/record/clip.mp4", false);
        // The recorder's result gives the file through "intent_path", with "result_data_type" 1.
        // The play button becomes visible after that.
        shadowOf(item).receiveResult(recorder, Activity.RESULT_OK,
                new Intent().putExtra("result_data_type", 1).putExtra("intent_path", video.getAbsolutePath()));
        waitFor(() -> item.findViewById(R.id.iv_video_play).getVisibility() == View.VISIBLE);

        // Case A gets a project through the project picker.
        ListView cases = item.findViewById(R.id.slv_case);
        // tv_add_project on case row 0 opens the project picker for case A.
        click(cases.getAdapter().getView(0, null, cases).findViewById(R.id.tv_add_project));
        ProjectSelectActivity picker = next(item, ProjectSelectActivity.class);
        RecyclerView projects = picker.findViewById(R.id.recyclerView);
        waitFor(() -> rows(projects) > 0);
        // The first project's name is kept so the reopened item can be searched for it.
        String project = text(row(projects, 0), R.id.tv_name);
        click(row(projects, 0).findViewById(R.id.iv_add));
        click(picker, R.id.tv_add_bill);
        // Adding to the bill ends the picker and hands the selection back to case A.
        assertTrue(picker.isFinishing());
        // ... and the project a good, through the goods picker.
        View caseA = cases.getAdapter().getView(0, null, cases);
        ListView caseProjects = caseA.findViewById(R.id.slv_project);
        click(caseProjects.getAdapter().getView(0, null, caseProjects).findViewById(R.id.tv_add_goods));
        GoodSelectActivity goods = next(item, GoodSelectActivity.class);
        RecyclerView goodList = goods.findViewById(R.id.recyclerView);
        waitFor(() -> rows(goodList) > 0);
        // The row is found by name. If several match, the last one wins; if none match, filter
        // stays -1.
        int filter = -1;
        for (int i = 0; i < rows(goodList); i++) {
            if ("机油滤清器".equals(text(row(goodList, i), R.id.tv_name))) {
                filter = i;
            }
        }
        click(row(goodList, filter).findViewById(R.id.iv_add));
        click(goods, R.id.tv_add_bill);
        assertTrue(goods.isFinishing());
        // The recorded video plays.
        click(item, R.id.iv_video_play);
        Intent play = shadowOf(item).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        // Only the end of the path is compared, since the folder comes from the app's files
        // directory.
        assertTrue(play.getStringExtra("videoUrl").endsWith("/clip.mp4"));

        // The right-hand title text saves the item. The screen finishes, toasts success, and the
        // sheet's checked count becomes one.
        click(item, R.id.rl_right_text);
        waitFor(item::isFinishing);
        assertEquals("保存成功", toast());
        waitFor(() -> "已检测(1)".equals(text(mSheet, R.id.tv_already_checked)));

        synchronized (mStore) {
            // The saved item is found by name among the rows in the inspection's "items" list.
            ShopStore.Row saved = ShopStore.find((List<ShopStore.Row>) ShopStore.find(mStore.inspections,
                    "detectId", mDetectId).get("items"), "itemName", "冷却液");
            // This item is stored with detectStatus 2, while the sheet's batch stores 1.
            assertEquals(2, saved.num("detectStatus"));
            assertEquals("偏低", ((ShopStore.Row) ((List<?>) saved.get("subItems")).get(0)).str("checkedPart"));
            assertEquals("液位低于下限", saved.str("detectRemark"));
            for (Object maintenance : (List<?>) saved.get("itemMaintenances")) {
                assertEquals(1, ((ShopStore.Row) maintenance).num("isChecked"));
            }
            // The store keeps one image and one video, although the grid showed two cells.
            assertEquals(1, ((List<?>) saved.get("uploadImages")).size());
            assertEquals(1, ((List<?>) saved.get("uploadVideos")).size());
            List<?> savedCases = (List<?>) saved.get("recommendCases");
            // The saved tree nests each level with one entry: case, then projects as
            // recommendItems, then goods as recommendGoods. The good is stored with quantity 1.
            assertEquals(1, savedCases.size());
            List<?> savedProjects = (List<?>) ((ShopStore.Row) savedCases.get(0)).get("recommendItems");
            assertEquals(1, savedProjects.size());
            List<?> savedGoods = (List<?>) ((ShopStore.Row) savedProjects.get(0)).get("recommendGoods");
            assertEquals(1, savedGoods.size());
            assertEquals(1, ((ShopStore.Row) savedGoods.get(0)).num("goodsQuantity"));
        }

        // Reopened from the refreshed sheet, the item shows what was saved.
        CheckPartsItemActivity again = item(0, 1);
        // Selection is read on the tag's parent, the same view tag() clicks.
        assertTrue(((View) withText(again.findViewById(R.id.ll_part_item), "偏低").getParent()).isSelected());
        assertTrue(((View) withText(again.findViewById(R.id.afl_suggest_parts), "更换冷却液").getParent()).isSelected());
        assertEquals("液位低于下限", text(again, R.id.et_detect_remark));
        GridView againImages = again.findViewById(R.id.gv_detect_image);
        // Two cells again: the saved photo plus the add tile.
        assertEquals(2, againImages.getAdapter().getCount());
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_video_play).getVisibility());
        ListView againCases = again.findViewById(R.id.slv_case);
        View caseRow = againCases.getAdapter().getView(0, null, againCases);
        ListView savedProjects = caseRow.findViewById(R.id.slv_project);
        // Case A's saved project is found by the name captured from the picker.
        assertNotNull(withText(savedProjects.getAdapter().getView(0, null, savedProjects), project));
    }

    @Test
    public void anItemIsNotSavedUntilEachPartIsAnsweredAndEachCaseHasAProject() {
        // 机油: two sub-items.
        CheckPartsItemActivity item = item(0, 0);
        // The oil item has two sub-items, so answering only one part is refused.
        tag(item.findViewById(R.id.ll_part_item), "偏低");
        click(item, R.id.rl_right_text);
        assertEquals("请先操作完所有项再保存", toast());

        tag(item.findViewById(R.id.ll_part_item), "清澈");
        // With both parts answered, a case added with no project is refused, and the message names
        // it as case A.
        click(item, R.id.tv_add_case);
        click(item, R.id.rl_right_text);
        assertEquals("方案A至少添加一个项目", toast());
        // Neither refusal saves anything. The screen stays open, and every item in the store still
        // has checkedStatus 0.
        assertFalse(item.isFinishing());
        synchronized (mStore) {
            for (Object saved : (List<?>) ShopStore.find(mStore.inspections, "detectId", mDetectId).get("items")) {
                assertEquals(0, ((ShopStore.Row) saved).num("checkedStatus"));
            }
        }
    }
}
