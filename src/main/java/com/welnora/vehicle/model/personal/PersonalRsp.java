/*
 * Models a personal-profile response as one object tree: the outer class wraps a single DataBean,
 * which holds an InfoBean with identity and store fields, a MoreBean with four integer counters,
 * and a list of NavBean entries. Callers read it top-down through getData(), then getInfo(),
 * getMore() or getNav(). Each step can yield null when that part was never set, so every level
 * needs its own null check. None of these classes implements Serializable, unlike the plate-number
 * response beans, so these objects cannot go through Java serialization as they stand.
 */
package com.welnora.vehicle.model.personal;

import java.util.List;

public class PersonalRsp {

    /**
     * Stays null until setData is called; getData does no lazy creation.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private InfoBean info;
        private MoreBean more;
        /**
         * The getter returns this same list reference, not a copy, so changes a caller makes to it
         * show through every later getNav call; it is null until setNav runs.
         */
        private List<NavBean> nav;

        public InfoBean getInfo() {
            return info;
        }

        public MoreBean getMore() {
            return more;
        }

        public List<NavBean> getNav() {
            return nav;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public void setMore(MoreBean more) {
            this.more = more;
        }

        public void setNav(List<NavBean> nav) {
            this.nav = nav;
        }

        /**
         * Mixes types: mechanicId and userId are ints that read 0 when unset, while storeId and
         * the three is-flags are Strings that read null, so compare those flags with equals rather
         * than ==.
         */
        public static class InfoBean {

            private int mechanicId;
            private int userId;
            private String truename;
            private String cellphone;
            private String storeId;
            private String isDisabled;
            private String isDeleted;
            private String isChecked;
            /**
             * loginAt and createdAt are kept as raw strings with no parsing or format check, so
             * any date handling falls to the reader.
             */
            private String loginAt;
            private String createdAt;
            private String storeName;

            public int getMechanicId() {
                return mechanicId;
            }

            public int getUserId() {
                return userId;
            }

            public String getTruename() {
                return truename;
            }

            public String getCellphone() {
                return cellphone;
            }

            public String getStoreId() {
                return storeId;
            }

            public String getIsDisabled() {
                return isDisabled;
            }

            public String getIsDeleted() {
                return isDeleted;
            }

            public String getIsChecked() {
                return isChecked;
            }

            public String getLoginAt() {
                return loginAt;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setMechanicId(int mechanicId) {
                this.mechanicId = mechanicId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setTruename(String truename) {
                this.truename = truename;
            }

            public void setCellphone(String cellphone) {
                this.cellphone = cellphone;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public void setIsDisabled(String isDisabled) {
                this.isDisabled = isDisabled;
            }

            public void setIsDeleted(String isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setIsChecked(String isChecked) {
                this.isChecked = isChecked;
            }

            public void setLoginAt(String loginAt) {
                this.loginAt = loginAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }
        }

        /**
         * Four plain int counters; each reads 0 both when the count is zero and when it was never
         * set, and the class cannot tell these apart.
         */
        public static class MoreBean {

            private int repairCount;
            private int receivedCount;
            private int importReportCount;
            private int pushReportCount;

            public int getRepairCount() {
                return repairCount;
            }

            public int getReceivedCount() {
                return receivedCount;
            }

            public int getImportReportCount() {
                return importReportCount;
            }

            public int getPushReportCount() {
                return pushReportCount;
            }

            public void setRepairCount(int repairCount) {
                this.repairCount = repairCount;
            }

            public void setReceivedCount(int receivedCount) {
                this.receivedCount = receivedCount;
            }

            public void setImportReportCount(int importReportCount) {
                this.importReportCount = importReportCount;
            }

            public void setPushReportCount(int pushReportCount) {
                this.pushReportCount = pushReportCount;
            }
        }

        /**
         * sort is an int key with no ordering applied here; the nav list keeps whatever order it
         * was given, so sorting by sort is up to the caller. isEnabled is an int here, unlike the
         * String flags in InfoBean.
         */
        public static class NavBean {

            private String key;
            private String name;
            private int sort;
            private String openMsg;
            private int isEnabled;
            private String icon;

            public String getKey() {
                return key;
            }

            public String getName() {
                return name;
            }

            public int getSort() {
                return sort;
            }

            public String getOpenMsg() {
                return openMsg;
            }

            public int getIsEnabled() {
                return isEnabled;
            }

            public String getIcon() {
                return icon;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Setting sort does not reorder the enclosing list.
             */
            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setOpenMsg(String openMsg) {
                this.openMsg = openMsg;
            }

            public void setIsEnabled(int isEnabled) {
                this.isEnabled = isEnabled;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
