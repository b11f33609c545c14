/*
 * Wraps a car model list in its single data field, which stays null until setData is called, so
 * readers must check it before iterating.
 */
package com.welnora.vehicle.model.carmodel;

import java.util.List;

/**
 * 车型列表
 */
public class CarSetListRsp {
    private List<CarSetListBean> data;

    public List<CarSetListBean> getData() {
        return data;
    }

    public void setData(List<CarSetListBean> data) {
        this.data = data;
    }
}
