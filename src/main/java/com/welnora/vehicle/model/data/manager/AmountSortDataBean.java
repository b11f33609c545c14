/*
 * Holds one row of a ranked store list as seven String fields with plain getters and setters.
 * Nothing is parsed, checked or computed, so every field stays null until its setter runs.
 */
package com.welnora.vehicle.model.data.manager;

/**排行数据信息
 *
 */
public class AmountSortDataBean {

    private String cellphone;
    private String companyName;
    /**
     * The amount and the ratio are both text, so any ordering by them needs parsing first.
     * Compared as strings, "9.5" sorts after "10.2" because '9' is greater than '1'.
     * Double.parseDouble("9.5") gives 9.5, and a null value makes it throw NullPointerException.
     */
    private String orderRealAmount;
    private String orderRealAmountRatio;
    private String parentId;
    private String storeId;
    private String userCode;

    public String getCellphone() {
        return cellphone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getOrderRealAmount() {
        return orderRealAmount;
    }

    public String getOrderRealAmountRatio() {
        return orderRealAmountRatio;
    }

    public String getParentId() {
        return parentId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setOrderRealAmount(String orderRealAmount) {
        this.orderRealAmount = orderRealAmount;
    }

    public void setOrderRealAmountRatio(String orderRealAmountRatio) {
        this.orderRealAmountRatio = orderRealAmountRatio;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
