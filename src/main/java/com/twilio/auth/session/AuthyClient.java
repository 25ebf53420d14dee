/*
 * Coordinates one device's registration, account sync, one-time code generation and approval
 * requests by delegating to a registration API, an approval-request API, a local device store and
 * encrypted token storage. register saves a new device and its master token, then refreshes time
 * correction; later calls read that device back through getCurrentAccount. syncAndGetTotp runs any
 * pending migration, refreshes time correction and the app list, then derives a code from the
 * first app. The secret key from keyProvider encrypts and decrypts the master token, and logout
 * removes the device, key pair, key and token together.
 */
package com.twilio.auth.session;

import android.content.Context;
import android.text.TextUtils;

import com.authy.commonandroid.external.TwilioException;
import com.twilio.auth.external.ApprovalRequest;
import com.twilio.auth.external.ApprovalRequestStatus;
import com.twilio.auth.external.ApprovalRequests;
import com.twilio.auth.external.TOTPCallback;
import com.twilio.auth.external.TimeInterval;
import com.twilio.auth.internal.authy.api.ApprovalRequestClient;
import com.twilio.auth.internal.authy.api.RegistrationClient;
import com.twilio.auth.internal.models.api.NonAuthSyncResponse;
import com.twilio.auth.internal.models.api.SdkRegistrationResponse;
import com.twilio.auth.internal.models.api.SyncResponse;
import com.twilio.auth.internal.models.apps.AppConfig;
import com.twilio.auth.internal.models.apps.AppGroup;
import com.twilio.auth.internal.models.apps.AppRecord;
import com.twilio.auth.database.EntityMapper;
import com.twilio.auth.session.secure.SecurePreferences;
import com.twilio.auth.sync.SyncManager;
import com.twilio.auth.totp.TimeCorrector;
import com.twilio.auth.totp.TotpGenerator;
import com.twilio.auth.util.ObjectCopier;
import com.twilio.auth.util.TOTPTask;

import com.authy.commonandroid.internal.keystore.KeyPairStorage;
import com.authy.commonandroid.internal.keystore.SecretKeyManager;

import com.authy.commonandroid.internal.util.InputValidator;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.util.Date;
import java.util.List;

public class AuthyClient {
    private final SyncManager modelStore;
    private final String appId;
    private final RegistrationClient api;
    private final SecurePreferences secureStore;
    private final SecretKeyManager keyProvider;
    private final KeyPairStorage keyPairStore;
    private final ApprovalRequestClient remoteApi;
    /**
     * Built in the constructor from the same collaborators, so migration checks read the same
     * stores this client writes.
     */
    private final SdkMigration migration;

    AuthyClient(
            Context context,
            RegistrationClient api,
            String appId,
            SyncManager modelStore,
            SecurePreferences secureStore,
            SecretKeyManager keyProvider,
            KeyPairStorage keyPairStore, ApprovalRequestClient remoteApi
    ) {
        this.api = api;
        this.appId = appId;
        this.modelStore = modelStore;
        this.secureStore = secureStore;
        this.keyProvider = keyProvider;
        this.keyPairStore = keyPairStore;
        this.remoteApi = remoteApi;

        this.migration = new SdkMigration(context, keyProvider, keyPairStore, secureStore, modelStore, remoteApi);
    }

    /**
     * True only when the device's last recorded sync is more than five minutes old: a gap of
     * 300001 ms returns true, exactly 300000 ms returns false.
     */
    private boolean isSyncDue(AppGroup device) {
        Date lastSyncDate = this.modelStore.getSyncDate(device);
        Date now = new Date();

        long lastSyncMillis = lastSyncDate.getTime();
        long nowMillis = now.getTime();
        long diff = nowMillis - lastSyncMillis;

        int fiveMinutesInMillis = 1000 * 60 * 5;
        if (diff > fiveMinutesInMillis) {
            return true;
        }

        return false;
    }

