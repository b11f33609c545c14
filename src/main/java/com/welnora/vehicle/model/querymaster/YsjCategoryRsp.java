/*
 * Wraps the top-level list of category nodes; getData returns null until setData stores a list.
 */
package com.welnora.vehicle.model.querymaster;

import java.util.List;

public class YsjCategoryRsp {
    private List<YsjCategoryBean> data;

    public List<YsjCategoryBean> getData() {
        return data;
    }

    public void setData(List<YsjCategoryBean> data) {
        this.data = data;
    }
}
