/*
 * Holds one picture entry of three Strings, a name, a number and a URL, with paired accessors.
 */
package com.welnora.vehicle.model.querymaster.oe;

import java.io.Serializable;

/**
 * Implements Serializable and has only String fields, so an instance can go through Java
 * serialization as it stands.
 */
public class OEPicListBean implements Serializable {

    private String picName;
    private String picNo;
    private String picUrl;

    public String getPicName() {
        return picName;
    }

    public String getPicNo() {
        return picNo;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public void setPicNo(String picNo) {
        this.picNo = picNo;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
