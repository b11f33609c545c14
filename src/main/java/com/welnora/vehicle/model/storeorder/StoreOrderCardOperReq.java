/*
 * Holds the parameters shared by closing a card order and viewing its details. These are ids for
 * user, store, member, owner, card category, card and the collecting mechanic, plus the member's
 * name, phone and the payment type. Only setters exist, and every int field stays 0 when its
 * setter is never called.
 */
package com.welnora.vehicle.model.storeorder;

/**
 * Description:  "成交/详情 "共同参数
 */
public class StoreOrderCardOperReq {
    private int userId;
    private int storeId;
    private String orderNo;   //FCO10020161213053399680
    private int memberId;
    private String memberName;
    private String memberCellphone;
    /**
     * Has the same int type as SelectPayTypeBean.payType, so a chosen option's value can be passed
     * straight through without conversion.
     */
    private int payType;            //付款类型
    private int ownerId;
    /**
     * Matches the int type of cardCategoryId in StoreOrderCardBean.
     */
    private int cardCategoryId;   //卡种ID
    private int payMechanicId;             //收款人
    private int cardId;


    public void setCardCategoryId(int cardCategoryId) {
        this.cardCategoryId = cardCategoryId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setMemberCellphone(String memberCellphone) {
        this.memberCellphone = memberCellphone;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setPayMechanicId(int payMechanicId) {
        this.payMechanicId = payMechanicId;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
