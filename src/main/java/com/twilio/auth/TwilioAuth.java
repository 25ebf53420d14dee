package com.twilio.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.authy.commonandroid.external.TwilioException;
import com.authy.commonandroid.internal.crypto.CipherHelper;
import com.authy.commonandroid.internal.keystore.KeyPairStorage;
import com.authy.commonandroid.internal.keystore.SecretKeyManager;
import com.twilio.auth.database.DatabaseHelper;
import com.twilio.auth.database.DevicesDao;
import com.twilio.auth.external.ApprovalRequest;
import com.twilio.auth.external.ApprovalRequestStatus;
import com.twilio.auth.external.ApprovalRequests;
import com.twilio.auth.external.TOTPCallback;
import com.twilio.auth.external.TimeInterval;
import com.twilio.auth.internal.authy.api.ApiWithErrorConverter;
import com.twilio.auth.internal.authy.api.ApprovalRequestClient;
import com.twilio.auth.internal.authy.api.RegistrationApi;
import com.twilio.auth.internal.authy.api.RegistrationClient;
import com.twilio.auth.internal.authy.api.SdkApi;
import com.twilio.auth.internal.models.signing.ApprovalRequestSigner;
import com.twilio.auth.session.AuthyClient;
import com.twilio.auth.session.ClientConfig;
import com.twilio.auth.session.secure.SecurePreferences;
import com.twilio.auth.sync.SyncManager;
import com.twilio.auth.totp.TotpGenerator;
import com.twilio.auth.util.DeviceIdentifier;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

/**
 * Entry point of the second-factor module: device registration, TOTP codes and approval requests,
 * done by AuthyClient over the registration and approval-request clients, the sync manager and the
 * secure stores. Network calls run on the calling thread, except the TOTP refresh (TOTPTask).
 * Failures surface as TwilioException.
 */
public class TwilioAuth {

    private static final String KEY_PAIR = "AUTHY_keypair";
    private static final String PUSH_TOKEN = "TWILIOAUTH_push_token";

    private final Context context;
    private final SharedPreferences preferences;
    private final KeyPairStorage keyPairStore;
    private final SecretKeyManager keyProvider;
    private final SecurePreferences secureStore;
    private final SyncManager syncManager;
    private AuthyClient client;

    /**
     * baseUrl is the Authy service's base URL, a setting of the app; every API is built on it.
     */
    public TwilioAuth(Context context, String baseUrl) {
        Config.setBaseUrl(baseUrl);
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences("TWILIOAUTH", Context.MODE_PRIVATE);
        this.keyPairStore = new KeyPairStorage(this.context);
        this.keyProvider = new SecretKeyManager(this.context);
        this.secureStore = new SecurePreferences(preferences);
        CipherHelper cipher = new CipherHelper();
        DatabaseHelper database = new DatabaseHelper(this.context, preferences, cipher, keyProvider);
        this.syncManager = new SyncManager(new DevicesDao(database), cipher, preferences, keyProvider);
    }

    /**
     * Built on first use and again after registration and clearLocalData. While the registration's
     * access token is stored (until SdkMigration trades it for the session token), device calls
     * carry that token; otherwise they carry OTP codes.
     */
    private synchronized AuthyClient client() {
        if (client == null) {
            RegistrationClient registrationClient = new RegistrationClient(
                    new RegistrationApi.RegistrationApiFactory(context).create(ClientConfig.environment), keyPairStore);
            String accessToken = secureStore.decryptValue(keyProvider.getSecretKey());
            SdkApi.SdkApiFactory factory = new SdkApi.SdkApiFactory(context);
            ApiWithErrorConverter<SdkApi> sdkApi = accessToken != null
                    ? factory.createWithAccessToken(ClientConfig.environment, accessToken)
                    : factory.createWithOtp(ClientConfig.environment, TotpGenerator.getInstance(), syncManager);
            ApprovalRequestClient remoteApi = new ApprovalRequestClient(sdkApi, ClientConfig.environment,
                    new ApprovalRequestSigner(), keyPairStore, registrationClient);
            client = new AuthyClient.Builder()
                    .setApi(registrationClient)
                    .setRemoteApi(remoteApi)
                    .setAppId(DeviceIdentifier.deriveDeviceId(context.getContentResolver(), context.getPackageName()))
                    .setModelStore(syncManager)
                    .setSecureStore(secureStore)
                    .setKeyProvider(keyProvider)
                    .setKeyPairStore(keyPairStore)
                    .build(context);
        }
        return client;
    }

    private synchronized void resetClient() {
        client = null;
    }

    private static TwilioException requestError() {
        return TwilioException.create("Looks like there was an error with the request", -5);
    }

    public boolean isDeviceRegistered() {
        return client().isRegistered();
    }

    public void getTOTP(TOTPCallback callback) {
        client().requestTotp(callback);
    }

    /**
     * Creates the device key pair if there is none, then registers with the token the bank issued.
     */
    public void registerDevice(String registrationToken, String pushToken) {
        try {
            if (!keyPairStore.hasKeyPair(KEY_PAIR)) {
                keyPairStore.generateKeyPair(KEY_PAIR);
            }
            client().register(registrationToken, pushToken);
        } catch (IOException e) {
            throw requestError();
        } catch (GeneralSecurityException e) {
            throw new TwilioException(e, -8);
        } finally {
            resetClient();
        }
        if (pushToken != null) {
            preferences.edit().putString(PUSH_TOKEN, pushToken).apply();
        }
    }

    public String getPushToken() {
        return preferences.getString(PUSH_TOKEN, null);
    }

    /**
     * Keeps the token and, for a registered device, sends it to the service.
     */
    public void setPushToken(String pushToken) {
        preferences.edit().putString(PUSH_TOKEN, pushToken).apply();
        if (isDeviceRegistered()) {
            try {
                client().updateDevice(client().getCurrentAccountId(), pushToken);
            } catch (IOException e) {
                throw requestError();
            }
        }
    }

    public ApprovalRequests getApprovalRequests(List<ApprovalRequestStatus> statuses, TimeInterval timeInterval) {
        try {
            return client().getApprovalRequests(client().getCurrentAccountId(), statuses, timeInterval);
        } catch (IOException e) {
            throw requestError();
        }
    }

    public ApprovalRequest getRequest(String uuid) {
        try {
            return client().getApprovalRequest(client().getCurrentAccountId(), uuid);
        } catch (IOException e) {
            throw requestError();
        }
    }

    public void approveRequest(ApprovalRequest approvalRequest) {
        updateRequest(approvalRequest, ApprovalRequestStatus.approved);
    }

    public void denyRequest(ApprovalRequest approvalRequest) {
        updateRequest(approvalRequest, ApprovalRequestStatus.denied);
    }

    private void updateRequest(ApprovalRequest approvalRequest, ApprovalRequestStatus status) {
        try {
            client().updateApprovalRequest(client().getCurrentAccountId(), approvalRequest, status);
        } catch (IOException e) {
            throw requestError();
        }
    }

    /**
     * Removes the device, its key pair, secret key and token from this phone; the service is not
     * told.
     */
    public void clearLocalData() {
        client().logout();
        resetClient();
    }
}
