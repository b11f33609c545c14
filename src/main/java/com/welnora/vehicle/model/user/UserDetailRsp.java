/*
 * Holds one user's details as a tree of mutable holders: the outer object wraps a DataBean with
 * the user's profile fields and three lists, one each of OwnerCardsBean, OwnerCarsBean and
 * CouponsBean. No method copies or checks anything; each getter returns its field as stored, so a
 * list handed to a setter is shared with whoever passed it. Code walking from getData() to a card,
 * car or coupon must null-check each step, since every object and list field starts null. Money
 * amounts are Strings throughout, so sums or comparisons need parsing first.
 */
package com.welnora.vehicle.model.user;

import java.util.List;

public class UserDetailRsp {

    /**
     * Null on a fresh instance, so getData().getOwnerCars() throws NullPointerException until
     * setData has run.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The ten scalar fields here have the same names and types as those of
         * UserListRsp.DataBean.PageDataBean, so copying between the two is a one-to-one pairing of
         * getters and setters.
         */
        private String cellphone;
        private String createdAt;
        private String headImgUrl;
        private int ownerId;
        private int storeId;
        private String subscribeAt;
        private String subscribeMsg;
        /**
         * An int that defaults to 0, so an unset status and a status of 0 look the same to
         * callers; this class defines no meaning for any value.
         */
        private int subscribeStatus;
        private String updatedAt;
        private String userName;
        /**
         * The three lists stay null until set, so a null list (never set) differs from an empty
         * one; a caller looping over getOwnerCards() or the others must check for null first.
         */
        private List<OwnerCardsBean> ownerCards;
        private List<OwnerCarsBean> ownerCars;
        private List<CouponsBean> ownerCoupons;

