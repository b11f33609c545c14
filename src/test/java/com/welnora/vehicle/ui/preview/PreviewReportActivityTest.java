/*
 * Drives PreviewReportActivity on inspections built with TaskTestBase's helpers: an inspection is
 * received, its items checked, and the preview opened with the extras the inspection sheet sends.
 * The tests read the report rows, switch a case, and send the report to a mechanic. They then
 * check the steps and inspection in the store and the screen that follows. Further checks cover
 * the refusal of a second send, the empty report and an item's video.
 */
package com.welnora.vehicle.ui.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.push.PushReportActivity;
import com.welnora.vehicle.ui.task.TaskTestBase;
import com.welnora.vehicle.ui.video.PlayVideoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PreviewReportActivityTest extends TaskTestBase {

    /** Opens the preview as the inspection sheet's "预览报告" does. */
    private PreviewReportActivity openPreview(String detectNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewReportActivity.class);
        // The extras are read from the inspection row, so the preview loads the same car and
        // inspection that were checked.
        intent.putExtra("carNo", inspection(detectNo).str("carNo"));
        intent.putExtra("detectId", detectNo);
        intent.putExtra("carId", inspection(detectNo).str("carId"));
        intent.putExtra("type", 1);
        return open(PreviewReportActivity.class, intent);
    }

    private static RecyclerView items(PreviewReportActivity preview) {
        return preview.findViewById(R.id.recyclerView);
    }

    /** The text of the first row of the case detail under a report row. */
    private static String caseTotal(View row) {
        ListView cases = row.findViewById(R.id.slv_case);
        // The adapter builds row 0 directly, so the subtotal is read without waiting for the
        // ListView to lay out.
        View caseRow = cases.getAdapter().getView(0, null, cases);
        return ((TextView) caseRow.findViewById(R.id.tv_total_amount)).getText().toString();
    }

    @Test
    public void theReportIsPreviewedWithACaseChosenAndSentToMeToPush() {
        Row pads = addProject("更换前刹车片", 100);
        Row alignment = addProject("四轮定位", 120);
        String detectNo = receive("粤D10001");
        // One item, 刹车片, is checked with a remark and two cases: 方案一 with the 100 pads project and
        // 方案二 with the 120 alignment project.
        checkItem(detectNo, "刹车片", 3, "磨损严重", "方案一", pads, "方案二", alignment);
        checkRest(detectNo, 1);

        PreviewReportActivity preview = openPreview(detectNo);
        // The preview is expected to show five rows, with the checked item first.
        waitFor(() -> rows(items(preview)) == 5);
        assertEquals("粤D10001", text(preview, R.id.tv_car_no));
        View bad = row(items(preview), 0);
        assertEquals("刹车片", text(bad, R.id.tv_part_name));
        assertEquals("急需处理", text(bad, R.id.tv_status_tip));
        assertEquals("技师备注：磨损严重", text(bad, R.id.tv_master_remark));
        // The first case starts out chosen, so the subtotal is the pads price, ¥100.00.
        assertEquals("小计：¥100.00", caseTotal(bad));
        assertEquals("状态良好", text(row(items(preview), 1), R.id.tv_status_tip));

        click(bad.findViewById(R.id.ll_case_b));
        // After case B is tapped, row 0 is built again and its subtotal is the alignment price,
        // ¥120.00.
        assertEquals("小计：¥120.00", caseTotal(row(items(preview), 0)));

        click(preview, R.id.tv_commit);
        waitFor(() -> dialog().isShowing());
        assertEquals("后续任务：推送报告、确认施工",
                ((TextView) dialog().findViewById(R.id.tv_task_status)).getText().toString());
        // Picking 张师傅 sends the report to the logged-in mechanic, so step 3 goes to mMechanic and
        // the push screen follows.
        pickMechanic("张师傅");

        waitFor(preview::isFinishing);
        // Step 2 is stored with status 2 while step 3 holds status 0, waiting for the picked
        // mechanic.
        assertEquals(2, step(detectNo, 2).num("status"));
        assertEquals(0, step(detectNo, 3).num("status"));
        assertEquals(mMechanic.num("userId"), step(detectNo, 3).num("receiveBy"));
        assertEquals(mMechanic.num("userId"), inspection(detectNo).num("importUserId"));
        Intent push = shadowOf(preview).getNextStartedActivity();
        assertEquals(PushReportActivity.class.getName(), push.getComponent().getClassName());
        assertEquals(detectNo, push.getStringExtra("detectId"));
        // The push screen is started with type 2, unlike the type 1 the preview was opened with.
        assertEquals(2, push.getIntExtra("type", 0));
    }

    @Test
    public void aReportSentToAnotherMechanicClosesTheScreensAndAnEmptyOneCannotBeSent() {
        Row other = addMechanic("李师傅", "13900000002");
        String detectNo = receive("粤D10001");
        checkRest(detectNo, 1);
        PreviewReportActivity preview = openPreview(detectNo);
        waitFor(() -> rows(items(preview)) == 5);
        click(preview, R.id.tv_commit);
        waitFor(() -> dialog().isShowing());
        // With another mechanic picked, the preview closes with a toast and starts no screen of
        // its own.
        pickMechanic("李师傅");

        waitFor(preview::isFinishing);
        assertEquals("生成报告成功，已指派推送人！", toast());
        assertEquals(other.num("userId"), step(detectNo, 3).num("receiveBy"));
        assertEquals(null, shadowOf(preview).getNextStartedActivity());

        // A second send of the same report is refused with the server's message.
        PreviewReportActivity again = openPreview(detectNo);
        waitFor(() -> rows(items(again)) == 5);
        click(again, R.id.tv_commit);
        waitFor(() -> dialog().isShowing());
        pickMechanic("张师傅");
        waitForToast("检测报告已生成");
        // The refused send leaves step 3 with the first mechanic.
        assertEquals(other.num("userId"), step(detectNo, 3).num("receiveBy"));

        // Nothing checked: no report to send.
        String empty = receive("粤D10002");
        PreviewReportActivity nothing = openPreview(empty);
        // An inspection with nothing checked gets the empty layout and no send button.
        waitFor(() -> nothing.findViewById(R.id.rl_list_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, nothing.findViewById(R.id.tv_commit).getVisibility());
    }

    @Test
    public void anItemsVideoPlaysFromTheReport() {
        String detectNo = receive("粤D10001");
        checkRest(detectNo, 1);
        synchronized (mStore) {
            Row item = (Row) ((java.util.List<?>) inspection(detectNo).get("items")).get(0);
            // The first item gets one video under the server's uploads path; the write takes the
            // store lock the server also uses.
            item.set("uploadVideos", java.util.Arrays.asList(mServer.getBaseUrl() + "/uploads/1/check.mp4"));
        }
        PreviewReportActivity preview = openPreview(detectNo);
        waitFor(() -> rows(items(preview)) == 5);
        // The item's media grid is shown, and its first cell carries the play icon.
        GridView media = row(items(preview), 0).findViewById(R.id.image_gridview);
        assertEquals(View.VISIBLE, media.getVisibility());
        View cell = media.getAdapter().getView(0, null, media);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.iv_play_video).getVisibility());

        click(cell.findViewById(R.id.fl_report_image));
        // Tapping the cell opens the player with the video URL, and the item's name, 机油, as its
        // title.
        PlayVideoActivity player = next(preview, PlayVideoActivity.class);
        assertTrue(player.getIntent().getStringExtra("videoUrl").endsWith("/uploads/1/check.mp4"));
        com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer video = player.findViewById(R.id.video_player);
        assertEquals("机油", video.getTitleTextView().getText().toString());
    }
}
