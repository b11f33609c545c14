/*
 * Turns a response body into the requested type in two passes over one string: it first parses the
 * JSON as HttpStatus and fails the call if that reports no success, then reads the same text again
 * with the type's adapter. The body is closed on both paths.
 */
package com.welnora.vehicle.rrh.network.gsonconverter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.welnora.vehicle.rrh.network.model.HttpStatus;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {

        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // A body stream can be read only once, so it is held as a string to allow both parses.
        String response = value.string();
        Log.v("api", "response:" + response);
        HttpStatus httpStatus = gson.fromJson(response, HttpStatus.class);
        if (!httpStatus.isSuccess()) {
            value.close();
            // A failed status reaches the caller as a RetrofitException wrapping an IOException
            // that carries the server's message.
            throw RetrofitException.noConnectivityError(new IOException(httpStatus.getMsg()));
        }

		//json转化成为对象
        MediaType mediaType = value.contentType();
        // Re-encodes with the response's charset, or UTF-8 when the content type names none, so
        // the reader decodes the same text.
        Charset charset = mediaType != null ? mediaType.charset(Util.UTF_8) : Util.UTF_8;
        ByteArrayInputStream bais = new ByteArrayInputStream(response.getBytes(charset));
        Reader reader = new InputStreamReader(bais, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);

        try {
            return adapter.read(jsonReader);
        } finally {
            value.close();
        }
    }
}
