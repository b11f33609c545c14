package com.welnora.vehicle.model.push;

/**
 * 报告分享、推送返回. The view only needs data to be present.
 */
public class ShareOrPushRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Callers read no field; its presence marks a done share or push.
     */
    public static class DataBean {
    }
}
