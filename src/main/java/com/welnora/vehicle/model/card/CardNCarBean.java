package com.welnora.vehicle.model.card;

/**
 * 新增充值卡 - 车辆列表的一行
 */
public class CardNCarBean {
}
