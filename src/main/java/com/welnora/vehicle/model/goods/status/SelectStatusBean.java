/*
 * Pairs a status index with its display name; both are set only by the constructor and have no
 * setters, so an instance never changes.
 */
package com.welnora.vehicle.model.goods.status;

public class SelectStatusBean {

   private int statusIndex ;
   private String statusName;

    public SelectStatusBean(int statusIndex, String statusName) {
        this.statusIndex = statusIndex;
        this.statusName = statusName;
    }

    public int getStatusIndex() {
        return statusIndex;
    }

    public String getStatusName() {
        return statusName;
    }

}
