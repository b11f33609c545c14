package com.welnora.vehicle.rrh.network.retrofitlibrary;

import com.welnora.vehicle.rrh.network.TokenOperator;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the OkHttp client and the Retrofit instance once, when the subclass is constructed, and
 * then lets the subclass create its services (initApiServices).
 */
public abstract class RetrofitClientProvider {

    private static RetrofitConfiguration sConfiguration;

    private final Retrofit mRetrofit;

    protected RetrofitClientProvider() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        customizeClient(builder);
        mRetrofit = new Retrofit.Builder()
                .baseUrl(resolveBaseUrl())
                .client(builder.build())
                // Observable<String> calls get the body text as it came.
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(createConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        initApiServices();
    }

    /**
     * Set once by the application before the first request.
     */
    public static void setConfiguration(RetrofitConfiguration configuration) {
        sConfiguration = configuration;
    }

    protected abstract String resolveBaseUrl();

    /**
     * Applies the configuration's connect timeout, and refuses a request with
     * RetrofitException.noConnectivityError while no network is available.
     */
    protected void customizeClient(OkHttpClient.Builder builder) {
        final RetrofitConfiguration configuration = sConfiguration;
        if (configuration == null) {
            return;
        }
        builder.connectTimeout(configuration.getConnectTimeout(), TimeUnit.MILLISECONDS);
        builder.addInterceptor(chain -> {
            if (!configuration.isNetworkAvailable()) {
                throw RetrofitException.noConnectivityError(new IOException("网络不可用，请检查网络连接"));
            }
            return chain.proceed(chain.request());
        });
    }

    protected abstract void initApiServices();

    protected <S> S createService(Class<S> service) {
        return mRetrofit.create(service);
    }

    protected abstract Converter.Factory createConverterFactory();

    /**
     * Token refresh hooks; a provider that returns null (as the app's does) refreshes nothing.
     */
    protected abstract TokenOperator createTokenOperator();
}
