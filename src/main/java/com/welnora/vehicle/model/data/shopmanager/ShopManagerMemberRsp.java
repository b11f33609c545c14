/*
 * Wraps a statistics answer in three nested levels: the outer object holds a DataBean, which holds
 * a start time, an end time and a StatisticsBean, which in turn holds one SummaryDataBean total
 * plus a list of ShopManagerMemberBean rows. Every level is null until its setter runs, so a
 * reader must check each step of getData().getStatistics().getSummaryData() before using it.
 */
package com.welnora.vehicle.model.data.shopmanager;

import java.util.List;

public class ShopManagerMemberRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both bounds are plain strings with no parsing or ordering check here.
         */
        private String endTime;
        private String startTime;
        private StatisticsBean statistics;

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        public static class StatisticsBean {

            private SummaryDataBean summaryData;
            /**
             * The setter stores the list reference it receives and the getter hands back that same
             * list, so edits made through either are seen by both.
             */
            private List<ShopManagerMemberBean> mechanicCommissionData;

            public List<ShopManagerMemberBean> getMechanicCommissionData() {
                return mechanicCommissionData;
            }

            public SummaryDataBean getSummaryData() {
                return summaryData;
            }

            public void setMechanicCommissionData(List<ShopManagerMemberBean> mechanicCommissionData) {
                this.mechanicCommissionData = mechanicCommissionData;
            }

            public void setSummaryData(SummaryDataBean summaryData) {
                this.summaryData = summaryData;
            }

            /**
             * Separate from the SummaryDataBean of ShopManagerProjectRsp despite the shared simple
             * name; this one carries only a commission total as text.
             */
            public static class SummaryDataBean {

                private String commissionAmount;

                public String getCommissionAmount() {
                    return commissionAmount;
                }

                public void setCommissionAmount(String commissionAmount) {
                    this.commissionAmount = commissionAmount;
                }
            }
        }
    }
}
