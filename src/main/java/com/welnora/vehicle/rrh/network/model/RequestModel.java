package com.welnora.vehicle.rrh.network.model;

/**
 * Body of the POST calls: a request bean sent as {"data": {...the bean's fields...}}.
 */
public class RequestModel {

    private Object data;

    private RequestModel(Object data) {
        this.data = data;
    }

    public static RequestModel create(Object data) {
        return new RequestModel(data);
    }
}
