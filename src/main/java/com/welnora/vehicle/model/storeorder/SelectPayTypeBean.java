/*
 * Describes one selectable payment method as a text key, a display name and an integer type, each
 * stored and returned unchanged.
 */
package com.welnora.vehicle.model.storeorder;

import java.io.Serializable;

/**
 * Implements Serializable so that lists of these options, such as payList in
 * StoreCardOrderInfoBean, can be written as part of other Serializable objects.
 */
public class SelectPayTypeBean implements Serializable {

    /**
     * payKey : offlinePay
     * payName : 线下支付
     * payType : 1
     */

    private String payKey;
    private String payName;
    /**
     * This is a primitive, so a value that was never set reads as 0.
     */
    private int payType;

    public String getPayKey() {
        return payKey;
    }

    public String getPayName() {
        return payName;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayKey(String payKey) {
        this.payKey = payKey;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
