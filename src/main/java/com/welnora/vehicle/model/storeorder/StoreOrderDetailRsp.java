/*
 * Maps the response of an order-detail request into nested beans. DataBean holds the order header,
 * payment state and display flags. MechanicDataBean holds the collecting mechanic, and OptShowBean
 * the operation labels and flags. OrderDetailDataBean holds the order lines and the card category
 * configuration. Nothing is computed or checked: amounts and times are strings, many flags are
 * ints, and callers parse and compare them. Payment options reuse SelectPayTypeBean and card lines
 * reuse StoreOrderCardBean, which ties this response to StoreCardOrderInfoBean and the card line
 * type.
 */
package com.welnora.vehicle.model.storeorder;

import com.welnora.vehicle.model.goods.select.GoodSelectRsp;
import com.welnora.vehicle.model.project.ProjectSelectRsp;

import java.util.List;

/**
 * Only the data object is mapped. The sample also carries an error object with a code and a
 * message, but this class has no field for it, so those values are not available from an instance.
 */
public class StoreOrderDetailRsp {

    /**
     * data : {"cancelReason":"","cardAmount":"","cellphone":"","companyName":"样例门店A","couponAmount":"","createdAt":"2018-12-17 12:50:19","discountAmount":"","isShowPayName":0,"mechanicData":{"isShowPaidMechanic":0,"paidMechanicId":17324,"paidMechanicName":"007"},"nickName":"06801904","optShow":{"cancelName":"撤单","isShowCancel":1,"isShowPaid":0,"isShowSettle":0,"optName":""},"orderDetailData":{"cardCategoryData":{"amount":"3000.00","cardCategoryId":124,"cardCategoryName":"示例卡种1","chooseGoods":[{"amount":"66.00","discountAmount":"","goodsId":24552}],"chooseItems":[],"chooseTotalAmount":0,"commissionType":0,"commissionTypeMsg":"","commissionValue":"","configCardValidPeriods":[0],"configCommissionTypes":[""],"createdAt":"2018-12-11 09:51:59","giveAmount":"","givingGoods":[{"amount":"95.00","goodsId":25160}],"givingItems":[],"goodsTotalAmount":0,"isEnabled":5,"itemTotalAmount":0,"price":"3000.00","rechargeAmount":"","storeId":6059,"totalAmount":"","updatedAt":"2018-12-11 10:09:10","validPeriod":0,"validPeriodType":0},"orderCard":[{"amount":"3000.00","cardCategoryId":124,"cardCategoryName":"示例卡种1","cardImage":"9/welnora/bbfddd9f050b9a9759583eec46490cbf.png","payAmount":"555.00","quantity":1,"totalAmount":"3000.00"}],"orderGoods":[]},"orderNo":"FCO10020181217001609001","orderShowType":"card","orderStatus":5,"orderStatusName":"已成交","orderType":2,"ownerId":79820,"ownerName":"车架前后保险杠成交","payAmount":"555.00","payConfig":[{"payKey":"offlinePay","payName":"线下支付","payType":1},{"payKey":"wxPubPay","payName":"微信支付","payType":2}],"payName":"","payStatusName":"待付款","payType":0,"realAmount":"","storeRemark":""}
     * error : {"errorCode":0,"errorMsg":"操作成功"}
     */

    private DataBean data;

