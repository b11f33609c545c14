/*
 * Models a nested result whose single data field carries a car description, a list of engine oil
 * entries, a notice text and a transpond block. Each class only holds values: setters store the
 * given reference and getters hand back that same reference. Nothing is checked, copied or derived
 * here. Unset object fields read as null and unset int fields as 0, so callers should check data
 * and each nested part before reading deeper.
 */
package com.welnora.vehicle.model.querymaster;

import java.util.List;

public class OilDetailRsp {

    /**
     * Stays null until setData runs, so getData() on a fresh instance returns null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the four parts of the result; each may be null on its own if it was never set.
     */
    public static class DataBean {
        private CarInfoBean carInfo;
        private List<EngineOilListBean> engineOilList;
        private String noticeInfo;
        private TranspondBean transpond;

        public CarInfoBean getCarInfo() {
            return carInfo;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through the result alter
         * this bean's state.
         */
        public List<EngineOilListBean> getEngineOilList() {
            return engineOilList;
        }

        public String getNoticeInfo() {
            return noticeInfo;
        }

        public TranspondBean getTranspond() {
            return transpond;
        }

        public void setCarInfo(CarInfoBean carInfo) {
            this.carInfo = carInfo;
        }

        /**
         * Keeps the caller's list reference as is; a later change to that list shows through
         * getEngineOilList.
         */
        public void setEngineOilList(List<EngineOilListBean> engineOilList) {
            this.engineOilList = engineOilList;
        }

        public void setNoticeInfo(String noticeInfo) {
            this.noticeInfo = noticeInfo;
        }

        public void setTranspond(TranspondBean transpond) {
            this.transpond = transpond;
        }

        /**
         * All six car fields, ids and info included, are kept as text, so any number inside them
         * is left for callers to parse.
         */
        public static class CarInfoBean {

            private String carBrand;
            private String engineOilGrade;
            private String engineOilRefilled;
            private String engineOilSpecification;
            private String ids;
            private String info;

            public String getCarBrand() {
                return carBrand;
            }

            public String getEngineOilGrade() {
                return engineOilGrade;
            }

            public String getEngineOilRefilled() {
                return engineOilRefilled;
            }

            public String getEngineOilSpecification() {
                return engineOilSpecification;
            }

            public String getIds() {
                return ids;
            }

            public String getInfo() {
                return info;
            }

            public void setCarBrand(String carBrand) {
                this.carBrand = carBrand;
            }

            public void setEngineOilGrade(String engineOilGrade) {
                this.engineOilGrade = engineOilGrade;
            }

            public void setEngineOilRefilled(String engineOilRefilled) {
                this.engineOilRefilled = engineOilRefilled;
            }

            public void setEngineOilSpecification(String engineOilSpecification) {
                this.engineOilSpecification = engineOilSpecification;
            }

            public void setIds(String ids) {
                this.ids = ids;
            }

            public void setInfo(String info) {
                this.info = info;
            }
        }

        /**
         * Holds five transpond values; MINIPROGRAM_TYPE_PREVIEW is an ordinary mutable int field,
         * not a constant, and reads 0 when never set.
         */
        public static class TranspondBean {
            private String imageUrl;
            private int MINIPROGRAM_TYPE_PREVIEW;
            private String original_id;
            private String path;
            private String title;

            public String getImageUrl() {
                return imageUrl;
            }

            public int getMINIPROGRAM_TYPE_PREVIEW() {
                return MINIPROGRAM_TYPE_PREVIEW;
            }

            public String getOriginal_id() {
                return original_id;
            }

            public String getPath() {
                return path;
            }

            public String getTitle() {
                return title;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setMINIPROGRAM_TYPE_PREVIEW(int MINIPROGRAM_TYPE_PREVIEW) {
                this.MINIPROGRAM_TYPE_PREVIEW = MINIPROGRAM_TYPE_PREVIEW;
            }

            public void setOriginal_id(String original_id) {
                this.original_id = original_id;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * One entry of the engine oil list; goodsId is an int here and reads 0 when absent, unlike
         * the String goodsId in SpeedDetailRsp's CarMaintenanceBean.
         */
        public static class EngineOilListBean {

            private String fileName;
            private int goodsId;
            private String title;

            public String getFileName() {
                return fileName;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getTitle() {
                return title;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
