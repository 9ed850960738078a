/*
 * Builds Retrofit service proxies on demand. Each proxy is backed by a newly built OkHttpClient
 * with 60-second timeouts, no proxy, a logging interceptor and SecureNetworkInterceptor. One Gson
 * instance, created in the constructor, is shared by every converter. The base URL comes either
 * from a public static BASE_URL field on the service interface, read by reflection, or from the
 * caller. A custom DNS resolver is attached only when the caller allows it and a stored
 * privacy-agreement flag is true.
 */
package com.renveno.game.factory;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KSPManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renveno.game.api.OkHttpDns;
import com.renveno.game.api.SecureNetworkInterceptor;

import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;

import java.lang.reflect.Field;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceFactory {
    /**
     * Used in seconds for the connect, write and read timeouts alike.
     */
    private static final long DEFAULT_TIMEOUT = 60;
    /**
     * Shared by every service this factory creates; it parses and writes Date fields with the
     * pattern set in the constructor.
     */
    private final Gson mGsonDateFormat;

    /**
     * Holder idiom: INSTANCE is built when this class is first initialised, which happens on the
     * first getInstance call, and JVM class initialisation runs that creation once.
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
     * Builds a new client on each call, so services created here share no connection pool. isDns
     * only permits the custom resolver; the privacy flag must also be true, otherwise OkHttp's
     * default system DNS is used.
     */
    private OkHttpClient getOkHttpClient(boolean isDns) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        // Connects directly and ignores any system proxy settings.
        builder.proxy(Proxy.NO_PROXY);

        // Custom DNS only once the user has accepted the privacy agreement
        if (isDns && KSPManager.getInstance().getBoolean("sp.privacy.agree", false))
            builder.dns(OkHttpDns.getInstance(BaseProvider.getAppContext()));

        // loggable(false) keeps this interceptor silent; the level and tags only take effect once
        // logging is switched on.
        LoggingInterceptor loggingInterceptor =
                new LoggingInterceptor.Builder().loggable(false)
                        .setLevel(Level.BASIC)
                        .log(4)
                        .request("Request")
                        .response("Response")
                        .build();
        // Application interceptors run in the order added, so logging wraps
        // SecureNetworkInterceptor and sees each request before that interceptor does.
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(new SecureNetworkInterceptor());
        return builder.build();
    }

    /**
     * Reads the base URL from a public static String field named BASE_URL; getField also finds
     * such a constant on a superinterface. The custom DNS resolver is allowed here. Retrofit
     * rejects a base URL whose path does not end in '/', and a BASE_URL that is not a String fails
     * the cast with ClassCastException.
     */
    public <S> S createService(Class<S> serviceClass) {
        String baseUrl;
        try {
            Field baseUrlFiled = serviceClass.getField("BASE_URL");
            // For a static field the target argument is ignored.
            baseUrl = (String) baseUrlFiled.get(serviceClass);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            baseUrl = "";
        } catch (IllegalAccessException e) {
            e.getMessage();
            e.printStackTrace();
            baseUrl = "";
        }
        // Adds RxJava2 call adaptation, so interface methods may return RxJava 2 types as well as
        // Call.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient(true))
                .addConverterFactory(GsonConverterFactory.create(mGsonDateFormat))
                .addCallAdapterFactory(com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }

    /**
     * Works like the one-argument form, but the caller decides whether the custom DNS resolver may
     * be used; the privacy flag still has to be true.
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
                .addCallAdapterFactory(com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }

    /**
     * Takes the base URL directly instead of reflecting on BASE_URL, and allows the custom DNS
     * resolver.
     */
    public <S> S createService(String baseUrl, Class<S> serviceClass) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient(true))
                .addConverterFactory(GsonConverterFactory.create(mGsonDateFormat))
                .addCallAdapterFactory(com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }
}
