/*
 * Wraps TaskFlowListBean records in one list. getData returns that same list, or null if unset.
 */
package com.welnora.vehicle.model.task.flow;

import java.util.List;

public class TaskFlowRsp {

    private List<TaskFlowListBean> data;

    public List<TaskFlowListBean> getData() {
        return data;
    }

    public void setData(List<TaskFlowListBean> data) {
        this.data = data;
    }

}
