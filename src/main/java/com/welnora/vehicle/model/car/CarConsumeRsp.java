/*
 * Mutable response holder for a car's consumption history: one data object carries paging numbers,
 * all-time and this-year totals, and one page of order rows, each row nesting the owner and car
 * details for that order. Callers walk data, then pageData, then each row's storeCarInfo. Every
 * level starts null until its setter runs, so each step of that walk needs a null check. Nothing
 * here computes or checks a value, and the totals and paging fields are stored beside the list
 * rather than derived from it.
 */
package com.welnora.vehicle.model.car;

import java.util.List;

public class CarConsumeRsp {
    /**
     * Null until setData is called, and getData returns this same object reference rather than a
     * copy, so edits through it change this response.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the paging state, the aggregated totals and the current page of rows.
     */
    public static class DataBean {
        /**
         * currentPage and totalPage are stored as given, and nothing enforces currentPage <=
         * totalPage or that either one is positive.
         */
        private int currentPage;
        private int totalPage;
        /**
         * Nothing here ties count to pageData.size(), so the two can differ.
         */
        private int count;
        /**
         * Amounts are held as strings while the matching times are ints, so summing or comparing
         * amounts means parsing them first, for example turning "12.50" into a decimal.
         */
        private String allAmount;
        private int allTimes;
        /**
         * The this-year pair uses the same types as the all-time pair, and nothing checks that
         * thisYearTimes is at most allTimes.
         */
        private String thisYearAmount;
        private int thisYearTimes;
        /**
         * One page of order rows, null until set and never copied on get or set.
         */
        private List<PageDataBean> pageData;

        public String getAllAmount() {
            return allAmount;
        }

        public int getAllTimes() {
            return allTimes;
        }

