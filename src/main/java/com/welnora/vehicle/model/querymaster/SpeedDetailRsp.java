/*
 * Models a nested result whose data field gathers a car description, a maintenance and pricing
 * block, several image lists, notice and disclaimer texts and a transpond block. Each class only
 * stores and returns values: setters keep the given reference and getters return it unchanged,
 * with no checks, copies or conversions. Prices, ids and car details mostly arrive as strings, so
 * any arithmetic or comparison is left to callers. Unset object fields read as null and unset ints
 * as 0, so callers should check data and each nested part before reading deeper.
 */
package com.welnora.vehicle.model.querymaster;

import java.util.List;

public class SpeedDetailRsp {

    /**
     * Null until setData is called, so getData() on a fresh instance returns null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the ten parts of the result; each is independent and may be null when never set.
     */
    public static class DataBean {
        private CarInfoBean carInfo;
        private CarMaintenanceBean carMaintenance;
        private List<ConnectorImagesBean> connectorImages;
        private String disclaimerThat;
        /**
         * Unlike the other image lists, this one holds bare strings rather than entries with a
         * type and remark.
         */
        private List<String> gearOilImages;
        /**
         * Holds MaintenanceBagImages entries. These carry the same fileName, imageType and remark
         * fields as ConnectorImagesBean, OilChangeBiblesBean and OilImagesBean, but they are a
         * separate type, so one cannot be passed where another is expected.
         */
        private List<MaintenanceBagImages> maintenanceBagImages;
        private String noticeInfo;
        private List<OilChangeBiblesBean> oilChangeBibles;
        private List<OilImagesBean> oilImages;
        private TranspondBean transpond;

        /**
         * Null when no car block was set.
         */
        public CarInfoBean getCarInfo() {
            return carInfo;
        }

        /**
         * Null when no maintenance block was set, so reading prices needs a null check first.
         */
        public CarMaintenanceBean getCarMaintenance() {
            return carMaintenance;
        }

        /**
         * Returns the stored list itself, so adding or removing through it changes this bean.
         */
        public List<ConnectorImagesBean> getConnectorImages() {
            return connectorImages;
        }

        /**
         * Returns the disclaimer text as stored, or null when none was set.
         */
        public String getDisclaimerThat() {
            return disclaimerThat;
        }

        public List<String> getGearOilImages() {
            return gearOilImages;
        }

        public List<MaintenanceBagImages> getMaintenanceBagImages() {
            return maintenanceBagImages;
        }

        public String getNoticeInfo() {
            return noticeInfo;
        }

        public List<OilChangeBiblesBean> getOilChangeBibles() {
            return oilChangeBibles;
        }

        public List<OilImagesBean> getOilImages() {
            return oilImages;
        }

        /**
         * Null when no transpond block was set; check it before calling its getters.
         */
        public TranspondBean getTranspond() {
            return transpond;
        }

        public void setCarInfo(CarInfoBean carInfo) {
            this.carInfo = carInfo;
        }

        public void setCarMaintenance(CarMaintenanceBean carMaintenance) {
            this.carMaintenance = carMaintenance;
        }

        /**
         * Keeps the caller's list reference, so later edits to that list are seen by
         * getConnectorImages.
         */
        public void setConnectorImages(List<ConnectorImagesBean> connectorImages) {
            this.connectorImages = connectorImages;
        }

        public void setDisclaimerThat(String disclaimerThat) {
            this.disclaimerThat = disclaimerThat;
        }

        /**
         * Stores the list of strings by reference; each element is kept as is, with no check for
         * blank or null entries.
         */
        public void setGearOilImages(List<String> gearOilImages) {
            this.gearOilImages = gearOilImages;
        }

        public void setMaintenanceBagImages(List<MaintenanceBagImages> maintenanceBagImages) {
            this.maintenanceBagImages = maintenanceBagImages;
        }

        public void setNoticeInfo(String noticeInfo) {
            this.noticeInfo = noticeInfo;
        }

        public void setOilChangeBibles(List<OilChangeBiblesBean> oilChangeBibles) {
            this.oilChangeBibles = oilChangeBibles;
        }

        public void setOilImages(List<OilImagesBean> oilImages) {
            this.oilImages = oilImages;
        }

        public void setTranspond(TranspondBean transpond) {
            this.transpond = transpond;
        }

