/*
 * Holds one order's details as a tree of mutable objects. OrderDetailRsp wraps a single DataBean,
 * which carries order-wide amounts and status codes with their display names. DataBean also holds
 * references to nested holders for action flags, mechanic assignments, car and owner data,
 * coupons, and the order's cards, items, goods and payment options. Every method is a plain getter
 * or setter with no validation or computation, so totals and links between fields are left to
 * callers. Nothing is copied, so a list or object returned by a getter is the instance every
 * holder shares. Calls may come in any order, and a field read before it is set yields its Java
 * default.
 */
package com.welnora.vehicle.model.order;

import com.welnora.vehicle.model.addcar.ServiceTypeListBean;
import com.welnora.vehicle.model.storeorder.SelectPayTypeBean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder with a single field. It adds nothing beyond storing and returning the DataBean
 * reference, so any code reaching order data goes through getData() first.
 */
public class OrderDetailRsp {

    /**
     * Null until setData is called, so a chain such as getData().getOrderNo() throws
     * NullPointerException on an instance that was never filled.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself, so changing fields on the result changes what every
     * later getData() caller sees.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Accepts null and simply replaces the previous reference. The old DataBean is not cleared and
     * stays usable by anyone still holding it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Being static, DataBean needs no enclosing OrderDetailRsp and can be built and filled on its
     * own. Its order-level amounts are mostly String while cardPayItemAmount is float, so
     * arithmetic across them needs parsing first.
     */
    public static class DataBean {
        // 卡类型汇总数据
        private String cardAmount;// 卡金额
        /**
         * Stored as text, so a caller must parse it before comparing it with a number. For
         * example, Float.parseFloat("88.50") gives 88.5f, while null throws NullPointerException
         * and non-numeric text throws NumberFormatException.
         */
        private String cardBalanceAmount;// 卡剩余金额
        /**
         * Plain int count that reads 0 when never set, which cannot be told apart from a real
         * count of zero.
         */
        private int cardPayGoodsQuantity;// 卡可用商品数量
        /**
         * Unlike the String amounts beside it, this is a float and holds a binary approximation. A
         * float has a 24-bit significand, so 16777217 is stored as 16777216.0f, and decimal
         * fractions such as 0.1 are not exact.
         */
        private float cardPayItemAmount;// 卡可用项目金额
        private int cardPayItemQuantity;// 卡可用项目数量
        /**
         * cardPayItemQuantity and cardPayQuantity are kept independently. Setting one never
         * updates the other or the per-item quantities in OrderItemBean.
         */
        private int cardPayQuantity;// 卡使用次数
        // 优惠券
        private String couponAmount;// 优惠券金额
        // 创建时间
        private String createdAt;
        // 进厂时程类型
        private String currentServiceType;
        /**
         * The code in currentServiceType and this display name are separate fields, and neither is
         * checked against serviceTypeArray. A caller that changes one must set the other to keep
         * them matching.
         */
        private String currentServiceTypeName;
        // 折扣使用金额
        private String discountAmount;
        // 是否使用了卡
        private int isUsedCard;
        // 使用卡的 id
        private int isUsedCardId;
        // 维修状态
        private int maintenanceStatus;
        /**
         * Display text for maintenanceStatus. As with every code and name pair in this type, the
         * setters do not keep the two in step.
         */
        private String maintenanceStatusName;
        // 接车、维修、结算、付款 技师 id及名称
        private MechanicDataBean mechanicData;
        // 各种可操作状态
        private OptShowBean optShow;
        // 订单的会员卡、项目、商品和支持的支付方式数据
        private OrderDetailDataBean orderDetailData;
        // 订单号
        private String orderNo;
        // 订单显示类型
        private String orderShowType;
        // 订单状态
        private int orderStatus;
        /**
         * orderStatus is an int while this name is free text. Code that branches on status should
         * use the int, since the name is whatever was last set.
         */
        private String orderStatusName;
        // 当前可用优惠券列表
        private List<OwnerCouponBean> ownerCoupons;
        // 支付金额
        private String payAmount;
        // 支付方式
        private String payName;
        // 支付状态
        private int payStatus;
        /**
         * The same split holds for payment: payStatus holds the code and this field the label, and
         * nothing links either to payName or payAmount.
         */
        private String payStatusName;
        // 实际支付金额
        private String realAmount;
        // 进厂时程类型数组
        private List<ServiceTypeListBean> serviceTypeArray;
        /**
         * Null until setStoreCarInfo is called, so callers reading car or owner details must check
         * it first.
         */
        private StoreCarInfoBean storeCarInfo;
        /**
         * Free text with no length or content rule applied here; null when never set.
         */
        private String storeRemark;
        /**
         * 优惠券信息
         */
        public static class OwnerCouponBean {
            /**
             * Coupon value kept as a String, like DataBean.couponAmount. Neither class parses it
             * or checks that a chosen coupon's amount matches the order-level couponAmount.
             */
            private String couponAmount;
            /**
             * The id is a String, so comparisons need equals rather than ==. OwnerCouponBean does
             * not override equals, so two coupon objects with identical fields are unequal unless
             * compared field by field.
             */
            private String couponId;
            private String couponName;

