package com.twilio.auth.internal.authy.api;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Interceptor which appends the api key to requests.
 */
class ApiKeyInterceptor implements Interceptor {
    private final String apiKey;

    ApiKeyInterceptor(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * Transforms a RequestBody into a string.
     *
     * @param requestBody the request body to transform.
     * @return the request body as a string.
     * @throws IOException if there was a problem transforming the RequestBody
     */
    private String bodyToString(final RequestBody requestBody) throws IOException {
        // Serialises the body so that the key can be added to its text.
        final okio.Buffer buffer = new okio.Buffer();
        if (requestBody != null) {
            requestBody.writeTo(buffer);
            return buffer.readUtf8();
        } else {
            return "";
        }
    }

    /**
     * Append the key to a form encoded body.
     */
    private Request addApiKeyToForm(Request request) throws IOException {
        RequestBody body = request.body();
        RequestBody formBuilder = new FormBody.Builder().add("api_key", apiKey).build();

        String bodyString = bodyToString(body);
        // Adds "&" only when the body already has fields. For example, "a=1" becomes
        // "a=1&api_key=…", while an empty form becomes "api_key=…".
        String formString = bodyString +
                (bodyString.length() > 0 ? "&" : "") +
                bodyToString(formBuilder);

        // The new body keeps the original content type. The method stays the same.
        RequestBody formEncodedBody = RequestBody.create(body.contentType(), formString);

        return request.newBuilder()
                .method(request.method(), formEncodedBody)
                .build();
    }

    /**
     * Appends the key to the url query parameters.
     */
    private Request addApiKeyToQuery(Request request) {
        HttpUrl url = request.url().newBuilder()
                .addQueryParameter("api_key", apiKey)
                .build();

        return request.newBuilder()
                .url(url)
                .build();
    }

    /**
     * Adds the api_key parameter to the request.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Only form bodies get the key in the body. Every other request, with or without a body,
        // gets it as a query parameter.
        if (request.body() instanceof FormBody) {
            request = addApiKeyToForm(request);
        } else {
            request = addApiKeyToQuery(request);
        }

        return chain.proceed(request);
    }
}
