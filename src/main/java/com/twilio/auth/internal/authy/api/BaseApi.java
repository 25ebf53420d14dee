/*
 * Shared base for the API factories. It collects OkHttp interceptors, starting with a user-agent
 * one, and builds a Retrofit instance with Gson conversion against the environment's base URL.
 * Subclasses add their own interceptors before calling createRetrofit.
 */
package com.twilio.auth.internal.authy.api;

import android.content.Context;

import com.twilio.auth.Config;
import com.twilio.auth.session.Environment2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

abstract class BaseApi {

    /**
     * OkHttp runs application interceptors in the order they appear here; both addInterceptor and
     * buildClient append to this list.
     */
    final List<Interceptor> interceptors = new ArrayList<>();

    BaseApi(Context context) {
        interceptors.add(new UserAgentInterceptor(context));
    }

    /**
     * Appends the api-key and logging interceptors after whatever is already listed, so they run
     * last and the logger records the request with every header and parameter added earlier. Each
     * call appends them to the shared list again.
     */
    private OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        SecretDecoder secretDecoder = new SecretDecoder();
        addInterceptor(new ApiKeyInterceptor(secretDecoder.decode()));
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(Config.LOG_LEVEL);
        addInterceptor(loggingInterceptor);

        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }

        return builder.build();
    }

    Retrofit createRetrofit(Environment2 environment) {
        return new Retrofit.Builder()
                .client(buildClient())
                .baseUrl(environment.getUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    void addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
    }
}
