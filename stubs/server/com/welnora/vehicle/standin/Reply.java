/*
 * Stand-in shop server (not part of the app): one answer in the envelope that the app's
 * rrh/network/gsonconverter reads as HttpStatus: {"status": int, "msg": text, "data": payload}.
 * status 0 is a refusal whose msg the app shows; any other status is success (1 the normal one).
 */
package com.welnora.vehicle.standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class Reply {

    public static final int FAILURE = 0;
    public static final int SUCCESS = 1;

    private final int mStatus;
    private final String mMsg;
    private final Object mData;
    /** Fields beside status, msg and data (e.g. a page count that a response bean reads at its top). */
    private final Map<String, Object> mExtra = new LinkedHashMap<>();

    /** A file answered as it is, outside the envelope (see {@link #file}); else null. */
    private byte[] mFileBytes;
    private String mFileType;

    private Reply(int status, String msg, Object data) {
        mStatus = status;
        mMsg = msg;
        mData = data;
    }

    /** A file answered as it is, outside the envelope (an uploaded image or video fetched by its url). */
    public static Reply file(String contentType, byte[] bytes) {
        Reply reply = new Reply(SUCCESS, "success", null);
        reply.mFileType = contentType;
        reply.mFileBytes = bytes;
        return reply;
    }

    boolean isFile() {
        return mFileBytes != null;
    }

    String getFileType() {
        return mFileType;
    }

    byte[] getFileBytes() {
        return mFileBytes;
    }

    /** Success with the payload that the endpoint's response bean reads under data. */
    public static Reply ok(Object data) {
        return new Reply(SUCCESS, "success", data);
    }

    /** Success without payload. */
    public static Reply ok() {
        return ok(null);
    }

    /** A refusal: the app shows msg. */
    public static Reply fail(String msg) {
        return new Reply(FAILURE, msg, null);
    }

    /** Any other status (e.g. 2 and 3 of /mechanic/checklogin), read by the app on its success path. */
    public static Reply status(int status, String msg, Object data) {
        return new Reply(status, msg, data);
    }

    public int getStatus() {
        return mStatus;
    }

    public String getMsg() {
        return mMsg;
    }

    public Object getData() {
        return mData;
    }

    /** Adds a field at the top of the answer, beside data; returns this reply. */
    public Reply with(String key, Object value) {
        mExtra.put(key, value);
        return this;
    }

    String toJson(Gson gson) {
        JsonObject json = new JsonObject();
        json.addProperty("status", mStatus);
        json.addProperty("msg", mMsg);
        if (mData != null) {
            json.add("data", gson.toJsonTree(mData));
        }
        for (Map.Entry<String, Object> entry : mExtra.entrySet()) {
            json.add(entry.getKey(), gson.toJsonTree(entry.getValue()));
        }
        return gson.toJson(json);
    }
}
