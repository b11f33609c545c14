/*
 * Holds one paged result of goods as a three-level tree, GoodListRsp wrapping a DataBean that
 * holds a list of GoodListBean rows, with no logic beyond storing and returning values. DataBean
 * carries the paging numbers and vehicle identifiers next to the rows of the page, and each
 * GoodListBean is one row. Getters hand back the same references the setters received, so a list
 * read through getPageData is shared with whoever set it.
 */
package com.welnora.vehicle.model.querymaster.good;

import java.util.List;

public class GoodListRsp {

    /**
     * Null until setData runs, so callers must check it before reaching any DataBean field.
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
         * currentPage and totalPage are plain ints that read 0 when never set. No check keeps
         * currentPage within 1..totalPage or ties either value to the size of pageData.
         */
        private int currentPage;
        private int totalPage;
        private String vin;
        private String carModelName;
        private String carInfoId;
        /**
         * count is stored as given and is not derived from pageData, so a page of 10 rows can come
         * with count 57 and nothing here objects.
         */
        private int count;
        /**
         * May be null or empty; nothing here replaces a missing list with an empty one.
         */
        private List<GoodListBean> pageData;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public String getVin() {
            return vin;
        }

        public String getCarModelName() {
            return carModelName;
        }

        public String getCarInfoId() {
            return carInfoId;
        }

        public int getCount() {
            return count;
        }

        /**
         * Returns the stored list itself, not a copy, so edits made by the caller change this
         * DataBean's rows.
         */
        public List<GoodListBean> getPageData() {
            return pageData;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public void setCarModelName(String carModelName) {
            this.carModelName = carModelName;
        }

        public void setCarInfoId(String carInfoId) {
            this.carInfoId = carInfoId;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setPageData(List<GoodListBean> pageData) {
            this.pageData = pageData;
        }

        public static class GoodListBean {

            private String goodsNo;
            private String goodsCode;
            private String specification;
            private String title;
            /**
             * id is an int while goodsNo and goodsCode are Strings; the three are set
             * independently and none is checked for uniqueness.
             */
            private int id;
            /**
             * The price is kept as text, so sorting or summing prices needs the caller to parse it
             * first.
             */
            private String goodsPrice;
            private String fileName;
            /**
             * These four is* flags are ints rather than booleans: any int is stored unchanged and
             * an unset flag reads 0.
             */
            private int isActivity;
            private int isSource;
            private int isSell;
            private int isShowPrice;

            public String getGoodsNo() {
                return goodsNo;
            }

            public String getGoodsCode() {
                return goodsCode;
            }

            public String getSpecification() {
                return specification;
            }

            public String getTitle() {
                return title;
            }

            public int getId() {
                return id;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public String getFileName() {
                return fileName;
            }

            public int getIsActivity() {
                return isActivity;
            }

            public int getIsSource() {
                return isSource;
            }

            public int getIsSell() {
                return isSell;
            }

            public int getIsShowPrice() {
                return isShowPrice;
            }

            public void setGoodsNo(String goodsNo) {
                this.goodsNo = goodsNo;
            }

            public void setGoodsCode(String goodsCode) {
                this.goodsCode = goodsCode;
            }

            public void setSpecification(String specification) {
                this.specification = specification;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public void setIsActivity(int isActivity) {
                this.isActivity = isActivity;
            }

            public void setIsSource(int isSource) {
                this.isSource = isSource;
            }

            public void setIsSell(int isSell) {
                this.isSell = isSell;
            }

            public void setIsShowPrice(int isShowPrice) {
                this.isShowPrice = isShowPrice;
            }
        }
    }
}
