package com.renveno.game.factory;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KSPManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renveno.game.api.OkHttpDns;
import com.renveno.game.api.SecureNetworkInterceptor;

import f.t.a.c_2;
import f.t.a.e_2;

import java.lang.reflect.Field;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services. Every createService call builds a new OkHttpClient, so no client is
 * shared between services.
 */
public class ApiServiceFactory {
    /**
     * Used with TimeUnit.SECONDS below, so 60 means one minute.
     */
    private static final long DEFAULT_TIMEOUT = 60;
    private final Gson mGsonDateFormat;

    /**
     * INSTANCE is created when getInstance first touches this holder class. The public constructor
     * still allows other instances.
     */
    public static class SingletonHolder {
        private static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

        private SingletonHolder() {
        }
    }

    public static ApiServiceFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public ApiServiceFactory() {
        mGsonDateFormat = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd hh:mm:ss")
                .create();
    }

    /**
     * The privacy flag is read each time a client is built. A client built before agreement keeps
     * the default resolver even after the user agrees.
     */
    private OkHttpClient getOkHttpClient(boolean isDns) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.e(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.o(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.l(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        // Connects directly and ignores any proxy configured on the device.
        builder.proxy(Proxy.NO_PROXY);

        // Custom DNS only once the user has accepted the privacy agreement
        if (isDns && KSPManager.getInstance().getBoolean("sp.privacy.agree", false))
            builder.g(OkHttpDns.getInstance(BaseProvider.getAppContext()));

        e_2 loggingInterceptor =
                new e_2.e_3().o(false)
                        .r(c_2.BASIC)
                        .n(4)
                        .p("Request")
                        .q("Response")
                        .f();
        builder.a(loggingInterceptor);
        builder.a(new SecureNetworkInterceptor());
        return builder.build();
    }

    /**
     * The service type must declare a public static String BASE_URL, because getField sees public
     * fields only. If the field is missing, an empty base URL reaches Retrofit, which accepts only
     * absolute http or https URLs.
     */
    public <S> S createService(Class<S> serviceClass) {
        String baseUrl;
        try {
            Field baseUrlFiled = serviceClass.getField("BASE_URL");
            // For a static field the argument is ignored. A non-String value throws
            // ClassCastException here, and the catches below do not handle it.
            baseUrl = (String) baseUrlFiled.get(serviceClass);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            baseUrl = "";
        } catch (IllegalAccessException e) {
            e.getMessage();
            e.printStackTrace();
            baseUrl = "";
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient(true))
                .addConverterFactory(GsonConverterFactory.create(mGsonDateFormat))
                .addCallAdapterFactory(f.u.a.a.a.g_2.a())
                .build()
                .create(serviceClass);
    }

    /**
     * Same BASE_URL lookup as createService(Class), but the caller decides whether custom DNS may
     * apply.
     */
    public <S> S createService(Class<S> serviceClass, boolean isDns) {
        String baseUrl;
        try {
            Field baseUrlFiled = serviceClass.getField("BASE_URL");
            baseUrl = (String) baseUrlFiled.get(serviceClass);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            baseUrl = "";
        } catch (IllegalAccessException e) {
            e.getMessage();
            e.printStackTrace();
            baseUrl = "";
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient(isDns))
                .addConverterFactory(GsonConverterFactory.create(mGsonDateFormat))
                .addCallAdapterFactory(f.u.a.a.a.g_2.a())
                .build()
                .create(serviceClass);
    }

    /**
     * Uses the given base URL instead of BASE_URL. DNS follows the privacy flag, as in
     * getOkHttpClient(true).
     */
    public <S> S createService(String baseUrl, Class<S> serviceClass) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient(true))
                .addConverterFactory(GsonConverterFactory.create(mGsonDateFormat))
                .addCallAdapterFactory(f.u.a.a.a.g_2.a())
                .build()
                .create(serviceClass);
    }
}
