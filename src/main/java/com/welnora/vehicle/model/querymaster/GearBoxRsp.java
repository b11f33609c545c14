/*
 * Wraps a list of GearBoxBean entries as data; the list stays null until setData runs.
 */
package com.welnora.vehicle.model.querymaster;

import java.util.List;

public class GearBoxRsp {

    private List<GearBoxBean> data;

    public List<GearBoxBean> getData() {
        return data;
    }

    public void setData(List<GearBoxBean> data) {
        this.data = data;
    }
}
