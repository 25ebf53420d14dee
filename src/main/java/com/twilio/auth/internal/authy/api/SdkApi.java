/*
 * Retrofit description of the device endpoints (approval requests, push token, soft-token check,
 * migration and app sync) and a factory that builds an authenticated client for them.
 * createWithOtp adds an interceptor that puts one-time codes on each URL. createWithAccessToken
 * adds one that sends an access-token header. Either method returns the service with a ServerError
 * converter from the same Retrofit instance.
 */
package com.twilio.auth.internal.authy.api;

import android.content.Context;

import com.twilio.auth.internal.models.api.AppIds;
import com.twilio.auth.internal.models.api.ApprovalRequestResponse;
import com.twilio.auth.internal.models.api.ApprovalRequestsResponse;
import com.twilio.auth.internal.models.api.MigrateDeviceResponse;
import com.twilio.auth.internal.models.api.ServerError;
import com.twilio.auth.internal.models.api.SoftCheckResponse;
import com.twilio.auth.internal.models.api.SyncResponse;
import com.twilio.auth.internal.models.api.UpdateApprovalRequestResponse;
import com.twilio.auth.session.Environment2;
import com.twilio.auth.sync.SyncManager;
import com.twilio.auth.totp.TotpGenerator;

import java.lang.annotation.Annotation;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SdkApi {

    @GET(value = "/json/devices/{device_id}/approval_requests")
    Call<ApprovalRequestsResponse> getApprovalRequests(@Path("device_id") String deviceId, @Query("app_id") Long appId, @Query("since") Long since, @Query("until") Long until, @Query("statuses[]") List<String> statuses);

    @GET(value = "/json/devices/{device_id}/approval_requests/{uuid}")
    Call<ApprovalRequestResponse> getApprovalRequest(@Path("device_id") String deviceId, @Path("uuid") String uuid);

    /**
     * The form-encoded body means ApiKeyInterceptor appends api_key to the form fields rather than
     * to the URL.
     */
    @FormUrlEncoded
    @PUT(value = "/json/devices/{device_id}/approval_requests/{approvalRequestUUID}")
    Call<UpdateApprovalRequestResponse> updateApprovalRequest(@Path("device_id") String deviceId, @Path("approvalRequestUUID") String approvalRequestUUID, @Field("signature") String signature, @Field("base64_one_touch_req") String oneTouchReqBase64);

    @FormUrlEncoded
    @POST(value = "/json/device/{device_id}/push/register")
    Call<Void> setPushToken(@Path("device_id") String deviceId, @Field("device_token") String deviceToken);

    @GET(value = "/json/devices/{device_id}/soft_tokens/{app_id}/check")
    Call<SoftCheckResponse> softTokenCheck(@Path("device_id") String deviceId, @Path("app_id") Long appId, @Query("sha") String sha);

    @GET(value = "/json/devices/{deviceId}/migrations/{version}")
    Call<MigrateDeviceResponse> migrateDevice(@Path("deviceId") String deviceId, @Path("version") String version, @Query("access_token") String accessToken, @Query("from_version") String fromVersion);

    @POST(value = "/json/users/{authy_id}/devices/{device_id}/apps/sync")
    Call<SyncResponse> syncDevice(@Path("authy_id") String authyId, @Path("device_id") String deviceId, @Body AppIds appIds);

    class SdkApiFactory extends BaseApi {

        public SdkApiFactory(Context context) {
            super(context);
        }

        /**
         * The OTP interceptor joins the factory's list before createRetrofit runs. It therefore
         * runs after the user-agent interceptor and before the api-key and logging ones. It stays
         * in the list, so any later client built by this factory also carries it.
         */
        public ApiWithErrorConverter<SdkApi> createWithOtp(Environment2 environment, TotpGenerator otpgenerator, SyncManager syncManager) {
            addInterceptor(new OtpInterceptor(otpgenerator, syncManager));
            Retrofit retrofit = createRetrofit(environment);
            SdkApi api = retrofit.create(SdkApi.class);
            Converter<ResponseBody, ServerError> errorConverter =
                    retrofit.responseBodyConverter(ServerError.class, new Annotation[0]);

            return new ApiWithErrorConverter<>(api, errorConverter);
        }

        /**
         * Built the same way as createWithOtp, with the access-token interceptor in that position
         * instead.
         */
        public ApiWithErrorConverter<SdkApi> createWithAccessToken(Environment2 environment, String accessToken) {
            addInterceptor(new AccessTokenInterceptor(accessToken));
            Retrofit retrofit = createRetrofit(environment);
            SdkApi api = retrofit.create(SdkApi.class);
            Converter<ResponseBody, ServerError> errorConverter =
                    retrofit.responseBodyConverter(ServerError.class, new Annotation[0]);

            return new ApiWithErrorConverter<>(api, errorConverter);
        }
    }
}
