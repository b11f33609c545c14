/*
 * Describes one category node that can nest further nodes of the same type through sub_cate_list,
 * forming a tree of any depth. Every field except isExpend and the child list is text, including
 * id, sort and is_parent, so ordering or parent checks need string comparison or parsing.
 */
package com.welnora.vehicle.model.querymaster;

import java.util.List;

public class YsjCategoryBean {
    private String icon;
    private String id;
    private String is_parent;
    private String parent_id;
    private String sort;
    private String title;
    /**
     * Starts false and changes only through setExpend; isExpend reads it.
     */
    private boolean isExpend;
    private List<YsjCategoryBean> sub_cate_list;

    public boolean isExpend() {
        return isExpend;
    }

    public void setExpend(boolean expend) {
        isExpend = expend;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getIs_parent() {
        return is_parent;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getSort() {
        return sort;
    }

    /**
     * Returns the child list itself, not a copy, and it is null if never set.
     */
    public List<YsjCategoryBean> getSub_cate_list() {
        return sub_cate_list;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_parent(String is_parent) {
        this.is_parent = is_parent;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSub_cate_list(List<YsjCategoryBean> sub_cate_list) {
        this.sub_cate_list = sub_cate_list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
