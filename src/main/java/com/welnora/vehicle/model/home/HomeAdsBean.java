/*
 * Stores one advertisement entry as four independent String fields with getters and setters. Each
 * field stays null until set, and nothing checks that ad_type and ad_value agree.
 */
package com.welnora.vehicle.model.home;

public class HomeAdsBean {

    private String ad_type;
    private String ad_value;
    private String file_name;
    private String title;

    public String getAd_type() {
        return ad_type;
    }

    public String getAd_value() {
        return ad_value;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getTitle() {
        return title;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public void setAd_value(String ad_value) {
        this.ad_value = ad_value;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
