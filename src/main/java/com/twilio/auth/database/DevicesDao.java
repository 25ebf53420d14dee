/*
 * Persists device rows in the devices table and assembles each device with its apps and their
 * tokens through AppsDao. getAllDevices reads every device and attaches the apps stored under its
 * id. saveDevice first removes every other device, then writes the device and each of its apps in
 * one transaction. The delete methods open their own writable handle, close it in finally and wrap
 * any failure in a TwilioException with code -7.
 */
package com.twilio.auth.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.authy.commonandroid.external.TwilioException;
import com.twilio.auth.internal.models.apps.AppGroup;
import com.twilio.auth.internal.models.apps.AppRecord;
import com.authy.commonandroid.internal.util.InputValidator;

import java.util.ArrayList;

public class DevicesDao {

    private final DatabaseHelper dbHelper;
    private final AppsDao appsDao;

    public DevicesDao(DatabaseHelper dbHelper) {
        this.dbHelper = dbHelper;
        this.appsDao = new AppsDao(this.dbHelper);
    }

    /**
     * Matches on device_id, so nothing changes when no row carries that id.
     */
    private void updateDevice(SQLiteDatabase db, AppGroup device) {
        db.update("devices", EntityMapper.deviceToContentValues(device), "device_id = ? ",
                new String[]{device.getId()});
    }

    private void insertDevice(SQLiteDatabase db, AppGroup device) {
        db.insertOrThrow("devices", null, EntityMapper.deviceToContentValues(device));
    }

    public ArrayList<AppGroup> getAllDevices() {
        ArrayList<AppGroup> deviceGroupList = new ArrayList<>();
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        String[] projection = {"device_id", "authy_id",  "encrypted_master_token",
                "encrypted_private_rsa_key"};

        Cursor deviceCursor = db.query("devices", projection,null,
                null, null, null, null);
        if (deviceCursor != null) {
            try {
                // No ordering is requested, so the list follows the query's order; an empty table
                // gives an empty list.
                if (deviceCursor.moveToNext()) {
                    AppsDao appsDao = new AppsDao(this.dbHelper);
                    do {

                        AppGroup deviceGroup = EntityMapper.cursorToDevice(deviceCursor);
                        // Each device costs one apps query, plus one tokens query for each of its
                        // apps.
                        deviceGroup.setApps(appsDao.getAppsByDevice(deviceGroup.getId()));
                        deviceGroupList.add(deviceGroup);

                    } while (deviceCursor.moveToNext());
                }
            } finally {
                deviceCursor.close();
            }
        }
        return deviceGroupList;
    }

    public void deleteApp(AppRecord appRecord) {
        this.appsDao.deleteApp(appRecord);
    }

    public void saveDevice(AppGroup device) {

        InputValidator.checkNotNull(device, "device can't be null");
        ArrayList<AppGroup> deviceGroups = this.getAllDevices();

        // Every stored device whose id differs from the one being saved is deleted first, each
        // through its own open-and-close call, so afterwards at most this device's row remains.
        for (AppGroup deviceGroup : deviceGroups) {
            if (!device.getId().equals(deviceGroup.getId())) {
                this.deleteDevice(deviceGroup);
            }
        }

        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        db.beginTransaction();

        try {

            // After those deletions the table is either empty or holds only this device's row, so
            // emptiness alone decides insert versus update.
            if (this.getAllDevices().isEmpty()) {
                this.insertDevice(db, device);
            } else {
                this.updateDevice(db, device);
            }

            // Apps and their tokens are written through the same db, so they commit or roll back
            // together with the device row.
            for (AppRecord app : device.getApps()){
                this.appsDao.saveApp(db, app, device.getId());
            }

            db.setTransactionSuccessful();
        }catch (Exception e){
            // When anything throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back the device and app writes; the earlier deletions ran outside the transaction
            // and stay.
            throw new TwilioException(e, -7);
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public void deleteAllDevices() {

        SQLiteDatabase db = this.dbHelper.getWritableDatabase();

        try {
            // A null where clause deletes every row in the table.
            int deleted = db.delete("devices", null, null);
            Log.w(DevicesDao.class.getSimpleName(), "Number of devices deleted:" + deleted);
        } catch (Exception e) {
            throw new TwilioException(e, -7);
        } finally {
            db.close();
        }
    }

    public void deleteDevice(AppGroup device) {

        InputValidator.checkNotNull(device, "device can't be null");

        SQLiteDatabase db = this.dbHelper.getWritableDatabase();

        try {
            int deleted = db.delete("devices", "device_id = ? ", new String[]{device.getId()});
            Log.w(DevicesDao.class.getSimpleName(), "Number of devices deleted:" + deleted);
        } catch (Exception e) {
            throw new TwilioException(e, -7);
        } finally {
            db.close();
        }
    }
}
