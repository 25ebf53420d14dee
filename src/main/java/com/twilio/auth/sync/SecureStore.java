/*
 * Reads an encrypted string from SharedPreferences and decrypts it with a key the caller supplies,
 * through CipherHelper.
 */
package com.twilio.auth.sync;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.authy.commonandroid.internal.crypto.CipherHelper;

import java.security.Key;

public class SecureStore {

    private final SharedPreferences preferences;
    private final CipherHelper encryptor;

    public SecureStore(SharedPreferences preferences) {
        this.preferences = preferences;
        this.encryptor = new CipherHelper();
    }

    public String getDecryptedString(Key key, String itemKey) {

        String encryptedValue = this.preferences.getString(itemKey, "");

        // A missing or empty entry returns null without calling decrypt.
        return TextUtils.isEmpty(encryptedValue) ? null: this.encryptor.decrypt(key, encryptedValue);
    }
}
