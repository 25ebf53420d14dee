/*
 * Creates and migrates the SQLite store of devices, apps and tokens. Each app row points at a
 * device and each token row at an app, with cascading deletes and updates. onConfigure and onOpen
 * turn on foreign key checks, and onCreate builds the current schema directly. onUpgrade picks
 * migration steps by the old version and runs them in order through the runRebuildMigration,
 * runEncryptionMigration and runUserIdMigration hooks. The encryption step moves a master token
 * and private RSA key from SharedPreferences into encrypted columns of the first devices row. Each
 * step runs in its own transaction and wraps any failure in TwilioException with code -7.
 */
package com.twilio.auth.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.text.TextUtils;

import com.authy.commonandroid.external.TwilioException;
import com.twilio.auth.session.secure.SecurePreferences;
import com.twilio.auth.sync.SecureStore;

import com.authy.commonandroid.internal.crypto.CipherHelper;
import com.authy.commonandroid.internal.keystore.SecretKeyManager;

import java.security.Key;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "twilio-auth.db";

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing files. onUpgrade only has
     * cases for old versions 1 to 3, so a new version needs a new case there and the matching
     * change in onCreate.
     */
    private static final int DB_VERSION = 4;

    /**
     * encrypter, keyProvider and preferences are used only by the encryption migration, to read
     * the old stored values and re-encrypt them into the devices table.
     */
    protected final CipherHelper encrypter;
    protected final SecretKeyManager keyProvider;
    protected final SharedPreferences preferences;

    public DatabaseHelper(Context context, SharedPreferences preferences, CipherHelper encrypter, SecretKeyManager keyProvider) {
        super(context, DB_NAME, null, DB_VERSION);
        this.preferences = preferences;
        this.encrypter = encrypter;
        this.keyProvider = keyProvider;
    }

    /**
     * Adds the two encrypted columns and fills them for the first devices row. The ALTERs and the
     * update share one transaction, so if decryption, encryption or the update throws, the new
     * columns are rolled back too and the error is rethrown as TwilioException with code -7.
     */
    private void addEncryptedColumns(SQLiteDatabase database) {
        database.beginTransaction();

        Cursor cursor = null;
        try {
            this.addMasterTokenColumn(database);
            this.addRsaKey(database);

            cursor = database.query(
                "devices",
                new String[] { "device_id" },
                null,
                null,
                null,
                null,
                null
            );

            // Only the first row is read. On an empty table moveToFirst returns false, so the
            // columns are added but nothing is copied.
            if (cursor != null && cursor.moveToFirst()) {
                int deviceIdIndex = cursor.getColumnIndex("device_id");
                String deviceId = cursor.getString(deviceIdIndex);

                SecurePreferences securePreferences = new SecurePreferences(preferences);
                SecureStore secureStore = new SecureStore(preferences);

                ContentValues cv = new ContentValues();
                // The same key decrypts the old preference values and encrypts the new column
                // values.
                Key publicKey = keyProvider.getSecretKey();

                // Move the values kept in the preferences into the new encrypted columns
                String masterToken = securePreferences.decryptValue(publicKey);
                // TextUtils.isEmpty covers both null and "", so a device with no stored master
                // token keeps NULL in the new column.
                if (!TextUtils.isEmpty(masterToken)) {
                    String encryptedMasterToken = encrypter.encrypt(publicKey, masterToken);
                    cv.put("encrypted_master_token", encryptedMasterToken);
                }

                String privateRsaKey = secureStore.getDecryptedString(publicKey, "privateRsaKey");
                if (!TextUtils.isEmpty(privateRsaKey)) {
                    String encryptedKey = encrypter.encrypt(publicKey, privateRsaKey);
                    cv.put("encrypted_private_rsa_key", encryptedKey);
                }

                // The update runs only when at least one value was recovered, and it matches the
                // row by the device_id read above.
                if (cv.size() > 0) {
                    database.update(
                        "devices",
                        cv,
                        "device_id = ?",
                        new String[] { deviceId }
                    );
                }
            }

            // Reached only if every step above succeeded; without this mark, endTransaction rolls
            // back every change.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            throw new TwilioException(e, -7);
        } finally {
            // endTransaction runs on both paths and commits only when the transaction was marked
            // successful. The cursor is still null if the failure came before the query.
            database.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * SQLite rejects the ALTER if the column already exists. onUpgrade calls this only for old
     * versions 1 and 2, and onCreate already includes both columns.
     */
    private void addMasterTokenColumn(SQLiteDatabase database) {
        final String query = "ALTER TABLE devices ADD COLUMN encrypted_master_token TEXT";

        database.execSQL(query);
    }

    private void addRsaKey(SQLiteDatabase database) {
        final String query = "ALTER TABLE devices ADD COLUMN encrypted_private_rsa_key TEXT";

        database.execSQL(query);
    }

    /**
     * Adds user_id in its own transaction. This is the last step for every handled old version,
     * and onCreate already includes the column.
     */
    private void addUserIdColumn(SQLiteDatabase database) {
        database.beginTransaction();
        try {
            final String query = "ALTER TABLE devices ADD COLUMN user_id TEXT";

            database.execSQL(query);

            database.setTransactionSuccessful();
        } catch (Exception e) {
            throw new TwilioException(e, -7);
        } finally {
            database.endTransaction();
        }
    }

    // Recreates the apps and tokens tables with foreign keys, copying their rows through backup tables
    private void rebuildAppsAndTokens(SQLiteDatabase database) {
        // All statements share one transaction, so if any fails, the original apps and tokens
        // tables and rows stay as they were and no backup table persists.
        database.beginTransaction();
        try {
            // The backup tables carry no foreign keys, so copying rows into them is not checked
            // against other tables.
            String sql = "CREATE TABLE apps_backup (app_id TEXT PRIMARY KEY,device_id TEXT)";

            database.execSQL(sql);

            sql = "INSERT INTO apps_backup SELECT app_id, device_id FROM apps";

            database.execSQL(sql);

            sql = "CREATE TABLE tokens_backup (" +
                "token_internal_id TEXT PRIMARY KEY," +
                "serial_id INTEGER," +
                "token_id INTEGER," +
                "name TEXT," +
                "digits INTEGER," +
                "encrypted_seed TEXT," +
                "version TEXT," +
                "app_id TEXT)";

            database.execSQL(sql);

            sql = "INSERT INTO tokens_backup" +
                " SELECT token_internal_id, serial_id, token_id, name, digits, encrypted_seed, version, app_id" +
                "  FROM tokens";

            database.execSQL(sql);

            sql = "DROP TABLE apps";
            database.execSQL(sql);

            sql = "DROP TABLE tokens";
            database.execSQL(sql);

            // apps is recreated before tokens because tokens references apps(app_id).
            sql = "CREATE TABLE apps (" +
                "app_id TEXT PRIMARY KEY," +
                "device_id TEXT," +
                "FOREIGN KEY(device_id) REFERENCES devices(device_id) " +
                "ON DELETE CASCADE ON UPDATE CASCADE " +
                ")";

            database.execSQL(sql);

            // The new tokens column list must stay in the same order as the backup and onCreate,
            // because the INSERT ... SELECT below fills columns by position.
            sql = "CREATE TABLE tokens (" +
                "token_internal_id TEXT PRIMARY KEY," +
                "serial_id INTEGER," +
                "token_id INTEGER," +
                "name TEXT," +
                "digits INTEGER," +
                "encrypted_seed TEXT," +
                "version TEXT," +
                "app_id TEXT," +
                "FOREIGN KEY(app_id) REFERENCES apps(app_id) " +
                "ON DELETE CASCADE ON UPDATE CASCADE )";

            database.execSQL(sql);

            // Foreign keys are on from onConfigure. A non-null device_id with no devices row, or a
            // non-null app_id with no apps row, makes the insert fail and rolls back the whole
            // rebuild.
            sql = "INSERT INTO apps SELECT app_id,device_id FROM apps_backup";

            database.execSQL(sql);

            sql = "INSERT INTO tokens SELECT token_internal_id, serial_id, token_id, name, digits, " +
                "encrypted_seed, version, app_id  FROM tokens_backup";

            database.execSQL(sql);

            sql = "DROP TABLE apps_backup";

            database.execSQL(sql);

            sql = "DROP TABLE tokens_backup";

            database.execSQL(sql);

            database.setTransactionSuccessful();
        } catch (Exception e) {
            throw new TwilioException(e, -7);
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Enables or disables foreign key constraints on a writable database.
     *
     * @param db Database instance
     */
    protected void setForeignKeysEnabled(SQLiteDatabase db, boolean shouldEnable) {
        if (!db.isReadOnly()) {
            // Starting Jelly Bean, foreign key constraints can be enabled. -> Android 4.1
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                db.execSQL(shouldEnable ? "PRAGMA foreign_keys=ON;" : "PRAGMA foreign_keys=OFF;");
            } else {
                db.setForeignKeyConstraintsEnabled(shouldEnable);
            }
        }
    }

    /**
     * onUpgrade calls these protected hooks rather than the private steps, so a subclass can
     * override one to change or skip that step.
     */
    protected void runRebuildMigration(SQLiteDatabase db) {
        rebuildAppsAndTokens(db);
    }

    protected void runEncryptionMigration(SQLiteDatabase db) {
        addEncryptedColumns(db);
    }

    protected void runUserIdMigration(SQLiteDatabase db) {
        addUserIdColumn(db);
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        // Runs before onCreate or onUpgrade, so the inserts in the migrations are already checked
        // against devices and apps.
        setForeignKeysEnabled(db, true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A new database gets the version 4 schema at once, including user_id and the encrypted
        // columns, so onUpgrade never runs for it. Tables are created in reference order: devices,
        // apps, tokens.
        String deviceSql =
                "CREATE TABLE devices (device_id TEXT PRIMARY KEY,authy_id TEXT,user_id TEXT," +
                        "encrypted_master_token TEXT,encrypted_private_rsa_key TEXT )";

        db.execSQL(deviceSql);

        String appsSql =
                "CREATE TABLE apps (app_id TEXT PRIMARY KEY,device_id TEXT,FOREIGN KEY(device_id) REFERENCES devices(device_id) " +
                        "ON DELETE CASCADE ON UPDATE CASCADE )";

        db.execSQL(appsSql);

        final String tokenSql =
                "CREATE TABLE tokens (token_internal_id TEXT PRIMARY KEY,serial_id INTEGER,token_id INTEGER,name TEXT,digits INTEGER," +
                        "encrypted_seed TEXT,version TEXT,app_id TEXT,FOREIGN KEY(app_id) REFERENCES apps(app_id) " +
                        "ON DELETE CASCADE ON UPDATE CASCADE )";

        db.execSQL(tokenSql);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Enabled again after the database opens, so the cascading deletes and updates apply
        // during normal use.
        setForeignKeysEnabled(db, true);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each case picks a starting point, and every case except 3 runs its own steps before the
        // shared user_id step: 1 rebuilds and then adds the encrypted columns, 2 only adds the
        // encrypted columns, 3 goes straight to user_id. For example, upgrading from 2 to 4 runs
        // the encryption step and then the user_id step. Any other old version returns with no
        // change, and newVersion is not read.
        switch (oldVersion) {
            case 1:
                runRebuildMigration(db);
                runEncryptionMigration(db);
                break;
            case 2:
                runEncryptionMigration(db);
                break;
            case 3:
                break;
            default:
                return;
        }
        runUserIdMigration(db);
    }
}
