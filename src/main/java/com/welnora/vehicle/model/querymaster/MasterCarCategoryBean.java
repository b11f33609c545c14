/*
 * Holds one category entry: logo, code, name, id, a car string and an isGears int, with plain
 * accessors. It is Serializable, so it can go through Java serialization.
 */
package com.welnora.vehicle.model.querymaster;

import java.io.Serializable;

public class MasterCarCategoryBean implements Serializable{

    private String logo;
    private String cateCode;
    private String name;
    private String cateId;
    private String car;
    /**
     * isGears is an int, not a boolean, so any integer is stored, and an unset value reads as 0.
     */
    private int isGears;

    public String getCar() {
        return car;
    }

    public String getCateCode() {
        return cateCode;
    }

    public String getCateId() {
        return cateId;
    }

    public int getIsGears() {
        return isGears;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public void setCateCode(String cateCode) {
        this.cateCode = cateCode;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setIsGears(int isGears) {
        this.isGears = isGears;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }
}
