package com.welnora.vehicle.mvp.contract.card.common;

/**
 * One project on a member card or a card record, with its count and total amount.
 */
public class CardProjectBean {
    private String itemName;
    private int itemQuantity;
    private String totalAmount;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemQuantity() {
        return itemQuantity;
    }

    public void setItemQuantity(int itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
