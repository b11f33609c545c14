/*
 * Holds the name of one personal statistics entry as text; it is null until set.
 */
package com.welnora.vehicle.model.mine;

/**
 * 个人统计列表的一项
 */
public class PersonTotalBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
