/*
 * Holds one item of a detection: its detection number, item id, repair status and recommended case
 * id. No value is validated.
 */
package com.welnora.vehicle.model.carcheck;

public class ConfirmWorkSubItem {

    /**
     * The underscores carry into the accessor names, so bean introspection reports properties such
     * as detect_no and repair_status.
     */
    private String detect_no;
    private String item_id;
    /**
     * This is a primitive int and reads 0 until set.
     */
    private int repair_status;
    private String recommend_case_id;

    public String getDetect_no() {
        return detect_no;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getRecommend_case_id() {
        return recommend_case_id;
    }

    public int getRepair_status() {
        return repair_status;
    }

    public void setDetect_no(String detect_no) {
        this.detect_no = detect_no;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setRecommend_case_id(String recommend_case_id) {
        this.recommend_case_id = recommend_case_id;
    }

    public void setRepair_status(int repair_status) {
        this.repair_status = repair_status;
    }
}
