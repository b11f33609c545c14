/*
 * Mirrors one brand record with timestamps, deletion and disable flags, a parent link and a store
 * id, plus a selection flag for picking brands in a list. Each accessor reads or writes its field
 * directly. Nothing checks that isParent, parentId or the deletion fields agree.
 */
package com.welnora.vehicle.model.goods.goodbrand;

public class GoodBrandBean {
  /**
   * brandType	    是	string
   * createdAt	    是	string
   * deletedAt	    是	int
   * diySort	        是	int
   * id	            是	string
   * isDeleted	    是	int
   * isDisabled	    是	int
   * isParent	        是	int
   * parentId	        是	string
   * storeId	        是	int
   * title	        是	string
   * updatedAt	    是	string
   */

  private String brandType;
  private String createdAt;
  /**
   * deletedAt is an int while createdAt and updatedAt are Strings, so an unset deletion time reads
   * as 0 and an unset creation time as null.
   */
  private int deletedAt;
  private int diySort;
  private String id;
  private int isDeleted;
  private int isDisabled;
  /**
   * isParent and parentId are separate fields, and setting one leaves the other as it was.
   */
  private int isParent;
  private String parentId;
  private int storeId;
  private String title;
  private String updatedAt;

  /**
   * is_check is not among the listed record fields. A new bean starts unchecked, and callers flip
   * it with setIs_check to track selection.
   */
  private boolean is_check;               // 是否选中

  public String getBrandType() {
    return brandType;
  }

  public String getCreatedAt() {
    return createdAt;
  }

  public int getDeletedAt() {
    return deletedAt;
  }

  public int getDiySort() {
    return diySort;
  }

  public String getId() {
    return id;
  }

  public int getIsDeleted() {
    return isDeleted;
  }

  public int getIsDisabled() {
    return isDisabled;
  }

  public int getIsParent() {
    return isParent;
  }

  public String getParentId() {
    return parentId;
  }

  public int getStoreId() {
    return storeId;
  }

  public String getTitle() {
    return title;
  }

  public String getUpdatedAt() {
    return updatedAt;
  }

  /**
   * The accessors for is_check are isIs_check and setIs_check, so accessor-based tools name the
   * property is_check.
   */
  public boolean isIs_check() {
    return is_check;
  }

  public void setBrandType(String brandType) {
    this.brandType = brandType;
  }

  public void setCreatedAt(String createdAt) {
    this.createdAt = createdAt;
  }

  public void setDeletedAt(int deletedAt) {
    this.deletedAt = deletedAt;
  }

  public void setDiySort(int diySort) {
    this.diySort = diySort;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIsDeleted(int isDeleted) {
    this.isDeleted = isDeleted;
  }

  public void setIsDisabled(int isDisabled) {
    this.isDisabled = isDisabled;
  }

  public void setIsParent(int isParent) {
    this.isParent = isParent;
  }

  public void setIs_check(boolean is_check) {
    this.is_check = is_check;
  }

  public void setParentId(String parentId) {
    this.parentId = parentId;
  }

  public void setStoreId(int storeId) {
    this.storeId = storeId;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUpdatedAt(String updatedAt) {
    this.updatedAt = updatedAt;
  }
}
