/*
 * Wraps a list of MaintenancePriceBean groups as data, null until setData runs.
 */
package com.welnora.vehicle.model.querymaster;

import java.util.List;

public class MaintenancePriceRsp {

    private List<MaintenancePriceBean> data;

    public List<MaintenancePriceBean> getData() {
        return data;
    }

    public void setData(List<MaintenancePriceBean> data) {
        this.data = data;
    }
}