    /**
     * Returns null until setData runs, and every nested getter below can also return null. A chain
     * such as getData().getOrderDetailData().getOrderCard() therefore needs a null check at each
     * step.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the header of one order. In the sample, unset string amounts such as cancelReason,
     * cardAmount and realAmount are empty strings rather than null. Passing "" to new BigDecimal
     * or Double.parseDouble throws NumberFormatException, so test for empty text before parsing
     * any amount here.
     */
    public static class DataBean {
        /**
         * cancelReason :
         * cardAmount :
         * cellphone :
         * companyName : 样例门店A
         * couponAmount :
         * createdAt : 2018-12-17 12:50:19
         * discountAmount :
         * isShowPayName : 0
         * mechanicData : {"isShowPaidMechanic":0,"paidMechanicId":17324,"paidMechanicName":"007"}
         * nickName : 06801904
         * optShow : {"cancelName":"撤单","isShowCancel":1,"isShowPaid":0,"isShowSettle":0,"optName":""}
         * orderDetailData : {"cardCategoryData":{"amount":"3000.00","cardCategoryId":124,"cardCategoryName":"示例卡种1","chooseGoods":[{"amount":"66.00","discountAmount":"","goodsId":24552}],"chooseItems":[],"chooseTotalAmount":0,"commissionType":0,"commissionTypeMsg":"","commissionValue":"","configCardValidPeriods":[0],"configCommissionTypes":[""],"createdAt":"2018-12-11 09:51:59","giveAmount":"","givingGoods":[{"amount":"95.00","goodsId":25160}],"givingItems":[],"goodsTotalAmount":0,"isEnabled":5,"itemTotalAmount":0,"price":"3000.00","rechargeAmount":"","storeId":6059,"totalAmount":"","updatedAt":"2018-12-11 10:09:10","validPeriod":0,"validPeriodType":0},"orderCard":[{"amount":"3000.00","cardCategoryId":124,"cardCategoryName":"示例卡种1","cardImage":"9/welnora/bbfddd9f050b9a9759583eec46490cbf.png","payAmount":"555.00","quantity":1,"totalAmount":"3000.00"}],"orderGoods":[]}
         * orderNo : FCO10020181217001609001
         * orderShowType : card
         * orderStatus : 5
         * orderStatusName : 已成交
         * orderType : 2
         * ownerId : 79820
         * ownerName : 车架前后保险杠成交
         * payAmount : 555.00
         * payConfig : [{"payKey":"offlinePay","payName":"线下支付","payType":1},{"payKey":"wxPubPay","payName":"微信支付","payType":2}]
         * payName :
         * payStatusName : 待付款
         * payType : 0
         * realAmount :
         * storeRemark :
         */
        private String cancelReason;//  "cancelReason":" ",
        private String cardAmount;//  "cardAmount":" ",
        private String cellphone;
        private String companyName;
        private String couponAmount;//  "couponAmount":" ",
        /**
         * Kept as text, not a date type. Converting it needs the pattern yyyy-MM-dd HH:mm:ss seen
         * in the sample, whereas the sample for createAt in StoreCardOrderInfoBean has no seconds.
         */
        private String createdAt;//  "createdAt":"2018-12-17 17:20:30",
        private String discountAmount;//  "discountAmount":" ",
        /**
         * This is an int flag, not a boolean, so callers compare it with a number. The sample has
         * it at 0 while payName is empty.
         */
        private int isShowPayName;//  "isShowPayName":0,
        /**
         * Nested object that stays null when unset, so check it before calling its getters.
         */
        private MechanicDataBean mechanicData;
        /**
         * Kept as a String, which preserves the leading zero in the sample value 06801904;
         * converting it to a number would drop that zero.
         */
        private String nickName;//  "nickName":"test1",
        private OptShowBean optShow;
        /**
         * Holds the order lines. In the sample, orderShowType is card, orderCard has one entry and
         * orderGoods is empty, so neither list can be assumed to have entries.
         */
        private OrderDetailDataBean orderDetailData;
        private String orderNo;//  "orderNo":"FPO1002020181217001601001",
        /**
         * The samples use the strings card and goods. Compare with equals rather than ==, because
         * strings built from parsed text are generally distinct objects even when their contents
         * match.
         */
        private String orderShowType;//  "orderShowType":"goods",//订单类型
        /**
         * A numeric status paired with the display text in orderStatusName. The two are stored
         * independently, so nothing here ensures that they agree.
         */
        private int orderStatus;//  "orderStatus":9,
        private String orderStatusName;//  "orderStatusName":"已取消",
        /**
         * Separate from orderShowType; the card sample pairs orderShowType card with orderType 2.
         */
        private int orderType;//  "orderType":1,
        private int ownerId;//  "ownerId":96511,
        private String ownerName;
        /**
         * Amount to pay, as text. In the card sample it is "555.00", the same as the payAmount of
         * the single orderCard entry, while that entry's amount is "3000.00".
         */
        private String payAmount;//  "payAmount":"220.00",
        private String payName;//  "payName":"16878",
        private String payStatusName;//  "payStatusName":"待付款",
        private String realAmount;//  "realAmount":" ",
        private String storeRemark;//  "storeRemark":" ",
        /**
         * This is a primitive, so a missing value and an explicit 0 both read as 0. The sample has
         * 0 here while payConfig offers options with types 1 and 2.
         */
        private int payType;//  "payType":0,
        /**
         * Has the same element type as StoreCardOrderInfoBean.payList, so code that lists payment
         * options can accept either list.
         */
        private List<SelectPayTypeBean> payConfig;

