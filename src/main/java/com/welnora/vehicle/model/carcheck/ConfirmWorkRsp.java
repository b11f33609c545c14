/*
 * A plain holder whose only content is the orderNo inside data.
 */
package com.welnora.vehicle.model.carcheck;

/**
 * 确认施工响应：orderNo 非空时表示已生成工单。
 */
public class ConfirmWorkRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both data and orderNo are null until set, so check each one before testing for a work
         * order.
         */
        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
