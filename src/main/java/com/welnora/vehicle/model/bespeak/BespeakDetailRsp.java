/*
 * Models the response for a reservation order's detail, where the top-level data field holds one
 * DataBean. DataBean carries the order header (order number, amounts, remark, reservation time,
 * content and type, mechanic and store IDs), a StoreCarInfoBean with the car and owner, and a list
 * of OrderItemBean entries. Each item in turn holds a list of OrderGoodsBean parts, so a reader
 * walks from data to storeCarInfo or orderItem, then to each item's orderGoods. Money values are
 * strings throughout, so callers must parse them before adding them up; nothing here computes
 * amounts or checks that they agree.
 */
package com.welnora.vehicle.model.bespeak;

import java.util.List;

/**
 * Function:获取预约单详情 Response 请求类
 */
public class BespeakDetailRsp {

    /**
     * Null until setData runs; every nested read starts here.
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
         * amount, realAmount and discountAmount are separate strings, and realAmount is not
         * computed from the other two here, so a caller who needs amount minus discountAmount must
         * do that arithmetic itself.
         */
        private String amount;
        /**
         * Numeric order ID, kept beside the textual orderNo.
         */
        private int id;
        /**
         * The mechanic ID is a string, the same type as BespeakAddReq's mechanicId.
         */
        private String mechanicId;
        private String orderNo;
        private String realAmount;
        private String remark;
        /**
         * Reservation time as text, the same type as in BespeakAddReq, so it can be passed across
         * without conversion.
         */
        private String reservationAt;
        private String reservationContent;
        /**
         * A string here, while BespeakAddReq sends reservationType as an int, so a round trip of a
         * value like 3 means converting between 3 and "3".
         */
        private String reservationType;
        /**
         * A string here, but the nested StoreCarInfoBean keeps storeId as an int.
         */
        private String storeId;
        private String discountAmount;

        private StoreCarInfoBean storeCarInfo;

        /**
         * Line items of the order; the field is null, not an empty list, if it was never set.
         */
        private List<OrderItemBean> orderItem;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMechanicId() {
            return mechanicId;
        }

