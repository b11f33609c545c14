package com.welnora.vehicle.model.carcheck;

/**
 * 保存检测项响应：没有要读取的内容。
 */
public class CheckPartsItemRsp {
}
