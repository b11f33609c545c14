/*
 * Holds the title and address of a report item's video. It is Serializable, so it can go into a
 * serialized stream along with its two String fields.
 */
package com.welnora.vehicle.model.report;

import java.io.Serializable;

/**
 * The video attached to a report item.
 */
public class ReportItemVideoBean implements Serializable {
    private String videoTitle;
    /**
     * Null unless set.
     */
    private String videoUrl;

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
