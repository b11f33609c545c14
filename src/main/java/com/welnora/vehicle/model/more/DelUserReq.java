/*
 * Carries a user id and a store id fixed at construction; it has no getters.
 */
package com.welnora.vehicle.model.more;

/**
 *
 * 删除员工id
 * 修改员工状态
 */
public class DelUserReq {
    private int userId;
    private int storeId;

    public DelUserReq(int userId,int storeId) {
        this.userId = userId;
        this.storeId = storeId;
    }

}
