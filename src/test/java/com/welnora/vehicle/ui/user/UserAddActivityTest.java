/*
 * Tests of adding a customer and a car from the customer list screen. Camera and storage
 * permissions are granted before each test, so the plate scanner opens without a prompt. add()
 * keeps the list activity in mList, so a test can check that the list reloads after a save. The
 * first test fills the form through the scanner's manual plate entry and the model picker; the
 * second walks through the form's refusals in order.
 */
package com.welnora.vehicle.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.welnora.vehicle.R;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.ui.car.CarTestBase;
import com.welnora.vehicle.ui.scan.PlateNumberActivity;
import com.welnora.vehicle.ui.scan.ScanCarNoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job: add a customer with a car (plate by the plate scanner, model by the picker). */
public class UserAddActivityTest extends CarTestBase {

    private UserListActivity mList;

    @Before
    public void cameraAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The add screen, as the customer list's "+ 新增" opens it. */
    private UserAddActivity add() {
        // The list is kept so the tests can check it after the add screen finishes.
        mList = open(UserListActivity.class, new Intent().putExtras(new Bundle()));
        click(mList, R.id.rl_right_text);
        return next(mList, UserAddActivity.class);
    }

    private static void type(UserAddActivity add, int id, String text) {
        ((EditText) add.findViewById(id)).setText(text);
    }

    @Test
    public void customerWithCarIsKeptAndTheListShowsIt() {
        UserAddActivity add = add();
        assertEquals("新增用户", text(add, R.id.tv_title));
        type(add, R.id.et_name, "王五");
        type(add, R.id.et_phone, "13912345678");
        click(add, R.id.iv_scan_car_no);
        ScanCarNoActivity scanner = next(add, ScanCarNoActivity.class);
        // Uses the scanner's manual plate entry, so no camera frame is needed.
        click(scanner, R.id.ll_input_plate_number);
        PlateNumberActivity plate = next(scanner, PlateNumberActivity.class);
        typePlate(plate, "京A12345");
        click(plate, R.id.tv_comfirm);
        // Confirming the plate returns to the add screen with the plate filled in.
        assertEquals("京A12345", text(add, R.id.et_car_no));
        pickModel(add, add.findViewById(R.id.ll_select_car_model));
        assertEquals("大众 1.5L 2019", text(add, R.id.tv_car_model));
        type(add, R.id.et_mileage, "5000");
        type(add, R.id.et_vin, "LSVAB2BM0KN123456");
        click(add, R.id.tv_save);
        waitFor(add::isFinishing);

        synchronized (mStore) {
            ShopStore.Row customer = ShopStore.find(mStore.customers, "cellphone", "13912345678");
            assertEquals("王五", customer.str("userName"));
            ShopStore.Row car = ShopStore.find(mStore.cars, "carNo", "京A12345");
            // The car is tied to the new customer by the customer's ownerId.
            assertEquals(customer.num("ownerId"), car.num("ownerId"));
            assertEquals("1011", car.str("carIds"));
            assertEquals("5000", car.str("mileage"));
            assertEquals("LSVAB2BM0KN123456", car.str("vin"));
        }
        // The list reloads (RefrehUserListEvent): the new customer first.
        RecyclerView customers = mList.findViewById(R.id.recyclerView);
        // Waits until the reloaded list shows the new customer in its first row.
        waitFor(() -> rows(customers) > 0 && "王五".equals(text(row(customers, 0), R.id.tv_user_name)));
    }

    @Test
    public void anIncompleteFormIsRefusedBeforeAnyRequestAndAKnownPhoneByTheServer() {
        // A customer with this phone already exists, so the server refuses the add even though the
        // form is complete.
        addCar("沪B54321", "赵六", "13912345678");
        UserAddActivity add = add();
        // Each save adds one more field. The refusals come in this order: name, phone, phone
        // format, plate, model, mileage. The VIN is never required.
        click(add, R.id.tv_save);
        assertEquals("请输入用户名", toast());
        type(add, R.id.et_name, "王五");
        click(add, R.id.tv_save);
        assertEquals("请输入手机号", toast());
        type(add, R.id.et_phone, "1391234");
        click(add, R.id.tv_save);
        assertEquals("请输入正确的手机号码", toast());
        type(add, R.id.et_phone, "13912345678");
        click(add, R.id.tv_save);
        assertEquals("请输入车牌号", toast());
        type(add, R.id.et_car_no, "京A12345");
        click(add, R.id.tv_save);
        assertEquals("请选择车型", toast());
        pickModel(add, add.findViewById(R.id.ll_select_car_model));
        click(add, R.id.tv_save);
        assertEquals("请输入公里数", toast());
        type(add, R.id.et_mileage, "5000");
        click(add, R.id.tv_save);
        waitForToast("该手机号已是本店客户");
        assertFalse(add.isFinishing());
        synchronized (mStore) {
            // The refused save created no car for the plate.
            assertNull(ShopStore.find(mStore.cars, "carNo", "京A12345"));
        }
    }
}
