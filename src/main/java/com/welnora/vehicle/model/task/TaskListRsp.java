/*
 * Holds a paged reply of tasks. The nested data object gives the total task count, the page count
 * and this page's TaskListBean entries.
 */
package com.welnora.vehicle.model.task;

import java.util.List;

/**
 * 任务列表返回
 */
public class TaskListRsp {
    /**
     * Stays null until set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page of tasks, the task count and the page count.
     */
    public static class DataBean {
        /**
         * The count of all tasks, unlike totalPage, which counts pages.
         */
        private int total;
        /**
         * Defaults to 0 when never set.
         */
        private int totalPage;
        /**
         * Named tasks and null when never set, which is distinct from an empty page.
         */
        private List<TaskListBean> tasks;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<TaskListBean> getTasks() {
            return tasks;
        }

        public void setTasks(List<TaskListBean> tasks) {
            this.tasks = tasks;
        }
    }
}
