/*
 * Plain holder for one hot-search entry: three String fields and a boolean, each with a matching
 * getter and setter.
 */
package com.welnora.vehicle.model.querymaster.good;

public class HotSearchBean {
    private String searchId;
    private String searchName;
    private String searchType;
    /**
     * The boolean accessors are isVin and setVin, so bean-style tools see a property named vin; it
     * reads false until set.
     */
    private boolean vin;

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public boolean isVin() {
        return vin;
    }

    public void setVin(boolean vin) {
        this.vin = vin;
    }
}
