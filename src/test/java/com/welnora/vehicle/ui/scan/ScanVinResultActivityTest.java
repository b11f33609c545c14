package com.welnora.vehicle.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.welnora.vehicle.R;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.addcar.ServiceTypeListBean;
import com.welnora.vehicle.ui.addcar.AddCarActivity;
import com.welnora.vehicle.ui.car.CarTestBase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Job: read a VIN (the live OCR, whose licence the stand-in refuses, or the VIN typed on the result
 * screen the OCR opens) and decode it to the catalogue's car model.
 */
public class ScanVinResultActivityTest extends CarTestBase {

    /** A screen that asked for a VIN. */
    public static class VinReceiver {
        final List<String> mVins = new ArrayList<>();

        @Subscribe
        public void onEvent(AllEvent.VinScanResultEvent event) {
            mVins.add(event.getVinStr());
        }
    }

    @Before
    public void cameraAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The result screen, as the OCR opens it with what it read. */
    private ScanVinResultActivity result(String vin) {
        return open(ScanVinResultActivity.class, new Intent().putExtra("vin", vin));
    }

    private static ListView decode(ScanVinResultActivity result, String typed) {
        ((EditText) result.findViewById(R.id.et_show_vin)).setText(typed);
        click(result, R.id.tv_vin_confirm);
        return result.findViewById(R.id.lv_car_info);
    }

    @Test
    public void scannedVinDecodesToItsModelWhichTheReceptionTakes() {
        Bundle bundle = new Bundle();
        bundle.putString("carNo", "京A12345");
        bundle.putSerializable("serviceList", new ArrayList<ServiceTypeListBean>());
        AddCarActivity reception = open(AddCarActivity.class, new Intent().putExtras(bundle));
        click(reception, R.id.iv_scan_vin);
        ScanVinActivity scanner = next(reception, ScanVinActivity.class);
        // The OCR's licence is refused: a camera frame recognises nothing.
        scanner.setPreviewFrame(new byte[640 * 480 * 3 / 2]);
        settle();
        assertNull(shadowOf(scanner).getNextStartedActivity());

        ScanVinResultActivity result = result("LSVAB2BM0JN123456");
        assertEquals("LSV AB2BM0 JN1 23456", text(result, R.id.et_show_vin));
        click(result, R.id.tv_vin_confirm);
        ListView models = result.findViewById(R.id.lv_car_info);
        waitFor(() -> models.getAdapter().getCount() == 1);
        View model = models.getAdapter().getView(0, null, models);
        // LSV: 大众; J: 2018.
        assertEquals("大众 朗逸 1.5L 2018款", text(model, R.id.tv_carmodel_name));
        click(model.findViewById(R.id.ll_car_model));
        assertTrue(result.isFinishing());
        assertEquals("LSV AB2BM0 JN1 23456", text(reception, R.id.et_vin));
        assertEquals("大众 朗逸 1.5L 2018款", text(reception, R.id.tv_car_model));
    }

    @Test
    public void onlyACompleteVinIsDecodedAndAShopCarNamesItsOwnModelFirst() {
        ScanVinResultActivity result = result("");
        decode(result, "LSVAB2BM0JN1234");
        assertEquals("请输入正确的VIN码", toast());

        // A maker code the catalogue doesn't know: no model.
        ListView none = decode(result, "ZZZAB2BM0JN123456");
        settle();
        assertEquals(0, none.getAdapter().getCount());

        // The shop's car with this VIN is a 2019 朗逸, whatever its year character says.
        JsonObject car = new JsonObject();
        car.addProperty("carNo", "京A12345");
        car.addProperty("vin", "LSVAB2BM0JN123456");
        car.addProperty("carIds", "1011");
        car.addProperty("mileage", "100");
        post("/car/store", car);
        ListView models = decode(result, "LSVAB2BM0JN123456");
        waitFor(() -> models.getAdapter().getCount() == 2);
        assertEquals("大众 朗逸 1.5L 2019款", text(models.getAdapter().getView(0, null, models), R.id.tv_carmodel_name));

        // Taken as typed, without a model.
        VinReceiver receiver = new VinReceiver();
        EventBus.getDefault().register(receiver);
        try {
            click(result, R.id.tv_take_commit);
        } finally {
            EventBus.getDefault().unregister(receiver);
        }
        assertEquals(1, receiver.mVins.size());
        assertEquals("LSVAB2BM0JN123456", receiver.mVins.get(0));
        assertTrue(result.isFinishing());
    }
}
