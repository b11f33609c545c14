/*
 * Pairs a URL with an int position. The constructor sets both values, and the setters can change
 * them later; there is no no-argument constructor.
 */
package com.welnora.vehicle.model.carcheck;

/**
 * 项目检查-单个检查项图片信息
 */
public class CheckItemImageBean {
    /**
     * 对应于子项目列表中的位置
     */
    private int pos;

    private String url;

    public CheckItemImageBean(int pos, String url) {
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
