/*
 * Tests of the task screen's 待办 and 已办 tabs. They build on TaskTestBase, which moves inspections
 * through their flow by posting to the server. Each test first puts cars into particular steps,
 * then opens MyTaskActivity and waits for the TaskFragment or TaskFinishFragment list to fill.
 * rowOf finds a row by its plate, so the tests never depend on row order. badge reads the count
 * shown beside a tab title.
 */
package com.welnora.vehicle.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welnora.vehicle.App;
import com.welnora.vehicle.R;
import com.welnora.vehicle.db.MasterListDbUtils;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.addcar.check.CarCheckActivity;
import com.welnora.vehicle.ui.car.ConfirmWorkActivity;
import com.welnora.vehicle.ui.flow.FinishTaskFlowActivity;
import com.welnora.vehicle.ui.fragment.TaskFinishFragment;
import com.welnora.vehicle.ui.fragment.TaskFragment;
import com.welnora.vehicle.ui.push.PushReportActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MyTaskActivityTest extends TaskTestBase {

    private MyTaskActivity openTasks() {
        return open(MyTaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyTaskActivity.class));
    }

    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    /** The row of the list that shows the plate. */
    private static View rowOf(RecyclerView list, String carNo) {
        // A linear scan over every row; the matching row is built twice, once to compare its text
        // and once to return it.
        for (int i = 0; i < rows(list); i++) {
            if (carNo.equals(text(row(list, i), R.id.tv_plate_number))) {
                return row(list, i);
            }
        }
        throw new AssertionError("no row " + carNo);
    }

    /** The badge beside the title of a tab. */
    private static String badge(MyTaskActivity activity, String tab) {
        TextView title = withText(activity.findViewById(R.id.sliding_tab), tab);
        // The badge is the second child of the title's parent, and it reads as "" while hidden.
        TextView badge = (TextView) ((android.view.ViewGroup) title.getParent()).getChildAt(1);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    @Test
    public void pendingTasksShowTheStepToDoAndOpenItsScreen() {
        // Three inspections are left at different steps. The first is only received. The second
        // has every item checked as 1 and its report sent to this mechanic. The third is checked
        // as 3, sent, and its push skipped.
        String checking = receive("粤B10001");
        String pushing = receive("粤B10002");
        checkRest(pushing, 1);
        // Sending the report to the logged-in mechanic's own id keeps the next step in this
        // mechanic's pending list.
        sendReport(pushing, mMechanic.num("userId"));
        String confirming = receive("粤B10003");
        checkRest(confirming, 3);
        sendReport(confirming, mMechanic.num("userId"));
        skipPush(confirming);

        MyTaskActivity activity = openTasks();
        RecyclerView list = list(fragment(activity, TaskFragment.class));
        waitFor(() -> rows(list) == 3);
        // The badge shows the same count as the three pending rows.
        assertEquals("3", badge(activity, "待办"));
        View row = rowOf(list, "粤B10001");
        assertEquals("车辆检测", text(row, R.id.tv_flow_status));
        assertEquals("张师傅将任务", text(row, R.id.tv_task_detect_by));
        assertEquals("推送报告", text(rowOf(list, "粤B10002"), R.id.tv_flow_status));
        assertEquals("确认施工", text(rowOf(list, "粤B10003"), R.id.tv_flow_status));

        click(rowOf(list, "粤B10001").findViewById(R.id.ll_show_flow));
        Intent check = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarCheckActivity.class.getName(), check.getComponent().getClassName());
        assertEquals(checking, check.getStringExtra("detectId"));
        click(rowOf(list, "粤B10002").findViewById(R.id.ll_show_flow));
        Intent push = shadowOf(activity).getNextStartedActivity();
        assertEquals(PushReportActivity.class.getName(), push.getComponent().getClassName());
        assertEquals(pushing, push.getStringExtra("detectId"));
        click(rowOf(list, "粤B10003").findViewById(R.id.ll_show_flow));
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmWorkActivity.class.getName(), confirm.getComponent().getClassName());
        // The work-confirmation screen gets the number under "detectNo", while the other two
        // screens get it under "detectId". All three values are the numbers returned by receive.
        assertEquals(confirming, confirm.getStringExtra("detectNo"));
    }

    @Test
    public void reassigningATaskHandsItToTheOtherMechanic() {
        // A second mechanic of the same shop, so the assign dialog has someone else to pick.
        Row other = addMechanic("李师傅", "13900000002");
        String detectNo = receive("粤B10001");
        MyTaskActivity activity = openTasks();
        TaskFragment todo = fragment(activity, TaskFragment.class);
        waitFor(() -> rows(list(todo)) == 1);

        click(row(list(todo), 0).findViewById(R.id.iv_show_more));
        click(row(list(todo), 0).findViewById(R.id.ll_change_task_flow));
        waitFor(() -> dialog().isShowing());
        assertEquals("录入报告已完成", ((TextView) dialog().findViewById(R.id.tv_status_tip)).getText().toString());
        pickMechanic("李师傅");

        // Waits for the reassignment request to change the receiver of flow step 2. The
        // inspection's detectUserId moves to the new mechanic too.
        waitFor(() -> step(detectNo, 2).num("receiveBy") == other.num("userId"));
        assertEquals(2, step(detectNo, 2).num("flowStatus"));
        assertEquals(other.num("userId"), inspection(detectNo).num("detectUserId"));
        // The list is reloaded: the task is no longer this mechanic's.
        waitFor(() -> rows(list(todo)) == 0);
        // Once the only pending task moves to the other mechanic, the pending list shows its empty
        // view.
        assertEquals(View.VISIBLE, todo.getView().findViewById(R.id.rl_list_empty).getVisibility());
        // The mechanics are kept in the database; the next pick reads them from there.
        assertTrue(App.mIsLoadMasterList);
        // Two mechanics are stored: the logged-in one and the one added above.
        assertEquals(2, MasterListDbUtils.getInstance().getMasterListFromDb().size());
    }

    @Test
    public void finishedTasksAreFilteredByPlateAndOpenTheirFlow() {
        receive("粤B20001");
        receive("粤B20002");
        MyTaskActivity activity = openTasks();
        TaskFinishFragment done = fragment(activity, TaskFinishFragment.class);
        // Receiving a car is already a finished step, so both received cars show in the finished
        // list.
        waitFor(() -> rows(list(done)) == 2);

        click((View) withText(activity.findViewById(R.id.sliding_tab), "已办").getParent());
        ((EditText) activity.findViewById(R.id.et_car_search_txt)).setText("b20002");
        // The lowercase "b20002" still finds the plate with an uppercase B, so the plate search
        // ignores case.
        click(activity, R.id.tv_search);
        waitFor(() -> rows(list(done)) == 1);
        View row = row(list(done), 0);
        assertEquals("粤B20002", text(row, R.id.tv_plate_number));
        assertEquals("进度：车辆接车", text(row, R.id.tv_flow_status));

        click(row.findViewById(R.id.ll_show_flow));
        FinishTaskFlowActivity flow = next(activity, FinishTaskFlowActivity.class);
        RecyclerView steps = flow.findViewById(R.id.recyclerView);
        // Two flow steps: the finished reception and the next step, still pending.
        waitFor(() -> rows(steps) == 2);
        assertEquals("粤B20002  •  ", text(flow, R.id.tv_car_no));
        assertEquals("李四", text(flow, R.id.tv_user_name));
        assertEquals("车辆接车", text(row(steps, 0), R.id.tv_task_name));
        assertEquals("已完成", text(row(steps, 0), R.id.tv_task_status));
        assertEquals("操作人：张师傅", text(row(steps, 0), R.id.tv_update_by));
        assertEquals("待处理", text(row(steps, 1), R.id.tv_task_status));
    }
}
