package com.welnora.vehicle.model.order;

/**
 * 开单返回. data is null when the reply carries none.
 */
public class OpenBillRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The new order's number, which opens its detail screen.
     */
    public static class DataBean {
        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
