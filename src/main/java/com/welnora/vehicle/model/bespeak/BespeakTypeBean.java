/*
 * A plain int key and name pair with getters and setters.
 */
package com.welnora.vehicle.model.bespeak;

import java.io.Serializable;

/**
 * 预约方式：key 为预约单类别ID，name 为显示名称。
 * Serializable，因为类型列表经 Bundle 传给选择界面。
 */
public class BespeakTypeBean implements Serializable {
    /**
     * The key is an int, unlike the String key of the service types, and it reads as 0 when unset.
     */
    private int key;
    private String name;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