        public String getCancelReason() {
            return cancelReason;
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

        public int getIsShowPayName() {
            return isShowPayName;
        }

        public MechanicDataBean getMechanicData() {
            return mechanicData;
        }

        public String getNickName() {
            return nickName;
        }

        public OptShowBean getOptShow() {
            return optShow;
        }

        public OrderDetailDataBean getOrderDetailData() {
            return orderDetailData;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderShowType() {
            return orderShowType;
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

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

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

        public void setIsShowPayName(int isShowPayName) {
            this.isShowPayName = isShowPayName;
        }

        public void setMechanicData(MechanicDataBean mechanicData) {
            this.mechanicData = mechanicData;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOptShow(OptShowBean optShow) {
            this.optShow = optShow;
        }

        public void setOrderDetailData(OrderDetailDataBean orderDetailData) {
            this.orderDetailData = orderDetailData;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderShowType(String orderShowType) {
            this.orderShowType = orderShowType;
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

        /**
         * Stores the caller's list reference as it is, so later changes the caller makes to that
         * list show through getPayConfig.
         */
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

        /**
         * Describes the mechanic recorded for payment of this order. isShowPaidMechanic is an int
         * flag set independently of the id and name: the sample has an id and a name while the
         * flag is 0.
         */
        public static class MechanicDataBean {
            /**
             * isShowPaidMechanic : 0
             * paidMechanicId : 17324
             * paidMechanicName : 007
             */

            private int isShowPaidMechanic;
            /**
             * Primitive int, so an absent id reads as 0.
             */
            private int paidMechanicId;
            private String paidMechanicName;

            public int getIsShowPaidMechanic() {
                return isShowPaidMechanic;
            }

            public int getPaidMechanicId() {
                return paidMechanicId;
            }

            public String getPaidMechanicName() {
                return paidMechanicName;
            }

            public void setIsShowPaidMechanic(int isShowPaidMechanic) {
                this.isShowPaidMechanic = isShowPaidMechanic;
            }

            public void setPaidMechanicId(int paidMechanicId) {
                this.paidMechanicId = paidMechanicId;
            }

            public void setPaidMechanicName(String paidMechanicName) {
                this.paidMechanicName = paidMechanicName;
            }
        }

        /**
         * Holds labels and int display flags for order operations. Each isShow field is an int to
         * be compared with a number. The sample sets isShowCancel to 1 with cancelName filled,
         * leaves the other two flags at 0 and leaves optName empty.
         */
        public static class OptShowBean {
            /**
             * cancelName : 撤单
             * isShowCancel : 1
             * isShowPaid : 0
             * isShowSettle : 0
             * optName :
             */

            private String cancelName;
            private int isShowCancel;
            private int isShowPaid;
            private int isShowSettle;
            private String optName;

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
        }

        /**
         * Groups the card category settings with the two line lists. Its shape follows the
         * orderDetailData object in the DataBean sample. Every field stays null until set, and
         * either list may be empty.
         */
        public static class OrderDetailDataBean {
            private CardCategoryDataBean cardCategoryData;
            /**
             * Entries reuse StoreOrderCardBean, the same card line type defined in this package.
             */
            private List<StoreOrderCardBean> orderCard;
            /**
             * The card sample shows an empty array here, so iterating this list must cope with
             * zero entries as well as null.
             */
            private List<StoreOrderGoodBean> orderGoods;

            public CardCategoryDataBean getCardCategoryData() {
                return cardCategoryData;
            }

            /**
             * Returns the field itself, not a copy, so adding or removing entries through the
             * returned list changes this bean.
             */
            public List<StoreOrderCardBean> getOrderCard() {
                return orderCard;
            }

            public List<StoreOrderGoodBean> getOrderGoods() {
                return orderGoods;
            }

            public void setCardCategoryData(CardCategoryDataBean cardCategoryData) {
                this.cardCategoryData = cardCategoryData;
            }

            public void setOrderCard(List<StoreOrderCardBean> orderCard) {
                this.orderCard = orderCard;
            }

            public void setOrderGoods(List<StoreOrderGoodBean> orderGoods) {
                this.orderGoods = orderGoods;
            }

            /**
             * Configuration of the card category behind a card order: prices, commission settings,
             * validity settings, and the goods and items chosen or given with the card. Money and
             * totals are strings, while ids, flags and periods are ints.
             */
            public static class CardCategoryDataBean {
                /**
                 * amount : 3000.00
                 * cardCategoryId : 124
                 * cardCategoryName : 示例卡种1
                 * chooseGoods : [{"amount":"66.00","discountAmount":"","goodsId":24552}]
                 * chooseItems : []
                 * chooseTotalAmount : 0
                 * commissionType : 0
                 * commissionTypeMsg :
                 * commissionValue :
                 * configCardValidPeriods : [0]
                 * configCommissionTypes : [""]
                 * createdAt : 2018-12-11 09:51:59
                 * giveAmount :
                 * givingGoods : [{"amount":"95.00","goodsId":25160}]
                 * givingItems : []
                 * goodsTotalAmount : 0
                 * isEnabled : 5
                 * itemTotalAmount : 0
                 * price : 3000.00
                 * rechargeAmount :
                 * storeId : 6059
                 * totalAmount :
                 * updatedAt : 2018-12-11 10:09:10
                 * validPeriod : 0
                 * validPeriodType : 0
                 */
                private String amount;//  "amount":"9999.00",
                private int cardCategoryId;//  "cardCategoryId":1,
                private String cardCategoryName;//  "cardCategoryName":"我的会员卡",
                /**
                 * Held as a String even though the samples write it as a bare number, 0 and 9999,
                 * so callers parse it before arithmetic. The same applies to goodsTotalAmount and
                 * itemTotalAmount.
                 */
                private String chooseTotalAmount;//  "chooseTotalAmount":9999,
                /**
                 * An int code, with commissionTypeMsg holding its text form; the two are stored
                 * independently.
                 */
                private int commissionType;//  "commissionType":4,
                private String commissionTypeMsg;//  "commissionTypeMsg":"个人完成度",
                /**
                 * Empty in the detail sample and "0" in the trailing example, so check for empty
                 * text before any parse.
                 */
                private String commissionValue;//  "commissionValue":"0",
                private String createdAt;//  "createdAt":"2017-11-03 17:47:27",
                private String giveAmount;//  "giveAmount":" ",
                private String goodsTotalAmount;//  "goodsTotalAmount":0,
                /**
                 * An int, not a boolean. The samples show both 5 and 1, so it takes more than two
                 * values and cannot be read as true or false.
                 */
                private int isEnabled;//  "isEnabled":1,
                private String itemTotalAmount;//  "itemTotalAmount":0,
                /**
                 * Separate from amount. Both are "3000.00" in the sample, but nothing in this
                 * class ties them together.
                 */
                private String price;//  "price":"9999.00",
                private String rechargeAmount;//  "rechargeAmount":" ",
                private int storeId;//  "storeId":1,
                /**
                 * Empty in the detail sample but "9999.00" in the trailing example, so it may be
                 * absent even when amount and price are set.
                 */
                private String totalAmount;//  "totalAmount":"9999.00",
                private String updatedAt;//  "updatedAt":"2017-11-07 15:06:32",
                /**
                 * Pairs with validPeriodType. Both are primitives, so a missing value reads as 0,
                 * the same as the explicit 0 in the samples.
                 */
                private int validPeriod;//  "validPeriod":0,
                private int validPeriodType;//  "validPeriodType":0,
                /**
                 * chooseGoods and givingGoods share the element type
                 * GoodSelectRsp.DataBean.PageDataBean, and chooseItems and givingItems share
                 * ProjectSelectRsp.DataBean.PageDataBean. Entries can therefore move between the
                 * chosen and given lists without conversion.
                 */
                private List<GoodSelectRsp.DataBean.PageDataBean> chooseGoods;
                private List<ProjectSelectRsp.DataBean.PageDataBean> chooseItems;
                private List<GoodSelectRsp.DataBean.PageDataBean> givingGoods;
                private List<ProjectSelectRsp.DataBean.PageDataBean> givingItems;
                /**
                 * The elements are boxed Integers, and unboxing a null element into an int throws
                 * NullPointerException, so check each entry. The sample holds a single 0.
                 */
                private List<Integer> configCardValidPeriods;
                /**
                 * The sample is a one-element list holding an empty string, so size() returns 1
                 * even though no type text is present. Check element contents, not just the list
                 * size.
                 */
                private List<String> configCommissionTypes;

                public String getAmount() {
                    return amount;
                }

                public int getCardCategoryId() {
                    return cardCategoryId;
                }

                public String getCardCategoryName() {
                    return cardCategoryName;
                }

                public List<GoodSelectRsp.DataBean.PageDataBean> getChooseGoods() {
                    return chooseGoods;
                }

                public List<ProjectSelectRsp.DataBean.PageDataBean> getChooseItems() {
                    return chooseItems;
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

                public List<Integer> getConfigCardValidPeriods() {
                    return configCardValidPeriods;
                }

                public List<String> getConfigCommissionTypes() {
                    return configCommissionTypes;
                }

                public String getCreatedAt() {
                    return createdAt;
                }

                public String getGiveAmount() {
                    return giveAmount;
                }

                public List<GoodSelectRsp.DataBean.PageDataBean> getGivingGoods() {
                    return givingGoods;
                }

                public List<ProjectSelectRsp.DataBean.PageDataBean> getGivingItems() {
                    return givingItems;
                }

                public String getGoodsTotalAmount() {
                    return goodsTotalAmount;
                }

                public int getIsEnabled() {
                    return isEnabled;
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

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public void setCardCategoryId(int cardCategoryId) {
                    this.cardCategoryId = cardCategoryId;
                }

                public void setCardCategoryName(String cardCategoryName) {
                    this.cardCategoryName = cardCategoryName;
                }

                public void setChooseGoods(List<GoodSelectRsp.DataBean.PageDataBean> chooseGoods) {
                    this.chooseGoods = chooseGoods;
                }

                public void setChooseItems(List<ProjectSelectRsp.DataBean.PageDataBean> chooseItems) {
                    this.chooseItems = chooseItems;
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

                public void setConfigCardValidPeriods(List<Integer> configCardValidPeriods) {
                    this.configCardValidPeriods = configCardValidPeriods;
                }

                public void setConfigCommissionTypes(List<String> configCommissionTypes) {
                    this.configCommissionTypes = configCommissionTypes;
                }

                public void setCreatedAt(String createdAt) {
                    this.createdAt = createdAt;
                }

                public void setGiveAmount(String giveAmount) {
                    this.giveAmount = giveAmount;
                }

                public void setGivingGoods(List<GoodSelectRsp.DataBean.PageDataBean> givingGoods) {
                    this.givingGoods = givingGoods;
                }

                public void setGivingItems(List<ProjectSelectRsp.DataBean.PageDataBean> givingItems) {
                    this.givingItems = givingItems;
                }

                public void setGoodsTotalAmount(String goodsTotalAmount) {
                    this.goodsTotalAmount = goodsTotalAmount;
                }

                public void setIsEnabled(int isEnabled) {
                    this.isEnabled = isEnabled;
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
                 * A project line with id, name, quantity, total, work amount and validity
                 * settings. The sample shows itemQuantity 1, totalAmount "100.00" and workAmount
                 * "20.00", and the class stores these as given without relating them.
                 */
                public static class ChooseItemsBean {
                    /**
                     * itemId : 927297
                     * itemName : 车门缝打蜡
                     * itemQuantity : 1
                     * totalAmount : 100.00
                     * validPeriod : 0
                     * validPeriodType : 0
                     * workAmount : 20.00
                     */

                    private int itemId;
                    private String itemName;
                    /**
                     * Primitive int, so an unset quantity reads as 0 rather than null.
                     */
                    private int itemQuantity;
                    private String totalAmount;
                    /**
                     * Uses the same names and int types as validPeriod and validPeriodType in
                     * CardCategoryDataBean.
                     */
                    private int validPeriod;
                    private int validPeriodType;
                    private String workAmount;

                    public int getItemId() {
                        return itemId;
                    }

                    public String getItemName() {
                        return itemName;
                    }

                    public int getItemQuantity() {
                        return itemQuantity;
                    }

                    public String getTotalAmount() {
                        return totalAmount;
                    }

                    public int getValidPeriod() {
                        return validPeriod;
                    }

                    public int getValidPeriodType() {
                        return validPeriodType;
                    }

                    public String getWorkAmount() {
                        return workAmount;
                    }

                    public void setItemId(int itemId) {
                        this.itemId = itemId;
                    }

                    public void setItemName(String itemName) {
                        this.itemName = itemName;
                    }

                    public void setItemQuantity(int itemQuantity) {
                        this.itemQuantity = itemQuantity;
                    }

                    public void setTotalAmount(String totalAmount) {
                        this.totalAmount = totalAmount;
                    }

                    public void setValidPeriod(int validPeriod) {
                        this.validPeriod = validPeriod;
                    }

                    public void setValidPeriodType(int validPeriodType) {
                        this.validPeriodType = validPeriodType;
                    }

                    public void setWorkAmount(String workAmount) {
                        this.workAmount = workAmount;
                    }
                }
            }
        }
    }
}