            public String getCouponAmount() {
                return couponAmount;
            }

            public String getCouponId() {
                return couponId;
            }

            public String getCouponName() {
                return couponName;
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
        }

        /**
         * 各种可操作状态
         */
        public static class OptShowBean {
            // 是否有 商品 可操作
            private int isOptGoods;
            // 是否有 项目 可操作
            private int isOptItems;
            // 是否可进行 卡 操作
            private int isShowCard;
            // 是否可进行 优惠券 操作
            private int isShowCoupon;
            // 是否可进行 支付 操作
            private int isShowPaid;
            // 是否可进行 继续维修 操作
            private int isShowRepaired;
            // 是否可进行 挂单 操作
            private int isShowSave;
            // 是否可进行 结算 操作
            private int isShowSettle;

            /**
             * Every flag in OptShowBean is an int rather than a boolean, and the type gives no
             * meaning to particular values. Callers decide which number enables an action, and an
             * unset flag reads 0.
             */
            public int getIsOptGoods() {
                return isOptGoods;
            }

            public int getIsOptItems() {
                return isOptItems;
            }

            public int getIsShowCard() {
                return isShowCard;
            }

            public int getIsShowCoupon() {
                return isShowCoupon;
            }

            public int getIsShowPaid() {
                return isShowPaid;
            }

            public int getIsShowRepaired() {
                return isShowRepaired;
            }

            public int getIsShowSave() {
                return isShowSave;
            }

            public int getIsShowSettle() {
                return isShowSettle;
            }

            /**
             * Like every setter in this type, it accepts any int, including negatives, without a
             * range check.
             */
            public void setIsOptGoods(int isOptGoods) {
                this.isOptGoods = isOptGoods;
            }

            public void setIsOptItems(int isOptItems) {
                this.isOptItems = isOptItems;
            }

            public void setIsShowCard(int isShowCard) {
                this.isShowCard = isShowCard;
            }

            public void setIsShowCoupon(int isShowCoupon) {
                this.isShowCoupon = isShowCoupon;
            }

            public void setIsShowPaid(int isShowPaid) {
                this.isShowPaid = isShowPaid;
            }

            public void setIsShowRepaired(int isShowRepaired) {
                this.isShowRepaired = isShowRepaired;
            }

            public void setIsShowSave(int isShowSave) {
                this.isShowSave = isShowSave;
            }

            public void setIsShowSettle(int isShowSettle) {
                this.isShowSettle = isShowSettle;
            }
        }

        /**
         * 订单的项目、商品、和支持的支付方式数据
         */
        public static class OrderDetailDataBean {
            /**
             * Each card in this list carries its own goods and items lists. The list is null when
             * never set, so iterate only after a null check.
             */
            private List<MemberCardsBean> memberCards;
            /**
             * Lines of the order, each with its own nested goods list. The list is held by
             * reference, so adding or removing entries through getOrderItem() changes this object
             * directly.
             */
            private List<OrderItemBean> orderItem;
            /**
             * Payment options typed by SelectPayTypeBean from another package. This class only
             * stores the list and never filters or orders it.
             */
            private List<SelectPayTypeBean> payConfig;

            /**
             * Returns the live list, not a copy; the same holds for getOrderItem and getPayConfig
             * below.
             */
            public List<MemberCardsBean> getMemberCards() {
                return memberCards;
            }

            public List<OrderItemBean> getOrderItem() {
                return orderItem;
            }

            public List<SelectPayTypeBean> getPayConfig() {
                return payConfig;
            }

