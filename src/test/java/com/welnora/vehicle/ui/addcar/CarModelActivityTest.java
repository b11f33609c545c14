/*
 * Receives a car for upkeep through the reception screen, picks its model through pickModel, and
 * checks two things: the model label on the reception, and what the store keeps once the reception
 * finishes. The reception is opened with the car number and a one-entry service list in its
 * extras. The saved car is then looked up by that number while holding the store's lock.
 */
package com.welnora.vehicle.ui.addcar;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.addcar.ServiceTypeListBean;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.ui.car.CarTestBase;

import org.junit.Test;

import java.util.ArrayList;

/** Job: pick a car model (brand, series, then displacement and year) for a car being received. */
public class CarModelActivityTest extends CarTestBase {

    @Test
    public void brandSeriesAndYearPickedForTheReceptionNameTheCatalogueModel() {
        // The extras carry what the reception reads: a "carNo" string and a serializable
        // "serviceList" of service types, here one upkeep entry.
        Bundle bundle = new Bundle();
        bundle.putString("carNo", "京A12345");
        ArrayList<ServiceTypeListBean> services = new ArrayList<>();
        ServiceTypeListBean upkeep = new ServiceTypeListBean();
        upkeep.setKey("baoyang");
        upkeep.setName("保养");
        services.add(upkeep);
        bundle.putSerializable("serviceList", services);
        AddCarActivity reception = open(AddCarActivity.class, new Intent().putExtras(bundle));

        pickModel(reception, reception.findViewById(R.id.ll_select_car_model));
        // The label joins brand, displacement and year. The store keeps the brand and the
        // series-based model name separately, as the checks at the end show.
        assertEquals("大众 1.5L 2019", text(reception, R.id.tv_car_model));

        // Received for upkeep, the car is kept with the picked catalogue model.
        ((EditText) reception.findViewById(R.id.et_mileage)).setText("800");
        click(reception, R.id.ll_select_service_type);
        ServiceTypeListActivity types = next(reception, ServiceTypeListActivity.class);
        RecyclerView typeList = types.findViewById(R.id.recyclerView);
        click(row(typeList, 0).findViewById(R.id.ll_type_item));
        // Starting the check ends the reception. Waiting for isFinishing keeps the store reads
        // below from running before the car is saved.
        click(reception, R.id.tv_start_check);
        waitFor(reception::isFinishing);
        // The store is read while holding its own lock, as every test here does.
        synchronized (mStore) {
            ShopStore.Row car = ShopStore.find(mStore.cars, "carNo", "京A12345");
            assertEquals("大众", car.str("carBrandName"));
            assertEquals("朗逸 1.5L 2019款", car.str("carModelName"));
        }
    }
}
