/*
 * Adds a User-Agent header to each OkHttp request, built from SDK version "1.2.9", build number
 * 129, device manufacturer and model, the Android release and the default locale.
 */
package com.twilio.auth.internal.authy.api;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor {

    private static String USER_AGENT_FORMAT = "authysdk-android %s rv:%s (%s; Android %s; %s)";
    private String userAgent;

    public UserAgentInterceptor(Context context) {
        // The device part is fixed at construction, with " Mobile" appended for phones; locale and
        // Android release are read again on every request.
        userAgent = isTablet(context) ? deviceName() : deviceName() + " Mobile";
    }

    private String buildUserAgent() {
        return String.format(USER_AGENT_FORMAT,
                "1.2.9",
                Integer.toString(129),
                userAgent,
                Build.VERSION.RELEASE,
                Locale.getDefault().toString());
    }

    private static boolean isTablet(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Any device reporting PHONE_TYPE_NONE, meaning no telephony radio, counts as a tablet.
        return manager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE;
    }

    private String deviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // add rather than set, so an existing User-Agent header is kept next to this one.
        Headers.Builder headers = request.headers()
                .newBuilder()
                .add("User-Agent", buildUserAgent());

        Request newRequest = request.newBuilder()
                .headers(headers.build())
                .build();

        return chain.proceed(newRequest);
    }
}
