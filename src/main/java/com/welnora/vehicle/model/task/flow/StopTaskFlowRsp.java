/*
 * Wraps the reply to a stopped task flow, whose nested data object names the inspection by its id.
 */
package com.welnora.vehicle.model.task.flow;

/**
 * 终止任务流返回
 */
public class StopTaskFlowRsp {
    /**
     * Null until set, so a check is needed before reading detectId.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The inspection whose flow was stopped.
     */
    public static class DataBean {
        /**
         * Kept as a String, not an int like the other ids.
         */
        private String detectId;

        public String getDetectId() {
            return detectId;
        }

        public void setDetectId(String detectId) {
            this.detectId = detectId;
        }
    }
}
