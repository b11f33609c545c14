package com.welnora.vehicle.model;

/**
 * 通用响应：成功与否已由 GsonResponseBodyConverter 按 status 判断，调用方不读取其中内容。
 */
public class CommonRsp {
}
