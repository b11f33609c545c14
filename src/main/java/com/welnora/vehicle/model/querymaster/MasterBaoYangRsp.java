/*
 * Models a response with two schedules, one under mileage and one under month, that share one
 * shape: a type, a type name and a list of lists of MasterBaoYangBean. The outer list holds groups
 * and each inner list holds the items of one group. Either schedule, and any list, may be null,
 * because the setters store whatever they get.
 */
package com.welnora.vehicle.model.querymaster;

import java.util.List;

public class MasterBaoYangRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private MileageBean mileage;
        private MonthBean month;

        public MileageBean getMileage() {
            return mileage;
        }

        public void setMileage(MileageBean mileage) {
            this.mileage = mileage;
        }

        public MonthBean getMonth() {
            return month;
        }

        public void setMonth(MonthBean month) {
            this.month = month;
        }

        /**
         * MonthBean and MileageBean declare the same fields but are separate types, so code that
         * handles both must be written for each or copy values between them.
         */
        public static class MonthBean {

            private String type;
            private String typeName;
            /**
             * To read item j of group i, call getResult().get(i).get(j); both levels need null and
             * bounds checks first.
             */
            private List<List<MasterBaoYangBean>> result;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public List<List<MasterBaoYangBean>> getResult() {
                return result;
            }

            public void setResult(List<List<MasterBaoYangBean>> result) {
                this.result = result;
            }

        }

        public static class MileageBean {

            private String type;
            private String typeName;
            private List<List<MasterBaoYangBean>> result;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public List<List<MasterBaoYangBean>> getResult() {
                return result;
            }

            public void setResult(List<List<MasterBaoYangBean>> result) {
                this.result = result;
            }

        }
    }
}
