/*
 * Wraps a card category's full details in an outer object whose only content is a nested DataBean,
 * reached through getData. DataBean combines scalar values (text amounts, int ids, flags and
 * validity settings) with a list of commission type strings and four lists of goods and item
 * entries reused from the goods and project select responses. No method fills, filters or totals
 * anything. Totals are stored text rather than values computed from the lists, and lists are held
 * by reference, so the list passed to a setter is the same object its getter returns.
 */
package com.welnora.vehicle.model.card;

import com.welnora.vehicle.model.goods.select.GoodSelectRsp;
import com.welnora.vehicle.model.project.ProjectSelectRsp;

import java.util.List;

public class CardCategoryDetailRsp {

    /**
     * data starts null, and getData returns null until setData is called or the field is
     * populated, so callers must check it before reading into it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is static, so it can be created without an outer instance, and the outer class
     * holds at most one.
     */
    public static class DataBean {

        private String amount;
        private int cardCategoryId;
        private String cardCategoryName;
        private int cardType;
        /**
         * chooseTotalAmount, goodsTotalAmount, itemTotalAmount and totalAmount are independent
         * strings. For example, adding two entries to chooseGoods does not change
         * goodsTotalAmount, which holds only what was set.
         */
        private String chooseTotalAmount;
        private int commissionType;
        /**
         * commissionTypeMsg is text stored beside the int commissionType. Nothing maps one to the
         * other, so they agree only if set together.
         */
        private String commissionTypeMsg;
        private String commissionValue;
        private String createdAt;
        private String giveAmount;
        private String goodsTotalAmount;
        private int isEnabled;
        /**
         * The isShow fields are int flags stored apart from the lists beside them. A value of 0 in
         * isShowChooseGoods does not empty chooseGoods, and an empty list does not change the
         * flag.
         */
        private int isShowChargeAmount;
        private int isShowChooseGoods;
        private int isShowChooseItems;
        private int isShowGivingGoods;
        private int isShowGivingItems;
        private String itemTotalAmount;
        private String price;
        private String rechargeAmount;
        private int storeId;
        private String totalAmount;
        private String updatedAt;
        private int validPeriod;
        private int validPeriodType;
        /**
         * chooseGoods and givingGoods share GoodSelectRsp.DataBean.PageDataBean, and chooseItems
         * and givingItems share ProjectSelectRsp.DataBean.PageDataBean. Entries of either kind can
         * therefore move between a choose list and a giving list without conversion.
         */
        private List<GoodSelectRsp.DataBean.PageDataBean> chooseGoods;
        private List<ProjectSelectRsp.DataBean.PageDataBean> chooseItems;
        /**
         * configCommissionTypes is a list of strings while commissionType is a single int, and
         * nothing here checks that commissionType matches an entry in the list.
         */
        private List<String> configCommissionTypes;
        private List<GoodSelectRsp.DataBean.PageDataBean> givingGoods;
        private List<ProjectSelectRsp.DataBean.PageDataBean> givingItems;

        public String getAmount() {
            return amount;
        }

        public int getCardCategoryId() {
            return cardCategoryId;
        }

        public String getCardCategoryName() {
            return cardCategoryName;
        }

        public int getCardType() {
            return cardType;
        }

        public String getChooseTotalAmount() {
            return chooseTotalAmount;
        }

        public int getCommissionType() {
            return commissionType;
        }

        public String getCommissionTypeMsg() {
            return commissionTypeMsg;
        }

