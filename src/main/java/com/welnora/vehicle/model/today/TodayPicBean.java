/*
 * Pairs an int count with a text name in a mutable holder; the no-arg constructor leaves the count
 * 0 and the name null.
 */
package com.welnora.vehicle.model.today;

public class TodayPicBean {

    private int Numner;
    private String Name;

    public TodayPicBean() {
    }

    public TodayPicBean(int numner, String name) {
        Numner = numner;
        Name = name;
    }

    public String getName() {
        return Name;
    }

    public int getNumner() {
        return Numner;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNumner(int numner) {
        Numner = numner;
    }
}
