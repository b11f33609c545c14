/*
 * Holds one item in a confirmation list together with a three-slot int array of selection tags.
 * Besides the plain getters and setters, setDefaultSelect zeroes that array in place when it still
 * has exactly three slots. The other fields are stored and returned unchanged.
 */
package com.welnora.vehicle.model.carcheck;

import com.welnora.vehicle.model.project.CaseListBean;

import java.util.List;

public class ConfirmWorkListBean {
    private String itemName;
    private int detectStatus;
    private int confirmType;
    private String confirmedItemTotalAmount;
    private String confirmedGoodsTotalAmount;
    private int confirmStatus;
    private String itemId;
    private String detectNo;
    private List<CaseListBean> recommendCases;

    /**
     * 三个选择标记，0：未选择
     */
    private int[] selectTagArray = new int[]{0, 0, 0};

    public int getConfirmStatus() {
        return confirmStatus;
    }

    public int getConfirmType() {
        return confirmType;
    }

    public String getConfirmedGoodsTotalAmount() {
        return confirmedGoodsTotalAmount;
    }

    public String getConfirmedItemTotalAmount() {
        return confirmedItemTotalAmount;
    }

    public String getDetectNo() {
        return detectNo;
    }

    public int getDetectStatus() {
        return detectStatus;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public List<CaseListBean> getRecommendCases() {
        return recommendCases;
    }

    /**
     * Returns the bean's own array, not a copy, so writing an element through the result changes
     * this bean.
     */
    public int[] getSelectTagArray() {
        return selectTagArray;
    }

    public void setConfirmStatus(int confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public void setConfirmType(int confirmType) {
        this.confirmType = confirmType;
    }

    public void setConfirmedGoodsTotalAmount(String confirmedGoodsTotalAmount) {
        this.confirmedGoodsTotalAmount = confirmedGoodsTotalAmount;
    }

    public void setConfirmedItemTotalAmount(String confirmedItemTotalAmount) {
        this.confirmedItemTotalAmount = confirmedItemTotalAmount;
    }

    /**
     * For example, {1,0,2} becomes {0,0,0}. Because of the length check, an array installed by
     * setSelectTagArray with another length, such as {1,2}, is left as it is, and a null array is
     * skipped instead of throwing.
     */
    public void setDefaultSelect() {
        if (selectTagArray != null && selectTagArray.length == 3) {
            selectTagArray[0] = 0;
            selectTagArray[1] = 0;
            selectTagArray[2] = 0;
        }
    }

    public void setDetectNo(String detectNo) {
        this.detectNo = detectNo;
    }

    public void setDetectStatus(int detectStatus) {
        this.detectStatus = detectStatus;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setRecommendCases(List<CaseListBean> recommendCases) {
        this.recommendCases = recommendCases;
    }

    /**
     * Stores the caller's array reference, so later writes by the caller show through
     * getSelectTagArray, and setDefaultSelect then resets that same shared array.
     */
    public void setSelectTagArray(int[] selectTagArray) {
        this.selectTagArray = selectTagArray;
    }
}
