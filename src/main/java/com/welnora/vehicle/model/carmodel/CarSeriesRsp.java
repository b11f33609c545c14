/*
 * Wraps a list of CarSeriesEmssionBean; getData returns the stored list itself rather than a copy,
 * and it is null until setData runs.
 */
package com.welnora.vehicle.model.carmodel;

import java.io.Serializable;
import java.util.List;

public class CarSeriesRsp implements Serializable {
    private List<CarSeriesEmssionBean> data;

    public List<CarSeriesEmssionBean> getData() {
        return data;
    }

    public void setData(List<CarSeriesEmssionBean> data) {
        this.data = data;
    }
}
