/*
 * A plain key and name pair with getters and setters; no serialVersionUID is declared, so Java
 * computes the default one from the class shape.
 */
package com.welnora.vehicle.model.addcar;

import java.io.Serializable;

/**
 * 服务类型：key 为服务标识（如 cheliangjiance），name 为显示名称。
 * Serializable，因为服务类型列表经 Bundle 传给选择界面。
 */
public class ServiceTypeListBean implements Serializable {
    private String key;
    private String name;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
