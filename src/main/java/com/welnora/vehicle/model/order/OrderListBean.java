/*
 * Holds one entry of an order list: order number, status and pay status with their display names,
 * amounts, creation time, remark, a block of action flags, the car and owner details, and the
 * goods and item lines. Each nested bean is a plain value holder reached through the outer
 * getters. Every field is exposed by a getter and setter with no checks or derived values. Nested
 * objects and lists stay null until set, so readers must check them before walking into them.
 */
package com.welnora.vehicle.model.order;

import java.util.List;

/**
 * 订单列表数据
 */
public class OrderListBean {

    /**
     * Creation time is kept as a String as received; no date parsing happens here, so any
     * formatting or sorting by time is left to the caller.
     */
    private String createdAt;
    private String currentServiceTypeName;
    private OptShowBean optShow;
    private String orderNo;
    /**
     * Each status is stored twice, as an int code and as a ready display name. The two are set
     * separately, so nothing here keeps them in step.
     */
    private int orderStatus;
    private String orderStatusName;
    /**
     * payAmount and realAmount are both Strings, so any comparison or difference between them
     * needs parsing by the caller; this class never relates them.
     */
    private String payAmount;
    private int payStatus;
    private String payStatusName;
    private String realAmount;
    /**
     * The car and owner details for the order; null until setStoreCarInfo is called.
     */
    private StoreCarInfoBean storeCarInfo;
    private String storeRemark;
    /**
     * Goods and items are separate lists with their own bean types, and either may be null rather
     * than empty when not set.
     */
    private List<OrderGoodsBean> orderGoods;
    private List<OrderItemBean> orderItem;


    public String getCreatedAt() {
        return createdAt;
    }

    public String getCurrentServiceTypeName() {
        return currentServiceTypeName;
    }

