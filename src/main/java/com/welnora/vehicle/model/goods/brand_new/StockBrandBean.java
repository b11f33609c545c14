/*
 * Describes one brand as listed in a store, with its edit and disable state, display count, sort
 * key and sub-brand flag. It also has three fields that are only read from the response. Every
 * accessor reads or writes its field directly, and no flag is checked against another.
 */
package com.welnora.vehicle.model.goods.brand_new;

public class StockBrandBean {
  /**
   * brandId : 品牌id
   * brandName : 品牌名称
   * initial : 首字母
   * isEdit : 是否可以编辑(0:否、1:是),系统默认的品牌不能编辑
   * isDisabled : 是否停用（0:否、1:是）
   * isDisabledMsg : 停用的提示
   * isShowCount : 是否显示数量（0：否、1：是)
   * goodsCount : 商品数量
   * diySort : 排序
   * hasSubBrand : 是否有子品牌(0:否、1:是)
   *
   * id : 该字段前端不回传
   * title : 该字段前端不回传
   * brandType : 该字段前端不回传
   */

  private String brandId;
  private String brandName;
  private String initial;
  /**
   * isEdit is stored as given and is not derived from brandType, and it is independent of
   * isDisabled.
   */
  private int isEdit;
  private int isDisabled;
  /**
   * isDisabledMsg is held apart from isDisabled, and setIsDisabled leaves it untouched, so the
   * message can be null or no longer match the flag.
   */
  private String isDisabledMsg;
  private int isShowCount;
  private int goodsCount;
  /**
   * diySort is an int with no range check; the order it gives comes from whoever sorts a list of
   * these beans.
   */
  private int diySort;
  private int hasSubBrand;
  /**
   * id and title sit beside brandId and brandName with their own setters, so filling one pair
   * leaves the other null.
   */
  private String id;
  private String title;
  private String brandType;

  public String getBrandId() {
    return brandId;
  }

  public String getBrandName() {
    return brandName;
  }

  public String getBrandType() {
    return brandType;
  }

  public int getDiySort() {
    return diySort;
  }

  public int getGoodsCount() {
    return goodsCount;
  }

  public int getHasSubBrand() {
    return hasSubBrand;
  }

  public String getId() {
    return id;
  }

  public String getInitial() {
    return initial;
  }

  public int getIsDisabled() {
    return isDisabled;
  }

  public String getIsDisabledMsg() {
    return isDisabledMsg;
  }

  public int getIsEdit() {
    return isEdit;
  }

  public int getIsShowCount() {
    return isShowCount;
  }

  public String getTitle() {
    return title;
  }

  public void setBrandId(String brandId) {
    this.brandId = brandId;
  }

  public void setBrandName(String brandName) {
    this.brandName = brandName;
  }

  public void setBrandType(String brandType) {
    this.brandType = brandType;
  }

  public void setDiySort(int diySort) {
    this.diySort = diySort;
  }

  public void setGoodsCount(int goodsCount) {
    this.goodsCount = goodsCount;
  }

  public void setHasSubBrand(int hasSubBrand) {
    this.hasSubBrand = hasSubBrand;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setInitial(String initial) {
    this.initial = initial;
  }

  public void setIsDisabled(int isDisabled) {
    this.isDisabled = isDisabled;
  }

  public void setIsDisabledMsg(String isDisabledMsg) {
    this.isDisabledMsg = isDisabledMsg;
  }

  public void setIsEdit(int isEdit) {
    this.isEdit = isEdit;
  }

  public void setIsShowCount(int isShowCount) {
    this.isShowCount = isShowCount;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
