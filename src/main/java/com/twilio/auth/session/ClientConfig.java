/*
 * Re-exposes Config's HTTP logging level and environment as constants, read once when this class
 * loads.
 */
package com.twilio.auth.session;

import com.twilio.auth.Config;

import okhttp3.logging.HttpLoggingInterceptor;

public class ClientConfig {
    public static final HttpLoggingInterceptor.Level loggingLevel = Config.loggingLevel;
    public static final Environment2 environment = Config.environment;

}