    public OptShowBean getOptShow() {
        return optShow;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean.
     */
    public List<OrderGoodsBean> getOrderGoods() {
        return orderGoods;
    }

    public List<OrderItemBean> getOrderItem() {
        return orderItem;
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

    public String getPayAmount() {
        return payAmount;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getPayStatusName() {
        return payStatusName;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public StoreCarInfoBean getStoreCarInfo() {
        return storeCarInfo;
    }

    public String getStoreRemark() {
        return storeRemark;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrentServiceTypeName(String currentServiceTypeName) {
        this.currentServiceTypeName = currentServiceTypeName;
    }

    public void setOptShow(OptShowBean optShow) {
        this.optShow = optShow;
    }

    /**
     * Keeps the passed list reference as it is, so later changes the caller makes to that list are
     * seen here.
     */
    public void setOrderGoods(List<OrderGoodsBean> orderGoods) {
        this.orderGoods = orderGoods;
    }

    public void setOrderItem(List<OrderItemBean> orderItem) {
        this.orderItem = orderItem;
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

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayStatusName(String payStatusName) {
        this.payStatusName = payStatusName;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public void setStoreCarInfo(StoreCarInfoBean storeCarInfo) {
        this.storeCarInfo = storeCarInfo;
    }

    public void setStoreRemark(String storeRemark) {
        this.storeRemark = storeRemark;
    }

    /**
     * Groups the per-order action flags (cancel, paid, refund, repaired, settle) with a cancel
     * label and an operation name. Each isShow field is an int flag rather than a boolean, and all
     * read 0 until set.
     */
    public static class OptShowBean {

        /**
         * The cancel label and the isShowCancel flag are set independently, so a label can be
         * present while the flag is 0.
         */
        private String cancelName;
        private int isShowCancel;
        private int isShowPaid;
        private int isShowRefund;
        private int isShowRepaired;
        private int isShowSettle;
        private String optname;


        public String getCancelName() {
            return cancelName;
        }

        public int getIsShowCancel() {
            return isShowCancel;
        }

        public int getIsShowPaid() {
            return isShowPaid;
        }

        public int getIsShowRefund() {
            return isShowRefund;
        }

        public int getIsShowRepaired() {
            return isShowRepaired;
        }

        public int getIsShowSettle() {
            return isShowSettle;
        }

        public String getOptname() {
            return optname;
        }

        public void setCancelName(String cancelName) {
            this.cancelName = cancelName;
        }

        public void setIsShowCancel(int isShowCancel) {
            this.isShowCancel = isShowCancel;
        }

        public void setIsShowPaid(int isShowPaid) {
            this.isShowPaid = isShowPaid;
        }

        public void setIsShowRefund(int isShowRefund) {
            this.isShowRefund = isShowRefund;
        }

        public void setIsShowRepaired(int isShowRepaired) {
            this.isShowRepaired = isShowRepaired;
        }

        public void setIsShowSettle(int isShowSettle) {
            this.isShowSettle = isShowSettle;
        }

        public void setOptname(String optname) {
            this.optname = optname;
        }
    }

    /**
     * Describes the car on the order and its owner: brand, model, car number and identifiers,
     * year, mileage, contact phone, owner name and sex, and a WeChat owner flag. carBrandId,
     * carId, ownerId, ownerSex and isWechatOwner are ints and read 0 when unset; the rest are
     * Strings and read null.
     */
    public static class StoreCarInfoBean {

        private int carBrandId;
        private String carBrandImage;
        private String carBrandName;
        /**
         * The field and its accessors are spelled carEmssion, so code must use getCarEmssion and
         * setCarEmssion exactly.
         */
        private String carEmssion;
        /**
         * carId is an int while carIds is a String, and the two are set separately; nothing here
         * ties one to the other.
         */
        private int carId;
        private String carIds;
        private String carModel;
        private String carName;
        private String carNo;
        private String carYear;
        private String cellphone;
        private int isWechatOwner;
        /**
         * Mileage is text, so units and number parsing are up to the caller.
         */
        private String mileage;
        private int ownerId;
        private String ownerName;
        private int ownerSex;
        /**
         * storeId is a String in this bean, while the order request classes in this package hold
         * storeId as an int, so passing it across needs a conversion.
         */
        private String storeId;
        private String vin;


        public int getCarBrandId() {
            return carBrandId;
        }

        public String getCarBrandImage() {
            return carBrandImage;
        }

        public String getCarBrandName() {
            return carBrandName;
        }

        public String getCarEmssion() {
            return carEmssion;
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

        public String getCarName() {
            return carName;
        }

        public String getCarNo() {
            return carNo;
        }

        public String getCarYear() {
            return carYear;
        }

        public String getCellphone() {
            return cellphone;
        }

        public int getIsWechatOwner() {
            return isWechatOwner;
        }

        public String getMileage() {
            return mileage;
        }

        public int getOwnerId() {
            return ownerId;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public int getOwnerSex() {
            return ownerSex;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getVin() {
            return vin;
        }

        public void setCarBrandId(int carBrandId) {
            this.carBrandId = carBrandId;
        }

        public void setCarBrandImage(String carBrandImage) {
            this.carBrandImage = carBrandImage;
        }

        public void setCarBrandName(String carBrandName) {
            this.carBrandName = carBrandName;
        }

        public void setCarEmssion(String carEmssion) {
            this.carEmssion = carEmssion;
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

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public void setCarYear(String carYear) {
            this.carYear = carYear;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public void setIsWechatOwner(int isWechatOwner) {
            this.isWechatOwner = isWechatOwner;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public void setOwnerId(int ownerId) {
            this.ownerId = ownerId;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public void setOwnerSex(int ownerSex) {
            this.ownerSex = ownerSex;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }

    /**
     * One goods line of the order: code, id, title, unit title, quantity, unit and pay prices, pay
     * amount and goodsmount. Every value is a String, quantities and prices included, so totals
     * such as quantity times price are not computed here and no numeric check is made.
     */
    public static class OrderGoodsBean {

        private String goodsCode;
        private String goodsId;
        private String goodsQuantity;
        private String goodsPayAmount;
        private String goodsTitle;
        private String goodsUnitPrice;
        private String goodsUnitTitle;
        private String goodsmount;
        /**
         * payUnitPrice is held apart from goodsUnitPrice, and no relation between them is
         * enforced.
         */
        private String payUnitPrice;

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsPayAmount() {
            return goodsPayAmount;
        }

        public String getGoodsQuantity() {
            return goodsQuantity;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public String getGoodsUnitPrice() {
            return goodsUnitPrice;
        }

        public String getGoodsUnitTitle() {
            return goodsUnitTitle;
        }

        public String getGoodsmount() {
            return goodsmount;
        }

        public String getPayUnitPrice() {
            return payUnitPrice;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsPayAmount(String goodsPayAmount) {
            this.goodsPayAmount = goodsPayAmount;
        }

        public void setGoodsQuantity(String goodsQuantity) {
            this.goodsQuantity = goodsQuantity;
        }

        public void setGoodsTitle(String goodsTitle) {
            this.goodsTitle = goodsTitle;
        }

        public void setGoodsUnitPrice(String goodsUnitPrice) {
            this.goodsUnitPrice = goodsUnitPrice;
        }

        public void setGoodsUnitTitle(String goodsUnitTitle) {
            this.goodsUnitTitle = goodsUnitTitle;
        }

        public void setGoodsmount(String goodsmount) {
            this.goodsmount = goodsmount;
        }

        public void setPayUnitPrice(String payUnitPrice) {
            this.payUnitPrice = payUnitPrice;
        }


    }

    /**
     * One service item line of the order with its id, title, quantity, remark, total amount and
     * work amount, all kept as Strings. totalAmount and workAmount are stored separately, so any
     * sum or check between them is left to the caller.
     */
    public static class OrderItemBean {

        private String itemId;
        private String itemQuantity;
        private String itemTitle;
        private String remark;
        private String totalAmount;
        private String workAmount;


        public String getItemId() {
            return itemId;
        }

        public String getItemQuantity() {
            return itemQuantity;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public String getRemark() {
            return remark;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getWorkAmount() {
            return workAmount;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setItemQuantity(String itemQuantity) {
            this.itemQuantity = itemQuantity;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setWorkAmount(String workAmount) {
            this.workAmount = workAmount;
        }


    }
}
