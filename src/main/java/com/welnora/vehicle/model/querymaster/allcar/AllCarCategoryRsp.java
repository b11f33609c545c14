/*
 * Wraps a list of category beans; getData returns the same list reference that was passed to
 * setData, not a copy.
 */
package com.welnora.vehicle.model.querymaster.allcar;

import java.util.List;

public class AllCarCategoryRsp {
    private List<AllCarCategoryBean> data;

    public List<AllCarCategoryBean> getData() {
        return data;
    }

    public void setData(List<AllCarCategoryBean> data) {
        this.data = data;
    }
}
