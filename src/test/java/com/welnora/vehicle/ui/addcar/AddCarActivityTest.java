/*
 * Drives AddCarActivity the way a mechanic reaches it: reception opens ScanCarNoActivity with a
 * type, takes the manual plate entry into PlateNumberActivity, and picks up the AddCarActivity
 * that the plate screen starts. Type 0 gives the repair reception, and type 4 gives the inspection
 * reception with its package list. knownCar seeds cars and owners into mStore, type and
 * pickService fill the form, and after the submit click each test reads both the started intent
 * and the rows the server wrote, holding the mStore lock while it reads. decode turns the QR
 * dialog's bitmap back into text so that the bind address can be checked.
 */
package com.welnora.vehicle.ui.addcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.welnora.vehicle.R;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.addcar.RepairAddCarRsp;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.ui.addcar.check.CarCheckActivity;
import com.welnora.vehicle.ui.car.check.CheckRecordActivity;
import com.welnora.vehicle.ui.car.CarTestBase;
import com.welnora.vehicle.ui.order.OpenBillActivity;
import com.welnora.vehicle.ui.scan.PlateNumberActivity;
import com.welnora.vehicle.ui.scan.ScanCarNoActivity;
import com.welnora.vehicle.widiget.dialog.AssignDialog;
import com.welnora.vehicle.widiget.dialog.ShowQrcodeDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Jobs: receive a car for repair (接车), start a vehicle inspection (车辆检测) with its package and
 * mechanic, and let the owner bind WeChat by the QR code while the screen polls the binding.
 */
public class AddCarActivityTest extends CarTestBase {

    /** The reception of the plate, reached as the scanner's 手动输入 reaches it for this type. */
    private AddCarActivity reception(int type, String carNo) {
        // The type extra decides which reception the scanner leads to; the tests use 0 for a
        // repair and 4 for an inspection, whose title is 车辆检测.
        ScanCarNoActivity scanner = open(ScanCarNoActivity.class, new Intent().putExtra("type", type));
        click(scanner, R.id.ll_input_plate_number);
        PlateNumberActivity plate = next(scanner, PlateNumberActivity.class);
        typePlate(plate, carNo);
        click(plate, R.id.tv_comfirm);
        // The plate screen finishes once the plate is confirmed, and its next started intent is
        // then taken as the reception.
        waitFor(plate::isFinishing);
        return next(plate, AddCarActivity.class);
    }

    /** A car the shop knows, with its model and owner. */
    private ShopStore.Row knownCar(String carNo) {
        // 1010: 大众 朗逸 1.5L 2018 of the stand-in's catalogue.
        return addCar(carNo, "王五", "13912345678", "1010");
    }

    /**
     * The text is set directly, with no key events, so any listeners see a single change.
     */
    private static void type(AddCarActivity reception, int id, String text) {
        ((EditText) reception.findViewById(id)).setText(text);
    }

    /** Picks the service type through ServiceTypeListActivity. */
    private void pickService(AddCarActivity reception, String name) {
        click(reception, R.id.ll_select_service_type);
        ServiceTypeListActivity types = next(reception, ServiceTypeListActivity.class);
        RecyclerView list = types.findViewById(R.id.recyclerView);
        // Rows are matched by their shown name and the click goes to the row's ll_type_item; the
        // loop stops at the first match, and if no row matches, nothing is clicked and the asserts
        // below fail.
        for (int i = 0; i < rows(list); i++) {
            if (name.equals(text(row(list, i), R.id.tv_type_name))) {
                click(row(list, i).findViewById(R.id.ll_type_item));
                break;
            }
        }
        // Picking a row closes the list at once and writes the name into the reception's
        // tv_service_name.
        assertTrue(types.isFinishing());
        assertEquals(name, text(reception, R.id.tv_service_name));
    }

