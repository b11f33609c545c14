/*
 * Describes one category in a tree, with its display count, sort key, disable and edit state, and
 * a list of child categories of the same type, each of which can hold its own children. Fields and
 * accessors match one to one with no checks. hasSubCategory, the subCategory list and isExpend can
 * therefore disagree unless callers keep them in step.
 */
package com.welnora.vehicle.model.goods.goodcategory;

import java.util.List;

public class GoodCategoryBean {
  /**
   * categoryId : 分类id
   * categoryName : 分类名称
   * isShowCount : 是否显示数量（1：是；0：否）
   * goodsCount : 商品数量
   * diySort : 排序
   * hasSubCategory : 是否有子分类（1：是；0：否）
   * isDisabled : 是否已停用（1：是；0：否）
   * isDisabledMsg : 停用的提示
   * isEdit : 是否可以编辑(0:否、1:是),系统默认的分类不能编辑
   * subCategory : 子分类
   * isExpend : 是否已经展开下级分类
   * title	        否	string	 分类名
   * id	        否	string   分类id
   */

  private String categoryId;
  private String categoryName;
  private int isShowCount;
  private int goodsCount;
  /**
   * diySort is stored as given. No comparison is defined here, so the order depends on whoever
   * sorts these beans.
   */
  private int diySort;
  private int hasSubCategory;
  private int isDisabled;
  private String isDisabledMsg;
  private int isEdit;
  /**
   * This is the only boolean and it starts false, so a new node is collapsed. Its accessors
   * isExpend and setExpend give the bean property the name expend.
   */
  private boolean isExpend;
  /**
   * title and id are a second name and id beside categoryName and categoryId. Each pair is set on
   * its own, and any unset one stays null.
   */
  private String title;
  private String id;
  /**
   * categoryType has no entry in the field list above and, like the other Strings, is null until
   * set.
   */
  private String categoryType;
  /**
   * getSubCategory returns this list itself, so adding or removing children through it changes
   * this node. It is null until setSubCategory is called.
   */
  private List<GoodCategoryBean> subCategory;

  public String getCategoryId() {
    return categoryId;
  }

  public String getCategoryName() {
    return categoryName;
  }

  public String getCategoryType() {
    return categoryType;
  }

  public int getDiySort() {
    return diySort;
  }

  public int getGoodsCount() {
    return goodsCount;
  }

  public int getHasSubCategory() {
    return hasSubCategory;
  }

  public String getId() {
    return id;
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

  public List<GoodCategoryBean> getSubCategory() {
    return subCategory;
  }

  public String getTitle() {
    return title;
  }

  public boolean isExpend() {
    return isExpend;
  }

  public void setCategoryId(String categoryId) {
    this.categoryId = categoryId;
  }

  public void setCategoryName(String categoryName) {
    this.categoryName = categoryName;
  }

  public void setCategoryType(String categoryType) {
    this.categoryType = categoryType;
  }

  public void setDiySort(int diySort) {
    this.diySort = diySort;
  }

  public void setExpend(boolean expend) {
    isExpend = expend;
  }

  public void setGoodsCount(int goodsCount) {
    this.goodsCount = goodsCount;
  }

  public void setHasSubCategory(int hasSubCategory) {
    this.hasSubCategory = hasSubCategory;
  }

  public void setId(String id) {
    this.id = id;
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

  public void setSubCategory(List<GoodCategoryBean> subCategory) {
    this.subCategory = subCategory;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