            /**
             * Stores the caller's list as is, so later changes the caller makes to that list show
             * up here too.
             */
            public void setMemberCards(List<MemberCardsBean> memberCards) {
                this.memberCards = memberCards;
            }

            public void setOrderItem(List<OrderItemBean> orderItem) {
                this.orderItem = orderItem;
            }

            public void setPayConfig(List<SelectPayTypeBean> payConfig) {
                this.payConfig = payConfig;
            }

            /**
             * One member card with its balance and two breakdowns, cardGoods and cardItems. Its
             * ids are int and read 0 when unset.
             */
            public static class MemberCardsBean {

                /**
                 * The balance is text while the ids below are int. Nothing here ties this balance
                 * to DataBean.cardBalanceAmount.
                 */
                private String cardBalanceAmount;
                private int cardCategoryId;
                private String cardCategoryName;
                /**
                 * May be null or empty independently of cardItems, so code summing card contents
                 * should handle each list on its own.
                 */
                private List<CardGoodsBean> cardGoods;
                private int cardId;
                private List<CardItemsBean> cardItems;
                /**
                 * memberId, ownerId and storeId are stored without cross-checks, so nothing
                 * ensures ownerId here matches StoreCarInfoBean.ownerId.
                 */
                private int memberId;
                private int ownerId;
                private int storeId;

                public String getCardBalanceAmount() {
                    return cardBalanceAmount;
                }

                public int getCardCategoryId() {
                    return cardCategoryId;
                }

                public String getCardCategoryName() {
                    return cardCategoryName;
                }

                /**
                 * Returns the card's goods list by reference, so mutating it edits this card.
                 */
                public List<CardGoodsBean> getCardGoods() {
                    return cardGoods;
                }

                public int getCardId() {
                    return cardId;
                }

                public List<CardItemsBean> getCardItems() {
                    return cardItems;
                }

                public int getMemberId() {
                    return memberId;
                }

                public int getOwnerId() {
                    return ownerId;
                }

                public int getStoreId() {
                    return storeId;
                }

                public void setCardBalanceAmount(String cardBalanceAmount) {
                    this.cardBalanceAmount = cardBalanceAmount;
                }

                public void setCardCategoryId(int cardCategoryId) {
                    this.cardCategoryId = cardCategoryId;
                }

                public void setCardCategoryName(String cardCategoryName) {
                    this.cardCategoryName = cardCategoryName;
                }

                public void setCardGoods(List<CardGoodsBean> cardGoods) {
                    this.cardGoods = cardGoods;
                }

                public void setCardId(int cardId) {
                    this.cardId = cardId;
                }

                public void setCardItems(List<CardItemsBean> cardItems) {
                    this.cardItems = cardItems;
                }

                public void setMemberId(int memberId) {
                    this.memberId = memberId;
                }

                public void setOwnerId(int ownerId) {
                    this.ownerId = ownerId;
                }

                public void setStoreId(int storeId) {
                    this.storeId = storeId;
                }

                /**
                 * goodsId here is an int, while OrderGoodsBean.goodsId is a String. Matching card
                 * goods to order goods needs a conversion, for example comparing
                 * String.valueOf(12) with "12" or parsing the String with Integer.parseInt.
                 */
                public static class CardGoodsBean {
                    private int goodsId;
                    /**
                     * goodsPayAmount, goodsPayUnitPrice and goodsUnitPrice are all text, and none
                     * is derived from another. With goodsQuantity 3 and goodsPayUnitPrice "4.00",
                     * goodsPayAmount reads "12.00" only if it was set that way, since no setter
                     * multiplies.
                     */
                    private String goodsPayAmount;
                    private String goodsPayUnitPrice;
                    /**
                     * Count as an int; it is 0 both when unset and when the card truly holds none.
                     */
                    private int goodsQuantity;
                    private String goodsUnitPrice;

                    public int getGoodsId() {
                        return goodsId;
                    }

                    public String getGoodsPayAmount() {
                        return goodsPayAmount;
                    }

                    public String getGoodsPayUnitPrice() {
                        return goodsPayUnitPrice;
                    }

                    public int getGoodsQuantity() {
                        return goodsQuantity;
                    }

                    public String getGoodsUnitPrice() {
                        return goodsUnitPrice;
                    }

                    public void setGoodsId(int goodsId) {
                        this.goodsId = goodsId;
                    }

                    public void setGoodsPayAmount(String goodsPayAmount) {
                        this.goodsPayAmount = goodsPayAmount;
                    }

