/*
 * Retrofit description of the two registration endpoints, plus the factory that builds them.
 * registerDevice is a form-encoded PUT, and getMovingFactor is a GET with the device id in the
 * path.
 */
package com.twilio.auth.internal.authy.api;

import android.content.Context;

import com.twilio.auth.internal.models.api.NonAuthSyncResponse;
import com.twilio.auth.internal.models.api.SdkRegistrationResponse;
import com.twilio.auth.internal.models.api.ServerError;
import com.twilio.auth.session.Environment2;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface RegistrationApi {
    @FormUrlEncoded
    @PUT(value = "/json/sdk/registrations")
    Call<SdkRegistrationResponse> registerDevice(@Field("registration_token") String registrationToken, @Field("public_key") String publicKey, @Field("device_uuid") String deviceUUID, @Field("push_token") String pushToken);

    @GET(value = "/json/devices/{deviceId}/non_auth_sync")
    Call<NonAuthSyncResponse> getMovingFactor(@Path("deviceId") String deviceId);

    class RegistrationApiFactory extends BaseApi {
        public RegistrationApiFactory(Context context) {
            super(context);
        }

        /**
         * Builds the client with only the interceptors from BaseApi: user agent, api key and
         * logging. The error converter is taken from the same Retrofit instance, so ServerError is
         * parsed with the same Gson setup.
         */
        public ApiWithErrorConverter<RegistrationApi> create(Environment2 environment) {
            Retrofit retrofit = createRetrofit(environment);
            Converter<ResponseBody, ServerError> errorConverter =
                    retrofit.responseBodyConverter(ServerError.class, new Annotation[0]);
            RegistrationApi api = retrofit.create(RegistrationApi.class);
            return new ApiWithErrorConverter<>(api, errorConverter);
        }
    }
}
