/*
 * Stores one carSet string through the setter and returns it unchanged from the getter.
 */
package com.welnora.vehicle.model.carmodel;

public class CarSetListBean {

    private String carSet;

    public void setCarSet(String carSet) {
        this.carSet = carSet;
    }

    public String getCarSet() {
        return carSet;
    }
}
