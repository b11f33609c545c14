/*
 * Provides the app's one Retrofit-backed client by filling in the RetrofitClientProvider hooks for
 * base URL, OkHttp client setup, converter, token operator and service creation. The base URL is
 * fetched from ServerManager each time resolveBaseUrl runs and is copied into the static
 * mCrrentUrl. Every request built by this client also passes through a DynamicBaseUrlInterceptor.
 * initApiServices builds one proxy per API interface and caches it in a field. The public getters
 * only return those cached proxies, so they hold null until that hook has run, and callers reach
 * all of it through getInstance().
 */
package com.welnora.vehicle.network;

import com.welnora.vehicle.manager.ServerManager;
import com.welnora.vehicle.network.api.BespeakApiService;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.network.api.CardApiService;
import com.welnora.vehicle.network.api.CommonApiService;
import com.welnora.vehicle.network.api.CouponsApiService;
import com.welnora.vehicle.network.api.DataApiService;
import com.welnora.vehicle.network.api.GoodsApiService;
import com.welnora.vehicle.network.api.LoginApiService;
import com.welnora.vehicle.network.api.MessageApiService;
import com.welnora.vehicle.network.api.OrderApiService;
import com.welnora.vehicle.network.api.ProjectApiService;
import com.welnora.vehicle.network.api.QueryMasterApiService;
import com.welnora.vehicle.network.api.TaskApiService;
import com.welnora.vehicle.rrh.network.DynamicBaseUrlInterceptor;
import com.welnora.vehicle.rrh.network.TokenOperator;
import com.welnora.vehicle.rrh.network.UrlProcessor;
import com.welnora.vehicle.rrh.network.gsonconverter.GsonConvertFactory;
import com.welnora.vehicle.rrh.network.retrofitlibrary.RetrofitClientProvider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;

/**
 * Singleton: the private constructor plus InstanceHolder make getInstance() the only way to obtain
 * it, so all callers share one client and one set of service proxies.
 */
public class RetrofitManager extends RetrofitClientProvider {
    /**
     * Public and mutable. It starts with a fixed default and is overwritten with ServerManager's
     * URL on each resolveBaseUrl call, so a read before that returns the default and a read
     * afterwards returns the last resolved value.
     */
    public static String mCrrentUrl = "http://storeapi.shop.example";

    /**
     * Cached service proxies, one per API interface. Each is assigned only in initApiServices and
     * read only by its matching getter.
     */
    private LoginApiService mLoginApiService;
    private TaskApiService mTaskApiService;
    private CarApiService mCarApiService;
    private MessageApiService mMessageApiService;
    private CardApiService mCardApiService;
    private ProjectApiService mProjectApiService;
    private OrderApiService mOrderApiService;
    private GoodsApiService mGoodsApiService;
    private BespeakApiService mBespeakApiService;
    private CommonApiService mCommonApiService;
    private CouponsApiService mCouponsApiService;
    private DataApiService mDataApiService;
    private QueryMasterApiService mQueryMasterApiService;

    /**
     * Private so that only InstanceHolder can construct the instance.
     */
    private RetrofitManager() {
    }

    /**
     * The JVM initializes InstanceHolder once, on the first call here, so the manager is created
     * lazily and concurrent first callers get the same object.
     */
    public static RetrofitManager getInstance() {
        return InstanceHolder.sRetrofitManager;
    }

    @Override
    protected String resolveBaseUrl() {
        // Asks ServerManager for the URL on every call instead of caching it, and leaves the
        // result readable through mCrrentUrl.
        mCrrentUrl = ServerManager.getInstance().getCurrentVersionBaseUrl();
        return mCrrentUrl;
    }

    @Override
    protected void customizeClient(OkHttpClient.Builder builder) {
        // Keeps whatever the base provider configures, then appends the URL interceptor. OkHttp
        // runs application interceptors in the order they were added, so this one sees each
        // request after any interceptor the base registered.
        super.customizeClient(builder);
        builder.addInterceptor(new DynamicBaseUrlInterceptor(new UrlProcessor()));
    }

    @Override
    protected void initApiServices() {
        // Each createService call yields one proxy for the given interface. All thirteen are built
        // in one pass, and running the hook again replaces every cached proxy.
        mLoginApiService = createService(LoginApiService.class);
        mTaskApiService = createService(TaskApiService.class);
        mCarApiService = createService(CarApiService.class);
        mMessageApiService = createService(MessageApiService.class);
        mCardApiService = createService(CardApiService.class);
        mProjectApiService = createService(ProjectApiService.class);
        mOrderApiService = createService(OrderApiService.class);
        mGoodsApiService = createService(GoodsApiService.class);
        mBespeakApiService = createService(BespeakApiService.class);
        mCommonApiService = createService(CommonApiService.class);
        mCouponsApiService = createService(CouponsApiService.class);
        mDataApiService = createService(DataApiService.class);
        mQueryMasterApiService = createService(QueryMasterApiService.class);
    }

    @Override
    protected Converter.Factory createConverterFactory() {
        // Retrofit uses this factory to serialize @Body RequestModel arguments and to turn
        // responses into the Rsp types declared by the API interfaces.
        return GsonConvertFactory.create(null);
    }

    @Override
    protected TokenOperator createTokenOperator() {
        return null;
    }

    /**
     * Returns the cached proxy without creating one: the same object on every call, or null if
     * initApiServices has not run yet.
     */
    public LoginApiService getLoginApiService() {
        return mLoginApiService;
    }

    public TaskApiService getTaskApiService() {
        return mTaskApiService;
    }

    public CarApiService getCarApiService() {
        return mCarApiService;
    }

    public MessageApiService getMessageApiService() {
        return mMessageApiService;
    }

    public CardApiService getCardApiService() {
        return mCardApiService;
    }

    public ProjectApiService getProjectApiService() {
        return mProjectApiService;
    }

    public OrderApiService getOrderApiService() {
        return mOrderApiService;
    }

    public GoodsApiService getGoodsApiService() {
        return mGoodsApiService;
    }

    public BespeakApiService getBespeakApiService() {
        return mBespeakApiService;
    }

    public CommonApiService getCommonApiService() {
        return mCommonApiService;
    }

    public CouponsApiService getCouponsApiService() {
        return mCouponsApiService;
    }

    public DataApiService getDataApiService() {
        return mDataApiService;
    }

    public QueryMasterApiService getQueryMasterApiService() {
        return mQueryMasterApiService;
    }

    /**
     * Lazy holder: its static field is set when the class is first initialized, which happens only
     * when getInstance() reads it.
     */
    private static class InstanceHolder {
        private static RetrofitManager sRetrofitManager = new RetrofitManager();
    }
}
