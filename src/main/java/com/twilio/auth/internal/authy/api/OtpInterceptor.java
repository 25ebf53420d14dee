/*
 * Adds three one-time codes as otp1, otp2 and otp3 query parameters on every request before it
 * continues down the chain. The codes are computed from the current device's session token.
 */
package com.twilio.auth.internal.authy.api;

import java.io.IOException;
import java.util.ArrayList;

import com.twilio.auth.sync.SyncManager;
import com.twilio.auth.totp.TotpGenerator;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OtpInterceptor implements Interceptor {
    private final SyncManager tokenSource;
    private final TotpGenerator otpGenerator;

    OtpInterceptor(TotpGenerator generator, SyncManager tokenSource) {
        this.tokenSource = tokenSource;
        this.otpGenerator = generator;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Codes are generated anew for each request, and the list must hold at least three entries
        // or get throws IndexOutOfBoundsException. addQueryParameter appends, so any otp
        // parameters already in the URL stay.
        ArrayList<String> codes = this.otpGenerator.generateCodes(tokenSource.getDevice().getSessionToken(), 3, 7);
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        urlBuilder.addQueryParameter("otp1", codes.get(0));
        urlBuilder.addQueryParameter("otp2", codes.get(1));
        urlBuilder.addQueryParameter("otp3", codes.get(2));
        HttpUrl url = urlBuilder.build();

        request = request.newBuilder().url(url).build();

        return chain.proceed(request);
    }
}
