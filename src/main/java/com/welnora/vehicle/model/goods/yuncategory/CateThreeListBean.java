/*
 * Describes one third-level cloud category by an id, a title and an icon reference.
 */
package com.welnora.vehicle.model.goods.yuncategory;

/**
 * 云分类的第三级分类；id 为 -888 的项表示“全部”。
 */
public class CateThreeListBean {
    /**
     * An int, so an id that is never set reads 0, which differs from the sentinel value for the
     * all-categories entry.
     */
    private int id;
    private String title;
    private String icon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
