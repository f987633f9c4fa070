/*
 * Builds and hands out Retrofit proxies for the app's HTTP services, choosing between a live and a
 * demo setup each time a proxy is requested by asking PoemsUtils.isLiveAccount.
 * getInstanceOfClient and getPreLoginInstanceOfClient each lazily build and cache one Retrofit per
 * mode, while getProxyImplementationForPartURL builds a fresh one on every call. Every client uses
 * 15-second connect and read timeouts, Gson conversion and an interceptor that stamps identifying
 * headers onto each request, and the two cached demo clients also log full request and response
 * bodies. Base URLs come from ConnectionDetails first and fall back to AppCache, and a cached
 * client stays null until one of them yields a URL.
 */
package network;

import android.content.Context;

import connection.ConnectionDetails;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import utils.AppCache;
import utils.Constants;
import utils.PoemsUtils;

/**
 * One shared instance is kept in a static field; the context-taking constructor registers itself
 * there, so later getInstance calls return that instance together with its application context.
 */
public class DataManager {
    /**
     * The application context rather than the caller's; every header and base-URL lookup passes it
     * on to PoemsUtils and AppCache.
     */
    private Context mContext;
    /**
     * Each call to the public constructor replaces this, and getInstance fills it only while it is
     * still null.
     */
    private static DataManager mDataManagerInstance;
    /**
     * One cached client per combination of live or demo mode and signed-in or pre-login headers;
     * each stays null until its builder finds a base URL, so a failed lookup is simply repeated on
     * the next request.
     */
    private Retrofit mRetrofitClientDemo = null;
    private Retrofit mRetrofitClient = null;
    private Retrofit mRetrofitClientPreLogin = null;
    private Retrofit mRetrofitClientPreLoginDemo = null;
    /**
     * Last live and demo base URLs resolved by the builders; a cached client keeps the URL it was
     * built with even if ConnectionDetails changes afterwards.
     */
    private String baseURL;
    private String baseDemoURL;

    public DataManager(Context context) {
        mContext = context.getApplicationContext();
        // Registering here means getInstance hands back this instance instead of building another
        // through the private constructor.
        mDataManagerInstance = this;
    }

    private DataManager() {
        getInstanceOfClient();
    }

    /**
     * Synchronized so that concurrent first calls end up sharing a single instance.
     */
    public static synchronized DataManager getInstance() {
        if (mDataManagerInstance == null) {
            mDataManagerInstance = new DataManager();
        }
        return mDataManagerInstance;
    }

