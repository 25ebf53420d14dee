/*
 * Detects and moves device data from an older storage layout into the device record kept by
 * SyncManager. needsMigration checks two cases: legacy data (a device uuid in the AUTHY shared
 * preferences with a readable token and key pair, but no saved device) and a saved device that has
 * a token but no session key. performMigration exchanges the master token with the server for an
 * authy id and a new master token, stores the resulting device and then deletes the old token.
 */
package com.twilio.auth.session;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.twilio.auth.internal.authy.api.ApprovalRequestClient;
import com.twilio.auth.internal.models.api.MigrateDeviceResponse;
import com.twilio.auth.internal.models.apps.AppGroup;
import com.twilio.auth.session.secure.SecurePreferences;
import com.twilio.auth.sync.SyncManager;

import com.authy.commonandroid.internal.keystore.KeyPairStorage;
import com.authy.commonandroid.internal.keystore.SecretKeyManager;

import java.io.IOException;
import java.security.Key;

class SdkMigration {
    private final Context context;
    private final SecretKeyManager keyProvider;
    private final SecurePreferences secureStore;
    private final SyncManager tokenStore;
    private final ApprovalRequestClient api;
    private final KeyPairStorage keyPairStore;

    SdkMigration(Context context, SecretKeyManager keyProvider, KeyPairStorage keyPairStore, SecurePreferences secureStore, SyncManager syncManager, ApprovalRequestClient api) {
        this.keyProvider = keyProvider;
        this.context = context;
        this.keyPairStore = keyPairStore;
        this.secureStore = secureStore;
        this.tokenStore = syncManager;
        this.api = api;
    }

    /**
     * The key, token and key pair must all be present and no device saved yet; any other version
     * string returns false.
     */
    private boolean isLegacyVersionPending(String sdkVersion) {
        if(sdkVersion.equals("1.0.1")) {
            Key key = this.keyProvider.getSecretKey();
            String accountId = this.context.getSharedPreferences("AUTHY", Context.MODE_PRIVATE).getString("AUTHY_device_uuid", null);
            String token = this.secureStore.decryptValue(key);
            boolean deviceDataExists = accountId != null && token != null && key != null && this.keyPairStore.hasKeyPair("AUTHY_keypair") && tokenStore.getDevice() == null;
            return deviceDataExists;
        }

        return false;
    }

    /**
     * Pending when a device is saved without a session key while a decryptable token still exists.
     */
    private boolean isDeviceSetupPending() {
        Key key = this.keyProvider.getSecretKey();
        AppGroup device = tokenStore.getDevice();
        String token = this.secureStore.decryptValue(key);
        return device != null &&
                TextUtils.isEmpty(device.getSessionKey()) && !TextUtils.isEmpty(token);
    }

    boolean needsMigration() {
        return isLegacyVersionPending("1.0.1") || isDeviceSetupPending();
    }

    void migrate() {
        performMigration();
    }

    void performMigration() {
        Key key = this.keyProvider.getSecretKey();
        String masterToken = this.secureStore.decryptValue(key);
        // Returns without changes when no token can be decrypted.
        if(masterToken == null) return;
        String accountId = null;
        // The saved device's id is preferred; the legacy device uuid preference is the fallback,
        // and an empty result stops the migration.
        if(this.tokenStore.getDevice() != null) {
            accountId = this.tokenStore.getDevice().getId();
        } else {
            accountId = this.context.getSharedPreferences("AUTHY", Context.MODE_PRIVATE).getString("AUTHY_device_uuid", null);
        }
        if(TextUtils.isEmpty(accountId)) return;
        MigrateDeviceResponse res = this.api.migrateDevice(accountId, "1.2.9", masterToken, "1.0.1");
        // An incomplete server response leaves all stored data unchanged.
        if(res == null || res.getMigrationData() == null ||
                res.getMigrationData().getAuthyId() == null ||
                res.getMigrationData().getMasterToken() == null) return;

        AppGroup group = new AppGroup(accountId, res.getMigrationData().getAuthyId());
        group.setSessionToken(res.getMigrationData().getMasterToken());
        // The old token is deleted only after the check, save and init all succeed; an IOException
        // or IllegalStateException is logged and swallowed, leaving the token in place.
        try {
            this.api.softTokenCheckByAccount(group, res.getMigrationData().getMasterToken());
            this.tokenStore.saveDevice(group);
            this.api.init(this.context, this.tokenStore);
            this.secureStore.deleteToken();
        } catch (IOException | IllegalStateException e) {
            Log.d("SDKMigration", "Migration failed", e);
        }
    }
}