    /** The text of a QR code image. */
    private static String decode(Bitmap bitmap) throws Exception {
        // Pixels are copied with a stride equal to the width, giving one int per pixel in row
        // order, which is the layout RGBLuminanceSource reads.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // PURE_BARCODE tells the reader that the image holds only the code, which fits a generated
        // bitmap; ZXing throws instead of returning if no code is found.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void repairReceptionKeepsTheCarAndOwnerAndOpensTheWorkOrder() {
        // knownCar seeds the owner 王五 and model 1010, so the reception fills in "大众 朗逸" and the
        // owner's name without anything being typed.
        ShopStore.Row car = knownCar("京A12345");
        AddCarActivity reception = reception(0, "京A12345");
        assertEquals("京A12345", text(reception, R.id.tv_car_no));
        assertEquals("大众 朗逸", text(reception, R.id.tv_car_model));
        assertEquals("王五", text(reception, R.id.et_customer_name));

        type(reception, R.id.et_mileage, "35000");
        type(reception, R.id.et_vin, "LSVAB2BM0JN123456");
        pickService(reception, "保养");
        click(reception, R.id.tv_start_check);
        waitFor(reception::isFinishing);

        Intent bill = shadowOf(reception).getNextStartedActivity();
        assertEquals(OpenBillActivity.class.getName(), bill.getComponent().getClassName());
        // The work order receives the reception's result as the serialized infoBean, and 保养
        // travels as the key "baoyang".
        RepairAddCarRsp.DataBean info = (RepairAddCarRsp.DataBean) bill.getSerializableExtra("infoBean");
        assertEquals(car.num("carId"), info.getStoreCarId());
        assertEquals("baoyang", info.getServiceType().getKey());
        synchronized (mStore) {
            // The car row takes the typed mileage and VIN and records the logged-in mechanic as
            // receiveCarBy.
            assertEquals("35000", car.str("mileage"));
            assertEquals("LSVAB2BM0JN123456", car.str("vin"));
            assertEquals(mMechanic.num("userId"), car.num("receiveCarBy"));
            assertEquals(car.num("ownerId"), info.getOwnerInfo().getOwnerId());
        }
    }

    @Test
    public void theOwnersSexChosenInTheFormIsKeptByARepairReception() {
        ShopStore.Row car = knownCar("京A12345");
        AddCarActivity reception = reception(0, "京A12345");
        type(reception, R.id.et_mileage, "35000");
        click(reception, R.id.rb_woman);
        pickService(reception, "保养");
        click(reception, R.id.tv_start_check);
        waitFor(reception::isFinishing);
        synchronized (mStore) {
            // Choosing rb_woman in the form is stored as ownerSex 2 on the customer row.
            assertEquals(2, ShopStore.find(mStore.customers, "ownerId", car.num("ownerId")).num("ownerSex"));
        }
    }

