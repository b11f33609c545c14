/*
 * Holds the unread message total under data, read as getData().getMessageUnReadTotalCount().
 */
package com.welnora.vehicle.model.message;

/**
 * 未读消息数
 */
public class MessageCountRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Zero when never set, while the outer data stays null if the reply carried none.
         */
        private int messageUnReadTotalCount;

        public int getMessageUnReadTotalCount() {
            return messageUnReadTotalCount;
        }

        public void setMessageUnReadTotalCount(int messageUnReadTotalCount) {
            this.messageUnReadTotalCount = messageUnReadTotalCount;
        }
    }
}
