package com.welnora.vehicle.model.storeorder;

/**
 * 商品订单操作返回. The view only needs data to be present.
 */
public class StoreOrderGoodOperRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Callers read no field; its presence marks a done operation.
     */
    public static class DataBean {
    }
}
