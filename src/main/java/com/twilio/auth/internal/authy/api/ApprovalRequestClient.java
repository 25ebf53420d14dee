/*
 * Wraps the SDK's HTTP API for approval requests: listing and fetching them, sending a signed
 * approve or deny update, registering a push token, soft token checks, device sync and device
 * migration. Each call runs synchronously through Retrofit's execute(). On HTTP success it returns
 * the body. On failure, buildError parses the error body with the matching converter into an
 * exception carrying a client code. For server error 60043, buildError first asks TimeCorrector to
 * update the clock correction. sdkApi and errorConverter come from the constructor until init
 * swaps both for an OTP-enabled pair, so calls made before init use the constructor's API.
 */
package com.twilio.auth.internal.authy.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.authy.commonandroid.external.TwilioException;
import com.twilio.auth.external.ApprovalRequest;
import com.twilio.auth.external.ApprovalRequestStatus;
import com.twilio.auth.external.ApprovalRequests;
import com.twilio.auth.internal.models.signing.ApprovalRequestSigner;
import com.twilio.auth.internal.models.api.AppIds;
import com.twilio.auth.internal.models.api.ApprovalRequestResponse;
import com.twilio.auth.internal.models.api.ApprovalRequestsResponse;
import com.twilio.auth.internal.models.api.MigrateDeviceResponse;
import com.twilio.auth.internal.models.api.ServerError;
import com.twilio.auth.internal.models.api.SoftCheckResponse;
import com.twilio.auth.internal.models.api.SyncResponse;
import com.twilio.auth.internal.models.api.UpdateApprovalRequestResponse;
import com.twilio.auth.internal.models.apps.AppGroup;
import com.twilio.auth.internal.models.apps.AppRecord;
import com.twilio.auth.session.Environment2;
import com.twilio.auth.sync.SyncManager;
import com.twilio.auth.totp.TimeCorrector;
import com.twilio.auth.totp.TotpGenerator;

import com.authy.commonandroid.internal.keystore.KeyPairStorage;
import com.authy.commonandroid.internal.util.Hasher;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;

public class ApprovalRequestClient {

    /**
     * Not final because init replaces it; it must always be paired with the errorConverter built
     * alongside it so error bodies parse correctly.
     */
    private SdkApi sdkApi;
    private final Environment2 sdkConfig;

    private final ApprovalRequestSigner signer;
    private final KeyPairStorage keyStoreHelper;

    private Converter<ResponseBody, ServerError> errorConverter;
    /**
     * Used only by isSynchronized, to fetch a device's moving factor.
     */
    private final RegistrationClient tokenStore;

    public ApprovalRequestClient(ApiWithErrorConverter<SdkApi> apiWithErrorConverter,
                                 Environment2 sdkConfig,
                                 ApprovalRequestSigner signer,
                                 KeyPairStorage keyStoreHelper,
                                 RegistrationClient tokenStore) {
        sdkApi = apiWithErrorConverter.getApi();
        this.sdkConfig = sdkConfig;
        this.signer = signer;
        this.keyStoreHelper = keyStoreHelper;

        errorConverter = apiWithErrorConverter.getErrorConverter();
        this.tokenStore = tokenStore;
    }

    /**
     * Maps a failed response to an exception. Server code 60092 gives -4 with the device-deleted
     * message. 60043 gives -12 unless the time correction reports in sync, in which case it gives
     * the generic -5. Any other non-empty server message is passed through with -5. An empty
     * message, or an error body that cannot be read, falls back to defaultError.
     */
    private TwilioException buildError(String deviceUuid, Response<?> response) {
        try {
            ServerError error = errorConverter.convert(response.errorBody());
            if (error.getErrorCode() == 60092)
                return TwilioException.create("Looks like your device was deleted, please register again", -4);
            else if (error.getErrorCode() == 60043) {
                // This makes a network call; if it throws IOException, the catch below turns that
                // into the default error too.
                if (isSynchronized(deviceUuid)) {
                    return defaultError();
                } else {
                    return TwilioException.create("Looks like your device's time is our of sync", -12);
                }
            } else if(!TextUtils.isEmpty(error.getMessage())){
                return TwilioException.create(error.getMessage(), -5);
            } else {
                return defaultError();
            }
        } catch (IOException e) {
            return defaultError();
        }
    }

