package com.welnora.vehicle.ui.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.welnora.vehicle.R;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.addcar.check.CarCheckActivity;
import com.welnora.vehicle.ui.car.UpdateCarInfoActivity;
import com.welnora.vehicle.ui.fragment.TaskFragment;
import com.welnora.vehicle.ui.task.MyTaskActivity;
import com.welnora.vehicle.ui.task.TaskTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class TaskFlowActivityTest extends TaskTestBase {

    /**
     * The task list activity the flow was opened from; it stays alive behind the flow, so the
     * tests can check that it refreshes.
     */
    private MyTaskActivity mTasks;

    /** Opens the flow of the only pending task from the task list, as its "查看流程" does. */
    private TaskFlowActivity openFlow() {
        mTasks = open(MyTaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyTaskActivity.class));
        // Exactly one row is awaited because each test received exactly one car before calling
        // this.
        RecyclerView tasks = todo();
        waitFor(() -> rows(tasks) == 1);
        // The flow entry sits inside a menu that the more icon expands, so the two clicks must
        // come in this order.
        click(row(tasks, 0).findViewById(R.id.iv_show_more));
        click(row(tasks, 0).findViewById(R.id.ll_show_task_flow));
        TaskFlowActivity flow = next(mTasks, TaskFlowActivity.class);
        // At least two steps (received and check) must be bound before assertions that index rows
        // 0 and 1 can run.
        waitFor(() -> rows(steps(flow)) >= 2);
        return flow;
    }

    private RecyclerView todo() {
        // mTasks is null until openFlow has run, so this throws a NullPointerException if called
        // before it.
        return fragment(mTasks, TaskFragment.class).getView().findViewById(R.id.recyclerView);
    }

    private static RecyclerView steps(TaskFlowActivity flow) {
        return flow.findViewById(R.id.recyclerView);
    }

    private static boolean shown(View row, int id) {
        // Both INVISIBLE and GONE count as not shown here.
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theFlowShowsItsStepsAndGoesOnWithThePendingOne() {
        String detectNo = receive("粤C10001");
        TaskFlowActivity flow = openFlow();

        assertEquals("粤C10001", text(flow, R.id.tv_car_no));
        assertEquals(2, rows(steps(flow)));
        View received = row(steps(flow), 0);
        assertEquals("车辆接车", text(received, R.id.tv_task_name));
        assertEquals("已完成", text(received, R.id.tv_task_status));
        // The finished receive step offers no way to complete it.
        assertFalse(shown(received, R.id.tv_goto_complete));
        View check = row(steps(flow), 1);
        assertEquals("车辆检测", text(check, R.id.tv_task_name));
        assertEquals("待处理", text(check, R.id.tv_task_status));
        // rl_right_text is the stop entry used in the third test; it shows while the flow is still
        // running.
        assertEquals(View.VISIBLE, flow.findViewById(R.id.rl_right_text).getVisibility());

        click(check.findViewById(R.id.tv_goto_complete));
        Intent sheet = shadowOf(flow).getNextStartedActivity();
        assertEquals(CarCheckActivity.class.getName(), sheet.getComponent().getClassName());
        assertEquals(detectNo, sheet.getStringExtra("detectId"));
        // The check sheet is started with the detect number as detectId and type 3.
        assertEquals(3, sheet.getIntExtra("type", 0));

        click(flow, R.id.tv_complete_info);
        Intent car = shadowOf(flow).getNextStartedActivity();
        assertEquals(UpdateCarInfoActivity.class.getName(), car.getComponent().getClassName());
        // The car id is read back from the stored inspection, so this ties the car screen to the
        // car the inspection names.
        assertEquals(inspection(detectNo).str("carId"), car.getStringExtra("carId"));
        assertEquals("粤C10001", car.getStringExtra("carNo"));
    }

    @Test
    public void reassigningTheStepInTheFlowTakesItOffMyList() {
        // A second mechanic must exist so the reassign dialog has someone to pick.
        Row other = addMechanic("李师傅", "13900000002");
        String detectNo = receive("粤C10001");
        TaskFlowActivity flow = openFlow();

        click(row(steps(flow), 1).findViewById(R.id.tv_resign));
        waitFor(() -> dialog().isShowing());
        pickMechanic("李师傅");

        // Step 2 is the check step; the wait ends once the store shows it received by the other
        // mechanic's userId.
        waitFor(() -> step(detectNo, 2).num("receiveBy") == other.num("userId"));
        assertEquals(1, step(detectNo, 2).num("isRessignStatus"));
        // The flow is reloaded: the step is someone else's now; the task list behind is refreshed.
        waitFor(() -> !shown(row(steps(flow), 1), R.id.tv_goto_complete));
        assertFalse(shown(row(steps(flow), 1), R.id.tv_resign));
        // The reassigned task leaves this mechanic's list, which drops from one row to zero.
        waitFor(() -> rows(todo()) == 0);
    }

    @Test
    public void stoppingTheFlowNeedsAReasonAndEndsIt() {
        String detectNo = receive("粤C10001");
        TaskFlowActivity flow = openFlow();

        click(flow, R.id.rl_right_text);
        StopFlowActivity stop = next(flow, StopFlowActivity.class);
        ((EditText) stop.findViewById(R.id.et_reason)).setText("   ");
        click(stop, R.id.rl_right_text);
        assertEquals("请输入终止原因", toast());
        // After the rejection nothing was written, so the inspection is still not exited.
        assertEquals(0, inspection(detectNo).num("isExit"));

        ((EditText) stop.findViewById(R.id.et_reason)).setText("车主不修了");
        click(stop, R.id.rl_right_text);
        // The stop screen finishes itself only after the stop succeeds.
        waitFor(stop::isFinishing);
        assertEquals("终止任务流成功！", toast());
        Row checkStep = step(detectNo, 2);
        assertEquals(1, checkStep.num("isExit"));
        assertEquals("车主不修了", checkStep.str("exitRemark"));
        assertEquals(1, inspection(detectNo).num("isExit"));
        // Stopping clears the inspection's flowStatus to 0 as well as setting isExit.
        assertEquals(0, inspection(detectNo).num("flowStatus"));

        // The flow shows who stopped it and why, and offers no stop any more; the task is gone.
        waitFor(() -> rows(steps(flow)) == 3);
        View stopped = row(steps(flow), 2);
        assertEquals("终止原因：车主不修了", text(stopped, R.id.tv_stop_reason));
        assertEquals("终止人：张师傅", text(stopped, R.id.tv_stop_person));
        assertEquals("已终止", text(row(steps(flow), 1), R.id.tv_task_status));
        // GONE rather than INVISIBLE, so the stop entry no longer takes up space in the title bar.
        assertEquals(View.GONE, flow.findViewById(R.id.rl_right_text).getVisibility());
        waitFor(() -> rows(todo()) == 0);
    }
}
