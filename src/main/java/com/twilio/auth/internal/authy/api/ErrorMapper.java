/*
 * Turns an unsuccessful Retrofit response into a TwilioException by parsing its error body as a
 * ServerError.
 */
package com.twilio.auth.internal.authy.api;

import android.text.TextUtils;

import com.authy.commonandroid.external.TwilioException;
import com.twilio.auth.internal.models.api.ServerError;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;

public class ErrorMapper {
    private static TwilioException genericError() {
        return TwilioException.create("Looks like there was an error with the request", -5);
    }

    /**
     * Server code 60092 yields the device-deleted message with code -4. Otherwise a non-empty
     * server message is kept with code -5, and an empty message or an IOException while parsing
     * falls back to the generic -5 error.
     */
    static TwilioException toTwilioException(Converter<ResponseBody, ServerError> errorConverter, Response<?> response) {
        try {
            ServerError error = errorConverter.convert(response.errorBody());
            if (error.getErrorCode() == 60092) {
                return TwilioException.create("Looks like your device was deleted, please register again", -4);
            } else if (!TextUtils.isEmpty(error.getMessage())) {
                return TwilioException.create(error.getMessage(), -5);
            } else {
                return genericError();
            }
        } catch (IOException e) {
            return genericError();

        }
    }
}
