/*
 * Carries a user id and a store id, fixed at construction, for a message count request.
 */
package com.welnora.vehicle.model.message;

public class MessageCountReq {
    private int userId;
    private int storeId;

    public MessageCountReq(int userId, int storeId) {
        this.userId = userId;
        this.storeId = storeId;
    }
}
