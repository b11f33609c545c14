/*
 * Holds a project-selection page: under data sit the page count, the category menu and the
 * projects, and each project carries two lists of goods. The goods lists reuse
 * GoodSelectRsp.DataBean.PageDataBean, so a change to that type changes what each project holds.
 * Only the project type implements Serializable; DataBean and ItemCategorysBean do not.
 */
package com.welnora.vehicle.model.project;

import com.welnora.vehicle.model.goods.select.GoodSelectRsp;

import java.io.Serializable;
import java.util.List;

/**
 * 选择项目列表返回: the category menu and one page of projects.
 */
public class ProjectSelectRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the three parts under one object, and each list is null until set, independently of
     * the others.
     */
    public static class DataBean {
        /**
         * Zero when never set.
         */
        private int totalPage;
        private List<ItemCategorysBean> itemCategorys;
        private List<PageDataBean> pageData;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<ItemCategorysBean> getItemCategorys() {
            return itemCategorys;
        }

        public void setItemCategorys(List<ItemCategorysBean> itemCategorys) {
            this.itemCategorys = itemCategorys;
        }

        public List<PageDataBean> getPageData() {
            return pageData;
        }

        public void setPageData(List<PageDataBean> pageData) {
            this.pageData = pageData;
        }

        /**
         * One category in the menu; itemSelected 1 marks the chosen one.
         */
        public static class ItemCategorysBean {
            private String itemCategoryName;
            /**
             * An int flag rather than a boolean, so it defaults to 0 when unset, which marks the
             * category as not chosen.
             */
            private int itemSelected;

            public String getItemCategoryName() {
                return itemCategoryName;
            }

            public void setItemCategoryName(String itemCategoryName) {
                this.itemCategoryName = itemCategoryName;
            }

            public int getItemSelected() {
                return itemSelected;
            }

            public void setItemSelected(int itemSelected) {
                this.itemSelected = itemSelected;
            }
        }

        /**
         * One project with its quantity, labour amount and goods. Serializable, as it travels in
         * CaseListBean and in Intents.
         */
        public static class PageDataBean implements Serializable {
            /**
             * Id and name are strings, while the quantity is an int and the labour amount is a
             * float.
             */
            private String itemId;
            private String itemName;
            /**
             * An int defaulting to 0, so a project built without setItemQuantity has a quantity of
             * 0.
             */
            private int itemQuantity;
            /**
             * A float, so decimal amounts are stored only approximately; 0.1f, for example, is not
             * exactly one tenth, and sums of such amounts can drift by small fractions.
             */
            private float workAmount;
            /**
             * When this object is written with Java serialization, orderGoods and recommendGoods
             * are written too, so their list implementations and element type must also be
             * serializable, or writing fails with NotSerializableException.
             */
            private List<GoodSelectRsp.DataBean.PageDataBean> orderGoods;
            /**
             * Shares its element type with orderGoods but is a separate list, so either one may be
             * null while the other is set.
             */
            private List<GoodSelectRsp.DataBean.PageDataBean> recommendGoods;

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

            public int getItemQuantity() {
                return itemQuantity;
            }

            public void setItemQuantity(int itemQuantity) {
                this.itemQuantity = itemQuantity;
            }

            public float getWorkAmount() {
                return workAmount;
            }

            public void setWorkAmount(float workAmount) {
                this.workAmount = workAmount;
            }

            public List<GoodSelectRsp.DataBean.PageDataBean> getOrderGoods() {
                return orderGoods;
            }

            public void setOrderGoods(List<GoodSelectRsp.DataBean.PageDataBean> orderGoods) {
                this.orderGoods = orderGoods;
            }

            public List<GoodSelectRsp.DataBean.PageDataBean> getRecommendGoods() {
                return recommendGoods;
            }

            public void setRecommendGoods(List<GoodSelectRsp.DataBean.PageDataBean> recommendGoods) {
                this.recommendGoods = recommendGoods;
            }
        }
    }
}
