/*
 * Names one category and an operation on it, with the store and user. As in the brand request, the
 * id and type are free Strings and nothing is checked when they are set.
 */
package com.welnora.vehicle.model.goods.category_new;

public class GoodCateOperReq {
  /**
   * categoryId : 分类id（必填）
   * type : 操作类型（删除：del；停用：disable；启用：enable）
   * storeId : 门店ID
   * userId : 用户ID
   */

  private String categoryId;
  private String type;
  private int storeId;
  private int userId;

  public String getCategoryId() {
    return categoryId;
  }

  public int getStoreId() {
    return storeId;
  }

  public String getType() {
    return type;
  }

  public int getUserId() {
    return userId;
  }

  public void setCategoryId(String categoryId) {
    this.categoryId = categoryId;
  }

  public void setStoreId(int storeId) {
    this.storeId = storeId;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setUserId(int userId) {
    this.userId = userId;
  }
}
