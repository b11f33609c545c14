/*
 * Holds a mechanic's role code and two 0/1 flags for store management and statistics access. With
 * nothing set, both flags read 0, meaning no, and userRole is null.
 */
package com.welnora.vehicle.model.login;

public class MechanicRoleBean {
    /**
     * branchStoreStatus : 0
     * isShowStatistics : 0
     * userRole : 1
     */

    private int branchStoreStatus;//	管理员是否是此门店管理员(0-否；1-是)
    private int isShowStatistics;//	是否拥有数据统计权限(0-否；1-是)
    //1-管理员 2-执行及质检 3-钣喷 4-保养 5-检测员
    private String userRole;//角色 -- 1-管理员 2-执行及质检 3-钣喷 4-保养 5-检测员

    public int getBranchStoreStatus() {
        return branchStoreStatus;
    }

    public int getIsShowStatistics() {
        return isShowStatistics;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setBranchStoreStatus(int branchStoreStatus) {
        this.branchStoreStatus = branchStoreStatus;
    }

    public void setIsShowStatistics(int isShowStatistics) {
        this.isShowStatistics = isShowStatistics;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }
}
