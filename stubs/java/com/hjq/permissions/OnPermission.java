/*
 * Stand-in for the XXPermissions library: the answer to a permission request. hasPermission gets
 * the granted permissions (isAll when none was refused); noPermission gets the refused ones
 * (quick when Android no longer asks the user for one of them).
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    void hasPermission(List<String> granted, boolean isAll);

    void noPermission(List<String> denied, boolean quick);
}