    /**
     * The private key of this stored pair signs every approval request update.
     */
    private KeyPair loadKeyPair() throws GeneralSecurityException {
        return keyStoreHelper.getKeyPair("AUTHY_keypair");
    }

    /**
     * Null input stays null rather than becoming an empty list; each status is sent by its
     * toString name.
     */
    private List<String> toStatusStrings(List<ApprovalRequestStatus> statuses) {
        if (statuses == null)
            return null;

        List<String> strList = new ArrayList<>();

        for (ApprovalRequestStatus status : statuses) {
            strList.add(status.toString());
        }

        return strList;
    }

    /**
     * Stamps every request in the four grouped lists with that list's status, so getStatus on any
     * returned request matches the group it arrived in.
     */
    private void applyStatuses(ApprovalRequests approvalRequests) {
        setStatuses(approvalRequests.getApproved(), ApprovalRequestStatus.approved);
        setStatuses(approvalRequests.getDenied(), ApprovalRequestStatus.denied);
        setStatuses(approvalRequests.getExpired(), ApprovalRequestStatus.expired);
        setStatuses(approvalRequests.getPending(), ApprovalRequestStatus.pending);
    }

    private static void setStatuses(List<ApprovalRequest> requests, ApprovalRequestStatus status) {
        for (ApprovalRequest r : requests)
            r.setStatus(status);
    }

    /**
     * Returns TimeCorrector.updateCorrection's result for the device's moving factor; buildError
     * reads true as "clock already in sync".
     */
    private boolean isSynchronized(String deviceUuid) throws IOException {
        return TimeCorrector.updateCorrection(tokenStore.getMovingFactor(deviceUuid)
                .getMovingFactor());
    }

    private TwilioException defaultError() {
        return TwilioException.create("Looks like there was an error with the request", -5);
    }

    /**
     * Three outcomes: an HTTP failure goes through buildError; a body with success false throws
     * the generic -5; a successful body with null approvalRequests yields an empty
     * ApprovalRequests.
     */
    public ApprovalRequests getApprovalRequests(String appId, Long from, Long to, Long size, List<ApprovalRequestStatus> statuses)
            throws IOException {
        List<String> statusStrings = toStatusStrings(statuses);
        Response<ApprovalRequestsResponse> response = sdkApi.getApprovalRequests(appId, from, to, size, statusStrings).execute();
        if (response.isSuccessful()) {
            ApprovalRequestsResponse apResponse = response.body();
            if (apResponse.getSuccess()) {
                ApprovalRequests approvalRequests = apResponse.getApprovalRequests();
                if (approvalRequests != null) {
                    applyStatuses(approvalRequests);
                    return approvalRequests;
                }
            } else {
                throw TwilioException.create("Looks like there was an error with the request", -5);
            }
            // Reached only when the body reports success but carries no approval requests.
            return new ApprovalRequests();
        } else {
            // appId fills buildError's device uuid argument, which only the 60043 branch uses.
            throw buildError(appId, response);
        }
    }

    // -- migration

    public MigrateDeviceResponse migrateDevice(String appId, String newAppId, String token, String uuid){

        // Used only as the log tag.
        String method = "SDK migration";
        MigrateDeviceResponse response = null;

        try {
            Response<MigrateDeviceResponse> migrateResponse = sdkApi.migrateDevice(appId, newAppId, token, uuid).execute();
            // Retrofit's body() is null for an unsuccessful response, so the caller gets null both
            // then and when an IOException is caught below.
            response = migrateResponse.body();

        }catch (IOException e){
            Log.d(method, ""+e);
        }

        return response;
    }



    public SoftCheckResponse softTokenCheck(AppRecord appRecord, String appId) throws IOException {
        // Identifies the app's current config by its update time plus a hash of its raw payload.
        Response<SoftCheckResponse> response = sdkApi.softTokenCheck(appId, appRecord.getConfig().getUpdatedAt(), Hasher.hash(appRecord.getConfig().getRawPayload())).execute();

        if (response.isSuccessful()) {
            return response.body();
        } else {
            throw buildError(appId, response);
        }
    }