                    public void setGoodsPayUnitPrice(String goodsPayUnitPrice) {
                        this.goodsPayUnitPrice = goodsPayUnitPrice;
                    }

                    public void setGoodsQuantity(int goodsQuantity) {
                        this.goodsQuantity = goodsQuantity;
                    }

                    public void setGoodsUnitPrice(String goodsUnitPrice) {
                        this.goodsUnitPrice = goodsUnitPrice;
                    }
                }

                /**
                 * The same id mismatch applies as for goods: itemId is int here but String in
                 * OrderItemBean, so linking a card item to an order line means converting one side
                 * first.
                 */
                public static class CardItemsBean {

                    private int itemId;
                    private int itemQuantity;
                    /**
                     * totalAmount and workAmount are String here, whereas the fields of the same
                     * names in OrderItemBean are float, so moving values between the two needs
                     * parsing or formatting.
                     */
                    private String totalAmount;
                    private String workAmount;

                    public int getItemId() {
                        return itemId;
                    }

                    public int getItemQuantity() {
                        return itemQuantity;
                    }

                    public String getTotalAmount() {
                        return totalAmount;
                    }

                    public String getWorkAmount() {
                        return workAmount;
                    }

                    public void setItemId(int itemId) {
                        this.itemId = itemId;
                    }

                    public void setItemQuantity(int itemQuantity) {
                        this.itemQuantity = itemQuantity;
                    }

                    public void setTotalAmount(String totalAmount) {
                        this.totalAmount = totalAmount;
                    }

                    public void setWorkAmount(String workAmount) {
                        this.workAmount = workAmount;
                    }
                }
            }

            /**
             * 订单的项目和商品数据
             */
            public static class OrderItemBean implements Serializable {
                /**
                 * Because OrderItemBean implements Serializable, Java serialization writes all of
                 * these fields. This works because they are primitives, String, and a list of
                 * OrderGoodsBean, which is Serializable as well. No serialVersionUID is declared,
                 * so the JVM derives one from the class structure. Adding, removing or retyping a
                 * field changes that id, after which older serialized copies fail to deserialize
                 * with InvalidClassException.
                 */
                private float cardAmount;
                /**
                 * cardItemQuantity and cardPayItemQuantity are separate counts, and this class
                 * does not limit one by the other. Any check that the card-paid quantity stays
                 * within the card's quantity belongs to the caller.
                 */
                private int cardItemQuantity;
                private int cardPayItemQuantity;
                private float goodsTotalAmount;
                // 是否是卡项目
                private int isCardItem;
                /**
                 * itemCardPayAmount, itemPayAmount and itemRealAmount are each stored as given.
                 * None is computed from totalAmount, workAmount or the goods below.
                 */
                private float itemCardPayAmount;
                /**
                 * Text id, unlike the int itemId in CardItemsBean.
                 */
                private String itemId;
                private float itemPayAmount;
                private int itemQuantity;
                private float itemRealAmount;
                // 项目名称
                private String itemTitle;
                /**
                 * Goods attached to this item. For the item to serialize with its goods, each
                 * element is an OrderGoodsBean and the list object itself must be serializable
                 * too.
                 */
                private List<OrderGoodsBean> orderGoods;
                /**
                 * Item-level payAmount and realAmount are floats, separate from the String
                 * payAmount and realAmount on DataBean. No code here sums items into the order
                 * totals.
                 */
                private float payAmount;
                private float realAmount;
                // 项目备注
                private String remark;
                // 项目金额
                private float totalAmount;
                // 工时费
                private float workAmount;
                /**
                 * Stored independently of workAmount. For example, workAmount 100.0f and
                 * workPayAmount 80.0f can coexist with nothing computing or checking the 20.0f
                 * difference.
                 */
                private float workPayAmount;

                /**
                 * Getters in OrderItemBean return primitives or the stored references. Float
                 * getters return 0.0f for amounts never set.
                 */
                public float getCardAmount() {
                    return cardAmount;
                }

                public int getCardItemQuantity() {
                    return cardItemQuantity;
                }

                public int getCardPayItemQuantity() {
                    return cardPayItemQuantity;
                }

                public float getGoodsTotalAmount() {
                    return goodsTotalAmount;
                }

                public int getIsCardItem() {
                    return isCardItem;
                }

