/*
 * Bundles user, store, an optional message id and an operation type for a message update; the
 * constructor fixes all four and nothing exposes them again.
 */
package com.welnora.vehicle.model.message;

public class MessageUpdateReq {
    private int userId;
    private int storeId;
    private String messageId;//	不为空时，opType为指定消息Id的已读或删除，为空时，opType为全部已读
    private String opType;//	若messageId不为空，则 Read:指定消息为已读 Delete：指定消息删除 空值为不操作

    public MessageUpdateReq(int userId, int storeId, String messageId, String opType) {
        this.userId = userId;
        this.storeId = storeId;
        this.messageId = messageId;
        this.opType = opType;
    }
}