    /**
     * Passes the server's moving factor to TimeCorrector so later codes use corrected time; when
     * the response asks for a health check, every app on the device gets a softTokenCheck.
     */
    private void syncAccountHealth(AppGroup device) throws IOException {
        NonAuthSyncResponse response = this.api.getMovingFactor(device.getId());
        long movingFactor = response.getMovingFactor();
        TimeCorrector.updateCorrection(movingFactor);

        if(response.needsHealthCheck()) {
            for (AppRecord app : device.getApps()) {
                this.remoteApi.softTokenCheck(app, device.getId());
            }
        }
    }

    private String currentTotp() {
        // Uses only the first app of the current device, so the device must hold at least one app;
        // requestTotp checks the size before calling this.
        AppRecord app = this.getCurrentAccount().getApps().get(0);
        AppConfig config = app.getConfig();
        return TotpGenerator.getInstance().generateCurrentCode(config.getRawPayload(), config.getDigits());
    }

    public ApprovalRequests getApprovalRequests(String pushToken, List<ApprovalRequestStatus> statuses, TimeInterval interval) throws IOException {
        // A null interval sends null for both bounds, and the second argument is always null.
        return this.remoteApi.getApprovalRequests(pushToken, null, interval == null ? null : interval.getSince(), interval == null ? null : interval.getUntil(), statuses);
    }

    public ApprovalRequestClient getRemoteApi() {
        return this.remoteApi;
    }

    /**
     * Hands a locally generated code to the callback at once and starts a TOTPTask only when a
     * sync is due, passing the code already sent; with no apps it starts the task with an empty
     * code instead. A TwilioException from either path goes to onTOTPError rather than being
     * thrown.
     */
    public void requestTotp(TOTPCallback callback) {
        try {
            if(this.getCurrentAccount().getApps().size() > 0) {
                String totp = currentTotp();
                callback.onTOTPReceived(totp);

                if(this.isSyncDue(this.getCurrentAccount())) {
                    new TOTPTask(this, callback, totp).execute();
                }
            } else {
                new TOTPTask(this, callback, "").execute();
            }
        } catch (TwilioException e) {
            callback.onTOTPError(e);
        }
    }

    /**
     * A null or unsuccessful response returns before anything is stored, including the sync date,
     * so isSyncDue keeps returning true.
     */
    public void syncAccounts(AppGroup device) throws IOException {
        SyncResponse response = this.remoteApi.syncDevice(device.getName(), device.getId(), device.getApps());
        if (response == null || !response.getSuccess()) {
            return;
        }

        this.modelStore.saveSyncDate(device, new Date());

        List<String> deletedApps = response.getDeleted();
        this.modelStore.removeAppsByIds(device, deletedApps);

        List<SyncResponse.AppDTO> syncedApps = response.getApps();

        // The master token is decrypted once and reused for every app mapping and for syncApps.
        Key key = this.keyProvider.getSecretKey();
        String masterToken = this.secureStore.decryptValue(key);

        for(SyncResponse.AppDTO app: syncedApps) {
            AppRecord appRecord = EntityMapper.createAppFromDto(app, masterToken);
            // The lookup uses the device as passed in, before syncApps runs, so only apps the
            // device did not already hold get a softTokenCheck.
            if(device.findAppById(app.getId()) == null) {
                // New app
                remoteApi.softTokenCheck(appRecord, device.getId());
            }
        }

        this.modelStore.syncApps(device, syncedApps, masterToken);
    }

    public void updateApprovalRequest(String deviceId, ApprovalRequest rawApproval, ApprovalRequestStatus status) throws IOException {
        // The new status is set on the value returned by ObjectCopier.deepCopy, not on
        // rawApproval, before it is sent.
        ApprovalRequest approval = (ApprovalRequest) ObjectCopier.deepCopy(rawApproval);
        approval.setStatus(status);
        this.remoteApi.updateApprovalRequest(deviceId, approval);
    }

