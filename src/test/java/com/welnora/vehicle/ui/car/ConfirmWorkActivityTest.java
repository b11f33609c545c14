/*
 * Drives ConfirmWorkActivity after an inspection report has been pushed. pushedReport builds the
 * inspection with two projects and the checked items, and openConfirm starts the screen with the
 * extras the push screen passes and waits until two problem rows have loaded. The tests click
 * choices on those rows, then read the decisions back from the shared mStore under its lock.
 * problem() looks a row up by item name in the list, item() looks an item up in the store, and
 * each throws AssertionError when the name is absent.
 */
package com.welnora.vehicle.ui.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.order.OrderDetailActivity;
import com.welnora.vehicle.ui.task.TaskTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class ConfirmWorkActivityTest extends TaskTestBase {

    /**
     * Set by pushedReport and offered as the first and second case of the brake pad item;
     * ll_case_b selects the second, which is stored at index 1 of recommendCases.
     */
    private Row mPads;
    private Row mAlignment;

    /**
     * A car whose report was pushed: its brake pads are bad (two cases), its oil to watch, the rest
     * good; the work is to be confirmed. Its detect number.
     */
    private String pushedReport(String carNo) {
        mPads = addProject("更换前刹车片", 100);
        mAlignment = addProject("四轮定位", 120);
        String detectNo = receive(carNo);
        // Apart from checkRest, only the brake pads and the oil are checked here, and these two
        // are the problem rows openConfirm waits for; the remark given here is what the item
        // detail shows later.
        checkItem(detectNo, "刹车片", 3, "磨损严重", "方案一", mPads, "方案二", mAlignment);
        checkItem(detectNo, "机油", 2, "");
        checkRest(detectNo, 1);
        sendReport(detectNo, mMechanic.num("userId"));
        skipPush(detectNo);
        return detectNo;
    }

    /** Opens the confirmation as the push screen does after the push. */
    private ConfirmWorkActivity openConfirm(String detectNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmWorkActivity.class);
        intent.putExtra("carId", inspection(detectNo).str("carId"));
        intent.putExtra("type", 2);
        intent.putExtra("addDetectNoType", 2);
        intent.putExtra("detectNo", detectNo);
        ConfirmWorkActivity confirm = open(ConfirmWorkActivity.class, intent);
        // The rows arrive after an asynchronous load; without this wait problem() would find an
        // empty list and throw.
        waitFor(() -> rows(problems(confirm)) == 2);
        return confirm;
    }

    private static RecyclerView problems(ConfirmWorkActivity confirm) {
        return confirm.findViewById(R.id.recyclerView);
    }

    /**
     * Searches the list again on every call, so a caller that calls it after each click gets the
     * row bound now and not a view kept from before.
     */
    private static View problem(ConfirmWorkActivity confirm, String itemName) {
        for (int i = 0; i < rows(problems(confirm)); i++) {
            if (itemName.equals(text(row(problems(confirm), i), R.id.tv_item_name))) {
                return row(problems(confirm), i);
            }
        }
        throw new AssertionError("no problem " + itemName);
    }

    private Row item(String detectNo, String itemName) {
        // Reads the inspection's items under the store's lock, the same lock every read of mStore
        // in these tests takes.
        synchronized (mStore) {
            for (Object one : (List<?>) inspection(detectNo).get("items")) {
                if (itemName.equals(((Row) one).str("itemName"))) {
                    return (Row) one;
                }
            }
        }
        throw new AssertionError("no item " + itemName);
    }

    @Test
    public void theOwnersDecisionsAreConfirmedAndTheWorkOrderOpened() {
        String detectNo = pushedReport("粤F10001");
        ConfirmWorkActivity confirm = openConfirm(detectNo);
        assertEquals("粤F10001", text(confirm, R.id.tv_car_no));

        click(problem(confirm, "刹车片").findViewById(R.id.ll_case_b));
        click(problem(confirm, "刹车片").findViewById(R.id.tv_this_shop_fix));
        assertTrue(problem(confirm, "刹车片").findViewById(R.id.tv_this_shop_fix).isSelected());
        // Choosing next time after other shop replaces the earlier choice: the assertion below
        // shows the options of one problem act as a single choice.
        click(problem(confirm, "机油").findViewById(R.id.tv_other_shop_fix));
        click(problem(confirm, "机油").findViewById(R.id.tv_next_time_fix));
        assertFalse(problem(confirm, "机油").findViewById(R.id.tv_other_shop_fix).isSelected());
        click(confirm, R.id.tv_commit);

        // The commit is answered asynchronously; the confirming user's id being set shows that the
        // decisions have been stored.
        waitFor(() -> inspection(detectNo).num("confirmUserId") == mMechanic.num("userId"));
        // Per the clicks above, confirmStatus 1 goes with this shop's fix and 2 with next time.
        assertEquals(1, item(detectNo, "刹车片").num("confirmStatus"));
        assertEquals(2, item(detectNo, "机油").num("confirmStatus"));
        List<?> cases = (List<?>) item(detectNo, "刹车片").get("recommendCases");
        // Only the second case, picked through ll_case_b, is marked confirmed.
        assertEquals(0, ((Row) cases.get(0)).num("isConfirmed"));
        assertEquals(1, ((Row) cases.get(1)).num("isConfirmed"));
        assertEquals(2, step(detectNo, 4).num("status"));
        assertEquals(0, inspection(detectNo).num("flowStatus"));
        String orderNo = inspection(detectNo).str("orderNo");
        Row order;
        synchronized (mStore) {
            order = ShopStore.find(mStore.orders, "orderNo", orderNo);
        }
        assertNotNull(order);

        // The dialog appears only after the commit succeeds; its OK button opens the order just
        // created and finishes the confirm screen.
        waitFor(() -> dialog().isShowing());
        assertEquals("施工项目已完成，已发送消息通知车主", ((TextView) dialog().findViewById(R.id.tv_title)).getText().toString());
        click(dialog().findViewById(R.id.btn_ok));
        OrderDetailActivity detail = next(confirm, OrderDetailActivity.class);
        assertEquals(orderNo, detail.getIntent().getStringExtra("orderNo"));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void nothingChosenIsNotSentAndAnItemOpensItsDetail() {
        String detectNo = pushedReport("粤F10001");
        ConfirmWorkActivity confirm = openConfirm(detectNo);
        // With nothing chosen the screen refuses at once with a toast and sends nothing, so
        // confirmUserId stays 0.
        click(confirm, R.id.tv_commit);
        assertEquals("请选择施工项目", toast());
        assertEquals(0, inspection(detectNo).num("confirmUserId"));

        click(problem(confirm, "刹车片").findViewById(R.id.ll_confirm_work));
        DetectItemDetailActivity detail = next(confirm, DetectItemDetailActivity.class);
        // The detail loads asynchronously; the status title is the field waited for, and the other
        // fields are read once it is set.
        waitFor(() -> "急需处理".equals(text(detail, R.id.tv_status_title)));
        assertEquals("检测人：张师傅", text(detail, R.id.tv_check_person));
        assertEquals("检测里程：30000KM", text(detail, R.id.tv_check_mileage));
        // This is the remark given to checkItem for the brake pads in pushedReport.
        assertEquals("说明：磨损严重", text(detail, R.id.tv_remark));
        ListView results = detail.findViewById(R.id.lv_detect);
        assertEquals(2, results.getAdapter().getCount());
    }
}
