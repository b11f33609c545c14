/*
 * Wraps a list of AddCarCheckType entries under data; the list stays null until setData runs.
 */
package com.welnora.vehicle.model.addcar;

import java.util.List;

public class CarCheckTypeRsp {
    private List<AddCarCheckType> data;

    public List<AddCarCheckType> getData() {
        return data;
    }

    public void setData(List<AddCarCheckType> data) {
        this.data = data;
    }
}
