package com.welnora.vehicle.model.order;

/**
 * 工单收款返回. The view only needs data to be present.
 */
public class OrderGatheringRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Callers read no field; its presence marks a finished gathering.
     */
    public static class DataBean {
    }
}
