/*
 * Wraps a list of CarSeriesYearBean; getData returns the same list reference, which is null until
 * setData is called.
 */
package com.welnora.vehicle.model.carmodel;

import java.util.List;

public class CarSeriesYearRsp {
    private List<CarSeriesYearBean> data;

    public List<CarSeriesYearBean> getData() {
        return data;
    }

    public void setData(List<CarSeriesYearBean> data) {
        this.data = data;
    }
}
