/*
 * OkHttp interceptor that rewrites each request's URL before it is sent. It asks the UrlProcessor
 * for a base URL, picks another base when the URL contains certain markers, then has the processor
 * merge the chosen base with the original URL and add headers. Each check sees the string as
 * changed by the checks before it. The oldUrl string only feeds these checks and the log, while
 * the outgoing URL comes from wrapUrl.
 */
package com.welnora.vehicle.rrh.network;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DynamicBaseUrlInterceptor implements Interceptor {

    private UrlProcessor mHoriUrlProcessor;

    public DynamicBaseUrlInterceptor(UrlProcessor horiUrlProcessor){
        mHoriUrlProcessor = horiUrlProcessor;
    }
//这个是用来处理retrofit调用其他的url的
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        String oldUrl;
        oldUrl = request.url().toString();
        String baseUrlRaw = mHoriUrlProcessor.getBaseUrl(request.url().encodedPath());
        Log.d("Http request",String.format("Request http url base url change ："+"%s ",baseUrlRaw));
        // For URLs containing this marker the base comes from getVehicleBaseUrl instead; the
        // replaced string only affects later checks and the log.
        if (oldUrl.contains("carlicensediscern")){
            oldUrl = oldUrl.replace(baseUrlRaw,"https://www.vendor.example").toString();
            baseUrlRaw = mHoriUrlProcessor.getVehicleBaseUrl(request.url().encodedPath());
        }
        if (oldUrl.contains("ocr")){
            oldUrl = oldUrl.replace(baseUrlRaw,"https://www.vendor.example").toString();
            baseUrlRaw = mHoriUrlProcessor.getVinIndetifyBaseUrl(request.url().encodedPath());
        }

        // Upload URLs get a fixed base that overrides any base chosen above, and oldUrl is rebuilt
        // for logging only.
        if (oldUrl != null && oldUrl.contains("api/uploadimg")){
            oldUrl = "http://assets.vendor.example" + "/api/uploadimg";
            baseUrlRaw = "http://assets.vendor.example";
        }
        if (oldUrl != null && oldUrl.contains("api/uploadvideo")){
            oldUrl = "http://assets.vendor.example" + "/api/uploadvideo";
            baseUrlRaw = "http://assets.vendor.example";
        }
        // When baseUrlRaw is null the request keeps its original URL and only gets headers.
        if (baseUrlRaw != null) {
            HttpUrl baseUrl = HttpUrl.parse(baseUrlRaw);
            Log.d("Http request",String.format("Request http url base url key is ："+"%s ",baseUrlRaw));
            // HttpUrl.parse returns null for a string it can't parse, such as one with no http or
            // https scheme, so the call fails with InvalidUrlException instead of going to a wrong
            // host.
            if (baseUrl == null) {
                throw new InvalidUrlException(baseUrlRaw);
            }

            // A null result from wrapUrl leaves the request URL unchanged.
            HttpUrl newUrl = mHoriUrlProcessor.wrapUrl(baseUrl, request.url());
            if (newUrl != null) {
                builder.url(newUrl);
                oldUrl = newUrl.toString();
            }
        }
        // Headers are added to every request, whether or not its URL was rewritten.
        mHoriUrlProcessor.addHeader(builder);
        Log.d("Http request",String.format("Request http url is ："+" %s",oldUrl));

        return chain.proceed(builder.build());
    }

    /**
     * Unchecked, so it leaves intercept without being declared; the message shows
     * EMPTY_OR_NULL_URL for an empty value.
     */
    private static class InvalidUrlException extends RuntimeException {
        private InvalidUrlException(String baseUrlRaw) {
            super("You've configured an invalid url : " + (TextUtils.isEmpty(baseUrlRaw) ? "EMPTY_OR_NULL_URL" : baseUrlRaw));
        }
    }
}
