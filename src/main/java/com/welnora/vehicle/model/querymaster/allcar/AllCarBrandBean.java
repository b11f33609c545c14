/*
 * Holds one brand's numeric id, title, brand name and file name, each with a getter and a setter.
 */
package com.welnora.vehicle.model.querymaster.allcar;

/**
 * One brand of the all-car list, parsed by fastjson from the grouped brand reply.
 */
public class AllCarBrandBean {
    /**
     * As an int it reads 0 when the value is never set.
     */
    private int id;
    private String title;
    /**
     * Kept apart from title, and the code shown holds no link between the two.
     */
    private String brandName;
    /**
     * Null unless set.
     */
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

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