    public void register(String countryCode, String phoneNumber) throws GeneralSecurityException, IOException {
        SdkRegistrationResponse response = this.api.registerDevice(
                countryCode,
                this.appId,
                phoneNumber
        );

        // Each require is given a TwilioException with code -5 naming the missing field; all three
        // checks run before anything is saved.
        InputValidator.require(response.getDeviceId(), TwilioException.create("No device id returned from server", -5));
        InputValidator.require(response.getAccessToken(), TwilioException.create("No access token returned from server", -5));
        InputValidator.require(response.getAuthyId(), TwilioException.create("No user id returned from server", -5));

        String deviceId = response.getDeviceId();
        AppGroup device = new AppGroup(deviceId, response.getAuthyId());
        this.modelStore.saveDevice(device);

        String masterToken = response.getAccessToken();
        // The access token becomes the master token, stored encrypted under the secret key that
        // later syncs use to decrypt it.
        this.secureStore.saveToken(this.keyProvider.getSecretKey(), masterToken);

        this.syncAccountHealth(device);
    }

    public SecurePreferences getSessionStore(){
        return this.secureStore;
    }

    public void updateDevice(String deviceId, String pushToken) throws IOException {
        this.remoteApi.setPushToken(deviceId, pushToken);
    }

    public ApprovalRequest getApprovalRequest(String accountId, String uuid) throws IOException {
        return this.remoteApi.getApprovalRequest(accountId, uuid);
    }

    public AppGroup getCurrentAccount() {
        return this.modelStore.getDevice();
    }

    public String getCurrentAccountId() {
        AppGroup account = getCurrentAccount();
        return account == null ? null : account.getId();
    }

    /**
     * Requires the AUTHY_keypair key pair; while a migration is pending, any stored token or
     * session key counts as registered, otherwise a saved device with a non-empty id is needed.
     */
    public boolean isRegistered() {
        if(!this.keyPairStore.hasKeyPair("AUTHY_keypair")) return false;

        if(this.migration.needsMigration()) {
            return this.hasDeviceData();
        }

        AppGroup account = this.getCurrentAccount();
        if(account == null) return false;

        return !TextUtils.isEmpty(account.getId());
    }

    /**
     * Migration runs first so the current device is in place before the health check and app sync;
     * the code is generated last so it reflects the refreshed apps and time correction.
     */
    public String syncAndGetTotp() throws IOException {
        this.migrateIfNeeded();
        syncAccountHealth(this.getCurrentAccount());
        syncAccounts(this.getCurrentAccount());
        return this.currentTotp();
    }

    /**
     * The key pair removed here is the first thing isRegistered checks.
     */
    public void logout() {
        this.modelStore.clearDevice();
        this.keyPairStore.deleteKeyPair("AUTHY_keypair");
        this.keyProvider.deleteSecretKey();
        this.secureStore.deleteToken();
    }

    public void migrateIfNeeded() {
        if(this.migration.needsMigration()) this.migration.migrate();
    }

    /**
     * True if an encrypted token is stored or the saved device has a non-empty session key.
     */
    public boolean hasDeviceData() {
        return this.secureStore.hasToken() || (this.getCurrentAccount() != null && !TextUtils.isEmpty(this.getCurrentAccount().getSessionKey()));
    }

    /**
     * Any setter not called leaves its field null, and build passes that null straight to the
     * constructor.
     */
    public static class Builder {
        private RegistrationClient api;
        private String appId;
        private SecretKeyManager keyProvider;
        private KeyPairStorage keyPairStore;
        private SyncManager modelStore;
        private SecurePreferences secureStore;
        private ApprovalRequestClient remoteApi;

        public Builder setKeyPairStore(KeyPairStorage keyPairStore) {
            this.keyPairStore = keyPairStore;
            return this;
        }

        public Builder setKeyProvider(SecretKeyManager keyProvider) {
            this.keyProvider = keyProvider;
            return this;
        }

        public Builder setSecureStore(SecurePreferences secureStore) {
            this.secureStore = secureStore;
            return this;
        }

        public Builder setApi(RegistrationClient api) {
            this.api = api;
            return this;
        }

        public Builder setRemoteApi(ApprovalRequestClient api) {
            this.remoteApi = api;
            return this;
        }

        public Builder setModelStore(SyncManager modelStore) {
            this.modelStore = modelStore;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public AuthyClient build(Context context) {
            return new AuthyClient(context, api, appId, modelStore, secureStore, keyProvider, keyPairStore, remoteApi);
        }
    }
}
