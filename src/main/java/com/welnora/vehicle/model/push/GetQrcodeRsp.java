/*
 * Wraps the reply to a bind-code request, whose nested data object holds the code image as text.
 */
package com.welnora.vehicle.model.push;

/**
 * 车主绑定二维码返回
 */
public class GetQrcodeRsp {
    /**
     * Null until set, so reading the code through it without a check throws a
     * NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * qrcode is the Base64 text of the code's image.
     */
    public static class DataBean {
        private String qrcode;

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }
    }
}
