/*
 * Holds one response as a tree of mutable holders. The outer object wraps a DataBean with start
 * time, end time and type as text, plus a HistoryDataBean that carries four int counts and two
 * nested groups of counts, BusinessBean and ConverBean. Nothing here computes or checks a value;
 * each getter returns its field exactly as last stored. Code walking from getData() down to a
 * nested count must null-check each level, because every object field starts null.
 */
package com.welnora.vehicle.model.today;

public class TodayWorkRsp {

    /**
     * Null on a fresh instance, so getData().getHistoryData() throws NullPointerException until
     * setData has been called with a non-null DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * startTime, endTime and type are plain Strings with no parsing or checks, so this class
         * gives no format guarantee and never checks that endTime comes after startTime.
         */
        private String endTime;
        private HistoryDataBean historyData;
        private String startTime;
        private String type;

        public String getEndTime() {
            return endTime;
        }

        public HistoryDataBean getHistoryData() {
            return historyData;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getType() {
            return type;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setHistoryData(HistoryDataBean historyData) {
            this.historyData = historyData;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * The four int counts default to 0, so a count that was never set cannot be told apart
         * from a real zero; business and conver stay null until their setters run.
         */
        public static class HistoryDataBean {

            private BusinessBean business;
            private ConverBean conver;
            private int importReportCount;
            private int pushReportCount;
            private int receivedCount;
            private int repairCount;

            public BusinessBean getBusiness() {
                return business;
            }

            public ConverBean getConver() {
                return conver;
            }

            public int getImportReportCount() {
                return importReportCount;
            }

            public int getPushReportCount() {
                return pushReportCount;
            }

            public int getReceivedCount() {
                return receivedCount;
            }

            public int getRepairCount() {
                return repairCount;
            }

            public void setBusiness(BusinessBean business) {
                this.business = business;
            }

            public void setConver(ConverBean conver) {
                this.conver = conver;
            }

            public void setImportReportCount(int importReportCount) {
                this.importReportCount = importReportCount;
            }

            public void setPushReportCount(int pushReportCount) {
                this.pushReportCount = pushReportCount;
            }

            public void setReceivedCount(int receivedCount) {
                this.receivedCount = receivedCount;
            }

            public void setRepairCount(int repairCount) {
                this.repairCount = repairCount;
            }

            /**
             * Four int counts plus a ratio kept as text. No code here ties the ratio to the
             * counts: setting businessBadCount 3 and businessCount 10 leaves problemRatio
             * unchanged, null by default, until it is set on its own.
             */
            public static class BusinessBean {

                private int businessBadCount;
                private int businessCount;
                private int businessOrdinaryCount;
                private int detectAllCount;
                /**
                 * A String rather than a number, so any arithmetic or comparison on it needs the
                 * caller to parse it first and to handle null.
                 */
                private String problemRatio;

                public int getBusinessBadCount() {
                    return businessBadCount;
                }

                public int getBusinessCount() {
                    return businessCount;
                }

                public int getBusinessOrdinaryCount() {
                    return businessOrdinaryCount;
                }

                public int getDetectAllCount() {
                    return detectAllCount;
                }

                public String getProblemRatio() {
                    return problemRatio;
                }

                public void setBusinessBadCount(int businessBadCount) {
                    this.businessBadCount = businessBadCount;
                }

                public void setBusinessCount(int businessCount) {
                    this.businessCount = businessCount;
                }

                public void setBusinessOrdinaryCount(int businessOrdinaryCount) {
                    this.businessOrdinaryCount = businessOrdinaryCount;
                }

                public void setDetectAllCount(int detectAllCount) {
                    this.detectAllCount = detectAllCount;
                }

                public void setProblemRatio(String problemRatio) {
                    this.problemRatio = problemRatio;
                }
            }

            /**
             * Same shape as BusinessBean: int counts that default to 0 and a ratio kept as a
             * String. Nothing here derives converRatio from converBadCount or converCount, so each
             * value is only what was last stored.
             */
            public static class ConverBean {

                private int converBadCount;
                private int converCount;
                private int converOrdinaryCount;
                private String converRatio;
                private int detectBadCount;

                public int getConverBadCount() {
                    return converBadCount;
                }

                public int getConverCount() {
                    return converCount;
                }

                public int getConverOrdinaryCount() {
                    return converOrdinaryCount;
                }

                public String getConverRatio() {
                    return converRatio;
                }

                public int getDetectBadCount() {
                    return detectBadCount;
                }

                public void setConverBadCount(int converBadCount) {
                    this.converBadCount = converBadCount;
                }

                public void setConverCount(int converCount) {
                    this.converCount = converCount;
                }

                public void setConverOrdinaryCount(int converOrdinaryCount) {
                    this.converOrdinaryCount = converOrdinaryCount;
                }

                public void setConverRatio(String converRatio) {
                    this.converRatio = converRatio;
                }

                public void setDetectBadCount(int detectBadCount) {
                    this.detectBadCount = detectBadCount;
                }
            }
        }
    }
}
