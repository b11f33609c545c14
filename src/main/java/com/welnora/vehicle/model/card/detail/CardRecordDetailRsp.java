/*
 * Holds the details of one card record, whether it opened a card or topped one up. It covers the
 * member and store, the card type and validity, the money, the commission, and four lists of
 * chosen and given projects and goods. Integer isShow flags come with the lists and the charge
 * amount, so one holder serves every kind of record and the flags mark which parts apply.
 */
package com.welnora.vehicle.model.card.detail;

import com.welnora.vehicle.mvp.contract.card.common.CardGoodBean;
import com.welnora.vehicle.mvp.contract.card.common.CardProjectBean;

import java.util.List;

/**
 * 会员卡记录详情（开卡、余额储值、项目储值）
 */
public class CardRecordDetailRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Validity reads as a pair, as in CardDetailRsp: validPeriod 3 with validPeriodType 3 means
     * three years, and validPeriod 0 means no limit whatever the type. The amounts here are
     * floats, unlike the String amounts of the request and list types, so they can be summed
     * directly, but a value such as 0.1 is stored only approximately.
     */
    public static class DataBean {
        /**
         * memberName, memberCellphone and companyName are Strings and are null until set.
         */
        private String memberName;
        private String memberCellphone;
        private String companyName;
        /**
         * createdAt is a String; no date parsing happens here.
         */
        private String createdAt;
        private String cardCategoryName;
        /**
         * 有效期，0 为长期有效
         */
        private int validPeriod;
        /**
         * 有效期类型(1天, 2月, 3年)
         */
        private int validPeriodType;
        /**
         * rechargeAmount, giveAmount and amount default to 0 when absent, so a record without them
         * reads as 0 rather than failing.
         */
        private float rechargeAmount;
        private float giveAmount;
        private float amount;
        /**
         * price and paidAmount are separate floats; nothing here ties one to the other or to
         * amount.
         */
        private float price;
        private float paidAmount;
        /**
         * 提成类型(1百分比, 2指定金额)
         */
        private int commissionType;
        /**
         * commissionValue is read with commissionType: with type 1 a value of 10 is ten percent,
         * and with type 2 it is an amount of 10. It stays a String even though the money fields
         * above are floats.
         */
        private String commissionValue;
        /**
         * The mechanic is given by name here, whereas the charge request sends an id.
         */
        private String commissionMechanicName;
        /**
         * The isShow flags are ints, not booleans, and default to 0 when absent. Each of the first
         * four pairs with the list of the same name, and isShowChargeAmount pairs with the charge
         * amount.
         */
        private int isShowChooseItems;
        private int isShowChooseGoods;
        private int isShowGivingItems;
        private int isShowGivingGoods;
        private int isShowChargeAmount;
        /**
         * chooseItems and givingItems share CardProjectBean, and chooseGoods and givingGoods share
         * CardGoodBean, so one row layout can serve both a chosen and a given list. Any of the
         * four lists is null until set.
         */
        private List<CardProjectBean> chooseItems;
        private List<CardProjectBean> givingItems;
        private List<CardGoodBean> chooseGoods;
        private List<CardGoodBean> givingGoods;

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getMemberCellphone() {
            return memberCellphone;
        }

        public void setMemberCellphone(String memberCellphone) {
            this.memberCellphone = memberCellphone;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getCardCategoryName() {
            return cardCategoryName;
        }

        public void setCardCategoryName(String cardCategoryName) {
            this.cardCategoryName = cardCategoryName;
        }

        public int getValidPeriod() {
            return validPeriod;
        }

        public void setValidPeriod(int validPeriod) {
            this.validPeriod = validPeriod;
        }

        public int getValidPeriodType() {
            return validPeriodType;
        }

        public void setValidPeriodType(int validPeriodType) {
            this.validPeriodType = validPeriodType;
        }

        public float getRechargeAmount() {
            return rechargeAmount;
        }

        public void setRechargeAmount(float rechargeAmount) {
            this.rechargeAmount = rechargeAmount;
        }

        public float getGiveAmount() {
            return giveAmount;
        }

        public void setGiveAmount(float giveAmount) {
            this.giveAmount = giveAmount;
        }

        public float getAmount() {
            return amount;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public float getPaidAmount() {
            return paidAmount;
        }

        public void setPaidAmount(float paidAmount) {
            this.paidAmount = paidAmount;
        }

        public int getCommissionType() {
            return commissionType;
        }

        public void setCommissionType(int commissionType) {
            this.commissionType = commissionType;
        }

        public String getCommissionValue() {
            return commissionValue;
        }

        public void setCommissionValue(String commissionValue) {
            this.commissionValue = commissionValue;
        }

        public String getCommissionMechanicName() {
            return commissionMechanicName;
        }

        public void setCommissionMechanicName(String commissionMechanicName) {
            this.commissionMechanicName = commissionMechanicName;
        }

        public int getIsShowChooseItems() {
            return isShowChooseItems;
        }

        public void setIsShowChooseItems(int isShowChooseItems) {
            this.isShowChooseItems = isShowChooseItems;
        }

        public int getIsShowChooseGoods() {
            return isShowChooseGoods;
        }

        public void setIsShowChooseGoods(int isShowChooseGoods) {
            this.isShowChooseGoods = isShowChooseGoods;
        }

        public int getIsShowGivingItems() {
            return isShowGivingItems;
        }

        public void setIsShowGivingItems(int isShowGivingItems) {
            this.isShowGivingItems = isShowGivingItems;
        }

        public int getIsShowGivingGoods() {
            return isShowGivingGoods;
        }

        public void setIsShowGivingGoods(int isShowGivingGoods) {
            this.isShowGivingGoods = isShowGivingGoods;
        }

        public int getIsShowChargeAmount() {
            return isShowChargeAmount;
        }

        public void setIsShowChargeAmount(int isShowChargeAmount) {
            this.isShowChargeAmount = isShowChargeAmount;
        }

        public List<CardProjectBean> getChooseItems() {
            return chooseItems;
        }

        public void setChooseItems(List<CardProjectBean> chooseItems) {
            this.chooseItems = chooseItems;
        }

        public List<CardProjectBean> getGivingItems() {
            return givingItems;
        }

        public void setGivingItems(List<CardProjectBean> givingItems) {
            this.givingItems = givingItems;
        }

        public List<CardGoodBean> getChooseGoods() {
            return chooseGoods;
        }

        public void setChooseGoods(List<CardGoodBean> chooseGoods) {
            this.chooseGoods = chooseGoods;
        }

        public List<CardGoodBean> getGivingGoods() {
            return givingGoods;
        }

        public void setGivingGoods(List<CardGoodBean> givingGoods) {
            this.givingGoods = givingGoods;
        }
    }
}
