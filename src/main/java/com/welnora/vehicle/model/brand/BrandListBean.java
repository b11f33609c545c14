/*
 * Mutable holder for one brand entry: an int id, string ids for the goods brand and its parent, a
 * title, a file name and an is_check flag. Each field is read and written only through its plain
 * getter and setter, with no checks.
 */
package com.welnora.vehicle.model.brand;

public class BrandListBean {
    private String fileName;
    private String goodsBrandId;
    private int id;
    /**
     * Starts false until setIs_check is called, and isIs_check returns it unchanged.
     */
    private boolean is_check;
    private String parentId;
    private String title;

    public String getFileName() {
        return fileName;
    }

    public String getGoodsBrandId() {
        return goodsBrandId;
    }

    public int getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIs_check() {
        return is_check;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setGoodsBrandId(String goodsBrandId) {
        this.goodsBrandId = goodsBrandId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_check(boolean is_check) {
        this.is_check = is_check;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
