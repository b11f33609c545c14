/*
 * Holds one brand entry with its download state, sub-brand flag and goods count. Each getter and
 * setter reads or writes its field directly, with no checks and no derived values.
 */
package com.welnora.vehicle.model.goods.brand_new;

public class CloudBrandBean {
  /**
   * brandId : 品牌ID
   * brandName : 品牌名称
   * isDownload : 是否已下载（1：是；0：否）
   * download : 已下载该品牌的sku化系统编号
   * hasSubBrand : 是否有子品牌（1：是；0：否）
   * goodsCount : 商品数量
   * isShowCount : 是否显示数量（1：是；0：否）
   * initial : 首字母
   */

  private String brandId;
  private String brandName;
  /**
   * Any int is stored as given, and a new instance starts at 0.
   */
  private int isDownload;
  /**
   * This is kept apart from isDownload, and nothing here ties the two together, so setting one
   * leaves the other as it was.
   */
  private String download;
  private int hasSubBrand;
  /**
   * goodsCount is stored whatever isShowCount says; reading both fields decides whether the count
   * is shown.
   */
  private int goodsCount;
  private int isShowCount;
  private String initial;

  public String getBrandId() {
    return brandId;
  }

  public String getBrandName() {
    return brandName;
  }

  public String getDownload() {
    return download;
  }

  public int getGoodsCount() {
    return goodsCount;
  }

  public int getHasSubBrand() {
    return hasSubBrand;
  }

  public String getInitial() {
    return initial;
  }

  public int getIsDownload() {
    return isDownload;
  }

  public int getIsShowCount() {
    return isShowCount;
  }

  public void setBrandId(String brandId) {
    this.brandId = brandId;
  }

  public void setBrandName(String brandName) {
    this.brandName = brandName;
  }

  public void setDownload(String download) {
    this.download = download;
  }

  public void setGoodsCount(int goodsCount) {
    this.goodsCount = goodsCount;
  }

  public void setHasSubBrand(int hasSubBrand) {
    this.hasSubBrand = hasSubBrand;
  }

  public void setInitial(String initial) {
    this.initial = initial;
  }

  public void setIsDownload(int isDownload) {
    this.isDownload = isDownload;
  }

  public void setIsShowCount(int isShowCount) {
    this.isShowCount = isShowCount;
  }
}