    /**
     * The mode is checked on every call, so switching between live and demo switches which cached
     * client comes back, and either one may be null.
     */
    private Retrofit getInstanceOfClient() {
        if (PoemsUtils.isLiveAccount(mContext)) {
            if (mRetrofitClient == null) {
                // Header values are read inside intercept, so each request carries the device ID,
                // account and session current at send time rather than at build time.
                Interceptor header_interceptor = new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Request requestWithCustomHeaders = request.newBuilder()
                                .addHeader("deviceId", PoemsUtils.getAndroidDeviceID(mContext))
                                .addHeader("apikey", PoemsUtils.getApiKey())
                                .addHeader("versionNo", PoemsUtils.getVersionNo())
                                .addHeader("accountNo", PoemsUtils.getAccountNo(mContext))
                                .addHeader("sessionId", PoemsUtils.getSessionId(mContext))
                                .build();
                        return chain.proceed(requestWithCustomHeaders);
                    }
                };
                OkHttpClient client = new OkHttpClient.Builder()
                        .readTimeout(15000, TimeUnit.MILLISECONDS)
                        .connectTimeout(15000, TimeUnit.MILLISECONDS)
                        .addInterceptor(header_interceptor)
                        .build();

                // ConnectionDetails wins; AppCache is consulted only when ConnectionDetails has no
                // URL, e.g. a null live URL there plus a cached URL gives the cached one.
                if(ConnectionDetails.getInstance(). getmBase_URL() == null)
                    baseURL = (String) AppCache.getInstance(mContext).get(Constants.URL);
                else
                    baseURL = ConnectionDetails.getInstance().getmBase_URL();

                // With no URL from either source the field stays null, this method returns null,
                // and the next call repeats the whole build.
                if(baseURL != null) {
                    mRetrofitClient = new Retrofit.Builder().baseUrl(baseURL)
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(client)
                            .build();
                }
            }
            return mRetrofitClient;
        } else {
            if (mRetrofitClientDemo == null) {
                // Same five headers as the live client, but the key and version come from the demo
                // getters.
                Interceptor header_interceptor = new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Request requestWithCustomHeaders = request.newBuilder()
                                .addHeader("deviceId", PoemsUtils.getAndroidDeviceID(mContext))
                                .addHeader("apikey", PoemsUtils.getDemoApiKey())
                                .addHeader("versionNo", PoemsUtils.getDemoVersionNo())
                                .addHeader("accountNo", PoemsUtils.getAccountNo(mContext))
                                .addHeader("sessionId", PoemsUtils.getSessionId(mContext))
                                .build();
                        return chain.proceed(requestWithCustomHeaders);
                    }
                };
                // OkHttp runs application interceptors in the order added, so the logger here sits
                // after the header interceptor and its output includes the added headers.
                OkHttpClient client = new OkHttpClient.Builder()
                        .readTimeout(15000, TimeUnit.MILLISECONDS)
                        .connectTimeout(15000, TimeUnit.MILLISECONDS)
                        .addInterceptor(header_interceptor)
                        .addInterceptor(getLoggingInterceptor())
                        .build();

                if(ConnectionDetails.getInstance().getmDemoBase_URL() == null)
                    baseDemoURL = (String) AppCache.getInstance(mContext).get(Constants.DEMOURL);
                else
                    baseDemoURL = ConnectionDetails.getInstance().getmDemoBase_URL();

                if(baseDemoURL != null) {
                    mRetrofitClientDemo = new Retrofit.Builder().baseUrl(baseDemoURL)
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(client)
                            .build();
                }
            }
            return mRetrofitClientDemo;
        }

    }

    /**
     * A new logger on each call; Level.BODY writes request and response lines, headers and bodies.
     */
    private Interceptor getLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // keep credentials out of the log output
        loggingInterceptor.redactHeader("sessionId");
        loggingInterceptor.redactHeader("apikey");
        return loggingInterceptor;
    }

    /**
     * A null class, or no base URL to build the client from, yields null instead of a proxy.
     */
    public <T> T getProxyImplementation(Class<T> clazz) {
        // Resolving the client on each call lets a change of account mode take effect for proxies
        // created afterwards.
        Retrofit retrofit = getInstanceOfClient();
        return (clazz != null && retrofit != null) ? retrofit.create(clazz) : null;
    }

    /**
     * Unlike getProxyImplementation, a null class is passed straight to Retrofit. No base URL
     * yields null.
     */
    public <T> T getPreLoginProxyImplementation(Class<T> clazz) {
        Retrofit retrofit = getPreLoginInstanceOfClient();
        return (retrofit != null) ? retrofit.create(clazz) : null;
    }

    /**
     * Pre-login counterpart of getInstanceOfClient with its own two cached clients; its headers
     * carry only device ID, API key and version, with no account number or session ID.
     */
    private Retrofit getPreLoginInstanceOfClient() {
        if (PoemsUtils.isLiveAccount(mContext)) {
            if (mRetrofitClientPreLogin == null) {
                Interceptor header_interceptor = new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();

                        Request requestWithCustomHeaders = request.newBuilder()
                                .addHeader("deviceId", PoemsUtils.getAndroidDeviceID(mContext))
                                .addHeader("apikey", PoemsUtils.getApiKey())
                                .addHeader("versionNo", PoemsUtils.getVersionNo())
                                .build();
                        return chain.proceed(requestWithCustomHeaders);
                    }
                };
                OkHttpClient client = new OkHttpClient.Builder()
                        .readTimeout(15000, TimeUnit.MILLISECONDS)
                        .connectTimeout(15000, TimeUnit.MILLISECONDS)
                        .addInterceptor(header_interceptor)
                        .build();

                // Writes the same baseURL field as the signed-in builder, using the same
                // precedence.
                if(ConnectionDetails.getInstance(). getmBase_URL() == null)
                    baseURL = (String) AppCache.getInstance(mContext).get(Constants.URL);
                else
                    baseURL = ConnectionDetails.getInstance().getmBase_URL();

                if(baseURL != null) {
                    mRetrofitClientPreLogin = new Retrofit.Builder().baseUrl(baseURL)
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(client)
                            .build();
                }
            }
            return mRetrofitClientPreLogin;
        } else {
            if (mRetrofitClientPreLoginDemo == null) {
                Interceptor header_interceptor = new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Request requestWithCustomHeaders = request.newBuilder()
                                .addHeader("deviceId", PoemsUtils.getAndroidDeviceID(mContext))
                                .addHeader("apikey", PoemsUtils.getDemoApiKey())
                                .addHeader("versionNo", PoemsUtils.getDemoVersionNo())
                                .build();
                        return chain.proceed(requestWithCustomHeaders);
                    }
                };
                // Here the logger is added before the header interceptor, so it records each
                // request as it was before deviceId, apikey and versionNo were attached.
                OkHttpClient client = new OkHttpClient.Builder()
                        .readTimeout(15000, TimeUnit.MILLISECONDS)
                        .connectTimeout(15000, TimeUnit.MILLISECONDS)
                        .addInterceptor(getLoggingInterceptor())
                        .addInterceptor(header_interceptor)
                        .build();

                if(ConnectionDetails.getInstance().getmDemoBase_URL() == null)
                    baseDemoURL = (String) AppCache.getInstance(mContext).get(Constants.DEMOURL);
                else
                    baseDemoURL = ConnectionDetails.getInstance().getmDemoBase_URL();

                if(baseDemoURL != null) {
                    mRetrofitClientPreLoginDemo = new Retrofit.Builder().baseUrl(baseDemoURL)
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(client)
                            .build();
                }
            }
            return mRetrofitClientPreLoginDemo;
        }
    }

    /**
     * Nothing is cached: every call builds a new OkHttpClient and Retrofit, and the account mode
     * fixes which key and version getters the interceptor uses for that client.
     */
    public <T> T getProxyImplementationForPartURL(Class<T> clazz) {
        Interceptor header_interceptor;
        if (PoemsUtils.isLiveAccount(mContext)) {
            header_interceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();

                    Request requestWithCustomHeaders = request.newBuilder()
                            .addHeader("deviceId", PoemsUtils.getAndroidDeviceID(mContext))
                            .addHeader("apikey", PoemsUtils.getApiKey())
                            .addHeader("versionNo", PoemsUtils.getVersionNo())
                            .addHeader("accountNo", PoemsUtils.getAccountNo(mContext))
                            .addHeader("sessionId", PoemsUtils.getSessionId(mContext))
                            .build();
                    return chain.proceed(requestWithCustomHeaders);
                }
            };
        } else {
            header_interceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();

                    Request requestWithCustomHeaders = request.newBuilder()
                            .addHeader("deviceId", PoemsUtils.getAndroidDeviceID(mContext))
                            .addHeader("apikey", PoemsUtils.getDemoApiKey())
                            .addHeader("versionNo", PoemsUtils.getDemoVersionNo())
                            .addHeader("accountNo", PoemsUtils.getAccountNo(mContext))
                            .addHeader("sessionId", PoemsUtils.getSessionId(mContext))
                            .build();
                    return chain.proceed(requestWithCustomHeaders);
                }
            };
        }
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(15000, TimeUnit.MILLISECONDS)
                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                .addInterceptor(header_interceptor)
                .build();
        // The URL is not null-checked here as in the cached builders; Retrofit's baseUrl throws
        // when given null.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(getBaseURL())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit.create(clazz);
    }

    /**
     * Same precedence as the builders, ConnectionDetails first and AppCache second, picked by the
     * current mode, without storing the result in baseURL or baseDemoURL.
     */
    private String getBaseURL(){
        return (PoemsUtils.isLiveAccount(mContext)) ? (ConnectionDetails.getInstance(). getmBase_URL() == null) ? (String) AppCache.getInstance(mContext).get(Constants.URL) : ConnectionDetails.getInstance().getmBase_URL() : (ConnectionDetails.getInstance().getmDemoBase_URL() == null) ? (String) AppCache.getInstance(mContext).get(Constants.DEMOURL) : ConnectionDetails.getInstance().getmDemoBase_URL();
    }
}
