/*
 * Describes one order as returned in a store order list: buyer and owner details, money figures,
 * status and pay settings, plus nested lists of goods lines, cards and pay type choices. The outer
 * class and the nested OptShowBean only store and return what they are given. Any rule about which
 * actions to show, or how the amounts relate, lies with the code that fills or reads them.
 */
package com.welnora.vehicle.model.storeorder;

import java.util.List;

public class StoreOrderListBean {

    /**
     * cardAmount, couponAmount, discountAmount, payAmount and realAmount are Strings, so they must
     * be parsed before any arithmetic, and nothing here checks that they add up.
     */
    private String cardAmount;
    private String cellphone;
    private String companyName;
    private String couponAmount;
    private String createdAt;
    private String discountAmount;
    /**
     * isShowPayName is a String, unlike the int isShow flags in OptShowBean, so code testing it
     * must compare text rather than numbers.
     */
    private String isShowPayName;
    private String nickName;
    /**
     * optShow is null until setOptShow is called, so readers of getOptShow need a null check
     * before reading its flags.
     */
    private OptShowBean optShow;
    /**
     * The three lists are held by reference: each setter stores the list it is given and each
     * getter returns that same list, so a change made through either is seen by the bean, and each
     * list is null until set.
     */
    private List<StoreOrderCardBean> orderCard;
    private List<StoreOrderGoodBean> orderGoods;
    private String orderNo;
    /**
     * orderStatus and orderType are ints that read as 0 until set, and orderStatusName is stored
     * separately, so the code and its text can disagree if only one of them is updated.
     */
    private int orderStatus;
    private String orderStatusName;
    private int orderType;
    private int ownerId;
    private String ownerName;
    private String payAmount;
    private List<SelectPayTypeBean> payConfig;
    private String payName;
    private String payStatusName;
    /**
     * payType is an int kept beside payName and payStatusName, and all three are set independently
     * of each other.
     */
    private int payType;
    private String realAmount;
    private String storeRemark;

    public void setCardAmount(String cardAmount) {
        this.cardAmount = cardAmount;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setIsShowPayName(String isShowPayName) {
        this.isShowPayName = isShowPayName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOptShow(OptShowBean optShow) {
        this.optShow = optShow;
    }

    public void setOrderCard(List<StoreOrderCardBean> orderCard) {
        this.orderCard = orderCard;
    }

    public void setOrderGoods(List<StoreOrderGoodBean> orderGoods) {
        this.orderGoods = orderGoods;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayConfig(List<SelectPayTypeBean> payConfig) {
        this.payConfig = payConfig;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPayStatusName(String payStatusName) {
        this.payStatusName = payStatusName;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public void setStoreRemark(String storeRemark) {
        this.storeRemark = storeRemark;
    }

    public String getCardAmount() {
        return cardAmount;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getIsShowPayName() {
        return isShowPayName;
    }

    public String getNickName() {
        return nickName;
    }

    public OptShowBean getOptShow() {
        return optShow;
    }

    public List<StoreOrderCardBean> getOrderCard() {
        return orderCard;
    }

    /**
     * Returns the stored goods list itself, or null when no list was set, so a loop over it needs
     * a null check.
     */
    public List<StoreOrderGoodBean> getOrderGoods() {
        return orderGoods;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public List<SelectPayTypeBean> getPayConfig() {
        return payConfig;
    }

    public String getPayName() {
        return payName;
    }

    public String getPayStatusName() {
        return payStatusName;
    }

    public int getPayType() {
        return payType;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public String getStoreRemark() {
        return storeRemark;
    }

    /**
     * Because OptShowBean is a static nested class, it can be created without an outer
     * StoreOrderListBean and attached to any of them through setOptShow.
     */
    public static class OptShowBean {

        private String cancelName;
        /**
         * The isShow flags are ints that read as 0 when never set, and nothing here limits them to
         * particular values.
         */
        private int isShowCancel;
        private int isShowPaid;
        private int isShowSettle;
        private String optName;


        public void setCancelName(String cancelName) {
            this.cancelName = cancelName;
        }

        public void setIsShowCancel(int isShowCancel) {
            this.isShowCancel = isShowCancel;
        }

        public void setIsShowPaid(int isShowPaid) {
            this.isShowPaid = isShowPaid;
        }

        public void setIsShowSettle(int isShowSettle) {
            this.isShowSettle = isShowSettle;
        }

        public void setOptName(String optName) {
            this.optName = optName;
        }

        public String getCancelName() {
            return cancelName;
        }

        public int getIsShowCancel() {
            return isShowCancel;
        }

        public int getIsShowPaid() {
            return isShowPaid;
        }

        public int getIsShowSettle() {
            return isShowSettle;
        }

        public String getOptName() {
            return optName;
        }
    }
}
