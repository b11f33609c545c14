/*
 * Drives the plate-typing screen the way the plate scanner's manual-entry button opens it, and
 * checks where a confirmed plate goes for each scanner "type" extra. typing() opens a
 * ScanCarNoActivity with that type, follows its click to PlateNumberActivity and keeps the scanner
 * in mScanner. Type 0 starts AddCarActivity with a service list, and 1 opens the search results.
 * Type 3 posts a CarNoScanEvent that PlateReceiver collects over the default EventBus, and 4 opens
 * the running task flow of a car under inspection. Empty or incomplete plates are refused by toast
 * before any screen starts.
 */
package com.welnora.vehicle.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.addcar.ServiceTypeListBean;
import com.welnora.vehicle.ui.addcar.AddCarActivity;
import com.welnora.vehicle.ui.car.CarSearchResultActivity;
import com.welnora.vehicle.ui.car.CarTestBase;
import com.welnora.vehicle.ui.flow.TaskFlowActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Job: type a licence plate (from the plate scanner's 手动输入) and route it by the scanner's type. */
public class PlateNumberActivityTest extends CarTestBase {

    /**
     * Replaced on each typing() call, so it holds the scanner behind the last typing screen
     * opened.
     */
    private ScanCarNoActivity mScanner;

    /** A screen that asked for a plate. */
    public static class PlateReceiver {
        /**
         * Filled in delivery order, and only while the instance is registered on the default
         * EventBus.
         */
        final List<String> mPlates = new ArrayList<>();

        @Subscribe
        public void onEvent(AllEvent.CarNoScanEvent event) {
            mPlates.add(event.getCarNo());
        }
    }

    /** The plate scanner of this type, and the typing screen its 手动输入 opens. */
    private PlateNumberActivity typing(int type) {
        mScanner = open(ScanCarNoActivity.class, new Intent().putExtra("type", type));
        click(mScanner, R.id.ll_input_plate_number);
        return next(mScanner, PlateNumberActivity.class);
    }

    @Test
    public void typedPlateOfANewCarOpensTheReceptionAndClosesTheScanner() {
        PlateNumberActivity plate = typing(0);
        typePlate(plate, "京A12345");
        click(plate, R.id.tv_comfirm);
        waitFor(plate::isFinishing);
        // Confirming a type-0 plate closes the scanner as well as the typing screen.
        assertTrue(mScanner.isFinishing());

        Intent reception = shadowOf(plate).getNextStartedActivity();
        assertEquals(AddCarActivity.class.getName(), reception.getComponent().getClassName());
        assertEquals("京A12345", reception.getStringExtra("carNo"));
        // For a new car the intent carries the plate and the service list, and opType is left out.
        assertFalse(reception.hasExtra("opType"));
        List<?> services = (List<?>) reception.getSerializableExtra("serviceList");
        assertEquals(4, services.size());
        assertEquals("cheliangjiance", ((ServiceTypeListBean) services.get(0)).getKey());
    }

    @Test
    public void theScannersTypeDecidesWhereThePlateGoes() {
        // 1: the search results of the plate.
        addCar("京A12345", "王五", "13912345678");
        // This plate shares its first six characters with the searched one, so the single row
        // below shows the search returns no near matches.
        addCar("京A12346", "赵六", "13912345679");
        PlateNumberActivity plate = typing(1);
        typePlate(plate, "京A12345");
        click(plate, R.id.tv_comfirm);
        CarSearchResultActivity search = next(plate, CarSearchResultActivity.class);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        waitFor(() -> rows(found) == 1);
        assertEquals("京A12345", text(row(found, 0), R.id.tv_plate_number));

        // 3: back to the screen that asked for it, by CarNoScanEvent.
        PlateReceiver receiver = new PlateReceiver();
        List<String> plates = receiver.mPlates;
        // Registered before confirming, since the event is posted during the click and checked
        // right after it without any waitFor.
        EventBus.getDefault().register(receiver);
        try {
            plate = typing(3);
            typePlate(plate, "沪B54321");
            click(plate, R.id.tv_comfirm);
            assertEquals(1, plates.size());
            assertEquals("沪B54321", plates.get(0));
            assertTrue(plate.isFinishing());
            assertNull(shadowOf(plate).getNextStartedActivity());
        } finally {
            // Unregistered in finally so the receiver does not stay on the shared default bus for
            // later steps or tests.
            EventBus.getDefault().unregister(receiver);
        }

        // 4 (inspection): a car whose inspection is not done opens its running task flow instead.
        String detectId = receiveForCheck("粤C11111", "基础检测");
        plate = typing(4);
        typePlate(plate, "粤C11111");
        click(plate, R.id.tv_comfirm);
        waitFor(plate::isFinishing);
        Intent flow = shadowOf(plate).getNextStartedActivity();
        assertEquals(TaskFlowActivity.class.getName(), flow.getComponent().getClassName());
        assertEquals(detectId, flow.getStringExtra("detectNo"));
        assertEquals("粤C11111", flow.getStringExtra("carNo"));
    }

    @Test
    public void anIncompletePlateIsRefusedBeforeAnyRequest() {
        PlateNumberActivity plate = typing(0);
        click(plate, R.id.tv_comfirm);
        assertEquals("车牌号不能为空", toast());
        typePlate(plate, "京A123");
        click(plate, R.id.tv_comfirm);
        assertEquals("请输入正确的车牌号", toast());
        // A new-energy plate has eight characters: seven are too few.
        click(plate, R.id.btn_new_energy);
        // Added to the six characters already typed, this makes seven, one short of a new-energy
        // plate.
        typePlate(plate, "45");
        click(plate, R.id.tv_comfirm);
        assertEquals("请输入正确的车牌号", toast());
        assertFalse(plate.isFinishing());
        assertNull(shadowOf(plate).getNextStartedActivity());
    }
}
