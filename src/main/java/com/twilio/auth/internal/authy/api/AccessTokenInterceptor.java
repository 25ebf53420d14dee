/*
 * Adds a fixed X-Authy-Access-Token header to every outgoing request. It copies the request's
 * headers, appends the token and rebuilds the request before passing it down the chain.
 */
package com.twilio.auth.internal.authy.api;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AccessTokenInterceptor implements Interceptor {
    private final String accessToken;

    AccessTokenInterceptor(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Headers.Builder.add appends, so a header of the same name already on the request is kept
        // rather than replaced.
        Headers headers = request.headers().newBuilder().add("X-Authy-Access-Token", accessToken).build();
        request = request.newBuilder().headers(headers).build();

        return chain.proceed(request);
    }
}
