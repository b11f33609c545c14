/*
 * Holds the reply to a login check: a status code at the top level and, under data, the mechanic's
 * role and permission list.
 */
package com.welnora.vehicle.model.login;

import com.welnora.vehicle.model.permission.PermissionBean;

import java.util.List;

/**
 * 检查登录状态响应：status 交给界面判断，data 带最新的技师角色与权限。
 */
public class CheckLoginRsp {
    /**
     * An int, so a reply that carries no status reads 0.
     */
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Role and permission list are separate fields, so either may be null while the other is
         * set.
         */
        private MechanicRoleBean mechanicRole;
        /**
         * Each entry uses the shared PermissionBean type from the permission package.
         */
        private List<PermissionBean> mechanicPermission;

        public MechanicRoleBean getMechanicRole() {
            return mechanicRole;
        }

        public void setMechanicRole(MechanicRoleBean mechanicRole) {
            this.mechanicRole = mechanicRole;
        }

        public List<PermissionBean> getMechanicPermission() {
            return mechanicPermission;
        }

        public void setMechanicPermission(List<PermissionBean> mechanicPermission) {
            this.mechanicPermission = mechanicPermission;
        }
    }
}
