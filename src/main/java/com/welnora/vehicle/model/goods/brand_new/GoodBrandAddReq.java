/*
 * Carries the fields for adding or changing one brand in one store for one user. Callers fill it
 * through the setters, and nothing is checked or derived here.
 */
package com.welnora.vehicle.model.goods.brand_new;

public class GoodBrandAddReq {
  /**
   * brandId : 品牌id（新增时可不传，修改时必传）
   * brandName : 品牌名称
   * initial : 首字母
   * isDisabled : 是否停用（0:否;1:是;）
   * parentId : 父品牌id（为空时，默认创建一级品牌）
   * storeId : 门店ID
   * userId : 用户ID
   */

  private String brandId;
  private String brandName;
  private String initial;
  /**
   * A new instance starts at 0, so a request built without calling setIsDisabled carries the 否
   * value.
   */
  private int isDisabled;
  /**
   * parentId is a String, so leaving it unset sends null rather than an empty or zero id.
   */
  private String parentId;
  /**
   * storeId and userId are ints while the brand ids are Strings, so an unset store or user reads
   * as 0.
   */
  private int storeId;
  private int userId;

  public String getBrandId() {
    return brandId;
  }

  public String getBrandName() {
    return brandName;
  }

  public String getInitial() {
    return initial;
  }

  public int getIsDisabled() {
    return isDisabled;
  }

  public String getParentId() {
    return parentId;
  }

  public int getStoreId() {
    return storeId;
  }

  public int getUserId() {
    return userId;
  }

  public void setBrandId(String brandId) {
    this.brandId = brandId;
  }

  public void setBrandName(String brandName) {
    this.brandName = brandName;
  }

  public void setInitial(String initial) {
    this.initial = initial;
  }

  public void setIsDisabled(int isDisabled) {
    this.isDisabled = isDisabled;
  }

  public void setParentId(String parentId) {
    this.parentId = parentId;
  }

  public void setStoreId(int storeId) {
    this.storeId = storeId;
  }

  public void setUserId(int userId) {
    this.userId = userId;
  }
}
