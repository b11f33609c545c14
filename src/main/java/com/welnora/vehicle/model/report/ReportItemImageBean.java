/*
 * Holds one media entry and serves both the image list and the video list of ReportItemBean. It
 * stores a name, two int flags, a remark and the videoImageUrl and videoUrl strings, with paired
 * accessors and no logic.
 */
package com.welnora.vehicle.model.report;

public class ReportItemImageBean {

    /**
     * diySort is only stored. This class sorts nothing, so any ordering by it is up to the code
     * that reads the list.
     */
    private int diySort;
    private String imageName;
    /**
     * isShow and isSystemImage are ints, so any value is kept unchanged and an unset flag reads 0.
     */
    private int isShow;
    private int isSystemImage;
    private String remark;
    private String videoImageUrl;
    private String videoUrl;

    public int getDiySort() {
        return diySort;
    }

    public String getImageName() {
        return imageName;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getIsSystemImage() {
        return isSystemImage;
    }

    public String getRemark() {
        return remark;
    }

    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setDiySort(int diySort) {
        this.diySort = diySort;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setIsSystemImage(int isSystemImage) {
        this.isSystemImage = isSystemImage;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