        /**
         * Twelve car fields, all strings, including ids, year and gears number. Nothing is parsed,
         * so a year or a count stays as text and may be null.
         */
        public static class CarInfoBean {

            private String carBrand;
            private String carBrandModel;
            /**
             * carIds, carModel, carYear, gearboxInfo and gearboxModelLevel match SpeedDetailReq
             * setters of the same String type, so those values can be passed across unchanged. The
             * request's emission field has no same-named field here.
             */
            private String carIds;
            private String carModel;
            private String carYear;
            private String emssion;
            private String gearboxInfo;
            private String gearboxModelLevel;
            private String gearboxType;
            /**
             * gearsNumber is text, so a value such as "6" must be parsed before any numeric
             * comparison.
             */
            private String gearsNumber;
            private String txlCarKey;
            /**
             * vin is kept as given, with no length or format check here.
             */
            private String vin;

            public String getCarBrand() {
                return carBrand;
            }

            public String getCarBrandModel() {
                return carBrandModel;
            }

            public String getCarIds() {
                return carIds;
            }

            public String getCarModel() {
                return carModel;
            }

            public String getCarYear() {
                return carYear;
            }

            public String getEmssion() {
                return emssion;
            }

            public String getGearboxInfo() {
                return gearboxInfo;
            }

            public String getGearboxModelLevel() {
                return gearboxModelLevel;
            }

            public String getGearboxType() {
                return gearboxType;
            }

            public String getGearsNumber() {
                return gearsNumber;
            }

            public String getTxlCarKey() {
                return txlCarKey;
            }

            public String getVin() {
                return vin;
            }

            public void setCarBrand(String carBrand) {
                this.carBrand = carBrand;
            }

            public void setCarBrandModel(String carBrandModel) {
                this.carBrandModel = carBrandModel;
            }

            public void setCarIds(String carIds) {
                this.carIds = carIds;
            }

            public void setCarModel(String carModel) {
                this.carModel = carModel;
            }

            public void setCarYear(String carYear) {
                this.carYear = carYear;
            }

            public void setEmssion(String emssion) {
                this.emssion = emssion;
            }

            public void setGearboxInfo(String gearboxInfo) {
                this.gearboxInfo = gearboxInfo;
            }

            public void setGearboxModelLevel(String gearboxModelLevel) {
                this.gearboxModelLevel = gearboxModelLevel;
            }

            public void setGearboxType(String gearboxType) {
                this.gearboxType = gearboxType;
            }

            public void setGearsNumber(String gearsNumber) {
                this.gearsNumber = gearsNumber;
            }

            public void setTxlCarKey(String txlCarKey) {
                this.txlCarKey = txlCarKey;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }
        }

        /**
         * Seventeen maintenance fields. All prices, the goods id and the layer texts are strings,
         * so no totals are computed here and callers must parse them before any arithmetic.
         */
        public static class CarMaintenanceBean {

            private String cautions;
            private String connectorModel;
            private String cycleOilChange;
            /**
             * Typed Object, so it may hold any value, including null; callers must check its
             * runtime type before casting.
             */
            private Object gearOilChange;
            /**
             * The only int in this block; it reads 0 when never set, so 0 cannot be told apart
             * from an absent value.
             */
            private int gearOilId;
            private String gearOilModel;
            private String gearOilPrice;
            /**
             * A String here, while OilDetailRsp's EngineOilListBean keeps goodsId as an int, so
             * comparing the two needs a conversion.
             */
            private String goodsId;
            private String gravityOilChange;
            private String maintenanceBagCode;
            private String maintenanceBagPrice;
            private String oilModel;
            private String oilPrice;
            private String oilPriceLayer;
            private String tatalDetailLayer;
            /**
             * Stored as given, not summed from the other price fields; nothing here keeps it in
             * step with oilPrice, gearOilPrice, maintenanceBagPrice or workPrice.
             */
            private String totalPrice;
            private String workPrice;

            public String getCautions() {
                return cautions;
            }

            public String getConnectorModel() {
                return connectorModel;
            }

            public String getCycleOilChange() {
                return cycleOilChange;
            }

            /**
             * Returns the raw Object; for example, if a String was set, casting the result to
             * Integer throws ClassCastException.
             */
            public Object getGearOilChange() {
                return gearOilChange;
            }

            public int getGearOilId() {
                return gearOilId;
            }

            public String getGearOilModel() {
                return gearOilModel;
            }

