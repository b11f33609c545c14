/*
 * Holds the result of a goods query as a plain data tree: an outer wrapper whose single data field
 * carries paging counters, a list of goods rows and a list of brands. Every class here only stores
 * and returns values through getter and setter pairs, with no checks, defaults or derived fields.
 * Object fields start null and numeric fields start at zero until a setter runs, so readers go
 * from data to each list and check each step for null. Only the goods row type is Serializable.
 */
package com.welnora.vehicle.model.goods.select;

import java.io.Serializable;
import java.util.List;

public class GoodSelectRsp {

    /**
     * Stays null until setData is called, so getData().getCount() on a wrapper that was never
     * filled throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created as new GoodSelectRsp.DataBean() without an outer
     * instance.
     */
    public static class DataBean {
        /**
         * The three counters are stored exactly as given; totalPage is not computed from count
         * here. Each one reads 0 when it was never set, the same as a real zero.
         */
        private int count;
        private int currentPage;
        private int totalPage;
        /**
         * Each setter stores the list reference it receives, so later changes to that list show
         * through the getter. A list that was never set stays null rather than empty.
         */
        private List<PageDataBean> pageData;
        private List<GoodsBrandsBean> goodsBrands;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<PageDataBean> getPageData() {
            return pageData;
        }

        public void setPageData(List<PageDataBean> pageData) {
            this.pageData = pageData;
        }

        public List<GoodsBrandsBean> getGoodsBrands() {
            return goodsBrands;
        }

        public void setGoodsBrands(List<GoodsBrandsBean> goodsBrands) {
            this.goodsBrands = goodsBrands;
        }

        /**
         * Implementing Serializable lets a row pass through Java serialization, since all its
         * fields are primitives or Strings; the enclosing DataBean and GoodSelectRsp do not
         * implement it.
         */
        public static class PageDataBean implements Serializable {

            /**
             * The amount and price fields are float, which keeps about seven significant digits; a
             * value such as 123456.78 is held as 123456.78125.
             */
            private float goodsAmount;
            /**
             * Here the brand id is an int, while GoodsBrandsBean keeps its brand id as a String,
             * so matching a row to a brand needs a conversion such as String.valueOf.
             */
            private int goodsBrandId;
            private String goodsBrandName;
            private String goodsCode;
            private String goodsId;
            private String goodsName;
            private float goodsPayAmount;
            private float goodsPrice;
            /**
             * goodsQuantity and quantity are two separate ints; nothing here links them, so
             * setting one leaves the other unchanged.
             */
            private int goodsQuantity;
            private String goodsTitle;
            private float goodsUnitPrice;
            private float payUnitPrice;
            private int quantity;
            private int sku;
            private int validPeriod;
            private int validPeriodType;

            public float getGoodsAmount() {
                return goodsAmount;
            }

            public void setGoodsAmount(float goodsAmount) {
                this.goodsAmount = goodsAmount;
            }

            public int getGoodsBrandId() {
                return goodsBrandId;
            }

            public void setGoodsBrandId(int goodsBrandId) {
                this.goodsBrandId = goodsBrandId;
            }

            public String getGoodsBrandName() {
                return goodsBrandName;
            }

            public void setGoodsBrandName(String goodsBrandName) {
                this.goodsBrandName = goodsBrandName;
            }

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

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public float getGoodsPayAmount() {
                return goodsPayAmount;
            }

            public void setGoodsPayAmount(float goodsPayAmount) {
                this.goodsPayAmount = goodsPayAmount;
            }

            public float getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(float goodsPrice) {
                this.goodsPrice = goodsPrice;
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

            public float getGoodsUnitPrice() {
                return goodsUnitPrice;
            }

            public void setGoodsUnitPrice(float goodsUnitPrice) {
                this.goodsUnitPrice = goodsUnitPrice;
            }

            public float getPayUnitPrice() {
                return payUnitPrice;
            }

            public void setPayUnitPrice(float payUnitPrice) {
                this.payUnitPrice = payUnitPrice;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public int getSku() {
                return sku;
            }

            public void setSku(int sku) {
                this.sku = sku;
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
        }

        /**
         * Unlike PageDataBean, this class is not Serializable, and one of its fields is filled on
         * the client rather than from the response.
         */
        public static class GoodsBrandsBean {

            private String goodsBrandId;
            private String goodsBrandName;
            /**
             * This int flag is kept apart from isChecked, and nothing here copies one into the
             * other. A caller that wants the initial checked state must set it from this value.
             */
            private int goodsBrandSelected;

            // 本地处理，存放选中未选中的状态
            private boolean isChecked;

            public String getGoodsBrandId() {
                return goodsBrandId;
            }

            public void setGoodsBrandId(String goodsBrandId) {
                this.goodsBrandId = goodsBrandId;
            }

            public String getGoodsBrandName() {
                return goodsBrandName;
            }

            public void setGoodsBrandName(String goodsBrandName) {
                this.goodsBrandName = goodsBrandName;
            }

            public int getGoodsBrandSelected() {
                return goodsBrandSelected;
            }

            public void setGoodsBrandSelected(int goodsBrandSelected) {
                this.goodsBrandSelected = goodsBrandSelected;
            }

            /**
             * The accessors follow the JavaBeans boolean pattern, so tools that read accessors see
             * a property named checked, while tools that read fields see isChecked.
             */
            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }
        }
    }
}
