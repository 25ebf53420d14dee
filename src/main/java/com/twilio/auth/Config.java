package com.twilio.auth;

import com.twilio.auth.session.Environment2;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Client settings: the HTTP logging level and the environment whose base URL every API is built
 * on. The base URL is a setting the app passes (TwilioAuth's constructor calls setBaseUrl).
 */
public class Config {
    public static final HttpLoggingInterceptor.Level loggingLevel = HttpLoggingInterceptor.Level.NONE;
    public static final HttpLoggingInterceptor.Level LOG_LEVEL = loggingLevel;
    public static final Environment2 environment = Environment2.PROD;

    public static void setBaseUrl(String baseUrl) {
        environment.setUrl(baseUrl);
    }
}
