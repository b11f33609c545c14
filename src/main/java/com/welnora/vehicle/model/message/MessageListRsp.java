/*
 * Returns one page of message-center entries inside a single data object, together with paging
 * counts and the unread total.
 */
package com.welnora.vehicle.model.message;

import java.util.List;

public class MessageListRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each count is set separately from pageData, so nothing here makes pageData.size() match
     * messageTotalCount; the total covers all pages while the list holds only the current one.
     */
    public static class DataBean {

        private int currentPage;//	当前页码
        private int messageTotalCount;//	消息中心分页中的总条数
        private int messageUnReadTotalCount;//	未阅读消息总条数
        private int totalPage;//	总页数
        /**
         * pageData stays null until set, and its getter hands back the stored list itself, so
         * callers need a null check before iterating.
         */
        private List<MessageListBean> pageData;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getMessageTotalCount() {
            return messageTotalCount;
        }

        public int getMessageUnReadTotalCount() {
            return messageUnReadTotalCount;
        }

        public List<MessageListBean> getPageData() {
            return pageData;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setMessageTotalCount(int messageTotalCount) {
            this.messageTotalCount = messageTotalCount;
        }

        public void setMessageUnReadTotalCount(int messageUnReadTotalCount) {
            this.messageUnReadTotalCount = messageUnReadTotalCount;
        }

        public void setPageData(List<MessageListBean> pageData) {
            this.pageData = pageData;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }
    }
}
