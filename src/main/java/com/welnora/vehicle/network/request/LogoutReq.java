/*
 * Pairs a user id with a store id, both set only through the constructor.
 */
package com.welnora.vehicle.network.request;

public class LogoutReq {
    private String userId;
    private String storeId;

    public LogoutReq(String userId, String storeId){
        this.userId=userId;
        this.storeId=storeId;
    }
}
