package com.welnora.vehicle.ui;

import com.welnora.vehicle.model.login.MechanicRoleBean;
import com.welnora.vehicle.model.permission.PermissionBean;
import com.welnora.vehicle.model.user.UserInfoBean;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Test helper: leaves the app as a login of the given mechanic of the stand-in store leaves it
 * (LoginPresenterImpl caches user, role and permission string; the server marks the session).
 */
public final class LoggedIn {

    private LoggedIn() {
    }

    /** Logs the mechanic with this phone in; returns its row. */
    public static Row as(ShopStore store, String phone) {
        synchronized (store) {
            Row mechanic = ShopStore.find(store.mechanics, "cellphone", phone);
            mechanic.set("loggedIn", true);
            UserInfoBean user = new UserInfoBean();
            user.setUserId(mechanic.num("userId"));
            user.setStoreId(mechanic.num("storeId"));
            SharedPreferencesUtils.saveUserInfo(user);
            MechanicRoleBean role = new MechanicRoleBean();
            role.setUserRole(mechanic.str("userRole"));
            role.setBranchStoreStatus(mechanic.num("branchStoreStatus"));
            role.setIsShowStatistics(mechanic.num("isShowStatistics"));
            SharedPreferencesUtils.saveMechanicRole(role);
            List<PermissionBean> permissions = new ArrayList<>();
            for (Object entry : (List<?>) mechanic.get("permissions")) {
                PermissionBean bean = new PermissionBean();
                bean.setPermission(String.valueOf(((Map<?, ?>) entry).get("permission")));
                permissions.add(bean);
            }
            SharedPreferencesUtils.savePermissionList(permissions);
            SharedPreferencesUtils.saveLoginPhone(phone);
            return mechanic;
        }
    }

    /** The seeded mechanic. */
    public static Row asSeed(ShopStore store) {
        return as(store, ShopStore.SEED_PHONE);
    }
}
