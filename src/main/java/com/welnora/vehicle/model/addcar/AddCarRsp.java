/*
 * Plain holder with getters and setters for the check-in reply; nothing here checks status, so
 * callers test it before reading data.
 */
package com.welnora.vehicle.model.addcar;

/**
 * 接车响应：status 为 1 或 11 时 data 里带本次检测单的 detectId，否则 msg 为提示信息。
 */
public class AddCarRsp {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * getData returns null until data is set, so check it before reading detectId.
     */
    public static class DataBean {
        private String detectId;

        public String getDetectId() {
            return detectId;
        }

        public void setDetectId(String detectId) {
            this.detectId = detectId;
        }
    }
}
