package com.welnora.vehicle.rrh.network.model;

/**
 * The envelope every response is read as first: {"status": int, "msg": String, "data": ...}.
 * Status 0 is a refused request; every other status (1, and e.g. 2, 3, 11 that screens handle
 * themselves) goes on to the response bean.
 */
public class HttpStatus {

    private int status;
    private String msg;

    public boolean isSuccess() {
        return status != 0;
    }

    public String getMsg() {
        return msg;
    }
}
