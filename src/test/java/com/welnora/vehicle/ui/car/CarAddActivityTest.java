package com.welnora.vehicle.ui.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;

import com.welnora.vehicle.R;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.ui.scan.PlateNumberActivity;
import com.welnora.vehicle.ui.scan.ScanCarNoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job: add a car (plate by the plate scanner, model by the picker) or edit one from its detail. */
public class CarAddActivityTest extends CarTestBase {

    /**
     * The car list that opened the form; add() or the edit test sets it so the list can be checked
     * after saving.
     */
    private CarManagerActivity mManager;

    /**
     * Runs before every test, so each one starts with camera and external storage already granted.
     */
    @Before
    public void cameraAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The add screen, as the car list's "+ 新增车辆" opens it. */
    private CarAddActivity add() {
        // The list is opened first so that next() can take the form its "+" button started; each
        // call replaces mManager.
        mManager = open(CarManagerActivity.class, new Intent());
        click(mManager, R.id.rl_right_text);
        return next(mManager, CarAddActivity.class);
    }

    /**
     * Sets the text directly on the EditText, with no key events, so any text listener sees only
     * the final value.
     */
    private static void type(CarAddActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void addedCarWithScannedPlateAndPickedModelIsKeptAndListed() {
        CarAddActivity add = add();
        assertEquals("新增车辆", text(add, R.id.tv_title));
        // Plate route: scan icon, then the scanner, then its manual-input link, then the plate
        // keyboard; confirming writes the plate back into et_car_no.
        click(add, R.id.iv_scan_car_no);
        ScanCarNoActivity scanner = next(add, ScanCarNoActivity.class);
        click(scanner, R.id.ll_input_plate_number);
        PlateNumberActivity plate = next(scanner, PlateNumberActivity.class);
        typePlate(plate, "京A12345");
        click(plate, R.id.tv_comfirm);
        assertEquals("京A12345", text(add, R.id.et_car_no));

        // pickModel selects catalogue model 1011; the label reads brand, displacement and year.
        pickModel(add, add.findViewById(R.id.ll_select_car_model));
        assertEquals("大众 1.5L 2019", text(add, R.id.tv_car_model));
        type(add, R.id.et_mileage, "1200");
        type(add, R.id.et_name, "王五");
        type(add, R.id.et_phone, "13912345678");
        ((RadioButton) add.findViewById(R.id.rb_woman)).setChecked(true);
        click(add, R.id.tv_save);
        // Saving is asynchronous; the store is read only after the form has closed.
        waitFor(add::isFinishing);

        // The store is read under its own lock because the server thread writes it.
        synchronized (mStore) {
            ShopStore.Row car = ShopStore.find(mStore.cars, "carNo", "京A12345");
            assertEquals("1200", car.str("mileage"));
            assertEquals("1011", car.str("carIds"));
            ShopStore.Row owner = ShopStore.find(mStore.customers, "ownerId", car.num("ownerId"));
            assertEquals("王五", owner.str("userName"));
            assertEquals(2, owner.num("ownerSex"));
        }
        // The list shows the new car (CarListEvent).
        RecyclerView cars = mManager.findViewById(R.id.recyclerView);
        // The list refreshes on its own after the save and shows exactly the one new car.
        waitFor(() -> rows(cars) == 1 && "京A12345".equals(text(row(cars, 0), R.id.tv_plate_number)));
    }

    @Test
    public void editedFromTheDetailTheCarKeepsItsOwnerAndTheDetailReloads() {
        // Seeded with catalogue model 1010 and addCar's default mileage 30000; the form should
        // show that model's label.
        ShopStore.Row car = addCar("京A12345", "王五", "13912345678", "1010");
        mManager = open(CarManagerActivity.class, new Intent());
        RecyclerView cars = mManager.findViewById(R.id.recyclerView);
        waitFor(() -> rows(cars) == 1);
        click(row(cars, 0).findViewById(R.id.ll_car_info));
        CarDetailActivity detail = next(mManager, CarDetailActivity.class);
        click(detail, R.id.tv_update_car_info);
        CarAddActivity edit = next(detail, CarAddActivity.class);
        assertEquals("编辑车辆", text(edit, R.id.tv_title));
        assertEquals("京A12345", text(edit, R.id.et_car_no));
        assertEquals("王五", text(edit, R.id.et_name));
        assertEquals("大众 朗逸 1.5L 2018款", text(edit, R.id.tv_car_model));

        // Only mileage and VIN change; the owner fields stay as loaded.
        type(edit, R.id.et_mileage, "45000");
        type(edit, R.id.et_vin, "LSVAB2BM0JN123456");
        click(edit, R.id.tv_save);
        waitFor(edit::isFinishing);
        // The detail screen reloads after the edit, so its mileage line is waited for rather than
        // read at once.
        waitFor(() -> "里程：45000KM".equals(text(detail, R.id.tv_mileage)));
        assertEquals("VIN码：LSVAB2BM0JN123456", text(detail, R.id.tv_vin));
        synchronized (mStore) {
            // A count of 1 shows the save updated the existing row instead of adding one. The same
            // row object now holds 45000, and carIds stays 1010 because the model was not touched.
            assertEquals(1, ShopStore.count(mStore.cars, "carNo", "京A12345"));
            assertEquals("45000", car.str("mileage"));
            assertEquals("1010", car.str("carIds"));
            assertEquals("王五", ShopStore.find(mStore.customers, "ownerId", car.num("ownerId")).str("userName"));
        }
    }

    /**
     * Each toast is read straight after the click with no wait, so every one of these refusals
     * happens before any request.
     */
    @Test
    public void anIncompleteFormIsRefusedBeforeAnyRequestAndATakenPlateByTheServer() {
        // Seeds the plate that the final save reuses, so the server refuses it.
        addCar("京A12345", "王五", "13912345678");
        CarAddActivity add = add();
        // A 7-digit phone fails the phone check, which fires before the plate check.
        type(add, R.id.et_phone, "1391234");
        click(add, R.id.tv_save);
        assertEquals("请输入正确的手机号码", toast());
        // A blank phone passes, so the missing-plate check shows next.
        type(add, R.id.et_phone, "");
        click(add, R.id.tv_save);
        assertEquals("请输入车牌号", toast());
        type(add, R.id.et_car_no, "京A123");
        click(add, R.id.tv_save);
        assertEquals("请输入正确的车牌号", toast());
        type(add, R.id.et_car_no, "京A12345");
        click(add, R.id.tv_save);
        assertEquals("请选择车型", toast());
        pickModel(add, add.findViewById(R.id.ll_select_car_model));
        click(add, R.id.tv_save);
        assertEquals("请输入公里数", toast());

        type(add, R.id.et_mileage, "100");
        click(add, R.id.tv_save);
        // The duplicate is refused by the server, so its toast arrives asynchronously and has to
        // be waited for.
        waitForToast("该车牌号已登记");
        assertFalse(add.isFinishing());
        synchronized (mStore) {
            // No car with mileage 100 was stored, so the refused save left nothing behind.
            assertNull(ShopStore.find(mStore.cars, "mileage", "100"));
        }
    }
}
