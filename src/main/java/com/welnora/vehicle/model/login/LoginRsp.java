/*
 * Carries the outcome of a login as one nested DataBean that groups the user's info, their
 * mechanic role and their permission list. getData returns null until setData is called, so
 * reading getInfo, getMechanicRole or getMechanicPermission needs a null check on the wrapper
 * first.
 */
package com.welnora.vehicle.model.login;

import com.welnora.vehicle.model.permission.PermissionBean;
import com.welnora.vehicle.model.user.UserInfoBean;

import java.util.List;

public class LoginRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private UserInfoBean info;
        private MechanicRoleBean mechanicRole;
        /**
         * The list is stored and returned as the same reference, so changes made through it show
         * up in this bean.
         */
        private List<PermissionBean> mechanicPermission;

        public UserInfoBean getInfo() {
            return info;
        }

        public void setInfo(UserInfoBean info) {
            this.info = info;
        }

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
