/*
 * Only supplies the nested DataBean type for one cloud category; the outer class has no fields of
 * its own.
 */
package com.welnora.vehicle.model.goods.yuncategory;

/**
 * 云分类
 */
public class CategoryRsp {

    /**
     * 一个分类；id 为 -888 的项表示“全部”。
     */
    public static class DataBean {
        /**
         * An id that is never set reads 0, which differs from the sentinel value.
         */
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
