/*
 * Wraps a single image URL in an object so that lists of images can be passed around as a whole.
 */
package com.welnora.vehicle.model.goods;

import java.io.Serializable;

/**
 * 商品图片；Serializable，因为图片列表经 Bundle 传给看图界面。
 */
public class ImageAdsBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
