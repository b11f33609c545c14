/*
 * Opens a booking's detail from booking management and moves it through its statuses. openDetail
 * opens management once per test and keeps it in mManager. It then taps the booking's row in the
 * "all" tab and waits until the detail shows its service name. The first test confirms a booking
 * (status 1 to 2), opens its bill (2 to 3, with a work order in the store), and then finds no
 * actions left. The second test cancels with a reason (status 4). Each step finishes the detail
 * and is checked both in the store and in management's status text.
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
import android.widget.ListView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.standin.ShopStore;

import org.junit.Test;

public class BespeakDetailActivityTest extends BespeakTestBase {

    /**
     * Kept across openDetail calls, so every detail opens over the same management screen whose
     * list is checked after each step.
     */
    private BespeakManagerActivity mManager;

    /** Opens the detail of the booking of the car from the list of booking management. */
    private BespeakDetailActivity openDetail(String carNo) {
        if (mManager == null) {
            mManager = openManager();
        }
        RecyclerView all = tab(mManager, 0);
        waitFor(() -> rows(all) > 0);
        click(rowOf(all, carNo).findViewById(R.id.ll_bespeak));
        BespeakDetailActivity detail = next(mManager, BespeakDetailActivity.class);
        // The service name is filled once the detail has loaded, so the fields read below are
        // ready.
        waitFor(() -> !text(detail, R.id.tv_service_name).isEmpty());
        return detail;
    }

    private static boolean shown(BespeakDetailActivity detail, int id) {
        return detail.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aBookingIsReadThenConfirmedAndItsBillOpened() {
        // The order number returned by book is what booking() reads the stored booking by. The
        // content and remark shown below are set by book.
        String orderNo = book("粤L10001", "李四", "2030-01-01 10:00", addProject("小保养工时", 80));
        BespeakDetailActivity detail = openDetail("粤L10001");
        assertEquals("保养", text(detail, R.id.tv_service_name));
        assertEquals("2030-01-01 10:00", text(detail, R.id.tv_service_date));
        assertEquals("做个保养", text(detail, R.id.tv_bespeak_content));
        assertEquals("下午到", text(detail, R.id.tv_remark));
        assertEquals("粤L10001·李四", text(detail, R.id.tv_car_no_name));
        ListView projects = detail.findViewById(R.id.slv_project);
        assertEquals(1, projects.getAdapter().getCount());
        assertEquals("小保养工时", text(projects.getAdapter().getView(0, null, projects), R.id.tv_name));
        assertEquals("小计：¥80.00", text(detail, R.id.tv_project_account));
        // A booking waiting for confirmation offers confirm but not open bill.
        assertTrue(shown(detail, R.id.tv_add_service));
        assertFalse(shown(detail, R.id.tv_open_bill));

        click(detail, R.id.tv_add_service);
        waitFor(detail::isFinishing);
        // Confirming stores status 2, and management's row text changes to match.
        assertEquals(2, booking(orderNo).num("reservationStatus"));
        waitFor(() -> "待服务".equals(text(rowOf(tab(mManager, 0), "粤L10001"), R.id.tv_status)));

        // Reopened at status 2, the detail shows open bill in place of confirm.
        BespeakDetailActivity serving = openDetail("粤L10001");
        assertFalse(shown(serving, R.id.tv_add_service));
        assertTrue(shown(serving, R.id.tv_open_bill));
        click(serving, R.id.tv_open_bill);
        waitFor(serving::isFinishing);
        assertEquals(3, booking(orderNo).num("reservationStatus"));
        synchronized (mStore) {
            // Opening the bill stores a work order, and the booking keeps its number in
            // workOrderNo.
            assertNotNull(ShopStore.find(mStore.orders, "orderNo", booking(orderNo).str("workOrderNo")));
        }
        waitFor(() -> "已到店".equals(text(rowOf(tab(mManager, 0), "粤L10001"), R.id.tv_status)));

        // A booking in the shop offers nothing more to do.
        BespeakDetailActivity inShop = openDetail("粤L10001");
        // At status 3, the refuse, confirm and open bill actions are all hidden.
        assertFalse(shown(inShop, R.id.tv_add_refuse));
        assertFalse(shown(inShop, R.id.tv_add_service));
        assertFalse(shown(inShop, R.id.tv_open_bill));
    }

    @Test
    public void aBookingIsCancelledFromItsDetailWithAReason() {
        String orderNo = book("粤L10001", "李四", "2030-01-01 10:00", null);
        BespeakDetailActivity detail = openDetail("粤L10001");
        click(detail, R.id.tv_add_refuse);
        // Refusing opens a reason dialog, and confirming it with a reason cancels the booking.
        Dialog reason = dialog();
        ((EditText) reason.findViewById(R.id.et_reason)).setText("车主改约");
        click(reason.findViewById(R.id.btn_ok));
        waitFor(detail::isFinishing);
        // Cancelling stores status 4 together with the typed reason.
        assertEquals(4, booking(orderNo).num("reservationStatus"));
        assertEquals("车主改约", booking(orderNo).str("cancelReason"));
        waitFor(() -> "已取消".equals(text(rowOf(tab(mManager, 0), "粤L10001"), R.id.tv_status)));
    }
}
