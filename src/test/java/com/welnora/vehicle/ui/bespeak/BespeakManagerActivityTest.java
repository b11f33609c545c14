/*
 * Browses booking management by status tab and acts on bookings from the list rows. The first test
 * seeds seven bookings (five waiting, one confirmed, one cancelled) and checks paging in the "all"
 * tab and what each status tab lists. The second confirms, bills and cancels bookings from the row
 * buttons. The third changes a booking in the store after the list loads and expects the store's
 * refusal. Tabs 0 to 4 are read as all, waiting, to serve, in shop and cancelled, matching
 * statuses 1 to 4 in the store.
 */
package com.welnora.vehicle.ui.bespeak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.welnora.vehicle.R;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.standin.ShopStore.Row;

import org.junit.Test;

public class BespeakManagerActivityTest extends BespeakTestBase {

    @Test
    public void bookingsAreBrowsedByStatusPageByPage() {
        // Five waiting bookings, numbered 1 to 5 in car, owner and time.
        for (int i = 1; i <= 5; i++) {
            book("粤J1000" + i, "车主" + i, "2030-01-0" + i + " 10:00", null);
        }
        confirm(book("粤J20001", "赵六", "2030-02-01 10:00", null));
        cancel(book("粤J30001", "钱七", "2030-03-01 10:00", null), "车主有事");

        BespeakManagerActivity manager = openManager();
        RecyclerView all = tab(manager, 0);
        // The first page holds five rows, with the last booked on top. Pulling up the list's
        // parent loads the other two, giving seven.
        waitFor(() -> rows(all) == 5);
        assertEquals("粤J30001", text(row(all, 0), R.id.tv_car_no));
        pullUp((View) all.getParent());
        waitFor(() -> rows(all) == 7);

        RecyclerView toConfirm = tab(manager, 1);
        // All five waiting bookings fit on the first page of tab 1.
        waitFor(() -> rows(toConfirm) == 5);
        View row = rowOf(toConfirm, "粤J10003");
        assertEquals("待确认", text(row, R.id.tv_status));
        assertEquals("车主3 13910003000", text(row, R.id.tv_user_name));
        assertEquals("2030-01-03 10:00", text(row, R.id.tv_date));
        // Waiting rows offer confirm but not open bill. The to-serve row offers open bill, and the
        // cancelled row hides its whole ll_oper action bar.
        assertTrue(shown(row, R.id.tv_oper_confirm));
        assertFalse(shown(row, R.id.tv_oper_open_bill));

        RecyclerView toServe = tab(manager, 2);
        waitFor(() -> rows(toServe) == 1);
        assertTrue(shown(row(toServe, 0), R.id.tv_oper_open_bill));
        RecyclerView cancelled = tab(manager, 4);
        waitFor(() -> rows(cancelled) == 1);
        assertEquals("已取消", text(row(cancelled, 0), R.id.tv_status));
        assertFalse(shown(row(cancelled, 0), R.id.ll_oper));
        RecyclerView inShop = tab(manager, 3);
        // No booking is in the shop, so tab 3's list parent stays hidden.
        waitFor(() -> ((View) inShop.getParent()).getVisibility() == View.GONE);
    }

    @Test
    public void aBookingIsConfirmedCancelledWithAReasonAndBilledFromTheList() {
        Row project = addProject("小保养工时", 80);
        String first = book("粤J10001", "李四", "2030-01-01 10:00", project);
        String second = book("粤J10002", "王五", "2030-01-02 10:00", null);
        BespeakManagerActivity manager = openManager();
        RecyclerView all = tab(manager, 0);
        waitFor(() -> rows(all) == 2);

        click(rowOf(all, "粤J10001").findViewById(R.id.tv_oper_confirm));
        // The store changes first, then the row's buttons and status follow once the list reloads.
        waitFor(() -> booking(first).num("reservationStatus") == 2);
        waitFor(() -> shown(rowOf(all, "粤J10001"), R.id.tv_oper_open_bill));
        assertEquals("待服务", text(rowOf(all, "粤J10001"), R.id.tv_status));

        click(rowOf(all, "粤J10001").findViewById(R.id.tv_oper_open_bill));
        waitFor(() -> booking(first).num("reservationStatus") == 3);
        // Billing stores a work order, and the booking keeps its number.
        String workOrder = booking(first).str("workOrderNo");
        synchronized (mStore) {
            assertNotNull(ShopStore.find(mStore.orders, "orderNo", workOrder));
        }
        waitFor(() -> "已到店".equals(text(rowOf(all, "粤J10001"), R.id.tv_status)));

        click(rowOf(all, "粤J10002").findViewById(R.id.tv_oper_cancel));
        Dialog reason = dialog();
        // Confirming with no reason is refused with a toast, and the dialog stays open for the
        // reason.
        click(reason.findViewById(R.id.btn_ok));
        assertEquals("请输入理由", toast());
        assertTrue(reason.isShowing());
        ((EditText) reason.findViewById(R.id.et_reason)).setText("车主改约");
        click(reason.findViewById(R.id.btn_ok));
        waitFor(() -> booking(second).num("reservationStatus") == 4);
        assertEquals("车主改约", booking(second).str("cancelReason"));
        waitFor(() -> "已取消".equals(text(rowOf(all, "粤J10002"), R.id.tv_status)));
        // A cancelled row shows no actions.
        assertFalse(shown(rowOf(all, "粤J10002"), R.id.ll_oper));
    }

    @Test
    public void aBookingChangedElsewhereIsRefusedWithTheServersMessage() {
        String orderNo = book("粤J10001", "李四", "2030-01-01 10:00", null);
        BespeakManagerActivity manager = openManager();
        RecyclerView all = tab(manager, 0);
        waitFor(() -> rows(all) == 1);
        // The booking is cancelled in the store after the list has loaded, so its row still offers
        // confirm.
        cancel(orderNo, "电话取消");

        click(rowOf(all, "粤J10001").findViewById(R.id.tv_oper_confirm));
        // The refusal shown is the store's message, and the booking stays at status 4.
        waitForToast("该预约不是待确认状态");
        assertEquals(4, booking(orderNo).num("reservationStatus"));
    }
}
