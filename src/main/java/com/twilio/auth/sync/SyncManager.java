/*
 * Keeps the locally stored device and its apps in step with server data, encrypting sensitive
 * fields before they reach the database and decrypting them on load. getDevice loads and decrypts
 * the first stored device once and caches it. saveDevice encrypts, persists through DevicesDao and
 * replaces the cache, and syncApps merges server DTOs into a device before calling saveDevice.
 * Last sync times live in SharedPreferences under a per-device key, apart from the database.
 */
package com.twilio.auth.sync;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.twilio.auth.database.DevicesDao;
import com.twilio.auth.database.EntityMapper;
import com.twilio.auth.internal.models.api.SyncResponse;
import com.twilio.auth.internal.models.apps.AppConfig;
import com.twilio.auth.internal.models.apps.AppGroup;
import com.twilio.auth.internal.models.apps.AppRecord;

import com.authy.commonandroid.internal.crypto.CipherHelper;
import com.authy.commonandroid.internal.keystore.SecretKeyManager;
import com.authy.commonandroid.internal.util.InputValidator;

import java.security.Key;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SyncManager {

    private final DevicesDao devicesDao;
    private final CipherHelper encryptor;
    private final SecretKeyManager keyProvider;
    private final SharedPreferences preferences;

    /**
     * Holds the last loaded or saved device, carrying both its plaintext session fields and the
     * encrypted ones; only clearDevice resets it to null.
     */
    private AppGroup cachedDevice;

    public SyncManager(DevicesDao devicesDao, CipherHelper encryptor, SharedPreferences preferences, SecretKeyManager keyProvider) {
        this.encryptor = encryptor;
        this.devicesDao = devicesDao;
        this.preferences = preferences;
        this.keyProvider = keyProvider;
    }

    private String encryptValue(Key key, String value){
        // Null or empty input yields null instead of ciphertext, so an unset value is stored as
        // null.
        return TextUtils.isEmpty(value) ? null : this.encryptor.encrypt(key, value);
    }

    private String decryptValue (Key key, String value) {
        return TextUtils.isEmpty(value) ? null:  this.encryptor.decrypt(key, value);
    }

    private void removeSyncDates() {

        // Device ids come from the database, so this must run while the device rows still exist.
        ArrayList<AppGroup> deviceGroupList = devicesDao.getAllDevices();
        SharedPreferences.Editor edit = this.preferences.edit();

        for (AppGroup device : deviceGroupList) {
            String dateKey = "TWILIOAUTH_sync_date_" + device.getId();
            edit.remove(dateKey);
        }
        edit.apply();
    }

    public synchronized AppGroup getDevice() {

        if (null == this.cachedDevice) {

            Key encodingPrivateKey = this.keyProvider.getSecretKey();

            InputValidator.checkNotNull(encodingPrivateKey, "key can't be null");

            ArrayList<AppGroup> deviceGroups = devicesDao.getAllDevices();

            // With no stored device nothing is cached, so the next call queries the database
            // again.
            if (deviceGroups.size()==0){
                return null;
            }

            AppGroup device =  deviceGroups.get(0);
            // Label and owner id hold ciphertext in storage; decrypting them fills the session key
            // and token, the reverse of saveDevice.
            device.setSessionKey(decryptValue(encodingPrivateKey, device.getLabel()));
            device.setSessionToken(decryptValue(encodingPrivateKey, device.getOwnerId()));

            List<AppRecord> appRecords = device.getApps();
            for (AppRecord app : appRecords){

                AppConfig config = app.getConfig();
                config.setRawPayload(decryptValue(encodingPrivateKey, config.getAssetsGroup()));

            }
            // save in cache
            this.cachedDevice = device;
        }
        return this.cachedDevice;
    }

    public synchronized void saveDevice (AppGroup deviceGroup) {

        Key encodingPrivateKey = this.keyProvider.getSecretKey();
        InputValidator.checkNotNull(encodingPrivateKey, "key can't be null");
        InputValidator.checkNotNull(deviceGroup, "device can't be null");

        // Encrypts into the passed object itself, so the caller's device now holds ciphertext in
        // label and owner id while keeping its plaintext session values.
        deviceGroup.setLabel(encryptValue(encodingPrivateKey, deviceGroup.getSessionKey()));
        deviceGroup.setOwnerId(encryptValue(encodingPrivateKey, deviceGroup.getSessionToken()));

        List<AppRecord> gapps = deviceGroup.getApps();
        for (AppRecord app : gapps){

            AppConfig config = app.getConfig();
            config.setAssetsGroup(encryptValue(encodingPrivateKey, config.getRawPayload()));

        }

        this.devicesDao.saveDevice(deviceGroup);
        // The cache is replaced only after the database write returns; if DevicesDao throws, the
        // previous cached device stays.
        this.cachedDevice = deviceGroup;
    }

    public void saveSyncDate(AppGroup device, Date date) {

        String dateKey = "TWILIOAUTH_sync_date_" + device.getId();
        SharedPreferences.Editor edit = this.preferences.edit();
        long millis = date.getTime();

        edit.putLong(dateKey, millis);
        edit.apply();
    }

    public void removeAppsByIds(AppGroup device, List<String> appsIdToRemove) {

        if (null != appsIdToRemove) {
            for (String appId : appsIdToRemove) {
                AppRecord record = device.findAppById(appId);
                if (null != record) {
                    this.devicesDao.deleteApp(record);
                }
            }
        }
    }

    public void syncApps(AppGroup device, List<SyncResponse.AppDTO> deviceApps, String deviceId) {

        for (SyncResponse.AppDTO appConfig : deviceApps) {

            // Known ids are updated in place and unknown ids are appended as new records, so
            // repeating a sync does not duplicate apps.
            AppRecord appRecord = device.findAppById(appConfig.getId());

            if (null != appRecord) {
                EntityMapper.updateAppFromDto(appRecord, appConfig);
            }
            else {
                device.getApps().add(EntityMapper.createAppFromDto(appConfig, deviceId));

            }
        }

        saveDevice(device);
    }

    public Date getSyncDate(AppGroup device) {

        String dateKey = "TWILIOAUTH_sync_date_" + device.getId();
        // A device that was never synced reads 0, giving a Date at the epoch.
        long millis = this.preferences.getLong(dateKey, 0);
        return new Date(millis);
    }

    public void clearDevice(){

        // Sync dates go first because removeSyncDates finds their keys by listing devices, and
        // that list would be empty after deleteAllDevices.
        removeSyncDates();
        devicesDao.deleteAllDevices();
        this.cachedDevice = null;
    }


}
