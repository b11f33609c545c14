/*
 * Tests the message tab of the main screen: how stored step messages are listed and counted, which
 * of them open a step screen, and how reading one or marking all changes the store and the badges.
 * receive, checkRest and sendReport from the task test base move cars through their steps, and
 * each step adds a message to the store. openMessages sets mMain and empties the queue of
 * activities started so far, so every later check of started intents sees only launches caused by
 * the test. Rows are found by plate and step name, and stored messages by plate and flowStatus.
 */
package com.welnora.vehicle.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welnora.vehicle.R;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.MainActivity;
import com.welnora.vehicle.ui.addcar.check.CarCheckActivity;
import com.welnora.vehicle.ui.push.PushReportActivity;
import com.welnora.vehicle.ui.task.TaskTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MessageFragmentTest extends TaskTestBase {

    /**
     * The main activity opened by openMessages; the helpers and asserts that follow read from it.
     */
    private MainActivity mMain;

    /** Opens the main screen on its message tab, once the messages have come. */
    private RecyclerView openMessages(int count) {
        mMain = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(mMain, R.id.rl_message);
        RecyclerView list = fragment(mMain, MessageFragment.class).getView().findViewById(R.id.recyclerView);
        // Waits for an exact count, so the caller must know how many messages its setup produces.
        waitFor(() -> rows(list) == count);
        // What the main screen started on its own (its permission request) is not ours.
        while (shadowOf(mMain).getNextStartedActivity() != null) {
            continue;
        }
        return list;
    }

    /** The row of the message about the car's step. */
    private static View message(RecyclerView list, String carNo, String step) {
        // Searches the bound rows by plate and step label; a missing message fails with an
        // AssertionError.
        for (int i = 0; i < rows(list); i++) {
            View row = row(list, i);
            if (carNo.equals(text(row, R.id.tv_plate_number)) && step.equals(text(row, R.id.tv_status_name))) {
                return row;
            }
        }
        throw new AssertionError("no message " + carNo + " " + step);
    }

    private Row stored(String carNo, int flowStatus) {
        synchronized (mStore) {
            // Returns the first stored message whose plate and flowStatus both match; this test
            // looks up check-step messages with flowStatus 2.
            for (Row message : mStore.messages) {
                if (message.is("carNo", carNo) && message.num("flowStatus") == flowStatus) {
                    return message;
                }
            }
        }
        throw new AssertionError("no message of " + carNo);
    }

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void readingAMessageOpensItsStepAndMarksItRead() {
        // Two cars received; the second then gets its check done and its report sent, giving three
        // messages: a check message for each car and a push message for the second.
        String checking = receive("粤H10001");
        String pushing = receive("粤H10002");
        checkRest(pushing, 1);
        sendReport(pushing, mMechanic.num("userId"));

        RecyclerView list = openMessages(3);
        // The badge counts unread messages: 3 now, 2 after one is read.
        assertEquals("3", text(mMain, R.id.tv_message_count));
        View check = message(list, "粤H10001", "车辆检测");
        assertEquals("张师傅给您指派了车辆检测任务", text(check, R.id.tv_msg_content));
        assertEquals(View.VISIBLE, check.findViewById(R.id.iv_red_dot).getVisibility());
        // The check of the second car is done: its message opens nothing and stays unread.
        View done = message(list, "粤H10002", "车辆检测");
        assertEquals(View.VISIBLE, done.findViewById(R.id.tv_msg_finish).getVisibility());
        click(done.findViewById(R.id.ll_msg_info));
        // A finished step's message starts nothing, and the store keeps it unread.
        assertNull(shadowOf(mMain).getNextStartedActivity());
        assertEquals(0, stored("粤H10002", 2).num("readStatus"));

        click(check.findViewById(R.id.ll_msg_info));
        Intent sheet = shadowOf(mMain).getNextStartedActivity();
        assertEquals(CarCheckActivity.class.getName(), sheet.getComponent().getClassName());
        assertEquals(checking, sheet.getStringExtra("detectId"));
        // Opening the step also marks its message read in the store, which lowers the badge.
        waitFor(() -> stored("粤H10001", 2).num("readStatus") == 1);
        waitFor(() -> "2".equals(text(mMain, R.id.tv_message_count)));
        assertEquals(View.GONE, message(list, "粤H10001", "车辆检测").findViewById(R.id.iv_red_dot).getVisibility());

        // The push step opens the push screen; once the push is skipped the message list is reloaded.
        click(message(list, "粤H10002", "推送报告").findViewById(R.id.ll_msg_info));
        PushReportActivity push = next(mMain, PushReportActivity.class);
        waitFor(() -> push.findViewById(R.id.iv_qrcode).getVisibility() == View.VISIBLE);
        click(push, R.id.tv_skip_push);
        waitFor(push::isFinishing);
        // Skipping the push adds a confirm-construction message for the second car and shows the
        // push message as finished, so the list grows from 3 to 4.
        waitFor(() -> rows(list) == 4
                && shown(message(list, "粤H10002", "推送报告"), R.id.tv_msg_finish));
        assertEquals("确认施工", text(message(list, "粤H10002", "确认施工"), R.id.tv_status_name));
    }

    @Test
    public void allMessagesAreMarkedReadAtOnce() {
        receive("粤H10001");
        receive("粤H10002");
        RecyclerView list = openMessages(2);
        assertEquals("2", text(mMain, R.id.tv_message_count));

        // The mark-all action is the fragment's own title-bar right text, not the main screen's.
        click(fragment(mMain, MessageFragment.class).getView().findViewById(R.id.rl_right_text));
        waitForToast("标记成功");
        synchronized (mStore) {
            // No stored message is left with readStatus 0.
            assertEquals(0, ShopStore.count(mStore.messages, "readStatus", 0));
        }
        // The badge becomes INVISIBLE, not GONE, when nothing is unread.
        assertEquals(View.INVISIBLE, mMain.findViewById(R.id.tv_message_count).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_red_dot).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.iv_red_dot).getVisibility());
    }
}
