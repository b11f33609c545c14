/*
 * Makes a booking from booking management. The test seeds a car, a mechanic and a project, opens
 * management and waits for its empty "all" list. It then goes from the title's right text through
 * the car list to the booking screen. Saves tried before each field is filled must be refused, in
 * order, by a toast naming the next missing field: arrival time, content, booking type, service
 * type, mechanic. The final save is checked against the stored booking and then against
 * management's first two tabs.
 */
package com.welnora.vehicle.ui.bespeak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.addcar.ServiceTypeListActivity;
import com.welnora.vehicle.ui.car.CarManagerActivity;
import com.welnora.vehicle.ui.fragment.CarFragment;
import com.welnora.vehicle.ui.project.ProjectSelectActivity;

import org.junit.Test;

public class BespeakAddActivityTest extends BespeakTestBase {

    /** Taps the row of a picker list whose text view shows the text. */
    private static void pick(RecyclerView list, int textId, String text) {
        // Waits for the list to fill, taps the first row whose text matches, and fails the test if
        // none does.
        waitFor(() -> rows(list) > 0);
        for (int i = 0; i < rows(list); i++) {
            if (text.equals(text(row(list, i), textId))) {
                // The click goes to the row's ll_type_item, which is the view that makes the pick.
                click(row(list, i).findViewById(R.id.ll_type_item));
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /**
     * Taps save and expects the toast to equal this refusal exactly.
     */
    private void save(BespeakAddActivity add, String refusal) {
        click(add, R.id.tv_save);
        assertEquals(refusal, toast());
    }

    @Test
    public void aBookingIsMadeForAPickedCarWithTimeTypeServiceMechanicAndProject() {
        addCar("粤K10001", "李四", "13911110000");
        Row other = addMechanic("李师傅", "13900000002");
        addProject("小保养工时", 80);
        BespeakManagerActivity manager = openManager();
        // Tab 0's list parent stays hidden while there are no bookings.
        waitFor(() -> ((View) tab(manager, 0).getParent()).getVisibility() == View.GONE);

        click(manager, R.id.rl_right_text);
        CarManagerActivity cars = next(manager, CarManagerActivity.class);
        // The car list sits in a CarFragment of the car manager, and the one seeded car must be
        // its only row.
        RecyclerView carList = fragment(cars, CarFragment.class).getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows(carList) == 1);
        click(row(carList, 0).findViewById(R.id.ll_car_info));
        // Tapping the car ends the car list and opens the booking screen, filled with the car's
        // number and owner.
        assertTrue(cars.isFinishing());
        BespeakAddActivity add = next(cars, BespeakAddActivity.class);
        waitFor(() -> "粤K10001".equals(text(add, R.id.tv_car_no)));
        assertEquals("李四 13911110000", text(add, R.id.tv_ower_name));

        save(add, "请选择到店时间");
        click(add, R.id.ll_select_time);
        // Confirms the time dialog with its preset value. The test checks only that the shown time
        // is not empty, then compares it with the stored booking.
        click(withText(dialog().getWindow().getDecorView(), "确定"));
        String at = text(add, R.id.tv_select_time);
        assertFalse(at.isEmpty());
        save(add, "请输入预约内容");
        ((EditText) add.findViewById(R.id.et_bespeak_content)).setText("换机油");
        ((EditText) add.findViewById(R.id.et_remark)).setText("上午到");
        save(add, "请选择预约方式");

        click(add, R.id.ll_bespeak_type);
        BespeakTypeListActivity types = next(add, BespeakTypeListActivity.class);
        // Booking types are matched on tv_name, while service types below are matched on
        // tv_type_name.
        pick(types.findViewById(R.id.recyclerView), R.id.tv_name, "到店预约");
        assertTrue(types.isFinishing());
        assertEquals("到店预约", text(add, R.id.tv_bespeak_type));
        save(add, "请选择服务类型");

        click(add, R.id.ll_sevice_type);
        ServiceTypeListActivity services = next(add, ServiceTypeListActivity.class);
        pick(services.findViewById(R.id.recyclerView), R.id.tv_type_name, "保养");
        assertEquals("保养", text(add, R.id.tv_service_type));
        save(add, "请选择服务人员");

        click(add, R.id.ll_service_person);
        waitFor(() -> dialog().isShowing());
        // The mechanic dialog is recognised by its tip text before pickMechanic chooses the seeded
        // mechanic.
        assertEquals("选择服务人员", ((TextView) dialog().findViewById(R.id.tv_status_tip)).getText().toString());
        pickMechanic("李师傅");
        assertEquals("李师傅", text(add, R.id.tv_service_person));

        click(add, R.id.tv_add_project);
        ProjectSelectActivity projects = next(add, ProjectSelectActivity.class);
        RecyclerView projectList = projects.findViewById(R.id.recyclerView);
        waitFor(() -> rows(projectList) > 0);
        // Every row with this name is added, so duplicate names would add the project more than
        // once.
        for (int i = 0; i < rows(projectList); i++) {
            if ("小保养工时".equals(text(row(projectList, i), R.id.tv_name))) {
                click(row(projectList, i).findViewById(R.id.iv_add));
            }
        }
        click(projects, R.id.tv_add_bill);
        assertEquals(1, ((ListView) add.findViewById(R.id.slv_project)).getAdapter().getCount());
        // One project at 80 gives a subtotal shown with two decimals.
        assertEquals("小计:¥80.00", text(add, R.id.tv_project_account));

        click(add, R.id.tv_save);
        waitFor(add::isFinishing);
        Row booking;
        synchronized (mStore) {
            assertEquals(1, mStore.bookings.size());
            booking = mStore.bookings.get(0);
        }
        assertEquals(at, booking.str("reservationAt"));
        assertEquals("换机油", booking.str("reservationContent"));
        assertEquals("上午到", booking.str("remark"));
        // The picked booking type is stored as reservationType 2. serviceType keeps the key
        // "baoyang" rather than the displayed name.
        assertEquals(2, booking.num("reservationType"));
        assertEquals("baoyang", booking.str("serviceType"));
        // mechanicId comes from the seeded mechanic's userId.
        assertEquals(other.num("userId"), booking.num("mechanicId"));
        // A new booking is stored with status 1, which management shows as waiting for
        // confirmation.
        assertEquals(1, booking.num("reservationStatus"));
        // orderItems is stored as a JSON string, with the project at quantity 1.
        assertTrue(booking.str("orderItems").contains("\"itemQuantity\":1"));

        // Booking management shows the new booking.
        RecyclerView all = tab(manager, 0);
        waitFor(() -> rows(all) == 1);
        assertEquals(View.VISIBLE, ((View) all.getParent()).getVisibility());
        assertEquals("待确认", text(rowOf(all, "粤K10001"), R.id.tv_status));
        // Tab 1 holds bookings waiting for confirmation, so the new booking is listed there too.
        RecyclerView toConfirm = tab(manager, 1);
        waitFor(() -> rows(toConfirm) == 1);
        assertEquals(View.VISIBLE, ((View) toConfirm.getParent()).getVisibility());
    }
}
