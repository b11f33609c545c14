/*
 * Drives the inspection sheet of a car received for a basic check. Each test opens the sheet with
 * the reception's extras and waits until the "all" filter counts five items, so the list has
 * loaded before anything is tapped. The first test walks the filters and their empty texts, saves
 * a remark through its dialog, sets every remaining item normal in one batch, checks the store and
 * opens the report preview. The second marks the inspection stopped in the store and expects the
 * batch to be refused.
 */
package com.welnora.vehicle.ui.addcar.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.ui.car.CarTestBase;
import com.welnora.vehicle.ui.preview.PreviewReportActivity;
import com.welnora.vehicle.widiget.dialog.CheckRemarkDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job: work through the inspection sheet (filters, remark, the rest set normal, report preview). */
public class CarCheckActivityTest extends CarTestBase {

    /**
     * Id of the inspection created before each test. Both the sheet's extras and the store lookup
     * use it.
     */
    private String mDetectId;

    @Before
    public void receivedForInspection() {
        // Runs before each test, so every test starts from a fresh inspection with nothing
        // checked.
        mDetectId = receiveForCheck("京A12345", "基础检测");
    }

    /** The sheet as the reception opens it (IntentUtils.showCarCheckUI). */
    private CarCheckActivity sheet() {
        // Type 2, the detect id, the car number and the brand are the extras the sheet is opened
        // with.
        Intent intent = new Intent().putExtra("type", 2).putExtra("detectId", mDetectId)
                .putExtra("carNo", "京A12345").putExtra("carBrand", "大众");
        CarCheckActivity sheet = open(CarCheckActivity.class, intent);
        // Five is the item count of the basic check received in setup. Until it shows, the
        // counters and lists are not yet filled.
        waitFor(() -> "全部(5)".equals(text(sheet, R.id.tv_check_all)));
        return sheet;
    }

    private ShopStore.Row inspection() {
        // Callers must hold mStore's lock, as both callers here do.
        return ShopStore.find(mStore.inspections, "detectId", mDetectId);
    }

    @Test
    public void remarkAndTheRestSetNormalAreKeptAndTheReportPreviewOpens() {
        CarCheckActivity sheet = sheet();
        assertEquals("京A12345车况", text(sheet, R.id.tv_title));
        assertEquals("已检测(0)", text(sheet, R.id.tv_already_checked));
        assertEquals("未检测(5)", text(sheet, R.id.tv_no_check));
        ListView menu = sheet.findViewById(R.id.lv_menu);
        assertEquals(3, menu.getAdapter().getCount());
        // Previewing with nothing checked is refused with a toast; the preview screen is only
        // started after items are recorded.
        click(sheet, R.id.tv_review_report);
        assertEquals("请先录入检测项", toast());
        click(sheet, R.id.tv_already_checked);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tv_empty).getVisibility());
        assertEquals("没有已检测项目", text(sheet, R.id.tv_empty));

        click(sheet, R.id.tv_remark);
        Dialog remark = ShadowDialog.getLatestDialog();
        assertTrue(remark instanceof CheckRemarkDialog);
        ((EditText) remark.findViewById(R.id.et_remark)).setText("客户要求重点检查轮胎");
        click(remark.findViewById(R.id.tv_confirm));
        waitForToast("备注成功");
        // The dialog closes only after the remark is saved, which the toast above confirms.
        assertTrue(!remark.isShowing());

        click(sheet, R.id.tv_batch_setting);
        // The batch marks every unchecked item normal, so the checked count goes from 0 to 5 and
        // the unchecked count drops to 0.
        waitFor(() -> "已检测(5)".equals(text(sheet, R.id.tv_already_checked)));
        assertEquals("未检测(0)", text(sheet, R.id.tv_no_check));
        click(sheet, R.id.tv_no_check);
        assertEquals("没有未检测项目", text(sheet, R.id.tv_empty));
        synchronized (mStore) {
            ShopStore.Row inspection = inspection();
            assertEquals("客户要求重点检查轮胎", inspection.str("remark"));
            // The batch stores goodItemCount 5 and detectStatus 1 on each of the five items.
            assertEquals(5, inspection.num("goodItemCount"));
            for (Object item : (List<?>) inspection.get("items")) {
                assertEquals(1, ((ShopStore.Row) item).num("detectStatus"));
            }
        }

        click(sheet, R.id.tv_review_report);
        Intent preview = shadowOf(sheet).getNextStartedActivity();
        assertEquals(PreviewReportActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(mDetectId, preview.getStringExtra("detectId"));
        assertEquals("京A12345", preview.getStringExtra("carNo"));
    }

    @Test
    public void aStoppedInspectionRefusesTheBatchWithTheServersMessage() {
        CarCheckActivity sheet = sheet();
        synchronized (mStore) {
            // isExit 1 is set on the store's record after the sheet has loaded, so the sheet still
            // offers the batch.
            inspection().set("isExit", 1);
        }
        click(sheet, R.id.tv_batch_setting);
        // The toast carries the store's refusal text, and the checked count stays at zero.
        waitForToast("该检测流程已终止");
        assertEquals("已检测(0)", text(sheet, R.id.tv_already_checked));
    }
}
