/*
 * Models the result of one check as a tree of mutable beans. getData() leads to a DataBean holding
 * a StoreCarInfoBean, item counters and a list of DetectDataBean groups. Each group lists
 * DetectItemsBean entries, which in turn hold CheckPartsBean, ItemMaintenancesBean and
 * CaseListBean lists. Every class here implements Serializable, every nested class is static, and
 * no method does more than get or set one field. So nothing checks the counters against the lists
 * or replaces null lists, and a reader walking down must test each level for null.
 */
package com.welnora.vehicle.model.carcheck;

import com.welnora.vehicle.model.project.CaseListBean;

import java.io.Serializable;
import java.util.List;

/**
 * getData() returns null on a fresh instance until setData is called, and the DataBean is kept by
 * reference.
 */
public class CarCheckDetailRsp implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Being static, it holds no reference to a CarCheckDetailRsp and can be created on its own
     * with new CarCheckDetailRsp.DataBean().
     */
    public static class DataBean implements Serializable{

        private StoreCarInfoBean storeCarInfo;
        /**
         * Unlike the int ids beside it, detectId is a String, so it reads null rather than 0 when
         * never set.
         */
        private String detectId;
        private int comboId;
        /**
         * The three counters are stored exactly as set, and no method derives them from detectData
         * or from each other. Whatever the setters receive is what the getters return, so 10, 7
         * and 5 are kept as given.
         */
        private int totalItemsCount;
        private int checkedItemsCount;
        private int uncheckedItemsCount;
        /**
         * Stored by reference: setDetectData keeps the caller's list and getDetectData hands that
         * same list back, so adding or removing groups through either reference changes this bean.
         */
        private List<DetectDataBean> detectData;

        /**
         * Reads carId, which is declared further down; field order inside a class does not matter
         * to its methods.
         */
        public int getCarId() {
            return carId;
        }

        public int getCheckedItemsCount() {
            return checkedItemsCount;
        }

        public int getComboId() {
            return comboId;
        }

        public List<DetectDataBean> getDetectData() {
            return detectData;
        }

        public String getDetectId() {
            return detectId;
        }

        /**
         * An int separate from StoreCarInfoBean.carId; nothing here copies one into the other, so
         * the two can differ.
         */
        private int carId;

        /**
         * Returns null until setStoreCarInfo is called, so a caller reading car or owner details
         * should check for that first.
         */
        public StoreCarInfoBean getStoreCarInfo() {
            return storeCarInfo;
        }

        public int getTotalItemsCount() {
            return totalItemsCount;
        }

        public int getUncheckedItemsCount() {
            return uncheckedItemsCount;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public void setCheckedItemsCount(int checkedItemsCount) {
            this.checkedItemsCount = checkedItemsCount;
        }

        public void setComboId(int comboId) {
            this.comboId = comboId;
        }

        public void setDetectData(List<DetectDataBean> detectData) {
            this.detectData = detectData;
        }

        public void setDetectId(String detectId) {
            this.detectId = detectId;
        }

        /**
         * Keeps the given object itself, so later changes made to it through another reference
         * show up here.
         */
        public void setStoreCarInfo(StoreCarInfoBean storeCarInfo) {
            this.storeCarInfo = storeCarInfo;
        }

        public void setTotalItemsCount(int totalItemsCount) {
            this.totalItemsCount = totalItemsCount;
        }

        public void setUncheckedItemsCount(int uncheckedItemsCount) {
            this.uncheckedItemsCount = uncheckedItemsCount;
        }


        /**
         * One group of checked items: an int category id, its name and the items in it. Being
         * static like its siblings, it can be created without an enclosing DataBean.
         */
        public static class DetectDataBean implements Serializable{

            private int categoryId;
            private String categoryName;
            /**
             * Null until set, so a fresh group has no list to add to; callers must create one and
             * set it first.
             */
            private List<DetectItemsBean> detectItems;

            public int getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public List<DetectItemsBean> getDetectItems() {
                return detectItems;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setDetectItems(List<DetectItemsBean> detectItems) {
                this.detectItems = detectItems;
            }

            /**
             * One checked item within a group. Amount totals are Strings, the status is an int,
             * and media and parts come as separate lists. None of these is validated or kept in
             * step with the others.
             */
            public static class DetectItemsBean implements Serializable{

                /**
                 * An int here, while ConfirmWorkListBean.itemId and RecommendItemsBean.itemId are
                 * Strings. Matching items across these beans therefore needs conversion, for
                 * example String.valueOf(12) gives "12".
                 */
                private int itemId;
                private String itemName;
                private String detectRemark;
                /**
                 * This item-level status is independent of the checkedStatus that each
                 * CheckPartsBean carries; no method rolls part statuses up into it.
                 */
                private int checkedStatus;
                /**
                 * Both totals are text, so any arithmetic needs parsing first, e.g. new
                 * BigDecimal("12.50"). Passing a null total to that constructor throws
                 * NullPointerException.
                 */
                private String recommendGoodsTotalAmount;
                private String recommendItemTotalAmount;
                /**
                 * Each CheckPartsBean in this list carries its own parentItemId, a plain int that
                 * is not checked against itemId here.
                 */
                private List<CheckPartsBean> checkParts;
                /**
                 * The three media lists are independent, and nothing keeps their sizes or order
                 * matched. Pairing entries by index depends on how they were filled.
                 */
                private List<String> uploadImages;
                private List<String> uploadVideos;
                private List<String> uploadVideosImages;
                /**
                 * The element type comes from another package. Java serialization of this bean
                 * succeeds only if every object reached through this list is serializable too.
                 */
                private List<CaseListBean> recommendCases;
                /**
                 * Null until set, like every list in this class; getItemMaintenances returns the
                 * stored list itself, not a copy.
                 */
                private List<ItemMaintenancesBean> itemMaintenances;

                public List<CheckPartsBean> getCheckParts() {
                    return checkParts;
                }

                public int getCheckedStatus() {
                    return checkedStatus;
                }

                public String getDetectRemark() {
                    return detectRemark;
                }

                public int getItemId() {
                    return itemId;
                }

                public List<ItemMaintenancesBean> getItemMaintenances() {
                    return itemMaintenances;
                }

                public String getItemName() {
                    return itemName;
                }

                public List<CaseListBean> getRecommendCases() {
                    return recommendCases;
                }

                public String getRecommendGoodsTotalAmount() {
                    return recommendGoodsTotalAmount;
                }

                public String getRecommendItemTotalAmount() {
                    return recommendItemTotalAmount;
                }

                public List<String> getUploadImages() {
                    return uploadImages;
                }

                public List<String> getUploadVideos() {
                    return uploadVideos;
                }

                public List<String> getUploadVideosImages() {
                    return uploadVideosImages;
                }

                public void setCheckParts(List<CheckPartsBean> checkParts) {
                    this.checkParts = checkParts;
                }

                public void setCheckedStatus(int checkedStatus) {
                    this.checkedStatus = checkedStatus;
                }

                public void setDetectRemark(String detectRemark) {
                    this.detectRemark = detectRemark;
                }

                public void setItemId(int itemId) {
                    this.itemId = itemId;
                }

                public void setItemMaintenances(List<ItemMaintenancesBean> itemMaintenances) {
                    this.itemMaintenances = itemMaintenances;
                }

                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }

                public void setRecommendCases(List<CaseListBean> recommendCases) {
                    this.recommendCases = recommendCases;
                }

                public void setRecommendGoodsTotalAmount(String recommendGoodsTotalAmount) {
                    this.recommendGoodsTotalAmount = recommendGoodsTotalAmount;
                }

                public void setRecommendItemTotalAmount(String recommendItemTotalAmount) {
                    this.recommendItemTotalAmount = recommendItemTotalAmount;
                }

                public void setUploadImages(List<String> uploadImages) {
                    this.uploadImages = uploadImages;
                }

                public void setUploadVideos(List<String> uploadVideos) {
                    this.uploadVideos = uploadVideos;
                }

                public void setUploadVideosImages(List<String> uploadVideosImages) {
                    this.uploadVideosImages = uploadVideosImages;
                }



                /**
                 * One sub-item result: its ids and statuses are ints, while its messages and part
                 * names are Strings. Status codes and their message texts are set separately, so
                 * neither is derived from the other.
                 */
                public static class CheckPartsBean implements Serializable{

                    /**
                     * A plain int; no reference to an owning DetectItemsBean is kept, so any link
                     * to one is by value only.
                     */
                    private int parentItemId;
                    private String checkedPart;
                    private String checkedPartMsg;
                    private int checkedStatus;
                    private int subItemId;
                    private String subItemName;
                    /**
                     * An int code whose text lives separately in detectStatusMsg; a fresh part
                     * reads 0 here and null for the message.
                     */
                    private int detectStatus;
                    private String detectStatusMsg;
                    /**
                     * Three separate string lists. Nothing here checks for overlap, so a part name
                     * may appear in more than one.
                     */
                    private List<String> badPart;
                    private List<String> ordinaryPart;
                    private List<String> goodsPart;

                    public List<String> getBadPart() {
                        return badPart;
                    }

                    public String getCheckedPart() {
                        return checkedPart;
                    }

                    public String getCheckedPartMsg() {
                        return checkedPartMsg;
                    }

                    public int getCheckedStatus() {
                        return checkedStatus;
                    }

                    public int getDetectStatus() {
                        return detectStatus;
                    }

                    public String getDetectStatusMsg() {
                        return detectStatusMsg;
                    }

                    public List<String> getGoodsPart() {
                        return goodsPart;
                    }

                    public List<String> getOrdinaryPart() {
                        return ordinaryPart;
                    }

                    public int getParentItemId() {
                        return parentItemId;
                    }

                    public int getSubItemId() {
                        return subItemId;
                    }

                    public String getSubItemName() {
                        return subItemName;
                    }

                    public void setBadPart(List<String> badPart) {
                        this.badPart = badPart;
                    }

                    public void setCheckedPart(String checkedPart) {
                        this.checkedPart = checkedPart;
                    }

                    public void setCheckedPartMsg(String checkedPartMsg) {
                        this.checkedPartMsg = checkedPartMsg;
                    }

                    public void setCheckedStatus(int checkedStatus) {
                        this.checkedStatus = checkedStatus;
                    }

                    public void setDetectStatus(int detectStatus) {
                        this.detectStatus = detectStatus;
                    }

                    public void setDetectStatusMsg(String detectStatusMsg) {
                        this.detectStatusMsg = detectStatusMsg;
                    }

                    public void setGoodsPart(List<String> goodsPart) {
                        this.goodsPart = goodsPart;
                    }

                    public void setOrdinaryPart(List<String> ordinaryPart) {
                        this.ordinaryPart = ordinaryPart;
                    }

                    public void setParentItemId(int parentItemId) {
                        this.parentItemId = parentItemId;
                    }

                    public void setSubItemId(int subItemId) {
                        this.subItemId = subItemId;
                    }

                    public void setSubItemName(String subItemName) {
                        this.subItemName = subItemName;
                    }
                }

                /**
                 * Pairs a text entry with an int flag. Because the getter is named getIsChecked,
                 * JavaBeans introspection reports the property as isChecked, matching the field
                 * name.
                 */
                public static class ItemMaintenancesBean implements Serializable{

                    private String itemMaintenance;
                    private int isChecked;

                    public int getIsChecked() {
                        return isChecked;
                    }

                    public String getItemMaintenance() {
                        return itemMaintenance;
                    }

                    public void setIsChecked(int isChecked) {
                        this.isChecked = isChecked;
                    }

                    public void setItemMaintenance(String itemMaintenance) {
                        this.itemMaintenance = itemMaintenance;
                    }
                }

                /**
                 * A recommended item held as id, name, quantity and a float total. Its itemId is a
                 * String and its total a float, unlike the int ids and String amounts elsewhere in
                 * this file, so mixing values needs conversion.
                 */
                public static class RecommendItemsBean implements Serializable{

                    private String itemId;
                    private int itemQuantity;
                    private float totalAmount;
                    private String itemName;

                    public String getItemId() {
                        return itemId;
                    }

                    public String getItemName() {
                        return itemName;
                    }

                    public int getItemQuantity() {
                        return itemQuantity;
                    }

                    public float getTotalAmount() {
                        return totalAmount;
                    }

                    public void setItemId(String itemId) {
                        this.itemId = itemId;
                    }

                    public void setItemName(String itemName) {
                        this.itemName = itemName;
                    }

                    public void setItemQuantity(int itemQuantity) {
                        this.itemQuantity = itemQuantity;
                    }

                    public void setTotalAmount(float totalAmount) {
                        this.totalAmount = totalAmount;
                    }
                }

                /**
                 * A recommended goods line with an int id and quantity, and every price and amount
                 * as a String. No method computes any amount from quantity and unit price; each is
                 * stored as set.
                 */
                public static class RecommendGoodsBean implements Serializable{

                    private String goodsAmount;
                    private String payUnitPrice;
                    private String goodsPayAmount;
                    private int goodsId;
                    private String goodsName;
                    private String goodsUnitPrice;
                    /**
                     * An int with no range check in its setter, so zero or negative quantities are
                     * stored as given.
                     */
                    private int goodsQuantity;
                    /**
                     * Same name as RecommendItemsBean.totalAmount but a String rather than a
                     * float, so copying between them must convert; for example,
                     * Float.parseFloat("8.5") gives 8.5f.
                     */
                    private String totalAmount;

                    public String getGoodsAmount() {
                        return goodsAmount;
                    }

                    public int getGoodsId() {
                        return goodsId;
                    }

                    public String getGoodsName() {
                        return goodsName;
                    }

                    public String getGoodsPayAmount() {
                        return goodsPayAmount;
                    }

                    public int getGoodsQuantity() {
                        return goodsQuantity;
                    }

                    public String getGoodsUnitPrice() {
                        return goodsUnitPrice;
                    }

                    public String getPayUnitPrice() {
                        return payUnitPrice;
                    }

                    public String getTotalAmount() {
                        return totalAmount;
                    }

                    public void setGoodsAmount(String goodsAmount) {
                        this.goodsAmount = goodsAmount;
                    }

                    public void setGoodsId(int goodsId) {
                        this.goodsId = goodsId;
                    }

                    public void setGoodsName(String goodsName) {
                        this.goodsName = goodsName;
                    }

                    public void setGoodsPayAmount(String goodsPayAmount) {
                        this.goodsPayAmount = goodsPayAmount;
                    }

                    public void setGoodsQuantity(int goodsQuantity) {
                        this.goodsQuantity = goodsQuantity;
                    }

                    public void setGoodsUnitPrice(String goodsUnitPrice) {
                        this.goodsUnitPrice = goodsUnitPrice;
                    }

                    public void setPayUnitPrice(String payUnitPrice) {
                        this.payUnitPrice = payUnitPrice;
                    }

                    public void setTotalAmount(String totalAmount) {
                        this.totalAmount = totalAmount;
                    }
                }
            }
        }

        /**
         * Car and owner details for the check. Like the other nested types, this class implements
         * Serializable.
         */
        public static class StoreCarInfoBean implements Serializable {

            /**
             * Several of these fields mirror UpdateCarInfoReq with different types. Here carId and
             * ownerId are ints and ownerSex is a String, the reverse of that request, so copying
             * across needs String.valueOf or Integer.parseInt. storeId is an int in both.
             */
            private int carId;
            private String vin;
            private String carNo;
            /**
             * Stored as raw text; no format check is made on the number.
             */
            private String cellphone;
            private String ownerName;
            private String carName;
            /**
             * Name-based mappers match this field by its exact name carEmssion, so renaming the
             * field or its accessors changes that property name.
             */
            private String carEmssion;
            private String carYear;
            private String carModel;
            private String carBrandImage;
            private String carBrandName;
            /**
             * Mileage is text both here and in UpdateCarInfoReq, so it passes across without
             * conversion; any numeric use needs parsing.
             */
            private String mileage;
            private int storeId;
            private String carIds;
            private String carBrandId;
            /**
             * An int rather than a boolean, so values other than 0 and 1 are stored as given.
             */
            private int isWechatOwner;
            private String ownerSex;
            private int ownerId;

            public String getCarBrandId() {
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

            public String getOwnerSex() {
                return ownerSex;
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

            public void setOwnerSex(String ownerSex) {
                this.ownerSex = ownerSex;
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
