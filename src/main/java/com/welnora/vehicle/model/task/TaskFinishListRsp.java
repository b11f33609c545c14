/*
 * Holds a paged reply of finished tasks. The nested data object gives the page count and this
 * page's TaskFinishListBean entries.
 */
package com.welnora.vehicle.model.task;

import java.util.List;

/**
 * 已完成任务列表返回
 */
public class TaskFinishListRsp {
    /**
     * Null until set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page of finished tasks and the page count.
     */
    public static class DataBean {
        /**
         * Reads 0 when never set.
         */
        private int totalPage;
        /**
         * Named tasks rather than pageData, unlike the other paged replies, and null when never
         * set.
         */
        private List<TaskFinishListBean> tasks;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<TaskFinishListBean> getTasks() {
            return tasks;
        }

        public void setTasks(List<TaskFinishListBean> tasks) {
            this.tasks = tasks;
        }
    }
}
