package com.welnora.vehicle.model.carcheck;

/**
 * 修改检测备注响应：没有要读取的内容。
 */
public class RemarkUpdateRsp {
}