                public float getItemCardPayAmount() {
                    return itemCardPayAmount;
                }

                public String getItemId() {
                    return itemId;
                }

                public float getItemPayAmount() {
                    return itemPayAmount;
                }

                public int getItemQuantity() {
                    return itemQuantity;
                }

                public float getItemRealAmount() {
                    return itemRealAmount;
                }

                public String getItemTitle() {
                    return itemTitle;
                }

                public List<OrderGoodsBean> getOrderGoods() {
                    return orderGoods;
                }

                public float getPayAmount() {
                    return payAmount;
                }

                public float getRealAmount() {
                    return realAmount;
                }

                public String getRemark() {
                    return remark;
                }

                public float getTotalAmount() {
                    return totalAmount;
                }

                public float getWorkAmount() {
                    return workAmount;
                }

                public float getWorkPayAmount() {
                    return workPayAmount;
                }

                public void setCardAmount(float cardAmount) {
                    this.cardAmount = cardAmount;
                }

                public void setCardItemQuantity(int cardItemQuantity) {
                    this.cardItemQuantity = cardItemQuantity;
                }

                public void setCardPayItemQuantity(int cardPayItemQuantity) {
                    this.cardPayItemQuantity = cardPayItemQuantity;
                }

                public void setGoodsTotalAmount(float goodsTotalAmount) {
                    this.goodsTotalAmount = goodsTotalAmount;
                }

                public void setIsCardItem(int isCardItem) {
                    this.isCardItem = isCardItem;
                }

                public void setItemCardPayAmount(float itemCardPayAmount) {
                    this.itemCardPayAmount = itemCardPayAmount;
                }

                public void setItemId(String itemId) {
                    this.itemId = itemId;
                }

                public void setItemPayAmount(float itemPayAmount) {
                    this.itemPayAmount = itemPayAmount;
                }

                public void setItemQuantity(int itemQuantity) {
                    this.itemQuantity = itemQuantity;
                }

                public void setItemRealAmount(float itemRealAmount) {
                    this.itemRealAmount = itemRealAmount;
                }

                public void setItemTitle(String itemTitle) {
                    this.itemTitle = itemTitle;
                }

                /**
                 * Stores the given list reference. Passing null removes the goods, and callers of
                 * getOrderGoods must then handle null.
                 */
                public void setOrderGoods(List<OrderGoodsBean> orderGoods) {
                    this.orderGoods = orderGoods;
                }

                public void setPayAmount(float payAmount) {
                    this.payAmount = payAmount;
                }

