/*
 * Retrofit converter factory that builds Gson-based request and response converters for any
 * declared type. One Gson instance, checked non-null at construction, supplies a TypeAdapter for
 * each call. Request converters also receive the optional TokenProvider, while response converters
 * get only Gson and the adapter. Instances come only from the static create methods, which fill in
 * a new Gson and a null provider when these are left out.
 */
package com.welnora.vehicle.rrh.network.gsonconverter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.welnora.vehicle.rrh.network.model.TokenProvider;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConvertFactory extends Converter.Factory {
    private final Gson gson;
    /**
     * Null when built through create(); it is handed unchanged to every request body converter.
     */
    private TokenProvider tokenProvider;


    private GsonConvertFactory(TokenProvider tokenProvider, Gson gson) {//构造方法的私有化，避免外部的构造
        if (gson == null) throw new NullPointerException("gson == null");

        this.gson = gson;
        this.tokenProvider = tokenProvider;
    }

    public static GsonConvertFactory create() {
        return create(null, new Gson());
    }

    public static GsonConvertFactory create(TokenProvider tokenProvider) {
        return create(tokenProvider, new Gson());
    }

    /**
     * A null gson makes the constructor throw NullPointerException, while a null tokenProvider is
     * accepted.
     */
    public static GsonConvertFactory create(TokenProvider tokenProvider, Gson gson) {

        return new GsonConvertFactory(tokenProvider, gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(tokenProvider, gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
