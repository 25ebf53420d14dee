// Stand-in for the Authy common-android library's secret-key holder (imported by the tree as
// app.keystore.SecretKeyManager): one AES key, made on first use and kept in the app's private
// preferences.
package com.authy.commonandroid.internal.keystore;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.Key;

import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class SecretKeyManager {

    private static final String KEY = "AUTHY_secret_key";
    private final SharedPreferences preferences;

    public SecretKeyManager(Context context) {
        this.preferences = context.getSharedPreferences("AUTHY_keys", Context.MODE_PRIVATE);
    }

    public synchronized Key getSecretKey() {
        String stored = preferences.getString(KEY, null);
        if (stored != null) {
            return new SecretKeySpec(android.util.Base64.decode(stored, android.util.Base64.NO_WRAP), "AES");
        }
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            Key key = generator.generateKey();
            preferences.edit().putString(KEY, android.util.Base64.encodeToString(key.getEncoded(), android.util.Base64.NO_WRAP)).commit();
            return key;
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized void deleteSecretKey() {
        preferences.edit().remove(KEY).commit();
    }
}