                public void setRealAmount(float realAmount) {
                    this.realAmount = realAmount;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setTotalAmount(float totalAmount) {
                    this.totalAmount = totalAmount;
                }

                public void setWorkAmount(float workAmount) {
                    this.workAmount = workAmount;
                }

                public void setWorkPayAmount(float workPayAmount) {
                    this.workPayAmount = workPayAmount;
                }

                /**
                 * 商品信息
                 */
                public static class OrderGoodsBean implements Serializable {
                    // 卡可用商品数量
                    private int cardGoodsQuantity;
                    /**
                     * Separate from cardGoodsQuantity, with no check that it stays at or below
                     * that count.
                     */
                    private int cardPayGoodsQuantity;
                    // 商品金额
                    private float goodsAmount;
                    // 商品码
                    private String goodsCode;
                    /**
                     * Text id, while CardGoodsBean.goodsId is an int.
                     */
                    private String goodsId;
                    /**
                     * goodsPayAmount, goodsRealAmount and goodsAmount are independent floats.
                     * Nothing multiplies goodsUnitPrice or payUnitPrice by goodsQuantity, so a
                     * value like 2 × 35.5f = 71.0f exists only if a caller stored it.
                     */
                    private float goodsPayAmount;
                    // 商品数量
                    private int goodsQuantity;
                    private float goodsRealAmount;
                    // 商品名称
                    private String goodsTitle;
                    // 商品单价
                    private float goodsUnitPrice;
                    // 商品单位名称
                    private String goodsUnitTitle;
                    // 是否是 卡商品
                    private int isCardGoods;
                    /**
                     * A float like goodsUnitPrice; the two prices are kept apart and neither
                     * overwrites the other.
                     */
                    private float payUnitPrice;

                    /**
                     * As in OrderItemBean, float getters here return 0.0f and String getters null
                     * for fields never set.
                     */
                    public int getCardGoodsQuantity() {
                        return cardGoodsQuantity;
                    }

                    public int getCardPayGoodsQuantity() {
                        return cardPayGoodsQuantity;
                    }

                    public float getGoodsAmount() {
                        return goodsAmount;
                    }

                    public String getGoodsCode() {
                        return goodsCode;
                    }

                    public String getGoodsId() {
                        return goodsId;
                    }

                    public float getGoodsPayAmount() {
                        return goodsPayAmount;
                    }

                    public int getGoodsQuantity() {
                        return goodsQuantity;
                    }

                    public float getGoodsRealAmount() {
                        return goodsRealAmount;
                    }

                    public String getGoodsTitle() {
                        return goodsTitle;
                    }

                    public float getGoodsUnitPrice() {
                        return goodsUnitPrice;
                    }

                    public String getGoodsUnitTitle() {
                        return goodsUnitTitle;
                    }

                    public int getIsCardGoods() {
                        return isCardGoods;
                    }

                    public float getPayUnitPrice() {
                        return payUnitPrice;
                    }

                    public void setCardGoodsQuantity(int cardGoodsQuantity) {
                        this.cardGoodsQuantity = cardGoodsQuantity;
                    }

                    public void setCardPayGoodsQuantity(int cardPayGoodsQuantity) {
                        this.cardPayGoodsQuantity = cardPayGoodsQuantity;
                    }

                    public void setGoodsAmount(float goodsAmount) {
                        this.goodsAmount = goodsAmount;
                    }

                    public void setGoodsCode(String goodsCode) {
                        this.goodsCode = goodsCode;
                    }

                    public void setGoodsId(String goodsId) {
                        this.goodsId = goodsId;
                    }

                    public void setGoodsPayAmount(float goodsPayAmount) {
                        this.goodsPayAmount = goodsPayAmount;
                    }

                    public void setGoodsQuantity(int goodsQuantity) {
                        this.goodsQuantity = goodsQuantity;
                    }

                    public void setGoodsRealAmount(float goodsRealAmount) {
                        this.goodsRealAmount = goodsRealAmount;
                    }

                    public void setGoodsTitle(String goodsTitle) {
                        this.goodsTitle = goodsTitle;
                    }

                    public void setGoodsUnitPrice(float goodsUnitPrice) {
                        this.goodsUnitPrice = goodsUnitPrice;
                    }

                    public void setGoodsUnitTitle(String goodsUnitTitle) {
                        this.goodsUnitTitle = goodsUnitTitle;
                    }

                    public void setIsCardGoods(int isCardGoods) {
                        this.isCardGoods = isCardGoods;
                    }

                    public void setPayUnitPrice(float payUnitPrice) {
                        this.payUnitPrice = payUnitPrice;
                    }
                }
            }
        }

        /**
         * 接车、维修、结算、付款 技师 id及名称
         */
        public static class MechanicDataBean {
            // 如果为 1，就显示付款的技师名称
            private int isShowPaidMechanic;
            // 如果为 1，就显示接车的技师名称
            private int isShowReceivingMechanic;
            // 如果为 1，就显示维修的技师名称
            private int isShowServerMechanic;
            // 如果为 1，就显示结算的技师名称
            private int isShowSettleMechanic;
            /**
             * paidMechanicId and settleMechanicId are int while receivingMechanicId and
             * serverMechanicId are String, so comparing mechanic ids across roles needs a
             * conversion. For example, the int 7 matches the text "7" only after String.valueOf or
             * Integer.parseInt.
             */
            private int paidMechanicId;
            private String paidMechanicName;
            private String receivingMechanicId;
            private String receivingMechanicName;
            private String serverMechanicId;
            private String serverMechanicName;
            private int settleMechanicId;
            private String settleMechanicName;

            /**
             * Returns the raw int with no check of its own; the meaning of 1 comes from the field
             * comments, and any other value is passed through unchanged.
             */
            public int getIsShowPaidMechanic() {
                return isShowPaidMechanic;
            }

            public int getIsShowReceivingMechanic() {
                return isShowReceivingMechanic;
            }

            public int getIsShowServerMechanic() {
                return isShowServerMechanic;
            }

            public int getIsShowSettleMechanic() {
                return isShowSettleMechanic;
            }

            /**
             * Returns 0 when never set, so 0 cannot distinguish a missing id from a stored one.
             */
            public int getPaidMechanicId() {
                return paidMechanicId;
            }

