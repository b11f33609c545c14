/*
 * Tests UpdateCarInfoActivity as the inspection sheet reaches it. Before each test a car is
 * received for a basic check; edit() then opens CarCheckActivity for that inspection, waits for it
 * to load, taps the edit entry and waits until the owner's name is filled in. The tests type
 * straight into fields and read the car and customer rows back from mStore under its lock,
 * checking a stored edit and refusals that leave the store unchanged.
 */
package com.welnora.vehicle.ui.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.welnora.vehicle.R;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.ui.addcar.check.CarCheckActivity;

import org.junit.Before;
import org.junit.Test;

/** Job: edit the car and its owner during an inspection (the sheet's 修改车辆信息). */
public class UpdateCarInfoActivityTest extends CarTestBase {

    /**
     * The inspection id from receiveForCheck, set before each test and passed to the sheet.
     */
    private String mDetectId;

    @Before
    public void receivedForInspection() {
        mDetectId = receiveForCheck("京A12345", "基础检测");
    }

    /** The edit screen, as the inspection sheet opens it. */
    private UpdateCarInfoActivity edit() {
        CarCheckActivity sheet = open(CarCheckActivity.class, new Intent().putExtra("type", 2)
                .putExtra("detectId", mDetectId).putExtra("carNo", "京A12345"));
        // Waits until the inspection has loaded, which the all-items tab shows through its count
        // of five.
        waitFor(() -> "全部(5)".equals(text(sheet, R.id.tv_check_all)));
        click(sheet, R.id.tv_update_car_info);
        UpdateCarInfoActivity edit = next(sheet, UpdateCarInfoActivity.class);
        // The form is filled asynchronously; the owner's name is the field waited for.
        waitFor(() -> "李四".equals(text(edit, R.id.et_customer_name)));
        return edit;
    }

    /**
     * Sets the text without key events; the screen reads the fields when save is tapped.
     */
    private static void type(UpdateCarInfoActivity edit, int id, String text) {
        ((EditText) edit.findViewById(id)).setText(text);
    }

    @Test
    public void editedCarAndOwnerAreKept() {
        // Counted before the edit so the check below can show that the owner row was updated in
        // place.
        int customers;
        synchronized (mStore) {
            customers = mStore.customers.size();
        }
        UpdateCarInfoActivity edit = edit();
        assertEquals("京A12345", text(edit, R.id.tv_car_no));
        assertEquals("30000", text(edit, R.id.et_mileage));
        assertEquals("13911112222", text(edit, R.id.et_customer_phone));

        type(edit, R.id.et_mileage, "30500");
        type(edit, R.id.et_vin, "LSVAB2BM0JN123456");
        type(edit, R.id.et_customer_name, "李四光");
        type(edit, R.id.et_customer_phone, "13911113333");
        ((RadioButton) edit.findViewById(R.id.rb_woman)).setChecked(true);
        click(edit, R.id.tv_save);
        waitFor(edit::isFinishing);
        assertEquals("保存成功", toast());

        synchronized (mStore) {
            ShopStore.Row car = ShopStore.find(mStore.cars, "carNo", "京A12345");
            assertEquals("30500", car.str("mileage"));
            assertEquals("LSVAB2BM0JN123456", car.str("vin"));
            ShopStore.Row owner = ShopStore.find(mStore.customers, "ownerId", car.num("ownerId"));
            assertEquals("李四光", owner.str("userName"));
            assertEquals("13911113333", owner.str("cellphone"));
            // The woman radio button is stored as ownerSex 2.
            assertEquals(2, owner.num("ownerSex"));
            // The owner is changed, not replaced.
            assertEquals(customers, mStore.customers.size());
        }
    }

    @Test
    public void aWrongVinOrMileageIsRefusedBeforeAnyRequestAndATakenPhoneByTheServer() {
        addCar("沪B54321", "王五", "13912345678");
        UpdateCarInfoActivity edit = edit();
        // A 13-character VIN, and then a mileage of 0, are each refused by a toast read right
        // after the tap with no wait, so the screen checks them itself; an empty VIN passes that
        // check.
        type(edit, R.id.et_vin, "LSVAB2BM0JN12");
        click(edit, R.id.tv_save);
        assertEquals("请输入正确的VIN码！", toast());
        type(edit, R.id.et_vin, "");
        type(edit, R.id.et_mileage, "0");
        click(edit, R.id.tv_save);
        assertEquals("请输入当前里程数！", toast());

        type(edit, R.id.et_mileage, "30500");
        type(edit, R.id.et_customer_phone, "13912345678");
        click(edit, R.id.tv_save);
        // The phone already belongs to the customer added above, so only the server can refuse it,
        // and that toast arrives asynchronously.
        waitForToast("该手机号已是其他客户的手机号");
        assertFalse(edit.isFinishing());
        synchronized (mStore) {
            // Mileage stays 30000 although 30500 was typed before the refused save, so no part of
            // that save was stored.
            assertEquals("30000", ShopStore.find(mStore.cars, "carNo", "京A12345").str("mileage"));
            assertTrue(ShopStore.find(mStore.customers, "cellphone", "13911112222") != null);
        }
    }
}