        public String getCellphone() {
            return cellphone;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public int getOwnerId() {
            return ownerId;
        }

        public int getStoreId() {
            return storeId;
        }

        public String getSubscribeAt() {
            return subscribeAt;
        }

        public String getSubscribeMsg() {
            return subscribeMsg;
        }

        public int getSubscribeStatus() {
            return subscribeStatus;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getUserName() {
            return userName;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setOwnerId(int ownerId) {
            this.ownerId = ownerId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setSubscribeAt(String subscribeAt) {
            this.subscribeAt = subscribeAt;
        }

        public void setSubscribeMsg(String subscribeMsg) {
            this.subscribeMsg = subscribeMsg;
        }

        public void setSubscribeStatus(int subscribeStatus) {
            this.subscribeStatus = subscribeStatus;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public List<CouponsBean> getOwnerCoupons() {
            return ownerCoupons;
        }

        /**
         * Stores the caller's list reference itself, so later adds or removes on that list show
         * through getOwnerCoupons.
         */
        public void setOwnerCoupons(List<CouponsBean> ownerCoupons) {
            this.ownerCoupons = ownerCoupons;
        }

        public List<OwnerCardsBean> getOwnerCards() {
            return ownerCards;
        }

        public void setOwnerCards(List<OwnerCardsBean> ownerCards) {
            this.ownerCards = ownerCards;
        }

        public List<OwnerCarsBean> getOwnerCars() {
            return ownerCars;
        }

        public void setOwnerCars(List<OwnerCarsBean> ownerCars) {
            this.ownerCars = ownerCars;
        }

        /**
         * One coupon. couponAmount and useAmount are text, so arithmetic on them needs parsing,
         * and validPeriod and validPeriodType are two separate ints that nothing here relates or
         * checks.
         */
        public static class CouponsBean {

            private String couponAmount;
            private String couponId;
            private String couponName;
            /**
             * The field is named getType, so its accessors become getGetType and setGetType under
             * the usual get/set prefix.
             */
            private String getType;
            /**
             * An int rather than a boolean, so any value is accepted; 0 is also what an unset
             * field holds.
             */
            private int isUsed;
            private String useAmount;
            private String usedName;
            private int validPeriod;
            private int validPeriodType;

            public String getCouponAmount() {
                return couponAmount;
            }

            public String getCouponId() {
                return couponId;
            }

            public String getCouponName() {
                return couponName;
            }

            public String getGetType() {
                return getType;
            }

            public int getIsUsed() {
                return isUsed;
            }

            public String getUseAmount() {
                return useAmount;
            }

            public String getUsedName() {
                return usedName;
            }

            public int getValidPeriod() {
                return validPeriod;
            }

            public int getValidPeriodType() {
                return validPeriodType;
            }

            public void setCouponAmount(String couponAmount) {
                this.couponAmount = couponAmount;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public void setGetType(String getType) {
                this.getType = getType;
            }

            public void setIsUsed(int isUsed) {
                this.isUsed = isUsed;
            }

            public void setUseAmount(String useAmount) {
                this.useAmount = useAmount;
            }

            public void setUsedName(String usedName) {
                this.usedName = usedName;
            }

            public void setValidPeriod(int validPeriod) {
                this.validPeriod = validPeriod;
            }

            public void setValidPeriodType(int validPeriodType) {
                this.validPeriodType = validPeriodType;
            }
        }

        /**
         * One card. All six money fields are Strings and nothing here ties them together: with
         * rechargeAmount "100" and usedAmount "30" stored, balanceAmount is not computed as "70"
         * but stays whatever was set, null by default.
         */
        public static class OwnerCardsBean {

            private String amount;
            private String balanceAmount;
            private String cardCategoryId;
            private String cardCategoryName;
            private String cardCode;
            private String giveAmount;
            /**
             * An int flag like isUsed on coupons, so 0 is both the default and a value a caller
             * may set on purpose.
             */
            private int isEnabled;
            private int memberId;
            private String price;
            private String rechargeAmount;
            private String usedAmount;
            private int validPeriod;
            private int validPeriodType;

            public String getAmount() {
                return amount;
            }

            public String getBalanceAmount() {
                return balanceAmount;
            }

            public String getCardCategoryId() {
                return cardCategoryId;
            }

            public String getCardCategoryName() {
                return cardCategoryName;
            }

            public String getCardCode() {
                return cardCode;
            }

            public String getGiveAmount() {
                return giveAmount;
            }

            public int getIsEnabled() {
                return isEnabled;
            }

            public int getMemberId() {
                return memberId;
            }

            public String getPrice() {
                return price;
            }

            public String getRechargeAmount() {
                return rechargeAmount;
            }

            public String getUsedAmount() {
                return usedAmount;
            }

            public int getValidPeriod() {
                return validPeriod;
            }

            public int getValidPeriodType() {
                return validPeriodType;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setBalanceAmount(String balanceAmount) {
                this.balanceAmount = balanceAmount;
            }

            public void setCardCategoryId(String cardCategoryId) {
                this.cardCategoryId = cardCategoryId;
            }

            public void setCardCategoryName(String cardCategoryName) {
                this.cardCategoryName = cardCategoryName;
            }

            public void setGiveAmount(String giveAmount) {
                this.giveAmount = giveAmount;
            }

            public void setIsEnabled(int isEnabled) {
                this.isEnabled = isEnabled;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setRechargeAmount(String rechargeAmount) {
                this.rechargeAmount = rechargeAmount;
            }

            public void setUsedAmount(String usedAmount) {
                this.usedAmount = usedAmount;
            }

            public void setValidPeriod(int validPeriod) {
                this.validPeriod = validPeriod;
            }

            public void setValidPeriodType(int validPeriodType) {
                this.validPeriodType = validPeriodType;
            }
        }

        /**
         * One car. carIds, carBrandId, carNo, carModel, mileage and vin are Strings and storeId an
         * int, the same names and types UserAddReq uses, so those values copy across with no
         * conversion; carId is a single int kept apart from the carIds text.
         */
        public static class OwnerCarsBean {

            private String carBrandId;
            private String carBrandImage;
            private String carBrandName;
            private int carId;
            private String carIds;
            private String carModel;
            private String carNo;
            /**
             * Text, not a number, so comparing or adding mileages needs parsing by the caller.
             */
            private String mileage;
            private int storeId;
            private String vin;

            public String getCarBrandId() {
                return carBrandId;
            }

            public String getCarBrandImage() {
                return carBrandImage;
            }

            public String getCarBrandName() {
                return carBrandName;
            }

            public int getCarId() {
                return carId;
            }

            public String getCarIds() {
                return carIds;
            }

            public String getCarModel() {
                return carModel;
            }

            public String getCarNo() {
                return carNo;
            }

            public String getMileage() {
                return mileage;
            }

            public int getStoreId() {
                return storeId;
            }

            public String getVin() {
                return vin;
            }

            public void setCarBrandId(String carBrandId) {
                this.carBrandId = carBrandId;
            }

            public void setCarBrandImage(String carBrandImage) {
                this.carBrandImage = carBrandImage;
            }

            public void setCarBrandName(String carBrandName) {
                this.carBrandName = carBrandName;
            }

            public void setCarId(int carId) {
                this.carId = carId;
            }

            public void setCarIds(String carIds) {
                this.carIds = carIds;
            }

            public void setCarModel(String carModel) {
                this.carModel = carModel;
            }

            public void setCarNo(String carNo) {
                this.carNo = carNo;
            }

            public void setMileage(String mileage) {
                this.mileage = mileage;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }
        }
    }
}
