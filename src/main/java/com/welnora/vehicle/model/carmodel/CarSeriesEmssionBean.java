/*
 * Pairs a displacement string with an expanded flag that starts false, both set and read without
 * checks; being Serializable, an instance can go through Java object serialization.
 */
package com.welnora.vehicle.model.carmodel;

import java.io.Serializable;

public class CarSeriesEmssionBean implements Serializable {
    private String displacement;
    private boolean isExpend = false;//是否展开

    public String getDisplacement() {
        return displacement;
    }

    public boolean isExpend() {
        return isExpend;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public void setExpend(boolean expend) {
        isExpend = expend;
    }
}