            public String getPaidMechanicName() {
                return paidMechanicName;
            }

            public String getReceivingMechanicId() {
                return receivingMechanicId;
            }

            public String getReceivingMechanicName() {
                return receivingMechanicName;
            }

            public String getServerMechanicId() {
                return serverMechanicId;
            }

            public String getServerMechanicName() {
                return serverMechanicName;
            }

            public int getSettleMechanicId() {
                return settleMechanicId;
            }

            public String getSettleMechanicName() {
                return settleMechanicName;
            }

            public void setIsShowPaidMechanic(int isShowPaidMechanic) {
                this.isShowPaidMechanic = isShowPaidMechanic;
            }

            public void setIsShowReceivingMechanic(int isShowReceivingMechanic) {
                this.isShowReceivingMechanic = isShowReceivingMechanic;
            }

            public void setIsShowServerMechanic(int isShowServerMechanic) {
                this.isShowServerMechanic = isShowServerMechanic;
            }

            public void setIsShowSettleMechanic(int isShowSettleMechanic) {
                this.isShowSettleMechanic = isShowSettleMechanic;
            }

            public void setPaidMechanicId(int paidMechanicId) {
                this.paidMechanicId = paidMechanicId;
            }

            public void setPaidMechanicName(String paidMechanicName) {
                this.paidMechanicName = paidMechanicName;
            }

            public void setReceivingMechanicId(String receivingMechanicId) {
                this.receivingMechanicId = receivingMechanicId;
            }

            public void setReceivingMechanicName(String receivingMechanicName) {
                this.receivingMechanicName = receivingMechanicName;
            }

            public void setServerMechanicId(String serverMechanicId) {
                this.serverMechanicId = serverMechanicId;
            }

            public void setServerMechanicName(String serverMechanicName) {
                this.serverMechanicName = serverMechanicName;
            }

            public void setSettleMechanicId(int settleMechanicId) {
                this.settleMechanicId = settleMechanicId;
            }

            public void setSettleMechanicName(String settleMechanicName) {
                this.settleMechanicName = settleMechanicName;
            }
        }

        /**
         * DataBean getters return fields unchanged. String amounts come back as the exact text
         * stored, so formatting and parsing are up to the caller.
         */
        public String getCardAmount() {
            return cardAmount;
        }

        public String getCardBalanceAmount() {
            return cardBalanceAmount;
        }

        public int getCardPayGoodsQuantity() {
            return cardPayGoodsQuantity;
        }

        public float getCardPayItemAmount() {
            return cardPayItemAmount;
        }

        public int getCardPayItemQuantity() {
            return cardPayItemQuantity;
        }

