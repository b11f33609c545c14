/*
 * Wraps a list of MyBrandBean entries; getData returns the list reference that was set, or null if
 * setData was never called.
 */
package com.welnora.vehicle.model.querymaster.brand;

import java.util.List;

public class MasterMyBrandRsp {
    private List<MyBrandBean> data;

    public List<MyBrandBean> getData() {
        return data;
    }

    public void setData(List<MyBrandBean> data) {
        this.data = data;
    }

    /**
     * A static nested bean, so it can be built without an outer instance.
     */
    public static class MyBrandBean {


        private String fileName;

        private int id;

        /**
         * A boolean that defaults to false, while isTop is an int; setCheck changes only this
         * field.
         */
        private boolean isCheck;

        private int isTop;

        private String title;

        public String getFileName() {
            return fileName;
        }

        public int getId() {
            return id;
        }

        public int getIsTop() {
            return isTop;
        }

        public String getTitle() {
            return title;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
