/*
 * Carries a user id, store id and one ids string for a download request; the constructor sets all
 * three once and no method reads them back.
 */
package com.welnora.vehicle.model.goods;

public class CloudGoodDownloadReq {

    private int userId;
    private int storeId;
    private String ids;

    public CloudGoodDownloadReq(int userId, int storeId,String ids) {
        this.userId = userId;
        this.storeId = storeId;
        this.ids = ids;
    }
}
