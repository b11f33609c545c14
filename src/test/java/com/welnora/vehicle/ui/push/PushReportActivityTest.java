/*
 * Drives the screen that pushes a checked inspection report to the car owner over WeChat, through
 * Robolectric against the shop's seeded data. Each test first builds a report with reportToPush,
 * then opens the screen with openPush under a caller type (1, 2 or 5), taps its buttons and checks
 * the inspection record, the task steps and the next screen started. The type decides which skip
 * buttons show and what skipping does. The owner's WeChat binding decides whether sending works.
 */
package com.welnora.vehicle.ui.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ui.car.ConfirmWorkActivity;
import com.welnora.vehicle.ui.task.TaskTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PushReportActivityTest extends TaskTestBase {

    /** A car whose checked report was sent to the logged-in mechanic to push; its detect number. */
    private String reportToPush(String carNo) {
        // Receives the car, gives its inspection results with checkRest, then sends the report to
        // the logged-in mechanic. A report made only by receive has no check items, and the push
        // screen then hides its bottom bar (see the last test).
        String detectNo = receive(carNo);
        checkRest(detectNo, 1);
        sendReport(detectNo, mMechanic.num("userId"));
        return detectNo;
    }

    /** Opens the push screen as IntentUtils.showPushReportUI does for a caller of the given type. */
    private PushReportActivity openPush(String detectNo, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushReportActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("carNo", inspection(detectNo).str("carNo"));
        intent.putExtra("carId", inspection(detectNo).str("carId"));
        intent.putExtra("detectId", detectNo);
        PushReportActivity push = open(PushReportActivity.class, intent);
        // Loading ends in one of two states: a QR code is shown for a report with results, or the
        // bottom bar is hidden for a report without results. Waiting for either lets the same
        // helper serve both cases before settle drains the rest.
        waitFor(() -> push.findViewById(R.id.iv_qrcode).getVisibility() == View.VISIBLE
                || push.findViewById(R.id.ll_bottom).getVisibility() == View.GONE);
        settle();
        return push;
    }

    @Test
    public void withoutTheOwnersWechatThePushIsSkippedAndTheWorkConfirmedNext() {
        String detectNo = reportToPush("粤E10001");
        PushReportActivity push = openPush(detectNo, 2);
        assertEquals("粤E10001检测报告", text(push, R.id.tv_share_title));
        assertTrue(((ImageView) push.findViewById(R.id.iv_qrcode)).getDrawable() instanceof BitmapDrawable);

        // With no WeChat bound to the owner, sending only shows a toast and leaves pushUserId at
        // 0.
        click(push, R.id.tv_send);
        assertEquals("车主尚未关联微信，请车主扫码关注后推送", toast());
        assertEquals(0, inspection(detectNo).num("pushUserId"));

        // Skipping the push finishes the screen, marks skippedPush, records the mechanic as
        // pusher, moves step 3 from 0 to 2 and gives step 4, still at 0, to the mechanic.
        click(push, R.id.tv_skip_push);
        waitFor(push::isFinishing);
        assertEquals(1, inspection(detectNo).num("skippedPush"));
        assertEquals(mMechanic.num("userId"), inspection(detectNo).num("pushUserId"));
        assertEquals(2, step(detectNo, 3).num("status"));
        assertEquals(0, step(detectNo, 4).num("status"));
        assertEquals(mMechanic.num("userId"), step(detectNo, 4).num("receiveBy"));
        // The confirm-work screen gets the detect number, the car id and, as addDetectNoType, the
        // same 2 the push screen was opened with.
        Intent confirm = shadowOf(push).getNextStartedActivity();
        assertEquals(ConfirmWorkActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(detectNo, confirm.getStringExtra("detectNo"));
        assertEquals(inspection(detectNo).str("carId"), confirm.getStringExtra("carId"));
        assertEquals(2, confirm.getIntExtra("addDetectNoType", 0));
    }

    @Test
    public void onceTheOwnerBindsWechatTheReportIsPushedToHim() {
        String detectNo = reportToPush("粤E10001");
        PushReportActivity push = openPush(detectNo, 1);
        // Sharing to WeChat needs WeChat, which is not installed: nothing is shared.
        click(push, R.id.rl_right_text);
        assertEquals(0, inspection(detectNo).num("shareCount"));

        bindOwner(detectNo);
        // The screen only learns of the new binding through this manual refresh; the wait ends
        // when the tip text reports that the owner is bound.
        click(push, R.id.tv_manual_refresh);
        waitFor(() -> "车主已关联微信，可直接推送检测报告".equals(text(push, R.id.tv_share_tip)));

        click(push, R.id.tv_send);
        waitFor(push::isFinishing);
        assertEquals("发送成功", toast());
        // A real send stamps pushedToOwnerAt and keeps skippedPush at 0, yet it completes step 3
        // and opens confirm-work just as a skip does.
        assertNotNull(inspection(detectNo).str("pushedToOwnerAt"));
        assertEquals(0, inspection(detectNo).num("skippedPush"));
        assertEquals(2, step(detectNo, 3).num("status"));
        assertEquals(ConfirmWorkActivity.class.getName(),
                shadowOf(push).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theReportMustHaveResultsAndAReportPushedFromItsPageOnlyPushes() {
        String unchecked = receive("粤E10002");
        PushReportActivity empty = openPush(unchecked, 1);
        // A report received but never checked has no results, so the whole bottom bar is hidden
        // and the tip asks for check items first.
        assertEquals(View.GONE, empty.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals("检测报告还没有检测项，请先录入检测项", text(empty, R.id.tv_share_tip));

        // From the report page (type 5) the push can be neither skipped nor left for later.
        String detectNo = reportToPush("粤E10001");
        PushReportActivity fromReport = openPush(detectNo, 5);
        assertEquals(View.GONE, fromReport.findViewById(R.id.tv_skip).getVisibility());
        assertEquals(View.GONE, fromReport.findViewById(R.id.tv_skip_push).getVisibility());

        // From the task list, "跳过" only leaves the screen: the step stays to do.
        PushReportActivity fromTasks = openPush(detectNo, 1);
        click(fromTasks, R.id.tv_skip);
        // Finishing happens on the tap itself, with no wait, and no screen is started, unlike
        // tv_skip_push in the first test.
        assertTrue(fromTasks.isFinishing());
        assertNull(shadowOf(fromTasks).getNextStartedActivity());
        assertEquals(0, step(detectNo, 3).num("status"));
    }
}
