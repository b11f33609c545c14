/*
 * Wraps a store's mechanic list in a single data object alongside the store id and a record total.
 */
package com.welnora.vehicle.model.master;

import java.util.List;

public class MasterListRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String storeId;
        private List<MasterListBean> storeMechanics;
        /**
         * totalRecords is set on its own and nothing here ties it to storeMechanics.size(), so the
         * two can differ; with no value it reads 0 while the list stays null.
         */
        private int totalRecords;

        public String getStoreId() {
            return storeId;
        }

        public List<MasterListBean> getStoreMechanics() {
            return storeMechanics;
        }

        public int getTotalRecords() {
            return totalRecords;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setStoreMechanics(List<MasterListBean> storeMechanics) {
            this.storeMechanics = storeMechanics;
        }

        public void setTotalRecords(int totalRecords) {
            this.totalRecords = totalRecords;
        }

    }
}
