/*
 * Reads and writes the token row for an app in the tokens table, converting through EntityMapper.
 * saveToken looks up the existing row by app id to choose insert or update, and writes with the
 * caller's database handle so the write joins the caller's transaction.
 */
package com.twilio.auth.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.authy.commonandroid.external.TwilioException;
import com.twilio.auth.internal.models.apps.AppConfig;
import com.authy.commonandroid.internal.util.InputValidator;

 class TokensDao {

    private final DatabaseHelper dbHelper;

    TokensDao(DatabaseHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    private void insertToken(SQLiteDatabase db, ContentValues tokenContent) {

        db.insertOrThrow("tokens", null, tokenContent);
    }

    private void updateToken(SQLiteDatabase db, ContentValues tokenContent, String tokenId) throws TwilioException {
        db.update("tokens", tokenContent, "token_internal_id = ? ", new String[]{tokenId});
    }

    AppConfig getTokenByAppId(String appId) {
        InputValidator.checkNotNull(appId, "app id can't be null");
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        String[] projection = {"name", "app_id", "digits", "encrypted_seed", "serial_id",
                "token_id", "token_internal_id", "version"};

        Cursor tokenCursor = db.query("tokens", projection,
                "app_id = ? ", new String[]{appId}, null, null, null);
        if (tokenCursor != null) {
            try {
                // Only the first matching row is used; no match returns null, which callers treat
                // as having no token.
                if(tokenCursor.moveToFirst()){
                    return EntityMapper.cursorToToken(tokenCursor);
                }
            } finally {
                tokenCursor.close();
            }
        }
        return null;
    }


    protected void saveToken(SQLiteDatabase db, AppConfig config, String appId) {

        ContentValues tokenContent = EntityMapper.tokenToContentValues(config, appId);

        if (this.getTokenByAppId(appId) == null) {
            this.insertToken(db, tokenContent);
        } else {
            // The update matches on token_internal_id, which tokenToContentValues fills from the
            // same getSecretSeed value, so it changes only a row already holding that value.
            this.updateToken(db, tokenContent, config.getSecretSeed());
        }

    }
}
