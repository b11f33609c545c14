/*
 * Holds an empty data object; getData returns null until data is set.
 */
package com.welnora.vehicle.model.assign;

/**
 * 派单响应：data 只交回给界面，界面不读取其中的字段。
 */
public class AssignRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
