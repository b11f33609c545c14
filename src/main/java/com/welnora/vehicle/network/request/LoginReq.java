/*
 * Groups a login name, password and token expiry time, all set once by the constructor with no
 * getters or setters.
 */
package com.welnora.vehicle.network.request;

public class LoginReq {
    private String loginName;
    private String loginPwd;
    private String overTime;//token过期时间

    public LoginReq(String loginName, String loginPwd, String overTime) {
        this.loginName = loginName;
        this.loginPwd = loginPwd;
        this.overTime = overTime;
    }

}