            public String getGearOilPrice() {
                return gearOilPrice;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGravityOilChange() {
                return gravityOilChange;
            }

            public String getMaintenanceBagCode() {
                return maintenanceBagCode;
            }

            public String getMaintenanceBagPrice() {
                return maintenanceBagPrice;
            }

            public String getOilModel() {
                return oilModel;
            }

            public String getOilPrice() {
                return oilPrice;
            }

            public String getOilPriceLayer() {
                return oilPriceLayer;
            }

            public String getTatalDetailLayer() {
                return tatalDetailLayer;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public String getWorkPrice() {
                return workPrice;
            }

            public void setCautions(String cautions) {
                this.cautions = cautions;
            }

            public void setConnectorModel(String connectorModel) {
                this.connectorModel = connectorModel;
            }

            public void setCycleOilChange(String cycleOilChange) {
                this.cycleOilChange = cycleOilChange;
            }

            public void setGearOilChange(Object gearOilChange) {
                this.gearOilChange = gearOilChange;
            }

            public void setGearOilId(int gearOilId) {
                this.gearOilId = gearOilId;
            }

            public void setGearOilModel(String gearOilModel) {
                this.gearOilModel = gearOilModel;
            }

            public void setGearOilPrice(String gearOilPrice) {
                this.gearOilPrice = gearOilPrice;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public void setGravityOilChange(String gravityOilChange) {
                this.gravityOilChange = gravityOilChange;
            }

            public void setMaintenanceBagCode(String maintenanceBagCode) {
                this.maintenanceBagCode = maintenanceBagCode;
            }

            public void setMaintenanceBagPrice(String maintenanceBagPrice) {
                this.maintenanceBagPrice = maintenanceBagPrice;
            }

            public void setOilModel(String oilModel) {
                this.oilModel = oilModel;
            }

            public void setOilPrice(String oilPrice) {
                this.oilPrice = oilPrice;
            }

            public void setOilPriceLayer(String oilPriceLayer) {
                this.oilPriceLayer = oilPriceLayer;
            }

            public void setTatalDetailLayer(String tatalDetailLayer) {
                this.tatalDetailLayer = tatalDetailLayer;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            public void setWorkPrice(String workPrice) {
                this.workPrice = workPrice;
            }
        }

        /**
         * One image entry: a file name, an int imageType that defaults to 0, and a remark. The
         * three sibling image types below share this exact shape.
         */
        public static class ConnectorImagesBean {

            private String fileName;
            private int imageType;
            private String remark;

            public String getFileName() {
                return fileName;
            }

            /**
             * Returns 0 for an entry whose imageType was never set.
             */
            public int getImageType() {
                return imageType;
            }

            public String getRemark() {
                return remark;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public void setImageType(int imageType) {
                this.imageType = imageType;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        /**
         * Has the same fields as ConnectorImagesBean but is a distinct class, so lists of the two
         * cannot be assigned to each other.
         */
        public static class MaintenanceBagImages {

            private String fileName;
            private int imageType;
            private String remark;

            public String getFileName() {
                return fileName;
            }

            public int getImageType() {
                return imageType;
            }

            public String getRemark() {
                return remark;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public void setImageType(int imageType) {
                this.imageType = imageType;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        /**
         * Entry type for oilChangeBibles, shaped like the other image entries.
         */
        public static class OilChangeBiblesBean {

            private String fileName;
            private int imageType;
            private String remark;

            public String getFileName() {
                return fileName;
            }

            public int getImageType() {
                return imageType;
            }

            public String getRemark() {
                return remark;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public void setImageType(int imageType) {
                this.imageType = imageType;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        /**
         * Entry type for oilImages; imageType is an int, so a missing value reads as 0.
         */
        public static class OilImagesBean {

            private String fileName;
            private int imageType;
            private String remark;

            public String getFileName() {
                return fileName;
            }

            public int getImageType() {
                return imageType;
            }

            public String getRemark() {
                return remark;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public void setImageType(int imageType) {
                this.imageType = imageType;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        /**
         * Holds four values. Unlike the TranspondBean in OilDetailRsp it has no imageUrl, and the
         * two nested classes are separate, incompatible types.
         */
        public static class TranspondBean {
            /**
             * An ordinary mutable int, not a constant; it reads 0 when never set.
             */
            private int MINIPROGRAM_TYPE_PREVIEW;
            private String original_id;
            private String path;
            private String title;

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
    }
}
