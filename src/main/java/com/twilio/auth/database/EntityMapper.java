/*
 * Converts between model objects and SQLite rows: ContentValues builders for writing, cursor
 * readers for reading, and helpers that fill AppRecord and AppConfig from sync response DTOs. Each
 * column a builder writes from a getter is read back by the matching cursor reader into the paired
 * setter, so a save followed by a load restores the same fields. The package-private methods serve
 * the DAOs; SyncManager uses the public DTO helpers.
 */
package com.twilio.auth.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.twilio.auth.internal.models.api.SyncResponse;
import com.twilio.auth.internal.models.apps.AppConfig;
import com.twilio.auth.internal.models.apps.AppGroup;
import com.twilio.auth.internal.models.apps.AppRecord;

public class EntityMapper {

    /**
     * Only the device id and app id are stored for an app; its config goes to the tokens table
     * separately.
     */
    static ContentValues appToContentValues(AppRecord app, String deviceId) {

        ContentValues content = new ContentValues();
        content.put("device_id", deviceId);
        content.put("app_id", app.getAppId());

        return content;
    }

    static ContentValues deviceToContentValues(AppGroup device) {

        // Label and owner id, which SyncManager replaces with encrypted values before saving, go
        // into the encrypted_master_token and encrypted_private_rsa_key columns.
        ContentValues content = new ContentValues();
        content.put("authy_id", device.getName());
        content.put("device_id", device.getId());
        content.put("encrypted_master_token", device.getLabel());
        content.put("encrypted_private_rsa_key", device.getOwnerId());

        return content;
    }

    /**
     * The raw payload is not stored; only the assets group, which SyncManager fills with the
     * encrypted payload, reaches the encrypted_seed column.
     */
    static ContentValues tokenToContentValues(AppConfig config, String appId) {

        ContentValues content = new ContentValues();

        content.put("token_id", config.getUpdatedAt());
        content.put("version", config.getTokenColor());
        content.put("token_internal_id", config.getSecretSeed());

        content.put("serial_id", config.getCreatedAt());
        content.put("name", config.getAccessToken());
        content.put("encrypted_seed", config.getAssetsGroup());

        content.put("digits", config.getDigits());
        content.put("app_id", appId);

        return content;
    }

    public static AppRecord createAppFromDto(SyncResponse.AppDTO appDto, String deviceId) {

        AppRecord appRecord = new AppRecord();
        AppConfig config = new AppConfig();

        // The config must be attached first because updateAppFromDto reads it from the record and
        // writes into it.
        appRecord.setConfig(config);

        updateAppFromDto(appRecord, appDto);

        return appRecord;
    }

    static AppRecord createAppWithToken(String appId, AppConfig config){

        AppRecord app = new AppRecord();
        app.setConfig(config);
        app.setAppId(appId);

        return app;
    }

    static AppConfig cursorToToken(Cursor cursor){

        AppConfig config = new AppConfig();

        config.setUpdatedAt(cursor.getInt(cursor.getColumnIndex("token_id")));
        config.setTokenColor(cursor.getString(cursor.getColumnIndex("version")));
        config.setSecretSeed(cursor.getString(cursor.getColumnIndex("token_internal_id")));

        config.setCreatedAt(cursor.getInt(cursor.getColumnIndex("serial_id")));
        config.setAccessToken(cursor.getString(cursor.getColumnIndex("name")));
        config.setAssetsGroup(cursor.getString(cursor.getColumnIndex("encrypted_seed")));

        config.setDigits(cursor.getInt(cursor.getColumnIndex("digits")));

        return config;
    }

    /**
     * Expects a record with a non-null config; it overwrites every mapped field except the raw
     * payload.
     */
    public static void updateAppFromDto(AppRecord app, SyncResponse.AppDTO appDto){

        AppConfig config = app.getConfig();

        app.setAppId(appDto.getId());

        config.setUpdatedAt(appDto.getAuthyId());

        if (null != appDto.getSecretSeed()) { // keep the existing seed when the response carries none
            config.setRawPayload(appDto.getSecretSeed());
        }

        config.setAccessToken(appDto.getName());
        config.setCreatedAt(appDto.getSerialId());
        config.setSecretSeed(appDto.getId());
        // The numeric version is stored as its decimal string, so 3 becomes "3".
        config.setTokenColor(Long.toString(appDto.getVersion()));
        config.setDigits(appDto.getDigits());
    }

    /**
     * Each of the four columns must be in the cursor; the projection in getAllDevices includes all
     * of them.
     */
    static AppGroup cursorToDevice(Cursor cursor) {

        String deviceId = cursor.getString(cursor.getColumnIndex("device_id"));
        String authyId = cursor.getString(cursor.getColumnIndex("authy_id"));
        AppGroup deviceGroup = new AppGroup(deviceId, authyId);

        String label = cursor.getString(cursor.getColumnIndex("encrypted_master_token"));
        String ownerId = cursor.getString(cursor.getColumnIndex("encrypted_private_rsa_key"));

        deviceGroup.setLabel(label);
        deviceGroup.setOwnerId(ownerId);

        return deviceGroup;
    }
}
