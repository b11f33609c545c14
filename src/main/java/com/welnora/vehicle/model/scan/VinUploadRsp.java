package com.welnora.vehicle.model.scan;

/**
 * VIN 图片识别返回: data is the VIN read from the picture.
 */
public class VinUploadRsp {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
