/*
 * Names one brand and one operation on it, with the store and user it is done for. type is a free
 * String, so these setters accept any value, not only the three listed.
 */
package com.welnora.vehicle.model.goods.brand_new;

public class GoodBrandOperReq {
  /**
   * brandId : 品牌id（必传）
   * type : 操作类型（删除：del；停用：disable；启用：enable；）
   * storeId : 门店ID
   * userId : 用户ID
   */

  private String brandId;
  private String type;
  private int storeId;
  private int userId;

  public String getBrandId() {
    return brandId;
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

  public void setBrandId(String brandId) {
    this.brandId = brandId;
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
