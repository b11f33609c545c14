/*
 * Plain holder for one row of an OE parts list: eight String fields and a boolean, with paired
 * accessors and no logic.
 */
package com.welnora.vehicle.model.querymaster.oe;

public class OEPartsListBean {

    /**
     * hasBrandPart is a String, not a boolean, so the value stays as the given text and callers
     * decide how to read it.
     */
    private String hasBrandPart;
    private String oe;
    private String oeId;
    private String oeName;
    /**
     * orderNo and partNum are Strings, so text order puts "10" before "9"; numeric ordering needs
     * the caller to parse them.
     */
    private String orderNo;
    private String partNum;
    private String partRemark;
    private String stdPartName;
    /**
     * The field isTitle is exposed through isTitle() and setTitle(), so accessor-based tools name
     * the property title while the field is isTitle. It reads false until set.
     */
    private boolean isTitle;

    public String getHasBrandPart() {
        return hasBrandPart;
    }

    public String getOe() {
        return oe;
    }

    public String getOeId() {
        return oeId;
    }

    public String getOeName() {
        return oeName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPartNum() {
        return partNum;
    }

    public String getPartRemark() {
        return partRemark;
    }

    public String getStdPartName() {
        return stdPartName;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setHasBrandPart(String hasBrandPart) {
        this.hasBrandPart = hasBrandPart;
    }

    public void setOe(String oe) {
        this.oe = oe;
    }

    public void setOeId(String oeId) {
        this.oeId = oeId;
    }

    public void setOeName(String oeName) {
        this.oeName = oeName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPartNum(String partNum) {
        this.partNum = partNum;
    }

    public void setPartRemark(String partRemark) {
        this.partRemark = partRemark;
    }

    public void setStdPartName(String stdPartName) {
        this.stdPartName = stdPartName;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }
    
}
