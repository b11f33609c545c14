/*
 * Represents one category node in a tree, with download state, counts and a nested list of child
 * nodes of the same type. It also has two fields for showing the node in a list. Each child
 * reached through subCategory carries its own subCategory, so the data sets the depth.
 * getSubCategory returns the stored list itself, so changes made through it change this node.
 */
package com.welnora.vehicle.model.goods.category_new;

import java.util.List;

public class CloudCateListBean {
  /**
   * categoryId is an int here, while the other category beans use String ids, so an unset id reads
   * as 0.
   */
  private int categoryId;
  private String categoryName;
  private int isDownload;
  private String download;
  private int hasSubCategory;
  private int goodsCount;
  private int isShowCount;
  /**
   * This may be null when no list was set. hasSubCategory is a separate int and is not derived
   * from the size of this list.
   */
  private List<CloudCateListBean> subCategory;

  /**
   * isExpend and itemPosition hold list-display state rather than data fields, so a new node
   * starts collapsed at position 0.
   */
  private boolean isExpend;
  private int itemPosition;       // 在整个分类中的位置

  public int getCategoryId() {
    return categoryId;
  }

  public String getCategoryName() {
    return categoryName;
  }

  public String getDownload() {
    return download;
  }

  public int getGoodsCount() {
    return goodsCount;
  }

  public int getHasSubCategory() {
    return hasSubCategory;
  }

  public int getIsDownload() {
    return isDownload;
  }

  public int getIsShowCount() {
    return isShowCount;
  }

  public int getItemPosition() {
    return itemPosition;
  }

  public List<CloudCateListBean> getSubCategory() {
    return subCategory;
  }

  public boolean isExpend() {
    return isExpend;
  }

  public void setCategoryId(int categoryId) {
    this.categoryId = categoryId;
  }

  public void setCategoryName(String categoryName) {
    this.categoryName = categoryName;
  }

  public void setDownload(String download) {
    this.download = download;
  }

  /**
   * The boolean accessors are isExpend and setExpend, so accessor-based tools name this property
   * expend.
   */
  public void setExpend(boolean expend) {
    isExpend = expend;
  }

  public void setGoodsCount(int goodsCount) {
    this.goodsCount = goodsCount;
  }

  public void setHasSubCategory(int hasSubCategory) {
    this.hasSubCategory = hasSubCategory;
  }

  public void setIsDownload(int isDownload) {
    this.isDownload = isDownload;
  }

  public void setIsShowCount(int isShowCount) {
    this.isShowCount = isShowCount;
  }

  public void setItemPosition(int itemPosition) {
    this.itemPosition = itemPosition;
  }

  public void setSubCategory(List<CloudCateListBean> subCategory) {
    this.subCategory = subCategory;
  }
}
