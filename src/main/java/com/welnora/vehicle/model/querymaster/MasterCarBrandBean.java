package com.welnora.vehicle.model.querymaster;

import java.io.Serializable;

/**
 * A goods brand offered for the queried car. Ids -111 and -222 are the screen's own add and
 * manage tiles.
 */
public class MasterCarBrandBean implements Serializable {
    private int id;
    private String title;
    private String fileName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
