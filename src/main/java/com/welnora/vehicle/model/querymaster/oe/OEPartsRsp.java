/*
 * Wraps a response whose data is a list of OEPartsListBean rows; getData returns null until
 * setData runs.
 */
package com.welnora.vehicle.model.querymaster.oe;

import java.util.List;

public class OEPartsRsp {
    private List<OEPartsListBean> data;

    public List<OEPartsListBean> getData() {
        return data;
    }

    public void setData(List<OEPartsListBean> data) {
        this.data = data;
    }
    
}