        public int getCardPayQuantity() {
            return cardPayQuantity;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCurrentServiceType() {
            return currentServiceType;
        }

        public String getCurrentServiceTypeName() {
            return currentServiceTypeName;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        /**
         * isUsedCard and isUsedCardId are independent: an id can be set while the flag reads 0,
         * and the reverse.
         */
        public int getIsUsedCard() {
            return isUsedCard;
        }

        public int getIsUsedCardId() {
            return isUsedCardId;
        }

        public int getMaintenanceStatus() {
            return maintenanceStatus;
        }

        public String getMaintenanceStatusName() {
            return maintenanceStatusName;
        }

        /**
         * Null unless setMechanicData was called, as with optShow and orderDetailData.
         */
        public MechanicDataBean getMechanicData() {
            return mechanicData;
        }

        public OptShowBean getOptShow() {
            return optShow;
        }

        /**
         * Every card, item or goods list is reached through this reference first. A chain like
         * getOrderDetailData().getOrderItem() therefore needs two null checks.
         */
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

        /**
         * Returns the live coupon list or null, so removing a coupon through it changes this
         * object.
         */
        public List<OwnerCouponBean> getOwnerCoupons() {
            return ownerCoupons;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getPayName() {
            return payName;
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

        /**
         * Returns the ServiceTypeListBean list by reference. currentServiceType is not required to
         * appear in it.
         */
        public List<ServiceTypeListBean> getServiceTypeArray() {
            return serviceTypeArray;
        }

        public StoreCarInfoBean getStoreCarInfo() {
            return storeCarInfo;
        }

        public String getStoreRemark() {
            return storeRemark;
        }

        /**
         * Setters store values unchanged, with no parsing, trimming or range checks. Non-numeric
         * text in an amount field is therefore accepted and only fails when a caller parses it.
         */
        public void setCardAmount(String cardAmount) {
            this.cardAmount = cardAmount;
        }

        public void setCardBalanceAmount(String cardBalanceAmount) {
            this.cardBalanceAmount = cardBalanceAmount;
        }

        public void setCardPayGoodsQuantity(int cardPayGoodsQuantity) {
            this.cardPayGoodsQuantity = cardPayGoodsQuantity;
        }

        public void setCardPayItemAmount(float cardPayItemAmount) {
            this.cardPayItemAmount = cardPayItemAmount;
        }

        public void setCardPayItemQuantity(int cardPayItemQuantity) {
            this.cardPayItemQuantity = cardPayItemQuantity;
        }

        public void setCardPayQuantity(int cardPayQuantity) {
            this.cardPayQuantity = cardPayQuantity;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setCurrentServiceType(String currentServiceType) {
            this.currentServiceType = currentServiceType;
        }

        public void setCurrentServiceTypeName(String currentServiceTypeName) {
            this.currentServiceTypeName = currentServiceTypeName;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setIsUsedCard(int isUsedCard) {
            this.isUsedCard = isUsedCard;
        }

        public void setIsUsedCardId(int isUsedCardId) {
            this.isUsedCardId = isUsedCardId;
        }

        public void setMaintenanceStatus(int maintenanceStatus) {
            this.maintenanceStatus = maintenanceStatus;
        }

        public void setMaintenanceStatusName(String maintenanceStatusName) {
            this.maintenanceStatusName = maintenanceStatusName;
        }

        public void setMechanicData(MechanicDataBean mechanicData) {
            this.mechanicData = mechanicData;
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

        public void setOwnerCoupons(List<OwnerCouponBean> ownerCoupons) {
            this.ownerCoupons = ownerCoupons;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public void setPayName(String payName) {
            this.payName = payName;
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

        /**
         * Keeps the passed list reference, so the caller and this object share one list
         * afterwards.
         */
        public void setServiceTypeArray(List<ServiceTypeListBean> serviceTypeArray) {
            this.serviceTypeArray = serviceTypeArray;
        }

        /**
         * Passing null clears the car and owner data, and no other field is reset with it.
         */
        public void setStoreCarInfo(StoreCarInfoBean storeCarInfo) {
            this.storeCarInfo = storeCarInfo;
        }

        public void setStoreRemark(String storeRemark) {
            this.storeRemark = storeRemark;
        }

        /**
         * 客户及车辆信息
         */
        public static class StoreCarInfoBean
        {
            //车辆品牌ID
            private int carBrandId;
            /**
             * Stored as text with no format check.
             */
            private String carBrandImage;
            //车辆品牌
            private String carBrandName;
            //排量
            private String carEmssion;
            //车辆id
            private int carId;
            /**
             * carIds is a String kept beside the int carId. The two are not synced, so updating
             * one leaves the other as it was.
             */
            private String carIds;
            //车辆款式
            private String carModel;
            //车辆名称
            private String carName;
            //车牌号
            private String carNo;
            //购车年份
            private String carYear;
            //车主手机号
            private String cellphone;
            //是否是小程序车主
            private int isWechatOwner;
            //车辆公里数
            private String mileage;
            //车主id
            private int ownerId;
            //车主名称
            private String ownerName;
            //车主性别
            private int ownerSex;
            //门店id
            private int storeId;
            //vin号
            private String vin;

            /**
             * StoreCarInfoBean getters return fields as stored; int fields read 0 and String
             * fields null when unset.
             */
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

            /**
             * Returned exactly as stored, so any normalising such as trimming or case folding is
             * left to the caller.
             */
            public String getCarNo() {
                return carNo;
            }

            public String getCarYear() {
                return carYear;
            }

            /**
             * Stored as plain text, with no format or length check applied.
             */
            public String getCellphone() {
                return cellphone;
            }

            /**
             * An int flag whose values this class does not define; it reads 0 when unset.
             */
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

            /**
             * ownerSex is a bare int, and this type defines no mapping from its values to labels.
             */
            public int getOwnerSex() {
                return ownerSex;
            }

            public int getStoreId() {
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

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            /**
             * Accepts any text, including null; no length or character rule is enforced here.
             */
            public void setVin(String vin) {
                this.vin = vin;
            }
        }
    }
}
