/*
 * Holds a permission code and its display name as two strings; both start null and change only
 * through the setters, with no validation.
 */
package com.welnora.vehicle.model.permission;

public class PermissionBean {
    private String permission;
    private String permissionName;

    public String getPermission() {
        return permission;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }
}
