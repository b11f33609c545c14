/*
 * Pairs an image's position with the URL returned for it. Both fields can be changed after
 * construction through setters, and neither value is validated.
 */
package com.welnora.vehicle.model.more;

/**
 * 意见反馈上传图片对象
 */
public class SuggestImageBean {
    // - pos:第几张图
    // - url:上传成功返回文件的url
    private int pos;
    private String url;

    public SuggestImageBean(int pos, String url) {
        this.pos = pos;
        this.url = url;
    }

    public int getPos() {
        return pos;
    }

    public String getUrl() {
        return url;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
