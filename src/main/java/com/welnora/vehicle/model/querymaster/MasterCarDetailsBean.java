package com.welnora.vehicle.model.querymaster;

import java.io.Serializable;

/**
 * One named detail of the queried car (a name and its value).
 */
public class MasterCarDetailsBean implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
