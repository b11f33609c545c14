package com.welnora.vehicle.model.login;

/**
 * 退出登录响应：没有要读取的内容。
 */
public class LogoutRsp {
}
