/*
 * Wraps a list of CheckRecordBean as its single field; getData() returns null until setData is
 * called.
 */
package com.welnora.vehicle.model.carcheck;

import java.util.List;

public class CheckRecordRsp {
    private List<CheckRecordBean> data;

    public List<CheckRecordBean> getData() {
        return data;
    }

    public void setData(List<CheckRecordBean> data) {
        this.data = data;
    }
}
