// Stand-in for the Authy common-android library's encrypted token store (imported by the tree as
// app.keystore.TokenStore, the base of SecurePreferences): one token, encrypted with the key the
// caller passes. A token that no longer decrypts raises TwilioException -8.
package com.authy.commonandroid.internal.keystore;

import android.content.SharedPreferences;

import com.authy.commonandroid.internal.crypto.CipherHelper;

import java.security.Key;

public class TokenStore {

    private static final String TOKEN = "AUTHY_master_token";
    private final SharedPreferences preferences;
    private final CipherHelper cipher = new CipherHelper();

    public TokenStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean hasToken() {
        return preferences.contains(TOKEN);
    }

    public String getToken(Key key) {
        return cipher.decrypt(key, preferences.getString(TOKEN, ""));
    }

    public void saveToken(Key key, String token) {
        preferences.edit().putString(TOKEN, cipher.encrypt(key, token)).commit();
    }

    public void deleteToken() {
        preferences.edit().remove(TOKEN).commit();
    }
}
