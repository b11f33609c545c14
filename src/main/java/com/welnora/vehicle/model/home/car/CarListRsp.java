/*
 * Holds one page of home-screen vehicles under data, where totalPage and carlist sit side by side.
 */
package com.welnora.vehicle.model.home.car;

import java.util.List;

/**
 * 首页车辆列表（分页）
 */
public class CarListRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Zero when never set.
         */
        private int totalPage;
        /**
         * Named carlist rather than pageData, unlike the other paged replies, so the getter to
         * call is getCarlist.
         */
        private List<CarListBean> carlist;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<CarListBean> getCarlist() {
            return carlist;
        }

        public void setCarlist(List<CarListBean> carlist) {
            this.carlist = carlist;
        }
    }
}
