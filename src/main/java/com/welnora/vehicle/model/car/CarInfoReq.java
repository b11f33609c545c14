/*
 * Carries user, store and car ids fixed at construction, with the car id as a string and the other
 * two as ints.
 */
package com.welnora.vehicle.model.car;

public class CarInfoReq {

    private int userId;
    private int storeId;
    private String carId;

    public CarInfoReq(int userId, int storeId, String carId) {
        this.userId = userId;
        this.storeId = storeId;
        this.carId = carId;
    }
}
