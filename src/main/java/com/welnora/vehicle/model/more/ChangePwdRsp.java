package com.welnora.vehicle.model.more;

/**
 * 更改密码
 */
public class ChangePwdRsp {
}
