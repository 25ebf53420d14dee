/*
 * Pairs a Retrofit service with the converter that parses error bodies into ServerError. Callers
 * such as RegistrationClient can then hand both to ErrorMapper when a response fails.
 */
package com.twilio.auth.internal.authy.api;

import com.twilio.auth.internal.models.api.ServerError;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class ApiWithErrorConverter<T> {
    private final T api;
    private final Converter<ResponseBody, ServerError> errorConverter;

    public ApiWithErrorConverter(T api, Converter<ResponseBody, ServerError> errorConverter) {
        this.api = api;
        this.errorConverter = errorConverter;
    }

    public T getApi() {
        return api;
    }

    public Converter<ResponseBody, ServerError> getErrorConverter() {
        return errorConverter;
    }
}