        public String getCommissionValue() {
            return commissionValue;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getGiveAmount() {
            return giveAmount;
        }

        public String getGoodsTotalAmount() {
            return goodsTotalAmount;
        }

        public int getIsEnabled() {
            return isEnabled;
        }

        public int getIsShowChargeAmount() {
            return isShowChargeAmount;
        }

        public int getIsShowChooseGoods() {
            return isShowChooseGoods;
        }

        public int getIsShowChooseItems() {
            return isShowChooseItems;
        }

        public int getIsShowGivingGoods() {
            return isShowGivingGoods;
        }

        public int getIsShowGivingItems() {
            return isShowGivingItems;
        }

        public String getItemTotalAmount() {
            return itemTotalAmount;
        }

        public String getPrice() {
            return price;
        }

        public String getRechargeAmount() {
            return rechargeAmount;
        }

        public int getStoreId() {
            return storeId;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public int getValidPeriod() {
            return validPeriod;
        }

        public int getValidPeriodType() {
            return validPeriodType;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean. The result is null if no list was set.
         */
        public List<GoodSelectRsp.DataBean.PageDataBean> getChooseGoods() {
            return chooseGoods;
        }

        public List<ProjectSelectRsp.DataBean.PageDataBean> getChooseItems() {
            return chooseItems;
        }

        public List<String> getConfigCommissionTypes() {
            return configCommissionTypes;
        }

        public List<GoodSelectRsp.DataBean.PageDataBean> getGivingGoods() {
            return givingGoods;
        }

        public List<ProjectSelectRsp.DataBean.PageDataBean> getGivingItems() {
            return givingItems;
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

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public void setChooseTotalAmount(String chooseTotalAmount) {
            this.chooseTotalAmount = chooseTotalAmount;
        }

        public void setCommissionType(int commissionType) {
            this.commissionType = commissionType;
        }

        public void setCommissionTypeMsg(String commissionTypeMsg) {
            this.commissionTypeMsg = commissionTypeMsg;
        }

        public void setCommissionValue(String commissionValue) {
            this.commissionValue = commissionValue;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setGiveAmount(String giveAmount) {
            this.giveAmount = giveAmount;
        }

        public void setGoodsTotalAmount(String goodsTotalAmount) {
            this.goodsTotalAmount = goodsTotalAmount;
        }

        public void setIsEnabled(int isEnabled) {
            this.isEnabled = isEnabled;
        }

        public void setIsShowChargeAmount(int isShowChargeAmount) {
            this.isShowChargeAmount = isShowChargeAmount;
        }

        public void setIsShowChooseGoods(int isShowChooseGoods) {
            this.isShowChooseGoods = isShowChooseGoods;
        }

        public void setIsShowChooseItems(int isShowChooseItems) {
            this.isShowChooseItems = isShowChooseItems;
        }

        public void setIsShowGivingGoods(int isShowGivingGoods) {
            this.isShowGivingGoods = isShowGivingGoods;
        }

        public void setIsShowGivingItems(int isShowGivingItems) {
            this.isShowGivingItems = isShowGivingItems;
        }

        public void setItemTotalAmount(String itemTotalAmount) {
            this.itemTotalAmount = itemTotalAmount;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRechargeAmount(String rechargeAmount) {
            this.rechargeAmount = rechargeAmount;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setValidPeriod(int validPeriod) {
            this.validPeriod = validPeriod;
        }

        public void setValidPeriodType(int validPeriodType) {
            this.validPeriodType = validPeriodType;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through getChooseGoods.
         */
        public void setChooseGoods(List<GoodSelectRsp.DataBean.PageDataBean> chooseGoods) {
            this.chooseGoods = chooseGoods;
        }

        public void setChooseItems(List<ProjectSelectRsp.DataBean.PageDataBean> chooseItems) {
            this.chooseItems = chooseItems;
        }

        public void setConfigCommissionTypes(List<String> configCommissionTypes) {
            this.configCommissionTypes = configCommissionTypes;
        }

        /**
         * Stores null as given, after which getGivingGoods returns null rather than an empty list.
         */
        public void setGivingGoods(List<GoodSelectRsp.DataBean.PageDataBean> givingGoods) {
            this.givingGoods = givingGoods;
        }

        public void setGivingItems(List<ProjectSelectRsp.DataBean.PageDataBean> givingItems) {
            this.givingItems = givingItems;
        }

    }
}