        public int getCount() {
            return count;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        /**
         * Returns the stored list reference itself, so adding or removing rows through the result
         * changes this object.
         */
        public List<PageDataBean> getPageData() {
            return pageData;
        }

        public String getThisYearAmount() {
            return thisYearAmount;
        }

        public int getThisYearTimes() {
            return thisYearTimes;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setAllAmount(String allAmount) {
            this.allAmount = allAmount;
        }

        public void setAllTimes(int allTimes) {
            this.allTimes = allTimes;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        /**
         * Stores the caller's list as it is, so later changes the caller makes to that list show
         * up here.
         */
        public void setPageData(List<PageDataBean> pageData) {
            this.pageData = pageData;
        }

        public void setThisYearAmount(String thisYearAmount) {
            this.thisYearAmount = thisYearAmount;
        }

        public void setThisYearTimes(int thisYearTimes) {
            this.thisYearTimes = thisYearTimes;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * One order row: order number, status code and its display name, real and paid amounts, an
         * operator name, a creation time as text, a store remark, and the nested owner and car
         * details.
         */
        public static class PageDataBean {
            private String orderNo;
            /**
             * orderStatus and orderStatusName are set separately, so nothing keeps the name in
             * step with the code.
             */
            private int orderStatus;
            private String orderStatusName;
            /**
             * realAmount and payAmount are both strings, so any difference between them has to be
             * computed after parsing.
             */
            private String realAmount;
            private String payAmount;
            private String optname;
            /**
             * createdAt is plain text that is never parsed, so its format is whatever the setter
             * received.
             */
            private String createdAt;
            private String storeRemark;
            /**
             * Null until setStoreCarInfo runs, and getStoreCarInfo hands back that same nested
             * object.
             */
            private StoreCarInfoBean storeCarInfo;

            public String getCreatedAt() {
                return createdAt;
            }

            public String getOptname() {
                return optname;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getOrderStatusName() {
                return orderStatusName;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public String getRealAmount() {
                return realAmount;
            }

            public StoreCarInfoBean getStoreCarInfo() {
                return storeCarInfo;
            }

            public String getStoreRemark() {
                return storeRemark;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setOptname(String optname) {
                this.optname = optname;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setOrderStatusName(String orderStatusName) {
                this.orderStatusName = orderStatusName;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public void setRealAmount(String realAmount) {
                this.realAmount = realAmount;
            }

            public void setStoreCarInfo(StoreCarInfoBean storeCarInfo) {
                this.storeCarInfo = storeCarInfo;
            }

            public void setStoreRemark(String storeRemark) {
                this.storeRemark = storeRemark;
            }

            /**
             * Owner and car details attached to one order row, combining the owner's identity and
             * contact fields with the car's brand, model, plate, VIN, mileage and store.
             */
            public static class StoreCarInfoBean {
                private int ownerId;
                private String ownerName;
                private String nickName;
                private String headImgUrl;
                /**
                 * isWechatOwner is an int rather than a boolean, so callers compare it against a
                 * number, and this class gives its values no meaning.
                 */
                private int isWechatOwner;
                private String cellphone;
                /**
                 * ownerSex is a bare int code with no range check.
                 */
                private int ownerSex;
                /**
                 * Holds both an int carId and a string carIds as separate fields, and neither is
                 * derived from the other.
                 */
                private int carId;
                /**
                 * carBrandId is a string here but an int in CarInfoRsp.DataBean, so copying a
                 * value between the two needs a conversion.
                 */
                private String carBrandId;
                private String carBrandName;
                private String carBrandImage;
                private String carModel;
                private String carNo;
                private String vin;
                /**
                 * mileage is text, as in CarAddReq, so any numeric use needs parsing.
                 */
                private String mileage;
                private int storeId;
                private String carIds;

                public String getCarBrandId() {
                    return carBrandId;
                }

                public String getCarBrandImage() {
                    return carBrandImage;
                }

                public String getCarBrandName() {
                    return carBrandName;
                }

                public int getCarId() {
                    return carId;
                }

                public String getCarIds() {
                    return carIds;
                }

                public String getCarModel() {
                    return carModel;
                }

                public String getCarNo() {
                    return carNo;
                }

                public String getCellphone() {
                    return cellphone;
                }

                public String getHeadImgUrl() {
                    return headImgUrl;
                }

                public int getIsWechatOwner() {
                    return isWechatOwner;
                }

                public String getMileage() {
                    return mileage;
                }

                public String getNickName() {
                    return nickName;
                }

                public int getOwnerId() {
                    return ownerId;
                }

                public String getOwnerName() {
                    return ownerName;
                }

                public int getOwnerSex() {
                    return ownerSex;
                }

                public int getStoreId() {
                    return storeId;
                }

                public String getVin() {
                    return vin;
                }

                public void setCarBrandId(String carBrandId) {
                    this.carBrandId = carBrandId;
                }

                public void setCarBrandImage(String carBrandImage) {
                    this.carBrandImage = carBrandImage;
                }

                public void setCarBrandName(String carBrandName) {
                    this.carBrandName = carBrandName;
                }

                public void setCarId(int carId) {
                    this.carId = carId;
                }

                public void setCarIds(String carIds) {
                    this.carIds = carIds;
                }

                public void setCarModel(String carModel) {
                    this.carModel = carModel;
                }

                public void setCarNo(String carNo) {
                    this.carNo = carNo;
                }

                public void setCellphone(String cellphone) {
                    this.cellphone = cellphone;
                }

                public void setHeadImgUrl(String headImgUrl) {
                    this.headImgUrl = headImgUrl;
                }

                public void setIsWechatOwner(int isWechatOwner) {
                    this.isWechatOwner = isWechatOwner;
                }

                public void setMileage(String mileage) {
                    this.mileage = mileage;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public void setOwnerId(int ownerId) {
                    this.ownerId = ownerId;
                }

                public void setOwnerName(String ownerName) {
                    this.ownerName = ownerName;
                }

                public void setOwnerSex(int ownerSex) {
                    this.ownerSex = ownerSex;
                }

                public void setStoreId(int storeId) {
                    this.storeId = storeId;
                }

                public void setVin(String vin) {
                    this.vin = vin;
                }
            }
        }
    }
}
