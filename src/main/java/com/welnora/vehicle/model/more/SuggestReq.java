/*
 * Carries a feedback request: user and store ids, a title, the text, an optional contact and a
 * fastjson array of images.
 */
package com.welnora.vehicle.model.more;

import com.alibaba.fastjson.JSONArray;

/**
 * 意见反馈请求参数：contact 与 images 可为空。
 */
public class SuggestReq {
    private int userId;
    private int storeId;
    private String title;
    private String content;
    /**
     * Null unless setContact is called.
     */
    private String contact;
    /**
     * Held as a fastjson JSONArray rather than as a typed list, so its elements are not
     * type-checked here; it is null when no images were set.
     */
    private JSONArray images;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public JSONArray getImages() {
        return images;
    }

    public void setImages(JSONArray images) {
        this.images = images;
    }
}