        public void setMechanicId(String mechanicId) {
            this.mechanicId = mechanicId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getRealAmount() {
            return realAmount;
        }

        public void setRealAmount(String realAmount) {
            this.realAmount = realAmount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getReservationAt() {
            return reservationAt;
        }

        public void setReservationAt(String reservationAt) {
            this.reservationAt = reservationAt;
        }

        public String getReservationContent() {
            return reservationContent;
        }

        public void setReservationContent(String reservationContent) {
            this.reservationContent = reservationContent;
        }

        public String getReservationType() {
            return reservationType;
        }

        public void setReservationType(String reservationType) {
            this.reservationType = reservationType;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        /**
         * Declared after its accessors; with no initializer, its position has no effect and it
         * behaves like the fields above.
         */
        private String serviceType;

        public StoreCarInfoBean getStoreCarInfo() {
            return storeCarInfo;
        }

        public void setStoreCarInfo(StoreCarInfoBean storeCarInfo) {
            this.storeCarInfo = storeCarInfo;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this object.
         */
        public List<OrderItemBean> getOrderItem() {
            return orderItem;
        }

        public void setOrderItem(List<OrderItemBean> orderItem) {
            this.orderItem = orderItem;
        }

        /**
         * Same shape as the StoreCarInfoBean in BespeakCarInfoRsp plus headimgurl, but storeId is
         * an int here, so the two are separate types and cannot be swapped for each other.
         */
        public static class StoreCarInfoBean {
            private String carBrandId;
            private String carBrandImage;
            private String carBrandName;
            /**
             * Single numeric car ID beside the string carIds; neither is derived from the other.
             */
            private int carId;
            private String carIds;
            private String carModel;
            private String carNo;
            private String cellphone;
            private String headimgurl;
            /**
             * An int flag; an unset value reads as 0.
             */
            private int isWechatOwner;
            /**
             * Mileage is kept as text; parse it before comparing.
             */
            private String mileage;
            /**
             * An int owner ID, while BespeakAddReq takes ownerId as a string, so copying it over
             * means converting, e.g. 7 to "7".
             */
            private int ownerId;
            private String ownerName;
            /**
             * An int code, not a boolean or enum; an unset value reads as 0.
             */
            private int ownerSex;
            /**
             * An int store ID; an unset value reads as 0 and cannot be told apart from a real 0.
             */
            private int storeId;
            private String vin;

            public String getCarBrandId() {
                return carBrandId;
            }

            public void setCarBrandId(String carBrandId) {
                this.carBrandId = carBrandId;
            }

            public String getCarBrandImage() {
                return carBrandImage;
            }

            public void setCarBrandImage(String carBrandImage) {
                this.carBrandImage = carBrandImage;
            }

            public String getCarBrandName() {
                return carBrandName;
            }

            public void setCarBrandName(String carBrandName) {
                this.carBrandName = carBrandName;
            }

            public int getCarId() {
                return carId;
            }

            public void setCarId(int carId) {
                this.carId = carId;
            }

            public String getCarIds() {
                return carIds;
            }

            public void setCarIds(String carIds) {
                this.carIds = carIds;
            }

            public String getCarModel() {
                return carModel;
            }

            public void setCarModel(String carModel) {
                this.carModel = carModel;
            }

            public String getCarNo() {
                return carNo;
            }

            public void setCarNo(String carNo) {
                this.carNo = carNo;
            }

            public String getCellphone() {
                return cellphone;
            }

            public void setCellphone(String cellphone) {
                this.cellphone = cellphone;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public int getIsWechatOwner() {
                return isWechatOwner;
            }

            public void setIsWechatOwner(int isWechatOwner) {
                this.isWechatOwner = isWechatOwner;
            }

            public String getMileage() {
                return mileage;
            }

            public void setMileage(String mileage) {
                this.mileage = mileage;
            }

            public int getOwnerId() {
                return ownerId;
            }

            public void setOwnerId(int ownerId) {
                this.ownerId = ownerId;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public void setOwnerName(String ownerName) {
                this.ownerName = ownerName;
            }

            public int getOwnerSex() {
                return ownerSex;
            }

            public void setOwnerSex(int ownerSex) {
                this.ownerSex = ownerSex;
            }

            public int getStoreId() {
                return storeId;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }
        }

        /**
         * One service item on the order, with its title, quantity, remark and amounts and the
         * goods it uses.
         */
        public static class OrderItemBean {
            /**
             * The goods, work, total and real amounts are independent strings; nothing here adds
             * goodsTotalAmount and workAmount into totalAmount, so whether they agree depends on
             * the sender.
             */
            private String goodsTotalAmount;
            /**
             * The item ID is a string, unlike the int quantity beside it.
             */
            private String itemId;
            /**
             * An int quantity; an unset value reads as 0.
             */
            private int itemQuantity;
            private String itemTitle;
            private String realAmount;
            private String remark;
            private String totalAmount;
            private String workAmount;

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            /**
             * Declared mid-class after the totalAmount accessors, which has no effect; holds the
             * parts used by this item and stays null until setOrderGoods is called.
             */
            private List<OrderGoodsBean> orderGoods;

            public String getGoodsTotalAmount() {
                return goodsTotalAmount;
            }

            public void setGoodsTotalAmount(String goodsTotalAmount) {
                this.goodsTotalAmount = goodsTotalAmount;
            }

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public int getItemQuantity() {
                return itemQuantity;
            }

            public void setItemQuantity(int itemQuantity) {
                this.itemQuantity = itemQuantity;
            }

            public String getItemTitle() {
                return itemTitle;
            }

            public void setItemTitle(String itemTitle) {
                this.itemTitle = itemTitle;
            }

            public String getRealAmount() {
                return realAmount;
            }

            public void setRealAmount(String realAmount) {
                this.realAmount = realAmount;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getWorkAmount() {
                return workAmount;
            }

            public void setWorkAmount(String workAmount) {
                this.workAmount = workAmount;
            }

            /**
             * Returns the stored list reference; null here means no parts were set.
             */
            public List<OrderGoodsBean> getOrderGoods() {
                return orderGoods;
            }

            public void setOrderGoods(List<OrderGoodsBean> orderGoods) {
                this.orderGoods = orderGoods;
            }
        }

        /**
         * One part line under an item: code, ID, title, unit name, quantity and prices.
         */
        public static class OrderGoodsBean {
            private String goodsCode;
            /**
             * Goods ID and goods code are separate strings; nothing here links one to the other.
             */
            private String goodsId;
            /**
             * goodsPayAmount, goodsUnitPrice, payUnitPrice and goodsmount are all strings with no
             * arithmetic between them here; for example, a quantity of 2 and a unit price are
             * never multiplied into any of them by this class.
             */
            private String goodsPayAmount;
            /**
             * An int quantity, independent of itemQuantity on the parent item.
             */
            private int goodsQuantity;
            private String goodsTitle;
            private String goodsUnitPrice;
            private String goodsUnitTitle;
            /**
             * The name is kept as spelled, and its accessors are getGoodsmount and setGoodsmount,
             * so code and data keyed on this field must use goodsmount.
             */
            private String goodsmount;
            /**
             * An int flag; an unset value reads as 0.
             */
            private int isCardGoods;
            /**
             * Per-unit paid price, kept apart from goodsUnitPrice; any discount between the two
             * comes with the data and is not computed here.
             */
            private String payUnitPrice;

            public String getGoodsCode() {
                return goodsCode;
            }

            public void setGoodsCode(String goodsCode) {
                this.goodsCode = goodsCode;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsPayAmount() {
                return goodsPayAmount;
            }

            public void setGoodsPayAmount(String goodsPayAmount) {
                this.goodsPayAmount = goodsPayAmount;
            }

            public int getGoodsQuantity() {
                return goodsQuantity;
            }

            public void setGoodsQuantity(int goodsQuantity) {
                this.goodsQuantity = goodsQuantity;
            }

            public String getGoodsTitle() {
                return goodsTitle;
            }

            public void setGoodsTitle(String goodsTitle) {
                this.goodsTitle = goodsTitle;
            }

            public String getGoodsUnitPrice() {
                return goodsUnitPrice;
            }

            public void setGoodsUnitPrice(String goodsUnitPrice) {
                this.goodsUnitPrice = goodsUnitPrice;
            }

            public String getGoodsUnitTitle() {
                return goodsUnitTitle;
            }

            public void setGoodsUnitTitle(String goodsUnitTitle) {
                this.goodsUnitTitle = goodsUnitTitle;
            }

            public String getGoodsmount() {
                return goodsmount;
            }

            public void setGoodsmount(String goodsmount) {
                this.goodsmount = goodsmount;
            }

            public int getIsCardGoods() {
                return isCardGoods;
            }

            public void setIsCardGoods(int isCardGoods) {
                this.isCardGoods = isCardGoods;
            }

            public String getPayUnitPrice() {
                return payUnitPrice;
            }

            public void setPayUnitPrice(String payUnitPrice) {
                this.payUnitPrice = payUnitPrice;
            }
        }
    }
}
