/*
 * Represents one card line in a store order: the card category, its image, a quantity and three
 * money amounts kept as strings. Nothing is derived here. In the sample, amount and totalAmount
 * are both "3000.00" with quantity 1, but the class never computes one from another, so callers
 * must not assume they agree.
 */
package com.welnora.vehicle.model.storeorder;

/**
 * This class does not implement Serializable, so Java serialization of any object graph holding
 * one throws NotSerializableException.
 */
public class StoreOrderCardBean {
    /**
     * amount : 3000.00
     * cardCategoryId : 124
     * cardCategoryName : 示例卡种1
     * cardImage : 9/welnora/bbfddd9f050b9a9759583eec46490cbf.png
     * payAmount : 555.00
     * quantity : 1
     * totalAmount : 3000.00
     */

    private String amount;
    private int cardCategoryId;
    private String cardCategoryName;
    /**
     * Stored exactly as received; the sample holds a relative path with no host.
     */
    private String cardImage;
    private String payAmount;
    private int quantity;
    private String totalAmount;

    public String getAmount() {
        return amount;
    }

    public int getCardCategoryId() {
        return cardCategoryId;
    }

    public String getCardCategoryName() {
        return cardCategoryName;
    }

    public String getCardImage() {
        return cardImage;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCardCategoryId(int cardCategoryId) {
        this.cardCategoryId = cardCategoryId;
    }

    public void setCardCategoryName(String cardCategoryName) {
        this.cardCategoryName = cardCategoryName;
    }

    public void setCardImage(String cardImage) {
        this.cardImage = cardImage;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
