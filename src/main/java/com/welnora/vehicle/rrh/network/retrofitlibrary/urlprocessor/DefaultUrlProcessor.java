package com.welnora.vehicle.rrh.network.retrofitlibrary.urlprocessor;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Base of the processors that DynamicBaseUrlInterceptor asks where a request goes.
 */
public abstract class DefaultUrlProcessor {

    public abstract String getBaseUrl();

    /**
     * Moves the request onto baseUrl's scheme, host and port; its path and query stay.
     */
    public HttpUrl wrapUrl(HttpUrl baseUrl, HttpUrl url) {
        return url.newBuilder()
                .scheme(baseUrl.scheme())
                .host(baseUrl.host())
                .port(baseUrl.port())
                .build();
    }

    /**
     * Adds no header by default.
     */
    public void addHeader(Request.Builder builder) {
    }
}
