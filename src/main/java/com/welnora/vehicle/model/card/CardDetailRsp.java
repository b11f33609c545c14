/*
 * Holds a member card's details: the member, the card type, the amount and validity, and the
 * projects and goods chosen for the card. All values are stored as given; nothing here converts
 * the amount or works out an expiry date.
 */
package com.welnora.vehicle.model.card;

import com.welnora.vehicle.mvp.contract.card.common.CardGoodBean;
import com.welnora.vehicle.mvp.contract.card.common.CardProjectBean;

import java.util.List;

/**
 * 会员卡详情
 */
public class CardDetailRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Validity is read from two fields together: validPeriod 6 with validPeriodType 2 means six
     * months, and validPeriod 0 means no limit whatever the type. The getters return the fields
     * unchanged, so any such reading happens in the caller.
     */
    public static class DataBean {
        /**
         * memberName and memberCellphone describe the card holder; both are null until set.
         */
        private String memberName;
        private String memberCellphone;
        private String cardCategoryName;
        /**
         * amount is a String, unlike the float amounts of CardRecordDetailRsp, so any arithmetic
         * on it needs parsing first.
         */
        private String amount;
        private String companyName;
        /**
         * 有效期，0 为长期有效
         */
        private int validPeriod;
        /**
         * 有效期类型(1天, 2月, 3年)
         */
        private int validPeriodType;
        /**
         * createdAt is a String kept as received; no date parsing happens here.
         */
        private String createdAt;
        /**
         * These are the chosen projects and the chosen goods; either list is null when unset, so
         * check it before iterating.
         */
        private List<CardProjectBean> chooseItems;
        private List<CardGoodBean> chooseGoods;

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

        public String getCardCategoryName() {
            return cardCategoryName;
        }

        public void setCardCategoryName(String cardCategoryName) {
            this.cardCategoryName = cardCategoryName;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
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

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public List<CardProjectBean> getChooseItems() {
            return chooseItems;
        }

        public void setChooseItems(List<CardProjectBean> chooseItems) {
            this.chooseItems = chooseItems;
        }

        public List<CardGoodBean> getChooseGoods() {
            return chooseGoods;
        }

        public void setChooseGoods(List<CardGoodBean> chooseGoods) {
            this.chooseGoods = chooseGoods;
        }
    }
}