    @Test
    public void inspectionWithPackageAndMechanicOpensTheInspectionSheet() {
        knownCar("京A12345");
        AddCarActivity reception = reception(4, "京A12345");
        assertEquals("车辆检测", text(reception, R.id.tv_title));
        assertEquals("车辆检测", text(reception, R.id.tv_service_name));
        ListView packages = reception.findViewById(R.id.lv_check_type);
        // The package list fills from a request, so the test waits for both entries; index 1 is
        // 全车检测.
        waitFor(() -> packages.getAdapter().getCount() == 2);
        View full = packages.getAdapter().getView(1, null, packages);
        assertEquals("全车检测", text(full, R.id.tv_check_type_name));
        click(full.findViewById(R.id.rl_check_type));
        type(reception, R.id.et_mileage, "36000");

        click(reception, R.id.tv_start_check);
        // For an inspection, the submit opens AssignDialog to choose the mechanic instead of
        // finishing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AssignDialog);
        Dialog masters = ShadowDialog.getLatestDialog();
        assertEquals("接车任务已完成", text(masters.getWindow().getDecorView(), R.id.tv_status_tip));
        assertNotNull(withText(masters.getWindow().getDecorView(), ShopStore.SEED_MECHANIC_NAME));
        // The dialog lists the seeded mechanic, and confirming without choosing anyone else leaves
        // him assigned.
        click(masters.findViewById(R.id.tv_confirm_master));
        waitFor(reception::isFinishing);

        Intent sheet = shadowOf(reception).getNextStartedActivity();
        assertEquals(CarCheckActivity.class.getName(), sheet.getComponent().getClassName());
        synchronized (mStore) {
            assertEquals(1, mStore.inspections.size());
            ShopStore.Row inspection = mStore.inspections.get(0);
            assertEquals(inspection.str("detectId"), sheet.getStringExtra("detectId"));
            assertEquals("京A12345", sheet.getStringExtra("carNo"));
            assertEquals("全车检测", inspection.str("comboName"));
            assertEquals(mMechanic.num("userId"), inspection.num("detectUserId"));
            assertEquals("36000", inspection.str("mileage"));
            // The full package gives the new inspection 7 items.
            assertEquals(7, ((List<?>) inspection.get("items")).size());
            // Its flow: the reception is done, the inspection is the mechanic's pending task.
            ShopStore.Row pending = null;
            // All task rows are scanned for this inspection number, and the last one with status 0
            // is kept; if none matches, pending stays null and the assert below throws.
            for (ShopStore.Row step : mStore.tasks) {
                if (step.is("detectNo", inspection.str("detectNo")) && step.num("status") == 0) {
                    pending = step;
                }
            }
            assertEquals(2, pending.num("flowStatus"));
            assertEquals(mMechanic.num("userId"), pending.num("receiveBy"));
        }
    }

