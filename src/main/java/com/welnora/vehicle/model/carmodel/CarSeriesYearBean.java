/*
 * Holds year, engine_modle and carId strings for one entry, with setters and getters that store
 * and return values unchanged, so unset fields read as null.
 */
package com.welnora.vehicle.model.carmodel;

public class CarSeriesYearBean {

    private String year;
    private String engine_modle;
    private String carId;

    public String getCarId() {
        return carId;
    }

    public String getEngine_modle() {
        return engine_modle;
    }

    public String getYear() {
        return year;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setEngine_modle(String engine_modle) {
        this.engine_modle = engine_modle;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
