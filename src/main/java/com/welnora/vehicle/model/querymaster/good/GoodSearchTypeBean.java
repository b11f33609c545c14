package com.welnora.vehicle.model.querymaster.good;

/**
 * A goods search type: its filter code and its label.
 */
public class GoodSearchTypeBean {
    private int type;
    private String name;

    public GoodSearchTypeBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
