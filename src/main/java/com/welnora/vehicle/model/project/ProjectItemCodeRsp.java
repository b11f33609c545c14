/*
 * Holds a single item code string under data, read as getData().getItemCode().
 */
package com.welnora.vehicle.model.project;

/**
 * 项目编号返回
 */
public class ProjectItemCodeRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The code proposed for a new project.
     */
    public static class DataBean {
        /**
         * Null until set; if data itself is null, getData().getItemCode() throws instead of
         * returning null.
         */
        private String itemCode;

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }
    }
}
