/*
 * Holds one goods entry of a card as a plain mutable bean, with one getter and one setter per
 * field and no validation or derived values.
 */
package com.welnora.vehicle.mvp.contract.card.common;

public class CardGoodBean {

  /**
   * Money-like values (amount, unit price, pay amount, pay unit price) are kept as strings. Any
   * arithmetic on them needs parsing by the caller, since nothing here converts them.
   */
  private String goodsAmount;
  private String goodsUnitPrice;
  /**
   * Int fields default to 0 and string fields to null until set. An unset period, id or quantity
   * therefore reads as 0 and can't be told apart from a real zero.
   */
  private int validPeriod;
  private int validPeriodType;
  private int goodsId;
  private String goodsPayAmount;
  private int goodsQuantity;
  private String payUnitPrice;
  private String goodsName;

  public String getGoodsAmount() {
    return goodsAmount;
  }

  public void setGoodsAmount(String goodsAmount) {
    this.goodsAmount = goodsAmount;
  }

  public String getGoodsUnitPrice() {
    return goodsUnitPrice;
  }

  public void setGoodsUnitPrice(String goodsUnitPrice) {
    this.goodsUnitPrice = goodsUnitPrice;
  }

  public int getValidPeriod() {
    return validPeriod;
  }

  public void setValidPeriod(int validPeriod) {
    this.validPeriod = validPeriod;
  }

  public int getValidPeriodType() {
    return validPeriodType;
  }

  public void setValidPeriodType(int validPeriodType) {
    this.validPeriodType = validPeriodType;
  }

  public int getGoodsId() {
    return goodsId;
  }

  public void setGoodsId(int goodsId) {
    this.goodsId = goodsId;
  }

  public String getGoodsPayAmount() {
    return goodsPayAmount;
  }

  public void setGoodsPayAmount(String goodsPayAmount) {
    this.goodsPayAmount = goodsPayAmount;
  }

  public int getGoodsQuantity() {
    return goodsQuantity;
  }

  public void setGoodsQuantity(int goodsQuantity) {
    this.goodsQuantity = goodsQuantity;
  }

  public String getPayUnitPrice() {
    return payUnitPrice;
  }

  public void setPayUnitPrice(String payUnitPrice) {
    this.payUnitPrice = payUnitPrice;
  }

  public String getGoodsName() {
    return goodsName;
  }

  public void setGoodsName(String goodsName) {
    this.goodsName = goodsName;
  }
}
