/*
 * Describes one check record as a flat mutable bean. It holds three int counts, int carId and
 * detectBy, and String fields for car number, mileage, name, number, score and creation time, each
 * passed through its getter and setter unchanged. CheckRecordRsp holds a list of these.
 */
package com.welnora.vehicle.model.carcheck;

public class CheckRecordBean {

    private int carId;
    private String carNo;
    private String mileage;
    /**
     * The three counts are independent ints; no method sums them or checks them against the score.
     */
    private int detectBadCount;
    private String detectName;
    private int detectGoodCount;
    private String detectNo;
    /**
     * Kept as text, so sorting or comparing scores needs parsing first: as Strings,
     * "10".compareTo("9") is negative, so "10" sorts before "9".
     */
    private String detectScore;
    /**
     * A String, not a date type, and no parsing happens here, so its format is whatever the setter
     * was given.
     */
    private String createdAt;
    private int detectOrdinaryCount;
    private int detectBy;

    public int getCarId() {
        return carId;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getDetectBadCount() {
        return detectBadCount;
    }

    public int getDetectBy() {
        return detectBy;
    }

    public int getDetectGoodCount() {
        return detectGoodCount;
    }

    public String getDetectName() {
        return detectName;
    }

    public String getDetectNo() {
        return detectNo;
    }

    public int getDetectOrdinaryCount() {
        return detectOrdinaryCount;
    }

    public String getDetectScore() {
        return detectScore;
    }

    public String getMileage() {
        return mileage;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDetectBadCount(int detectBadCount) {
        this.detectBadCount = detectBadCount;
    }

    public void setDetectBy(int detectBy) {
        this.detectBy = detectBy;
    }

    public void setDetectGoodCount(int detectGoodCount) {
        this.detectGoodCount = detectGoodCount;
    }

    public void setDetectName(String detectName) {
        this.detectName = detectName;
    }

    public void setDetectNo(String detectNo) {
        this.detectNo = detectNo;
    }

    public void setDetectOrdinaryCount(int detectOrdinaryCount) {
        this.detectOrdinaryCount = detectOrdinaryCount;
    }

    public void setDetectScore(String detectScore) {
        this.detectScore = detectScore;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }
}
