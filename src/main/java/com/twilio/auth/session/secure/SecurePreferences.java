/*
 * Reads the encrypted token from shared preferences and discards it when it cannot be decrypted.
 */
package com.twilio.auth.session.secure;

import android.content.SharedPreferences;
import android.util.Log;

import com.authy.commonandroid.external.TwilioException;

import com.authy.commonandroid.internal.keystore.TokenStore;

import java.security.Key;

public class SecurePreferences extends TokenStore {

    public SecurePreferences(SharedPreferences preferences) {
        super(preferences);
    }

    public String decryptValue(Key cipherKey) {
        if(!this.hasToken()) return null;

        try {
            return this.getToken(cipherKey);
        } catch (TwilioException e) {
            // Error code -8 is treated as an unreadable token: it is logged, deleted and null
            // returned; any other error is rethrown to the caller.
            if(e.getErrorCode() == -8) {
                Log.e("TwilioAuth", e.getLocalizedMessage());
                this.deleteToken();
                return null;
            }

            throw e;
        }
    }
}
