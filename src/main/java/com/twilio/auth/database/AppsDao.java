/*
 * Stores app rows in the apps table, each tied to a device id, and hands each app's token row to
 * TokensDao. getAppsByDevice rebuilds AppRecords by reading the apps for one device and attaching
 * the token config found for each app id. saveApp checks that same list to choose between insert
 * and update, then writes the token. Its writes use the SQLiteDatabase the caller passes in, so
 * they run inside whatever transaction the caller opened, while deleteApp opens and closes its own
 * writable handle.
 */
package com.twilio.auth.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.authy.commonandroid.external.TwilioException;
import com.twilio.auth.internal.models.apps.AppConfig;
import com.twilio.auth.internal.models.apps.AppRecord;
import com.authy.commonandroid.internal.util.InputValidator;

import java.util.ArrayList;

 class AppsDao {

    private final DatabaseHelper dbHelper;
    private final TokensDao tokensDao;

    AppsDao(DatabaseHelper dbHelper) {
        this.dbHelper = dbHelper;
        this.tokensDao = new TokensDao(dbHelper);
    }

    /**
     * Linear scan comparing app ids with equals; an id absent from the list, including an empty
     * list, yields false.
     */
    private boolean containsApp(ArrayList<AppRecord> apps, String appId){
        for (AppRecord app : apps){
            if (app.getAppId().equals(appId)){
                return true;
            }
        }

        return false;
    }

    /**
     * Matches on app_id alone, so an existing row's device_id column is rewritten to the given
     * device id.
     */
    private void updateApp(SQLiteDatabase db, AppRecord app, String deviceId) {
        db.update("apps", EntityMapper.appToContentValues(app, deviceId), "app_id = ? ",
                new String[]{app.getAppId()});
    }

    private void insertApp(SQLiteDatabase db, AppRecord app, String deviceId) {
        db.insertOrThrow("apps", null, EntityMapper.appToContentValues(app, deviceId));
    }

    ArrayList<AppRecord> getAppsByDevice(String deviceLookupId) {
        InputValidator.checkNotNull(deviceLookupId, "device id can't be null");
        ArrayList<AppRecord> apps = new ArrayList<>();
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        String[] projection = {"app_id", "device_id"};

        Cursor appsCursor = db.query("apps", projection,
                "device_id = ? ", new String[]{deviceLookupId}, null, null, null);
        if (appsCursor != null) {
            try {
                // Reads every matching row, and no match leaves the list empty. getTokenByAppId
                // returns null for an app without a token row, so such records carry a null
                // config.
                if (appsCursor.moveToNext()) {
                    TokensDao tokensDao = new TokensDao(this.dbHelper);
                    do {
                        String appId = appsCursor.getString(appsCursor.getColumnIndex("app_id"));
                        AppConfig config = tokensDao.getTokenByAppId(appId);
                        AppRecord appRecord = EntityMapper.createAppWithToken(appId, config);
                        appRecord.setConfig(config);
                        apps.add(appRecord);
                    } while (appsCursor.moveToNext());
                }
            } finally {
                // Closed in finally so the cursor is released even when a token lookup throws.
                appsCursor.close();
            }
        }
        return apps;
    }

     void saveApp(SQLiteDatabase db, AppRecord app, String deviceId) {
         // Existence is checked only among this device's apps, so an app id stored under another
         // device id is not found here and goes to insertApp.
         ArrayList<AppRecord> appList = this.getAppsByDevice(deviceId);

         if (!this.containsApp(appList, app.getAppId())) {
             // App does not exist in database, insert it
             this.insertApp(db, app, deviceId);
         }
         else {
             // apply updates
             this.updateApp(db, app, deviceId);
         }

         AppConfig config = app.getConfig();
         if (config != null) {
             // The token is written with the same db handle; when the config is null, any existing
             // token row is left untouched.
             this.tokensDao.saveToken(db, config, app.getAppId());
         }
     }

    void deleteApp(AppRecord app) {
        InputValidator.checkNotNull(app, "app can't be null");
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();

        try {
            int deleted = db.delete("apps", "app_id = ? ", new String[]{app.getAppId()});
            Log.w(AppsDao.class.getSimpleName(), "Number of apps deleted:" + deleted);
        } catch (Exception e) {
            // Any failure from the delete is rethrown as a TwilioException with code -7, the same
            // code DevicesDao uses for its writes.
            throw new TwilioException(e, -7);
        } finally {
            db.close();
        }
    }
}
