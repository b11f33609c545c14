/*
 * Holds the unit list two levels deep, under data and then data again, so callers reach it with
 * getData().getData().
 */
package com.welnora.vehicle.model.goods.unit;

import java.util.List;

/**
 * 商品单位列表
 */
public class GoodUnitRsp {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * Null until set, and the outer data may also be null.
         */
        private List<GoodUnitBean> data;

        public List<GoodUnitBean> getData() {
            return data;
        }

        public void setData(List<GoodUnitBean> data) {
            this.data = data;
        }
    }
}