    @Test
    public void anInspectionAssignedToAnotherMechanicOnlyReceivesTheCar() {
        ShopStore.Row other;
        synchronized (mStore) {
            // A second mechanic in store 1 with an empty permission list, so the dialog has a name
            // other than the seeded one to choose.
            other = mStore.addMechanic(1, "李师傅", "13800138001", "shop1234", "staff", new ArrayList<ShopStore.Row>());
        }
        knownCar("京A12345");
        AddCarActivity reception = reception(4, "京A12345");
        ListView packages = reception.findViewById(R.id.lv_check_type);
        waitFor(() -> packages.getAdapter().getCount() == 2);
        click(packages.getAdapter().getView(0, null, packages).findViewById(R.id.rl_check_type));
        type(reception, R.id.et_mileage, "36000");
        click(reception, R.id.tv_start_check);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AssignDialog);
        Dialog masters = ShadowDialog.getLatestDialog();
        // withText finds the name label, and its parent is the row that takes the click.
        click((View) withText(masters.getWindow().getDecorView(), "李师傅").getParent());
        click(masters.findViewById(R.id.tv_confirm_master));
        waitForToast("接车成功！");
        assertTrue(reception.isFinishing());
        // When the inspection goes to someone else, the reception ends with the toast and starts
        // no inspection sheet.
        assertEquals(null, shadowOf(reception).getNextStartedActivity());
        synchronized (mStore) {
            // The newest inspection row is read; package index 0 is 基础检测.
            ShopStore.Row inspection = mStore.inspections.get(mStore.inspections.size() - 1);
            assertEquals("基础检测", inspection.str("comboName"));
            assertEquals(other.num("userId"), inspection.num("detectUserId"));
        }
    }

    @Test
    public void ownerBindsWechatByTheQrCodeWhileTheScreenPolls() throws Exception {
        ShopStore.Row car = knownCar("京A12345");
        AddCarActivity reception = reception(0, "京A12345");
        // The owner starts out unbound, so the WeChat link is offered.
        assertEquals(View.VISIBLE, reception.findViewById(R.id.tv_relate_wechat).getVisibility());

        click(reception, R.id.tv_relate_wechat);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShowQrcodeDialog);
        Dialog qrCode = ShadowDialog.getLatestDialog();
        ImageView image = qrCode.findViewById(R.id.iv_qrcode);
        // The code names the shop and the car.
        assertTrue(decode(((BitmapDrawable) image.getDrawable()).getBitmap())
                .endsWith("/wechat/bind?storeId=1&carNo=" + URLEncoder.encode("京A12345", "UTF-8")));

        // The owner scans the code: the shop's WeChat account knows him now.
        synchronized (mStore) {
            // Setting subscribeStatus to 1 on the customer row is all the binding takes; the
            // screen's polling sees it, closes the dialog and hides the link.
            ShopStore.find(mStore.customers, "ownerId", car.num("ownerId")).set("subscribeStatus", 1);
        }
        waitFor(() -> !qrCode.isShowing());
        assertEquals("车主已关联微信", text(reception, R.id.tv_bind_msg));
        assertEquals(View.GONE, reception.findViewById(R.id.tv_relate_wechat).getVisibility());
    }

    @Test
    public void aCarInspectedBeforeShowsItsLastInspectionAndItsRecords() {
        knownCar("京A12345");
        finishedInspection("京A12345", "机油");
        AddCarActivity reception = reception(0, "京A12345");
        assertEquals(View.VISIBLE, reception.findViewById(R.id.ll_last_check_record).getVisibility());
        // The earlier inspection shows as 5 urgent, 0 warning and 0 good in the last-record block.
        assertEquals("5", text(reception, R.id.tv_urgent_count));
        assertEquals("0", text(reception, R.id.tv_warning_count));
        assertEquals("0", text(reception, R.id.tv_good_count));
        click(reception, R.id.rl_right_text);
        Intent records = shadowOf(reception).getNextStartedActivity();
        assertEquals(CheckRecordActivity.class.getName(), records.getComponent().getClassName());
        // The records screen gets the car's id as a string extra.
        assertEquals(ShopStore.find(mStore.cars, "carNo", "京A12345").str("carId"), records.getStringExtra("carId"));
    }

    @Test
    public void receptionIsRefusedBeforeAnyRequestUntilTheFormIsComplete() {
        AddCarActivity reception = reception(0, "京A12345");
        click(reception, R.id.tv_start_check);
        // With nothing filled in, the model check fails first.
        assertEquals("请先选择车型！", toast());

        // A model picked (as CarSeriesActivity posts it), then the other fields one by one.
        EventBus.getDefault().post(new AllEvent.GetCarModelEvent(
                "大众", "朗逸", "4", "1008", "1.5L 2018", 0));
        // The label joins the brand with the fifth event argument, not the series, so it reads "大众
        // 1.5L 2018".
        assertEquals("大众 1.5L 2018", text(reception, R.id.tv_car_model));
        type(reception, R.id.et_vin, "LSVAB2BM0");
        click(reception, R.id.tv_start_check);
        // A nine-character VIN is refused, while an empty one passes and lets the mileage check
        // run next.
        assertEquals("请输入正确的VIN码！", toast());
        type(reception, R.id.et_vin, "");
        click(reception, R.id.tv_start_check);
        assertEquals("请输入当前里程数！", toast());
        type(reception, R.id.et_mileage, "100");
        click(reception, R.id.tv_start_check);
        assertEquals("请选择服务类型", toast());
        pickService(reception, "车辆检测");
        click(reception, R.id.tv_start_check);
        // 车辆检测 needs a package, and switching to 维修 hides the package section.
        assertEquals("请先选择检测类型！", toast());
        pickService(reception, "维修");
        assertEquals(View.GONE, reception.findViewById(R.id.ll_check_type).getVisibility());
        type(reception, R.id.et_customer_phone, "1391234");
        click(reception, R.id.tv_start_check);
        // A seven-digit phone number is refused.
        assertEquals("请输入正确的手机号码", toast());
        assertFalse(reception.isFinishing());
        synchronized (mStore) {
            // Every refusal came before any request, so the store still has no car with this
            // plate.
            assertEquals(null, ShopStore.find(mStore.cars, "carNo", "京A12345"));
        }
    }
}