    public SoftCheckResponse softTokenCheckByAccount(AppGroup appGroup, String token) throws IOException {
        // Only the hash of the token is sent, never the token itself.
        String apiKey = Hasher.hash(token);

        // The group id is sent both as a string and parsed to long; a non-numeric id throws
        // NumberFormatException before any request is made.
        Response<SoftCheckResponse> response = sdkApi.softTokenCheck(appGroup.getId(),Long.parseLong(appGroup.getId()), apiKey).execute();

        if (response.isSuccessful()) {
            return response.body();
        } else {
            throw buildError(appGroup.getId(), response);
        }
    }

    public SyncResponse syncDevice(String token, String uuid, List<AppRecord> appRecords) throws IOException {
        // The records are wrapped in AppIds for the request body; uuid also serves as buildError's
        // device uuid.
        AppIds apps = new AppIds(appRecords);
        Response<SyncResponse> response = sdkApi.syncDevice(token, uuid, apps).execute();

        if (response.isSuccessful())
            return response.body();
        else
            throw buildError(uuid, response);
    }

    /**
     * Replaces the constructor's API and error converter together with the OTP-enabled pair from
     * createSdkApi.
     */
    public void init(Context context, SyncManager syncManager) {
        ApiWithErrorConverter<SdkApi> apiWithErrorConverter = createSdkApi(context, syncManager);
        this.sdkApi = apiWithErrorConverter.getApi();
        this.errorConverter = apiWithErrorConverter.getErrorConverter();
    }

    /**
     * The passed request is changed in place before signing: the signing time is set to now,
     * flagged is reset and a null reason becomes "". These happen first so the signature covers
     * the final values; they stay on the caller's object even if the call later fails.
     */
    public void updateApprovalRequest(String appId, ApprovalRequest approvalRequest) throws IOException {
        approvalRequest.setSigningTime(new Date());
        // Initially set flagged to false.
        approvalRequest.setFlagged(false);
        if (approvalRequest.getReason() == null)
            approvalRequest.setReason("");
        try {
            // The signer returns a raw Pair of reason and signature; the casts rely on both being
            // Strings, and the server receives the signer's reason rather than the request's own.
            Pair signed = signer.signRequest(approvalRequest.getStatus(), approvalRequest, loadKeyPair().getPrivate());
            String reason = (String) signed.first;
            String signature = (String) signed.second;

            Response<UpdateApprovalRequestResponse> response = sdkApi.updateApprovalRequest(appId,
                    approvalRequest.getUuid(),
                    signature,
                    reason)
                    .execute();
            if (!response.isSuccessful())
                throw buildError(appId, response);
        } catch (GeneralSecurityException e) {
            // Only key loading or signing failures land here with -8; network IOExceptions and
            // HTTP errors propagate as thrown above.
            throw TwilioException.create("Error getting private key", -8);
        }
    }

    public void setPushToken(String appId, String pushToken) throws IOException {
        Response<Void> response = sdkApi.setPushToken(appId, pushToken).execute();
        if (!response.isSuccessful())
            throw buildError(appId, response);
    }

    /**
     * Same three-way handling as getApprovalRequests, except a successful body returns its request
     * directly, which may be null.
     */
    public ApprovalRequest getApprovalRequest(String appId, String uuid) throws IOException {
        Response<ApprovalRequestResponse> response = sdkApi.getApprovalRequest(appId, uuid).execute();
        if (response.isSuccessful()) {
            ApprovalRequestResponse response1 = response.body();
            if (response1.getSuccess()) {
                return response1.getApprovalRequest();
            } else {
                throw TwilioException.create("Looks like there was an error with the request", -5);
            }
        } else {
            throw buildError(appId, response);
        }
    }

    /**
     * Package-private so init can obtain the OTP-enabled API; it uses the TOTP generator singleton
     * and the given sync manager.
     */
    ApiWithErrorConverter<SdkApi> createSdkApi(Context context, SyncManager syncManager) {
        SdkApi.SdkApiFactory factory = new SdkApi.SdkApiFactory(context);
        return factory.createWithOtp(sdkConfig, TotpGenerator.getInstance(), syncManager);
    }

}
