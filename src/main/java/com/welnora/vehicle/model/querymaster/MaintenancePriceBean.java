/*
 * Models a maintenance price group as a three-level tree: a type string with a list of ItemsBean,
 * and each item with a list of PriceDataBean rows. All quantities and prices are kept as Strings,
 * so any arithmetic on them needs parsing by the caller. Accessors do no copying or checks, and
 * getItems and getPriceData return the stored list itself, so changes made to it show through the
 * bean.
 */
package com.welnora.vehicle.model.querymaster;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class does not implement Serializable, while its nested ItemsBean and PriceDataBean
 * do. Only the inner levels can go through Java serialization on their own.
 */
public class MaintenancePriceBean {

    private String type;
    /**
     * Null until setItems runs; a null list and an empty list are both possible and are not told
     * apart here.
     */
    private List<ItemsBean> items;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Static nested class that can be created without an outer bean. Java serialization of an item
     * also writes its priceData list, so the elements must be serializable, which PriceDataBean
     * is.
     */
    public static class ItemsBean implements Serializable{

        private String itemId;
        private String itemName;
        private String itemTypeName;
        /**
         * isMultiData and isShowPriceData are ints rather than booleans, so any integer is stored,
         * and unset they read as 0.
         */
        private int isMultiData;
        private int isShowPriceData;
        private List<PriceDataBean> priceData;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemTypeName() {
            return itemTypeName;
        }

        public void setItemTypeName(String itemTypeName) {
            this.itemTypeName = itemTypeName;
        }

        public int getIsMultiData() {
            return isMultiData;
        }

        public void setIsMultiData(int isMultiData) {
            this.isMultiData = isMultiData;
        }

        public int getIsShowPriceData() {
            return isShowPriceData;
        }

        public void setIsShowPriceData(int isShowPriceData) {
            this.isShowPriceData = isShowPriceData;
        }

        public List<PriceDataBean> getPriceData() {
            return priceData;
        }

        public void setPriceData(List<PriceDataBean> priceData) {
            this.priceData = priceData;
        }

        public static class PriceDataBean implements Serializable{

            private String itemTitle;
            private String oe;
            private String itemMaterialsName;
            private String itemQuantity;
            /**
             * Price and quantity are Strings, so a value such as "12.50" stays text. A total needs
             * parsing, and the caller must handle a null or non-numeric string.
             */
            private String itemPrice;
            private String itemUnit;
            private String oeId;
            private String oeName;
            private String itemProperty;

            public String getItemTitle() {
                return itemTitle;
            }

            public void setItemTitle(String itemTitle) {
                this.itemTitle = itemTitle;
            }

            public String getOe() {
                return oe;
            }

            public void setOe(String oe) {
                this.oe = oe;
            }

            public String getItemMaterialsName() {
                return itemMaterialsName;
            }

            public void setItemMaterialsName(String itemMaterialsName) {
                this.itemMaterialsName = itemMaterialsName;
            }

            public String getItemQuantity() {
                return itemQuantity;
            }

            public void setItemQuantity(String itemQuantity) {
                this.itemQuantity = itemQuantity;
            }

            public String getItemPrice() {
                return itemPrice;
            }

            public void setItemPrice(String itemPrice) {
                this.itemPrice = itemPrice;
            }

            public String getItemUnit() {
                return itemUnit;
            }

            public void setItemUnit(String itemUnit) {
                this.itemUnit = itemUnit;
            }

            public String getOeId() {
                return oeId;
            }

            public void setOeId(String oeId) {
                this.oeId = oeId;
            }

            public String getOeName() {
                return oeName;
            }

            public void setOeName(String oeName) {
                this.oeName = oeName;
            }

            public String getItemProperty() {
                return itemProperty;
            }

            public void setItemProperty(String itemProperty) {
                this.itemProperty = itemProperty;
            }
        }
    }
}
