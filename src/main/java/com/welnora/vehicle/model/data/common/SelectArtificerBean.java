/*
 * Pairs a list index with a name so a chosen entry can be found again and shown, and the
 * constructor sets both at once.
 */
package com.welnora.vehicle.model.data.common;

/**
 * 选中的技师：position 为其在技师列表中的位置。
 */
public class SelectArtificerBean {
    /**
     * Nothing here checks the index against list bounds, so a negative or stale index is stored as
     * given.
     */
    private int position;
    private String name;

    public SelectArtificerBean(int position, String name) {
        this.position = position;
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
